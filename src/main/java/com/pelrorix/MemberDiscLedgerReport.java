/*
 * Report screen whose shown code only handles navigation: back returns to
 * MemberDiscLedgerReportInput with FLAG_ACTIVITY_CLEAR_TOP and finishes, and pausing closes any
 * progress dialog.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

public class MemberDiscLedgerReport extends BaseActivity {

    ListView lv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {

        // Calling finish afterwards removes this screen even when no input screen sat below it for
        // CLEAR_TOP to return to.
        Intent MemberDiscLedger = new Intent(MemberDiscLedgerReport.this, MemberDiscLedgerReportInput.class);
        MemberDiscLedger.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MemberDiscLedger);
        MemberDiscLedgerReport.this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();

    }

    @Override
    protected void onPause(){
        super.onPause();
        closeProgressDialog();
    }
}
