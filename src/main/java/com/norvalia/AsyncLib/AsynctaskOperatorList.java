/*
 * Downloads the operator and service list from a SOAP service, replaces the local operator table
 * with it and passes the parsed rows to an operatorListCallback. The caller builds an instance
 * with the JSON key names to read, then calls onPreExecute, which may show a progress dialog and
 * goes straight on to doInBackground and webServiceCalling to queue a Volley POST. The response
 * listener parses the MRRESP envelope (STCODE and STMSG), rewrites the database table when STCODE
 * is "0", closes the dialog and runs the callback. The key names, row values and request envelope
 * are static fields shared by every instance.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.operatorListCallback;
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

public class AsynctaskOperatorList {

    private DatabaseHelper db;
    /**
     * Rebuilt for each parsed row; the object created in onPreExecute is never added to the list.
     */
    private OperatorListGeSe olistSetterGetter;
    /**
     * A new list is made on each onPreExecute; it is both saved to the database and passed to the
     * callback.
     */
    private ArrayList<OperatorListGeSe> operatorArray;

    operatorListCallback callback;

    JSONObject jsonObject, object;
    Object objectType;

    BasePage ba;
    private static String methodName;
    private static String resString;
    private static String resStr;
    private static String envelope;
    /**
     * Scratch holders for one row's values; they are static, so each row overwrites them, and so
     * does any other instance that is parsing.
     */
    private static String serviceIdFetch, serviceNameFetch, SMSCodeFetch, oprIDFetch, linkFetch, servicetypeFetch,serModeFetch;
    private static int ubFetch;

    private final Context context;
    private final Boolean isDisplay;
    /**
     * Key names supplied by the caller, while serModeTag, linkTag and ubTag are fixed; because
     * these are static, a later constructor call changes the keys used by any response still
     * pending.
     */
    private static String serviceIdTag, serviceNameTag, SMSCodeTag, oprIDTag, servicetypeTag,serviceModeTag;
    private static final String serModeTag = "SERVICEMODE", linkTag = "LINK", ubTag = "UB";

    private static String stcode;

    /**
     * Only stores settings; nothing is requested until onPreExecute runs. isdisplay must not be
     * null, because onPreExecute unboxes it in an if test.
     */
    public AsynctaskOperatorList(Context context, operatorListCallback CallBack, String serviceId, String sName, String smscode,
                                 String sType, String sMode, String opID, Boolean isdisplay) {

        this.context=context;
        serviceIdTag = serviceId;
        serviceNameTag = sName;
        SMSCodeTag = smscode;
        servicetypeTag = sType;
        serviceModeTag = sMode;
        callback = CallBack;
        isDisplay=isdisplay;
        oprIDTag = opID;

    }

    /**
     * Only the response or error listener closes the progress dialog opened here, so one of them
     * must run for the dialog to go away.
     */
    public void onPreExecute(String methodName) {

        AsynctaskOperatorList.methodName = methodName;
        ba = new BasePage();
        db = new DatabaseHelper(context);
        operatorArray = new ArrayList<>();
        olistSetterGetter = new OperatorListGeSe();

        if(isDisplay)
            BasePage.showProgressDialog(context);

        doInBackground();
    }

    /**
     * methodName goes into the envelope, so onPreExecute must set it before this runs; exceptions
     * from webServiceCalling are only printed.
     */
    protected void doInBackground() {
        resStr = sRequestClass.getServiceList();
        envelope = ba.soapRequestdata(resStr, methodName);
        try {
            webServiceCalling();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the request and returns at once; results arrive later on Volley's listeners.
     */
    private void webServiceCalling() throws Exception {

        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels other queued requests tagged OperatorList_Req, so overlapping calls
                    // are dropped once one answer arrives.
                    AppController.getInstance().getRequestQueue().cancelAll("OperatorList_Req");

                    resString = response;
                    if (resString != null && !resString.isEmpty()) {
                        try {
                            // Keeps the text from the first "{" to the last "}" so the JSON inside
                            // the SOAP reply can be parsed; a reply with no "{" makes substring
                            // throw, and the generic catch handles it.
                            String JString = resString.substring(resString.indexOf("{"), resString.lastIndexOf("}") + 1);
                            jsonObject = new JSONObject(JString);
                            object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            objectType = object.get("STMSG");
                            // Only STCODE "0" touches the database; any other code leaves the
                            // stored list as it was, records STMSG as the status text and gives
                            // the callback an empty list.
                            if (stcode.equals("0")) {
                                // The table is emptied before parsing, so if any row lacks a key
                                // and getString or getInt throws, control jumps to the catch
                                // before saveRecord and the table is left empty.
                                db.deleteData(DatabaseHelper.sqtable_OperatorList);
                                if (objectType instanceof JSONArray) {
                                    JSONArray array = object.getJSONArray("STMSG");
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject c1 = array.getJSONObject(j);
                                        serviceIdFetch = c1.getString(serviceIdTag);
                                        serviceNameFetch = c1.getString(serviceNameTag);
                                        SMSCodeFetch = c1.getString(SMSCodeTag);
                                        servicetypeFetch = c1.getString(servicetypeTag);
                                        oprIDFetch = c1.getString(oprIDTag);
                                        serModeFetch = c1.getString(serModeTag);
                                        linkFetch = c1.getString(linkTag);
                                        // getInt accepts a number or a numeric string under UB and
                                        // throws JSONException for anything else.
                                        ubFetch = c1.getInt(ubTag);

                                        // Each row needs a new object because the list holds
                                        // references; reusing one object would make every entry
                                        // show the last row's values.
                                        olistSetterGetter = new OperatorListGeSe();
                                        olistSetterGetter.setServiceId(serviceIdFetch);
                                        olistSetterGetter.setServiceName(serviceNameFetch);
                                        olistSetterGetter.setSMSCode(SMSCodeFetch);
                                        olistSetterGetter.setServicetype(servicetypeFetch);
                                        olistSetterGetter.setOprID(oprIDFetch);
                                        olistSetterGetter.setServicemode(serModeFetch);
                                        olistSetterGetter.setPlansLink(linkFetch);
                                        olistSetterGetter.setUBFlag(ubFetch);
                                        operatorArray.add(olistSetterGetter);
                                    }
                                } else if (objectType instanceof JSONObject) {
                                    JSONObject c1 = object.getJSONObject("STMSG");
                                    serviceIdFetch = c1.getString(serviceIdTag);
                                    serviceNameFetch = c1.getString(serviceNameTag);
                                    SMSCodeFetch = c1.getString(SMSCodeTag);
                                    servicetypeFetch = c1.getString(servicetypeTag);
                                    oprIDFetch = c1.getString(oprIDTag);
                                    serModeFetch = c1.getString(serModeTag);
                                    linkFetch = c1.getString(linkTag);
                                    ubFetch = c1.getInt(ubTag);

                                    olistSetterGetter = new OperatorListGeSe();
                                    olistSetterGetter.setServiceId(serviceIdFetch);
                                    olistSetterGetter.setServiceName(serviceNameFetch);
                                    olistSetterGetter.setSMSCode(SMSCodeFetch);
                                    olistSetterGetter.setServicetype(servicetypeFetch);
                                    olistSetterGetter.setOprID(oprIDFetch);
                                    olistSetterGetter.setServicemode(serModeFetch);
                                    olistSetterGetter.setPlansLink(linkFetch);
                                    olistSetterGetter.setUBFlag(ubFetch);
                                    operatorArray.add(olistSetterGetter);
                                }

                                // Runs after either branch; if STMSG is neither an array nor an
                                // object, an empty list is saved into the just-cleared table.
                                db.saveRecord(DatabaseHelper.sqtable_OperatorList, operatorArray);

                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            // Closed before the callback in both the success case and the
                            // status-text case.
                            BasePage.closeProgressDialog();

                            // The callback receives the same list that was saved to the database.
                            callback.run(operatorArray);

                        }catch (JSONException e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "501  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "501  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }

                    } else {
                        // A null or empty body shows the error toast and does not run the
                        // callback.
                        BasePage.toastValidationMessage(context, "501  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("501", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();

                    // ErrorChecking turns the Volley error into the text shown to the user.
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "501", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // envelope is static, so the body holds whatever the most recent
                    // doInBackground stored at the moment Volley reads it.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            //Adding request to request queue
            int socketTimeout = Constants.connectTimeout;
            // With a 30000 ms timeout and the default single retry and multiplier 1, the first
            // attempt waits 30000 ms and the retry waits 60000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            strReq.setRetryPolicy(policy);
            // cancelAll in the response listener matches this tag.
            AppController.getInstance().addToRequestQueue(strReq, "OperatorList_Req");
        }
        catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
