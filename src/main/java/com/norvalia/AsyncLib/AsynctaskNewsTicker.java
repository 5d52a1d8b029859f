/*
 * Requests the news items from the service.asmx SOAP endpoint through the app's Volley queue.
 * onPreExecute sets the method name and BasePage helper, resets the shared static list and calls
 * doInBackground, which builds the GNL envelope and queues a POST. The reply listener collects
 * each item's NEWS text into newsArray and passes the callback one string with the items separated
 * by four spaces. Parse and network failures close the progress dialog and show a toast prefixed
 * with 506.
 */
package com.norvalia.AsyncLib;

import android.content.Context;
import android.text.TextUtils;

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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the news (GetNewsList), keeps the items in newsArray for NewsTickerActivity and passes
 * them to the callback joined into one line for the home screen's ticker. The caller shows the
 * progress dialog. The reply's key name is fixed.
 */
public class AsynctaskNewsTicker {

    /**
     * Reset in onPreExecute; holds one string per item, in reply order.
     */
    public static ArrayList<String> newsArray;

    private final Context context;
    private final callback call;
    private static final String newsTag = "NEWS";

    private String methodName;
    /**
     * Created in onPreExecute; used for the envelope and for the error message text.
     */
    BasePage ba;

    public AsynctaskNewsTicker(Context context, callback call) {
        this.context = context;
        this.call = call;
    }

    /**
     * Sets methodName and ba for doInBackground; no dialog is shown here.
     */
    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        newsArray = new ArrayList<>();
        doInBackground();
    }

    protected void doInBackground() {
        // The GNL proof plus the method name form the envelope. This is built before the try, so
        // an exception from it reaches the caller.
        final String envelope = ba.soapRequestdata(sRequestClass.getProof("GNL"), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other request still queued under NewsTicker_Req.
                    AppController.getInstance().getRequestQueue().cancelAll("NewsTicker_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Keeps the text from the first { through the last }. A reply with no
                            // braces makes substring throw and ends in the 506 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            // An array gives one item per entry and a single object gives one
                            // item. Any other value becomes the server's message and no items are
                            // added.
                            Object objectType = object.get("STMSG");
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    newsArray.add(array.getJSONObject(j).getString(newsTag));
                                }
                            } else if (objectType instanceof JSONObject) {
                                newsArray.add(((JSONObject) objectType).getString(newsTag));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            // Joins with four spaces: items "A" and "B" give "A    B", a single
                            // item comes back alone, and no items give an empty string, which the
                            // callback still receives.
                            call.run(TextUtils.join("    ", newsArray));
                        } catch (Exception e) {
                            // Reached on malformed JSON or an entry without NEWS. The callback is
                            // not run, and items added before the failure stay in newsArray.
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "506  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("506", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // ErrorChecking turns the code 506 and the VolleyError into the toast text.
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "506", error), R.drawable.error);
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
            AppController.getInstance().addToRequestQueue(strReq, "NewsTicker_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
