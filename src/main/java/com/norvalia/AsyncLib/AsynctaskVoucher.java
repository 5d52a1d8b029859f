/*
 * Posts a SOAP voucher report request, built from the date range, member code and wallet, to the
 * service endpoint, and turns each STMSG entry into a VoucherGeSe row. onPreExecute must run first
 * because it stores the method name and creates the BasePage helper used by doInBackground, which
 * queues the Volley request. The listener adds rows to this instance's voucherArray, closes the
 * progress dialog and passes the list to callback.run. Failures skip the callback, and most show a
 * toast with the 518 code.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.VoucherGeSe;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.VoucherReportCallback;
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
 * Fetches the vouchers entered between two dates (GetVoucherReport) and passes them to the
 * callback.
 */
public class AsynctaskVoucher {

    /**
     * Owned by this instance and never cleared, unlike the static lists of the other tasks, so one
     * instance serves one request; a second onPreExecute on it would add new rows after the old
     * ones.
     */
    private final ArrayList<VoucherGeSe> voucherArray = new ArrayList<>();
    private final Context context;
    private final VoucherReportCallback callback;
    private final String fromDate, toDate, memberCode;
    /**
     * Passed unchanged to getVoucherReport; no range check is made here.
     */
    private final int wallet;
    /**
     * Key names stored as given; row reads all five with getString, so each entry must carry them.
     */
    private final String voucherNoTag, firmNameTag, voucherDateTag, amountTag, remarksTag;

    private String methodName;
    BasePage ba;

    /**
     * fromDate and toDate are d/M/yyyy; memberCode is a child member's code, empty for all; wallet
     * is 1 or 2. The other strings are the JSON key names read from each STMSG entry (the member
     * code and reference number have no place in VoucherGeSe and are not read).
     */
    public AsynctaskVoucher(Context context, String fromDate, String toDate, VoucherReportCallback callback,
                            String memberCode, int wallet, String voucherNo, String memberCodeKey, String firmName,
                            String voucherDate, String refNo, String amount, String remarks) {
        this.context = context;
        this.callback = callback;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.memberCode = memberCode;
        this.wallet = wallet;
        voucherNoTag = voucherNo;
        firmNameTag = firmName;
        voucherDateTag = voucherDate;
        amountTag = amount;
        remarksTag = remarks;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        // No list is reset here, since voucherArray is created with the instance.
        ba = new BasePage();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // Built outside the try block, so an exception while forming the envelope is not caught
        // below and reaches the caller.
        final String envelope = ba.soapRequestdata(sRequestClass.getVoucherReport(fromDate, toDate, memberCode, wallet), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels other queued requests under this tag, so a repeated call does not
                    // add a second set of rows.
                    AppController.getInstance().getRequestQueue().cancelAll("Voucher_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Keeps the text between the first { and the last } of the SOAP reply;
                            // if there is no brace, substring throws and the 518 toast follows.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            Object objectType = object.get("STMSG");
                            // An array holds several vouchers and a bare object holds just one; a
                            // plain value adds nothing, and the callback gets an empty list.
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    voucherArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                voucherArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(voucherArray);
                        } catch (Exception e) {
                            // Rows added before a missing key stay in voucherArray, but the
                            // callback is not called.
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "518  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.toastValidationMessage(context, "518  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("518", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "518", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Encoded with the platform default charset, UTF-8 on Android.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // First timeout from Constants.connectTimeout in milliseconds; the retry count and
            // backoff multiplier are Volley's defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "Voucher_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads only five fields; getString throws JSONException when a key is absent, aborting the
     * whole reply.
     */
    private VoucherGeSe row(JSONObject c1) throws JSONException {
        VoucherGeSe row = new VoucherGeSe();
        row.setVoucheNo(c1.getString(voucherNoTag));
        row.setFirmName(c1.getString(firmNameTag));
        row.setVoucherDate(c1.getString(voucherDateTag));
        row.setAmount(c1.getString(amountTag));
        row.setRemarks(c1.getString(remarksTag));
        return row;
    }
}
