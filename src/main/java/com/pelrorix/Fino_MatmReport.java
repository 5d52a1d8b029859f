/*
 * Lets the user pick a date range, a transaction status and a mode, requests a matching
 * transaction report from a web service, and opens the result screen. onCreate ties each spinner
 * label to a numeric code through a map, and ties the two date fields to picker dialogs that write
 * into static day, month and year fields. The submit handler checks these inputs, builds an XML
 * request, wraps it with soapRequestdata and posts it. The JSON part of the reply is parsed into
 * FinoMATMReportGeSe rows kept in the static reportArray, then FinoMATM_Rptinput is started and
 * this activity finishes. Back, from the key or the back icon, goes to HomePage instead of the
 * previous screen.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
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

public class Fino_MatmReport extends BaseActivity {
    /**
     * These are static, so every instance shares them. Months are stored 1-based. onCreate resets
     * all six to today, and each picker overwrites its own three.
     */
    static int fromyear, frommonth, fromday, toyear, tomonth, today;
    TextView dateFromEdit, dateToEdit;
    /**
     * stusId and modeid hold the codes looked up from the spinner labels at submit time. frmdate
     * and todate hold the raw field text, trailing space included.
     */
    String stusId, frmdate, todate,modeid;
    /**
     * Each map takes a spinner label to the numeric code the request carries, e.g. "Hold" to "4".
     */
    HashMap<String, String> detailStatus,detailmode;
    Spinner spinnerStatus,sp_mode;

    /**
     * Static, and filled on each successful response just before FinoMATM_Rptinput is started. The
     * rows are not put in the Intent.
     */
    static ArrayList<FinoMATMReportGeSe> reportArray;
    private AdapterFinoMATMRpt aepsadpt;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private Button fabSubmit;
    Calendar c;
    String currentdate;
    ListView lv;

    TextView tvLblTrnMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fnomatm_report);

        // Installs the crash handler only when the current default is not already one, so creating
        // the screen again does not add another handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(Fino_MatmReport.this));

        String tag = getResources().getString(com.example.commonutils.R.string.finomatmrpt);

        Updatetollfrg(tag);

        ImageView btn_back = findViewById(com.norvalia.R.id.back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from SafeClickListener.checkValidation drops the click.
                if (!SafeClickListener.checkValidation())
                    return;

                onBackPressed();
            }
        });
        detailStatus = new HashMap<>();
        detailmode = new HashMap<>();

        sp_mode = (Spinner) findViewById(R.id.trmode);

        dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
        dateToEdit = (TextView) findViewById(R.id.setTrnTodate);
        fabSubmit = (Button)findViewById(R.id.btn_trnreport);

        spinnerStatus = (Spinner) findViewById(R.id.finomatm_status);
        tvLblTrnMode = findViewById(R.id.tv_lbl_trn_mode);


        // Labels and codes are parallel arrays: index i of description pairs with index i of code.
        // The loop bound 5 must match both lengths.
        String description[] = {"All Status", "Success","Reversed", "Failed","Hold"};

        String code[] = {"0", "1","2", "3","4"};

        ArrayList<String> eventDetails = new ArrayList<String>(Arrays.asList(description));

        for (int i = 0; i < 5; i++) {
            detailStatus.put(description[i], code[i]);
        }
        // Modes use the same pairing, and the loop bound 3 must follow the array length if a mode
        // is added.
        String description1[] = {"All Mode", "Balance Enquiry", "Cash Withdrawal"};

        String code1[] = {"0", "1","2"};

        ArrayList<String> eventDetails1 = new ArrayList<String>(Arrays.asList(description1));

        for (int i = 0; i < 3; i++) {
            detailmode.put(description1[i], code1[i]);
        }
        // The adapter gets the same label list that was used for the map keys, so at submit the
        // selected item's text, such as "Success", maps to "1".
        SpinnerAdapter adapter = new SpinnerAdapter(Fino_MatmReport.this,
                com.norvalia.R.layout.listview_raw, R.id.desc, eventDetails);
        spinnerStatus.setAdapter(adapter);
        // The mode spinner and its label are made visible here, whatever the layout sets.
        sp_mode.setVisibility(View.VISIBLE);
        tvLblTrnMode.setVisibility(View.VISIBLE);
        SpinnerAdapter adapter1 = new SpinnerAdapter(Fino_MatmReport.this,
                com.norvalia.R.layout.listview_raw, R.id.desc, eventDetails1);
        sp_mode.setAdapter(adapter1);

        // Calendar.MONTH is zero-based, so 1 is added to store the calendar month. For example,
        // index 2 becomes 3, and the pickers subtract 1 again when they open.
        c = Calendar.getInstance();

        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH)+1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = c.get(Calendar.YEAR);
        tomonth = c.get(Calendar.MONTH) + 1;
        today = c.get(Calendar.DAY_OF_MONTH);
        currentdate = fromday + "/" + frommonth + "/" + fromyear ;

        // Each tap builds a new dialog seeded from the static from-date, so it opens at the last
        // picked date or at today.
        dateFromEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    // create DatePickerDialog
                    fromDatePickerDialog = new DatePickerDialog(Fino_MatmReport.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Picking day 5 with monthOfYear 2 stores fromday 5 and
                                    // frommonth 3. The field then shows "5/3/" plus the year and a
                                    // trailing space, which is trimmed before sending.
                                    fromday = dayOfMonth;
                                    frommonth = monthOfYear + 1;
                                    fromyear = year;

                                    // show the selected date in the field
                                    dateFromEdit.setText(fromday + "/" + frommonth + "/"
                                            + fromyear + " ");

                                }
                            }, fromyear, frommonth - 1, fromday);
                    fromDatePickerDialog.show();

            }

        });


        // Works like the from-date picker but writes the to-date fields. The two dates are not
        // compared at this point.
        dateToEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    // create DatePickerDialog
                    toDatePickerDialog = new DatePickerDialog(Fino_MatmReport.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    today = dayOfMonth;
                                    tomonth = monthOfYear + 1;
                                    toyear = year;

                                    // show the selected date in the field
                                    dateToEdit.setText(today + "/" + tomonth + "/"
                                            + toyear + " ");

                                }
                            }, toyear, tomonth - 1, today);
                    toDatePickerDialog.show();
            }
        });

        fabSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These text checks only test that a date was picked. validateDate receives the
                // static fields, not this text; the two agree because onDateSet sets both.
                if (!(dateFromEdit.getText().toString().length() > 0)) {
                    BasePage.toastValidationMessage(Fino_MatmReport.this, getResources().getString(com.example.commonutils.R.string.lbl_date), com.example.commonutils.R.drawable.error);
                    dateFromEdit.requestFocus();
                } else if (!(dateToEdit.getText().toString().length() > 0)) {
                    BasePage.toastValidationMessage(Fino_MatmReport.this, getResources().getString(com.example.commonutils.R.string.lbl_date), com.example.commonutils.R.drawable.error);
                    dateToEdit.requestFocus();
                } else if (spinnerStatus.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(Fino_MatmReport.this, getResources().getString(com.example.commonutils.R.string.plsselectstatusoption), com.example.commonutils.R.drawable.error);
                    spinnerStatus.requestFocus();
                } else {

                    // Each label becomes its code through the maps filled in onCreate, e.g. "All
                    // Mode" becomes "0".
                    String sta = spinnerStatus.getSelectedItem().toString();
                    stusId = detailStatus.get(sta);
                    String mod = sp_mode.getSelectedItem().toString();
                    modeid = detailmode.get(mod);
                    frmdate = dateFromEdit.getText().toString();
                    todate = dateToEdit.getText().toString();
                    // The request is sent only when validateDate returns true for the
                    // "validatebothFromToDate" check on both dates.
                    if(validateDate(Fino_MatmReport.this, frommonth, fromyear, fromday,tomonth, toyear, today, "validatebothFromToDate"))
                    {
                        try {
                            // Without a connection, only a toast is shown and no progress dialog
                            // opens.
                            if (BasePage.isInternetConnected(Fino_MatmReport.this)) {

                                BasePage.showProgressDialog(Fino_MatmReport.this);
                                String strURL = null, Request = null;

                                // The request is an MRREQ XML element with type FNMR, the mobile
                                // number and the value from ResponseString.getSmspwd(), the
                                // trimmed dates, and the status and mode codes.
                                Request = "<MRREQ><REQTYPE>FNMR</REQTYPE>" +
                                        "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() +
                                        "</SMSPWD><FDT>" + frmdate.trim() + "</FDT><TDT>" + todate.trim() + "</TDT><STATUS>"
                                        + stusId + "</STATUS><MODE>"+modeid+"</MODE></MRREQ>";

                                // soapRequestdata takes the XML and the operation name
                                // FNMATM_MATMReport. The string it returns is sent as the post
                                // body below.
                                strURL = soapRequestdata(Request,"FNMATM_MATMReport");

                                // The body is posted with the SOAP 1.2 content type and tagged
                                // with the operation name. The reply arrives as one string in
                                // onResponse, or a failure arrives in onError.
                                AndroidNetworking.post("https://www.service.example/mRechargeWSA/OtherService.asmx")
                                        .setContentType("application/soap+xml")
                                        .addByteBody(strURL.getBytes())
                                        .setTag("FNMATM_MATMReport")
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new StringRequestListener() {
                                            @Override
                                            public void onResponse(String response) {
                                                BasePage.closeProgressDialog();

                                                // An empty reply only closes the dialog, leaving the
                                                // user on this screen with no message.
                                                if (!response.isEmpty()) {
                                                    try {
                                                        // The JSON is cut out of the SOAP envelope from the
                                                        // first "{" to the last "}". If the reply has no
                                                        // braces, indexOf gives -1, substring throws, and
                                                        // the catch below shows the generic error.
                                                        String strTrnRecord = response.substring(response
                                                                .indexOf("{"), response.lastIndexOf("}") + 1);

                                                        JSONObject jobjtopup = new JSONObject(strTrnRecord);
                                                        JSONObject jobjTrnRecord = jobjtopup.getJSONObject("MRRESP");
                                                        // STCODE 0 means rows follow in STMSG. Any other
                                                        // code treats STMSG as a message to show.
                                                        int statuscode = jobjTrnRecord.getInt("STCODE");
                                                          Log.d("MatmReport",jobjTrnRecord.toString());
                                                        if (statuscode == 0) {
                                                            BasePage.closeProgressDialog();
                                                            reportArray = new ArrayList<>();
                                                            // STMSG is an array for several records, an object for one
                                                            Object checkDataType = jobjTrnRecord.get("STMSG");
                                                            if(checkDataType instanceof JSONArray) {
                                                                JSONArray jsonArray = jobjTrnRecord.getJSONArray("STMSG");

                                                                // Every field is read with getString. A row missing
                                                                // any of the fifteen keys throws JSONException, and
                                                                // the whole report then falls to the generic error,
                                                                // not just that row.
                                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                                    JSONObject explrObject = jsonArray.getJSONObject(j);

                                                                    FinoMATMReportGeSe trnrpt = new FinoMATMReportGeSe();

                                                                    trnrpt.setTrno(explrObject.getString("TRNNO"));
                                                                    trnrpt.setTrndate(explrObject.getString("TRNDATE"));
                                                                    trnrpt.setMode(explrObject.getString("MODE"));
                                                                    trnrpt.setMobno(explrObject.getString("CMN"));
                                                                    trnrpt.setRrn(explrObject.getString("RRN"));
                                                                    trnrpt.settrnid(explrObject.getString("TID"));
                                                                    trnrpt.setChd(explrObject.getString("CHD"));
                                                                    trnrpt.setCardno(explrObject.getString("FCN"));
                                                                    trnrpt.setfac(explrObject.getString("FAC"));
                                                                    trnrpt.setAbbal(explrObject.getString("ABBAL"));
                                                                    trnrpt.setAmount(explrObject.getString("AMT"));
                                                                    trnrpt.setStatus(explrObject.getString("STATUSTEXT"));
                                                                    trnrpt.setStatusmsg(explrObject.getString("STATUSMSG"));
                                                                    trnrpt.setDisc_p(explrObject.getString("DP"));
                                                                    trnrpt.setDisc_r(explrObject.getString("DR"));


                                                                    reportArray.add(trnrpt);

                                                                }
                                                            }else if(checkDataType instanceof JSONObject){
                                                                // The single-record case fills one row from the same
                                                                // fifteen keys, so this mapping and the loop above
                                                                // must be changed together.
                                                                JSONObject explrObject = jobjTrnRecord.getJSONObject("STMSG");

                                                                FinoMATMReportGeSe trnrpt = new FinoMATMReportGeSe();

                                                                trnrpt.setTrno(explrObject.getString("TRNNO"));
                                                                trnrpt.setTrndate(explrObject.getString("TRNDATE"));
                                                                trnrpt.setMode(explrObject.getString("MODE"));
                                                                trnrpt.setMobno(explrObject.getString("CMN"));
                                                                trnrpt.setRrn(explrObject.getString("RRN"));
                                                                trnrpt.settrnid(explrObject.getString("TID"));
                                                                trnrpt.setChd(explrObject.getString("CHD"));
                                                                trnrpt.setCardno(explrObject.getString("FCN"));
                                                                trnrpt.setfac(explrObject.getString("FAC"));
                                                                trnrpt.setAbbal(explrObject.getString("ABBAL"));
                                                                trnrpt.setAmount(explrObject.getString("AMT"));
                                                                trnrpt.setStatus(explrObject.getString("STATUSTEXT"));
                                                                trnrpt.setStatusmsg(explrObject.getString("STATUSMSG"));
                                                                trnrpt.setDisc_p(explrObject.getString("DP"));
                                                                trnrpt.setDisc_r(explrObject.getString("DR"));


                                                                reportArray.add(trnrpt);}


                                                            // If STMSG was neither an array nor an object,
                                                            // reportArray stays empty and the result screen
                                                            // still opens. finish() closes this screen once that
                                                            // screen is started.
                                                            Intent intent = new Intent(Fino_MatmReport.this, FinoMATM_Rptinput.class);
                                                            intent.putExtra("tag", getResources().getString(com.example.commonutils.R.string.trnreport));
                                                            startActivity(intent);
                                                            overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                                            finish();
                                                        } else {
                                                            // When STCODE is not zero, the service's STMSG text
                                                            // is shown as it is.
                                                            BasePage.toastValidationMessage(Fino_MatmReport.this, jobjTrnRecord.getString("STMSG"),com.example.commonutils.R.drawable.error);
                                                        }

                                                    } catch (Exception e) {
                                                        // Covers parse failures and missing keys. The
                                                        // progress dialog was already closed at the top of
                                                        // onResponse.
                                                        e.printStackTrace();
                                                        BasePage.toastValidationMessage(Fino_MatmReport.this, getResources().getString(com.example.commonutils.R.string.error_occured),com.example.commonutils.R.drawable.error);
                                                    }
                                                }
                                            }
                                            @Override
                                            public void onError(ANError error) {
                                                // Network or HTTP failures close the dialog and show
                                                // the same generic error as a parse failure.
                                                BasePage.closeProgressDialog();
                                                BasePage.toastValidationMessage(Fino_MatmReport.this, getResources().getString(com.example.commonutils.R.string.error_occured),com.example.commonutils.R.drawable.error);
                                            }
                                        });
                            } else {
                                BasePage.toastValidationMessage(Fino_MatmReport.this, getResources().getString(com.example.commonutils.R.string.checkinternet),com.example.commonutils.R.drawable.error);
                            }
                        } catch (Exception ex) {
                            // Catches only failures while building or sending the request.
                            // Failures inside the callbacks are handled there.
                            ex.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen is not finished directly.
        // FLAG_ACTIVITY_CLEAR_TOP finishes it only if a HomePage instance already sits below it in
        // the task. The "backpage" extra carries "report" for HomePage to read.
        Intent intent = new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "report");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Closing here keeps a progress dialog from staying up after the screen leaves the
        // foreground. A reply that arrives later calls closeProgressDialog again.
        BasePage.closeProgressDialog();

    }

}
