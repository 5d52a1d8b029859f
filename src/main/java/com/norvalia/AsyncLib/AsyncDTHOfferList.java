/*
 * Asks the server, with a SOAP POST, for the offers of a new DTH connection for a given operator,
 * box type and connection type. onPreExecute, called with the SOAP method name, resets the static
 * activationArray to hold only a "Select" entry, shows the progress dialog and sends the request
 * through the shared Volley queue. The reply handler parses the JSON inside the SOAP text, records
 * STCODE, appends one DTHOffer per offer after "Select" and passes the whole list to the callback.
 * Failures close the dialog and show a toast tagged 522.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.DTHOffer;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.DTHofferCallback;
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
 * Fetches the offers for a new DTH connection of one operator, box type and connection type
 * (DA_GetOfferList), after a first "Select" entry that picks none; keeps them in activationArray
 * for the activation screen and passes them to the callback. The reply's key names are fixed.
 */
public class AsyncDTHOfferList {

    /**
     * Static so the activation screen can read it after the callback. Index 0 holds the "Select"
     * placeholder put there by onPreExecute, so offer n of the reply sits at index n+1.
     */
    public static ArrayList<DTHOffer> activationArray;

    private final Context context;
    private final DTHofferCallback callback;
    private final String serviceId, boxTypeId, connectionTypeId;

    private String methodName;
    BasePage ba;

    public AsyncDTHOfferList(Context context, DTHofferCallback callback, String serviceId, String boxTypeId,
                             String connectionTypeId) {
        this.context = context;
        this.callback = callback;
        this.serviceId = serviceId;
        this.boxTypeId = boxTypeId;
        this.connectionTypeId = connectionTypeId;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        activationArray = new ArrayList<>();
        // The placeholder gets only a name, and its offer id and amount are never set here. A
        // spinner can therefore open on it with no offer picked.
        DTHOffer select = new DTHOffer();
        select.setOfferName("Select");
        activationArray.add(select);
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        final String envelope = ba.soapRequestdata(sRequestClass.getDTHOfferList(serviceId, boxTypeId, connectionTypeId), methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Drops any other request queued under the same tag, so only this reply is
                    // delivered.
                    AppController.getInstance().getRequestQueue().cancelAll("DTHOffer_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Keeps the text between the first "{" and the last "}". A reply with
                            // no JSON makes substring throw and ends in the 522 toast.
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            Object objectType = object.get("STMSG");
                            // STMSG holds an array when there are several offers and a single
                            // object when there is one, and both become rows; for example, two
                            // offers give a list of three with "Select" first. Any other STMSG,
                            // such as a message string, is kept in ResponseString, and the
                            // callback then gets just "Select".
                            if (objectType instanceof JSONArray) {
                                JSONArray array = (JSONArray) objectType;
                                for (int j = 0; j < array.length(); j++) {
                                    activationArray.add(row(array.getJSONObject(j)));
                                }
                            } else if (objectType instanceof JSONObject) {
                                activationArray.add(row((JSONObject) objectType));
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            callback.run(activationArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "522  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context, "522  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("522", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "522", error), R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The body is the envelope made before queueing, encoded in the platform's
                    // default charset.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };

            // Each attempt waits Constants.connectTimeout ms; retries and backoff are Volley's
            // defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "DTHOffer_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps one offer object to a DTHOffer. A missing OFFERID, OFFERNAME, AMOUNT or DESCRIPTION
     * throws, so one bad entry turns the whole reply into the 522 toast, with the earlier offers
     * already appended.
     */
    private DTHOffer row(JSONObject c1) throws JSONException {
        DTHOffer row = new DTHOffer();
        row.setOfferId(c1.getString("OFFERID"));
        row.setOfferName(c1.getString("OFFERNAME"));
        row.setOfferAmount(c1.getString("AMOUNT"));
        row.setOfferDisc(c1.getString("DESCRIPTION"));
        return row;
    }
}
