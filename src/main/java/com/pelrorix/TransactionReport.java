/*
 * Lists transaction report rows in a vertical RecyclerView. The rows come from the static
 * AsynctaskTrnReports.trnreportArray, which is read once when the screen is created. The screen
 * therefore shows whatever that array holds at that moment.
 */
package com.pelrorix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTrnReports;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterTrnReport;

public class TransactionReport extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreport);
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TransactionReport.this));

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.trnreport));
        ImageView backbtn = (ImageView) findViewById(com.norvalia.R.id.back);
        backbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A back tap is ignored whenever SafeClickListener.checkValidation() returns
                // false.
                if(!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        rechargeList = (RecyclerView) findViewById(R.id.listTrnReport);
        // The adapter is bound directly to the shared static array, and each row is drawn with
        // trnreport_custom_row.
        AdapterTrnReport adapter = new AdapterTrnReport(this, AsynctaskTrnReports.trnreportArray, com.norvalia.R.layout.trnreport_custom_row);
        LinearLayoutManager llinearLayoutManager = new LinearLayoutManager(this);
        rechargeList.setLayoutManager(llinearLayoutManager);
        rechargeList.setItemAnimator(new DefaultItemAnimator());
        rechargeList.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any progress dialog is closed when the screen pauses.
        closeProgressDialog();
    }
}
