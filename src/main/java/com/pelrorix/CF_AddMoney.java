/*
 * Asks the user for an amount, gets a QR code image for it from a SOAP web service, shows it, and
 * lets the user save or share it. Submit checks the amount and calls Getqrcode. On success,
 * Getqrcode stores the returned base64 image and order id in fields that the download and share
 * handlers later read. Every way back, the back icon or the system back, goes through backdata,
 * which posts the stored order id and returns to HomePage only after it parses a response. Each
 * request opens a progress dialog, and its response paths close it.
 */
package com.pelrorix;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

import java.io.File;

import org.json.JSONObject;

public class CF_AddMoney extends BaseActivity {
    EditText et_amount;
    ImageView ivqrcode;
    Button btn_download, btn_share, btn_submit;

    /**
     * base64 and orderid start empty and are filled only by a successful Getqrcode response. The
     * download and share handlers read base64, and backdata sends orderid.
     */
    String strupi = "", base64 = "", orderid = "";
    /**
     * A boxed Double, assigned only when the amount field parses.
     */
    Double amount;
    BaseActivity baseActivity = new BaseActivity();
    File sharefile;
    LinearLayout btnlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_add_money);

        // The instanceof check installs the crash handler only if one of this type is not already
        // set, so opening this screen again does not replace the existing instance.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ImageView btnBack = (ImageView) findViewById(com.norvalia.R.id.back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_qrcode));
        // These are the storage permissions needed to write the QR image file. The request is
        // asynchronous and uses request code 1, so onCreate carries on without waiting for the
        // user's answer.
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        et_amount = (EditText) findViewById(R.id.et_amount);
        ivqrcode = (ImageView) findViewById(R.id.iv_qrcode);
        btn_download = (Button) findViewById(R.id.btndownload);
        btn_share = (Button) findViewById(R.id.btnshare);
        btn_submit = (Button) findViewById(R.id.btnsubmit);
        btnlayout = (LinearLayout) findViewById(R.id.btnlayout);

        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SafeClickListener.checkValidation()) {
                    try {
                        convertBase64ToBitmap(base64);
                        // Writes the current base64 image to a file named QRCode.jpeg and keeps
                        // the File in sharefile. If no QR code has been fetched yet, base64 is
                        // still empty, and any exception lands in the catch below as a generic
                        // error toast.
                        sharefile = saveToFileAndUri(base64, "QRCode.jpeg", ".jpeg");
                        if (sharefile.exists() || sharefile != null) {
                            BasePage.toastValidationMessage(CF_AddMoney.this, "Download Completed Please Check IN Filemeanger", com.example.commonutils.R.drawable.success);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.toastValidationMessage(CF_AddMoney.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    }
                }
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SafeClickListener.checkValidation()) {
                    try {
                        if (base64 != null) {
                            convertBase64ToBitmap(base64);
                            // The image is written again on every share, so the shared file always
                            // matches the latest QR code returned by the server.
                            sharefile = saveToFileAndUri(base64, "QRCode.jpeg", ".jpeg");
                            if (sharefile.exists() || sharefile != null) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("image/*");
                                // FileProvider builds a content URI for the file. The authority
                                // must match a provider declared as the package name plus
                                // ".provider", or getUriForFile throws and the catch shows the
                                // error toast.
                                Uri uri = FileProvider.getUriForFile(CF_AddMoney.this, getPackageName() + ".provider", sharefile);
                                // The read grant lets the receiving app open the content URI
                                // without holding any storage permission of its own.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // The share intent is limited to WhatsApp. If it is not installed,
                                // startActivity throws ActivityNotFoundException, which the catch
                                // below logs and reports with a toast.
                                intent.setPackage("com.whatsapp");
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.toastValidationMessage(CF_AddMoney.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    }
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                // The text is parsed only when it is non-empty, and a parse failure toasts and
                // returns. So when the checks below run on non-empty text, amount holds the value
                // just parsed. For example, "abc" is rejected here, "0" parses to 0.0 and fails
                // the <= 0 check, and "12.5" goes on to Getqrcode.
                if (et_amount.getText().toString().length() != 0) {
                    try {
                        amount = Double.parseDouble(et_amount.getText().toString());
                    } catch (NumberFormatException e) {
                        BasePage.toastValidationMessage(CF_AddMoney.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt), com.example.commonutils.R.drawable.error);
                        return;
                    }
                }
                if (et_amount.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(CF_AddMoney.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                } else if (amount <= 0) {
                    BasePage.toastValidationMessage(CF_AddMoney.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt), com.example.commonutils.R.drawable.error);
                } else {
                    // The image and the button row are shown before the request is sent, and they
                    // stay visible even if the request later fails.
                    ivqrcode.setVisibility(View.VISIBLE);
                    btnlayout.setVisibility(View.VISIBLE);
                    Getqrcode();
                }
            }
        });
    }

    private void Getqrcode() {
        try {

            if (isInternetConnected(this)) {

                showProgressDialog(this);
                // The request XML is built by concatenation. The mobile number and SMS password
                // are trimmed, and the amount is sent exactly as typed rather than as the parsed
                // Double, so "012" goes out as "012". The wallet comes from selectedWallet.
                String soapMessage = soapRequestdata("<MRREQ><REQTYPE>CFPGQRC</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><AMT>" + et_amount.getText().toString() + "</AMT><WT>" + selectedWallet + "</WT></MRREQ>", "CFPG_QRCode");
                // The SOAP body is sent as raw bytes with the soap+xml content type. The tag
                // matches the name given to soapRequestdata, so the request can be identified by
                // it.
                AndroidNetworking.post("https://www.paystore-service.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapMessage.getBytes())
                        .setTag("CFPG_QRCode")
                        .setPriority(Priority.HIGH)
                        .build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            try {
                                // The JSON payload is embedded inside the SOAP envelope
                                String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                JSONObject jsonObj = new JSONObject(json).getJSONObject("MRRESP");
                                int intStCode = jsonObj.getInt("STCODE");

                                BasePage.closeProgressDialog();
                                // STCODE 0 takes the success branch, where STMSG is an object
                                // holding QRCODE and ORDERID. Any other code reads STMSG as a
                                // plain string and shows it as the error message.
                                if (intStCode == 0) {
                                    JSONObject object = jsonObj.getJSONObject("STMSG");
                                    base64 = object.getString("QRCODE");
                                    orderid = object.getString("ORDERID");

                                    // An empty QRCODE leaves the image view unchanged. Bytes that
                                    // are not a decodable image make BitmapFactory return null,
                                    // which shows the placeholder instead. Invalid base64 throws
                                    // from Base64.decode and reaches the catch.
                                    if (!base64.equals("")) {
                                        Bitmap bitmap = convertBase64ToBitmap(base64);
                                        if (bitmap != null) {
                                            ivqrcode.setImageBitmap(bitmap);
                                        } else {
                                            ivqrcode.setImageResource(com.example.commonutils.R.drawable.imagenotavailable);
                                        }
                                    }
                                    // Hiding the amount field and the submit button means no
                                    // second request can overwrite base64 and orderid after a code
                                    // is shown.
                                    et_amount.setVisibility(View.GONE);
                                    btn_submit.setVisibility(View.GONE);
                                } else {
                                    BasePage.toastValidationMessage(CF_AddMoney.this, jsonObj.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                }
                                BasePage.closeProgressDialog();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                BasePage.toastValidationMessage(CF_AddMoney.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                BasePage.closeProgressDialog();
                            }

                        } else {
                            // An empty response body only closes the dialog; the user sees no
                            // message.
                            BasePage.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();
                        // The toast shows the ANError's string form.
                        BasePage.toastValidationMessage(CF_AddMoney.this, String.valueOf(anError), com.example.commonutils.R.drawable.error);
                    }
                });
            } else {
                // With no connection, no dialog is opened and nothing is sent; only the toast
                // appears.
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap convertBase64ToBitmap(String qrcode) {
        // Base64.DEFAULT accepts input that contains line breaks. decodeByteArray returns null
        // when the bytes are not an image format the platform supports.
        byte[] decodedString = Base64.decode(qrcode.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through backdata's success path. With no
        // internet, an error, or an empty response, the user stays on this screen.
        backdata();
    }

    private void backdata() {
        try {
            if (isInternetConnected(this)) {

                showProgressDialog(this);
                // Sends the order id from the last successful QR response. If no QR code was ever
                // generated, the ORDERID element holds the empty string.
                String soapMessage = soapRequestdata("<MRREQ><REQTYPE>CFPGQCTU</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><ORDERID>" + orderid + "</ORDERID></MRREQ>", "CFPG_QRCodeTrnUpdate");
                AndroidNetworking.post("https://www.paystore-service.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapMessage.getBytes())
                        .setTag("CFPG_QRCodeTrnUpdate")
                        .setPriority(Priority.HIGH)
                        .build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            try {
                                String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                // The response is parsed only to check that it contains an MRRESP
                                // object, and the object's contents are not read. A missing brace
                                // or key throws, so the user stays here and sees the error toast.
                                new JSONObject(json).getJSONObject("MRRESP");
                                BasePage.closeProgressDialog();
                                // Starts HomePage with the extra backpage set to "home". finish()
                                // then removes this screen, so back from HomePage does not return
                                // to it.
                                Intent intBackHome = new Intent(CF_AddMoney.this, HomePage.class);
                                intBackHome.putExtra("backpage", "home");
                                CF_AddMoney.this.startActivity(intBackHome);
                                CF_AddMoney.this.finish();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                BasePage.toastValidationMessage(CF_AddMoney.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                BasePage.closeProgressDialog();
                            }
                        } else {
                            BasePage.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();
                        // A network failure leaves the user on this screen; pressing back again
                        // retries the request.
                        BasePage.toastValidationMessage(CF_AddMoney.this, String.valueOf(anError), com.example.commonutils.R.drawable.error);
                    }
                });
            } else {
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
