/*
 * Sends the member code and the date range in a SOAP request tagged TopupList_Req, then regroups
 * the flat STMSG rows by firm name before handing them over. onPreExecute resets the two static
 * fields, shows the progress dialog and starts the request. The response listener stores the TOTAL
 * value, turns STMSG into an array, and has group fill listArrayTopupList, which is the same list
 * passed to the callback. Because the results live in static fields, a later onPreExecute replaces
 * whatever an earlier screen read. STCODE, and STMSG when it is plain text, go to ResponseString.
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
import com.norvalia.InterfaceLib.TopupListCallback;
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
 * Fetches the top-ups the member gave its child members between two dates (GetTopupList), grouped
 * by firm with each firm's total; keeps the groups in listArrayTopupList and the reply's total in
 * totaloutstanding for TopupListReport, and passes the groups to the callback.
 */
public class AsynctaskTopupList {

    /**
     * Static so that the report screen can read the groups after the callback; onPreExecute
     * assigns a new list for each request.
     */
    public static ArrayList<TRLDefaultGeSe> listArrayTopupList;
    /**
     * Holds TOTAL as the server sent it, unparsed, or an empty string when the key is absent.
     */
    public static String totaloutstanding;

    private final Context context;
    private final TopupListCallback callback;
    private final String memberCode, fromDate, toDate;
    private final String firmNameTag, memberCodeTag, orderDateTag, orderAmountTag, paymentModeTag, topupAmountTag;
    /**
     * This key is fixed: the total beside STMSG.
     */
    private static final String totalTag = "TOTAL";

    private String methodName;
    BasePage ba;

    /**
     * memberCode is a child member's code, empty for all; fromDate and toDate are d/M/yyyy. The
     * other strings are the JSON key names read from each STMSG entry (the top-up date has no place
     * in TRl_ChildGeSe and is not read).
     */
    public AsynctaskTopupList(Context context, TopupListCallback callback, String memberCode, String fromDate,
                              String toDate, String firmName, String memberCodeKey, String orderDate,
                              String orderAmount, String paymentMode, String topupDate, String topupAmount) {
        this.context = context;
        this.callback = callback;
        this.memberCode = memberCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        firmNameTag = firmName;
        memberCodeTag = memberCodeKey;
        orderDateTag = orderDate;
        orderAmountTag = orderAmount;
        paymentModeTag = paymentMode;
        topupAmountTag = topupAmount;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        // Reset before sending, so a failed request leaves an empty list and total rather than the
        // previous results.
        listArrayTopupList = new ArrayList<>();
        totaloutstanding = "";
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        final String envelope = ba.soapRequestdata(sRequestClass.getTopupList(memberCode, fromDate, toDate), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels other requests still queued under this tag, so that only this reply
                    // fills the static fields.
                    AppController.getInstance().getRequestQueue().cancelAll("TopupList_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Cuts out the text from the first '{' to the last '}' to strip the
                            // SOAP wrapper; a reply with no braces makes substring throw, which
                            // leads to the 515 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            // optString returns "" for a missing key instead of throwing, so a
                            // reply without TOTAL still parses.
                            totaloutstanding = object.optString(totalTag);
                            Object objectType = object.get("STMSG");
                            // Starts empty so that a plain-text STMSG still passes through group,
                            // which then adds nothing, and the callback gets an empty list.
                            JSONArray array = new JSONArray();
                            if (objectType instanceof JSONArray) {
                                array = (JSONArray) objectType;
                            } else if (objectType instanceof JSONObject) {
                                array.put(objectType);
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            // Grouping runs before the dialog is closed, so a bad row ends in the
                            // catch, which closes the dialog itself and shows error 515.
                            group(array);
                            BasePage.closeProgressDialog();
                            callback.run(listArrayTopupList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "515  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        // An empty reply shows the generic 515 error, and the callback is not
                        // called.
                        BasePage.toastValidationMessage(context, "515  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("515", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // ErrorChecking words the Volley error for the toast, tagged with this
                    // request's code 515.
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "515", error), R.drawable.error);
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
            AppController.getInstance().addToRequestQueue(strReq, "TopupList_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * One group a firm, in the order the firms first come, its amount the sum of its top-ups.
     */
    private void group(JSONArray array) throws JSONException {
        // LinkedHashMap keeps firms in first-seen order; the sums are held apart from the group
        // beans as doubles and formatted only once, at the end.
        Map<String, TRLDefaultGeSe> firms = new LinkedHashMap<>();
        Map<String, Double> sums = new LinkedHashMap<>();
        for (int j = 0; j < array.length(); j++) {
            JSONObject c1 = array.getJSONObject(j);
            String firm = c1.getString(firmNameTag);
            TRl_ChildGeSe item = new TRl_ChildGeSe();
            item.setMemberCode(c1.getString(memberCodeTag));
            item.setOrderDate(c1.getString(orderDateTag));
            item.setOrderAmount(c1.getString(orderAmountTag));
            item.setPaymentMode(c1.getString(paymentModeTag));
            item.setTopupAmount(c1.getString(topupAmountTag));
            // A firm's first row creates its group with an empty amount and a zero running sum.
            if (!firms.containsKey(firm)) {
                firms.put(firm, new TRLDefaultGeSe(firm, "", new ArrayList<TRl_ChildGeSe>()));
                sums.put(firm, 0.0);
            }
            firms.get(firm).getItems().add(item);
            // Each amount is parsed as a double, and a non-numeric amount throws
            // NumberFormatException, which the listener's catch handles. For example, firm A rows
            // of 100 and 50.5 plus a firm B row of 20 give sums of 150.5 and 20.
            sums.put(firm, sums.get(firm) + Double.parseDouble(item.getTopupAmount()));
        }
        // Groups are added only after every row has parsed, so a bad row leaves listArrayTopupList
        // empty.
        for (TRLDefaultGeSe firm : firms.values()) {
            // Locale.ROOT keeps a dot as the decimal separator on every device, and %.2f rounds to
            // two places: 150.5 becomes "150.50" and 20 becomes "20.00".
            firm.setAmount(String.format(Locale.ROOT, "%.2f", sums.get(firm.getFirmName())));
            listArrayTopupList.add(firm);
        }
    }
}
