/*
 * Fetches older chat messages from a SOAP service and hands them back through a TrnChatCallback.
 * The constructor records which JSON keys to read from each message. onPreExecute creates the
 * helpers and a fresh result list, then calls doInBackground on the caller's thread, which only
 * queues a Volley POST and returns. Parsing, database saving and the callback all happen later, in
 * the Volley response listener. The key names, the request envelope and the result list live in
 * static fields, so every instance shares them and a pending response sees the values of the most
 * recent instance.
 */
package com.norvalia.AsyncLib;

import android.content.Context;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnChatGeSe;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.TrnChatCallback;
import com.norvalia.model.UserType;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsynctaskOldChat {

    public static String methodName;
    public static String resString = "";
    JSONObject jsonObject, object;
    Object objectType;
    TrnChatGeSe tc;
    TrnChatCallback call;
    BasePage ba;
    DatabaseHelper ChatDb;
    /**
     * resStr is the raw request from sRequestClass and envelope is its SOAP-wrapped form; getBody
     * reads envelope when Volley sends the request, not when the request is built.
     */
    public static String resStr;
    public static String envelope;
    private final Context context;
    public static String stcode, stmsg;
    public static String msgidFetch, msgFetch, msgdateFetch;
    public static String msgidTag, msgTag, msgdateTag;
    /**
     * Replaced by a new list on each onPreExecute, and the callback receives this same list.
     */
    public static ArrayList<TrnChatGeSe> chatArray;

    /**
     * msgId, msg and msgdate are JSON key names, not values: each STMSG entry is read with
     * getString under these keys, which throws JSONException if an entry lacks one of them.
     */
    public AsynctaskOldChat(Context context, TrnChatCallback call, String msgId, String msg, String msgdate) {
        this.context = context;
        this.call = call;
        msgidTag = msgId;
        msgTag = msg;
        msgdateTag = msgdate;
    }

    /**
     * This call starts the request; constructing the object sends nothing. doInBackground runs
     * synchronously here but only enqueues the request, so this method returns before any network
     * result arrives.
     */
    public void onPreExecute(String methodName){
        AsynctaskOldChat.methodName = methodName;
        ba = new BasePage();
        ChatDb = new DatabaseHelper(context);
        chatArray = new ArrayList<>();
        doInBackground();
    }

    protected void doInBackground(){
        resStr = sRequestClass.getOldChatRequest();
        envelope = ba.soapRequestdata(resStr,methodName);

        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("431", response);
                    // Cancels any other queued request tagged oldChat_Req, so when several calls
                    // overlap, later duplicates are dropped once one answer arrives.
                    AppController.getInstance().getRequestQueue().cancelAll("oldChat_Req");
                    resString = response;
                    // A null or empty body is ignored entirely: no callback runs and no toast is
                    // shown.
                    if (resString != null && !resString.isEmpty()) {
                        try {
                            // Keeps the text from the first "{" to the last "}": for
                            // <x>{"a":1}</x> that is substring(3, 10), giving {"a":1}; a body with
                            // no "{" makes substring throw, and the generic catch below handles
                            // it.
                            String JString = resString.substring(resString.indexOf("{"), resString.lastIndexOf("}") + 1);
                            jsonObject = new JSONObject(JString);
                            Log.d("jsonObject  group2", ""+jsonObject);
                            object = jsonObject.getJSONObject("MRRESP");
                            stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            objectType = object.get("STMSG");
                            // The JSON type of STMSG picks the branch: an array holds several
                            // messages, an object holds one, and anything else is stored as the
                            // status text.
                            if (objectType instanceof JSONArray) {
                                JSONArray groupsArray = object.getJSONArray("STMSG");
                                // Array entries are saved and collected whatever STCODE holds,
                                // unlike the single-object branch below.
                                for (int j = 0; j < groupsArray.length(); j++) {
                                    JSONObject c1 = groupsArray.getJSONObject(j);
                                    msgidFetch = c1.getString(msgidTag);
                                    msgFetch = c1.getString(msgTag);
                                    msgdateFetch = c1.getString(msgdateTag);
                                    // Each message is stored in the old chat table under the
                                    // current mobile number with sender type SELF before it is
                                    // added to the result list.
                                    ChatDb.saveChat(DatabaseHelper.sqtable_OldChat, ResponseString.getMobno(), UserType.SELF.toString(), msgFetch, msgdateFetch);
                                    tc = new TrnChatGeSe();
                                    tc.setMsg(msgFetch);
                                    tc.setMsgDate(msgdateFetch);
                                    chatArray.add(tc);
                                }
                            } else if (objectType instanceof JSONObject) {
                                // A single object is used only when STCODE is "0"; otherwise the
                                // callback still runs, with an empty list.
                                if (stcode.equals("0")) {
                                    JSONObject c1 = object.getJSONObject("STMSG");
                                    msgidFetch = c1.getString(msgidTag);
                                    msgFetch = c1.getString(msgTag);
                                    msgdateFetch = c1.getString(msgdateTag);
                                    ChatDb.saveChat(DatabaseHelper.sqtable_OldChat, ResponseString.getMobno(), UserType.SELF.toString(), msgFetch, msgdateFetch);
                                    tc = new TrnChatGeSe();
                                    tc.setMsg(msgFetch);
                                    tc.setMsgDate(msgdateFetch);
                                    chatArray.add(tc);
                                }
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            // Reached from all three STMSG shapes, after the saves, so the
                            // callback may receive an empty list.
                            call.run(chatArray);
                        }catch (JSONException e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "431  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "431  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }

                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("431", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();

                    // ErrorChecking turns the Volley error into the text shown to the user.
                    String errmsg = ba.ErrorChecking(context, "431", error);
                    BasePage.toastValidationMessage(context, errmsg, R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // getBytes encodes the envelope with the platform default charset.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            //Adding request to request queue
            int socketTimeout = Constants.connectTimeout;
            // DefaultRetryPolicy grows the timeout by the backoff multiplier on each retry: with a
            // 30000 ms timeout and the defaults of one retry and multiplier 1, the first attempt
            // waits 30000 ms and the retry waits 60000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            strReq.setRetryPolicy(policy);
            // cancelAll in onResponse matches this tag.
            AppController.getInstance().addToRequestQueue(strReq, "oldChat_Req");
        }
        catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
