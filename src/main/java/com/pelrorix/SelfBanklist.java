/*
 * Lists the member's own bank accounts and opens a chosen one in SelfBankMaster. onCreate wires
 * the back arrow and title, finds the RecyclerView, then calls getSelfBankList, which posts a SOAP
 * request through the shared Volley queue in AppController. The reply carries JSON whose MRRESP
 * object is checked for STCODE "0". The account records under STMSG become SelfBankGese items
 * bound to the RecyclerView through SelfMemberBankAdapter. Credentials and the last status code
 * and message live in the static ResponseString holder shared with other screens, and
 * onSelfbankdetails forwards a tapped account's fields as intent extras.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.SelfBankGese;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.bankdetails;
import com.pelrorix.adapter.SelfMemberBankAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements bankdetails so that onSelfbankdetails below can receive a chosen account's fields.
 */
public class SelfBanklist extends BaseActivity implements bankdetails {

    RecyclerView rvbanklist;
    SelfMemberBankAdapter selfMemberBankAdapter;
    /**
     * Recreated on every successful reply before parsing, so a repeated load never appends to old
     * rows.
     */
    ArrayList<SelfBankGese> selfbankArray;
    ImageView backarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfbanklist);
        // Installs the crash handler only when the current default is not already an
        // ExceptionHandler, so reopening this screen keeps the handler already in place.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(SelfBanklist.this));}
        backarrow=(ImageView)findViewById(com.norvalia.R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When SafeClickListener.checkValidation returns false the tap is dropped and no
                // navigation happens.
                if(!SafeClickListener.checkValidation())
                {
                    return;
                }
                onBackPressed();
            }
        });

        String lblSelfBankList = getResources().getString(com.example.commonutils.R.string.selfbamklist);
        Updatetollfrg(lblSelfBankList);
        rvbanklist = (RecyclerView) findViewById(R.id.bankList_lv);

        // Runs after rvbanklist is assigned because the response callback binds the adapter to it.
        getSelfBankList();
    }

    /**
     * Builds the GSBL request from the stored mobile number and SMS password, wraps it with
     * soapRequestdata under the GetMemberSelfBank operation and enqueues it with tag
     * getMemberSelfBank; parsing and list binding happen later in the Volley callbacks, which run
     * on the main thread.
     */
    private void getSelfBankList() {

        try {
            String tagName = "GetMemberSelfBank";
            String data = "<MRREQ><REQTYPE>GSBL</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD></MRREQ>";

            // Declared final so the anonymous request's getBody override can return it.
            final String envelope = soapRequestdata(data, tagName);
            StringRequest strReq = new StringRequest(Request.Method.POST,"https://www.rechargehost.example/mRechargeWSA/OtherService.asmx", new Response.Listener < String > () {

                @Override
                public void onResponse(String response) {
                    Log.d("GetMemberSelfBank", "" + response);
                    // Cancels any other request still queued under the getMemberSelfBank tag that
                    // this request is enqueued with.
                    AppController.getInstance().getRequestQueue().cancelAll("getMemberSelfBank");
                    try {
                        // The SOAP reply embeds JSON text, and slicing from the first '{' to the
                        // last '}' keeps just that, e.g. <r>{"MRRESP":{...}}</r> yields
                        // {"MRRESP":{...}}. With no braces indexOf returns -1, substring throws
                        // and the generic catch below shows the error toast.
                        int startIndex = response.indexOf("{");
                        int lastIndex = response.lastIndexOf("}");

                        String j = response.substring(startIndex, lastIndex + 1);

                        JSONObject jsonObject = new JSONObject(j);
                        Log.d("jsonObject", ""+jsonObject);

                        JSONObject jresponse = jsonObject.getJSONObject("MRRESP");

                        // The status code is saved in the shared ResponseString, and anything but
                        // "0" is treated as a failure whose STMSG is shown, leaving the current
                        // list untouched.
                        ResponseString.setStcode(jresponse.getString("STCODE"));
                        if (!ResponseString.getStcode().equals("0")) {
                            ResponseString.setStmsg(jresponse.getString("STMSG"));
                            BasePage.toastValidationMessage(SelfBanklist.this, ResponseString.getStmsg(),com.example.commonutils.R.drawable.error);
                            return;
                        }

                        selfbankArray=new ArrayList<>();
                        // STMSG changes shape: an array when several accounts exist, a single
                        // object for one account, and any other value is stored as a message,
                        // leaving the list empty.
                        Object ojsStatus = jresponse.get("STMSG");

                        if (ojsStatus instanceof JSONArray) {
                            JSONArray ReportArray = jresponse.getJSONArray("STMSG");

                            for (int i = 0; i < ReportArray.length(); i++) {
                                JSONObject report = ReportArray.getJSONObject(i);
                                SelfBankGese selfBank=new SelfBankGese();

                                selfBank.setAutono(report.getString("AUTONO"));
                                selfBank.setBankName(report.getString("BNM"));
                                selfBank.setBranchName(report.getString("BRNM"));
                                selfBank.setAccountNo(report.getString("ACNO"));
                                selfBank.setAccoutHoldName(report.getString("ACNM"));
                                selfBank.setIFSCode(report.getString("IFSC"));
                                selfBank.setAccoutType(report.getString("ACTY"));
                                // ISD is read as an int; a non-numeric value throws JSONException
                                // and lands in the catch below.
                                selfBank.setIsDefault(report.getInt("ISD"));

                                selfbankArray.add(selfBank);
                                closeProgressDialog();
                            }
                        } else if (ojsStatus instanceof JSONObject) {
                            JSONObject report = jresponse.getJSONObject("STMSG");

                            SelfBankGese selfBank=new SelfBankGese();

                            selfBank.setAutono(report.getString("AUTONO"));
                            selfBank.setBankName(report.getString("BNM"));
                            selfBank.setBranchName(report.getString("BRNM"));
                            selfBank.setAccountNo(report.getString("ACNO"));
                            selfBank.setAccoutHoldName(report.getString("ACNM"));
                            selfBank.setIFSCode(report.getString("IFSC"));
                            selfBank.setAccoutType(report.getString("ACTY"));
                            selfBank.setIsDefault(report.getInt("ISD"));
                            selfbankArray.add(selfBank);
                        }
                        else {
                            ResponseString.setStmsg(jresponse.getString("STMSG"));
                        }

                        if (selfbankArray != null) {
                            // A new adapter, layout manager and animator are set on each reply,
                            // and rows use the selfbank_list layout.
                            selfMemberBankAdapter =new SelfMemberBankAdapter(SelfBanklist.this, selfbankArray, R.layout.selfbank_list);

                            // get a reference to recyclerView
                            RecyclerView recyclerView = rvbanklist;


                            LinearLayoutManager layoutManager = new LinearLayoutManager(SelfBanklist.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());


                            recyclerView.setAdapter(selfMemberBankAdapter);
                        }
                    } catch (JSONException e) {
                        // Malformed or incomplete JSON closes the progress dialog, reports to
                        // Crashlytics and shows a generic message prefixed with the tag name.
                        closeProgressDialog();
                        e.printStackTrace();
                        BasePage.toastValidationMessage(SelfBanklist.this, tagName + "  Sorry for the inconvenience. \n Please Try Later",com.example.commonutils.R.drawable.error);
                        Crashlytics.logException(e);


                    } catch (Exception e) {
                        closeProgressDialog();
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        BasePage.toastValidationMessage(SelfBanklist.this, tagName + "  Sorry for the inconvenience. \n Please Try Later",com.example.commonutils.R.drawable.error);

                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server failures land here; ErrorChecking turns the VolleyError
                    // into the text shown.
                    VolleyLog.d(tagName, "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    closeProgressDialog();

                    BasePage.toastValidationMessage(SelfBanklist.this, ErrorChecking(SelfBanklist.this,tagName, error),com.example.commonutils.R.drawable.error);
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The envelope is sent as the body, encoded with the platform default charset,
                    // which is UTF-8 on Android.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // Allows one retry with multiplier 1.0, which makes Volley double the timeout for that
            // retry, e.g. 20000 ms then 40000 ms if connectTimeout were 20000.
            strReq.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, 1, 1.0f));
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(strReq, "getMemberSelfBank");
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
            closeProgressDialog();


        }

    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomePage.class);
        // CLEAR_TOP finishes this screen and any others above an existing HomePage; if no HomePage
        // is in the stack, a new one starts on top of this activity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "support");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);

    }


    @Override
    public void onSelfbankdetails(String bname, String bbrnm, String banno, String bacholdername, String bifsccode, String bacctype, int isdefault, String autono) {
        Intent i = new Intent(SelfBanklist.this, SelfBankMaster.class);

        i.putExtra("bankname", bname);
        i.putExtra("branchname", bbrnm);
        i.putExtra("accounno", banno);
        i.putExtra("accholdername", bacholdername);
        i.putExtra("ifsccode", bifsccode);
        i.putExtra("acctype", bacctype);
        i.putExtra("isdefault", isdefault);
        i.putExtra("autono", autono);
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }

}
