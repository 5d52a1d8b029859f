/*
 * Shows the forgot-password screen: the user enters a mobile number, and the button sends it as a
 * form-encoded Volley POST and reports the server's reply. The click handler first checks that the
 * input has exactly 10 characters. It then builds the payload with
 * sRequestClass.getPasswordRequest and queues the request under the tag "ForgetPwd_Req". The
 * response listener takes the JSON part of the reply, stores MRRESP's STMSG and STCODE in the
 * static ResponseString holder, and branches on STCODE. A progress dialog opens before the request
 * and is closed on every listener path and in onPause. Both the header back arrow and the system
 * back button return to LoginActivity.
 */
package com.pelrorix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.pelrorix.CrashingReport.ExceptionHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPwd extends AppCompatActivity {

    EditText email, mobileno, smspin;
    Button forgotButton;
    public String resString = null;
    BaseActivity ba;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpwd);

        // Installs the app's ExceptionHandler as the process-wide default only when one is not
        // already in place, so recreating this screen does not swap in a fresh handler each time.
        if ( !( Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler ) ) {
            Thread.setDefaultUncaughtExceptionHandler( new ExceptionHandler( this ) );
        }

        // The action bar is hidden, and the header views looked up below (back arrow, title,
        // balance, menu) act as the screen's header instead.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // These header ids come from the com.norvalia resources. The title is set to the
        // forgot-password string, and the menu icon and balance are hidden further down.
        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        TextView tvTitle = (TextView) findViewById(com.norvalia.R.id.hometitle);
        TextView tvbal = (TextView) findViewById(com.norvalia.R.id.homebal);
        tvTitle.setText(getString(com.example.commonutils.R.string.forgot_pwd));
        ImageView img_menu = (ImageView) findViewById(com.norvalia.R.id.iv_menu);


        // Opens LoginActivity with a slide-out animation and finishes this activity, so it is not
        // left on the back stack. onBackPressed does the same.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(ForgetPwd.this, LoginActivity.class);
                startActivity(i);
                overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
                finish();

            }
        });

        img_menu.setVisibility(View.GONE);
        tvbal.setVisibility(View.GONE);



        ba = new BaseActivity();

        forgotButton = (Button) findViewById(R.id.btn_forgot);
        mobileno = (EditText) findViewById(R.id.mobileno);


        forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the character count is checked. An empty field gets the "enter mobile
                // number" message, and any other length except 10 gets the digit-count message.
                // For example, 9 characters fail and 10 pass. Focus returns to the field in both
                // cases.
                if (mobileno.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(ForgetPwd.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                    mobileno.requestFocus();
                    return;
                } else if (mobileno.getText().toString().length() != 10) {
                    BasePage.toastValidationMessage(ForgetPwd.this, getResources().getString(com.example.commonutils.R.string.plsenterdigitmobno), com.example.commonutils.R.drawable.error);
                    mobileno.requestFocus();
                    return;
                }

                try {

                    // The dialog is shown before anything can fail. Each branch of the response
                    // and error listeners closes it again, as does onPause.
                    BasePage.showProgressDialog(ForgetPwd.this);

                    // Builds the request payload from the mobile number with two empty extra
                    // arguments. It is final so that the anonymous getParams override below can
                    // capture it.
                    final String resStr = sRequestClass.getPasswordRequest(mobileno.getText().toString(), "", "");

                    String url = "https://www.service-host.example/mRechargeWSA/service.asmx/ForgotPassword";
                    // A Volley POST whose body is form-encoded from the map that getParams
                    // returns, holding the single key "sRequest".
                    StringRequest strRequest = new StringRequest(
                            Request.Method.POST,
                            url,
                            new Response.Listener<String>() {

                                @Override
                                public void onResponse(String response) {

                                    Log.d("ForgetPwd", response);
                                    // Cancels any other requests still queued under the same tag,
                                    // such as ones from repeated taps, so their responses are not
                                    // delivered again after this one.
                                    AppController.getInstance().getRequestQueue().cancelAll("ForgetPwd_Req");

                                    try {


                                        // Keeps only the text from the first '{' to the last '}',
                                        // so JSON wrapped in other markup, e.g.
                                        // "<string>{"MRRESP":{...}}</string>", becomes
                                        // {"MRRESP":{...}}. If the reply has no '{', indexOf gives
                                        // -1 and substring throws, which lands in the catch below.
                                        String mainString = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                        JSONObject jsonObject = new JSONObject(mainString);
                                        Log.d("jsonObject", "" + jsonObject);

                                        JSONObject mobileRechargeReqList = jsonObject.getJSONObject("MRRESP");


                                        // The values are stored in the static ResponseString
                                        // holder, and STCODE is compared as the string "0" rather
                                        // than as a number.
                                        ResponseString.setStmsg(mobileRechargeReqList.getString("STMSG"));
                                        ResponseString.setStcode(mobileRechargeReqList.getString("STCODE"));


                                        // Code "0" means success. The server's message is shown in
                                        // a dialog whose OK button leads back to the login screen.
                                        if (ResponseString.getStcode().equals("0")) {
                                            BaseActivity.closeProgressDialog();

                                            AlertDialog.Builder builder = new AlertDialog.Builder(ForgetPwd.this, com.example.commonutils.R.style.MyAlertDialogTheme);
                                            builder.setTitle(com.example.commonutils.R.string.app_name);
                                            builder.setMessage(ResponseString.getStmsg());
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    // Opens LoginActivity, finishes this screen and
                                                    // marks the result as RESULT_OK.
                                                    startActivity(new Intent(ForgetPwd.this, LoginActivity.class));
                                                    ForgetPwd.this.finish();
                                                    ForgetPwd.this.setResult(Activity.RESULT_OK);


                                                }
                                            });

                                            builder.show();
                                        } else {

                                            // For any non-zero code, the server's own message is
                                            // shown as a toast and the user stays on this screen
                                            // to try again.
                                            BaseActivity.closeProgressDialog();
                                            BasePage.toastValidationMessage(ForgetPwd.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);


                                        }
                                    } catch (Exception e) {
                                        // Reached by a missing brace, malformed JSON, or a missing
                                        // MRRESP, STMSG or STCODE key, because the getJSONObject
                                        // and getString calls throw JSONException. The dialog is
                                        // closed and a generic message is shown.
                                        BaseActivity.closeProgressDialog();
                                        e.printStackTrace();
                                        Crashlytics.logException(e);
                                        BasePage.toastValidationMessage(ForgetPwd.this, "ForgetPwd " + getResources().getString(com.example.commonutils.R.string.inconvinience), com.example.commonutils.R.drawable.error);
                                        return;
                                    }
                                }
                            },
                            new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Picks the message by error subclass. In Volley,
                                    // NoConnectionError extends NetworkError, so it has to be
                                    // tested before NetworkError or offline users would get the
                                    // generic network message. Unmatched types fall through to
                                    // "error occurred".
                                    VolleyLog.d("ForgetPwd", "Error: " + error.getMessage());
                                    Crashlytics.logException(error);
                                    BaseActivity.closeProgressDialog();

                                    if (error instanceof TimeoutError )
                                    {
                                        BasePage.toastValidationMessage(ForgetPwd.this, "ForgetPwd  "+getResources().getString(com.example.commonutils.R.string.timeout) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                                    }
                                    else if (error instanceof NoConnectionError)
                                    {
                                        BasePage.toastValidationMessage(ForgetPwd.this, "ForgetPwd  "+getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                                    }
                                    else if (error instanceof AuthFailureError)
                                    {
                                        BasePage.toastValidationMessage(ForgetPwd.this, "ForgetPwd  "+getResources().getString(com.example.commonutils.R.string.networkAuth) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                                    }
                                    else if (error instanceof ServerError)
                                    {
                                        BasePage.toastValidationMessage(ForgetPwd.this, "ForgetPwd  "+getResources().getString(com.example.commonutils.R.string.serverError)+ " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                                    }
                                    else if (error instanceof NetworkError)
                                    {
                                        BasePage.toastValidationMessage(ForgetPwd.this, "ForgetPwd  "+getResources().getString(com.example.commonutils.R.string.networkError) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                                    }
                                    else
                                    {
                                        BasePage.toastValidationMessage(ForgetPwd.this, "ForgetPwd  "+getResources().getString(com.example.commonutils.R.string.error_occured) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                                    }

                                }
                            }) {
                        // Volley calls this when it builds the POST body, so the captured resStr
                        // is sent as the form field sRequest.
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("sRequest", resStr);
                            return params;
                        }

                    };
                    // The timeout comes from BaseActivity.connectTimeout, with Volley's default
                    // retry count. A backoff multiplier of 1 makes Volley add the current timeout
                    // to itself on each retry, so a 10,000 ms timeout becomes 20,000 ms on the
                    // retry.
                    strRequest.setRetryPolicy(new DefaultRetryPolicy(BaseActivity.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));
                    // Adding request to request queue

                    AppController.getInstance().addToRequestQueue(strRequest, "ForgetPwd_Req");

                } catch (Exception e) {
                    // Catches exceptions thrown while building or queueing the request, then
                    // prints them and reports them to Crashlytics.
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog whenever the screen leaves the foreground, so it does not
        // outlive the visible activity.
        BaseActivity.closeProgressDialog();

    }

    @Override
    public void onBackPressed() {

        // The system back button behaves like the header back arrow.
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();

    }
}
