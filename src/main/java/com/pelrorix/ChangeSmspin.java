/*
 * Replaces the user's SMS PIN. Each tap on the change button reads both PIN fields and runs an
 * else-if chain in which the first failed check toasts and focuses a field. Only when every check
 * passes and the device is online are both PINs sent through AsyncTaskCommon as "ChangeSMSPin".
 * The callback treats status code "0" in ResponseString as success: it stores the new PIN back
 * into ResponseString and shows a dialog whose OK clears both fields. Back navigation returns to
 * settingList.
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

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

public class ChangeSmspin extends BaseActivity {

    Button changeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changesmspin);

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_changesmspin));


        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false result from SafeClickListener.checkValidation() drops the tap.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }

                onBackPressed();
            }
        });
        // Register the crash handler
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            // This is the same single-install guard as elsewhere; an existing ExceptionHandler is
            // kept.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ChangeSmspin.this));
        }
        changeButton = (Button) findViewById(R.id.btn_smspin);

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are looked up on every tap. The callback and dialog capture these
                // locals, so they act on the same views.
                EditText smspin = (EditText) findViewById(R.id.oldsmspin);
                EditText newsmspin = (EditText) findViewById(R.id.newsmspin);

                String old = smspin.getText().toString();
                String new1 = newsmspin.getText().toString();
                // This is the currently stored PIN that the old-PIN entry must match.
                String smspwd = ResponseString.getSmspwd();


                // The checks run in this order: old PIN empty, new PIN empty, both lengths exactly
                // 4, old PIN matches the stored one, new PIN differs. For example, old "12" with
                // new "5678" fails the length branch. Only length is tested, not whether the
                // characters are digits.
                if (old.length() == 0) {
                    BasePage.toastValidationMessage(ChangeSmspin.this, getResources().getString(com.example.commonutils.R.string.plsentersmspin), com.example.commonutils.R.drawable.error);
                    smspin.requestFocus();

                } else if (new1.length() == 0) {
                    BasePage.toastValidationMessage(ChangeSmspin.this, getResources().getString(com.example.commonutils.R.string.plsentersmspin), com.example.commonutils.R.drawable.error);
                    newsmspin.requestFocus();
                } else if (old.length() != 4 || new1.length() != 4) {
                    BasePage.toastValidationMessage(ChangeSmspin.this, getResources().getString(com.example.commonutils.R.string.plsdigitsmspin), com.example.commonutils.R.drawable.error);
                    smspin.requestFocus();
                } else if (!old.equals(smspwd)) {
                    BasePage.toastValidationMessage(ChangeSmspin.this, "Please check your Old SMS Pin", com.example.commonutils.R.drawable.error);
                    smspin.requestFocus();
                } else if (new1.equals(old)) {
                    BasePage.toastValidationMessage(ChangeSmspin.this, "New SMS Pin must not same as Old SMS Pin", com.example.commonutils.R.drawable.error);
                    newsmspin.requestFocus();
                } else {
                    // This is reached only after every check passed.
                    try {
                        if (BasePage.isInternetConnected(ChangeSmspin.this)) {

                            callback cb = new callback() {
                                @Override
                                public void run(String result) {

                                    // Only status code "0" counts as success; any other code shows
                                    // the server message as a toast.
                                    if (ResponseString.getStcode().equals("0")) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChangeSmspin.this, com.example.commonutils.R.style.MyAlertDialogTheme);
                                        alertDialogBuilder.setTitle(com.example.commonutils.R.string.app_name);

                                        // set dialog message
                                        alertDialogBuilder.setMessage(ResponseString.getStmsg());
                                        alertDialogBuilder.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {

                                                        // Clearing both fields and refocusing the old-PIN
                                                        // field readies the screen for another change.
                                                        smspin.setText("");
                                                        newsmspin.setText("");

                                                        smspin.requestFocus();
                                                    }
                                                });
                                        // The stored PIN is read from the new-PIN field before the
                                        // dialog appears. OK clears that field later, so this
                                        // order keeps the real value.
                                        ResponseString.setSmspwd(newsmspin.getText().toString());
                                        alertDialogBuilder.show();

                                    } else {
                                        BasePage.toastValidationMessage(ChangeSmspin.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                    }
                                }
                            };
                            String oldpwd = smspin.getText().toString();
                            String newpwd = newsmspin.getText().toString();
                            AsyncTaskCommon task = new AsyncTaskCommon(ChangeSmspin.this, cb, oldpwd, newpwd);
                            // The request is started through onPreExecute under the "ChangeSMSPin"
                            // operation name, with cb as its only completion path.
                            task.onPreExecute("ChangeSMSPin");

                        } else {
                            BasePage.toastValidationMessage(ChangeSmspin.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                        }

                    } catch (Exception e) {
                        // Exceptions are printed and reported to Crashlytics without any message
                        // to the user.
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // This finishes first and then opens settingList with CLEAR_TOP, without the backpage
        // extra.
        finish();

        Intent i = new Intent(ChangeSmspin.this, settingList.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Dismisses any open progress dialog when the screen is paused.
        closeProgressDialog();

    }
}
