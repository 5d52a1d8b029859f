/*
 * Lists the ledger entries already held in the static MyLedger.ledgerArray, using a vertical
 * RecyclerView with AdapterLedger. The screen loads nothing itself, so the list shows whatever
 * that array holds when onCreate runs. Both the back icon and the back key return to MyLedger with
 * the extra "backpage" set to "report".
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterLedger;

public class MyLedgerReport extends BaseActivity {
	RecyclerView rechargeList;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myledger_report);
		// The handler is installed only when the current default is not already an
		// ExceptionHandler, so opening this screen again does not replace one that another screen
		// set.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MyLedgerReport.this));
		}
		Updatetollfrg(getResources().getString(com.example.commonutils.R.string.lbl_myledger));
		ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if(!SafeClickListener.checkValidation())
					return;

				onBackPressed();
			} 
		});

		rechargeList = (RecyclerView) findViewById(R.id.listTrnReport);
		// The adapter reads the shared array directly, so an empty array gives an empty list, not
		// an error.
		AdapterLedger adapter = new AdapterLedger(MyLedger.ledgerArray, this);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		rechargeList.setLayoutManager(llm);
		rechargeList.setItemAnimator(new DefaultItemAnimator());
		rechargeList.setAdapter(adapter);
	}

	/**
	 * This does not call super, so the system back action never runs. FLAG_ACTIVITY_CLEAR_TOP
	 * brings an existing MyLedger forward and removes the screens above it, including this one.
	 */
	public void onBackPressed() {		
		Intent i = new Intent(MyLedgerReport.this, MyLedger.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("backpage","report");
		startActivity(i);
		this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
	}
	/**
	 * The progress dialog is closed whenever the screen leaves the foreground, so it does not stay
	 * up over another screen.
	 */
	protected void onPause() {
		super.onPause();
		closeProgressDialog();
	}
}
