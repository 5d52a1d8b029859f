/*
 * Shows the member outstanding total and its per-member rows, reading both from static fields of
 * AsynctaskMemberOutstanding. Nothing in this class loads or refreshes them, so they must already
 * hold data when the screen opens. The options menu depends on the member level, and back returns
 * to HomePage.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.Constants;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterMOutstanding;

public class MemberOutstanding extends BaseActivity  {

    TextView moutstanding;
    RecyclerView lv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberoutstanding);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MemberOutstanding.this));
        }


        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.moutstanding));

        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        moutstanding = findViewById(R.id.txt_ttloutstanding);
        // The total is shown exactly as the static string holds it, with no formatting.
        moutstanding.setText(AsynctaskMemberOutstanding.totalOutStanding);

        lv = findViewById(R.id.listMoutstanding);
        try {

            // The adapter gets the static outstandingArray directly, so the rows reflect whatever
            // that list holds when the screen is built. A failure while binding is only logged to
            // Crashlytics.
            AdapterMOutstanding adpt = new AdapterMOutstanding(MemberOutstanding.this,AsynctaskMemberOutstanding.outstandingArray,R.layout.moutstanding_custom_layout);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            lv.setLayoutManager(mLayoutManager);
            lv.setItemAnimator(new DefaultItemAnimator());
            lv.setAdapter(adpt);

            lv.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Members whose type is at or above Constants.rtlevel get the menu with a recharge-status
        // entry; everyone else only gets sign-out.
        if (Constants.membertype >= Constants.rtlevel)
            inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
        else
            inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == com.example.commonutils.R.id.action_signout) {
            logout(MemberOutstanding.this);
        } else if (id == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(MemberOutstanding.this);
        }
        // Returns true for every item, including ones that match neither id.
        return true;
    }
    @Override
    public void onBackPressed() {
        // The screen is finished first; the HomePage intent is still started afterwards, with
        // CLEAR_TOP and backpage "home".
        finish();
        Intent printintent = new Intent(MemberOutstanding.this, HomePage.class);
        printintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        printintent.putExtra("backpage", "home");
        startActivity(printintent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,com.example.commonutils.R.anim.push_out_right);
    }
    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }

}
