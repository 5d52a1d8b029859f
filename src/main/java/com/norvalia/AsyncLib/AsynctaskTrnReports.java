/*
 * Posts a SOAP report request, built from the GTR code with the date range, operator code and
 * status, to the service endpoint, and turns each STMSG entry into a TrnReportStatusGeSe row.
 * onPreExecute must run first: it stores the method name, creates the BasePage helper and replaces
 * the static trnreportArray, then doInBackground queues the Volley request. The listener adds one
 * row per entry through row, closes the progress dialog and hands the static list to callback.run.
 * Failures skip the callback, and most show a toast with the 513 code.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.TrnReportCallback;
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
 * Fetches the transactions between two dates (GetTransactionReport), keeps them in trnreportArray
 * for the report screens and passes them to the callback.
 */
public class AsynctaskTrnReports {

    /**
     * Static, and separate from AsynctaskTrnStatus.trnreportArray despite the same name. Each
     * onPreExecute points it at a new list, so a list that an earlier callback received is left as
     * it was.
     */
    public static ArrayList<TrnReportStatusGeSe> trnreportArray;

    private final Context context;
    private final TrnReportCallback callback;
    /**
     * Filters passed unchanged to getReport; no check on the format or order of the dates is made
     * here.
     */
    private final String fromDate, toDate, operatorCode, status;
    /**
     * JSON keys supplied by the caller; row reads each one with getString, so every entry must
     * carry all of them.
     */
    private final String trnNoTag, trnDateTag, customerMobTag, amountTag, statusTextTag, serviceNameTag, serviceIdTag,
            serviceTypeTag, oprIdTag, statusMsgTag;
    /**
     * These keys are fixed: the operator id that names the icon, and the discount in rupees and
     * percent.
     */
    private static final String opriTag = "OPRI", discountRTag = "RTDISCR", discountPTag = "RTDISCP";

    private String methodName;
    BasePage ba;

    /**
     * fromDate and toDate are d/M/yyyy; operatorCode is an SMS code and status a status id, both
     * empty for all. The other strings are the JSON key names read from each STMSG entry.
     */
    public AsynctaskTrnReports(Context context, TrnReportCallback callback, String fromDate, String toDate,
                               String operatorCode, String status, String trnNo, String trnDate, String customerMob,
                               String amount, String statusText, String serviceName, String serviceId,
                               String serviceType, String oprId, String statusMsg) {
        this.context = context;
        this.callback = callback;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.operatorCode = operatorCode;
        this.status = status;
        trnNoTag = trnNo;
        trnDateTag = trnDate;
        customerMobTag = customerMob;
        amountTag = amount;
        statusTextTag = statusText;
        serviceNameTag = serviceName;
        serviceIdTag = serviceId;
        serviceTypeTag = serviceType;
        oprIdTag = oprId;
        statusMsgTag = statusMsg;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        trnreportArray = new ArrayList<>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // Outside the try block: an exception while building the envelope is not logged below and
        // reaches the caller of onPreExecute.
        final String envelope = ba.soapRequestdata(sRequestClass.getReport("GTR", fromDate, toDate, operatorCode, status), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other request still queued with this tag, so a repeated call
                    // adds no second reply to the list.
                    AppController.getInstance().getRequestQueue().cancelAll("TrnReport_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Takes the text from the first { to the last } of the SOAP reply;
                            // without a brace, substring throws and the 513 toast is shown.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            Object objectType = object.get("STMSG");
                            // STMSG holds an array for several rows and a bare object for one;
                            // each branch adds rows in reply order.
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    trnreportArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                trnreportArray.add(row((JSONObject) objectType));
                            } else {
                                // A plain message adds no row, and the callback still runs with an
                                // empty list.
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(trnreportArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "513  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context, "513  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("513", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "513", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the envelope as the body; getBytes uses the platform default charset,
                    // UTF-8 on Android.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // Initial timeout taken from Constants.connectTimeout in milliseconds, with Volley's
            // default retry count and backoff multiplier.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "TrnReport_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds one row from thirteen keys, ten given to the constructor and three fixed; getString
     * throws JSONException when a key is absent.
     */
    private TrnReportStatusGeSe row(JSONObject c1) throws JSONException {
        TrnReportStatusGeSe row = new TrnReportStatusGeSe();
        row.setTrnNo(c1.getString(trnNoTag));
        row.setTrnDate(c1.getString(trnDateTag));
        row.setCustomerMob(c1.getString(customerMobTag));
        row.setAmount(c1.getString(amountTag));
        row.setStatusText(c1.getString(statusTextTag));
        row.setServicename(c1.getString(serviceNameTag));
        row.setServiceId(c1.getString(serviceIdTag));
        row.setServiceType(c1.getString(serviceTypeTag));
        row.setOPRID(c1.getString(oprIdTag));
        row.setStatusMsg(c1.getString(statusMsgTag));
        row.setOPRI(c1.getString(opriTag));
        row.setRTDiscountR(c1.getString(discountRTag));
        row.setRTDiscountP(c1.getString(discountPTag));
        return row;
    }
}
