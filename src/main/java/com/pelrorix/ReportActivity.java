/*
 * Shows today's transaction report in a list. onCreate writes today's date into the static from
 * and to fields of TransactionReportInput, formats it as the frmdate and todate strings, and then
 * calls GetTransactionReport. That method starts the background request, and its callback fills
 * the RecyclerView once the reply arrives. Pressing back returns to HomePage.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTrnReports;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.InterfaceLib.TrnReportCallback;
import com.pelrorix.adapter.AdapterTrnReport;

import java.util.ArrayList;
import java.util.Calendar;

public class ReportActivity extends AppCompatActivity {
    /**
     * Dates are kept as day/month/year strings. onCreate sets frmdate and todate to the same
     * currentdate before the request reads them, so the report covers a single day.
     */
    String currentdate, stusId, opertorID,frmdate,todate;
    RecyclerView reportlist;
    Calendar calendar;
    ArrayList<OperatorListGeSe> operatorOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        calendar = Calendar.getInstance();
        // The TransactionReportInput fields are static, so this replaces any range left there by
        // another screen with today for both ends.
        TransactionReportInput.fromyear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding one turns 0 into 1 and gives months 1 to 12.
        TransactionReportInput.frommonth = calendar.get(Calendar.MONTH) + 1;
        TransactionReportInput.fromday = calendar.get(Calendar.DAY_OF_MONTH);

        TransactionReportInput.toyear = TransactionReportInput.fromyear;
        TransactionReportInput.tomonth = TransactionReportInput.frommonth;
        TransactionReportInput.today = TransactionReportInput.fromday;

        // No zero padding is added, so a day or month below ten appears as a single digit.
        currentdate = TransactionReportInput.fromday + "/" + TransactionReportInput.frommonth + "/"
                + TransactionReportInput.fromyear;

        frmdate=currentdate;
        todate=currentdate;

        GetTransactionReport();
    }

    private void GetTransactionReport() {
        try {
            // Without a connection no request starts. A toast is shown and the list is never
            // bound.
            if (BasePage.isInternetConnected(this)) {
                // The arguments after the date range are passed in fixed positions. onPreExecute
                // is called directly, with the method name, to start the request.
                new AsynctaskTrnReports(this, new TrnReportCallback() {
                    @Override
                    public void run(ArrayList<TrnReportStatusGeSe> trnreportArray) {
                        // A status code of "0" in the shared ResponseString counts as success, and
                        // any other code shows the not-found toast. The adapter reads the static
                        // AsynctaskTrnReports.trnreportArray rather than the callback argument,
                        // and the RecyclerView is looked up only here.
                        if (ResponseString.getStcode().equals("0")) {
                            reportlist = findViewById(R.id.TrnReport);
                            AdapterTrnReport adapter = new AdapterTrnReport(ReportActivity.this, AsynctaskTrnReports.trnreportArray, com.norvalia.R.layout.trnreport_custom_row);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ReportActivity.this);
                            reportlist.setLayoutManager(layoutManager);
                            layoutManager.setOrientation(RecyclerView.VERTICAL);
                            reportlist.setItemAnimator(new DefaultItemAnimator());
                            reportlist.setAdapter(adapter);
                        } else {
                            BasePage.toastValidationMessage(ReportActivity.this, getResources().getString(com.example.commonutils.R.string.trnnotfound), com.example.commonutils.R.drawable.error);
                        }
                    }
                }, frmdate, todate, "", "", "TRNNO", "TRNDATE", "CUSTOMERMOBILE", "AMOUNT", "STATUSTEXT", "SERVICENAME", "SERVICEID", "SERVICETYPE", "OPRID", "STATUSMSG").onPreExecute("GetTransactionReport");
            } else {
                BasePage.toastValidationMessage(ReportActivity.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }
        } catch (Exception ex) {
            // An exception thrown while starting the request is printed and swallowed, which
            // leaves the screen without a list.
            ex.printStackTrace();
            return;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomePage.class);
        // CLEAR_TOP brings back an existing HomePage and removes the activities above it, and the
        // intent carries backpage set to "home". finish then closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

}
