/*
 * Shows, in a vertical list, report rows another screen has already loaded and passed in the
 * launching Intent; onCreate sets the layout, installs the crash handler, sets the title, then
 * binds the list to an AdapterOfflineReport.
 */
package com.pelrorix;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.OfflineReportGeSe;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterOfflineReport;

import java.util.ArrayList;

/**
 * Lists the AePS report rows that AEPSRptInput passes in the Parcelable list extra "data". It
 * fetches nothing itself.
 */
public class AEPSRpt extends BaseActivity {
    RecyclerView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreport);

        // The default handler is process-wide, so it is replaced only when some other handler is
        // in place; reopening this screen leaves an installed ExceptionHandler as it is.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.aepsreport_e));

        // Rows keep the order the sender put them in.
        ArrayList<OfflineReportGeSe> data = getIntent().getParcelableArrayListExtra("data");
        lv = findViewById(R.id.listTrnReport);
        AdapterOfflineReport adapter = new AdapterOfflineReport(this, data, R.layout.offline_report_row);
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Finishing returns to the input screen with its dates and status kept.
        finish();
        // Called right after finish so the exit slides out instead of using the default
        // transition.
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }
}
