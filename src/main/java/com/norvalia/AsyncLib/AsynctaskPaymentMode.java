/*
 * Builds a SOAP envelope for the GPM proof, posts it under the tag PaymentMode_Req, and on a
 * successful reply rebuilds three copies of the payment modes. Those copies are the SQLite table,
 * the static name-to-ID map on BasePage, and the name list passed to the callback. onPreExecute
 * must run first: it creates the BasePage and DatabaseHelper that doInBackground and the listener
 * use, and shows the progress dialog when asked. STCODE, and STMSG on failure, are left in
 * ResponseString for the callback to read.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListCallback;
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
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the payment modes (GetPaymentMode); on STCODE "0" they replace the local payment mode
 * table and BasePage.PaymentModeList (name to ID), and the callback gets their names in the
 * server's order.
 */
public class AsynctaskPaymentMode {

    /**
     * Names in server order, handed to the callback; it stays empty when STCODE is not "0".
     */
    private final ArrayList<String> modeArray = new ArrayList<>();
    private final Context context;
    private final ListCallback callback;
    private final String idTag, nameTag;
    private final boolean isDisplay;
    /**
     * Created in onPreExecute, before the request is sent, because the response listener writes
     * through it.
     */
    private DatabaseHelper db;

    private String methodName;
    BasePage ba;

    /**
     * id and name are the JSON key names read from each STMSG entry; isDisplay shows the progress
     * dialog.
     */
    public AsynctaskPaymentMode(Context context, ListCallback callback, String id, String name, boolean isDisplay) {
        this.context = context;
        this.callback = callback;
        idTag = id;
        nameTag = name;
        this.isDisplay = isDisplay;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        db = new DatabaseHelper(context);
        // The dialog opens only on request; the response and error listeners close it whatever
        // this flag was.
        if (isDisplay)
            BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // Built before the request object exists; getBody sends these same bytes on every attempt.
        final String envelope = ba.soapRequestdata(sRequestClass.getProof("GPM"), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Drops any other request still queued under this tag, so a duplicate reply
                    // does not rebuild the table twice.
                    AppController.getInstance().getRequestQueue().cancelAll("PaymentMode_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Cuts out the text from the first '{' to the last '}' to strip the
                            // SOAP wrapper. A reply without braces makes substring throw, which
                            // leads to the 517 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            // Only a success code changes the table and the shared map; any other
                            // code stores STMSG as text and leaves both as they were.
                            if (stcode.equals("0")) {
                                // optJSONArray returns null when STMSG is a single object, and
                                // that object is wrapped in a one-element array so that the loop
                                // below handles both shapes.
                                JSONArray array = object.optJSONArray("STMSG");
                                if (array == null) {
                                    array = new JSONArray().put(object.getJSONObject("STMSG"));
                                }
                                // The map serves lookups by name, and the parallel ID and name
                                // lists keep server order for the table and the callback. With a
                                // duplicate name, the map keeps one entry holding the later ID
                                // while both lists keep both rows.
                                HashMap<String, Integer> modes = new HashMap<>();
                                ArrayList<Integer> ids = new ArrayList<>();
                                ArrayList<String> names = new ArrayList<>();
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject c1 = array.getJSONObject(j);
                                    ids.add(c1.getInt(idTag));
                                    names.add(c1.getString(nameTag));
                                    // getInt throws if an ID is not numeric, which ends the parse
                                    // in the catch before the table is cleared.
                                    modes.put(c1.getString(nameTag), c1.getInt(idTag));
                                }
                                // Every entry is parsed before the table is cleared, so a
                                // malformed entry leaves the old rows in place.
                                db.deleteData(DatabaseHelper.sqtable_PaymentMode);
                                for (int j = 0; j < ids.size(); j++) {
                                    db.savePaymentMode(DatabaseHelper.sqtable_PaymentMode, ids.get(j), names.get(j));
                                }
                                modeArray.addAll(names);
                                // The map is replaced as a whole rather than edited, so it holds
                                // only modes from this reply.
                                BasePage.PaymentModeList = modes;
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            // Closed on every parsed reply, success or failure, before the
                            // callback runs.
                            BasePage.closeProgressDialog();
                            callback.run(modeArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "517  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        // An empty reply shows the generic 517 error, and the callback is not
                        // called.
                        BasePage.toastValidationMessage(context, "517  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("517", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "517", error), R.drawable.error);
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

            // The timeout comes from Constants.connectTimeout, and retries and backoff use
            // Volley's defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "PaymentMode_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
