/*
 * Dialog that takes a one-time password and checks it with the server through a Volley POST.
 * onCreateView finds the views and onActivityCreated, which runs after it, attaches the button
 * listeners. Submit rejects an empty field, otherwise it calls callWebService. Its listener parses
 * the JSON reply, stores STMSG and STCODE in ResponseString and, on code 0, records the OTP status
 * for the login id once and opens HomePage. Every failure path in the listeners closes the
 * progress dialog and shows a toast.
 */
package com.pelrorix;

import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.sRequestClass;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginOTP extends DialogFragment {
    EditText editOTP;
    String otp;
    Button btnCancel, btnSubmit;
    TextInputLayout otpInputLayout;
    BaseActivity ba;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_otp_layout, null, false);
        editOTP = view.findViewById(R.id.otp);
        btnCancel = view.findViewById(R.id.btnReject);
        btnSubmit = view.findViewById(R.id.btnAccept);
        otpInputLayout = view.findViewById(R.id.otpInputLayout);
        // ba is used only for its progress-dialog and toast helpers.
        ba = new BaseActivity();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otp = editOTP.getText().toString();
                // An empty field shows the error on the input layout and moves focus back to it;
                // nothing is sent.
                if (otp.length() <= 0) {
                    otpInputLayout.setErrorEnabled(true);
                    otpInputLayout.setError("Enter OTP");
                    editOTP.requestFocus();
                    return;
                } else {
                    callWebService(otp);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    /**
     * Shows the progress dialog first; every listener path below closes it again. The request is
     * queued under the tag "Send_Login".
     */
    public void callWebService(final String otp) {
        BasePage.showProgressDialog(getActivity());
        try {
            StringRequest request = new StringRequest(Request.Method.POST, "https://www.service-host.example/mRechargeWSA/service.asmx/ValidateOTP",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.d("Response", response);
                            // Any other request still queued under the same tag is cancelled once
                            // a reply arrives, so only the first reply is acted on.
                            AppController.getInstance().getRequestQueue().cancelAll("Send_Login");

                            if (response != null && !response.isEmpty()) {
                                try {
                                    // Only the text from the first "{" to the last "}" is parsed;
                                    // a reply with no braces makes substring throw, and the catch
                                    // below shows the inconvenience message.
                                    JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    Log.d("jsonObject", json + "");

                                    JSONObject jsonObject = json.getJSONObject("MRRESP");
                                    ResponseString.setStmsg(jsonObject.getString("STMSG"));
                                    ResponseString.setStcode(jsonObject.getString("STCODE"));

                                    // STCODE is stored as text, so success is the string "0" and
                                    // not a number.
                                    if (ResponseString.getStcode().equals("0")) {
                                        BasePage.closeProgressDialog();
                                        DatabaseHelper db = new DatabaseHelper(getActivity());
                                        // Remember the OTP status for this login if not stored yet
                                        Cursor cursor = db.getParticularRecord(DatabaseHelper.sqtable_OTPStatus, "MobileNumber", ResponseString.getLoginId(), "");
                                        if (cursor != null) {
                                            if (cursor.getCount() <= 0) {
                                                db.saveOTPStatus(DatabaseHelper.sqtable_OTPStatus, ResponseString.getLoginId(), "0");
                                            }
                                            cursor.close();
                                        }

                                        Intent intlogin = new Intent(getActivity(), HomePage.class);
                                        intlogin.putExtra("backpage", "home");
                                        getActivity().startActivity(intlogin);
                                    } else {
                                        ba.closeProgressDialog();
                                        ba.toastValidationMessage(getActivity(), ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Crashlytics.logException(e);
                                    ba.closeProgressDialog();
                                    ba.toastValidationMessage(getActivity(), getActivity().getResources().getString(com.example.commonutils.R.string.inconvinience), com.example.commonutils.R.drawable.error);
                                }

                            } else {
                                // A null or empty reply gets the same inconvenience message as a
                                // reply that cannot be parsed.
                                ba.closeProgressDialog();
                                ba.toastValidationMessage(getActivity(), getActivity().getResources().getString(com.example.commonutils.R.string.inconvinience), com.example.commonutils.R.drawable.error);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport failures are logged to Crashlytics and get the general error
                    // message, not the inconvenience one.
                    Crashlytics.logException(error);
                    ba.closeProgressDialog();
                    ba.toastValidationMessage(getActivity(), getActivity().getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                }
            }) {
                // (Request Type : Post)
                @Override
                protected Map<String, String> getParams() {
                    // Volley sends these as a form-encoded POST body; the whole request text built
                    // by sRequestClass.getValidateOTP travels under the single key
                    // Constants.REQUESTATTR.
                    Map<String, String> params = new HashMap<>();
                    params.put(Constants.REQUESTATTR, sRequestClass.getValidateOTP(otp));
                    return params;
                }
            };

            // The timeout per attempt is Constants.connectTimeout, with Volley's default retry
            // count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(request, "Send_Login");

        } catch (Exception e) {
            // Failures while building or queuing the request are only printed.
            e.printStackTrace();

        }

    }

}
