/*
 * Sets up a money-transfer home screen: onCreate inflates eko_mt_home, installs the crash handler
 * unless one is already in place, wires the toolbar back icon, passes the mtransfer string to
 * Updatetollfrg and looks up a few views. Both the back icon and the system back key end in
 * onBackPressed, which leaves for HomePage.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

public class EkoMTHome extends BaseActivity {

    LinearLayout llrefund, llreport, llsendmoney, llkyc;
    EditText editmobno;
    Button btnSubmit, btnCancel;
    String mobno = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eko_mt_home);

        // The instanceof check keeps a handler that is already an ExceptionHandler, so recreating
        // this screen does not replace it with a fresh instance.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When SafeClickListener.checkValidation() returns false the tap is dropped, so
                // onBackPressed is not run for it.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.mtransfer));

        llreport = (LinearLayout) findViewById(R.id.llreport);
        llrefund = (LinearLayout) findViewById(R.id.llrefund);
        editmobno = (EditText) findViewById(R.id.m_mobileno);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void onBackPressed() {

        // Back always opens HomePage with the extra backpage set to "home" and closes this screen.
        Intent intent = new Intent(EkoMTHome.this, HomePage.class);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
