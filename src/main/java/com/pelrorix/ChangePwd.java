/*
 * Lets a logged-in user replace their login password. onCreate binds the views, shows the SMS PIN
 * field only when ResponseString says a PIN is required, and attaches watchers that toast a
 * warning whenever either password field holds a quote or a space. The change button runs its
 * checks in a fixed order: empty fields, an unchanged value, the old password against the stored
 * login password, forbidden characters, then the optional SMS PIN. Only after all of these pass,
 * and only when online, does it send both passwords through AsyncTaskCommon as "ChangePassword".
 * The callback reads the outcome from ResponseString's shared status fields, and on success the
 * dialog's OK ends the screen and logs out.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.CrashingReport.ExceptionHandler;

public class ChangePwd extends BaseActivity {

    EditText oldpwd, newpwd, smspin;
    Button changeButton;
    String old, new1;
    TextView tvLblSms;
    TextInputLayout smspin_textInputLayout;
    /**
     * The three characters a password may not contain: single quote, double quote and space. The
     * new-password watcher and the click handler both read this field.
     */
    char[] chars = new char[]{'\'', '"', ' '};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepwd);

        // Register the crash handler
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            // The instanceof test keeps an ExceptionHandler that an earlier screen already
            // installed, instead of replacing it with one bound to this activity.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ChangePwd.this));
        }

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.changepassword));

        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When SafeClickListener.checkValidation() returns false, the tap is dropped and
                // nothing navigates.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }

                onBackPressed();
            }

        });

        tvLblSms = (TextView) findViewById(R.id.tv_lbl_sms);
        oldpwd = (EditText) findViewById(R.id.oldpwd);
        newpwd = (EditText) findViewById(R.id.newpwd);
        changeButton = (Button) findViewById(R.id.btn_pwd);
        smspin = (EditText) findViewById(R.id.smspin);

        // The PIN field and its label are shown or removed together. The click handler tests the
        // same flag, so a hidden field is never validated.
        if (ResponseString.getRequiredSmsPin()){
            smspin.setVisibility(View.VISIBLE);
            tvLblSms.setVisibility(View.VISIBLE);
        }else{
            smspin.setVisibility(View.GONE);
            tvLblSms.setVisibility(View.GONE);
        }

        oldpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

                Boolean pwd = false;
                String text = s.toString();

                char[] chars = new char[]{'\'', '"', ' '};

                // The bound of 3 matches the local array's length. A match only sets the flag, so
                // each text change shows at most one toast. Every keystroke that leaves a
                // forbidden character anywhere in the field toasts again, not only the keystroke
                // that added it.
                for (int index = 0; index < 3; index++) {

                    if (text.contains(Character.toString(chars[index]))) {
                        pwd = true;
                    }
                }
                if (pwd) {
                    BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(com.example.commonutils.R.string.pwd_errormsg), com.example.commonutils.R.drawable.error);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i,
                                          int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        newpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                Boolean pwd = false;
                String text = s.toString();

                // This is the same character set as the old-password watcher, read from the field
                // instead of a local copy.
                for (char character : chars) {

                    if (text.contains(Character.toString(character))) {
                        pwd = true;
                    }

                }

                // The watchers only warn; the actual rejection happens in the click handler.
                if (pwd) {
                    BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(com.example.commonutils.R.string.pwd_errormsg), com.example.commonutils.R.drawable.error);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                old = oldpwd.getText().toString();
                new1 = newpwd.getText().toString();

                // The first failing check toasts, focuses its field and returns, so one tap shows
                // one message. For example, old "abc" and new "abc" stop at the equality check
                // before the old password is compared with the stored one.
                if (old.length() == 0) {
                    BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(com.example.commonutils.R.string.entrPassword), com.example.commonutils.R.drawable.error);
                    oldpwd.requestFocus();
                    return;
                } else if (new1.length() == 0) {
                    BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(com.example.commonutils.R.string.entrPassword), com.example.commonutils.R.drawable.error);
                    newpwd.requestFocus();
                    return;
                } else if (new1.equals(old)) {
                    BasePage.toastValidationMessage(ChangePwd.this, "New Password must not same as Old Password", com.example.commonutils.R.drawable.error);
                    newpwd.requestFocus();
                    return;
                } else if (!old.equals(ResponseString.getLoginPassword())) {
                    BasePage.toastValidationMessage(ChangePwd.this, "Please Enter Correct Old Password", com.example.commonutils.R.drawable.error);
                    oldpwd.requestFocus();
                    return;
                }

                // Reject quote and space characters in either password
                if (old.length() > 0) {

                    for (char character : chars) {

                        if (old.contains(Character.toString(character))) {
                            BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(com.example.commonutils.R.string.pwd_errormsg), com.example.commonutils.R.drawable.error);
                            return;
                        }
                    }

                }
                if (new1.length() > 0) {

                    // For example, a new password of "my pass" contains a space, so this loop
                    // toasts pwd_errormsg and returns before any request is built.
                    for (char character : chars) {

                        if (new1.contains(Character.toString(character))) {

                            BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(com.example.commonutils.R.string.pwd_errormsg), com.example.commonutils.R.drawable.error);
                            return;
                        }
                    }

                }
                if(ResponseString.getRequiredSmsPin()){
                    String strsms= smspin.getText().toString();
                    // A PIN that checkSMSPin rejects stops the change and moves focus to the PIN
                    // field.
                    if(!checkSMSPin(ChangePwd.this,strsms)) {
                        BasePage.toastValidationMessage(ChangePwd.this, com.norvalia.BasePage.ErrorSMSPin, com.example.commonutils.R.drawable.error);
                        smspin.requestFocus();
                        return;
                    }
                }

                try {
                    // Without a connection only a toast appears and nothing is sent.
                    if (BasePage.isInternetConnected(ChangePwd.this)) {

                        // The result argument is not read; the outcome comes from ResponseString.
                        // Status code "0" shows the server message in a dialog, and any other code
                        // shows it as an error toast.
                        callback cb = new callback() {
                            @Override
                            public void run(String result) {

                                if (ResponseString.getStcode().equals("0")) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChangePwd.this, com.example.commonutils.R.style.MyAlertDialogTheme);
                                    alertDialogBuilder.setTitle(com.example.commonutils.R.string.app_name);

                                    // set dialog message
                                    alertDialogBuilder.setMessage(ResponseString.getStmsg());
                                    alertDialogBuilder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    // OK closes this screen and then calls logout, so
                                                    // the session ends right after a successful change.
                                                    finish();
                                                    logout(ChangePwd.this);

                                                }
                                            });
                                    alertDialogBuilder.show();
                                }else {
                                    BasePage.toastValidationMessage(ChangePwd.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                }
                            }
                        };

                        String curPwd = oldpwd.getText().toString();
                        String newPwd = newpwd.getText().toString();
                        AsyncTaskCommon task = new AsyncTaskCommon(ChangePwd.this, cb, curPwd, newPwd);
                        // The request is started through onPreExecute with "ChangePassword" as its
                        // operation name. cb is the only route back to this screen.
                        task.onPreExecute("ChangePassword");

                    } else {
                        BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        });

    }

    @Override
    protected void onPause() {

        super.onPause();
        // Dismisses the progress dialog when the screen leaves the foreground, even if a request
        // is still running.
        closeProgressDialog();

    }

    @Override
    public void onBackPressed() {
        // Returns to settingList with CLEAR_TOP and the extra backpage="profile", plays the
        // slide-out animation, then finishes this screen. The back arrow reaches here too.
        Intent i = new Intent(ChangePwd.this, settingList.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "profile");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }


}
