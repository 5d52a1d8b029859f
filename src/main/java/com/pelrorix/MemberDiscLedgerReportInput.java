/*
 * Lets the user pick a from date and a to date and shows the member discount ledger for that range
 * in a list on the same screen. onCreate sets both dates to today, wires date pickers that write
 * into static day, month and year fields, and wires the submit button. Submit checks the text
 * fields and passes the numeric fields to validateDate, then webServiceCalling starts an
 * AsynctaskLedger request named GetMemberDiscLedger. Its callback reads the status from
 * ResponseString: on code "0" it binds the rows in AsynctaskLedger.ledgerArray to the
 * RecyclerView, and on any other code it shows the returned message.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskLedger;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.LedgerGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.LedgerCallback;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterLedger;
import com.pelrorix.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;

public class MemberDiscLedgerReportInput extends BaseActivity
{
    Calendar c;
    static int index;
     private DatePickerDialog fromDatePickerDialog;
     private DatePickerDialog toDatePickerDialog;
    TextView dateFromEdit;
    TextView dateToEdit;
    /**
     * The six date parts are static, so every instance of this screen shares them and they outlive
     * it. onCreate resets them to today each time the screen is built, and months are stored
     * one-based.
     */
    private static int fromyear;
    private static int frommonth;
    private static int fromday;
    private static int toyear;
    private static int tomonth;
    private static int today;
    AutoCompleteTextView ledgerMmemberView;
    Button btn_ledgersubmit;
    RecyclerView rechargeList;
    AutoCompleteAdapter2 adapter;
    Boolean alertdialog=false;
    String backpage,currentdate,date,date1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberledger);
        // Installs the crash handler once per process: the instanceof check stops each launch from
        // replacing an existing handler of this type with a new one tied to this activity.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof com.pelrorix.CrashingReport.ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new com.pelrorix.CrashingReport.ExceptionHandler(this));
        }

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.lbl_memberdiscledger));

        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Goes back only when SafeClickListener.checkValidation returns true; otherwise
                // the tap is dropped.
                if (!SafeClickListener.checkValidation()) return;
               onBackPressed();
            }
        });

        backpage = getIntent().getStringExtra("backpage");
        dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
        dateToEdit = (TextView) findViewById(R.id.setTrnTodate);
        rechargeList = (RecyclerView)findViewById(R.id.listTrnReport);
        btn_ledgersubmit = (Button) findViewById(R.id.btn);

        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to match the one-based months the picker
        // listeners store and pass to validateDate.
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        currentdate = fromday+"/"+frommonth+"/"+fromyear;
        // The shown text comes from DateUtils.getCurrentDate, while the numeric fields come from
        // the Calendar above.
        dateFromEdit.setText(DateUtils.getCurrentDate());
        dateToEdit.setText(DateUtils.getCurrentDate());

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DateUtils.showPastDatePicker(MemberDiscLedgerReportInput.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {

                        fromday = day;
                        // The picker gives a zero-based month. For example, month 2 and day 5
                        // store frommonth 3 and fromday 5 and show "5/3/" followed by the year and
                        // a trailing space.
                        frommonth = month + 1;
                        fromyear = year;
                        dateFromEdit.setText(new StringBuilder().append(fromday).append("/").append(frommonth).append("/").append(fromyear).append(" "));
                    }
                });

            }
        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DateUtils.showPastDatePicker(MemberDiscLedgerReportInput.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {

                        today = day;
                        tomonth = month + 1;
                        toyear = year;
                        dateToEdit.setText(new StringBuilder().append(today).append("/").append(tomonth).append("/").append(toyear).append(" "));
                    }
                });

            }
        });

        ledgerMmemberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        // Hidden because this report is not per member; webServiceCalling passes an empty member
        // code and wallet type 0 instead of a selection.
        ledgerMmemberView.setVisibility(View.GONE);

        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (dateFromEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(MemberDiscLedgerReportInput.this, getResources().getString(com.example.commonutils.R.string.plsenterdate), com.example.commonutils.R.drawable.error);
                    return;
                } else if (dateToEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(MemberDiscLedgerReportInput.this, getResources().getString(com.example.commonutils.R.string.plsenterdate), com.example.commonutils.R.drawable.error);
                    return;
                }
                // The request uses the displayed text, so a picked date keeps its trailing space,
                // while validateDate receives the static numeric fields.
                date = dateFromEdit.getText().toString();
                date1 = dateToEdit.getText().toString();

                // The request runs only when validateDate accepts the six numbers.
                if (validateDate(MemberDiscLedgerReportInput.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {
                    try {
                        webServiceCalling(MemberDiscLedgerReportInput.this);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


            }
        });
    }

    private void webServiceCalling(Context context) throws Exception {

        if (isInternetConnected(MemberDiscLedgerReportInput.this)) {

            // The arguments after the callback are the member code, the wallet type and the five
            // column keys, handed to the task along with the two date strings.
            AsynctaskLedger task_getmember = new AsynctaskLedger(this, date, date1, new LedgerCallback() {
                @Override
                public void run(ArrayList<LedgerGeSe> ledgerGeSeArrayList) {
                    //response from Asynctask
                    String stcode = ResponseString.getStcode();
                    if (stcode.equals("0")) {

                        // Rows are read from the static AsynctaskLedger.ledgerArray, not from the
                        // callback's list argument, so the task must have filled that array before
                        // it calls back.
                        AdapterLedger adapterldg = new AdapterLedger(AsynctaskLedger.ledgerArray, MemberDiscLedgerReportInput.this);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemberDiscLedgerReportInput.this);
                        rechargeList.setLayoutManager(linearLayoutManager);
                        rechargeList.setItemAnimator(new DefaultItemAnimator());
                        rechargeList.setAdapter(adapterldg);
                        rechargeList.setVisibility(View.VISIBLE);
                    } else {
                        BasePage.toastValidationMessage(MemberDiscLedgerReportInput.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                    }
                }
            }, "", 0, "TRNDATE", "PARTICULARS", "CRAMT", "DRAMT", "BALANCE");
            // Starts the request under the service name GetMemberDiscLedger; the callback above is
            // what later fills and shows the list.
            task_getmember.onPreExecute("GetMemberDiscLedger");

        } else {
            BasePage.toastValidationMessage(MemberDiscLedgerReportInput.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomePage with the "report" marker and CLEAR_TOP, then hands off to the
        // inherited back handling; both the toolbar arrow and the back key end here.
        Intent intent = new Intent(MemberDiscLedgerReportInput.this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "report");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        super.onBackPressed();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog when the screen leaves the foreground, for example while a
        // ledger request is still running.
        closeProgressDialog();
    }

}
