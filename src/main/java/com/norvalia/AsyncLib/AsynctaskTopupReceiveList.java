/*
 * Sends the date range, status filter and payment mode filter in a SOAP request tagged
 * TopupReceive_Req, and turns each STMSG row into a TopupReceiveListGeSe. onPreExecute resets the
 * two static fields, shows the progress dialog and starts the request. The response listener
 * stores TOTAL, appends rows to the static listArray and passes that same list to the callback.
 * Because the results are static, each new request replaces what an earlier screen read. STCODE,
 * and STMSG when it is plain text, go to ResponseString.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.TopupReceiveCallback;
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
 * Fetches the member's top-up orders between two dates with their outcome
 * (GetTopupReceiveList), keeps them in listArray and the reply's total in totaloutstanding for
 * TopupReceiveListReport, and passes them to the callback.
 */
public class AsynctaskTopupReceiveList {

    /**
     * Static so that the report screen can read the rows after the callback; onPreExecute assigns
     * a new list for each request.
     */
    public static ArrayList<TopupReceiveListGeSe> listArray;
    /**
     * The TOTAL value as sent, unparsed, or an empty string when the key is absent.
     */
    public static String totaloutstanding;

    private final Context context;
    private final TopupReceiveCallback callback;
    private final String fromDate, toDate;
    private final int status, paymentMode;
    private final String orderDateTag, orderAmountTag, paymentModeTag, topupDateTag, topupAmountTag, topupByTag;
    /**
     * These keys are fixed: the wallet's name, and the total beside STMSG.
     */
    private static final String walletNameTag = "WTN", totalTag = "TOTAL";

    private String methodName;
    BasePage ba;

    /**
     * fromDate and toDate are d/M/yyyy; status is -1 all, 0 pending, 1 accepted, 9 rejected;
     * paymentMode is a payment mode id, 0 for all. The other strings are the JSON key names read
     * from each STMSG entry (the status has no place in TopupReceiveListGeSe and is not read).
     */
    public AsynctaskTopupReceiveList(Context context, TopupReceiveCallback callback, String fromDate, String toDate,
                                     int status, String orderDate, String orderAmount, String paymentModeKey,
                                     String topupDate, String topupAmount, String topupBy, String statusKey,
                                     int paymentMode) {
        this.context = context;
        this.callback = callback;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.status = status;
        this.paymentMode = paymentMode;
        orderDateTag = orderDate;
        orderAmountTag = orderAmount;
        paymentModeTag = paymentModeKey;
        topupDateTag = topupDate;
        topupAmountTag = topupAmount;
        topupByTag = topupBy;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        // Reset before sending, so a failed request leaves an empty list and total instead of the
        // previous results.
        listArray = new ArrayList<>();
        totaloutstanding = "";
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // The two int filters go into the request as given, so -1 for status and 0 for payment
        // mode reach the server as the "all" values.
        final String envelope = ba.soapRequestdata(sRequestClass.getTopupReceiveList(fromDate, toDate, status, paymentMode), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels other requests still queued under this tag, so that only this reply
                    // fills the static fields.
                    AppController.getInstance().getRequestQueue().cancelAll("TopupReceive_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Cuts out the text from the first '{' to the last '}' to strip the
                            // SOAP wrapper; a reply with no braces makes substring throw, which
                            // leads to the 516 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            // optString gives "" rather than throwing when TOTAL is missing.
                            totaloutstanding = object.optString(totalTag);
                            // STMSG is a row array, a single row object, or plain text; plain text
                            // leaves the list empty and stores the message instead.
                            Object objectType = object.get("STMSG");
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    listArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                listArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            // Closed on every parsed reply before the callback runs, including
                            // replies with a failure code.
                            BasePage.closeProgressDialog();
                            callback.run(listArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "516  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        // An empty reply shows the generic 516 error, and the callback is not
                        // called.
                        BasePage.toastValidationMessage(context, "516  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("516", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // ErrorChecking words the Volley error for the toast, tagged with this
                    // request's code 516.
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "516", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // The timeout comes from Constants.connectTimeout, with Volley's default retry count
            // and backoff.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "TopupReceive_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * The topupBy key fills the firm name field. Each getString throws when its key is missing,
     * which sends the reply to the catch with the callback not called; rows appended before the
     * bad one stay in the static listArray.
     */
    private TopupReceiveListGeSe row(JSONObject c1) throws JSONException {
        TopupReceiveListGeSe row = new TopupReceiveListGeSe();
        row.setOrderDate(c1.getString(orderDateTag));
        row.setOrderAmount(c1.getString(orderAmountTag));
        row.setPayMethod(c1.getString(paymentModeTag));
        row.setTopupDate(c1.getString(topupDateTag));
        row.setTopupAmount(c1.getString(topupAmountTag));
        row.setFirmName(c1.getString(topupByTag));
        // The wallet name key is fixed rather than passed in, so every row must carry WTN or the
        // reply fails to parse.
        row.setWalletName(c1.getString(walletNameTag));
        return row;
    }
}
