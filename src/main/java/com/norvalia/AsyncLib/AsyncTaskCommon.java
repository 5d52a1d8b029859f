package com.norvalia.AsyncLib;

import android.content.Context;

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

import org.json.JSONObject;

/**
 * The calls that answer with a message only: the SOAP method picks the packet and the values
 * passed to the constructor fill it in the order the screens give them. STCODE and the STMSG text
 * go to ResponseString, and the callback gets STCODE.
 */
public class AsyncTaskCommon {

    private String methodName;
    private final Context context;
    private final callback call;
    private final String[] values;
    BasePage ba;

    /**
     * values, by method: ChangePassword, ChangeSMSPin, ChangeMobileNo (old, new);
     * ComplaintRegister (type, description); SaveBAOptionAmount (amounts, request id);
     * DeleteVoucherEntry (voucher number, unused); EditMyProfile (firm, first name, last name,
     * address, aadhar, PAN, pincode, state id, city); MemberVoucherEntry (member code, unused,
     * amount, date, remarks, wallet, then three unused); DA_TransactionRequest (service, box type,
     * connection type, offer, language, connections, first name, last name, address, pincode, city,
     * state id, mobile, email, then two unused); MemberRegistration (first name, firm, middle name,
     * last name, mobile, email, group, pattern, scheme, PAN, aadhar, state id, pincode, address,
     * city, birth date).
     */
    public AsyncTaskCommon(Context context, callback call, String... values) {
        this.context = context;
        this.call = call;
        this.values = values;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        String[] v = values;
        String packet;
        switch (methodName) {
            case "ChangePassword":
                packet = sRequestClass.getChange("CPW", v[0], v[1]);
                break;
            case "ChangeSMSPin":
                packet = sRequestClass.getChange("CSP", v[0], v[1]);
                break;
            case "ChangeMobileNo":
                packet = sRequestClass.getChange("CMNO", v[0], v[1]);
                break;
            case "ComplaintRegister":
                packet = sRequestClass.getComplaint(v[0], v[1]);
                break;
            case "SaveBAOptionAmount":
                packet = sRequestClass.getBAOptionAmount(v[0], v[1]);
                break;
            case "DeleteVoucherEntry":
                packet = sRequestClass.getDeleteVoucher(v[0]);
                break;
            case "EditMyProfile":
                packet = sRequestClass.getEditProfile(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
                break;
            case "MemberVoucherEntry":
                packet = sRequestClass.getVoucherEntry(v[0], v[2], v[3], v[4], v[5]);
                break;
            case "DA_TransactionRequest":
                packet = sRequestClass.getDTHActivation(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                        v[10], v[11], v[12], v[13]);
                break;
            case "MemberRegistration":
                packet = sRequestClass.getRegistration(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                        v[10], v[11], v[12], v[13], v[14], v[15]);
                break;
            default:
                throw new IllegalArgumentException("No common call " + methodName);
        }
        BasePage.showProgressDialog(context);
        doInBackground(packet);
    }

    protected void doInBackground(String packet) {
        final String envelope = ba.soapRequestdata(packet, methodName);
        try {
            final String url = CommonSettingGeSe.getURL() + "service.asmx";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    AppController.getInstance().getRequestQueue().cancelAll("TaskCmn_Req");
                    if (response != null && !response.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                            String stcode = object.getString("STCODE");
                            ResponseString.setStcode(stcode);
                            ResponseString.setStmsg(object.getString("STMSG"));
                            BasePage.closeProgressDialog();
                            call.run(stcode);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, "821  " + context.getResources()
                                    .getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context, "821  " + context.getResources()
                                .getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("821", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "821", error), R.drawable.error);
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

            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout,
                    methodName.equals("DA_TransactionRequest") ? 0 : DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(strReq, "TaskCmn_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
