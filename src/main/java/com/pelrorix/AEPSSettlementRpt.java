/*
 * Shows the rows parsed by AEPSSettlementReport in a vertical RecyclerView. The data comes from
 * that class's static reportArray, which a successful response there must assign before this
 * screen starts.
 */
package com.pelrorix;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterAEPSSettlementRpt;

public class AEPSSettlementRpt extends BaseActivity {
    RecyclerView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreport);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    this));
        }

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.aeps_settlement_report));

        lv =  findViewById(R.id.listTrnReport);
        // The adapter receives the static list itself, which only the previous screen assigns.
        AdapterAEPSSettlementRpt adapter = new AdapterAEPSSettlementRpt(AEPSSettlementRpt.this, AEPSSettlementReport.reportArray, R.layout.aepssettlment_listview_row);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(this);
        lv.setLayoutManager(linearLayoutManager);
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes, returning to the input screen with its chosen dates and status
        // still in place.
        finish();
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,com.example.commonutils.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
