/*
 * Shows scan-and-pay report rows from the static ScanQRPayReportInput.scanArray, which must
 * already hold the data when onCreate runs. The title, the guarded back icon and the list are all
 * set up once in onCreate. Every exit goes back to ScanQRPayReportInput and closes this activity.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.ScanpayReportAdapter;

public class ScanQRPayReport extends BaseActivity {
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanqrpayreport);

        // The handler is replaced only when the current default is not an ExceptionHandler, so
        // setting it up again is avoided.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ScanQRPayReport.this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.scanpayreport));
        ImageView backbutton = findViewById(com.norvalia.R.id.back);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A tap that checkValidation rejects does nothing. An accepted tap runs
                // onBackPressed exactly as the back key does.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });

        recyclerview=findViewById(R.id.recyclerview);
        recyclerview.setVisibility(View.VISIBLE);
        // The adapter is given the shared static list directly, so this screen shows whatever that
        // list holds at creation time.
        ScanpayReportAdapter adapter = new ScanpayReportAdapter(ScanQRPayReportInput.scanArray, ScanQRPayReport.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ScanQRPayReport.this,ScanQRPayReportInput.class);
        // CLEAR_TOP reuses the input screen already on the back stack and drops the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Dismisses a progress dialog that may still be open, so it is not left attached to a
        // paused screen.
        closeProgressDialog();
    }
}
