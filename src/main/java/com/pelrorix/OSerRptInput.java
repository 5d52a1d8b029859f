/*
 * Builds the filter screen for the offline services report and sends the chosen filters to the
 * report request. onCreate fills the status spinner from two parallel string arrays and the
 * operator spinner from getUtilityServices. It keeps the chosen from and to dates in static day,
 * month and year fields, which start at today. The report button checks the inputs and looks up
 * the status id and operator SMS code. After validateDate passes and a connection is present, it
 * starts AsyncOfflineReport, and a status of "0" in ResponseString opens OSerReport.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncOfflineReport;
import com.norvalia.BeansLib.OfflineReportGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.offlinerptCallback;
import com.example.commonutils.R;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Dates live in static int fields, so every instance of this screen shares one from and to date.
 */
public class OSerRptInput extends BaseActivity {

    Spinner spinnerStatus;
    Spinner spinnerOperator;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    TextView dateFromEdit;
    TextView dateToEdit;
    Button trnreport_btn;
    private ArrayList<OperatorListGeSe> oprArray = null;
    static int fromyear, frommonth, fromday;
    static int toyear, tomonth, today;
    Calendar c;
    HashMap<String, String> detailStatus;
    String opertorID, stusId, currentdate;
    String frmdate, todate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelrorix.R.layout.transactionreportinput);

        // The handler is installed only when a different kind is in place, so re-creating the
        // screen does not replace an existing ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        Updatetollfrg(getResources().getString(R.string.offlineservicesreport));
        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow acts only when SafeClickListener.checkValidation allows the
                // click.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        trnreport_btn = findViewById(com.pelrorix.R.id.btn_trnreport);
        rechargeList = findViewById(com.pelrorix.R.id.listTrnReport);
        oprArray = new ArrayList<>();
        detailStatus = new HashMap<>();

        dateFromEdit = findViewById(com.pelrorix.R.id.setTrnFromdate);
        dateToEdit = findViewById(com.pelrorix.R.id.setTrnTodate);
        spinnerStatus = findViewById(com.pelrorix.R.id.trn_status);
        spinnerOperator = findViewById(com.pelrorix.R.id.trn_operator);

        // status and statusid pair by index, so statusid needs at least as many entries as status.
        // A repeated display name keeps only the id paired with its last occurrence.
        String[] status = getResources().getStringArray(R.array.statusOption);
        String[] statusid = getResources().getStringArray(R.array.statusID);
        ArrayList<String> listsat = new ArrayList<>(Arrays.asList(status));
        for (int i = 0; i < status.length; i++) {
            detailStatus.put(status[i], statusid[i]);
        }

        SpinnerAdapter statusAdapter = new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.pelrorix.R.id.desc, listsat);
        spinnerStatus.setAdapter(statusAdapter);
        try {
            // opname keeps the order of oprArray, so a spinner position later indexes oprArray
            // directly to find the SMS code. A null list is caught below, leaves the spinner
            // without items and shows a generic error.
            oprArray = getUtilityServices(OSerRptInput.this, true);
            String[] opname = new String[oprArray.size()];
            for (int i = 0; i < oprArray.size(); i++) {
                opname[i] = oprArray.get(i).getServiceName();
            }
            ArrayList<String> listop = new ArrayList<>(Arrays.asList(opname));
            SpinnerAdapter oprAdapter = new SpinnerAdapter(OSerRptInput.this, com.norvalia.R.layout.listview_raw, com.pelrorix.R.id.desc, listop);
            spinnerOperator.setAdapter(oprAdapter);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
            toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.error_occured), R.drawable.error);
        }
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 stores months as 1 to 12; January becomes 1.
        frommonth = (c.get(Calendar.MONTH) + 1);
        fromday = c.get(Calendar.DAY_OF_MONTH);

        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        currentdate = fromday + "/" + frommonth + "/" + fromyear;
        // The boxes show DateUtils' formatted current date, but the request is built from the int
        // fields, so this text format never reaches the server.
        dateFromEdit.setText(DateUtils.getCurrentDate());
        dateToEdit.setText(DateUtils.getCurrentDate());

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.showPastDatePicker(OSerRptInput.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {
                        fromday = day;
                        // The picked month gets the same +1 as the start-up value, so both paths
                        // store months in one numbering.
                        frommonth = month + 1;
                        fromyear = year;
                        dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear + " ");
                    }
                });
            }
        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.showPastDatePicker(OSerRptInput.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {
                        today = day;
                        tomonth = month + 1;
                        toyear = year;
                        dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");
                    }
                });
            }
        });

        trnreport_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dateFromEdit.getText().toString().length() == 0) {
                    toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.selectdate), R.drawable.error);
                    dateFromEdit.requestFocus();
                    return;

                }
                if (dateToEdit.getText().toString().length() == 0) {
                    toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.selectdate), R.drawable.error);
                    dateToEdit.requestFocus();
                    return;

                }
                // With no items or no selection a spinner reports -1, so an empty operator or
                // status list stops here instead of failing on the lookup below.
                if (spinnerStatus.getSelectedItemPosition() < 0) {
                    toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.plsselectstatusoption), R.drawable.error);
                    spinnerStatus.requestFocus();
                    return;
                }
                if (spinnerOperator.getSelectedItemPosition() < 0) {
                    toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.plsselectoperatoroption), R.drawable.error);
                    spinnerOperator.requestFocus();
                    return;

                }

                final String selectedstatusName = spinnerStatus.getSelectedItem().toString();
                // The shown status name is mapped back to its id through detailStatus.
                stusId = detailStatus.get(selectedstatusName);
                opertorID = oprArray.get(spinnerOperator.getSelectedItemPosition()).getSMSCode();

                // Dates are sent as day/month/year with no zero padding; day 5 and month 3 give
                // "5/3/" followed by the year.
                frmdate = fromday + "/" + frommonth + "/" + fromyear;
                todate = today + "/" + tomonth + "/" + toyear;

                // The date pair goes to BaseActivity's validateDate in "validatebothFromToDate"
                // mode, and the request is made only when it returns true.
                if (validateDate(OSerRptInput.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {
                    try {
                        if (isInternetConnected(OSerRptInput.this)) {
                            offlinerptCallback callb = new offlinerptCallback() {
                                @Override
                                public void run(ArrayList<OfflineReportGeSe> currentList) {
                                    // The callback decides by the status code held in
                                    // ResponseString, not by the list it receives. Code "0" moves
                                    // to the report screen, and any other code shows the server's
                                    // message.
                                    if (ResponseString.getStcode().equals("0")) {
                                        Intent fint = new Intent(OSerRptInput.this, OSerReport.class);
                                        startActivity(fint);
                                        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                                    } else {
                                        toastValidationMessage(OSerRptInput.this, ResponseString.getStmsg(), R.drawable.error);
                                    }
                                }
                            };
                            // The request starts through onPreExecute with the operation name, and
                            // it carries the formatted dates, the operator SMS code and the status
                            // id.
                            new AsyncOfflineReport(OSerRptInput.this, callb, frmdate, todate, opertorID, stusId).onPreExecute("GetOfflineTransactionReport");

                        } else {
                            toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.checkinternet), R.drawable.error);

                        }
                    } catch (Exception e) {
                        // Failures here are only printed; the user sees no message.
                        e.printStackTrace();

                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // This screen closes, and home is started with CLEAR_TOP and backpage set to "report"
        // instead of returning through the normal back stack.
        finish();
        Intent ini = new Intent(OSerRptInput.this, HomePage.class);
        ini.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ini.putExtra("backpage", "report");
        startActivity(ini);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A progress dialog opened for the report request is closed when the screen leaves the
        // foreground.
        closeProgressDialog();
    }

}
