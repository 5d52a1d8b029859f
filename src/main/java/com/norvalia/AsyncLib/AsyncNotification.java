/*
 * Fetches the member's notification texts with a SOAP POST and hands them to the callback.
 * onPreExecute takes the SOAP method name, shows the progress dialog and sends the request through
 * the shared Volley queue. The reply handler parses the JSON inside the SOAP text, records STCODE
 * in ResponseString and collects the NOTIFICATION value of each entry. Failures close the dialog
 * and show a toast tagged 511.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.NotificationCallback;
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
import org.json.JSONObject;

/**
 * Fetches the member's notifications (GetNotificationsList) and passes their texts to the
 * callback. The reply's key name is fixed.
 */
public class AsyncNotification {

    /**
     * Belongs to this instance and is never cleared, so running the same instance twice adds the
     * second reply's texts after the first's.
     */
    private final ArrayList<String> notificationArray = new ArrayList<>();
    private final Context context;
    private final NotificationCallback callback;
    /**
     * The key of the text in each notification entry.
     */
    private static final String notificationTag = "NOTIFICATION";

    private String methodName;
    BasePage ba;

    public AsyncNotification(Context context, NotificationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Has to be called first, because it creates ba, which doInBackground uses to build the
     * envelope. Nothing here runs off the calling thread except Volley's network work.
     */
    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // The request's only argument is this call's code, built into the request by
        // sRequestClass.getProof.
        final String envelope = ba.soapRequestdata(sRequestClass.getProof("GNTL"), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels other requests still queued under this tag, so a repeated fetch does
                    // not deliver a second list.
                    AppController.getInstance().getRequestQueue().cancelAll("Notification_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // The JSON sits inside the SOAP reply, from the first "{" to the last
                            // "}". Without braces, substring throws and the 511 toast shows.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            Object objectType = object.get("STMSG");
                            // An array means several notifications and an object means one; for
                            // example, an array of three yields three texts in reply order. Any
                            // other STMSG is kept as the server's message, and the callback gets
                            // no new texts.
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    notificationArray.add(array.getJSONObject(j).getString(notificationTag));
                                }
                            } else if (objectType instanceof JSONObject) {
                                notificationArray.add(((JSONObject) objectType).getString(notificationTag));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(notificationArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "511  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context, "511  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("511", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "511", error), R.drawable.error);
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

            // Each attempt times out after Constants.connectTimeout ms, with Volley's default
            // retries and backoff.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "Notification_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
