/*
 * Shows the result of a transaction status lookup as a list. The rows come from the static
 * AsynctaskTrnStatus.trnreportArray, so this screen expects TransactionStatus to have completed a
 * lookup before starting it. Back returns to TransactionStatus and passes along the
 * "activity_name" extra it received.
 */
package com.pelrorix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTrnStatus;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterTrnReport;

public class TransactionStatusReport extends BaseActivity {

    RecyclerView lv;
    AdapterTrnReport adapter;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreport);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        String tag = getResources().getString(com.example.commonutils.R.string.trnstatus);
        Updatetollfrg(tag);

        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });

        lv = (RecyclerView) findViewById(R.id.listTrnReport);

        // The adapter is given the static list as it stands when this screen is created.
        adapter = new AdapterTrnReport(TransactionStatusReport.this, AsynctaskTrnStatus.trnreportArray, com.norvalia.R.layout.trnreport_custom_row);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TransactionStatusReport.this);
        lv.setLayoutManager(mLayoutManager);
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Passing "activity_name" back keeps it across the round trip, since TransactionStatus
        // forwards it again on its next successful lookup.
        Intent i = getIntent();
        String pageback = i.getStringExtra("activity_name");

        Intent back = new Intent(TransactionStatusReport.this, TransactionStatus.class);
        back.putExtra("activity_name", pageback);
        // CLEAR_TOP finishes any screens above an existing TransactionStatus in the task, and
        // finish closes this one.
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(back);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog whenever the screen leaves the foreground.
        closeProgressDialog();
    }
}
