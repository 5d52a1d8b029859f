/*
 * Asks the server, with a SOAP POST through the shared Volley queue, for the box types, connection
 * types and languages an operator offers for a new DTH connection. Callers run onPreExecute with
 * the SOAP method name, and it resets the three static lists, shows the progress dialog and sends
 * the request at once. The reply handler cuts the JSON out of the SOAP text, records STCODE in
 * ResponseString, fills the lists and hands the box types to the callback; the screen reads the
 * other two lists from the static fields. Each failure path closes the progress dialog and shows a
 * toast tagged 521.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ActivationDetails;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.DTHConnectionCallback;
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
 * Fetches the choices for a new DTH connection of one operator (DA_GetBCLList): STMSG holds the
 * box types, connection types and languages under BOXTYPES, CONNECTIONS and LANGUAGES, each entry
 * an ID and a NAME. They are kept in bglArray, ctlArray and lglArray for the activation screen;
 * the callback gets the box types.
 */
public class AsyncDTHActivationConnection {

    /**
     * Static so the activation screen can read them after the callback. Each onPreExecute replaces
     * all three lists, and each entry has only its list's fields set: box, connection or language.
     */
    public static ArrayList<ActivationDetails> bglArray, ctlArray, lglArray;

    private final Context context;
    private final DTHConnectionCallback callback;
    private final String serviceId;

    private String methodName;
    BasePage ba;

    public AsyncDTHActivationConnection(Context context, DTHConnectionCallback callback, String serviceId) {
        this.context = context;
        this.callback = callback;
        this.serviceId = serviceId;
    }

    /**
     * Must come before doInBackground, which reads ba and adds to the lists created here. Both run
     * on the calling thread, and only the network exchange happens on Volley's threads.
     */
    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        bglArray = new ArrayList<>();
        ctlArray = new ArrayList<>();
        lglArray = new ArrayList<>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        final String envelope = ba.soapRequestdata(sRequestClass.getDTHActivationList(serviceId), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other request still queued under this tag, so a duplicate
                    // started meanwhile gets no reply of its own.
                    AppController.getInstance().getRequestQueue().cancelAll("DTHConnection_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Takes the text from the first "{" to the last "}", which is the JSON
                            // inside the SOAP envelope. If the reply has no brace, substring
                            // throws and the catch below shows the 521 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            Object objectType = object.get("STMSG");
                            // A JSON object in STMSG carries the three lists. Anything else, such
                            // as a plain message, is kept as STMSG, and the callback then gets an
                            // empty list.
                            if (objectType instanceof JSONObject) {
                                JSONObject lists = (JSONObject) objectType;
                                // A missing BOXTYPES, CONNECTIONS or LANGUAGES key, or an entry
                                // without ID or NAME, throws. The lists may then be partly filled
                                // when the 521 toast shows.
                                JSONArray array = lists.getJSONArray("BOXTYPES");
                                for (int j = 0; j < array.length(); j++) {
                                    ActivationDetails row = new ActivationDetails();
                                    row.setBoxTypeId(array.getJSONObject(j).getString("ID"));
                                    row.setBoxTypeName(array.getJSONObject(j).getString("NAME"));
                                    bglArray.add(row);
                                }
                                array = lists.getJSONArray("CONNECTIONS");
                                for (int j = 0; j < array.length(); j++) {
                                    ActivationDetails row = new ActivationDetails();
                                    row.setConnectionId(array.getJSONObject(j).getString("ID"));
                                    row.setConnectionName(array.getJSONObject(j).getString("NAME"));
                                    ctlArray.add(row);
                                }
                                array = lists.getJSONArray("LANGUAGES");
                                for (int j = 0; j < array.length(); j++) {
                                    ActivationDetails row = new ActivationDetails();
                                    row.setLanguangeId(array.getJSONObject(j).getString("ID"));
                                    row.setLanguangeName(array.getJSONObject(j).getString("NAME"));
                                    lglArray.add(row);
                                }
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(bglArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "521  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context, "521  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("521", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "521", error), R.drawable.error);
                }
            }) {

                // Sends the SOAP envelope that was built before the request, encoded in the
                // platform's default charset (UTF-8 on Android).
                @Override
                public byte[] getBody() throws AuthFailureError {
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // Each attempt times out after Constants.connectTimeout ms; the retry count and
            // backoff are Volley's defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "DTHConnection_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
