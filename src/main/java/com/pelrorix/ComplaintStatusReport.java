/*
 * Shows complaint results as a list and offers either a full menu or sign-out only, depending on
 * the user's level. The list adapter is built once in onCreate over the static
 * AsyncTaskComplaintStatus.mlistArray, so the list shows what that shared list holds when the
 * screen opens. Back returns to the status form.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.AsyncLib.AsyncTaskComplaintStatus;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterComplaintStatus;

public class ComplaintStatusReport extends BaseActivity {

    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaint_statusreport);

        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_complaint_status));

        ImageView Img_Back = (ImageView)findViewById(com.norvalia.R.id.back);
        Img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        lv = (ListView) findViewById(R.id.listComplaintStatus);
        // Each entry of the shared list is laid out with complaint_status_custom_row.
        AdapterComplaintStatus adapter = new AdapterComplaintStatus(ComplaintStatusReport.this, R.layout.complaint_status_custom_row, AsyncTaskComplaintStatus.mlistArray);
        lv.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both values are re-parsed on each menu creation unless either is empty. parseInt throws
        // NumberFormatException if either is not a plain integer.
        if (!ResponseString.getMemberType().isEmpty() && !ResponseString.getRTLevel().isEmpty()) {
            Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
            Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
        }
        MenuInflater inflater = getMenuInflater();
        // When either ResponseString value is empty, the Constants values from an earlier parse
        // are kept; a membertype at or above rtlevel, for example 3 against 2, gets menu_rt,
        // otherwise only menu_signout.
        if (Constants.membertype >= Constants.rtlevel) {
            inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
        }else {
            inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Ids from neither menu action fall through, and the method still returns true as if the
        // item was handled.
        if (itemId == com.example.commonutils.R.id.action_signout) {

            logout(ComplaintStatusReport.this);

        } else if (itemId == com.example.commonutils.R.id.action_recharge_status) {

            lastRechargeStatus(ComplaintStatusReport.this);

        }

        return true;
    }

    @Override
    public void onBackPressed() {

        // Going back reopens the status form; CLEAR_TOP closes any screens above an existing
        // ComplaintStatus in the task before finish() removes this one.
        Intent cstatus = new Intent(ComplaintStatusReport.this, ComplaintStatus.class);
        cstatus.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(cstatus);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog is closed whenever the screen leaves the foreground, so it is not
        // left showing over the next screen.
        closeProgressDialog();
    }
}
