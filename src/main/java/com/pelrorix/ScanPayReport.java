/*
 * Lists scan-and-pay report entries taken from the static ScanQRPayReportInput.scanArray, so that
 * list must be filled before this screen opens. onCreate sets the title, wires the back icon and
 * binds the list. Leaving, by the icon or the system back key, always goes to
 * ScanQRPayReportInput.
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

public class ScanPayReport extends BaseActivity {
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanqrpayreport);
        // The instanceof check installs the crash handler only when no ExceptionHandler is already
        // the default, so an earlier one is kept.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ScanPayReport.this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.scanpayreport));
        ImageView backbutton = findViewById(com.norvalia.R.id.back);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // When checkValidation returns false the tap is dropped. Otherwise the tap takes
                // the same path as the system back key.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });

        recyclerview=findViewById(R.id.recyclerview);
        recyclerview.setVisibility(View.VISIBLE);
        ScanpayReportAdapter adapter = new ScanpayReportAdapter(ScanQRPayReportInput.scanArray, ScanPayReport.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ScanPayReport.this,ScanQRPayReportInput.class);
        // CLEAR_TOP returns to an existing ScanQRPayReportInput instead of stacking a new copy on
        // top of this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Closes any progress dialog left open through BaseActivity so it does not stay on screen
        // while paused.
        closeProgressDialog();
    }
}
