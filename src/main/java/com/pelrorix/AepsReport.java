/*
 * An activity where the user picks a from-date, a to-date and a status, then requests a
 * transaction report and, when rows come back, opens AepsReportList. onCreate fills both dates
 * with today, loads the status spinner from two parallel string arrays and attaches date pickers.
 * The report button checks the inputs, maps the chosen label to StatusId, copies the date texts
 * into frmdate and todate and calls getReport. getReport builds an XML request, passes it through
 * soapRequestdata, posts it, cuts the JSON object out of the reply and parses it into the static
 * mData that the next screen reads. Back always goes to HomePage.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.json.JSONException;
import org.json.JSONObject;

public class AepsReport extends BaseActivity {

    private DatePickerDialog fromDatePickerDialog, toDatePickerDialog;

    TextView dateFromEdit, dateToEdit;
    /**
     * Static and 1-based for the month, so a date picker reopens on the last date chosen; the
     * values persist across instances of this activity.
     */
    static int fromyear, frommonth, fromday;
    static int toyear, tomonth, today;
    Calendar calendar;

    Button trnreport_btn;
    String currentdate, frmdate, todate;

    /**
     * Static so that AepsReportList can read the rows; a new list is created on each response with
     * STCODE 0.
     */
    public static ArrayList<AepsreportGese> mData;
    /**
     * Maps each spinner label to the id at the same index of the second array, which must be at
     * least as long as the label array or the fill loop throws.
     */
    HashMap<String, String> detailStatus;
    /**
     * Sent as the STATUS value; "-1" until a matching label is chosen.
     */
    String StatusId = "-1";
    Spinner spinnerOperator, spinnerStatus;
    RecyclerView recyclerview;
    /**
     * sertype and pagename come from the intent and are passed on to AepsReportList; a missing
     * extra is null, which string concatenation writes as "null" in the request.
     */
    String sertype, opertorID, pagename;
    LinearLayout report_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_report);
        // The ExceptionHandler is installed only when the current default handler is not already
        // one, so reopening this screen does not replace it each time.
        Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(oldHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AepsReport.this));
        }

        Intent extras = getIntent();
        sertype = extras.getStringExtra("sertype");
        pagename = extras.getStringExtra("pagenm");
        Updatetollfrg(pagename);
        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        trnreport_btn = findViewById(R.id.btn_trnreport);
        detailStatus = new HashMap<>();
        dateFromEdit = findViewById(R.id.setTrnFromdate);
        dateToEdit = findViewById(R.id.setTrnTodate);
        spinnerStatus = findViewById(R.id.trn_status);
        recyclerview = findViewById(R.id.recyclerview);
        report_layout = findViewById(R.id.report_layout);

        calendar = Calendar.getInstance();
        fromyear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a MONTH of 2 is stored as 3 and the 5th shows as "5/3/"
        // followed by the year, with no zero padding.
        frommonth = calendar.get(Calendar.MONTH) + 1;
        fromday = calendar.get(Calendar.DAY_OF_MONTH);

        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // This d/m/yyyy text is what gets sent as FDT and TDT unless a picker changes it.
        currentdate = fromday + "/" + frommonth + "/" + fromyear;
        dateFromEdit.setText(currentdate);
        dateToEdit.setText(currentdate);

        String[] optionlist = getResources().getStringArray(com.example.commonutils.R.array.finostatusOption);
        String[] optionlistvalue = getResources().getStringArray(com.example.commonutils.R.array.finostatusID);
        ArrayList<String> list = new ArrayList<>(Arrays.asList(optionlist));
        for (int i = 0; i < optionlist.length; i++) {
            detailStatus.put(optionlist[i], optionlistvalue[i]);
        }
        // The spinner shows only the labels; the button handler later reads the selected label
        // back as text.
        SpinnerAdapter dataAdapter = new SpinnerAdapter(AepsReport.this, com.norvalia.R.layout.listview_raw, R.id.desc, list);
        spinnerStatus.setAdapter(dataAdapter);


        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each click; its month argument is converted back to
                // zero-based with frommonth - 1.
                fromDatePickerDialog = new DatePickerDialog(AepsReport.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromday = dayOfMonth;
                        frommonth = monthOfYear + 1;
                        fromyear = year;
                        // The text gets a trailing space, and it is copied into frmdate unchanged,
                        // so the space is also sent in FDT.
                        dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear + " ");
                    }
                }, fromyear, frommonth - 1, fromday);
                fromDatePickerDialog.show();
            }
        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDatePickerDialog = new DatePickerDialog(AepsReport.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        today = dayOfMonth;
                        tomonth = monthOfYear + 1;
                        toyear = year;
                        dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");
                    }
                }, toyear, tomonth - 1, today);
                toDatePickerDialog.show();
            }
        });

        // StatusId is still "-1" here, so the default branch runs and leaves it "-1"; the real
        // selection is mapped in the button handler.
        switch (StatusId) {
            case "All Status":
                StatusId = "-1";
                break;


            case "Success":
                StatusId = "1";
                break;

            case "Failed":
                StatusId = "2";
                break;

            case "Hold":
                StatusId = "4";
                break;

            default:
                StatusId = "-1";
        }

        trnreport_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empty text is rejected; the content is not parsed as a date.
                if (dateFromEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(AepsReport.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error);
                    dateFromEdit.requestFocus();
                    return;
                }
                if (dateToEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(AepsReport.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error);
                    dateToEdit.requestFocus();
                    return;
                }
                // getSelectedItemPosition returns INVALID_POSITION (-1) when nothing is selected,
                // for example with an empty adapter.
                if (spinnerStatus.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(AepsReport.this, getResources().getString(com.example.commonutils.R.string.plsselectstatusoption), com.example.commonutils.R.drawable.error);
                    spinnerStatus.requestFocus();
                    return;
                }
                // Labels are compared exactly; a label other than these four leaves StatusId
                // unchanged, so choosing "Hold" and then an unmatched label still sends "4".
                String statusItem = spinnerStatus.getSelectedItem().toString();
                String statVal = detailStatus.get(statusItem);
                if (statusItem.equals("All")) {
                    StatusId = "-1";
                }
                if (statusItem.equals("Success")) {
                    StatusId = "1";
                }
                if (statusItem.equals("Failed")) {
                    StatusId = "2";
                }
                if (statusItem.equals("Hold")) {
                    StatusId = "4";
                }
                // The dates are copied at click time, so changing a picker later does not alter a
                // request already sent.
                frmdate = dateFromEdit.getText().toString();
                todate = dateToEdit.getText().toString();
                getReport();
            }
        });

    }

    public void getReport() {
        try {
            if (!isInternetConnected(AepsReport.this)) {
                BasePage.toastValidationMessage(AepsReport.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }
            // Every onResponse path and onError close this dialog.
            showProgressDialog(AepsReport.this);

            // Mobile number and password are trimmed; SERSMSCODE and CN are sent as empty tags.
            String Transactionurl = "<MRREQ><REQTYPE>CTR</REQTYPE><MOBILENO>"+ResponseString.getMobno().trim()+"</MOBILENO><SMSPWD>"+ResponseString.getSmspwd().trim()+"</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>" + frmdate + "</FDT><TDT>" + todate + "</TDT><STATUS>" + StatusId + "</STATUS><CN></CN><SERTYP>" + sertype + "</SERTYP></MRREQ>";
            // The XML is passed through soapRequestdata together with the operation name
            // CommonTrnReport before it is posted.
            Transactionurl = soapRequestdata(Transactionurl, "CommonTrnReport");
            // Posted as raw bytes with the SOAP 1.2 content type; the tag lets AndroidNetworking
            // cancel this request by name.
            AndroidNetworking.post("https://www.reports.example/mRechargeWSA/Otherservice.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(Transactionurl.getBytes())
                    .setPriority(Priority.HIGH)
                    .setTag("CommonTrnReport")
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            JSONObject j = null;
                            try {
                                // Keeps the text from the first "{" to the last "}", so a JSON
                                // object inside a SOAP envelope is cut out; with no brace, indexOf
                                // gives -1, substring throws, and j stays null, which leads to the
                                // not-found toast.
                                String convertedstr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                j = new JSONObject(convertedstr);

                            } catch (JSONException | StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                            if (j != null) {
                                try {
                                    JSONObject jsonObject = j.getJSONObject("MRRESP");
                                    // STCODE 0 means rows follow; any other code shows STMSG
                                    // itself as the error message.
                                    if (jsonObject.getInt("STCODE") == 0) {
                                        mData = new ArrayList<>();
                                        // STMSG is a JSONArray for several rows and a single
                                        // JSONObject for one row, and both cases use the same
                                        // field mapping; a missing key makes getString throw,
                                        // which the outer catch handles, so no list opens.
                                        if(jsonObject.get("STMSG") instanceof JSONArray){
                                            JSONArray orderArray = jsonObject.getJSONArray("STMSG");
                                            for (int i = 0; i < orderArray.length(); i++) {
                                                JSONObject orderObject = orderArray.getJSONObject(i);
                                                AepsreportGese objItem = new AepsreportGese();
                                                objItem.setTrnID(orderObject.getString("TRNNO"));
                                                objItem.setTrnDate(orderObject.getString("TRNDATE"));
                                                objItem.setCustMobile(orderObject.getString("CMN"));
                                                objItem.setRrn(orderObject.getString("RRN"));
                                                objItem.setBankname(orderObject.getString("BKNM"));
                                                objItem.setAadharNo(orderObject.getString("UDF2"));
                                                objItem.setUdf1(orderObject.getString("UDF1"));
                                                objItem.setUdf3(orderObject.getString("UDF3"));
                                                objItem.setAmount(orderObject.getString("AMT"));
                                                objItem.setAcBal(orderObject.getString("UDF4"));
                                                objItem.setDiscount_P(orderObject.getString("DP"));
                                                objItem.setDiscount_R(orderObject.getString("DR"));
                                                objItem.setCharge(orderObject.getString("CHARGE"));
                                                objItem.setTRNRef(orderObject.getString("REF"));
                                                objItem.setStatusText(orderObject.getString("STATUSTEXT"));
                                                mData.add(objItem);
                                            }
                                        }
                                        else {
                                            JSONObject orderObject = jsonObject.getJSONObject("STMSG");
                                            AepsreportGese objItem = new AepsreportGese();
                                            objItem.setTrnID(orderObject.getString("TRNNO"));
                                            objItem.setTrnDate(orderObject.getString("TRNDATE"));
                                            objItem.setCustMobile(orderObject.getString("CMN"));
                                            objItem.setRrn(orderObject.getString("RRN"));
                                            objItem.setBankname(orderObject.getString("BKNM"));
                                            objItem.setAadharNo(orderObject.getString("UDF2"));
                                            objItem.setUdf1(orderObject.getString("UDF1"));
                                            objItem.setUdf3(orderObject.getString("UDF3"));
                                            objItem.setAmount(orderObject.getString("AMT"));
                                            objItem.setAcBal(orderObject.getString("UDF4"));
                                            objItem.setDiscount_P(orderObject.getString("DP"));
                                            objItem.setDiscount_R(orderObject.getString("DR"));
                                            objItem.setCharge(orderObject.getString("CHARGE"));
                                            objItem.setTRNRef(orderObject.getString("REF"));
                                            objItem.setStatusText(orderObject.getString("STATUSTEXT"));
                                            mData.add(objItem);
                                        }


                                        // The list screen opens only with at least one row; an
                                        // empty array leaves this screen open with no message.
                                        if (mData.size() > 0) {
                                            Intent aepsrpt_act = new Intent(AepsReport.this, AepsReportList.class);
                                            aepsrpt_act.putExtra("sertype", sertype);
                                            aepsrpt_act.putExtra("pagenm", pagename);
                                            startActivity(aepsrpt_act);
                                            overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                            // finish() removes this screen, so it is not left
                                            // under AepsReportList.
                                            finish();
                                        }
                                    } else {
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(AepsReport.this, jsonObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                }
                            } else {
                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(AepsReport.this, getResources().getString(com.example.commonutils.R.string.trnnotfound), com.example.commonutils.R.drawable.error);
                            }
                            // Runs after every branch above, including the one that starts
                            // AepsReportList.
                            BasePage.closeProgressDialog();
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A network error only closes the dialog; no message is shown.
                            BasePage.closeProgressDialog();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {

        // Back always opens HomePage with FLAG_ACTIVITY_CLEAR_TOP, which drops activities above an
        // existing HomePage in the task, and passes backpage "report".
        Intent homePage = new Intent(AepsReport.this, HomePage.class);
        homePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homePage.putExtra("backpage", "report");
        startActivity(homePage);
        finish();
    }
}
