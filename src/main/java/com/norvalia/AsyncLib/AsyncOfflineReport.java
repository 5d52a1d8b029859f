/*
 * Fetches transaction rows for a date range, operator and status with a SOAP POST. onPreExecute,
 * called with the SOAP method name, resets the static trnreportArray, shows the progress dialog
 * and sends the request through the shared Volley queue. The reply handler parses the JSON inside
 * the SOAP text, records STCODE in ResponseString, turns each transaction into an
 * OfflineReportGeSe and passes the list to the callback. That is the same list the screen can read
 * from the static field. Failures close the dialog and show a toast tagged 512.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OfflineReportGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.offlinerptCallback;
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
 * Fetches the offline (bill payment) services' transactions between two dates
 * (GetOfflineTransactionReport), keeps them in trnreportArray for OSerReport and passes them to
 * the callback. The reply's key names are fixed.
 */
public class AsyncOfflineReport {

    /**
     * Static so the report screen can read the rows after the callback. Each onPreExecute replaces
     * it with a new empty list, so references taken earlier keep the old rows.
     */
    public static ArrayList<OfflineReportGeSe> trnreportArray;

    private final Context context;
    private final offlinerptCallback callback;
    private final String fromDate, toDate, operatorCode, status;

    private String methodName;
    BasePage ba;

    /**
     * fromDate and toDate are d/M/yyyy; operatorCode is an SMS code and status a status id, "0"
     * for all.
     */
    public AsyncOfflineReport(Context context, offlinerptCallback callback, String fromDate, String toDate,
                              String operatorCode, String status) {
        this.context = context;
        this.callback = callback;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.operatorCode = operatorCode;
        this.status = status;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        trnreportArray = new ArrayList<>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // All four filters go to sRequestClass.getReport together with this call's code, passed on
        // exactly as given.
        final String envelope = ba.soapRequestdata(sRequestClass.getReport("GOTR", fromDate, toDate, operatorCode, status), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other request still queued under this tag, so a duplicate still
                    // waiting gets no reply of its own.
                    AppController.getInstance().getRequestQueue().cancelAll("OfflineReport_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Parses only the text from the first "{" to the last "}", which is
                            // the JSON inside the SOAP reply. A reply without braces throws here
                            // and ends in the 512 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            Object objectType = object.get("STMSG");
                            // Several transactions come as an array and one comes as a single
                            // object; for example, a range with one transaction gives a one-row
                            // list. Any other STMSG is kept in ResponseString, and the callback
                            // then gets an empty list.
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    trnreportArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                trnreportArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(trnreportArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "512  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context, "512  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                // Network errors, timeouts after retries and HTTP errors arrive here. The toast
                // text comes from BasePage.ErrorChecking with code 512.
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("512", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "512", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The body is the envelope built before the request, encoded in the platform's
                    // default charset.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // Each attempt times out after Constants.connectTimeout ms; retries and backoff are
            // Volley's defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "OfflineReport_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Copies the ten fields of one transaction. A missing key throws, so one incomplete row turns
     * the whole report into the 512 toast, with the earlier rows already in trnreportArray.
     */
    private OfflineReportGeSe row(JSONObject c1) throws JSONException {
        OfflineReportGeSe row = new OfflineReportGeSe();
        row.setTrnNo(c1.getString("TRNNO"));
        row.setTrnDate(c1.getString("TRNDATE"));
        row.setService(c1.getString("SERVICENAME"));
        row.setServiceType(c1.getString("SERVICETYPE"));
        row.setCustomerName(c1.getString("CUSTOMERNAME"));
        row.setCustomerMob(c1.getString("CUSTOMERMOBILE"));
        row.setCustomerEmail(c1.getString("CUSTOMEREMAIL"));
        row.setBillNo(c1.getString("BILLNO"));
        row.setAmount(c1.getString("AMOUNT"));
        row.setStatusText(c1.getString("STATUSTEXT"));
        return row;
    }
}
