/*
 * Takes a date range and a status filter, sends them to the server as a report request, and turns
 * the reply into settlement records for the next screen. onCreate sets up the back arrow, the
 * status spinner and two date pickers. The submit button checks the input, builds an XML request,
 * wraps it with soapRequestdata and posts it to OtherService.asmx. The response listener cuts the
 * JSON out of the reply and fills the static pgSettlementArray. Only after that does it start
 * PGSettlementRpt, which reads the same static list, so the list must be assigned before that
 * activity opens.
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
import com.norvalia.BeansLib.AePSSettlementReportGeSe;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PGSettlementReport extends BaseActivity {
    /**
     * The date parts are static so the picker listeners and the submit handler share one copy.
     * Months are kept 1-based (1–12), while Calendar and DatePickerDialog use 0-based months, so
     * every hand-off adds or subtracts one.
     */
    TextView dateFromEdit;
    TextView dateToEdit;
    static int today;
    static int tomonth;
    static int toyear;
    static int fromday;
    static int frommonth;
    static int fromyear;
    /**
     * Replaced with a new list on each reply whose STCODE is 0, and read directly by
     * PGSettlementRpt. It stays null until the first such reply. A reply whose STMSG is neither an
     * array nor an object leaves it empty.
     */
    public static ArrayList<AePSSettlementReportGeSe> pgSettlementArray;
    /**
     * frmdate and todate hold the field text exactly as shown, including a trailing space, and the
     * request trims them. stusId is the status id looked up at submit.
     */
    String frmdate, todate, currentdate, stusId;
    Button trnreport_btn;
    Spinner spinnerStatus, spinnerOperator;
    /**
     * Maps each spinner label to the status id sent in the ST tag, e.g. "Pending" to "0" and "All
     * Status" to "-1". It is filled once in onCreate from two parallel arrays.
     */
    HashMap<String, String> detailStatus;
    /**
     * Read once in onCreate to seed both ends of the range with today's date.
     */
    Calendar c;
    /**
     * A new dialog is built on every tap, so these fields only keep the most recent one.
     */
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    EditText  txtmobileno, txtaadhtno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreportinput);
        // Installs ExceptionHandler as the default handler only when the current default is not
        // already one. Reopening a screen therefore keeps the existing handler instead of
        // replacing it.
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(oldHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(PGSettlementReport.this));
        }
        String tollFranchise = getResources().getString(com.example.commonutils.R.string.pgsettelmentrpt);
        Updatetollfrg(tollFranchise);
        ((ImageView) findViewById(com.norvalia.R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When SafeClickListener.checkValidation returns false, the tap is ignored.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });

        trnreport_btn = findViewById(R.id.btn_trnreport);
        detailStatus = new HashMap<>();

        dateFromEdit = findViewById(R.id.setTrnFromdate);
        dateToEdit = findViewById(R.id.setTrnTodate);

        spinnerStatus = findViewById(R.id.trn_status);
        spinnerOperator = findViewById(R.id.trn_operator);

        txtaadhtno = findViewById(R.id.adharno);
        txtmobileno = findViewById(R.id.mobileno);
        // This report filters only by date and status, so txtmobileno, txtaadhtno and the operator
        // spinner are hidden and their text is never put into the request.
        txtmobileno.setVisibility(View.GONE);
        txtaadhtno.setVisibility(View.GONE);
        findViewById(R.id.trn_operator).setVisibility(View.GONE);
        spinnerOperator.setVisibility(View.GONE);

        // arrayStatus and arrayStatusId are parallel: the label at index i maps to the id at index
        // i. Both must keep the same order and length, because the loop below copies exactly six
        // pairs.
        final String[] arrayStatus = {"All Status", "Pending", "Success", "Reversed", "Failed", "Hold"};

        final String[] arrayStatusId = {"-1", "0", "1", "2", "3", "4"};

        final ArrayList<String> statusList = new ArrayList<>(Arrays.asList(arrayStatus));

        for (int i = 0; i < 6; i++) {
            detailStatus.put(arrayStatus[i], arrayStatusId[i]);
        }
        SpinnerAdapter adapterStatus = new SpinnerAdapter(PGSettlementReport.this, com.norvalia.R.layout.listview_raw, R.id.desc, statusList);
        spinnerStatus.setAdapter(adapterStatus);

        //Get Current Date
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so a Calendar month of 2 is stored here as 3.
        frommonth = c.get(Calendar.MONTH);
        frommonth = frommonth + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        // Both ends of the range start at today, so a picker opened before any choice shows the
        // current date.
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        // Uses the same unpadded d/m/year form as the date fields, e.g. day 7 of month 3 gives
        // "7/3/" followed by the year.
        currentdate = fromday + "/" + frommonth + "/" + fromyear;

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the last chosen from-date, or on today the first time. This
                // works because the stored parts are passed back in, with the month lowered by one
                // as the dialog expects.
                fromDatePickerDialog = new DatePickerDialog(PGSettlementReport.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromday = dayOfMonth;
                        frommonth = monthOfYear + 1;
                        fromyear = year;
                        // The field text gets a trailing space, which the request removes with
                        // trim.
                        dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear + " ");
                    }
                }, fromyear, frommonth - 1, fromday);

                fromDatePickerDialog.show();

            }
        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Works the same way as the from-date picker, but for the to-date parts and field.
                toDatePickerDialog = new DatePickerDialog(PGSettlementReport.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        today = dayOfMonth;
                        tomonth = monthOfYear + 1;
                        toyear = year;
                        dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");
                    }
                }, toyear,tomonth - 1, today);
                toDatePickerDialog.show();

            }
        });


        trnreport_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The check is on the field text, not on the static date parts, which already hold
                // today from onCreate. The user must pick both dates explicitly before anything is
                // sent.
                if(dateFromEdit.getText().toString().length() == 0)
                {
                    toastValidationMessage(PGSettlementReport.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error);
                    dateFromEdit.requestFocus();
                    return;
                }
                if(dateToEdit.getText().toString().length() == 0)
                {
                    toastValidationMessage(PGSettlementReport.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error);
                    dateToEdit.requestFocus();
                    return;
                }
                // getSelectedItemPosition returns -1 when the spinner has no selection, e.g. with
                // an empty adapter.
                if (spinnerStatus.getSelectedItemPosition() < 0) {
                    toastValidationMessage(PGSettlementReport.this, getResources().getString(com.example.commonutils.R.string.plsselectstatusoption), com.example.commonutils.R.drawable.error);
                    spinnerStatus.requestFocus();
                    return;
                }

                String trnStatus = spinnerStatus.getSelectedItem().toString();
                // Turns the chosen label back into its id, e.g. "Success" gives "1".
                stusId = detailStatus.get(trnStatus);

                frmdate = dateFromEdit.getText().toString();
                todate = dateToEdit.getText().toString();
                String adharno = txtaadhtno.getText().toString();
                if(adharno.length() > 0)
                {
                    adharno = txtaadhtno.getText().toString();
                }
                String mobileno = txtmobileno.getText().toString();
                if(mobileno.length() > 0)
                {
                    mobileno = txtmobileno.getText().toString();
                }
                // validateDate checks the stored numeric date parts, not the field text, in
                // "validatebothFromToDate" mode. When it returns false, nothing is sent.
                if(!validateDate(PGSettlementReport.this,frommonth,fromyear,fromday,tomonth,toyear,today,"validatebothFromToDate")){
                    return;
                }

                // Any exception while the request is built or posted ends here. It is logged to
                // Crashlytics and the user gets no message.
                try {

                    if (isInternetConnected(PGSettlementReport.this)) {
                        // The dialog is closed again in onResponse, in onError, or in onPause if
                        // the user leaves.
                        showProgressDialog(PGSettlementReport.this);
                        // The mobile number and SMS password come from ResponseString, FDT and TDT
                        // are the trimmed field texts, ST is the status id, and SERSMSCODE is sent
                        // empty.
                        String sData = "<MRREQ><REQTYPE>PGSR</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>" + frmdate.trim() + "</FDT><TDT>" + todate.trim() + "</TDT><ST>" + stusId.trim() + "</ST></MRREQ>";
                        String TAG = "PG_SettlementReport";
                        // soapRequestdata wraps the XML for the SOAP call. TAG goes both into that
                        // wrapper and onto the network request.
                        String sreq = soapRequestdata(sData, TAG);
                        // The request is posted with a SOAP content type and high priority to the
                        // base URL from CommonSettingGeSe.
                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(sreq.getBytes())
                                .setTag(TAG)
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {

                                        closeProgressDialog();
                                        // An empty reply does nothing: no toast and no navigation.
                                        if(!response.isEmpty()){
                                            try {
                                                // Keeps everything from the first '{' to the last
                                                // '}', so text around the JSON is dropped. For
                                                // example, "<r>{"MRRESP":{...}}</r>" becomes just
                                                // the braced part. With no '{', indexOf returns -1,
                                                // substring throws, and the catch below shows the
                                                // error toast.
                                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                                JSONObject jobj = new JSONObject(response);
                                                JSONObject obj_MRRESP = jobj.getJSONObject("MRRESP");
                                                // STCODE 0 means the records follow. Any other code
                                                // shows STMSG itself as the error text.
                                                int resStatus = obj_MRRESP.getInt("STCODE");
                                                closeProgressDialog();
                                                Log.d("DevLog", obj_MRRESP.toString());
                                                if (resStatus == 0) {
                                                    // A fresh list is assigned before parsing, so
                                                    // records from an earlier search are dropped.
                                                    pgSettlementArray = new ArrayList<>();
                                                    // STMSG may arrive as an array of records or as a
                                                    // single object. Both branches map the fields
                                                    // identically, so any new key must be added in both.
                                                    if (obj_MRRESP.get("STMSG") instanceof org.json.JSONArray) {

                                                        JSONArray jsonArray = obj_MRRESP.getJSONArray("STMSG");
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject obj_TRNRES = jsonArray.getJSONObject(i);
                                                            AePSSettlementReportGeSe report = new AePSSettlementReportGeSe();

                                                            // getString throws when a key is missing. One
                                                            // incomplete record therefore sends the whole reply
                                                            // to the catch, and no report opens.
                                                            report.setTrnId(obj_TRNRES.getString("TID"));
                                                            report.setTrnDate(obj_TRNRES.getString("TD"));
                                                            report.setTrnType(obj_TRNRES.getString("TT"));
                                                            report.setBankname(obj_TRNRES.getString("BN"));
                                                            report.setAccountNo(obj_TRNRES.getString("ACNO"));
                                                            report.setRemarks(obj_TRNRES.getString("REM"));
                                                            report.setActionDate(obj_TRNRES.getString("ACD"));
                                                            report.setActionRem(obj_TRNRES.getString("ACR"));
                                                            report.setDiscPer(obj_TRNRES.getString("DPER"));
                                                            report.setDiscRs(obj_TRNRES.getString("DRS"));
                                                            report.setTrnsAmount(obj_TRNRES.getString("TAMT"));
                                                            report.setStatusText(obj_TRNRES.getString("STT"));
                                                            report.setStatusCode(obj_TRNRES.getString("STC"));
                                                            report.setmode(obj_TRNRES.getString("MODE"));
                                                            report.setcharge(obj_TRNRES.getString("CHARGE"));
                                                            report.setutr(obj_TRNRES.getString("UTR"));
                                                            pgSettlementArray.add(report);
                                                        }
                                                    }
                                                    else if (obj_MRRESP.get("STMSG") instanceof org.json.JSONObject)
                                                    {
                                                        JSONObject obj_TRNRES = obj_MRRESP.getJSONObject("STMSG");
                                                        AePSSettlementReportGeSe report = new AePSSettlementReportGeSe();

                                                        report.setTrnId(obj_TRNRES.getString("TID"));
                                                        report.setTrnDate(obj_TRNRES.getString("TD"));
                                                        report.setTrnType(obj_TRNRES.getString("TT"));
                                                        report.setBankname(obj_TRNRES.getString("BN"));
                                                        report.setAccountNo(obj_TRNRES.getString("ACNO"));
                                                        report.setRemarks(obj_TRNRES.getString("REM"));
                                                        report.setActionDate(obj_TRNRES.getString("ACD"));
                                                        report.setActionRem(obj_TRNRES.getString("ACR"));
                                                        report.setDiscPer(obj_TRNRES.getString("DPER"));
                                                        report.setDiscRs(obj_TRNRES.getString("DRS"));
                                                        report.setTrnsAmount(obj_TRNRES.getString("TAMT"));
                                                        report.setStatusText(obj_TRNRES.getString("STT"));
                                                        report.setStatusCode(obj_TRNRES.getString("STC"));
                                                        report.setmode(obj_TRNRES.getString("MODE"));
                                                        report.setcharge(obj_TRNRES.getString("CHARGE"));
                                                        report.setutr(obj_TRNRES.getString("UTR"));
                                                        pgSettlementArray.add(report);
                                                    }
                                                    // The report screen opens only after
                                                    // pgSettlementArray is filled. It reads that static
                                                    // list directly rather than getting it through the
                                                    // Intent.
                                                    Intent i = new Intent(PGSettlementReport.this, PGSettlementRpt.class);
                                                    startActivity(i);
                                                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);

                                                } else {
                                                    toastValidationMessage(PGSettlementReport.this, obj_MRRESP.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                                    return;
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                toastValidationMessage(PGSettlementReport.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                                return;
                                            }
                                        }

                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        closeProgressDialog();

                                        // Whichever branch runs, the same generic error toast
                                        // follows.
                                        if (anError.getErrorCode() != 0) {
                                            // received ANError from server
                                            Log.d("DevLog", "onError errorCode : " + anError.getErrorCode());
                                            Log.d("DevLog", "onError errorBody : " + anError.getErrorBody());
                                            Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                                        } else {
                                            // anError.getErrorDetail() : connectionError, parseError, requestCancelledError
                                            Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                                        }
                                        toastValidationMessage(PGSettlementReport.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                    }
                                });

                    } else {
                        // Without a connection, no request is made and no progress dialog is
                        // shown.
                        toastValidationMessage(PGSettlementReport.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }

            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater menuInflater = getMenuInflater();
            // Members whose type is at or above Constants.rtlevel get menu_rt, and all others get
            // menu_signout.
            if (Constants.membertype >= Constants.rtlevel)
                menuInflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
            else
                menuInflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        } catch (NumberFormatException nfe)
        {
            Crashlytics.logException(nfe);
        }
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The two item ids are checked separately. Any other item is consumed by returning true
        // without acting.
        if (id == com.example.commonutils.R.id.action_signout) {
            logout(this);

        }

        if (id == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always returns to HomePage with CLEAR_TOP, which drops any activities above an
        // existing HomePage, and passes backpage "support". finish then removes this screen as
        // well.
        Intent i = new Intent(this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "support");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Makes sure the progress dialog does not stay on screen when the activity pauses during a
        // request.
        closeProgressDialog();

    }
}
