/*
 * Collects a date range and a status filter for an AePS settlement report and sends them as an XML
 * request to the OtherService endpoint. It then turns the JSON found in the reply into
 * AePSSettlementReportGeSe rows. The rows are stored in the static reportArray before
 * AEPSSettlementRpt is started, and that screen reads them from there rather than from the Intent.
 * Each chosen date is kept twice: as field text, which goes into the request, and as static
 * day/month/year ints, which go to validateDate. A progress dialog opened before the request is
 * closed in both network callbacks and in onPause.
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.AePSSettlementReportGeSe;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AEPSSettlementReport extends BaseActivity {

    /**
     * Assigned a new list on each successful response rather than cleared, so the report screen
     * always sees only the latest result. Being static, it outlives this activity and is read
     * directly by AEPSSettlementRpt.
     */
    public static ArrayList<AePSSettlementReportGeSe> reportArray;

    Button trnreport_btn;
    TextView dateFromEdit;
    TextView dateToEdit;

    Spinner spinnerStatus, spinnerOperator;

    Calendar c;

    /**
     * Picker values with months counted from 1, reset to today in onCreate. These ints, not the
     * field text, are what validateDate checks, so they must change together with the text.
     */
    static int frommonth, fromyear, fromday;
    static int tomonth, toyear, today;

    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    /**
     * Maps each status label shown in the spinner to the id sent in the ST tag, for example
     * "Success" to "1" and "All Status" to "-1".
     */
    HashMap<String, String> detailStatus;
    /**
     * stusId, frmdate and todate are captured on each button press, just before the request is
     * built.
     */
    String stusId, currentdate, frmdate, todate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreportinput);


        // Installs the crash handler once per process. The instanceof check stops every new
        // activity from replacing an already installed handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    this));
        }

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.aeps_settlement_report));


        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });


        trnreport_btn = findViewById(R.id.btn_trnreport);

        detailStatus = new HashMap<String, String>();

        dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
        dateToEdit = (TextView) findViewById(R.id.setTrnTodate);

        spinnerStatus = findViewById(R.id.trn_status);
        spinnerOperator = findViewById(R.id.trn_operator);

        // The operator filter does not apply to this report. The lookup by id and spinnerOperator
        // refer to the same view, which stays hidden.
        findViewById(R.id.trn_operator).setVisibility(View.GONE);
        spinnerOperator.setVisibility(View.GONE);


        // The two strings are paired by position after splitting, so a label added to one needs an
        // id at the same index in the other. If the id list were shorter, the loop below would
        // throw IndexOutOfBoundsException.
        String statusValue="All Status,Pending,Success,Reversed,Failed,Hold";
        String statusIdValue="-1,0,1,2,3,4";


        ArrayList<String> statusList = new ArrayList<String>(Arrays.asList(statusValue.split(",")));
        ArrayList<String> statusIdList = new ArrayList<String>(Arrays.asList(statusIdValue.split(",")));

        for (int i=0;i<statusList.size();i++)
        {

            detailStatus.put(statusList.get(i),statusIdList.get(i));

        }

        SpinnerAdapter adapterStatus = new SpinnerAdapter(AEPSSettlementReport.this, com.norvalia.R.layout.listview_raw, R.id.desc, statusList);
        spinnerStatus.setAdapter(adapterStatus);

        // Calendar months are zero-based, hence the +1: in March, MONTH is 2 and frommonth becomes
        // 3. Both ends start on the same day, so a request made without using the pickers covers
        // only today.
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        currentdate = fromday + "/" + frommonth + "/" + fromyear;

        // The initial text comes from DateUtils.getCurrentDate, while the ints above come
        // separately from Calendar; both stand for today until a picker changes them.
        dateFromEdit.setText(DateUtils.getCurrentDate());
        dateToEdit.setText(DateUtils.getCurrentDate());

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener's month is shifted by one, matching the Calendar handling above.
                // Picking the fifth of January stores fromday 5 and frommonth 1 and shows "5/1/"
                // plus the year and a trailing space.
                DateUtils.showPastDatePicker(AEPSSettlementReport.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {
                        fromday = day;
                        frommonth = month + 1;
                        fromyear = year;

                        dateFromEdit.setText(new StringBuilder().append(fromday)
                                .append("/").append(frommonth).append("/").append(fromyear)
                                .append(" "));
                    }
                });
            }
        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the from-date picker but writes the to-date ints and text. If only one
                // of them were updated, validateDate would check a different range than the one
                // sent.
                DateUtils.showPastDatePicker(AEPSSettlementReport.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {
                        today = day;
                        tomonth = month + 1;
                        toyear = year;
                        dateToEdit.setText(new StringBuilder().append(today)
                                .append("/").append(tomonth).append("/")
                                .append(toyear).append(" "));
                    }
                });
            }
        });

        trnreport_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Both fields are filled in onCreate, so these checks stop the request only when a
                // field's text is empty.
                if(dateFromEdit.getText().toString().length() == 0)
                {
                    toastValidationMessage(AEPSSettlementReport.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error );
                    dateFromEdit.requestFocus();
                    return;
                }

                if(dateToEdit.getText().toString().length() == 0)
                {
                    toastValidationMessage(AEPSSettlementReport.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error );
                    dateToEdit.requestFocus();
                    return;
                }

                // getSelectedItemPosition returns -1 when nothing is selected. With a non-empty
                // adapter, the spinner selects the first item, "All Status", by default.
                if(spinnerStatus.getSelectedItemPosition()<0)
                {
                    toastValidationMessage(AEPSSettlementReport.this, getResources().getString(com.example.commonutils.R.string.plsselectstatusoption), com.example.commonutils.R.drawable.error );
                    spinnerStatus.requestFocus();
                    return;
                }

                String strStatus=spinnerStatus.getSelectedItem().toString();
                // Every spinner label comes from statusList, so the lookup finds its paired id;
                // for example "Failed" gives "3".
                stusId = detailStatus.get(strStatus);
                frmdate = dateFromEdit.getText().toString();
                todate = dateToEdit.getText().toString();
                // The request is built only when validateDate accepts the int fields in the
                // "validatebothFromToDate" mode. When it rejects them, nothing further happens in
                // this handler.
                if(validateDate(AEPSSettlementReport.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate"))
                {
                    try {
                        if (isInternetConnected(AEPSSettlementReport.this))
                        {

                            // The dialog is closed in onResponse or onError, and again in
                            // onPause.
                            showProgressDialog(AEPSSettlementReport.this);

                            // The request carries REQTYPE ASRR, the mobile number and SMS password
                            // held by ResponseString, both date texts exactly as shown in the
                            // fields, and the trimmed status id.
                            String reqData = "<MRREQ><REQTYPE>ASRR</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>" +
                                    "<FDT>" + frmdate + "</FDT><TDT>" + todate + "</TDT><ST>" + stusId.trim() + "</ST></MRREQ>";

                            // The XML and the operation name go to soapRequestdata. Its result is
                            // posted as the raw byte body with the SOAP 1.2 content type,
                            // application/soap+xml.
                            String data = soapRequestdata(reqData, "AEPSSettlementReport");
                            AndroidNetworking
                                    .post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(data.getBytes())
                                    .setTag("AEPSSettlementReport")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new StringRequestListener() {
                                        @Override
                                        public void onResponse(String response)
                                        {
                                            closeProgressDialog();
                                            // An empty reply leaves the screen unchanged with no
                                            // message, because the dialog has already been closed.
                                            if (!response.isEmpty())
                                            {

                                                try {

                                                    // The JSON is cut from the first "{" to just past
                                                    // the last "}", dropping any wrapper text around it.
                                                    // With no brace in the reply, start is -1 and end is
                                                    // 0, so substring throws and control lands in the
                                                    // catch below.
                                                    int start = response.indexOf("{");
                                                    int end = response.lastIndexOf("}") + 1;
                                                    response = response.substring(start, end);

                                                    JSONObject jsonObj = new JSONObject(response);
                                                    jsonObj = jsonObj.getJSONObject("MRRESP");

                                                    // STCODE 0 means STMSG holds report rows. Any other
                                                    // code means STMSG is read as a message string for
                                                    // the user.
                                                    int statuscode = jsonObj.getInt("STCODE");

                                                    String msg;
                                                    closeProgressDialog();

                                                    Log.d("",jsonObj.toString());

                                                     if (statuscode==0)
                                                     {

                                                         // A fresh list is assigned before parsing. If a row
                                                         // fails midway, the static list keeps the rows read
                                                         // so far, but the report screen is not started.
                                                         reportArray = new ArrayList<AePSSettlementReportGeSe>();
                                                         // STMSG holds either a list of rows or a single row
                                                         Object json = jsonObj.get("STMSG");
                                                         // If STMSG is neither an array nor an object, both
                                                         // branches are skipped. The list stays empty and the
                                                         // report screen still opens with no rows.
                                                         if (json instanceof JSONArray)
                                                         {
                                                             JSONArray jArray = jsonObj.getJSONArray("STMSG");

                                                             for (int i=0; i < jArray.length(); i++)
                                                             {
                                                                 JSONObject jsonProductObject = jArray.getJSONObject(i);
                                                                 AePSSettlementReportGeSe dmtGeSe = new AePSSettlementReportGeSe();

                                                                 // Each field is read with getString, which throws
                                                                 // when a key is missing. A row lacking any of these
                                                                 // sixteen keys therefore aborts the whole parse and
                                                                 // ends in the generic error toast.
                                                                 dmtGeSe.setTrnId(jsonProductObject.getString("TID"));
                                                                 dmtGeSe.setTrnDate(jsonProductObject.getString("TD"));
                                                                 dmtGeSe.setTrnType(jsonProductObject.getString("TT"));
                                                                 dmtGeSe.setBankname(jsonProductObject.getString("BN"));
                                                                 dmtGeSe.setAccountNo(jsonProductObject.getString("ACNO"));
                                                                 dmtGeSe.setRemarks(jsonProductObject.getString("REM"));
                                                                 dmtGeSe.setActionDate(jsonProductObject.getString("ACD"));
                                                                 dmtGeSe.setActionRem(jsonProductObject.getString("ACR"));
                                                                 dmtGeSe.setDiscPer(jsonProductObject.getString("DPER"));
                                                                 dmtGeSe.setDiscRs(jsonProductObject.getString("DRS"));
                                                                 dmtGeSe.setTrnsAmount(jsonProductObject.getString("TAMT"));
                                                                 dmtGeSe.setStatusText(jsonProductObject.getString("STT"));
                                                                 dmtGeSe.setStatusCode(jsonProductObject.getString("STC"));
                                                                 dmtGeSe.setmode(jsonProductObject.getString("MODE"));
                                                                 dmtGeSe.setcharge(jsonProductObject.getString("CHARGE"));
                                                                 dmtGeSe.setutr(jsonProductObject.getString("UTR"));

                                                                 reportArray.add(dmtGeSe);
                                                             }

                                                         }
                                                         else if (json instanceof JSONObject)
                                                         {
                                                             // The single-object form is mapped with the same
                                                             // sixteen keys as each array element, so a key
                                                             // change has to be made in both places.
                                                             JSONObject jsonProductObject = jsonObj.getJSONObject("STMSG");

                                                             AePSSettlementReportGeSe dmtGeSe = new AePSSettlementReportGeSe();

                                                             dmtGeSe.setTrnId(jsonProductObject.getString("TID"));
                                                             dmtGeSe.setTrnDate(jsonProductObject.getString("TD"));
                                                             dmtGeSe.setTrnType(jsonProductObject.getString("TT"));
                                                             dmtGeSe.setBankname(jsonProductObject.getString("BN"));
                                                             dmtGeSe.setAccountNo(jsonProductObject.getString("ACNO"));
                                                             dmtGeSe.setRemarks(jsonProductObject.getString("REM"));
                                                             dmtGeSe.setActionDate(jsonProductObject.getString("ACD"));
                                                             dmtGeSe.setActionRem(jsonProductObject.getString("ACR"));
                                                             dmtGeSe.setDiscPer(jsonProductObject.getString("DPER"));
                                                             dmtGeSe.setDiscRs(jsonProductObject.getString("DRS"));
                                                             dmtGeSe.setTrnsAmount(jsonProductObject.getString("TAMT"));
                                                             dmtGeSe.setStatusText(jsonProductObject.getString("STT"));
                                                             dmtGeSe.setStatusCode(jsonProductObject.getString("STC"));
                                                             dmtGeSe.setmode(jsonProductObject.getString("MODE"));
                                                             dmtGeSe.setcharge(jsonProductObject.getString("CHARGE"));
                                                             dmtGeSe.setutr(jsonProductObject.getString("UTR"));

                                                             reportArray.add(dmtGeSe);
                                                         }

                                                        // AEPSSettlementRpt reads reportArray directly in
                                                        // its onCreate, so the list must be assigned before
                                                        // this call.
                                                        Intent intrpt = new Intent(AEPSSettlementReport.this,AEPSSettlementRpt.class);
                                                        startActivity(intrpt);
                                                        overridePendingTransition(com.example.commonutils.R.anim.pull_in_right,com.example.commonutils.R.anim.push_out_left);
                                                     }
                                                     else
                                                     {
                                                         // On a non-zero status code, the server's STMSG text
                                                         // is shown as the toast message.
                                                         msg = jsonObj.getString("STMSG");
                                                         toastValidationMessage(AEPSSettlementReport.this,msg, com.example.commonutils.R.drawable.error);
                                                     }


                                                } catch (Exception e) {

                                                    // Any failure while parsing, such as a missing key
                                                    // or a reply without braces, ends here with the
                                                    // generic error toast.
                                                    e.printStackTrace();
                                                    toastValidationMessage(AEPSSettlementReport.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(ANError error) {

                                            closeProgressDialog();
                                            // In AndroidNetworking, a non-zero error code means
                                            // the server answered with an HTTP error, so the code
                                            // and body are logged. A zero code means no response
                                            // arrived, so only the detail is logged.
                                            if (error.getErrorCode() != 0)
                                            {
                                                Log.d("Marlow", "onError errorCode : " + error.getErrorCode());
                                                Log.d("Marlow", "onError errorBody : " + error.getErrorBody());
                                                Log.d("Marlow", "onError errorDetail : " + error.getErrorDetail());
                                            }
                                            else
                                            {
                                                Log.d("Marlow", "onError errorDetail : " + error.getErrorDetail());

                                            }
                                            toastValidationMessage(AEPSSettlementReport.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                        }
                                    });
                        }
                        else
                        {
                            // When offline, no dialog is opened and no request is sent.
                            toastValidationMessage(AEPSSettlementReport.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error );
                        }
                    }
                    catch (Exception e)
                    {
                        // Catches only exceptions thrown while building or queueing the request.
                        // Failures inside the callbacks are handled by their own catch and
                        // onError.
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();

            // Members whose Constants.membertype is at or above Constants.rtlevel get menu_rt; all
            // others get menu_signout.
            if (Constants.membertype >= Constants.rtlevel) {
                inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
            } else {
                inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
            }
        } catch (NumberFormatException ex) {
            Crashlytics.logException(ex);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // Only the sign-out and recharge-status ids are handled. Any other item is still reported
        // as consumed by returning true, but does nothing.
        if (id == com.example.commonutils.R.id.action_signout) {
            logout(AEPSSettlementReport.this);
        }

        else if (id == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(AEPSSettlementReport.this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this activity; it starts HomePage with FLAG_ACTIVITY_CLEAR_TOP and
        // the backpage extra set to "support".
        Intent nxt = new Intent(AEPSSettlementReport.this, HomePage.class);
        nxt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        nxt.putExtra("backpage", "support");
        startActivity(nxt);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,com.example.commonutils.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the dialog if the user leaves while a request is pending. The callback can still
        // run afterwards and start the report screen.
        closeProgressDialog();
    }
}
