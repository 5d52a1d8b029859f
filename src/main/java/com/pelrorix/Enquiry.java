/*
 * Collects a membership enquiry and posts it to the server. onCreate binds the form and lets the
 * type label open CustomDialogEnquiryActivity. On submit it copies every field into the String
 * members, validates them in a fixed order, then queues a Volley POST tagged Enquiry_Req. The
 * response handler extracts JSON and stores STMSG and STCODE in ResponseString, then either shows
 * a thank-you dialog that clears the form or toasts the server message; the error handler maps the
 * Volley error type to a toast. The progress dialog opened before sending is closed on each of
 * those callback paths.
 */
package com.pelrorix;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Enquiry extends AppCompatActivity {

    /**
     * Static and public, so it can be reached without a reference to this activity; its text is
     * what the submit check treats as the chosen type.
     */
    public static TextView txtMtype;
    Button btnSubmit;
    EditText editLname, editEmail, editMobile, editRefmob, editCity, editFname, editFirm;
    BaseActivity ba;
    /**
     * Sent as the type value in the request; this class never assigns it, so it holds whatever
     * other code last stored, starting as an empty string. Clearing the form after success does
     * not reset it.
     */
    public static String mtypeNo = "";

    /**
     * Snapshots of the inputs taken when Submit is tapped; the request is built from these, not
     * from the views.
     */
    String fname = "", lname = "", mobile = "", email = "", firm = "", mtype = "", city = "", refmob = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enquiry);

        txtMtype = (TextView) findViewById(R.id.enquiry_mtype);
        editFname = (EditText) findViewById(R.id.fname);
        editLname = (EditText) findViewById(R.id.lname);
        editFirm = (EditText) findViewById(R.id.firm);
        editEmail = (EditText) findViewById(R.id.email);
        editMobile = (EditText) findViewById(R.id.mobile);
        editRefmob = (EditText) findViewById(R.id.ref_mobile);
        editCity = (EditText) findViewById(R.id.city);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        ba = new BaseActivity();

        txtMtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is shown through the platform android.app FragmentManager under the
                // tag dialog.
                FragmentManager manager = getFragmentManager();
                CustomDialogEnquiryActivity dialog = new CustomDialogEnquiryActivity();
                dialog.show(manager, "dialog");
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every field is read before any check, so the request built below sees the same
                // values the checks passed.
                fname = editFname.getText().toString();
                lname = editLname.getText().toString();
                firm = editFirm.getText().toString();
                email = editEmail.getText().toString();
                mobile = editMobile.getText().toString();
                refmob = editRefmob.getText().toString();
                city = editCity.getText().toString();
                mtype = txtMtype.getText().toString();

                // Checks run in the order type, firm, first name, last name, mobile present,
                // mobile length, city, reference mobile, email; the first failure toasts its
                // message, focuses that field and returns without sending. For example, with firm
                // and names filled, a mobile of 98765 passes the empty check and then fails the
                // length check with the mobilelength message.
                if (txtMtype.getText().toString().length() == 0
                        || mtype.equals(getResources().getString(com.example.commonutils.R.string.mtype))) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.example.commonutils.R.string.plsselectmtype), com.example.commonutils.R.drawable.error);
                    txtMtype.requestFocus();
                    return;
                } else if (editFirm.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.example.commonutils.R.string.plsenterfirm), com.example.commonutils.R.drawable.error);
                    editFirm.requestFocus();
                    return;
                } else if (editFname.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.example.commonutils.R.string.plsenterfname), com.example.commonutils.R.drawable.error);
                    editFname.requestFocus();
                    return;
                } else if (editLname.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.example.commonutils.R.string.plsenterlname), com.example.commonutils.R.drawable.error);
                    editLname.requestFocus();
                    return;
                } else if (editMobile.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                    editMobile.requestFocus();
                    return;
                } else if (editMobile.getText().toString().length() != 10) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.example.commonutils.R.string.mobilelength), com.example.commonutils.R.drawable.error);
                    editMobile.requestFocus();
                    return;
                } else if (editCity.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.example.commonutils.R.string.plsentergroup), com.example.commonutils.R.drawable.error);
                    editCity.requestFocus();
                    return;
                } else if (editRefmob.getText().toString().length() > 0 && editRefmob.getText().toString().length() != 10) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.example.commonutils.R.string.mobilelength), com.example.commonutils.R.drawable.error);
                    editRefmob.requestFocus();
                    return;
                }else if (editEmail.getText().toString().length() > 0) {
                    Boolean result = BaseActivity.isValidEmail(email);
                    Log.d("reesult", result.toString());
                    if (result == false) {
                        BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.example.commonutils.R.string.plsenteremailformat), com.example.commonutils.R.drawable.error);
                        editEmail.requestFocus();
                        return;
                    }
                }

                try {
                    // The progress dialog opens before the request is built; the response and
                    // error callbacks below each close it.
                    BasePage.showProgressDialog(Enquiry.this);
                    String Url = CommonSettingGeSe.getURL() + "service.asmx/MembershipEnquiry";
                    // The whole enquiry is encoded by sRequestClass.getEnquiry into one string,
                    // with arguments in the order first name, firm, last name, mobile, email,
                    // reference mobile, city, type number; it is final so getParams can capture
                    // it.
                    final String resString = sRequestClass.getEnquiry(fname, firm, lname, mobile, email, refmob, city, mtypeNo);

                    StringRequest strReq = new StringRequest(Request.Method.POST,
                            Url, new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Log.d("Enquiry", response);
                            // Cancels any other queued request carrying the same tag that was set
                            // when this one was queued.
                            AppController.getInstance().getRequestQueue().cancelAll("Enquiry_Req");

                            try {
                                // The body may carry the JSON inside other text, so only the span
                                // from the first { to the last } is parsed; for a body like
                                // <string>{"MRRESP":{...}}</string> that leaves the inner object.
                                // With no brace, indexOf gives -1, substring throws, and the catch
                                // below shows the generic message.
                                JSONObject resJson = new JSONObject(response.substring(response.indexOf("{"),
                                        response.lastIndexOf("}") + 1));
                                Log.d("jsonObject", "" + resJson);

                                // A missing MRRESP object or a missing STMSG or STCODE key throws
                                // JSONException, which the same catch handles.
                                JSONObject jsonobj = resJson.getJSONObject("MRRESP");
                                ResponseString.setStmsg(jsonobj.getString("STMSG"));
                                ResponseString.setStcode(jsonobj.getString("STCODE"));

                                // STCODE 0 is success; any other code shows STMSG from the server
                                // as the error toast.
                                if (ResponseString.getStcode().equals("0")) {
                                    BaseActivity.closeProgressDialog();
                                    AlertDialog.Builder builder =
                                            new AlertDialog.Builder(Enquiry.this, com.example.commonutils.R.style.MyAlertDialogTheme);
                                    builder.setTitle(com.example.commonutils.R.string.app_name);
                                    builder.setMessage("Thank you. \n We will get back to you soon");
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        // OK empties every input and resets the type label to the
                                        // placeholder, so the next submit must pick a type again
                                        // to pass the first check.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            editEmail.setText("");
                                            editFirm.setText("");
                                            editFname.setText("");
                                            editLname.setText("");
                                            editMobile.setText("");
                                            editRefmob.setText("");
                                            txtMtype.setText(com.example.commonutils.R.string.mtype);
                                            editCity.setText("");
                                            editFirm.requestFocus();
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.show();
                                } else {
                                    BaseActivity.closeProgressDialog();
                                    BasePage.toastValidationMessage(Enquiry.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                }

                            } catch (Exception e) {
                                BaseActivity.closeProgressDialog();
                                e.printStackTrace();
                                Crashlytics.logException(e);
                                BasePage.toastValidationMessage(Enquiry.this, "Enquiry  Sorry for the inconvenience. \n Please Try Later", com.example.commonutils.R.drawable.error);
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            VolleyLog.d("Enquiry", "Error: " + error.getMessage());
                            Crashlytics.logException(error);
                            BaseActivity.closeProgressDialog();
                            // Order matters: in Volley NoConnectionError is a subclass of
                            // NetworkError, so it must be tested first or the check-internet
                            // message would never appear; anything unmatched falls to the generic
                            // error_occured text.
                            if (error instanceof TimeoutError) {
                                BasePage.toastValidationMessage(Enquiry.this, "Enquiry " + " " + getResources().getString(com.example.commonutils.R.string.timeout) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                            } else if (error instanceof NoConnectionError) {
                                BasePage.toastValidationMessage(Enquiry.this, "Enquiry " + " " + getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                            } else if (error instanceof AuthFailureError) {
                                BasePage.toastValidationMessage(Enquiry.this, "Enquiry " + " " + getResources().getString(com.example.commonutils.R.string.networkAuth) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                            } else if (error instanceof ServerError) {
                                BasePage.toastValidationMessage(Enquiry.this, "Enquiry " + " " + getResources().getString(com.example.commonutils.R.string.serverError) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                            } else if (error instanceof NetworkError) {
                                BasePage.toastValidationMessage(Enquiry.this, "Enquiry " + " " + getResources().getString(com.example.commonutils.R.string.networkError) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                            } else {
                                BasePage.toastValidationMessage(Enquiry.this, "Enquiry " + " " + getResources().getString(com.example.commonutils.R.string.error_occured) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                            }
                        }
                    }) {

                        // Volley form-encodes this map as the POST body, so the server receives
                        // one field named sRequest holding the encoded enquiry.
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("sRequest", resString);
                            return params;
                        }
                    };

                    // Volley reads this value as the initial timeout in milliseconds; the retry
                    // count and backoff multiplier are DefaultRetryPolicy's defaults.
                    int socketTimeout = BaseActivity.connectTimeout;
                    RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                    strReq.setRetryPolicy(policy);
                    // The tag Enquiry_Req is what cancelAll in the response handler matches.
                    AppController.getInstance().addToRequestQueue(strReq,
                            "Enquiry_Req");

                } catch (Exception e) {
                    // Failures while building or queuing the request are only printed and sent to
                    // Crashlytics; no toast is shown.
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always leaves for LoginActivity with the slide animation and finishes this screen,
        // whatever opened it.
        Intent intent = new Intent(Enquiry.this, LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
