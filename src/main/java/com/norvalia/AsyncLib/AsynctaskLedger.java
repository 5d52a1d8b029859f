/*
 * Requests a ledger for a date range from the service.asmx SOAP endpoint through the app's Volley
 * queue and turns each entry of the JSON reply into a LedgerGeSe row. onPreExecute sets the method
 * name and BasePage helper, resets the shared static list and shows the progress dialog. It then
 * calls doInBackground, which picks the request body from the method name and queues a POST. The
 * reply listener fills ledgerArray, closes the dialog and passes the list to the callback. A parse
 * or network failure closes the dialog and shows a toast prefixed with 510.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LedgerGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.LedgerCallback;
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
 * Fetches a ledger between two dates, keeps its entries in ledgerArray for the ledger screens and
 * passes them to the callback: GetMemberLedger (the member's or a child's wallet) or
 * GetMemberDiscLedger (the member's discount).
 */
public class AsynctaskLedger {

    /**
     * Reset on each onPreExecute. The listener adds to whichever list this field holds when the
     * reply arrives, so entries added before a parse failure stay in it.
     */
    public static ArrayList<LedgerGeSe> ledgerArray;

    private final Context context;
    private final LedgerCallback callback;
    private final String fromDate, toDate, memberCode;
    /**
     * Passed to getmledger only; the discount ledger request does not include it.
     */
    private final int wallet;
    /**
     * Key names for each STMSG entry. row reads every one with getString, so one entry missing a
     * key fails the whole reply.
     */
    private final String trnDateTag, particularsTag, creditTag, debitTag, balanceTag;

    private String methodName;
    /**
     * Created in onPreExecute; doInBackground needs it for the envelope and the error listener
     * needs it for the message text.
     */
    BasePage ba;

    /**
     * fromDate and toDate are d/M/yyyy; memberCode is a child member's code, empty for the
     * member's own ledger; wallet is 1 or 2 (unused for the discount ledger). The other strings are
     * the JSON key names read from each STMSG entry.
     */
    public AsynctaskLedger(Context context, String fromDate, String toDate, LedgerCallback callback, String memberCode,
                           int wallet, String trnDate, String particulars, String credit, String debit,
                           String balance) {
        this.context = context;
        this.callback = callback;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.memberCode = memberCode;
        this.wallet = wallet;
        trnDateTag = trnDate;
        particularsTag = particulars;
        creditTag = credit;
        debitTag = debit;
        balanceTag = balance;
    }

    /**
     * Must be called instead of doInBackground, since it sets methodName and ba, both of which are
     * used there. methodName also decides which request body is built.
     */
    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        ledgerArray = new ArrayList<>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // The method name picks the body. Exactly "GetMemberDiscLedger" gives getEarningRpt with
        // GMDL and the two dates; any other name gives getmledger with the dates, memberCode and
        // wallet. For example, "GetMemberLedger" with an empty memberCode and wallet 1 asks for
        // the member's own ledger in wallet 1. A null methodName throws here, before the try.
        final String envelope = ba.soapRequestdata(methodName.equals("GetMemberDiscLedger")
                ? sRequestClass.getEarningRpt("GMDL", fromDate, toDate)
                : sRequestClass.getmledger(fromDate, toDate, memberCode, wallet), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Drops any other request still queued under Ledger_Req once a reply arrives.
                    AppController.getInstance().getRequestQueue().cancelAll("Ledger_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Parses only the text from the first { to the last }. A reply with no
                            // braces makes substring throw and ends in the 510 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            // An array gives one row per entry and a single object gives one row.
                            // Any other value is stored as the server's message with the list left
                            // empty. The callback runs with the list in each of these cases.
                            Object objectType = object.get("STMSG");
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    ledgerArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                ledgerArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(ledgerArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "510  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.toastValidationMessage(context, "510  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("510", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // The toast text comes from ErrorChecking with the code 510 and the
                    // VolleyError.
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "510", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The envelope chosen in doInBackground is the POST body, encoded with the
                    // default charset (UTF-8 on Android).
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // Timeout from Constants.connectTimeout in milliseconds, with Volley's default retry
            // count and backoff multiplier.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "Ledger_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps one entry's date, particulars, credit, debit and balance as strings. No number parsing
     * happens here, so the values reach the list exactly as the server formatted them.
     */
    private LedgerGeSe row(JSONObject c1) throws JSONException {
        LedgerGeSe row = new LedgerGeSe();
        row.setTrnDate(c1.getString(trnDateTag));
        row.setParticulars(c1.getString(particularsTag));
        row.setCredit(c1.getString(creditTag));
        row.setDebit(c1.getString(debitTag));
        row.setBalance(c1.getString(balanceTag));
        return row;
    }
}
