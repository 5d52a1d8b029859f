/*
 * Requests the member's recent recharges from the service.asmx SOAP endpoint through the app's
 * Volley queue and turns the JSON inside the reply into LastRechargeGeSe rows. onPreExecute is the
 * entry point: it stores the method name, creates the BasePage helper, replaces the shared static
 * list and shows the progress dialog before doInBackground builds and queues the request. The
 * reply listener fills that static list, closes the dialog and hands the list to the callback. A
 * parse failure or network error closes the dialog and shows a toast prefixed with 504.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the member's last recharges (GetLastRecharge), keeps them in lastrechargeArray for the
 * last recharge screens and passes them to the callback.
 */
public class AsynctaskLastRecharge {

    /**
     * Replaced by a new empty list on each onPreExecute. The reply listener adds to whatever list
     * this field holds when the reply arrives, so if another fetch starts before the reply comes
     * in, the rows land in the newer list.
     */
    public static ArrayList<LastRechargeGeSe> lastrechargeArray;

    private final Context context;
    private final LastRechargeCallback callback;
    /**
     * JSON key names given by the caller. row reads each one with getString, so a single entry
     * missing any of these keys makes the whole reply fail.
     */
    private final String trnNoTag, customerNoTag, amountTag, statusTag, trnDateTag, oprIdTag, serviceIdTag,
            serviceTypeTag;
    /**
     * These keys are fixed: the operator id that names the icon, and the discount in rupees and
     * percent.
     */
    private static final String opriTag = "OPRI", discountRTag = "RTDISCR", discountPTag = "RTDISCP";

    private String methodName;
    /**
     * Created in onPreExecute and null until then. doInBackground uses it to build the SOAP
     * envelope, and the error listener uses it to turn a VolleyError into a message.
     */
    BasePage ba;

    /**
     * The strings are the JSON key names of each STMSG entry; the service name and status message
     * have no place in LastRechargeGeSe and are not read.
     */
    public AsynctaskLastRecharge(Context context, LastRechargeCallback callback, String trnNo, String serviceName,
                                 String customerNo, String amount, String status, String trnDate, String oprId,
                                 String statusMsg, String serviceId, String serviceType) {
        this.context = context;
        this.callback = callback;
        trnNoTag = trnNo;
        customerNoTag = customerNo;
        amountTag = amount;
        statusTag = status;
        trnDateTag = trnDate;
        oprIdTag = oprId;
        serviceIdTag = serviceId;
        serviceTypeTag = serviceType;
    }

    /**
     * Entry point to use instead of calling doInBackground directly, since it sets methodName and
     * ba, which doInBackground reads. The dialog is shown before the request is queued and is
     * closed in the success, parse-failure and network-error paths.
     */
    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        lastrechargeArray = new ArrayList<>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    /**
     * Builds the envelope from the LASTRECH proof and the method name, then queues a POST and
     * returns at once; the listeners below handle the reply later. soapRequestdata runs outside
     * the try, so an exception from it reaches the caller of onPreExecute.
     */
    protected void doInBackground() {
        final String envelope = ba.soapRequestdata(sRequestClass.getProof("LASTRECH"), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other request still queued under the same tag, so when two
                    // fetches overlap, the one still pending is dropped once this reply arrives.
                    AppController.getInstance().getRequestQueue().cancelAll("LastRecharge_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Keeps the text from the first { through the last }, so only the JSON
                            // wrapped in the SOAP envelope is parsed. With no braces, indexOf
                            // gives -1, substring throws, and the catch below shows the 504 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            // STMSG comes in three shapes: an array gives one row per entry, a
                            // single object gives one row, and any other value is kept as the
                            // server's message in ResponseString with the list left empty. The
                            // callback runs in all three cases.
                            Object objectType = object.get("STMSG");
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    lastrechargeArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                lastrechargeArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(lastrechargeArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "504  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.toastValidationMessage(context, "504  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("504", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // ErrorChecking builds the toast text from the code 504 and the VolleyError.
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "504", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The envelope built once in doInBackground is sent as the POST body. getBytes
                    // uses the default charset, which is UTF-8 on Android.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as SOAP 1.2, whose content type is application/soap+xml.
                    return "application/soap+xml";
                }
            };

            // Constants.connectTimeout is the initial timeout in milliseconds; the retry count and
            // backoff multiplier are Volley's defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The listener cancels requests by this same LastRecharge_Req tag.
            AppController.getInstance().addToRequestQueue(strReq, "LastRecharge_Req");
        } catch (Exception e) {
            e.printStackTrace();
            // Errors while creating or queuing the request are only logged to the console and
            // Crashlytics.
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps one STMSG entry to a LastRechargeGeSe. Eight keys come from the constructor and the
     * last three are the fixed OPRI, RTDISCR and RTDISCP. Every value is read with getString and
     * stored as text, so each key must be present.
     */
    private LastRechargeGeSe row(JSONObject c1) throws JSONException {
        LastRechargeGeSe row = new LastRechargeGeSe();
        row.setTrnNo(c1.getString(trnNoTag));
        row.setCustomerno(c1.getString(customerNoTag));
        row.setAmount(c1.getString(amountTag));
        row.setStatus(c1.getString(statusTag));
        row.setLTrnDate(c1.getString(trnDateTag));
        row.setOperatorId(c1.getString(oprIdTag));
        row.setServiceId(c1.getString(serviceIdTag));
        row.setServiceType(c1.getString(serviceTypeTag));
        row.setImageOpr(c1.getString(opriTag));
        row.setRTDiscountR(c1.getString(discountRTag));
        row.setRTDiscountP(c1.getString(discountPTag));
        return row;
    }
}
