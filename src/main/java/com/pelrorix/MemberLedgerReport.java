/*
 * Shows the ledger rows that the preceding MemberLedger request left in the static
 * AsynctaskLedger.ledgerArray, in a vertical RecyclerView set up once in onCreate. Back reopens
 * MemberLedger.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskLedger;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterLedger;

public class MemberLedgerReport extends BaseActivity
{
    RecyclerView lv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberledger_report);
        // Installs the crash handler unless one of this type is already the default.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.lbl_memberledger));

        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (!SafeClickListener.checkValidation()) return;
               onBackPressed();
            }
        });

        lv = (RecyclerView)findViewById(R.id.listTrnReport);

        // No request is made here; the list holds whatever the array contained when this screen
        // was created.
        AdapterLedger adapterldg = new AdapterLedger(AsynctaskLedger.ledgerArray, MemberLedgerReport.this);

        RecyclerView.LayoutManager reLayoutManager = new LinearLayoutManager(MemberLedgerReport.this);
        lv.setLayoutManager(reLayoutManager);
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.setAdapter(adapterldg);
    }

    @Override
    public void onBackPressed() {
        // MemberLedger finished itself before opening this screen, so going back starts a new form
        // whose onCreate resets the dates to today and the wallet to 1.
        Intent intent = new Intent(MemberLedgerReport.this, MemberLedger.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "report");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog when the screen leaves the foreground.
        closeProgressDialog();
    }

}
