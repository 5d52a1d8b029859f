/*
 * Collects a date range, a transaction status and two optional text filters (mobileno and
 * adharno), then posts an AEPSReport SOAP request and opens AEPSRpt with the rows it gets back.
 * onCreate wires everything together. The two date views open pickers that write the static from
 * and to day, month and year fields. The report button reads those fields, the view texts and the
 * status map, builds the XML and sends it with AndroidNetworking. The callback cuts the JSON out
 * of the reply, turns STMSG into a list of OfflineReportGeSe, and passes that list in the Intent
 * extra data. A progress dialog is shown before the post and closed when the reply is parsed or
 * fails, by onError and by onPause.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.norvalia.BeansLib.OfflineReportGeSe;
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

/**
 * All screen state lives in fields so that the anonymous listeners created in onCreate can read
 * and update it after onCreate returns.
 */
public class AEPSRptInput extends BaseActivity {
    Button trnreport_btn;
    /**
     * These are static, so the picked start date is shared by every instance in the process and
     * survives recreation of this screen. The month is kept 1-based: a Calendar.MONTH of 2 is
     * stored as 3 and handed back to the picker as 2.
     */
    static int fromday, frommonth, fromyear;
    /**
     * The end date is kept in the same 1-based form. onCreate starts it equal to the start date,
     * and the report button passes all six values to validateDate.
     */
    static int today, tomonth, toyear;
    /**
     * The date views; the picker callbacks write to them.
     */
    TextView dateFromEdit;
    TextView dateToEdit;
    String currentdate;
    /**
     * These are filled only after the report button's checks pass: the two date texts and the
     * status id looked up in detailStatus, each trimmed just before it goes into the request.
     */
    String frmdate, todate,stusId;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    /**
     * Maps each status label shown in the spinner to the id sent in the STATUS tag, for example
     * "Success" to "1" and "All Status" to "-1".
     */
    HashMap<String, String> detailStatus;
    EditText txtmobileno, txtaadhtno;
    Spinner spinnerStatus, spinnerOperator;
    /**
     * Read once in onCreate to seed both dates with the current day, month and year.
     */
    Calendar c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreportinput);
        // The crash handler is installed only when the default is not already an ExceptionHandler,
        // so recreating this screen does not replace it with a new one each time.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AEPSRptInput.this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.aepsreport_e));
        ImageView ib = (ImageView) findViewById(com.norvalia.R.id.back);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkValidation gates the back image; when it returns false the tap is dropped
                // and the screen stays.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }

        });

        trnreport_btn = (Button) findViewById(R.id.btn_trnreport);
        detailStatus = new HashMap<String, String>();
        dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
        dateToEdit = (TextView) findViewById(R.id.setTrnTodate);
        spinnerStatus = (Spinner) findViewById(R.id.trn_status);
        spinnerOperator = (Spinner) findViewById(R.id.trn_operator);
        txtaadhtno = (EditText) findViewById(R.id.adharno);
        txtmobileno = (EditText) findViewById(R.id.mobileno);
        // Both optional filters are forced visible, whatever their layout default is.
        txtmobileno.setVisibility(View.VISIBLE);
        txtaadhtno.setVisibility(View.VISIBLE);
        // The operator spinner is not sent in this report, so it is hidden; this lookup and
        // spinnerOperator refer to the same view.
        findViewById(R.id.trn_operator).setVisibility(View.GONE);
        spinnerOperator.setVisibility(View.GONE);
        // Labels and ids pair by index, so the two arrays must keep the same length and order for
        // the loop below to fill detailStatus correctly.
        String[] Status = {"All Status", "Pending", "Success", "Reversed", "Failed", "Hold"};
        String[] StatusID = {"-1", "0", "1", "2", "3", "4"};

        final ArrayList<String> StatusList = new ArrayList<String>(Arrays.asList(Status));
        for (int i = 0; i < Status.length; i++) {
            detailStatus.put(Status[i], StatusID[i]);
        }

        // The spinner lists the labels in array order, so its first item, All Status, is selected
        // by default and maps to -1.
        SpinnerAdapter statusspinnerArrayAdapter = new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, R.id.desc, StatusList);
        spinnerStatus.setAdapter(statusspinnerArrayAdapter);

        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based; adding one gives the month used in the date text, and the
        // pickers subtract it again.
        frommonth = frommonth + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        // Built in the same day/month/year form as the date views, but without their trailing
        // space.
        currentdate = fromday + "/" + frommonth + "/" + fromyear;
        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and opens at the last chosen start date, or at
                // the current date before any pick.
                fromDatePickerDialog = new DatePickerDialog(AEPSRptInput.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromday = dayOfMonth;
                        frommonth = monthOfYear + 1;
                        fromyear = year;
                        // The view text, not the static fields, is what goes into FDT, so the two
                        // must stay in step. Its trailing space is trimmed before sending.
                        dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear + " ");
                    }
                }, fromyear, frommonth - 1, fromday);
                fromDatePickerDialog.show();
            }
        });
        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the start picker for the end date; it opens at the last chosen end date.
                toDatePickerDialog = new DatePickerDialog(AEPSRptInput.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        today = dayOfMonth;
                        tomonth = monthOfYear + 1;
                        toyear = year;
                        // This text feeds TDT, while the static fields feed validateDate.
                        dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");
                    }
                }, toyear, tomonth - 1, today);
                toDatePickerDialog.show();
            }
        });

        trnreport_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and stop at the first failure: empty start text, then
                // empty end text, then no status selected (position -1).
                if (dateFromEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(AEPSRptInput.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error);
                    dateFromEdit.requestFocus();
                } else if (dateToEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(AEPSRptInput.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error);
                    dateToEdit.requestFocus();
                } else if (spinnerStatus.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(AEPSRptInput.this, getResources().getString(com.example.commonutils.R.string.plsselectstatusoption), com.example.commonutils.R.drawable.error);
                    spinnerStatus.requestFocus();
                } else {

                    String detailstatus = spinnerStatus.getSelectedItem().toString();
                    // The selected item's text is the lookup key, so a label missing from
                    // detailStatus would leave stusId null.
                    stusId = detailStatus.get(detailstatus);
                    frmdate = dateFromEdit.getText().toString();
                    todate = dateToEdit.getText().toString();
                    String nAdharNo = "";
                    String nMobileNo = "";
                    // Empty filters are sent as empty CN and AADHR tags rather than being left
                    // out.
                    if(txtaadhtno.getText().toString().length()>0)
                    {
                        nAdharNo = txtaadhtno.getText().toString();
                    }
                    if(txtmobileno.getText().toString().length()>0)
                    {
                        nMobileNo = txtmobileno.getText().toString();
                    }
                    // validateDate gets the static numeric fields rather than the texts, plus a
                    // mode string. A false result ends the click with nothing sent.
                    boolean validfrmdate = validateDate(AEPSRptInput.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate");
                    if (!validfrmdate) {
                        return;
                    }
                    try {
                        // Without a connection only a toast is shown, and no dialog is opened.
                        if (BasePage.isInternetConnected(AEPSRptInput.this)) {

                            // Shown before the post; the callbacks below and onPause close it.
                            BasePage.showProgressDialog(AEPSRptInput.this);
                            stusId = stusId.trim();
                            frmdate = frmdate.trim();
                            todate = todate.trim();

                            // user-typed values are escaped so they cannot alter the request XML
                            String data = "<MRREQ>" +
                                    "<REQTYPE>AER</REQTYPE>" +
                                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                                    "<SERSMSCODE></SERSMSCODE>" +
                                    "<FDT>" + frmdate + "</FDT>" +
                                    "<TDT>" + todate + "</TDT>" +
                                    "<STATUS>" + stusId + "</STATUS>" +
                                    "<CN>" + TextUtils.htmlEncode(nMobileNo) + "</CN>" +
                                    "<AADHR>" + TextUtils.htmlEncode(nAdharNo) + "</AADHR>" +
                                    "</MRREQ>";

                            String parameter = "AEPSReport";
                            // soapRequestdata wraps the XML under the AEPSReport parameter, which
                            // is also used as the request tag.
                            String soapRequest = soapRequestdata(data, parameter);
                            // Posted to OtherService.asmx under the configured base URL as a raw
                            // SOAP 1.2 body. The listener below handles either the reply or the
                            // error.
                            AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(soapRequest.getBytes())
                                    .setTag(parameter)
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new StringRequestListener() {
                                        @Override
                                        public void onResponse(String response) {
                                            if (!response.isEmpty()) {
                                                JSONObject object = null;
                                                try {
                                                    // The JSON is cut from the first '{' to the last '}'
                                                    // inclusive, dropping the envelope around it. If
                                                    // there is no '{', substring gets -1 and throws, and
                                                    // the catch below turns that into the generic error
                                                    // toast.
                                                    int index1 = response.indexOf("{");
                                                    int index2 = response.lastIndexOf("}") + 1;
                                                    String responseStatus = response.substring(index1, index2);
                                                    JSONObject obj = new JSONObject(responseStatus);
                                                    object = obj.getJSONObject("MRRESP");
                                                    // STCODE 0 means success; any other code shows STMSG
                                                    // as the message text.
                                                    int nStatusCode = object.getInt("STCODE");
                                                    // The dialog is closed only once MRRESP and STCODE
                                                    // have been read. An earlier parse failure closes it
                                                    // in the catch below.
                                                    BasePage.closeProgressDialog();
                                                    Log.d("AEPSRptInput",object.toString());
                                                    if (nStatusCode == 0) {
                                                        ArrayList<OfflineReportGeSe> trnrptarrayitem = new ArrayList<OfflineReportGeSe>();
                                                        // STMSG is an array when there are several rows and
                                                        // a single object when there is one; both become the
                                                        // same list. Any other type leaves the list empty,
                                                        // but AEPSRpt still opens.
                                                        Object json = object.get("STMSG");
                                                        if (json instanceof JSONArray) {
                                                            JSONArray jsonArray = object.getJSONArray("STMSG");
                                                            for (int j = 0; j < jsonArray.length(); j++) {

                                                                // Each row's keys map onto OfflineReportGeSe setters
                                                                // whose names differ from the keys, for example CID
                                                                // into setCustomerMob and BC into setCustomerName. A
                                                                // missing key makes getString throw, and the whole
                                                                // reply falls to the catch.
                                                                JSONObject obj1 = jsonArray.getJSONObject(j);
                                                                OfflineReportGeSe trn = new OfflineReportGeSe();
                                                                String trntrnno = obj1.getString("TRNNO");
                                                                String trntrndt = obj1.getString("TRNDATE");
                                                                String trncustno = obj1.getString("CID");
                                                                String trnamt = obj1.getString("AMT");
                                                                String trnwalbal = obj1.getString("STATUSTEXT");
                                                                String trnoptid = obj1.getString("STATUSMSG");
                                                                String trnoptnm = obj1.getString("ST");
                                                                String trnspkey = obj1.getString("BREF");
                                                                String trnstatus = obj1.getString("BC");
                                                                String trnvia = obj1.getString("AADHANO");

                                                                trn.setTrnNo(trntrnno);
                                                                trn.setTrnDate(trntrndt);
                                                                trn.setCustomerMob(trncustno);
                                                                trn.setAmount(trnamt);
                                                                trn.setStatusText(trnwalbal);
                                                                trn.setCustomerEmail(trnoptid);
                                                                trn.setServiceType(trnoptnm);
                                                                trn.setBillNo(trnspkey);
                                                                trn.setCustomerName(trnstatus);
                                                                trn.setService(trnvia);
                                                                trnrptarrayitem.add(trn);
                                                            }
                                                        } else if (json instanceof JSONObject) {
                                                            // Applies the same key-to-setter mapping as the
                                                            // array branch to the lone row, so both copies must
                                                            // be changed together.
                                                            JSONObject obj1 = object.getJSONObject("STMSG");
                                                            OfflineReportGeSe trn = new OfflineReportGeSe();
                                                            String trntrnno = obj1.getString("TRNNO");
                                                            String trntrndt = obj1.getString("TRNDATE");
                                                            String trncustno = obj1.getString("CID");
                                                            String trnamt = obj1.getString("AMT");
                                                            String trnwalbal = obj1.getString("STATUSTEXT");
                                                            String trnoptid = obj1.getString("STATUSMSG");
                                                            String trnoptnm = obj1.getString("ST");
                                                            String trnspkey = obj1.getString("BREF");
                                                            String trnstatus = obj1.getString("BC");
                                                            String trnvia = obj1.getString("AADHANO");

                                                            trn.setTrnNo(trntrnno);
                                                            trn.setTrnDate(trntrndt);
                                                            trn.setCustomerMob(trncustno);
                                                            trn.setAmount(trnamt);
                                                            trn.setStatusText(trnwalbal);
                                                            trn.setCustomerEmail(trnoptid);
                                                            trn.setServiceType(trnoptnm);
                                                            trn.setBillNo(trnspkey);
                                                            trn.setCustomerName(trnstatus);
                                                            trn.setService(trnvia);
                                                            trnrptarrayitem.add(trn);
                                                        }

                                                        Intent Intent = new Intent(AEPSRptInput.this, AEPSRpt.class);
                                                        // The list is handed to AEPSRpt as the parcelable
                                                        // extra data, which is why OfflineReportGeSe must be
                                                        // Parcelable.
                                                        Intent.putParcelableArrayListExtra("data", trnrptarrayitem);
                                                        startActivity(Intent);
                                                        overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                                    } else {
                                                        // On a non-zero code STMSG is read as a string; the
                                                        // dialog was already closed above.
                                                        BasePage.toastValidationMessage(AEPSRptInput.this, object.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    BasePage.closeProgressDialog();
                                                    BasePage.toastValidationMessage(AEPSRptInput.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                                }
                                            } else {
                                                // An empty body is treated the same as a failed
                                                // parse.
                                                BasePage.closeProgressDialog();
                                                BasePage.toastValidationMessage(AEPSRptInput.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                            }
                                        }

                                        @Override
                                        public void onError(ANError error) {

                                            // A non-zero code comes with a response body worth
                                            // logging; with code 0 only the detail is logged.
                                            if (error.getErrorCode() != 0) {
                                                Log.d("AEPSRptInput", "onError errorCode : " + error.getErrorCode());
                                                Log.d("AEPSRptInput", "onError errorBody : " + error.getErrorBody());
                                                Log.d("AEPSRptInput", "onError errorDetail : " + error.getErrorDetail());
                                            } else {
                                                Log.d("AEPSRptInput", "onError errorDetail : " + error.getErrorDetail());
                                            }
                                            // Every error path closes the dialog and shows the
                                            // same generic message, whatever the code.
                                            BasePage.closeProgressDialog();
                                            BasePage.toastValidationMessage(AEPSRptInput.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                        }
                                    });
                        } else {
                            BasePage.toastValidationMessage(AEPSRptInput.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // Members at or above rtlevel get the menu_rt menu; all others get only the sign-out
            // menu.
            if (Constants.membertype >= Constants.rtlevel)
                inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
            else
                inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        } catch (NumberFormatException e) {
            Crashlytics.logException(e);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only sign-out and recharge status are handled, yet every item, handled or not, is
        // reported as consumed by returning true.
        int id = item.getItemId();
        if (id == com.example.commonutils.R.id.action_signout) {
            logout(this);
        } else if (id == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomePage rather than the previous screen. CLEAR_TOP drops any
        // screens above an existing HomePage, the backpage extra carries "report", and finish
        // removes this screen.
        Intent Moving = new Intent(this, HomePage.class);
        Moving.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Moving.putExtra("backpage", "report");
        startActivity(Moving);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog whenever the screen leaves the foreground, so it does not
        // stay up over the next screen.
        BasePage.closeProgressDialog();
    }
}
