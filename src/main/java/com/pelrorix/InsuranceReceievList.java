/*
 * Lists insurance report entries passed in through the starting intent. When run is called with a
 * transaction id, it fetches that policy's details from a SOAP service and shows them in a dialog.
 * onCreate binds the list to AdapterInsuranceReport and hands it this activity. run posts a
 * GetEasyPolicyReportDetails request, and its listener copies fourteen STMSG values into private
 * fields. viewdialog reads only those fields, so they must be filled before it is called. A
 * progress dialog spans the request and is also closed in onPause.
 */
package com.pelrorix;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.callback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.pelrorix.Beans.InsuranceListGeSe;
import com.pelrorix.adapter.AdapterInsuranceReport;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceReceievList extends BaseActivity implements callback {
    /**
     * Report rows taken from the intent extra "data" and given to the adapter.
     */
    private ArrayList<InsuranceListGeSe> mData;
    /**
     * Stops early with a checkinternet toast when offline. Otherwise it opens the progress dialog
     * and builds an MRREQ with REQTYPE GEPRD, the trimmed MOBILENO and SMSPWD values and the given
     * trnid, which is inserted untrimmed. That body is sent as a GetEasyPolicyReportDetails SOAP
     * call. The reply is handled later in the listener, so run returns right after queueing the
     * request.
     */
    @Override
    public void run(String trnid) {
        try {

                    if (!BasePage.isInternetConnected(InsuranceReceievList.this)) {
                        BasePage.toastValidationMessage(InsuranceReceievList.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                        return;
                    }

                    showProgressDialog(InsuranceReceievList.this);

                    String apidata = new StringBuilder().append("<MRREQ><REQTYPE>GEPRD</REQTYPE><MOBILENO>")
                            .append(ResponseString.getMobno().trim())
                            .append("</MOBILENO><SMSPWD>")
                            .append(ResponseString.getSmspwd().trim())
                            .append("</SMSPWD><TRNID>")
                            .append(trnid)
                            .append("</TRNID></MRREQ>").toString();
                String url = "https://www.recharge-service.example/mRechargeWSA/Otherservice.asmx";
                String json = soapRequestdata(apidata,"GetEasyPolicyReportDetails");

                    AndroidNetworking.post(url)
                            .setContentType("application/soap+xml")
                            .addByteBody(json.getBytes())
                            .setPriority(Priority.HIGH)
                            .setTag("GetEasyPolicyReportDetails")
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    JSONObject jobj = null;
                                    try {
                                        // Cuts the JSON object out of the SOAP reply. A reply
                                        // without a JSON object or with invalid JSON is caught
                                        // here. After that, jobj stays null and the trnnotfound
                                        // toast is shown.
                                        String jobresut = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                        jobj = new JSONObject(jobresut);

                                    } catch (JSONException | IndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                    // Only a reply that parsed into a JSON object reaches the
                                    // status check.
                                    if (jobj != null) {

                                        try {
                                            JSONObject jobmsg = jobj.getJSONObject("MRRESP");
                                            int stcode = jobmsg.getInt("STCODE");
                                            // STCODE 0 carries an STMSG object with the policy
                                            // fields. Each getString throws JSONException when its
                                            // key is missing. In that case the dialog is skipped
                                            // and the catch below closes the progress dialog.
                                            if (stcode == 0) {
                                                JSONObject jobSTMSG = jobmsg.getJSONObject("STMSG");

                                                restdate = jobSTMSG.getString("RSDATE");
                                                reenddate = jobSTMSG.getString("REDATE");
                                                sa = jobSTMSG.getString("SA");
                                                pf = jobSTMSG.getString("PF");
                                                ppt = jobSTMSG.getString("PPT");
                                                pt = jobSTMSG.getString("PT");
                                                insureage = jobSTMSG.getString("INSURERAGE");
                                                insurecity = jobSTMSG.getString("INSURERCITY");
                                                insurestate = jobSTMSG.getString("INSURERSTATE");
                                                insureaddress = jobSTMSG.getString("INSURERADDRESS");
                                                insurepincode = jobSTMSG.getString("INSURERPINCODE");
                                                np = jobSTMSG.getString("NP");
                                                gst = jobSTMSG.getString("GST");
                                                total = jobSTMSG.getString("TOTAL");
                                                // Called only after all fourteen fields are
                                                // assigned, because the dialog reads them directly.
                                                viewdialog();

                                            } else {


                                                BasePage.closeProgressDialog();
                                                // A non-zero STCODE stores the STMSG text in
                                                // ResponseString instead of showing it here.
                                                String error = jobmsg.getString("STMSG");
                                                ResponseString.setStmsg(error);


                                            }
                                            // Every path through this listener, including both
                                            // catch paths, ends with the progress dialog closed.
                                            BasePage.closeProgressDialog();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            BasePage.closeProgressDialog();
                                        }


                                    } else {
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(InsuranceReceievList.this, getResources().getString(com.example.commonutils.R.string.trnnotfound), com.example.commonutils.R.drawable.error);


                                    }
                                    BasePage.closeProgressDialog();
                                }

                                @Override
                                public void onError(ANError anError) {
                                    // Network failures close the progress dialog, log the error
                                    // and show a message.
                                    BasePage.closeProgressDialog();
                                    Crashlytics.logException(anError);
                                    BasePage.toastValidationMessage(InsuranceReceievList.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                                }
                            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog when the screen is paused, so a request still in flight does
        // not leave it open.
        this.closeProgressDialog();

    }

    /**
     * Back presses are consumed with no action, so back does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_report);

        mData = new ArrayList<>();
        // getParcelableArrayListExtra returns null when the starting intent has no "data" extra.
        // In that case the adapter receives null.
        mData = getIntent().getParcelableArrayListExtra("data");
        rechargeList = findViewById(R.id.rcReportList);
        // Passing this activity as the second argument gives the adapter a reference through which
        // it can reach run.
        adapter = new AdapterInsuranceReport(mData, InsuranceReceievList.this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rechargeList.setLayoutManager(llm);
        rechargeList.setItemAnimator(new DefaultItemAnimator());
        rechargeList.setAdapter(adapter);
    }

    AdapterInsuranceReport adapter;
    RecyclerView rechargeList;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // Members at or above rtlevel get menu_rt and others get menu_signout. A
            // NumberFormatException from this check is logged to Crashlytics, and the method still
            // returns true.
            if (Constants.membertype >= Constants.rtlevel) {
                inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
            } else {
                inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
            }
        } catch (NumberFormatException e) {
            Crashlytics.logException(e);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Ids that match neither branch still return true, so they count as handled.
        if (id == com.example.commonutils.R.id.action_signout) {
            logout(InsuranceReceievList.this);

        }
        else if (id == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(InsuranceReceievList.this);

        }

        return true;
    }
    /**
     * Written only by run's response listener and read only by viewdialog. They keep the last
     * successful fetch's values until the next successful fetch overwrites them.
     */
    private String restdate,reenddate,sa,pf,ppt,pt,insureage,insurecity,insurestate,insureaddress,
            insurepincode,np,gst,total;
    /**
     * Builds a new dialog on each call from insurance_report_detail_row and fills its fourteen
     * text views from the fields above.
     */
    private void viewdialog() {
        final Dialog simpledialog = new Dialog(InsuranceReceievList.this, com.example.commonutils.R.style.DialogSlideAnim);

        // A transparent window background lets the layout's own background show. requireNonNull
        // throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(simpledialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature has to be requested before setContentView, because the platform
        // rejects feature requests once content has been added.
        simpledialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        simpledialog.setContentView(R.layout.insurance_report_detail_row);
        // Cancelable, so the back key dismisses the dialog even though the activity's own back
        // handler does nothing.
        simpledialog.setCancelable(true);

        TextView startdate=simpledialog.findViewById(R.id.Start_date);
        TextView enddate=simpledialog.findViewById(R.id.enddate);
        TextView sumassuredamount=simpledialog.findViewById(R.id.sa);
        TextView paymentfrequency=simpledialog.findViewById(R.id.pf);
        TextView premiumpaying=simpledialog.findViewById(R.id.ppt);
        TextView premiumterm=simpledialog.findViewById(R.id.pt);
        TextView insurerage=simpledialog.findViewById(R.id.age);
        TextView insurerstate=simpledialog.findViewById(R.id.state);
        TextView insurercity=simpledialog.findViewById(R.id.city);
        TextView insureraddress=simpledialog.findViewById(R.id.address);
        TextView insurerpincode=simpledialog.findViewById(R.id.pincode);
        TextView np1=simpledialog.findViewById(R.id.np);
        TextView gst1=simpledialog.findViewById(R.id.gst);
        // The total value is shown in the view with id fp.
        TextView total1=simpledialog.findViewById(R.id.fp);

        startdate.setText(restdate);
        enddate.setText(reenddate);
        sumassuredamount.setText(sa);
        paymentfrequency.setText(pf);
        premiumpaying.setText(ppt);
        premiumterm.setText(pt);
        insurerage.setText(insureage);
        insurerstate.setText(insurestate);
        insurercity.setText(insurecity);
        insurerpincode.setText(insurepincode);
        insureraddress.setText(insureaddress);
        np1.setText(np);
        gst1.setText(gst);
        total1.setText(total);

        // The dialog is not kept in a field, so nothing else in this class can dismiss it; only
        // the user can close it.
        simpledialog.show();
    }
}
