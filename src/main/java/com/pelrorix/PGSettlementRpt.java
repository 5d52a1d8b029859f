/*
 * Shows the settlement records from PGSettlementReport in a vertical RecyclerView. It reads the
 * static pgSettlementArray directly, so that list must be filled before this activity starts.
 */
package com.pelrorix;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterAEPSSettlementRpt;

public class PGSettlementRpt extends BaseActivity {

    RecyclerView lv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreport);

        // Sets the ExceptionHandler default only if another one is not already installed.
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(oldHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(PGSettlementRpt.this));
        }
        String tollFranchise = getResources().getString(com.example.commonutils.R.string.pgsettelmentrpt);
        Updatetollfrg(tollFranchise);

        lv = (RecyclerView) findViewById(R.id.listTrnReport);

        // The adapter gets the shared static list itself, with aepssettlment_listview_row as the
        // row layout. The list is set once here and is not refreshed while this screen stays open.
        AdapterAEPSSettlementRpt adapter = new AdapterAEPSSettlementRpt(this, PGSettlementReport.pgSettlementArray, R.layout.aepssettlment_listview_row);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, which returns to the search screen beneath it because
        // that screen did not finish when it opened this one.
        finish();
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }
    @Override
    protected void onPause() {
        super.onPause();

    }
}
