/*
 * Shows the money-transfer menu screen and installs the app's crash handler. Both the on-screen
 * back arrow and the system back key lead to HomePage.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

public class RPAMoneyTransferHome extends BaseActivity {

    LinearLayout llsendmoney, llrefund, llreport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpa_mt_home);
        // The handler is installed only when one of this type is not already set, so recreating
        // the screen does not replace it again.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ImageView ivBack = (ImageView) findViewById(com.norvalia.R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that checkValidation rejects are ignored; otherwise the tap reuses
                // onBackPressed, so both back paths behave the same.
                if (!SafeClickListener.checkValidation()){
                    return;
                }
               onBackPressed();
            }
        });
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.mtransfer4)); // title name

        llreport = (LinearLayout) findViewById(R.id.llreport);
        llrefund = (LinearLayout) findViewById(R.id.llrefund);
        llsendmoney = (LinearLayout) findViewById(R.id.llsend);

    }

    /**
     * Opens HomePage with backpage set to home and finishes this activity, so it does not stay
     * behind the home screen.
     */
    @Override
    public void onBackPressed() {
        Intent x = new Intent(RPAMoneyTransferHome.this, HomePage.class);
        x.putExtra("backpage", "home");
        startActivity(x);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
