/*
 * Menu screen that inflates cf_mt_home, sets the title from the mtransfer3 string, and stores the
 * llreport and llsend layouts in fields. The toolbar back icon and the system back both go through
 * onBackPressed. That method opens HomePage with backpage set to home and finishes this screen.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

public class CFMoneyTransferHome extends BaseActivity {
    LinearLayout llreport,llsendmoney;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_mt_home);
        // Installs ExceptionHandler as the default only if one is not already in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(CFMoneyTransferHome.this));
        }

        ImageView imageView = findViewById(com.norvalia.R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()){return;}
                onBackPressed();
            }
        });

        String titile = getResources().getString(com.example.commonutils.R.string.mtransfer3);
        Updatetollfrg(titile);

        llreport = (LinearLayout) findViewById(R.id.llreport);
        llsendmoney = (LinearLayout) findViewById(R.id.llsend);
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent(this, HomePage.class);
        it.putExtra("backpage","home");
        startActivity(it);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

}
