package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for the material date range picker (com.borax12.materialdaterangepicker): a dialog
 * with a start and an end date picker, both opening on the given date. OK reports the range to
 * the listener, months counted from 0 as in Calendar.
 */
public class DatePickerDialog extends DialogFragment {

    /** Receives the chosen range: start year, month, day, then end year, month, day. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private boolean autoHighlight;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    /** With auto highlight on, the end date cannot be set before the start date. */
    public void setAutoHighlight(boolean autoHighlight) {
        this.autoHighlight = autoHighlight;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        final DatePicker start = new DatePicker(context);
        final DatePicker end = new DatePicker(context);
        start.init(year, month, day, (view, y, m, d) -> {
            if (autoHighlight) {
                Calendar from = Calendar.getInstance();
                from.set(y, m, d, 0, 0, 0);
                end.setMinDate(from.getTimeInMillis());
            }
        });
        end.init(year, month, day, null);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(label(context, "From"));
        column.addView(start);
        column.addView(label(context, "To"));
        column.addView(end);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);

        return new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSet(this, start.getYear(), start.getMonth(), start.getDayOfMonth(),
                                end.getYear(), end.getMonth(), end.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setPadding(32, 24, 32, 0);
        return label;
    }
}
