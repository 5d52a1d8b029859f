/*
 * Builds a SOAP envelope around the device-token packet, posts it with Volley to service.asmx
 * under the tag SendToken_Req, and handles the reply in the response listener. Callers construct
 * the object and then call onPreExecute, which records the SOAP method name, creates the BasePage
 * helper, optionally shows the progress dialog and starts the request; the request needs
 * methodName and ba to be set first. A reply carrying MRRESP stores STCODE and STMSG in
 * ResponseString before the callback runs, so the callback can read both. A parse failure, an
 * empty reply or a network error ends in an error toast and no callback.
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
 * Registers the device's push token with the server (MapDeviceID). STCODE and the STMSG text go to
 * ResponseString, and the callback gets STCODE.
 */
public class AsyncSendToken {

    private final Context context;
    private final callback call;
    private final String token;

    /**
     * Set by onPreExecute and used as the SOAP method name when the envelope is built.
     */
    private String methodName;
    BasePage ba;

    public AsyncSendToken(Context context, callback call, String token) {
        this.context = context;
        this.call = call;
        this.token = token;
    }

    public void onPreExecute(String methodName, boolean isDisplay) {
        this.methodName = methodName;
        ba = new BasePage();
        // When isDisplay is false no dialog is shown, but closeProgressDialog is still called on
        // each reply or error below.
        if (isDisplay)
            BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // soapRequestdata runs outside the try, so an exception while building the envelope
        // reaches the caller of onPreExecute instead of being logged here.
        final String envelope = ba.soapRequestdata(sRequestClass.getDeviceToken(token), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other queued request tagged SendToken_Req, so a second
                    // registration still in flight delivers no further callback.
                    AppController.getInstance().getRequestQueue().cancelAll("SendToken_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // The reply is SOAP text with JSON inside, and cutting from the first
                            // { to the last } keeps the JSON:
                            // <r>{"MRRESP":{"STCODE":"0","STMSG":"ok"}}</r> gives
                            // {"MRRESP":{"STCODE":"0","STMSG":"ok"}}. With no { present, indexOf
                            // returns -1, substring throws, and the catch shows the 503 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            ResponseString.setStmsg(object.getString("STMSG"));
                            BasePage.closeProgressDialog();
                            // The callback gets only STCODE; the message text is read from
                            // ResponseString.
                            call.run(stcode);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "503  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context, "503  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("503", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "503", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The envelope is the whole POST body, encoded by getBytes() with the platform
                    // default charset.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // Uses the app's connect timeout with Volley's default retry count and backoff
            // multiplier, so a timed-out registration can be sent more than once.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "SendToken_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
