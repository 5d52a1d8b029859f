/*
 * Looks up one transaction by either its number or a customer mobile number, not both. When the
 * reply's status code is "0", it opens TransactionStatusReport and finishes. The "activity_name"
 * extra received here is forwarded to the report screen, which hands it back when the user
 * returns. Back always leads to HomePage.
 */
package com.pelrorix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvalia.AsyncLib.AsynctaskTrnStatus;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.InterfaceLib.TrnStatusCallback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

import java.util.ArrayList;

public class TransactionStatus extends BaseActivity {

    EditText trnno, custmob;
    /**
     * The "activity_name" extra from the launching intent, null if absent; it is passed on
     * unchanged.
     */
    String pageback;
    Button trnstatus_btn;
    Intent pagetype;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionstatus);
        // Installed only once; an ExceptionHandler already in place is kept.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        String filter = getResources().getString(com.example.commonutils.R.string.trnstatus);
        Updatetollfrg(filter);
        pagetype = getIntent();
        pageback = pagetype.getStringExtra("activity_name");
        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        trnno = (EditText) findViewById(R.id.trnno);
        custmob = (EditText) findViewById(R.id.trn_custMob);

        trnstatus_btn = (Button) findViewById(R.id.btn_trnstatus);
        trnstatus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tno = trnno.getText().toString();
                String custMob = custmob.getText().toString();
                // Exactly one field must be filled. A transaction number with an empty mobile
                // passes; both filled or both empty each show their own message and stop.
                if (tno.length() > 0 && custMob.length() > 0) {
                    toastValidationMessage(TransactionStatus.this, getResources().getString(com.example.commonutils.R.string.plsenterone), com.example.commonutils.R.drawable.error);
                    return;
                } else if (tno.length() == 0 && custMob.length() == 0) {
                    toastValidationMessage(TransactionStatus.this, getResources().getString(com.example.commonutils.R.string.plsenteranyone), com.example.commonutils.R.drawable.error);
                    return;
                }
                try {
                    if (isInternetConnected(TransactionStatus.this)) {
                        TrnStatusCallback tcb = new TrnStatusCallback() {
                            @Override
                            public void run(ArrayList<TrnReportStatusGeSe> trnreportArray) {
                                // The status code in ResponseString decides the outcome, not the
                                // list passed to run.
                                if (ResponseString.getStcode().equals("0")) {

                                    // Clears the fields and closes the keyboard before leaving.
                                    // finish then removes this screen, so going back from the
                                    // report recreates it with the forwarded extra.
                                    trnno.setText("");
                                    custmob.setText("");
                                    closeKeyboard(TransactionStatus.this);
                                    Intent trnRpt = new Intent(TransactionStatus.this, TransactionStatusReport.class);
                                    trnRpt.putExtra("activity_name", pageback);
                                    startActivity(trnRpt);
                                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                    finish();
                                } else {
                                    toastValidationMessage(TransactionStatus.this, getResources().getString(com.example.commonutils.R.string.trnnotfound), com.example.commonutils.R.drawable.error);
                                }
                            }
                        };
                        // Reads the fields again; they still hold the text that passed the check
                        // above, so only one of trno and custMob is non-empty.
                        String trno = trnno.getText().toString();
                        custMob = custmob.getText().toString();
                        // TransactionStatusReport lists the rows held in the static
                        // AsynctaskTrnStatus.trnreportArray, so that list is what links the two
                        // screens.
                        AsynctaskTrnStatus LT = new AsynctaskTrnStatus(TransactionStatus.this, tcb, trno, custMob, "TRNNO", "TRNDATE", "CUSTOMERMOBILE", "AMOUNT",
                                "STATUSTEXT", "SERVICENAME", "SERVICEID", "SERVICETYPE", "OPRID");
                        // Driven by calling onPreExecute with "GetTransactionStatus"; tcb receives
                        // the reply.
                        LT.onPreExecute("GetTransactionStatus");
                    } else {
                        toastValidationMessage(TransactionStatus.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                    }
                } catch (Exception e) {
                    // Exceptions while starting the request are printed, logged to Crashlytics and
                    // otherwise dropped.
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent back = new Intent(TransactionStatus.this, HomePage.class);
        // With CLEAR_TOP, if HomePage is already in the task, the activities above it are
        // finished.
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        back.putExtra("backpage", "home");
        startActivity(back);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog whenever the screen leaves the foreground, so it is not left
        // showing.
        closeProgressDialog();
    }


}
