/*
 * Dialog that shows a topup order's id and amount with a remarks field, and sends an accept or
 * reject action for that order to the server. Both buttons call callWebService with the current
 * remarks and an action code: "1" for Accept and "9" for Reject. callWebService checks
 * connectivity, builds the TRA request from ResponseString credentials and the dialog's order
 * data, and posts it via the shared Volley queue. A reply with STCODE "0" stores the new balance
 * in ResponseString, shows the message and dismisses the dialog; any other outcome keeps the
 * dialog open with an error toast.
 */
package com.pelrorix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.customView.SmartInputField;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;

public class TRLCustomDialog extends Dialog {

    /**
     * A plain BaseActivity instance used only for its soapRequestdata and ErrorChecking helpers.
     */
    private final BaseActivity ba;
    private final String trl_amount;
    private final String orid;
    private final String wallet;
    private final Context context;
    private SmartInputField editRemarks;
    private TextView txtoid, tamnt;
    private Button btnAccept;
    private Button btnReject;
    /**
     * Read from editRemarks at each button tap.
     */
    private String remarks = "";

    public TRLCustomDialog(@NonNull Context context, String amount, String oid, String wallet) {
        super(context);
        this.ba =new BaseActivity();
        this.context = context;
        this.trl_amount = amount;
        this.orid = oid;
        this.wallet = wallet;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trl_customdialoglayout);
        setTitle("Topup");
        editRemarks = (SmartInputField) findViewById(R.id.remarks);
        txtoid = (TextView) findViewById(R.id.dialog_oid);
        tamnt = (TextView) findViewById(R.id.topup_amnt);
        btnAccept = (Button) findViewById(R.id.btnAccept);
        btnReject = (Button) findViewById(R.id.btnReject);
        editRemarks.setHint("Remarks");
        tamnt.setText(trl_amount);
        txtoid.setText(orid);

        // Remarks are read at tap time, so edits made after the dialog opens are sent, and each
        // tap sends its own request.
        btnReject.setOnClickListener(v -> {
            remarks = editRemarks.getText().toString();
            callWebService(trl_amount, orid, remarks, "9");
        });

        btnAccept.setOnClickListener(v -> {
            remarks = editRemarks.getText().toString();
            callWebService(trl_amount, orid, remarks, "1");
        });
    }

    private void callWebService(String trl_amount, String orid, String remarks, String action) {
        try {
            if (BaseActivity.isInternetConnected(context)) {
                String tagName = "821";
                String data = "";
                // A null remarks value sends an empty REM element; otherwise remarks are trimmed
                // and HTML-encoded, e.g. "a<b & c" becomes "a&lt;b &amp; c".
                if (remarks != null) {


                    // Every other value is trimmed; a null credential or field makes trim throw,
                    // and the outer catch only logs it.
                    data = "<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><ORDERID>" + orid.trim() + "</ORDERID><AMOUNT>" + trl_amount.trim() + "</AMOUNT><ACTION>" + action.trim() + "</ACTION><REM>" + TextUtils.htmlEncode(remarks.trim()) + "</REM><WT>" + wallet.trim() + "</WT></MRREQ>";

                } else
                    data = "<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><ORDERID>" + orid.trim() + "</ORDERID><AMOUNT>" + trl_amount.trim() + "</AMOUNT><ACTION>" + action.trim() + "</ACTION><REM></REM><WT>" + wallet.trim() + "</WT></MRREQ>";


                // The envelope names TopupRequestAction, while tagName "821" only prefixes logs
                // and error messages.
                final String envelope = ba.soapRequestdata(data, "TopupRequestAction");
                String postUrl = CommonSettingGeSe.getURL() + "service.asmx";
                StringRequest strReq = new StringRequest(Request.Method.POST,
                        postUrl, response -> {
                    Log.d("821", response);
                    // Cancels other requests still queued under TaskCmn_Req, the tag this request
                    // is enqueued with.
                    AppController.getInstance().getRequestQueue().cancelAll("TaskCmn_Req");

                    try {
                        // Keeps the JSON between the first '{' and last '}' of the SOAP reply;
                        // without braces substring throws into the catch below.
                        int startIndex = response.indexOf("{");
                        int lastIndex = response.lastIndexOf("}");


                        String json = response.substring(startIndex, lastIndex + 1);
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject jresponse = jsonObject.getJSONObject("MRRESP");

                        String stCode = jresponse.getString("STCODE");
                        String stMsg = jresponse.getString("STMSG");
                        // Status and message are stored in the shared ResponseString before
                        // branching, on success and failure alike.
                        ResponseString.setStmsg(stMsg);
                        ResponseString.setStcode(stCode);
                        BasePage.closeProgressDialog();
                        if (stCode.equals("0")) {

                            // If BALANCE is missing, getString throws, so the error toast appears
                            // even though the status was "0", and the dialog stays open.
                            ResponseString.setBal(jresponse.getString("BALANCE"));
                            Toast.makeText(context, stMsg, Toast.LENGTH_LONG).show();
                            dismiss();
                        } else {
                            BasePage.toastValidationMessage(context, stMsg, com.example.commonutils.R.drawable.error);

                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        BasePage.closeProgressDialog();
                        // Shown as "821  " followed by the error_occured string.
                        BasePage.toastValidationMessage(context, tagName + "  " + context.getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);


                    }

                }, error -> {

                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // ErrorChecking builds the message from the VolleyError using the helper
                    // instance.
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, tagName, error), com.example.commonutils.R.drawable.error);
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

                // Zero retries: a timed-out action is not resent automatically, so each tap
                // submits at most once.
                strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, 0, 1.0f));
                // Adding request to request queue
                AppController.getInstance().addToRequestQueue(strReq, "TaskCmn_Req");
            } else {
                // Without a connection nothing is sent and the checkinternet message is shown.
                BasePage.toastValidationMessage(context, context.getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);

            }
        } catch (Exception ex) {

            // Errors while building the request are only reported to Crashlytics, and the user
            // sees nothing.
            Crashlytics.logException(ex);
        }
    }
}
