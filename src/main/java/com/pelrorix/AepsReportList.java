/*
 * Shows a list of report rows in a RecyclerView, reading the "sertype" and "pagenm" values from
 * the launching intent. The rows come from the inherited mData list and are bound by
 * AepsreportAdapter, which also receives the sertype. The options menu depends on the member
 * level, and the back paths all return to AepsReport with the same two extras. Pausing the screen
 * closes the inherited progress dialog.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.Constants;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

public class AepsReportList extends AepsReport {
    RecyclerView recyclerview;
    String sertype, pagenm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_reportlist);

        // Install the crash report handler if it is not set yet
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(this));
        }

        Intent intent = getIntent();
        // Either extra is null when the launcher omits it; the adapter calls sertype.equals on
        // every bind, so callers must always supply "sertype".
        sertype = intent.getStringExtra("sertype");
        pagenm = intent.getStringExtra("pagenm");
        Updatetollfrg(pagenm);



        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(v -> {
            // When SafeClickListener.checkValidation() returns false the tap is dropped, so the
            // back icon goes through the same onBackPressed path as the system back key.
            if (!SafeClickListener.checkValidation()) return;

            onBackPressed();
        });

        recyclerview = findViewById(R.id.aepsrecyclerview);
        // The adapter keeps a reference to mData rather than a copy of it, so later changes to
        // that list must be followed by an adapter notify call to show up.
        AepsreportAdapter rep = new AepsreportAdapter(mData, AepsReportList.this,sertype);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(rep);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menus=getMenuInflater();
        // Members whose level is at least Constants.rtlevel get menu_rt; every lower level gets
        // only menu_signout.
        if(Constants.membertype>=Constants.rtlevel) {
            menus.inflate(com.example.commonutils.R.menu.menu_rt, menu);
        }
        else {
            menus.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sign-out and recharge-status ids trigger an action, but every item returns
        // true, so each selection is reported as handled.
        int itemId = item.getItemId();
        if (itemId == com.example.commonutils.R.id.action_signout) {
            logout(this);
        } else if (itemId == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The extras are passed back so AepsReport can rebuild its state. FLAG_ACTIVITY_CLEAR_TOP
        // removes any activities above an existing AepsReport in the task instead of stacking a
        // new copy on top.
        Intent intent = new Intent(AepsReportList.this, AepsReport.class);
        intent.putExtra("sertype",  sertype);
        intent.putExtra("pagenm",  pagenm);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any progress dialog still showing, for example while a receipt page is loading, is
        // closed when the screen leaves the foreground.
        closeProgressDialog();
    }
}
