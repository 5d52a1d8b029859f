/*
 * Lets the user pick a from date, a to date, a status and an optional id, then posts them as a
 * SOAP request and passes the parsed transaction rows on to ScanPayReport. onCreate wires the
 * views: the status spinner shows names from one string array, and detailStatus maps each name to
 * the id at the same index in a second array. Both date fields start at today, and each picker
 * writes its choice into static year, month and day fields and into the matching TextView. The
 * report button calls getReports with the text currently shown. On a zero STCODE the reply fills
 * the static scanArray, and ScanPayReport opens only if at least one row was added.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in instance fields except the picked dates and scanArray, which are static
 * and so are shared across instances of this activity.
 */
public class ScanQRPayReportInput extends BaseActivity {


    /**
     * A new dialog is built on every tap of a date field, so these only hold the last dialog
     * shown.
     */
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    /**
     * Today's date as day/month/year with no zero padding; both date fields start with it.
     */
    String currentdate;

    /**
     * These views are looked up in onCreate and belong to this instance of the screen.
     */
    TextView dateFromEdit;
    TextView dateToEdit;

    /**
     * Months here are 1-based, while Calendar and DatePickerDialog use 0-based months, hence the
     * +1 when reading and the -1 when opening a picker. Being static, these values outlive the
     * activity, but onCreate resets them to today each time.
     */
    static int fromyear;
    static int frommonth;
    static int fromday;
    static int toyear;
    static int tomonth;
    static int today;
    /**
     * Its text is sent as the TRNID element; an empty field sends an empty element.
     */
    EditText et_upiId;


    /**
     * Read once in onCreate to seed both dates.
     */
    Calendar c;
    Spinner spinnerStatus;
    /**
     * Label-to-id map for the spinner; if two labels were equal, the later id would win because
     * put overwrites.
     */
    HashMap<String, String> detailStatus;
    /**
     * Holds -1 until the first report request, then the id looked up for the selected label.
     */
    String stusId = "-1";
    /**
     * Taken from the date fields when the button is clicked; after a pick they end with a trailing
     * space.
     */
    String frmdate;
    String todate;

    Button trnreport_btn;
    /**
     * Public and static, so it holds the rows of the last successful report across screens;
     * getReports clears it before adding new rows.
     */
    public static ArrayList<ScanQRpayReportGeSe> scanArray = new ArrayList<>();
    String opertorID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanpayqrbarcode_report_layout);


        // The instanceof check installs the crash handler only if one of that type is not already
        // the default, so later onCreate calls do not replace it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.scanpayreport));
        ImageView bk = findViewById(com.norvalia.R.id.back);
        bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored when checkValidation returns false.
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });
        trnreport_btn = findViewById(R.id.btn_trnreport);
        detailStatus = new HashMap<>();
        dateFromEdit = findViewById(R.id.setTrnFromdate);
        dateToEdit = findViewById(R.id.setTrnTodate);
        spinnerStatus = findViewById(R.id.trn_status);
        et_upiId = findViewById(R.id.et_upiId);

        // The two arrays are paired by index; if StatusoptID were shorter than StatusoptName, the
        // loop would throw ArrayIndexOutOfBoundsException.
        String[] StatusoptName = getResources().getStringArray(com.example.commonutils.R.array.scanstatusOption);
        String[] StatusoptID = getResources().getStringArray(com.example.commonutils.R.array.scanstatusID);
        // The spinner lists names in array order, so position 0 is the first name.
        ArrayList<String> StatusListArray = new ArrayList<>(Arrays.asList(StatusoptName));
        for (int i = 0; i < StatusoptName.length; i++) {
            detailStatus.put(StatusoptName[i], StatusoptID[i]);
        }


        //  Creating adapter for spinner
        SpinnerAdapter StatusListAdapter = new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, R.id.desc, StatusListArray);

        //  Attaching data adapter to spinner
        spinnerStatus.setAdapter(StatusListAdapter);

        operatorOption = new ArrayList<>();
        operatorOption = getAllOPeratorList(this);

        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so the first month is read as 0 and stored as 1.
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);


        // The to date starts equal to the from date, giving a one-day range by default.
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // No zero padding: day 5 of month 3 shows as "5/3/" followed by the year.
        currentdate = fromday + "/" + frommonth + "/" + fromyear;
        dateFromEdit.setText(currentdate);
        dateToEdit.setText(currentdate);

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens on the last from date; frommonth - 1 converts back to the 0-based month
                // DatePickerDialog expects.
                fromDatePickerDialog = new DatePickerDialog(ScanQRPayReportInput.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // The picked month arrives 0-based and is stored 1-based. The new text
                        // gets a trailing space that the initial text lacks, and it is sent as is
                        // in FDT.
                        fromday = dayOfMonth;
                        frommonth = (monthOfYear + 1);
                        fromyear = year;
                        dateFromEdit.setText(new StringBuilder().append(fromday).append("/")
                                .append(frommonth).append("/").append(fromyear).append(" "));


                    }
                }, fromyear, frommonth - 1, fromday);

                fromDatePickerDialog.show();
            }
        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the from picker, but for the to date.
                toDatePickerDialog = new DatePickerDialog(ScanQRPayReportInput.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // Updates the to date only; nothing checks that it is not before the from
                        // date.
                        today = dayOfMonth;
                        tomonth = (monthOfYear + 1);
                        toyear = year;
                        dateToEdit.setText(new StringBuilder().append(today).append("/")
                                .append(tomonth).append("/").append(toyear).append(" "));

                    }
                }, toyear, tomonth - 1, today);

                toDatePickerDialog.show();
            }
        });

        trnreport_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItemPosition returns -1 when nothing is selected, for example with an
                // empty adapter.
                if (spinnerStatus.getSelectedItemPosition() < 0) {

                    BasePage.toastValidationMessage(ScanQRPayReportInput.this, getResources().getString(com.example.commonutils.R.string.plsselectstatusoption),
                            com.example.commonutils.R.drawable.error);
                    spinnerStatus.requestFocus();
                    return;
                }

                // The selected item's text must match a key in detailStatus; otherwise get returns
                // null and ST is sent as the text "null".
                String statusname = spinnerStatus.getSelectedItem().toString();
                stusId = detailStatus.get(statusname);
                // Dates are sent exactly as displayed, in day/month/year form.
                frmdate = dateFromEdit.getText().toString();
                todate = dateToEdit.getText().toString();
                String upiId = et_upiId.getText().toString();
                getReports(frmdate, todate, stusId, upiId);

            }
        });
    }

    /**
     * Sends the report query only when BasePage.isInternetConnected reports a connection;
     * otherwise it shows the check-internet message. The body carries the stored mobile number and
     * SMS password with the chosen filters, is wrapped by soapRequestdata for the
     * PEAPO_UPITranReport action, and is posted to OtherService.asmx under
     * CommonSettingGeSe.getURL(). Results are handled in the async callbacks, and an exception
     * while building the request is only printed.
     */
    private void getReports(final String frmdate, final String todate, final String stusId, final String upiId) {
        try {
            if (BasePage.isInternetConnected(this)) {

                // The filter values are placed between the tags as given, and ACNO is always sent
                // empty.
                String xmldata = "<MRREQ>" +
                        "<REQTYPE>PEAPOUTR</REQTYPE>" +
                        "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO>" +
                        "<SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>" +
                        "<FDT>" + frmdate + "</FDT>" +
                        "<TDT>" + todate + "</TDT>" +
                        "<ST>" + stusId + "</ST>" +
                        "<TRNID>" + upiId + "</TRNID>" +
                        "<ACNO></ACNO>" +
                        "</MRREQ>";

                // The action name also serves as the request tag, which AndroidNetworking can use
                // to cancel requests by tag.
                String soapaction = "PEAPO_UPITranReport";
                BasePage basePage = new BasePage();
                xmldata = basePage.soapRequestdata(xmldata, soapaction);
                // The progress dialog is shown before the post and closed at the start of each
                // callback and in onPause.
                BasePage.showProgressDialog(this);
                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(xmldata.getBytes()).setTag(soapaction)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {

                            @Override
                            public void onResponse(String response) {
                                closeProgressDialog();
                                // An empty body is ignored without any message.
                                if (!response.isEmpty()) {

                                    try {
                                        // The JSON sits inside the SOAP envelope, so the text from
                                        // the first "{" to the last "}" is cut out. If a brace is
                                        // missing, the substring or JSON parse throws and control
                                        // reaches the catch below.
                                        response = response.substring(
                                                response.indexOf("{"), response.lastIndexOf("}") + 1);

                                        // Everything below expects an MRRESP object with an int
                                        // STCODE; either one missing throws into the catch.
                                        JSONObject mainObj = (new JSONObject(response))
                                                .getJSONObject("MRRESP");

                                        int nsStatusCode = mainObj.getInt("STCODE");
                                        closeProgressDialog();
                                        Log.d("ReportLog", mainObj.toString());
                                        // A nonzero STCODE means STMSG is a message string to show
                                        // the user.
                                        if (nsStatusCode != 0) {

                                            closeProgressDialog();
                                            BasePage.toastValidationMessage(ScanQRPayReportInput.this, mainObj.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                        } else {

                                            // On success STMSG is either an array of rows or a
                                            // single object for one row, and both shapes are
                                            // parsed the same way. Any other type, such as a
                                            // string, leaves scanArray empty.
                                            Object checkstmsg = mainObj.get("STMSG");
                                            // Cleared first so rows from an earlier report never
                                            // mix in; if parsing fails partway, the rows added
                                            // before the failure remain.
                                            scanArray.clear();


                                            if (checkstmsg instanceof JSONArray) {
                                                JSONArray jsonTranreport;
                                                JSONObject jsontranObject;
                                                jsonTranreport = mainObj.getJSONArray("STMSG");
                                                for (int i2 = 0; i2 < jsonTranreport.length(); i2++) {
                                                    // Every key read below is required: getString and
                                                    // getLong throw JSONException when a key is missing,
                                                    // which abandons the whole report through the catch.
                                                    jsontranObject = jsonTranreport.getJSONObject(i2);
                                                    ScanQRpayReportGeSe bankReportDataGeset = new ScanQRpayReportGeSe();
                                                    bankReportDataGeset.setTransactionID(jsontranObject.getString("TID"));
                                                    bankReportDataGeset.setTransactionDate(jsontranObject.getString("TD"));
                                                    bankReportDataGeset.setCustomerName(jsontranObject.getString("CN"));
                                                    bankReportDataGeset.setCustomerMobileNo(jsontranObject.getString("CM"));
                                                    bankReportDataGeset.setRecipientName(jsontranObject.getString("RN"));
                                                    bankReportDataGeset.setRecipientMobileNo(jsontranObject.getString("RM"));
                                                    bankReportDataGeset.setBankName(jsontranObject.getString("BN"));
                                                    bankReportDataGeset.setAccountNo(jsontranObject.getString("AC"));
                                                    bankReportDataGeset.setAmount(jsontranObject.getString("AMT"));
                                                    bankReportDataGeset.setBankRefNo(jsontranObject.getString("UTR"));
                                                    bankReportDataGeset.setTransactionFee(jsontranObject.getString("FEE"));
                                                    bankReportDataGeset.setChannel(jsontranObject.getString("CH"));
                                                    bankReportDataGeset.setStatusMsg(jsontranObject.getString("ST"));
                                                    bankReportDataGeset.setStatus(jsontranObject.getString("STC"));
                                                    bankReportDataGeset.setRemarks(jsontranObject.getString("REM"));
                                                    // RNO is the only field read as a long; the rest are
                                                    // kept as strings.
                                                    bankReportDataGeset.setRecipientNo(jsontranObject.getLong("RNO"));

                                                    scanArray.add(bankReportDataGeset);
                                                }
                                            } else if (checkstmsg instanceof JSONObject) {

                                                // Same key-to-field mapping as the array loop, for a
                                                // single row.
                                                JSONObject jsontranObject = mainObj.getJSONObject("STMSG");
                                                ScanQRpayReportGeSe bankReportDataGeset = new ScanQRpayReportGeSe();
                                                bankReportDataGeset.setTransactionID(jsontranObject.getString("TID"));
                                                bankReportDataGeset.setTransactionDate(jsontranObject.getString("TD"));
                                                bankReportDataGeset.setCustomerName(jsontranObject.getString("CN"));
                                                bankReportDataGeset.setCustomerMobileNo(jsontranObject.getString("CM"));
                                                bankReportDataGeset.setRecipientName(jsontranObject.getString("RN"));
                                                bankReportDataGeset.setRecipientMobileNo(jsontranObject.getString("RM"));
                                                bankReportDataGeset.setBankName(jsontranObject.getString("BN"));
                                                bankReportDataGeset.setAccountNo(jsontranObject.getString("AC"));
                                                bankReportDataGeset.setAmount(jsontranObject.getString("AMT"));
                                                bankReportDataGeset.setBankRefNo(jsontranObject.getString("UTR"));
                                                bankReportDataGeset.setTransactionFee(jsontranObject.getString("FEE"));
                                                bankReportDataGeset.setChannel(jsontranObject.getString("CH"));
                                                bankReportDataGeset.setStatusMsg(jsontranObject.getString("ST"));
                                                bankReportDataGeset.setStatus(jsontranObject.getString("STC"));
                                                bankReportDataGeset.setRemarks(jsontranObject.getString("REM"));
                                                bankReportDataGeset.setRecipientNo(jsontranObject.getLong("RNO"));

                                                scanArray.add(bankReportDataGeset);
                                            }


                                            // ScanPayReport opens only when at least one row was
                                            // parsed; a success with no rows shows nothing.
                                            if (scanArray.size() > 0) {
                                                Intent intent = new Intent(ScanQRPayReportInput.this, ScanPayReport.class);
                                                startActivity(intent);
                                            }


                                        }
                                    } catch (Exception e) {
                                        closeProgressDialog();
                                        e.printStackTrace();
                                        // Parsing failures show the generic common_error message,
                                        // not the server's text.
                                        BasePage.toastValidationMessage(ScanQRPayReportInput.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                closeProgressDialog();
                                // A nonzero code means the server answered with an error status.
                                // Zero means no response arrived. Either way the details are
                                // logged and the user is shown an error message.
                                if (error.getErrorCode() != 0) {
                                    closeProgressDialog();
                                    // received error from server
                                    Log.d("ReportLog", "onError errorCode : " + error.getErrorCode());
                                    Log.d("ReportLog", "onError errorBody : " + error.getErrorBody());
                                    Log.d("ReportLog", "onError errorDetail : " + error.getErrorDetail());
                                } else {
                                    Log.d("ReportLog", "onError errorDetail : " + error.getErrorDetail());
                                }
                                // Both branches end with the same common_error message.
                                BasePage.toastValidationMessage(ScanQRPayReportInput.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                            }
                        });
            } else {
                // Nothing is sent while offline.
                BasePage.toastValidationMessage(ScanQRPayReportInput.this, getResources().getString(com.example.commonutils.R.string.checkinternet),
                        com.example.commonutils.R.drawable.error);
            }

        } catch (Exception ex) {

            // Only exceptions raised before the request is queued reach here, and they are only
            // printed.
            ex.printStackTrace();
        }

    }

    /**
     * Members whose Constants.membertype is at or above Constants.rtlevel get menu_rt; others get
     * menu_signout. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            if (Constants.membertype >= Constants.rtlevel) {
                inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
            } else {
                inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
            }


        } catch (NumberFormatException e) {

        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only sign-out and recharge status are handled, and true is returned for every item,
        // whether handled or not.
        int itemId = item.getItemId();
        if (itemId == com.example.commonutils.R.id.action_signout) {
            logout(this);
        } else if (itemId == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(this);
        }
        return true;
    }

    /**
     * Does not call super, so instead of just finishing, it starts HomePage with
     * FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an existing HomePage in the task.
     * It passes backpage=report, and the toolbar back icon goes through here too.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "report");
        startActivity(i);
        // Slide animation for the return to HomePage.
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);


    }

    @Override
    protected void onPause() {
        // Closes the progress dialog when the screen loses focus, for example when ScanPayReport
        // starts on top.
        super.onPause();
        closeProgressDialog();
    }

}
