/*
 * Runs an online wallet top-up in three server and payment steps. The submit button accepts only a
 * positive amount, then getParameters posts an RPPGTRN request and reads the payment parameters
 * into fields. It then shows a confirm dialog, and confirming calls OpenMerchatnActivity, which
 * opens Checkout from those same fields. This means Checkout relies on a successful parameter
 * response having run first. The Checkout result returns through onPaymentSuccess or
 * onPaymentError. A success sends the payment id in an RPPGTSU update through Setupdateresponse,
 * which stores the new balance and discount in ResponseString and refreshes the home UI.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.R;
import com.example.commonutils.SafeClickListener;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.Objects;

import org.json.JSONObject;

public class OnlineTopup extends BaseActivity implements PaymentResultListener
{
    private static final String TAG = OnlineTopup.class.getSimpleName();
    /**
     * These strings are written by the RPPGTRN response and read by OpenMerchatnActivity, so they
     * hold the most recent order's values.
     */
    String Keyid, finalamount, Charge, Currency, OrderID, MerchantName, Description, Imageurl, PrefillContact, PrefillEmail, PrefillName, NotesAddress, ThemeColor, CallbackURL, msgtype;

    Button btnsubmit;
    EditText etamount, etremarks;
    ImageView ivqrcode;
    ImageView backarrow;
    AlertDialog.Builder builder;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.pelrorix.R.layout.activity_razerpay);

        backarrow = findViewById(com.norvalia.R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        Updatetollfrg(getResources().getString(R.string.rzrpay));
        builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        btnsubmit = findViewById(com.pelrorix.R.id.btnSubmit);
        etamount = findViewById(com.pelrorix.R.id.et_amount);
        etremarks = findViewById(com.pelrorix.R.id.et_remarks);

        btnsubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                double amount;
                try {
                    // Empty text and text that is not a number both become 0, so "", "abc" and
                    // "-5" all fail the check below.
                    amount = Objects.requireNonNull(etamount.getText()).toString().length() != 0 ? Double.parseDouble(etamount.getText().toString()) : 0;
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0.00)
                {
                    toastValidationMessage(OnlineTopup.this, "Enter Amount", R.drawable.error);
                    return;
                }
                getParameters();
            }
        });
    }

    public void getParameters()
    {
        // This parses again without a catch and relies on the submit handler having checked that
        // the text is a positive number. The double goes into TOPUPAMT as Java prints it, so "100"
        // is sent as 100.0.
        double amount = Objects.requireNonNull(etamount.getText()).toString().length() != 0 ? Double.parseDouble(etamount.getText().toString()) : 0;
        String remarks = !Objects.requireNonNull(etremarks.getText()).toString().equals("") ? etremarks.getText().toString() : "";
        // Remarks are user text placed inside the request XML, so they are escaped
        String envelopedata = "<MRREQ><REQTYPE>RPPGTRN</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                +ResponseString.getSmspwd().trim() + "</SMSPWD><TOPUPAMT>" + amount + "</TOPUPAMT><WTYPE>1</WTYPE><REM>" + TextUtils.htmlEncode(remarks) + "</REM></MRREQ>";

        // The request XML and operation name go to BaseActivity's soapRequestdata, and the result
        // is posted as the body. String.getBytes uses the platform default charset, which is UTF-8
        // on Android.
        String envelope = soapRequestdata(envelopedata,"RPPG_Transaction");
        showProgressDialog(OnlineTopup.this);
        AndroidNetworking.post("https://www.topupservice.example/mRechargeWSA/DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(envelope.getBytes())
                .setTag("RPPG_Transaction")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener()
                {
                    @Override
                    public void onResponse(String jresponse)
                    {
                        String message, responseText;
                        if (!jresponse.isEmpty()) {
                            try {
                                // The JSON is cut out from the first "{" to the last "}" of the
                                // reply, so any wrapper text around it is dropped. A reply with no
                                // braces makes substring throw, and the catch below shows the
                                // generic error.
                                responseText = jresponse.substring(jresponse.indexOf("{"), jresponse.lastIndexOf("}") + 1);
                                JSONObject root = new JSONObject(responseText);
                                JSONObject jobj = root.getJSONObject("MRRESP");
                                // STCODE 0 means success, and then STMSG holds an object of
                                // payment fields. Any other code means STMSG is the text shown to
                                // the user.
                                int stcode = jobj.getInt("STCODE");
                                message = jobj.getString("STMSG");
                                if (stcode == 0) {
                                    JSONObject jobj1 = jobj.getJSONObject("STMSG");
                                    Keyid = jobj1.getString("KEYID");
                                    finalamount = jobj1.getString("AMT");
                                    Charge = jobj1.getString("CHG");
                                    Currency = jobj1.getString("CUR");
                                    OrderID = jobj1.getString("ORDID");
                                    MerchantName = jobj1.getString("MRNM");
                                    Description = jobj1.getString("DESC");
                                    PrefillName = jobj1.getString("PRFNM");
                                    PrefillEmail = jobj1.getString("PRFEML");
                                    PrefillContact = jobj1.getString("PRFCNT");
                                    NotesAddress = jobj1.getString("NTADD");
                                    ThemeColor = jobj1.getString("THCOL");
                                    Imageurl = jobj1.getString("IMGURL");
                                    CallbackURL = jobj1.getString("CBURL");
                                    // The dialog shows the amount as typed in the box, not the AMT
                                    // value returned by the server.
                                    String dmesg = "Merchant Name : " + MerchantName + "\nCharge : " + Charge + "\nAmount : " + etamount.getText().toString();
                                    builder.setTitle(R.string.app_name);
                                    builder.setIcon(R.drawable.confirmation);
                                    builder.setMessage(dmesg);
                                    builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // The confirm button is made unclickable before
                                            // dismissing, so a fast second tap cannot open
                                            // Checkout twice.
                                            final Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                            positiveButton.setClickable(false);
                                            dialog.dismiss();
                                            OpenMerchatnActivity();
                                        }
                                    });

                                    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // The dialog can't be dismissed by back or an outside touch,
                                    // so the user has to choose CONFIRM or CANCEL.
                                    builder.setCancelable(false);
                                    builder.show();

                                } else {
                                    toastValidationMessage(OnlineTopup.this, message, R.drawable.error);
                                    closeProgressDialog();
                                }
                                closeProgressDialog();
                            } catch (Exception e) {
                                closeProgressDialog();
                                e.printStackTrace();
                                toastValidationMessage(OnlineTopup.this, getResources().getString(R.string.error_occured), R.drawable.error);
                            }
                        }
                    }
                    @Override
                    public void onError(ANError anError)
                    {
                        // A nonzero error code means the server answered with an HTTP status, so
                        // its body is logged too. Code 0 has only the detail, such as a connection
                        // failure.
                        if (anError.getErrorCode() != 0) {
                            Log.d(TAG, anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());
                        } else {
                            Log.d(TAG, anError.getErrorDetail());
                        }
                        closeProgressDialog();
                        toastValidationMessage(OnlineTopup.this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }

                });
    }

    private void Setupdateresponse(String recid) {
        // The payment id from Checkout is trimmed and sent as RESPARA, so the server can record
        // the result of this top-up.
        String envelopedata ="<MRREQ><REQTYPE>RPPGTSU</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
        + ResponseString.getSmspwd().trim() + "</SMSPWD><RESPARA>" + recid.trim() + "</RESPARA></MRREQ>";

        String envelope = soapRequestdata(envelopedata,"RPPG_TransactionStatusUpdate");
        showProgressDialog(OnlineTopup.this);
        AndroidNetworking.post("https://www.topupservice.example/mRechargeWSA/DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(envelope.getBytes())
                .setTag("RPPG_TransactionStatusUpdate")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String jresponse)
                    {
                        String message, responseText;
                        if (!jresponse.isEmpty())
                        {
                            try {
                                responseText = jresponse.substring(jresponse.indexOf("{"), jresponse.lastIndexOf("}") + 1);
                                JSONObject root = new JSONObject(responseText);
                                JSONObject jobj = root.getJSONObject("MRRESP");
                                int stcode = jobj.getInt("STCODE");
                                message = jobj.getString("STMSG");
                                // On success the wallet BALANCE and DISCOUNT from the reply
                                // replace the values in ResponseString before updateHomeUI reads
                                // them for the home screen.
                                if (stcode == 0) {
                                    ResponseString.setBal(jobj.getString("BALANCE"));
                                    ResponseString.setCommision(jobj.getString("DISCOUNT"));
                                    BaseActivity.updateHomeUI(OnlineTopup.this);
                                    toastValidationMessage(OnlineTopup.this, message, R.drawable.success);
                                    closeProgressDialog();
                                }
                                else
                                {
                                    toastValidationMessage(OnlineTopup.this, message, R.drawable.error);
                                    closeProgressDialog();
                                }
                                closeProgressDialog();
                            } catch (Exception e)
                            {
                                closeProgressDialog();
                                e.printStackTrace();
                                toastValidationMessage(OnlineTopup.this, getResources().getString(R.string.error_occured), R.drawable.error);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError)
                    {
                        if (anError.getErrorCode() != 0) {
                            Log.d(TAG, anError.getErrorCode() + "-" + anError
                                    .getErrorBody() + "-" + anError.getErrorDetail());
                        } else {
                            Log.d(TAG, anError.getErrorDetail());
                        }
                        closeProgressDialog();
                        toastValidationMessage(OnlineTopup.this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }

                });
    }

    private void OpenMerchatnActivity()
    {
        // Checkout gets the key id returned by the server rather than a value built into the app.
        Checkout checkout = new Checkout();
        checkout.setKeyID(Keyid);
        try {
            JSONObject options = new JSONObject();
            options.put("name", MerchantName);
            options.put("description", Description);
            options.put("image", Imageurl);
            options.put("order_id", OrderID);
            options.put("currency", Currency);
            // AMT is a decimal string turned into the smallest currency unit; "150.5" becomes
            // 15050. Rounding absorbs binary floating-point error in the multiply. A non-numeric
            // AMT throws and ends in the generic error toast.
            options.put("amount", Math.round(Double.parseDouble(finalamount) * 100));
            options.put("callback_url", CallbackURL);
            // prefill, notes and theme are nested objects filled from the server's PRFNM, PRFEML,
            // PRFCNT, NTADD and THCOL values.
            options.put("prefill", new JSONObject().put("name", PrefillName).put("email", PrefillEmail).put("contact", PrefillContact));
            options.put("notes", new JSONObject().put("address", NotesAddress));
            options.put("theme", new JSONObject().put("color", ThemeColor));
            checkout.open(OnlineTopup.this, options);
        } catch (Exception e) {
            e.printStackTrace();
            toastValidationMessage(OnlineTopup.this, getResources().getString(R.string.error_occured), R.drawable.error);
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID)
    {
        // A Checkout success is only reported to the server here, and the wallet balance is
        // refreshed once that update reply arrives.
        Setupdateresponse(razorpayPaymentID);
    }

    @Override
    public void onPaymentError(int code, String response)
    {
        // The message shown is the response text Checkout passes back, and no status update is
        // sent.
        toastValidationMessage(OnlineTopup.this, response, R.drawable.error);
    }
}
