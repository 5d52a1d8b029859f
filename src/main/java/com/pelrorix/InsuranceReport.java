/*
 * Lets the user pick a from date, a to date and a status, then posts a SOAP request for an
 * insurance policy report and passes any returned rows to InsuranceReceievList. onCreate fills the
 * status spinner and a label-to-id map from two parallel string arrays. It also wires two date
 * pickers that write the chosen day, month and year into static fields. The submit button turns
 * those fields and the map into date, date1 and stusId, which GetTopupList needs set before it
 * builds the request. The response listener parses the JSON reply, fills mData, opens the list
 * screen and finishes this one, or else shows the server's message or a generic error.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.pelrorix.Beans.InsuranceListGeSe;
import com.pelrorix.adapter.AdapterInsuranceReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceReport extends BaseActivity {
    Spinner sp_status;
    String stusId;
    String currentdate;
    private RecyclerView rechargeList;
    private AdapterInsuranceReport mAdapter;
    private ArrayList<InsuranceListGeSe> mData;
    /**
     * Maps each status label shown in the spinner to the id at the same position of the id array,
     * so the request can send an id for the chosen label.
     */
    HashMap<String, String> detailStatus;
    AutoCompleteTextView memberView;
    TextView tvIns;
    String date;
    Calendar cal;
    /**
     * Static so the picker listeners and onDestroy reach the same views; onDestroy clears them
     * again.
     */
    static TextView dateFromEdit;
    static TextView dateToEdit;
    /**
     * Day, month and year of both ends of the range, with months kept 1-based; they start at today
     * and change only when a picker sets them.
     */
    private static int fromyear;
    private static int tomonth;
    private static int toyear;
    private static int today;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private static int fromday;
    private static int frommonth;
    /**
     * Text form of the to date, rebuilt on each submit and sent as TDT; date holds the from date
     * for FDT.
     */
    String date1;
    Button btn_ledgersubmit;
    private String insureage, insureaddress, insurepincode,insurecity,insurestate;
    private String reenddate;
    private String pf;
    private String restdate;
    private String total;
    private String pt;
    private String  gst;
    private String sa;
    private String np;
    private String ppt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_report);

        sp_status = (Spinner) findViewById(R.id.trStatus);
        rechargeList = (RecyclerView) findViewById(R.id.rcReportList);
        dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
        dateToEdit = (TextView) findViewById(R.id.setTrnTodate);
        tvIns = (TextView) findViewById(R.id.lbl_ins);
        memberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView2);
        memberView.setVisibility(View.GONE);
        tvIns.setVisibility(View.GONE);
        btn_ledgersubmit = (Button) findViewById(R.id.btn_ledgerSubmit);
        detailStatus = new HashMap<String, String>();
        mData = new ArrayList<>();

        // Both range ends default to today; Calendar.MONTH is 0-based, so one is added, and the
        // third month is stored as 3.
        cal = Calendar.getInstance();
        fromyear = cal.get(Calendar.YEAR);
        frommonth = cal.get(Calendar.MONTH) + 1;
        fromday = cal.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // Written as day/month/year without zero padding, so single-digit days and months stay one
        // digit.
        currentdate = fromday + "/" + frommonth + "/" + fromyear;

        String[] statusArray = getResources().getStringArray(com.example.commonutils.R.array.statusOption);
        String[] idArray = getResources().getStringArray(com.example.commonutils.R.array.statusID);
        ArrayList<String> statusList = new ArrayList<String>(Arrays.asList(statusArray));

        // Expects the id array to be at least as long as the label array, because label i is
        // paired with id i; a repeated label keeps the id of its last position.
        for (int i = 0; i < statusArray.length; i++) {
            detailStatus.put(statusArray[i], idArray[i]);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                com.norvalia.R.layout.listview_raw, statusList);
        sp_status.setAdapter(dataAdapter);

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on the last chosen from date; frommonth is 1-based, so one is
                // subtracted to give the picker the 0-based month it expects.
                fromDatePickerDialog = new DatePickerDialog(InsuranceReport.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int yearr, int monthOfYear,
                                          int dayOfMonth) {

                        fromday = dayOfMonth;
                        // The picker reports a 0-based month, so one is added before storing,
                        // keeping the field 1-based like the initial value.
                        frommonth = monthOfYear + 1;
                        fromyear = yearr;
                        // The label shows the same day/month/year text that the request will send,
                        // followed by a space.
                        dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear + " ");

                    }
                }, fromyear, frommonth - 1, fromday);
                fromDatePickerDialog.show();

            }
        });
        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the from picker, but it reads and writes the to-date fields, so the two
                // ends are chosen independently and no order between them is enforced.
                toDatePickerDialog = new DatePickerDialog(InsuranceReport.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int yearr, int monthOfYear,
                                          int dayOfMonth) {

                        today = dayOfMonth;
                        tomonth = monthOfYear + 1;
                        toyear = yearr;
                        dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");

                    }
                }, toyear, tomonth - 1, today);
                toDatePickerDialog.show();

            }
        });

        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both dates are rebuilt from the static fields on every press, so an untouched
                // picker sends today's date even though its label was never filled.
                date = fromday + "/" + frommonth + "/" + fromyear;
                date1 = today + "/" + tomonth + "/" + toyear;
                String status = sp_status.getSelectedItem().toString();
                // The spinner label is turned back into its id; an id of "0" is sent as an empty
                // ST element.
                stusId = detailStatus.get(status);
                if (stusId.equals("0"))
                    stusId = "";

                // GetTopupList reads date, date1 and stusId from fields, so they must be assigned
                // before this call.
                GetTopupList();
            }
        });

    }

    /**
     * Builds a GEPR request from the stored mobile number and password, the two dates and the
     * status id, wraps it with soapRequestdata under the action name, and posts it asynchronously.
     * With no connection it shows a toast and returns before the progress dialog appears;
     * otherwise the dialog stays up until a listener closes it.
     */
    public void GetTopupList() {
        try {
            if (!isInternetConnected(InsuranceReport.this)) {
                BasePage.toastValidationMessage(InsuranceReport.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }
            showProgressDialog(InsuranceReport.this);
            // Values are joined into the XML without escaping; only the mobile number and password
            // are trimmed.
            String requesteditTXT = "<MRREQ><REQTYPE>GEPR</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim()
                    + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim()
                    + "</SMSPWD><FDT>" + date
                    + "</FDT><TDT>" + date1
                    + "</TDT><ST>" + stusId + "</ST></MRREQ>";

            // The action name is used both inside the SOAP envelope and as the request tag below.
            String SOAP_ACTION = "GetEasyPolicyReport";

            String requestFinal = soapRequestdata(requesteditTXT, SOAP_ACTION);

            // The body is sent as raw bytes with a SOAP 1.2 content type, and the tag lets the
            // networking library identify or cancel this request by the action name.
            AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/Otherservice.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(requestFinal.getBytes())
                    .setPriority(Priority.HIGH)
                    .setTag(SOAP_ACTION)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            JSONObject jsonObject=null;

                            try {
                                // Only the text from the first "{" to the last "}" is parsed,
                                // which drops any wrapper around the JSON. A parse failure leaves
                                // jsonObject null, and the not-found branch below handles that.
                                jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (jsonObject != null) {

                                try {
                                    // A reply with STCODE 0 carries the records in STMSG; any
                                    // other code carries a message in STMSG that is shown to the
                                    // user.
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("MRRESP");

                                    int stcode = jsonObject1.getInt("STCODE");
                                    if (stcode == 0) {
                                        // Drops rows from an earlier submission, so pressing
                                        // submit again does not append to the old results.
                                        if (!mData.isEmpty()){
                                            mData.clear();
                                        }

                                        InsuranceListGeSe insuranceListGeSe;

                                        // STMSG is an array for several policies and a single object for one
                                        if (jsonObject1.get("STMSG") instanceof JSONArray){
                                            JSONArray jMainArray = jsonObject1.getJSONArray("STMSG");

                                            // Each array element becomes one row, in the order the
                                            // server sent them.
                                            for (int j = 0; j < jMainArray.length(); j++) {
                                                JSONObject jitem = jMainArray.getJSONObject(j);

                                                insuranceListGeSe = new InsuranceListGeSe();

                                                // A missing key makes getString throw; the outer
                                                // catch then closes the dialog and shows nothing to
                                                // the user.
                                                insuranceListGeSe.setRefid(jitem.getString("REFID"));
                                                insuranceListGeSe.setPwrefid(jitem.getString("PWREFID"));
                                                insuranceListGeSe.setPolicyno(jitem.getString("POLICYNO"));
                                                insuranceListGeSe.setInsure(jitem.getString("INSURER"));
                                                insuranceListGeSe.setCustname(jitem.getString("CUSNM"));
                                                insuranceListGeSe.setCustmono(jitem.getString("CUSMOB"));
                                                insuranceListGeSe.setStatus(jitem.getString("STATUS"));
                                                insuranceListGeSe.setRemarks(jitem.getString("REMARKS"));
                                                insuranceListGeSe.setTrdate(jitem.getString("TRNDATE"));
                                                insuranceListGeSe.setNop(jitem.getString("NOP"));
                                                insuranceListGeSe.setAmount(jitem.getString("AMOUNT"));
                                                insuranceListGeSe.setRtdr(jitem.getString("RTDR"));
                                                insuranceListGeSe.setRtdn(jitem.getString("RTDN"));
                                                insuranceListGeSe.setRttds(jitem.getString("RTTDS"));
                                                insuranceListGeSe.setTrid(jitem.getString("TRNID"));

                                                mData.add(insuranceListGeSe);

                                            }


                                        }

                                        else {

                                            // A single policy arrives as a plain object and
                                            // becomes a list of one row.
                                            JSONObject jitem = jsonObject1.getJSONObject("STMSG");

                                            insuranceListGeSe = new InsuranceListGeSe();

                                            insuranceListGeSe.setRefid(jitem.getString("REFID"));
                                            insuranceListGeSe.setPwrefid(jitem.getString("PWREFID"));
                                            insuranceListGeSe.setPolicyno(jitem.getString("POLICYNO"));
                                            insuranceListGeSe.setInsure(jitem.getString("INSURER"));
                                            insuranceListGeSe.setCustname(jitem.getString("CUSNM"));
                                            insuranceListGeSe.setCustmono(jitem.getString("CUSMOB"));
                                            insuranceListGeSe.setStatus(jitem.getString("STATUS"));
                                            insuranceListGeSe.setRemarks(jitem.getString("REMARKS"));
                                            insuranceListGeSe.setTrdate(jitem.getString("TRNDATE"));
                                            insuranceListGeSe.setNop(jitem.getString("NOP"));
                                            insuranceListGeSe.setAmount(jitem.getString("AMOUNT"));
                                            insuranceListGeSe.setRtdr(jitem.getString("RTDR"));
                                            insuranceListGeSe.setRtdn(jitem.getString("RTDN"));
                                            insuranceListGeSe.setRttds(jitem.getString("RTTDS"));
                                            insuranceListGeSe.setTrid(jitem.getString("TRNID"));

                                            mData.add(insuranceListGeSe);
                                        }

                                        // mData is empty here only when STMSG was an empty array;
                                        // no screen opens then, and the close call at the end
                                        // still hides the dialog.
                                        if (!mData.isEmpty()) {

                                            Intent intent = new Intent(InsuranceReport.this, InsuranceReceievList.class);
                                            // The rows go under the key "data", which the list
                                            // screen has to read with the same key.
                                            intent.putParcelableArrayListExtra("data", mData);
                                            startActivity(intent);
                                            InsuranceReport.this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                            // Finishing here removes this screen from the back
                                            // stack once the list screen opens.
                                            finish();
                                        }
                                     }
                                    else{
                                        BasePage.closeProgressDialog();
                                        // With a nonzero code, the server's STMSG text becomes the
                                        // toast message.
                                        String strMsg = jsonObject1.getString("STMSG");
                                        BasePage.toastValidationMessage(InsuranceReport.this, strMsg, com.example.commonutils.R.drawable.error);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                }

                            } else {

                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(InsuranceReport.this, getResources().getString(com.example.commonutils.R.string.trnnotfound), com.example.commonutils.R.drawable.error);
                            }
                            // Reached after every branch, so the progress dialog is also closed on
                            // the success path that opens the list screen.
                            BasePage.closeProgressDialog();

                        }

                        @Override
                        public void onError(ANError anError) {
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(InsuranceReport.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                        }
                    });

        } catch (Exception ex) {
            // Failures while building or posting the request are only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater menuInflater = getMenuInflater();
            // Members whose type is at least rtlevel get menu_rt, others get menu_signout; the
            // item handler below checks ids, so an item missing from the inflated menu is never
            // delivered.
            if (Constants.membertype>=Constants.rtlevel)
                menuInflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
            else
                menuInflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        } catch (NumberFormatException ex) {
            Crashlytics.logException(ex);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == com.example.commonutils.R.id.action_signout) {
            logout(this);
        } else if (id == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(this);
        }
        // True is returned for every item, so ids that match neither branch are consumed as well.
        return true;
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Hides any progress dialog when the screen leaves the foreground, so it does not stay
        // over the next screen.
        closeProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // The static fields are cleared only while they still point at this instance's views, so
        // views set by a newer instance of this screen are left untouched.
        if (dateFromEdit != null && dateFromEdit == findViewById(R.id.setTrnFromdate)) {
            dateFromEdit = null;
            dateToEdit = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        final Intent Reportintent = new Intent(InsuranceReport.this, HomePage.class);
        // CLEAR_TOP removes the activities above an existing HomePage, and "report" in backpage
        // tells HomePage where the user came from.
        Reportintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Reportintent.putExtra("backpage", "report");
        startActivity(Reportintent);
        InsuranceReport.this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();

    }

}
