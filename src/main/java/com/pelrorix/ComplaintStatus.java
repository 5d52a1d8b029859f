/*
 * Lets the user look up complaint status by complaint ID or by a picked date, or with neither when
 * the "not remembered" box is ticked. onCreate binds the views and sets today's date into the
 * static date fields. The date picker writes the chosen date into statusdate. The submit handler
 * validates the inputs and, when online, hands the ID and date text to AsyncTaskComplaintStatus
 * together with a callback. That callback checks the status code held in ResponseString and opens
 * ComplaintStatusReport, which lists the static AsyncTaskComplaintStatus.mlistArray.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncTaskComplaintStatus;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ComplaintStatusGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.CStatusCallback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

import java.util.ArrayList;
import java.util.Calendar;

public class ComplaintStatus extends BaseActivity{
    /**
     * The date parts are static, so they are shared by every instance of this screen within the
     * process; the from* values are reset to today's date in each onCreate and then overwritten by
     * the picker.
     */
    static int day, fromday, frommonth, fromyear, month, selectDay, selectMonth, selectYear, today, tomonth, toyear, year;
    Button submitButton, btnClear;
    CheckBox not_remeber;
    Calendar c;
    EditText cid;
    TextView statusdate;
    private DatePickerDialog toDatePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaint_status);

        // The default handler is replaced only when it is not already an ExceptionHandler, so
        // reopening the screen does not install a fresh one on each visit.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_complaint_status));

        ImageView Img_Back = (ImageView)findViewById(com.norvalia.R.id.back);
        Img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without navigating when SafeClickListener.checkValidation() reports
                // false.
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        submitButton = (Button) findViewById(R.id.btn_cstatus);
        btnClear = (Button) findViewById(R.id.ntm_clear_data);
        cid = (EditText) findViewById(R.id.complaint_id);
        statusdate = (TextView)findViewById(R.id.setstatusdate);
        not_remeber = (CheckBox) findViewById(R.id.chknotRem);
        // Starting unticked puts submit on its ID-or-date branch until the user ticks the box.
        not_remeber.setChecked(false);

        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to hold a 1 to 12 month; for example, a
        // Calendar.MONTH of 0 is stored as 1.
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        btnClear.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Clearing leaves statusdate empty so the submit check
                                            // sees no date; the checkbox is left as it is.
                                            cid.getText().clear();
                                            statusdate.setText("");
                                            statusdate.setHint("Select Date");
                                        }
                                    }
        );

        statusdate.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {

                                             // The listener converts the picker's zero-based month
                                             // the same way as onCreate and writes day/month/year
                                             // with a trailing space; a pick of day 5 and month
                                             // index 2 shows "5/3/<year> ". Because of that space,
                                             // the text is non-empty once a date is picked, which
                                             // is what the submit checks test.
                                             DateUtils.showPastDatePicker(ComplaintStatus.this,
                                                     new DateUtils.OnDatePickListener() {
                                                 @Override
                                                 public void onDatePick(int year, int month, int day) {
                                                     fromday = day;
                                                     frommonth = month + 1;
                                                     fromyear = year;
                                                     statusdate.setText(new StringBuilder().append(fromday).append("/").append(frommonth).append("/").append(fromyear).append(" "));
                                                 }
                                             });
                                         }
                                     }
        );

        submitButton.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                // Both values are read as raw text; the date string
                                                // keeps the picker's trailing space and is passed to
                                                // the task in that form.
                                                String complaintid = cid.getText().toString();
                                                String cstatusdate = statusdate.getText().toString();

                                                // Exactly one of ID or date is required, unless the "not remembered" box is ticked
                                                if (!not_remeber.isChecked()) {
                                                    if (complaintid.isEmpty() && cstatusdate.isEmpty()) {
                                                        BasePage.toastValidationMessage(ComplaintStatus.this,
                                                                "Please fill any one from Complaint ID  OR Complaint Date ",
                                                                com.example.commonutils.R.drawable.error);

                                                        cid.requestFocus();
                                                        return;
                                                    } else {
                                                        if(!complaintid.isEmpty() && !cstatusdate.isEmpty()){
                                                            BasePage.toastValidationMessage(ComplaintStatus.this,
                                                                    "Please fill only one from Complaint ID  OR Complaint Date ",
                                                                    com.example.commonutils.R.drawable.error);

                                                            cid.requestFocus();
                                                            return;
                                                        }
                                                    }
                                                } else
                                                    if (!complaintid.isEmpty() || !cstatusdate.isEmpty()) {
                                                        BasePage.toastValidationMessage(ComplaintStatus.this,
                                                                "Please Remove the value of Complaint ID AND Complaint Date",
                                                                com.example.commonutils.R.drawable.error);

                                                        cid.requestFocus();
                                                        return;
                                                    }

                                                // validateDate is called only when a date is
                                                // present, with the static select*, month, year and
                                                // day fields and the "validatebothFromToDate" mode
                                                // string.
                                                if (!cstatusdate.isEmpty()) {
                                                    validateDate(ComplaintStatus.this, selectMonth, selectYear, selectDay, month, year, day, "validatebothFromToDate");
                                                }

                                                try {
                                                    // Without a connection, only a toast is shown and no
                                                    // task is created.
                                                    if (BasePage.isInternetConnected(ComplaintStatus.this)) {


                                                        CStatusCallback getServiceMaster = new CStatusCallback() {
                                                            @Override
                                                            public void run(ArrayList<ComplaintStatusGeSe> compaintlist) {
                                                                {
                                                                    // The outcome is read from ResponseString's shared
                                                                    // status code rather than from the list passed in;
                                                                    // "0" opens the report and finishes this screen, and
                                                                    // any other code shows the status message and keeps
                                                                    // the form filled.
                                                                    if (ResponseString.getStcode().equals("0")) {
                                                                        Intent i = new Intent(ComplaintStatus.this, ComplaintStatusReport.class);
                                                                        startActivity(i);
                                                                        overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                                                        finish();
                                                                    } else {

                                                                        BasePage.toastValidationMessage(ComplaintStatus.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                                                    }
                                                                }
                                                            }
                                                        };

                                                        // The trailing strings name five columns handed to
                                                        // the task alongside the ID, the date text and the
                                                        // callback; the request is started through
                                                        // onPreExecute with the service method name.
                                                        AsyncTaskComplaintStatus cs = new AsyncTaskComplaintStatus(ComplaintStatus.this,
                                                                complaintid,
                                                                cstatusdate,
                                                                getServiceMaster, "COMPLAINTID", "COMPLAINTDATE",
                                                                "COMPLAINTTYPE", "DESCRIPTION", "STATUS");
                                                        cs.onPreExecute("GetComplaintStatus");
                                                    } else {
                                                        BasePage.toastValidationMessage(ComplaintStatus.this,
                                                                getResources().getString(com.example.commonutils.R.string.checkinternet),
                                                                com.example.commonutils.R.drawable.error);
                                                    }
                                                } catch (Exception ex) {
                                                    // Any exception while building or starting the
                                                    // request is printed and logged to Crashlytics, and
                                                    // the user sees no message.
                                                    ex.printStackTrace();
                                                    Crashlytics.logException(ex);

                                                }
                                            }
                                        }
        );
    }

    @Override
    public void onBackPressed() {

        // CLEAR_TOP brings back an existing HomePage in the task and closes the screens above it;
        // "support" is passed as backpage, and finish() removes this screen as well.
        Intent homepage = new Intent(ComplaintStatus.this, HomePage.class);
        homepage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homepage.putExtra("backpage", "support");
        startActivity(homepage);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

}
