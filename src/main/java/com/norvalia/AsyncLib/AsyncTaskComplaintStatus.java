/*
 * Posts the complaint-status packet for one complaint id, one date or all complaints to
 * service.asmx and turns the MRRESP reply into ComplaintStatusGeSe rows. onPreExecute must run
 * first: it sets the method name and the BasePage helper, replaces the static mlistArray with a
 * new empty list, shows the progress dialog and sends the request. In the response, STMSG is read
 * as a list of complaints, a single complaint or a plain message. Each complaint goes through row,
 * which reads its fields by the key names given to the constructor. The callback receives
 * mlistArray, which other code can also read through the static field.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ComplaintStatusGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.CStatusCallback;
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
 * Fetches the member's complaints by id, by date or all (GetComplaintStatus), keeps them in
 * mlistArray for ComplaintStatusReport and passes them to the callback.
 */
public class AsyncTaskComplaintStatus {

    /**
     * Static and replaced on each onPreExecute call, so it holds the rows of the latest request,
     * while a reference taken earlier keeps the older list.
     */
    public static ArrayList<ComplaintStatusGeSe> mlistArray;

    private final Context context;
    private final CStatusCallback callback;
    private final String complaintId, date;
    /**
     * Key names looked up in every STMSG entry. If a key is absent from an entry, row throws and
     * the whole reply ends in the 519 toast with no callback.
     */
    private final String idTag, dateTag, typeTag, descriptionTag, statusTag;
    /**
     * This key is fixed: the reply to the complaint.
     */
    private static final String replyTag = "REPLY";

    private String methodName;
    BasePage ba;

    /**
     * complaintId or date (d/M/yyyy) picks the complaints, both empty for all. The other strings
     * are the JSON key names read from each STMSG entry.
     */
    public AsyncTaskComplaintStatus(Context context, String complaintId, String date, CStatusCallback callback,
                                    String id, String complaintDate, String type, String description, String status) {
        this.context = context;
        this.callback = callback;
        this.complaintId = complaintId;
        this.date = date;
        idTag = id;
        dateTag = complaintDate;
        typeTag = type;
        descriptionTag = description;
        statusTag = status;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        // Starting a new list instead of clearing the old one leaves unchanged any list a reader
        // took from an earlier call.
        mlistArray = new ArrayList<>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // complaintId and date go straight into the packet; the constructor comment gives the date
        // format and says both are empty to ask for all complaints.
        final String envelope = ba.soapRequestdata(sRequestClass.getComplaintStatus(complaintId, date), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Cancels any other queued request with the same tag, so an older status
                    // request still in flight delivers nothing further.
                    AppController.getInstance().getRequestQueue().cancelAll("ComplaintStatus_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // The JSON is cut from the first { to the last } of the SOAP reply. A
                            // reply with no { makes substring throw, which the catch turns into
                            // the 519 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            // STMSG changes type with the result: an array holds several
                            // complaints, an object holds one, and anything else is message text
                            // that is kept in ResponseString and leaves the list empty.
                            Object objectType = object.get("STMSG");
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                // Rows are added in reply order; for example, an array of three
                                // entries adds three rows.
                                for (int j = 0; j < array.length(); j++) {
                                    mlistArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                mlistArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            // Runs for any STCODE that parses. With a message reply the callback
                            // gets the empty list and reads the text from ResponseString.
                            callback.run(mlistArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "519  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.toastValidationMessage(context, "519  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("519", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "519", error), R.drawable.error);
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

            // Uses the app's connect timeout with Volley's default retry count and backoff
            // multiplier.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "ComplaintStatus_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads each field with getString, which throws JSONException when a key is missing; REPLY is
     * looked up with the fixed replyTag, not a key passed in.
     */
    private ComplaintStatusGeSe row(JSONObject c1) throws JSONException {
        ComplaintStatusGeSe row = new ComplaintStatusGeSe();
        row.setCid(c1.getString(idTag));
        row.setCdate(c1.getString(dateTag));
        row.setCtype(c1.getString(typeTag));
        row.setCdescription(c1.getString(descriptionTag));
        row.setCstatus(c1.getString(statusTag));
        row.setReply(c1.getString(replyTag));
        return row;
    }
}
