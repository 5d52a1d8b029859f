/*
 * Requests the member's child members from the service.asmx SOAP endpoint through the app's Volley
 * queue and turns each entry of the JSON reply into a MemebrListGeSe row. onPreExecute sets the
 * method name and BasePage helper and calls doInBackground, which builds the GMBL envelope and
 * queues a POST. When the reply's STCODE is "0", the listener replaces the child user table
 * through DatabaseHelper before handing the same list to the callback; on other codes the table is
 * left as it was. Parse and network failures show a toast prefixed with 507.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.MemberListCallback;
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
 * Fetches the member's child members (GetMemberList); on STCODE "0" they replace the local child
 * member table that the member pickers read, and the callback gets them. Runs without a progress
 * dialog.
 */
public class AsynctaskMemberList {

    /**
     * Belongs to the instance and is never cleared, unlike the static lists of the other tasks.
     * The same list goes to both the database save and the callback.
     */
    private final ArrayList<MemebrListGeSe> memberArray = new ArrayList<>();
    private final Context context;
    private final MemberListCallback callback;
    /**
     * Key names for each STMSG entry. Every one is read with getString, so an entry missing any of
     * them fails the whole reply before the table is touched.
     */
    private final String firmNameTag, memberNameTag, mobileTag, commissionTag, balanceTag, memberIdTag, memberCodeTag,
            dmrBalanceTag;

    private String methodName;
    /**
     * Created in onPreExecute; used for the envelope and for the error message text.
     */
    BasePage ba;

    /**
     * The strings are the JSON key names read from each STMSG entry.
     */
    public AsynctaskMemberList(Context context, MemberListCallback callback, String firmName, String memberName,
                               String mobile, String commission, String balance, String memberId, String memberCode,
                               String dmrBalance) {
        this.context = context;
        this.callback = callback;
        firmNameTag = firmName;
        memberNameTag = memberName;
        mobileTag = mobile;
        commissionTag = commission;
        balanceTag = balance;
        memberIdTag = memberId;
        memberCodeTag = memberCode;
        dmrBalanceTag = dmrBalance;
    }

    /**
     * Sets methodName and ba before doInBackground reads them, so this is the call to use. Unlike
     * the other tasks here, it shows no progress dialog and sets up no shared list.
     */
    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        doInBackground();
    }

    protected void doInBackground() {
        // The GMBL proof plus the method name form the SOAP envelope. This call runs before the
        // try, so an exception from it reaches the caller.
        final String envelope = ba.soapRequestdata(sRequestClass.getProof("GMBL"), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other request still queued under MemberList_Req.
                    AppController.getInstance().getRequestQueue().cancelAll("MemberList_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Keeps the text from the first { through the last }. A reply with no
                            // braces makes substring throw, and the catch shows the 507 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            // An array gives one row per entry and a single object gives one row.
                            // Any other value is stored as the server's message and no rows are
                            // added.
                            Object objectType = object.get("STMSG");
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    memberArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                memberArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            // The old rows are deleted before the new ones are saved, so the table
                            // ends up holding just the rows in memberArray. With STCODE "0" and a
                            // text STMSG, no rows are added, so on a fresh instance the table ends
                            // up empty. Any other STCODE keeps the table as it was.
                            if (stcode.equals("0")) {
                                DatabaseHelper db = new DatabaseHelper(context);
                                db.deleteData(DatabaseHelper.sqtable_ChildUserInfo);
                                db.saveMemberList(DatabaseHelper.sqtable_ChildUserInfo, memberArray);
                            }
                            // Runs whatever the STCODE, so the callback receives the same list
                            // that was saved, or an empty one on a fresh instance when STMSG was a
                            // message.
                            callback.run(memberArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "507  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("507", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // ErrorChecking turns the code 507 and the VolleyError into the toast text.
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "507", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the envelope as the POST body, encoded with the default charset (UTF-8
                    // on Android).
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as SOAP 1.2 content.
                    return "application/soap+xml";
                }
            };

            // Timeout from Constants.connectTimeout in milliseconds, with Volley's default retry
            // count and backoff multiplier.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "MemberList_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps one entry's eight keyed values to the row as strings, without parsing any of them.
     */
    private MemebrListGeSe row(JSONObject c1) throws JSONException {
        MemebrListGeSe row = new MemebrListGeSe();
        row.setFirmName(c1.getString(firmNameTag));
        row.setMemebrName(c1.getString(memberNameTag));
        row.setMobileNo(c1.getString(mobileTag));
        row.setCommision(c1.getString(commissionTag));
        row.setBalance(c1.getString(balanceTag));
        row.setMemberId(c1.getString(memberIdTag));
        row.setMemberCode(c1.getString(memberCodeTag));
        row.setDMRBal(c1.getString(dmrBalanceTag));
        return row;
    }
}
