/*
 * Opens an insurance web page for the signed-in user. On creation it sends a GetEasyPolicy SOAP
 * request and cuts a JSON object out of the reply. When STCODE is 0, it posts the returned
 * username, password and agent id as a form to the returned URL inside the WebView. A progress
 * dialog opens before the request and is closed from the response or error callbacks. initmWebView
 * runs before the form post so that JavaScript and in-view link handling are in place when the
 * page loads.
 */
package com.pelrorix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class Insurance extends BaseActivity {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        webView = findViewById(R.id.web_view);
        GetEasyPolicy();
    }

    /**
     * Builds an MRREQ document with REQTYPE GEP and the trimmed MOBILENO and SMSPWD values from
     * ResponseString. soapRequestdata wraps it under the GetEasyPolicy name, and it is posted as
     * application/soap+xml. The result arrives later in the listener, so this method returns as
     * soon as the request is queued.
     */
    private void GetEasyPolicy() {
        try {
            showProgressDialog(Insurance.this);
            String apidata = new StringBuilder().append("<MRREQ><REQTYPE>GEP</REQTYPE><MOBILENO>")
                    .append(ResponseString.getMobno().trim()).append("</MOBILENO><SMSPWD>")
                    .append(ResponseString.getSmspwd().trim()).append("</SMSPWD></MRREQ>").toString();
            String url = "https://www.recharge-service.example/mRechargeWSA/OtherService.asmx";
            String json = soapRequestdata(apidata,"GetEasyPolicy");
            AndroidNetworking.post(url)
                    .setContentType("application/soap+xml")
                    .addByteBody(json.getBytes())
                    .setTag("GetEasyPolicy")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            JSONObject jobj = null;
                            if (!response.isEmpty()) {
                                try {
                                    // Takes the text from the first '{' through the last '}'. For
                                    // the reply <r>{"MRRESP":{}}</r> the braces sit at indexes 3
                                    // and 15, so substring(3, 16) is the whole object. With no '{'
                                    // the start index is -1, substring throws, and the catch below
                                    // closes the dialog.
                                    String jobresut = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    jobj = new JSONObject(jobresut);
                                    JSONObject jobmsg = jobj.getJSONObject("MRRESP");
                                    int stcode = jobmsg.getInt("STCODE");
                                    // STCODE 0 means STMSG is an object carrying the login
                                    // details. Any other code means STMSG is a plain message
                                    // string, which is shown as an error toast.
                                    if (stcode == 0) {
                                        JSONObject jobSTMSG = jobmsg.getJSONObject("STMSG");


                                        // Configures the WebView before the post, so JavaScript
                                        // runs and later links stay in this view.
                                        initmWebView();

                                        // Each value is form-encoded as UTF-8, so a space becomes
                                        // '+' and '&' becomes %26, and no value can split into
                                        // extra fields. The encoded text is plain ASCII, so
                                        // getBytes below yields the same bytes under any default
                                        // charset.
                                        String postData = "username=" + URLEncoder.encode(jobSTMSG.getString("APIUSERNAME"), StandardCharsets.UTF_8) +
                                                "&password=" + URLEncoder.encode(jobSTMSG.getString("APIPASSWORD"), StandardCharsets.UTF_8) +
                                                "&agentId=" + URLEncoder.encode(jobSTMSG.getString("APIAGENTID"), StandardCharsets.UTF_8);

                                        // Sends postData as the body of a POST to APIURL and shows
                                        // the returned page in the WebView.
                                        webView.postUrl(jobSTMSG.getString("APIURL"), postData.getBytes());


                                        BasePage.closeProgressDialog();
                                    } else {
                                        String stermsg = jobmsg.getString("STMSG");
                                        BasePage.toastValidationMessage(Insurance.this, stermsg, com.example.commonutils.R.drawable.error);
                                        BasePage.closeProgressDialog();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                }
                            } else {
                                BasePage.toastValidationMessage(Insurance.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A network or HTTP failure only closes the dialog; no message is
                            // shown.
                            BasePage.closeProgressDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initmWebView()
    {
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view,
                                      String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);


            }

            // Method is Called after finishing loading a URL
            @Override
            public void onPageFinished(WebView view, String Url)
            {
                super.onPageFinished(view, Url);

            }

            // Method is invoked if some error occurs while loading a URL
            @Override
            public void onReceivedError(WebView view,
                                        int errorCode,
                                        String description,
                                        String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Members whose type is at or above rtlevel get menu_rt; all others get menu_signout.
        if (Constants.membertype >= Constants.rtlevel) {
            inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
        } else {
            inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Ids that match neither branch still return true, so they count as handled.
        if (id == com.example.commonutils.R.id.action_signout) {
            logout(Insurance.this);

        }
        else if (id == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(Insurance.this);

        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomePage with backpage=home and closes this screen.
        Intent intent = new Intent(Insurance.this,HomePage.class);
        intent.putExtra("backpage","home");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
