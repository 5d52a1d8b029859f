/*
 * Requests the child members' outstanding amounts in one wallet from the service.asmx SOAP
 * endpoint through the app's Volley queue. onPreExecute sets the method name and BasePage helper,
 * resets the shared static list and total, and shows the progress dialog. It then calls
 * doInBackground, which builds the envelope from memberCode and wallet and queues a POST. The
 * reply listener stores the reply's TOTAL, turns each STMSG entry into an MOutstandingGeSe row,
 * closes the dialog and passes the rows to the callback. Parse and network failures close the
 * dialog and show a toast prefixed with 508.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.MOutstandingCallback;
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
 * Fetches the child members' outstanding in one wallet (GetMemberOutstanding), keeps the rows in
 * outstandingArray and the reply's total in totalOutStanding for MemberOutstanding, and passes the
 * rows to the callback.
 */
public class AsynctaskMemberOutstanding {

    /**
     * Reset in onPreExecute. The listener adds to whichever list this field holds when the reply
     * arrives.
     */
    public static ArrayList<MOutstandingGeSe> outstandingArray;
    /**
     * Set to "" in onPreExecute, then to the reply's TOTAL as text. optString gives "" when TOTAL
     * is absent. The value is stored before STMSG is parsed, so it stays set even if a row then
     * fails.
     */
    public static String totalOutStanding;

    private final Context context;
    private final MOutstandingCallback callback;
    /**
     * Goes into the request body only, together with wallet; neither value is checked here.
     */
    private final String memberCode;
    private final int wallet;
    /**
     * Key names for each STMSG entry, read with getString, so any missing key fails the whole
     * reply.
     */
    private final String memberCodeTag, firmNameTag, refillTag, receivedTag, debitTag, outstandingTag;
    /**
     * These keys are fixed: the member's balance in the wallet, and the total beside STMSG.
     */
    private static final String balanceTag = "BALANCE", totalTag = "TOTAL";

    private String methodName;
    /**
     * Created in onPreExecute; used for the envelope and for the error message text.
     */
    BasePage ba;

    /**
     * memberCode is a child member's code, empty for all; wallet is 1 or 2. The other strings are
     * the JSON key names read from each STMSG entry (the member id has no place in
     * MOutstandingGeSe and is not read).
     */
    public AsynctaskMemberOutstanding(Context context, MOutstandingCallback callback, String memberCode, int wallet,
                                      String memberId, String memberCodeKey, String firmName, String refill,
                                      String received, String debit, String outstanding) {
        this.context = context;
        this.callback = callback;
        this.memberCode = memberCode;
        this.wallet = wallet;
        memberCodeTag = memberCodeKey;
        firmNameTag = firmName;
        refillTag = refill;
        receivedTag = received;
        debitTag = debit;
        outstandingTag = outstanding;
    }

    /**
     * Call this rather than doInBackground. It sets methodName and ba, clears the list and total
     * left by a previous fetch, and then shows the dialog.
     */
    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        outstandingArray = new ArrayList<>();
        totalOutStanding = "";
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // Builds the envelope from memberCode and wallet with the method name; for example, an
        // empty memberCode and wallet 2 asks for all child members in wallet 2. This runs before
        // the try, so an exception here reaches the caller.
        final String envelope = ba.soapRequestdata(sRequestClass.getMemberOutstanding(memberCode, wallet), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other request still queued under MOutstanding_Req.
                    AppController.getInstance().getRequestQueue().cancelAll("MOutstanding_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Keeps the text from the first { through the last }. A reply with no
                            // braces makes substring throw and ends in the 508 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            totalOutStanding = object.optString(totalTag);
                            // An array gives one row per entry and a single object gives one row.
                            // Any other value is stored as the server's message with no rows, and
                            // the callback still runs.
                            Object objectType = object.get("STMSG");
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    outstandingArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                outstandingArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(outstandingArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "508  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.toastValidationMessage(context, "508  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("508", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // ErrorChecking turns the code 508 and the VolleyError into the toast text.
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "508", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the envelope as a SOAP 1.2 body, encoded with the default charset
                    // (UTF-8 on Android).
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
            AppController.getInstance().addToRequestQueue(strReq, "MOutstanding_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps six caller-named keys plus the fixed BALANCE. All values are read as strings and stored
     * unparsed.
     */
    private MOutstandingGeSe row(JSONObject c1) throws JSONException {
        MOutstandingGeSe row = new MOutstandingGeSe();
        row.setMemberCode(c1.getString(memberCodeTag));
        row.setFirmName(c1.getString(firmNameTag));
        row.setRefill(c1.getString(refillTag));
        row.setReceived(c1.getString(receivedTag));
        row.setDebit(c1.getString(debitTag));
        row.setOutstanding(c1.getString(outstandingTag));
        row.setBalance(c1.getString(balanceTag));
        return row;
    }
}
