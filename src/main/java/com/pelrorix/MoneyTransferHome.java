/*
 * Money-transfer landing screen. It sets the layout and title, wires the back arrow, and looks up
 * the send, report and refund rows. Back goes to HomePage.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

public class MoneyTransferHome extends BaseActivity {

	LinearLayout llsendmoney,llreport,llrefund;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fio_mt_home);
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MoneyTransferHome.this));
		}


		ImageView back = findViewById(com.norvalia.R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!SafeClickListener.checkValidation())
					return;
				onBackPressed();
			}
		});
		Updatetollfrg(getResources().getString(com.example.commonutils.R.string.mtransfer2));

		llreport = findViewById(R.id.llreport);
		llrefund = findViewById(R.id.llrefund);
		llsendmoney =  findViewById(R.id.llsend);
	}
	@Override
	public void onBackPressed() {
		// Unlike the other screens, this intent adds no CLEAR_TOP flag. It passes backpage "home"
		// and finishes this screen.
		Intent printintent = new Intent(MoneyTransferHome.this, HomePage.class);
		printintent.putExtra("backpage", "home");
		startActivity(printintent);
		overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,com.example.commonutils.R.anim.push_out_right);
		finish();
	}

}
