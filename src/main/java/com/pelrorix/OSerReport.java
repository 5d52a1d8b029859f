/*
 * Lists the offline service report rows from the static AsyncOfflineReport.trnreportArray in a
 * vertical RecyclerView. It uses AdapterOfflineReport with the offline_report_row layout. The
 * screen fetches nothing itself, so the rows are whatever the array holds when onCreate runs. Back
 * closes the screen and shows whatever screen is below it.
 */
package com.pelrorix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsyncOfflineReport;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterOfflineReport;

public class OSerReport extends BaseActivity {
    AdapterOfflineReport adapter;
    RecyclerView rechargeList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreport);

        // The handler is installed only if the current default is not already an ExceptionHandler,
        // so it is not replaced each time the screen opens.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    OSerReport.this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.offlineservicesreport));
        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A click is dropped when SafeClickListener.checkValidation returns false.
                if(!SafeClickListener.checkValidation())
                    return;

                onBackPressed();
            }
        });

        rechargeList = (RecyclerView) findViewById(R.id.listTrnReport);

        // The local adapter is the one placed on the list. It reads the shared array directly.
        AdapterOfflineReport report = new AdapterOfflineReport(this, AsyncOfflineReport.trnreportArray, R.layout.offline_report_row);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rechargeList.setLayoutManager(llm);
        rechargeList.setItemAnimator(new DefaultItemAnimator());
        rechargeList.setAdapter(report);

    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * No target screen is started. finish returns to the previous screen in the back stack, with a
     * slide animation.
     */
    public void onBackPressed() {
        finish();
        this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }
}
