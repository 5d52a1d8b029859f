/*
 * Posts a SOAP request built with getProof("GTRQ") to the service endpoint, cuts the JSON out of
 * the reply and turns its pending top-up entries into one group per firm. onPreExecute must run
 * first: it stores the method name, creates the BasePage helper and replaces the static
 * groupArray, then calls doInBackground, which queues a Volley request. On a reply, STMSG is
 * brought to array form, group fills groupArray, and that same list goes to callback.run. Failures
 * never reach the callback, and most of them show a toast carrying the 509 code.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.BeansLib.TRl_ChildGeSe;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.trlCallback;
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
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the top-up requests the member's child members made to it and that wait for an answer
 * (GetTopupRequestList), grouped by firm with each firm's total; keeps the groups in groupArray
 * for TopupRequestList and passes them to the callback.
 */
public class AsynctaskTopupRequestList {

    /**
     * Static, so it outlives the task and is shared with any code that reads it. onPreExecute
     * assigns a new empty list instead of clearing the old one, so a list already passed to a
     * callback keeps its groups.
     */
    public static ArrayList<TRLDefaultGeSe> groupArray;

    private final Context context;
    private final trlCallback callback;
    /**
     * Stored as given and read in group with getString, so a key absent from any one entry aborts
     * the parse of the whole reply.
     */
    private final String firmNameTag, orderIdTag, orderAmountTag, memberCodeTag, topupAmountTag, bankNameTag,
            paymentModeTag, discPerTag, discRsTag, orderDateTag, walletTag, walletNameTag;

    /**
     * Set by onPreExecute and used as the SOAP method name; doInBackground needs it and ba to be
     * set before it runs.
     */
    private String methodName;
    BasePage ba;

    /**
     * The strings are the JSON key names read from each STMSG entry.
     */
    public AsynctaskTopupRequestList(Context context, trlCallback callback, String firmName, String orderId,
                                     String orderAmount, String memberCode, String topupAmount, String bankName,
                                     String paymentMode, String discPer, String discRs, String orderDate,
                                     String wallet, String walletName) {
        this.context = context;
        this.callback = callback;
        firmNameTag = firmName;
        orderIdTag = orderId;
        orderAmountTag = orderAmount;
        memberCodeTag = memberCode;
        topupAmountTag = topupAmount;
        bankNameTag = bankName;
        paymentModeTag = paymentMode;
        discPerTag = discPer;
        discRsTag = discRs;
        orderDateTag = orderDate;
        walletTag = wallet;
        walletNameTag = walletName;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        groupArray = new ArrayList<>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // Built outside the try block, so an exception from soapRequestdata or getProof is not
        // logged here and goes back to the caller of onPreExecute.
        final String envelope = ba.soapRequestdata(sRequestClass.getProof("GTRQ"), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Drops any other request still queued under the same tag, so a repeated call
                    // does not deliver a second reply after this one.
                    AppController.getInstance().getRequestQueue().cancelAll("TopupRequestList_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // The JSON sits inside the SOAP XML, and the slice runs from the first
                            // brace to the last, so <r>{"MRRESP":{…}}</r> yields {"MRRESP":{…}}.
                            // With no brace, indexOf gives -1, substring throws, and the catch
                            // below shows the 509 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            Object objectType = object.get("STMSG");
                            // Stays empty when STMSG is a plain value, so group adds no firm and
                            // the callback receives an empty list.
                            JSONArray array = new JSONArray();
                            if (objectType instanceof JSONArray) {
                                array = (JSONArray) objectType;
                            } else if (objectType instanceof JSONObject) {
                                // A single entry comes as a bare object; wrapping it in the array
                                // lets group handle one entry and many entries the same way.
                                array.put(objectType);
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            group(array);
                            BasePage.closeProgressDialog();
                            callback.run(groupArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "509  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.toastValidationMessage(context, "509  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("509", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "509", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // Constants.connectTimeout is the initial timeout in milliseconds; Volley's default
            // retry count and backoff multiplier apply on top of it.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "TopupRequestList_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * One group a firm, in the order the firms first come, its amount the sum of the amounts
     * ordered.
     */
    private void group(JSONArray array) throws JSONException {
        // LinkedHashMap keeps firms in first-seen order: entries A 100, B 50, A 25.5 give group A
        // with two items, then group B with one.
        Map<String, TRLDefaultGeSe> firms = new LinkedHashMap<>();
        Map<String, Double> sums = new LinkedHashMap<>();
        for (int j = 0; j < array.length(); j++) {
            JSONObject c1 = array.getJSONObject(j);
            String firm = c1.getString(firmNameTag);
            TRl_ChildGeSe item = new TRl_ChildGeSe();
            item.setOrderId(c1.getString(orderIdTag));
            item.setOrderAmount(c1.getString(orderAmountTag));
            item.setMemberCode(c1.getString(memberCodeTag));
            item.setTopupAmount(c1.getString(topupAmountTag));
            item.setBankName(c1.getString(bankNameTag));
            item.setPaymentMode(c1.getString(paymentModeTag));
            item.setDiscPer(c1.getString(discPerTag));
            item.setDiscRs(c1.getString(discRsTag));
            item.setOrderDate(c1.getString(orderDateTag));
            item.setWallet(c1.getString(walletTag));
            item.setWalletName(c1.getString(walletNameTag));
            // The first entry of a firm creates its group with an empty item list and a running
            // sum of zero; the amount is filled in after the loop.
            if (!firms.containsKey(firm)) {
                firms.put(firm, new TRLDefaultGeSe(firm, "", new ArrayList<TRl_ChildGeSe>()));
                sums.put(firm, 0.0);
            }
            firms.get(firm).getItems().add(item);
            // Double.parseDouble throws NumberFormatException on a non-numeric amount, which ends
            // the loop before any group reaches groupArray.
            sums.put(firm, sums.get(firm) + Double.parseDouble(item.getOrderAmount()));
        }
        for (TRLDefaultGeSe firm : firms.values()) {
            // Locale.ROOT keeps a dot as the decimal separator on any device locale; for firm A
            // above, 100 + 25.5 is formatted as 125.50.
            firm.setAmount(String.format(Locale.ROOT, "%.2f", sums.get(firm.getFirmName())));
            groupArray.add(firm);
        }
    }
}
