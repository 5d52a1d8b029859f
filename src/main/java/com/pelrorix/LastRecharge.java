/*
 * Shows the latest recharge entries in a list backed by AsynctaskLastRecharge.lastrechargeArray, a
 * static list that must already be filled when this screen opens. onCreate installs the crash
 * handler once, sets the title, hides the button row and binds the adapter. The back icon and the
 * back key both lead to HomePage.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norvalia.AdapterLib.AdapterLastRecharge;
import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

public class LastRecharge extends BaseActivity {

    ListView lv;
    String retunPage;
    AdapterLastRecharge madapter;
    LinearLayout btnLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lastrecharge_report);

        // The type check installs the handler only once, so creating this screen again does not
        // replace an ExceptionHandler already in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.ministatement));

        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored whenever SafeClickListener.checkValidation returns false.
                if (!SafeClickListener.checkValidation())
                    return;
                LastRecharge.this.onBackPressed();
            }
        });

        retunPage = this.getIntent().getStringExtra("returnPage");

        lv = (ListView) findViewById(R.id.listLastRecharge);
        btnLayout = (LinearLayout) findViewById(R.id.btnLayout);
        btnLayout.setVisibility(View.GONE);

        // The adapter wraps the shared static list directly, so the rows shown are whatever that
        // list holds at this moment.
        madapter = new AdapterLastRecharge(this, com.norvalia.R.layout.trnreport_custom_row, AsynctaskLastRecharge.lastrechargeArray);

        lv.setAdapter(madapter);
    }

    @Override
    public void onBackPressed() {
            // finish is not called here, so with FLAG_ACTIVITY_CLEAR_TOP this screen is removed
            // only when a HomePage instance already sits below it in the task.
            Intent Reportintent = new Intent(LastRecharge.this, HomePage.class);
            Reportintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Reportintent.putExtra("backpage", "report");
            startActivity(Reportintent);
            LastRecharge.this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);

    }

    @Override
    protected void onPause(){
        super.onPause();
        closeProgressDialog();
    }

}
