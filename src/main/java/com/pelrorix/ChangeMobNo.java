/*
 * Changes the session's mobile number after a chain of input checks, sending the old and new
 * numbers through AsyncTaskCommon's "ChangeMobileNo" request. Whether an SMS PIN is shown and
 * checked depends on ResponseString.getRequiredSmsPin(), read at creation for visibility and again
 * on each click. On status "0" the callback saves the new number in ResponseString and in the
 * sqtable_OldChat table. It then shows the server message in a dialog whose OK button clears the
 * inputs; other statuses show that message as an error toast.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

public class ChangeMobNo extends BaseActivity {

	EditText newmobno, oldmobno,smspin;
	TextView tvLblSms;
	Button changeButton;
	DatabaseHelper umobno;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changemobno);

		// An ExceptionHandler that is already installed, possibly by another screen with its own
		// tag, is kept.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this, "ChangeMobileNo"));
		}

		Updatetollfrg(getResources().getString(R.string.changemobileno));
		ImageView backarrow = (ImageView) findViewById(R.id.back);
		backarrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!SafeClickListener.checkValidation()) {
					return;
				}
				onBackPressed();
			}
		});

		changeButton = (Button) findViewById(R.id.btn_changemobno);
		smspin = (EditText) findViewById(R.id.smspin);
		oldmobno = (EditText) findViewById(R.id.oldmobno);
		newmobno = (EditText) findViewById(R.id.newmobno);
		tvLblSms = (TextView) findViewById(R.id.tv_lbl_sms);
		umobno = new DatabaseHelper(this);

		if (ResponseString.getRequiredSmsPin()) {
			smspin.setVisibility( View.VISIBLE);
			tvLblSms.setVisibility(View.VISIBLE);


		} else {
			smspin.setVisibility(View.GONE);
			tvLblSms.setVisibility(View.GONE);
		}


		changeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Final so that the reply callback uses the numbers checked on this click.
				final String newmob = newmobno.getText().toString();
				String smsPin = smspin.getText().toString();
				final String oldmob = oldmobno.getText().toString();
				String smspwd = ResponseString.getSmspwd();
				String mobileno = ResponseString.getMobno();

				// Checks stop at the first failure, in this order: both fields filled, different,
				// each exactly 10 characters, old equal to the session number. Old and new both
				// "12345" fail on sameness before length.
				if (oldmob.length() == 0) {
					toastValidationMessage(ChangeMobNo.this, getResources().getString(R.string.plsentermobno), R.drawable.error);
					oldmobno.requestFocus();
				} else if (newmob.length() == 0) {
					toastValidationMessage(ChangeMobNo.this,getResources().getString(R.string.plsentermobno), R.drawable.error);
					newmobno.requestFocus();
				} else if (newmob.equals(oldmob)) {
					toastValidationMessage(ChangeMobNo.this,"New Mobile No must not same as Old Mobile No", R.drawable.error);
				} else if (newmob.length() != 10) {
					toastValidationMessage(ChangeMobNo.this,getResources().getString(R.string.plsenterdigitmobno), R.drawable.error);
					newmobno.requestFocus();
				} else if (oldmob.length() != 10) {
					toastValidationMessage(ChangeMobNo.this,getResources().getString(R.string.plsenterdigitmobno), R.drawable.error);
					oldmobno.requestFocus();
				} else if (!(oldmob.equals(mobileno))) {
					toastValidationMessage(ChangeMobNo.this,getResources().getString(R.string.plsenteroldmobcorrect), R.drawable.error);
					oldmobno.requestFocus();
				} else if (ResponseString.getRequiredSmsPin()) {
					// With a required PIN, checkSMSPin must pass before the request is sent.
					if (!checkSMSPin(ChangeMobNo.this, smsPin)) {
						toastValidationMessage(ChangeMobNo.this, ErrorSMSPin, R.drawable.error);
						smspin.requestFocus();
					}else{
					try {

						if (isInternetConnected(ChangeMobNo.this)) {
							// Code For Change Mobile no Api
							callback callbackrespon = new callback() {
								@Override
								public void run(String result) {
									// The status is read from ResponseString; the result argument
									// is not used.
									if (ResponseString.getStcode().equals("0")) {
										AlertDialog.Builder dialog1 = new AlertDialog.Builder(ChangeMobNo.this,R.style.MyAlertDialogTheme);
										dialog1.setTitle(R.string.app_name);
										dialog1.setMessage(ResponseString.getStmsg());

										dialog1.setPositiveButton("OK",new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														oldmobno.setText("");
														newmobno.setText("");
														// The PIN box is cleared only if a PIN is required
														// when OK is pressed.
														if(ResponseString.getRequiredSmsPin()){
															smspin.setText("");
														}

														oldmobno.requestFocus();

													}
												});
										// The session and database are updated from the numbers
										// read when the button was pressed.
										ResponseString.setMobno(newmob);

										// The session number changes first, so later screens that
										// read getMobno, such as the QR request, send the new
										// number.
										umobno.updateMobno(DatabaseHelper.sqtable_OldChat, newmob, oldmob);
										dialog1.show();
									} else {
										toastValidationMessage(ChangeMobNo.this, ResponseString.getStmsg(), R.drawable.error);
									}
								}
							};
							// These values are sent with the request. The callback stores the
							// numbers read when the button was pressed.
							String oldMobile = oldmobno.getText().toString();
							String newMobile = newmobno.getText().toString();
							AsyncTaskCommon backgroundTask = new AsyncTaskCommon(ChangeMobNo.this, callbackrespon,oldMobile,newMobile);
							backgroundTask.onPreExecute("ChangeMobileNo");
						} else {
							toastValidationMessage(ChangeMobNo.this,getResources().getString(R.string.checkinternet), R.drawable.error);
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Failures while starting the request are only logged to Crashlytics; no
						// toast is shown.
						Crashlytics.logException(e);
					}
					}
				} else {
					// Without a required PIN, the same request and callback run with no PIN check.
					try {
						if (isInternetConnected(ChangeMobNo.this)) {
							// Code For Change Mobile no Api
							callback callbackrespon = new callback() {
								@Override
								public void run(String result) {
									if (ResponseString.getStcode().equals("0")) {
										AlertDialog.Builder dialog1 = new AlertDialog.Builder(ChangeMobNo.this,R.style.MyAlertDialogTheme);
										dialog1.setTitle(R.string.app_name);
										dialog1.setMessage(ResponseString.getStmsg());

										dialog1.setPositiveButton("OK",new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														oldmobno.setText("");
														newmobno.setText("");
														if(ResponseString.getRequiredSmsPin()){
															smspin.setText("");
														}

														oldmobno.requestFocus();

													}
												});
										ResponseString.setMobno(newmob);

										umobno.updateMobno(DatabaseHelper.sqtable_OldChat, newmob, oldmob);
										dialog1.show();
									} else {
										toastValidationMessage(ChangeMobNo.this, ResponseString.getStmsg(), R.drawable.error);
									}
								}
							};
							String oldMobile = oldmobno.getText().toString();
							String newMobile = newmobno.getText().toString();
							AsyncTaskCommon backgroundTask = new AsyncTaskCommon(ChangeMobNo.this, callbackrespon,oldMobile,newMobile);
							backgroundTask.onPreExecute("ChangeMobileNo");
						} else {
							toastValidationMessage(ChangeMobNo.this,getResources().getString(R.string.checkinternet), R.drawable.error);
						}
					} catch (Exception e) {
						e.printStackTrace();
						Crashlytics.logException(e);
					}
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(ChangeMobNo.this, settingList.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, this screen is removed when settingList is already below
		// it in the task.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);

		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes any progress dialog left open, such as during the request, when the screen leaves
		// the foreground.
		closeProgressDialog();
	}

}
