/*
 * Collects the filters for a transaction report (a status, an operator and a from/to date), sends
 * them as a report request, and opens TransactionReport when the reply's status code is "0".
 * onCreate fills both spinners, sets both dates to today and wires the date pickers. The pickers
 * write into the static date ints and the static date views. The report button copies the
 * selections into the String fields and then calls GettransactionReport, which validates the dates
 * and starts AsynctaskTrnReports. The dates are validated from the static ints, but the request
 * sends the text shown in the two date views.
 */
package com.pelrorix;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AdapterLib.AdapterTrnReportOperator;
import com.norvalia.AsyncLib.AsynctaskTrnReports;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.TrnReportCallback;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class TransactionReportInput extends BaseActivity {

    /**
     * Maps each status label shown in spinnerStatus to its id from the parallel statusID array;
     * the button handler looks up the selected label here.
     */
    HashMap<String, String> detailStatus;
    /**
     * Set by the report button handler just before it calls GettransactionReport, which passes
     * them to the request.
     */
    String opertorID, frmdate, todate, stusId, currentdate;
    /**
     * Backs spinnerOperator, so a spinner position indexes straight into this list.
     */
    ArrayList<OperatorListGeSe> operatorOption;
    Spinner spinnerStatus, spinnerOperator;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    Button trnreport_btn;
    /**
     * Static. The date picker callbacks assign them, onCreate points them at the new views, and
     * onDestroy clears them when they still belong to this instance.
     */
    static TextView dateFromEdit, dateToEdit;
    /**
     * Date parts with months counted 1 to 12, handed to validateDate by GettransactionReport.
     * Being static, they are shared by the picker callbacks and by every instance of this screen.
     */
    static int fromyear, frommonth, fromday, toyear, tomonth, today;
    Calendar c;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreportinput);
        // Installs the crash handler only once per process; a later screen finds an
        // ExceptionHandler already set and keeps it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        String filter = getResources().getString(com.example.commonutils.R.string.trnreport);
        Updatetollfrg(filter);
        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap counts only when SafeClickListener.checkValidation returns true; otherwise
                // it is dropped.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        trnreport_btn = (Button) findViewById(R.id.btn_trnreport);
        detailStatus = new HashMap<>();
        dateFromEdit = findViewById(R.id.setTrnFromdate);
        dateToEdit = findViewById(R.id.setTrnTodate);
        spinnerStatus = findViewById(R.id.trn_status);
        spinnerOperator = findViewById(R.id.trn_operator);
        String[] Statusinfo = getResources().getStringArray(com.example.commonutils.R.array.statusOption);
        String[] Statusid = getResources().getStringArray(com.example.commonutils.R.array.statusID);
        ArrayList<String> al = new ArrayList<>(Arrays.asList(Statusinfo));

        // Pairs labels with ids by index, so statusOption and statusID must list entries in the
        // same order. A label listed twice keeps the id of its last entry, and a shorter statusID
        // array makes this loop throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Statusinfo.length; i++)
            detailStatus.put(Statusinfo[i], Statusid[i]);

        SpinnerAdapter adapterStatus = new SpinnerAdapter(this,
                com.norvalia.R.layout.listview_raw, R.id.desc, al);
        spinnerStatus.setAdapter(adapterStatus);
        operatorOption = new ArrayList<>();
        // The empty list from the line above is replaced by the returned one, which both the
        // adapter and the button handler index by spinner position.
        operatorOption = getAllOPeratorList(this);
        AdapterTrnReportOperator adapterAo = new AdapterTrnReportOperator(
                this, com.norvalia.R.layout.listview_raw, operatorOption);
        spinnerOperator.setAdapter(adapterAo);

        //Get Current Date
        c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added: index 2 is stored as month 3. The to-date
        // starts equal to the from-date.
        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        currentdate = "" + fromday + "/" +frommonth + "/" + fromyear;

        // The starting texts come from DateUtils.getCurrentDate, while the ints above come from
        // Calendar, so the two are set separately.
        dateFromEdit.setText(DateUtils.getCurrentDate());
        dateToEdit.setText(DateUtils.getCurrentDate());

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the ints and the view text change here; frmdate itself is read from the
                // view when the report button is pressed.
                DateUtils.showPastDatePicker(TransactionReportInput.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {
                        fromday = day;
                        // The picker's month gets 1 added, like the Calendar month above: day 5
                        // with month index 2 gives fromday 5 and frommonth 3, shown as "5/3/" plus
                        // the year and a trailing space.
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
                DateUtils.showPastDatePicker(TransactionReportInput.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {
                        // Same steps as the from-date picker, but they fill the to-date ints and
                        // view.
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
                // A negative position means nothing is selected, for instance when the spinner is
                // empty. The toast names the missing choice and focus moves to that spinner.
                if (spinnerStatus.getSelectedItemPosition() < 0) {
                    toastValidationMessage(TransactionReportInput.this,
                            getResources().getString(com.example.commonutils.R.string.plsselectstatusoption),
                            com.example.commonutils.R.drawable.error);
                    spinnerStatus.requestFocus();
                    return;
                }
                if (spinnerOperator.getSelectedItemPosition() < 0) {
                    toastValidationMessage(TransactionReportInput.this,
                            getResources().getString(com.example.commonutils.R.string.plsselectoperatoroption),
                            com.example.commonutils.R.drawable.error);
                    spinnerOperator.requestFocus();
                    return;
                }
                String StatuTxt;
                OperatorListGeSe opdetail;
                StatuTxt = spinnerStatus.getSelectedItem().toString();
                // A status whose id is "0" is sent as an empty string rather than "0".
                stusId = detailStatus.get(StatuTxt);
                if(stusId.equals("0"))
                    stusId = "";
                // The position maps directly because operatorOption is the list behind
                // spinnerOperator.
                opdetail = operatorOption.get(spinnerOperator
                        .getSelectedItemPosition());
                opertorID = opdetail.getSMSCode();
                // The request carries the displayed text, including the trailing space the pickers
                // add.
                frmdate = dateFromEdit.getText().toString();
                todate = dateToEdit.getText().toString();
                GettransactionReport();
            }
        });
    }

    /**
     * Expects the button handler to have set frmdate, todate, opertorID and stusId first. When
     * validateDate returns false, nothing further happens.
     */
    public void GettransactionReport() {
        if (validateDate(TransactionReportInput.this, frommonth, fromyear, fromday, tomonth, toyear, today,
                "validatebothFromToDate")) {

            try {
                if (isInternetConnected(TransactionReportInput.this)) {
                    // The upper-case strings after the filters are passed to the task unchanged,
                    // in this order.
                    AsynctaskTrnReports LT = new AsynctaskTrnReports(TransactionReportInput.this
                            , new TrnReportCallback() {
                        @Override
                        public void run(ArrayList<TrnReportStatusGeSe> trnreportArray) {
                            // The status code stored in ResponseString decides the outcome, not
                            // the list passed to run. Only "0" opens the report screen; any other
                            // code shows the not-found toast.
                            if (ResponseString.getStcode().equals("0")) {
                                Intent trnReport = new Intent(TransactionReportInput.this, TransactionReport.class);
                                trnReport.putExtra("tag", getResources().getString(com.example.commonutils.R.string.trnreport));
                                startActivity(trnReport);
                                overridePendingTransition(com.example.commonutils.R.anim.pull_in_right,
                                        com.example.commonutils.R.anim.push_out_left);
                            } else {
                                toastValidationMessage(TransactionReportInput.this,
                                        getResources().getString(com.example.commonutils.R.string.trnnotfound),
                                        com.example.commonutils.R.drawable.error);
                            }
                        }
                    }, frmdate, todate, opertorID, stusId, "TRNNO", "TRNDATE", "CUSTOMERMOBILE", "AMOUNT",
                            "STATUSTEXT", "SERVICENAME", "SERVICEID", "SERVICETYPE",
                            "OPRID", "STATUSMSG");
                    // The task is driven by calling its onPreExecute with "GetTransactionReport";
                    // the callback above handles the reply.
                    LT.onPreExecute("GetTransactionReport");
                } else {
                    toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet),
                            com.example.commonutils.R.drawable.error);
                }
            } catch (Exception e) {
                // Any exception while starting the request is printed and dropped, so the screen
                // stays as it is.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // findViewById returns this activity's own view. A static that still points at that view
        // is cleared, while one a newer instance set in its onCreate is left alone.
        if (dateFromEdit != null && dateFromEdit == findViewById(R.id.setTrnFromdate))
            dateFromEdit = null;
        if (dateToEdit != null && dateToEdit == findViewById(R.id.setTrnTodate))
            dateToEdit = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // Members at or above Constants.rtlevel get menu_rt; the rest get only the sign-out
            // menu.
            if (Constants.membertype >= Constants.rtlevel)  // Retailer
                inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
            else
                inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        } catch (NumberFormatException e) {
        }


        // Returning true lets the inflated menu be shown.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection


        int id = item.getItemId();

        // Items other than sign-out and recharge status do nothing, but they are still reported as
        // handled by the return of true.
        if (id == com.example.commonutils.R.id.action_signout) {
            logout(TransactionReportInput.this);
        } else if (id == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Opens HomePage with backpage "report" before super.onBackPressed finishes this screen.
        Intent back = new Intent(TransactionReportInput.this, HomePage.class);
        back.putExtra("backpage", "report");
        startActivity(back);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,
                com.example.commonutils.R.anim.push_out_right);
        super.onBackPressed();
    }
}
