package com.example.commonutils;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * Dates of the report and request forms: today's date as the forms show it, and date pickers.
 */
public class DateUtils {

    /** The picked date; month is zero-based, as in Calendar. */
    public interface OnDatePickListener {
        void onDatePick(int year, int month, int day);
    }

    /** Today as d/M/yyyy, the form a picked date is shown in. */
    public static String getCurrentDate() {
        Calendar today = Calendar.getInstance();
        return today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR);
    }

    /** Opens on today; no later date can be picked. */
    public static void showPastDatePicker(Activity activity, OnDatePickListener listener) {
        showDatePicker(activity, listener).getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /** Opens on today; no earlier date can be picked. */
    public static void showFutureDatePicker(Activity activity, OnDatePickListener listener) {
        showDatePicker(activity, listener).getDatePicker().setMinDate(System.currentTimeMillis());
    }

    private static DatePickerDialog showDatePicker(Activity activity, final OnDatePickListener listener) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity,
                (view, year, month, day) -> listener.onDatePick(year, month, day),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        return dialog;
    }
}
