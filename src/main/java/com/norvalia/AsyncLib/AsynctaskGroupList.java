/*
 * Asks the server for the member group list with the GGL proof packet, parses the MRRESP reply
 * into PatternGroupGeSe entries and hands them to the callback. onPreExecute sets the method name
 * and the BasePage helper and sends the request. The caller shows the progress dialog, and this
 * class closes it only when a failure occurs. A reply with STCODE "0" also replaces the whole
 * local group table with the new list under the current mobile number; other codes leave the table
 * as it was. Entries collect in listArray, a field created once with the object.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.PatternGroupGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.PGinterface;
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
 * Fetches the member groups (GetGroupList); the list replaces the local group table that
 * Registration reads and goes to the callback. The caller shows the progress dialog.
 */
public class AsynctaskGroupList {

    /**
     * Filled by the response listener; the same list object is passed both to saveGroupList and to
     * the callback.
     */
    private final ArrayList<PatternGroupGeSe> listArray = new ArrayList<>();
    private final Context context;
    private final PGinterface callback;
    /**
     * Key names that row looks up in every STMSG entry.
     */
    private final String idTag, nameTag;

    private String methodName;
    BasePage ba;

    /**
     * id and name are the JSON key names read from each STMSG entry.
     */
    public AsynctaskGroupList(Context context, PGinterface callback, String id, String name) {
        this.context = context;
        this.callback = callback;
        idTag = id;
        nameTag = name;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        doInBackground();
    }

    protected void doInBackground() {
        // The packet is the fixed GGL request; nothing from the caller goes into it.
        final String envelope = ba.soapRequestdata(sRequestClass.getProof("GGL"), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other queued request tagged GroupList_Req, so an older group
                    // request delivers nothing further.
                    AppController.getInstance().getRequestQueue().cancelAll("GroupList_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // The JSON is cut from the first { to the last } of the SOAP reply. A
                            // reply with no { makes substring throw, which the catch turns into
                            // the 524 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            // An array gives one entry per element and a single object gives one
                            // entry. Anything else is stored as message text, and no entries are
                            // added.
                            Object objectType = object.get("STMSG");
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    listArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                listArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            // The table is replaced only on STCODE "0". Deleting first and then
                            // saving leaves just the new groups, so a reply of two groups leaves
                            // two rows. If the save throws after the delete, the catch shows the
                            // 524 toast and skips the callback.
                            if (stcode.equals("0")) {
                                DatabaseHelper db = new DatabaseHelper(context);
                                db.deleteData(DatabaseHelper.sqtable_GroupListInfo);
                                db.saveGroupList(DatabaseHelper.sqtable_GroupListInfo, ResponseString.getMobno(), listArray);
                            }
                            // Runs for every STCODE that parses. On a non-zero code the list may
                            // be empty, and the text is then in ResponseString.
                            callback.run(listArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "524  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("524", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "524", error), R.drawable.error);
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

            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "GroupList_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * getString throws JSONException for a missing key, which ends the whole reply in the 524
     * toast with no callback.
     */
    private PatternGroupGeSe row(JSONObject c1) throws JSONException {
        PatternGroupGeSe row = new PatternGroupGeSe();
        row.setGroupId(c1.getString(idTag));
        row.setGroupName(c1.getString(nameTag));
        return row;
    }
}
