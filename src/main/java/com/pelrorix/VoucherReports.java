/*
 * Shows the voucher summary screen, with its title, a back arrow and the list view. It keeps the
 * "activity_name" extra it was started with and hands it back to VoucherReportsInput when the user
 * leaves, so the input screen knows which screen it came from.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterVoucherReport;

public class VoucherReports extends BaseActivity {

    ListView lv;
    AdapterVoucherReport madapter;
    String activity_name = null;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucherreports);
        // The crash handler is installed only when the current default handler is not already an
        // ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(VoucherReports.this));
        }

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_vouchersummary));
        ImageView imgBack = ((ImageView) findViewById(com.norvalia.R.id.back));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow does nothing while SafeClickListener.checkValidation() returns
                // false.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });

        activity_name = getIntent().getStringExtra("activity_name");
        lv = (ListView) findViewById(R.id.listVoucher);
    }

    @Override
    public void onBackPressed() {
        // Back goes to VoucherReportsInput with CLEAR_TOP and the original tag, then this screen
        // finishes.
        Intent ii = new Intent(VoucherReports.this, VoucherReportsInput.class);
        ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ii.putExtra("activity_name", activity_name);
        startActivity(ii);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
