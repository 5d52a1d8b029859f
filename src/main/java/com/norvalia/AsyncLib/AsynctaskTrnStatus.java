/*
 * Posts a SOAP status request, built from a transaction number or customer mobile, to the service
 * endpoint, and turns each STMSG entry into a TrnReportStatusGeSe row. onPreExecute must be called
 * first, since it sets the method name, the BasePage helper and a fresh static trnreportArray
 * before doInBackground queues the Volley request. The listener fills the list through row, closes
 * the progress dialog and calls callback.run with it. On failure the callback is not called and,
 * in most cases, a toast with the 514 code appears.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.TrnStatusCallback;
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
 * Finds transactions by number or customer mobile (GetTransactionStatus), keeps them in
 * trnreportArray for the status report and passes them to the callback.
 */
public class AsynctaskTrnStatus {

    /**
     * Static and distinct from AsynctaskTrnReports.trnreportArray; every onPreExecute replaces it
     * rather than clearing it.
     */
    public static ArrayList<TrnReportStatusGeSe> trnreportArray;

    private final Context context;
    private final TrnStatusCallback callback;
    /**
     * Sent unchanged to getTrnStatus; nothing here checks which of the two is set.
     */
    private final String trnNo, customerMobile;
    /**
     * Caller-supplied key names for nine fields, each read with getString in row.
     */
    private final String trnNoTag, trnDateTag, customerMobTag, amountTag, statusTextTag, serviceNameTag, serviceIdTag,
            serviceTypeTag, oprIdTag;
    /**
     * These keys are fixed: the status message, the operator id that names the icon, and the
     * discount in rupees and percent.
     */
    private static final String statusMsgTag = "STATUSMSG", opriTag = "OPRI", discountRTag = "RTDISCR",
            discountPTag = "RTDISCP";

    /**
     * Stored by onPreExecute and sent as the SOAP method name.
     */
    private String methodName;
    BasePage ba;

    /**
     * One of trnNo and customerMobile is given, the other is empty. The other strings are the JSON
     * key names read from each STMSG entry.
     */
    public AsynctaskTrnStatus(Context context, TrnStatusCallback callback, String trnNo, String customerMobile,
                              String trnNoKey, String trnDate, String customerMob, String amount, String statusText,
                              String serviceName, String serviceId, String serviceType, String oprId) {
        this.context = context;
        this.callback = callback;
        this.trnNo = trnNo;
        this.customerMobile = customerMobile;
        trnNoTag = trnNoKey;
        trnDateTag = trnDate;
        customerMobTag = customerMob;
        amountTag = amount;
        statusTextTag = statusText;
        serviceNameTag = serviceName;
        serviceIdTag = serviceId;
        serviceTypeTag = serviceType;
        oprIdTag = oprId;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        trnreportArray = new ArrayList<>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // Sits outside the try block, so a failure while building the envelope propagates to
        // whoever called onPreExecute.
        final String envelope = ba.soapRequestdata(sRequestClass.getTrnStatus(trnNo, customerMobile), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Removes any other queued request with the same tag, so a repeated search
                    // cannot deliver a second reply.
                    AppController.getInstance().getRequestQueue().cancelAll("TrnStatus_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Slices the reply from its first { to its last }, dropping the SOAP
                            // wrapper; a reply with no brace makes substring throw and leads to
                            // the 514 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            Object objectType = object.get("STMSG");
                            // Several matches arrive as an array and a single match as a bare
                            // object; a plain value adds no row.
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    trnreportArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                trnreportArray.add(row((JSONObject) objectType));
                            } else {
                                // The plain STMSG text is kept in ResponseString next to STCODE;
                                // callback.run still follows with the empty list.
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(trnreportArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "514  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context, "514  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("514", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "514", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Body encoded with the platform default charset, UTF-8 on Android.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // Constants.connectTimeout sets the first timeout in milliseconds; retries and backoff
            // use Volley's defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "TrnStatus_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps one entry the way AsynctaskTrnReports.row does, except that the status message key is
     * fixed here rather than passed in; a missing key throws JSONException.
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
