/*
 * Fetches the bank name, account number and IFSC for the mobile number held in ResponseString with
 * one SOAP POST, and writes them into three text views. onCreate binds those views before calling
 * virtualdetails, because the response callback fills them. With no connection a toast is shown
 * and no request is made; otherwise a progress dialog is opened, and each callback path closes it.
 * Back navigation returns to HomePage rather than the previous screen.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.EKOBankGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class Virtualdetail extends BaseActivity {
    ImageView backarrow;
    private ArrayList<EKOBankGeSe> bankArray;
    private TextView tvbankname,tvaccno,tvifsc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtualdetail);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.vcaccount));
        backarrow = findViewById(com.norvalia.R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        tvbankname =  findViewById(R.id.txt_bankname);
        tvaccno = findViewById(R.id.txt_acno);
        tvifsc = findViewById(R.id.txt_ifsccode);
        // Must run after the three findViewById calls above, since showdetaiiils writes to those
        // fields.
        virtualdetails();
    }
    private void virtualdetails() {
        try {
            if (isInternetConnected(this)) {

                showProgressDialog(this);
                // Both values are trimmed before being placed in the request text, which
                // soapRequestdata then wraps for the ICEC_GetAccountList operation.
                String RequestText = "<MRREQ><REQTYPE>ICECGAL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>";
                String SoapData = soapRequestdata(RequestText, "ICEC_GetAccountList");
                // The wrapped request is posted as the raw byte body with content type
                // application/soap+xml, tagged with the same operation name.
                AndroidNetworking.post("https://www.service.example/mRechargeWSA/DMRService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(SoapData.getBytes())
                        .setTag("ICEC_GetAccountList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // An empty body only closes the progress dialog.
                                if (!response.isEmpty()) {
                                    try {
                                        // the JSON payload is wrapped in the SOAP envelope
                                        int first =response.indexOf("{");
                                        int last = response.lastIndexOf("}");
                                        // Keeps everything from the first "{" through the last "}"
                                        // inclusive; if the body has no brace, indexOf returns -1,
                                        // substring throws, and the catch below shows the generic
                                        // error toast.
                                        response=response.substring(first,(last + 1));
                                        JSONObject MRRESP = new JSONObject(response).getJSONObject("MRRESP");
                                        // STCODE 0 selects the success branch, where STMSG is an
                                        // object holding the three fields; for any other code
                                        // STMSG is read as a plain string and shown as the error
                                        // message.
                                        if (MRRESP.getInt("STCODE") == 0) {
                                            JSONObject jres = MRRESP.getJSONObject("STMSG");
                                            String BKNM = jres.getString("BKNM");
                                            String ACNO = jres.getString("ACNO");
                                            String IFSC = jres.getString("IFSC");
                                            // A missing BKNM, ACNO or IFSC key makes getString
                                            // throw, so no field is set and the catch below
                                            // handles it.
                                            showdetaiiils(BKNM,ACNO,IFSC);
                                            BasePage.closeProgressDialog();

                                        }else {
                                            BasePage.toastValidationMessage(Virtualdetail.this, MRRESP.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                            BasePage.closeProgressDialog();
                                        }
                                        BasePage.closeProgressDialog();
                                    } catch (Exception e) {
                                        BasePage.closeProgressDialog();
                                        e.printStackTrace();
                                        BasePage.toastValidationMessage(Virtualdetail.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                }
                            }
                            @Override
                            public void onError(ANError anError) {
                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(Virtualdetail.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        });

            } else {
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }
        } catch (Exception ex) {
            // Exceptions thrown while checking connectivity or building and enqueuing the request
            // are only logged; no toast is shown.
            ex.printStackTrace();

        }
    }

    private void showdetaiiils(String BKNM,String ACNO,String IFSC) {
        tvbankname.setText(BKNM);
        tvaccno.setText(ACNO);
        tvifsc.setText(IFSC);
    }

    @Override
    public void onBackPressed()
    {
        // Same exit path as the other utility screens: clear back to HomePage with backpage set to
        // home, slide in from the left, then finish this activity.
        final Intent _Intent = new Intent(this, HomePage.class);
        _Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        _Intent.putExtra("backpage", "home");
        startActivity(_Intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
