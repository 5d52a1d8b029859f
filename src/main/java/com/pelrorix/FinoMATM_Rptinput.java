/*
 * Shows report rows in a RecyclerView by reusing Fino_MatmReport, whose fields rechargeList and
 * reportArray it inherits. onCreate runs the parent setup, sets the transactionreport layout,
 * wires back handling and binds reportArray through AdapterFinoMATMRpt with the matm_report_row
 * layout. Back returns to Fino_MatmReport.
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

public class FinoMATM_Rptinput extends Fino_MatmReport {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set after super.onCreate, so the findViewById calls below resolve against
        // transactionreport.
        setContentView(R.layout.transactionreport);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.finomatmrpt));
        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });

        rechargeList = (RecyclerView) findViewById(R.id.listTrnReport);
        // The adapter gets reportArray as it stands when onCreate runs; rows appear in list order
        // on a vertical LinearLayoutManager.
        AdapterFinoMATMRpt madapter = new AdapterFinoMATMRpt(FinoMATM_Rptinput.this, reportArray, R.layout.matm_report_row);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FinoMATM_Rptinput.this);
        rechargeList.setLayoutManager(mLayoutManager);
        rechargeList.setItemAnimator(new DefaultItemAnimator());
        rechargeList.setAdapter(madapter);
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(FinoMATM_Rptinput.this, Fino_MatmReport.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing Fino_MatmReport in
        // the task instead of piling a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    /**
     * Closes any progress dialog when the screen is paused, so it does not outlive the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
