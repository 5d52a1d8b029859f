/*
 * Builds one SOAP request for a balance call or a money call, posts it with Volley and copies the
 * reply into ResponseString before passing its status code to the callback. A caller constructs
 * the object with the call's inputs and then calls onPreExecute with the method name. That method
 * stores the name, picks the packet, shows the progress dialog if asked and calls doInBackground,
 * which wraps the packet and queues the POST under the tag "GetBalance_Req". The listener runs
 * later, when Volley delivers the reply, and reads methodName, balanceTag and discountTag from
 * this object.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.callback;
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

import org.json.JSONObject;

/**
 * The calls that answer with the member's new balance: GetBalance, and the money calls
 * RedeemDiscount, TopupTransfer, MemberDebit, MobileRecharge, DTHRecharge and PostPaidBillPay. The
 * SOAP method picks the packet. On STCODE "0" the balance and discount of the reply go to
 * ResponseString; STMSG, the text to show, goes there too, and the callback gets STCODE.
 */
public class AsynctaskgetBalance {

    /**
     * Set by onPreExecute, not by the constructor. doInBackground, the listener and the retry
     * policy all read it, so onPreExecute must run before doInBackground.
     */
    private String methodName;
    private final Context context;
    private final callback call;
    /**
     * isDisplay is compared ignoring case, so "true" and "TRUE" both show the dialog. It must not
     * be null, because equalsIgnoreCase is called on it.
     */
    private final String memberCode, textA, textB, balanceTag, discountTag, isDisplay;
    /**
     * amount and wallet are sent only by the money calls; the GetBalance packet is built from
     * "GBAL" alone.
     */
    private final double amount;
    private final int wallet;
    BasePage ba;

    /**
     * memberCode is the child member's code (TopupTransfer, MemberDebit) or the customer's number
     * (recharges); textA is the voucher flag (TopupTransfer), the reason (MemberDebit) or the
     * recharge type (recharges); textB the remark (TopupTransfer) or the operator's SMS code
     * (recharges). balanceTag and discountTag are the reply's key names; isDisplay "TRUE" shows the
     * progress dialog.
     */
    public AsynctaskgetBalance(Context context, callback call, String memberCode, double amount, int wallet, String textA,
                               String textB, String balanceTag, String discountTag, String isDisplay) {
        this.context = context;
        this.call = call;
        this.memberCode = memberCode;
        this.amount = amount;
        this.wallet = wallet;
        this.textA = textA;
        this.textB = textB;
        this.balanceTag = balanceTag;
        this.discountTag = discountTag;
        this.isDisplay = isDisplay;
    }

    /**
     * The string switch is case-sensitive, so "getbalance" falls to default and throws
     * IllegalArgumentException before any dialog or network work. A null methodName throws
     * NullPointerException at the switch.
     */
    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        String packet;
        switch (methodName) {
            case "GetBalance":
                packet = sRequestClass.getProof("GBAL");
                break;
            case "RedeemDiscount":
                packet = sRequestClass.getRedeemDiscount(amount);
                break;
            case "TopupTransfer":
                packet = sRequestClass.getTopupTransfer(memberCode, amount, wallet, textA, textB);
                break;
            case "MemberDebit":
                packet = sRequestClass.getMemberDebit(memberCode, amount, wallet, textA);
                break;
            // The three recharge calls share one builder and differ only in the first code passed,
            // "MRCH", "DRCH" or "PBP".
            case "MobileRecharge":
                packet = sRequestClass.getRecharge("MRCH", memberCode, amount, textA, textB);
                break;
            case "DTHRecharge":
                packet = sRequestClass.getRecharge("DRCH", memberCode, amount, textA, textB);
                break;
            case "PostPaidBillPay":
                packet = sRequestClass.getRecharge("PBP", memberCode, amount, textA, textB);
                break;
            default:
                throw new IllegalArgumentException("No balance call " + methodName);
        }
        // The dialog opens only after a packet has been built, so an unknown method name throws
        // without leaving a dialog on screen.
        if (isDisplay.equalsIgnoreCase("TRUE"))
            BasePage.showProgressDialog(context);
        doInBackground(packet);
    }

    protected void doInBackground(String packet) {
        // The envelope is built once and captured as final; getBody returns its bytes on every
        // attempt, including retries.
        final String envelope = ba.soapRequestdata(packet, methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Drops every other request still queued under the same tag, including another
                    // balance or money call started earlier.
                    AppController.getInstance().getRequestQueue().cancelAll("GetBalance_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Cuts from the first "{" to the last "}" so that only the JSON inside
                            // the SOAP text is parsed. For example, "<r>{"MRRESP":{...}}</r>"
                            // becomes "{"MRRESP":{...}}". If there is no "{", indexOf gives -1,
                            // substring throws, and the catch shows the 502 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            // STCODE and STMSG are stored for every reply. The balance and
                            // discount are stored only when STCODE is "0", so after a failure
                            // ResponseString still holds the previous balance.
                            ResponseString.setStcode(stcode);
                            ResponseString.setStmsg(object.getString("STMSG"));
                            if (stcode.equals("0")) {
                                // getString throws if the reply lacks the key named by balanceTag
                                // or discountTag. The catch then handles it, and the callback is
                                // never run.
                                ResponseString.setBal(object.getString(balanceTag));
                                ResponseString.setCommision(object.getString(discountTag));
                            }
                            // The dialog is closed before call.run, so the callback starts with no
                            // progress dialog open.
                            BasePage.closeProgressDialog();
                            call.run(stcode);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "502  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.toastValidationMessage(context, "502  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Timeouts, HTTP errors and connection failures end here. The dialog closes,
                    // the toast text comes from ErrorChecking with code "502", and the callback is
                    // not run.
                    VolleyLog.d("502", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "502", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // getBytes() with no argument encodes with the platform default charset.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // application/soap+xml is the SOAP 1.2 media type, matching the envelope sent
                    // as the body.
                    return "application/soap+xml";
                }
            };

            // Only GetBalance gets Volley's default retry count. Every money call gets 0 retries,
            // so a timed-out debit, transfer or recharge is not posted a second time by Volley.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout,
                    methodName.equals("GetBalance") ? DefaultRetryPolicy.DEFAULT_MAX_RETRIES : 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // This is the same tag that onResponse passes to cancelAll.
            AppController.getInstance().addToRequestQueue(strReq, "GetBalance_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
