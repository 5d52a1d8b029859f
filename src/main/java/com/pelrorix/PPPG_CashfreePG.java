/*
 * Collects a customer mobile number, an amount and a payment mode, asks the server to create a
 * PhonePe payment, confirms with the user, launches the PhonePe checkout, then reports the outcome
 * back to the server. A button tap validates the input and calls getParameters, which posts a
 * PPPGTRN request. On STCODE 0 the reply's MID, ENQB, AEP, CHK and REFID are stored in fields.
 * Confirming the dialog initialises PhonePe with that MID and calls doUPIIntentCheckoutPayment,
 * which builds the checkout request from those fields. The checkout result returns through
 * onActivityResult, and GetTransactionUpdate sends its statusCode with the stored REFID as a
 * PPPGTU request.
 */
package com.pelrorix;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.AdapterChargeDetails;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CFChargeGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.phonepe.intent.sdk.api.B2BPGRequest;
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PPPG_CashfreePG extends BaseActivity {

    /**
     * Labels shown in the payment-mode spinner. Position i maps to payModeTypeArray[i] for the
     * PMODE code sent to the server, so the two arrays must keep the same length and order.
     */
    String[] payModeArray;
    Spinner spPaymentMode;
    TextView tvPMode;
    String SessionID,stusId="upi";
    String ONote;
    RecyclerView rvcharges_recycler_view;
    private final int bankCode = 3003;
    Button btn_payment;
    /**
     * Rows for the charges table. The first row holds the column captions (Mode, Slab, Charges),
     * followed by one row per CHGDET entry.
     */
    public static ArrayList<CFChargeGeSe> chgreportArray;
    CFChargeGeSe cfchgSetterGetter;
    AlertDialog.Builder builder;
    String Token, Dpattern, MId, CusName, CusMobileNo;
    EditText edt_amt, edt_mob;
    String Amount;
    /**
     * Example: position 5, Corporate Credit Card, sends PMODE 7. Position 0 is the placeholder,
     * which the button handler rejects before any request is sent.
     */
    int[] payModeTypeArray;
    /**
     * Maps each PaymentModeOption label to the PaymentModeId at the same index; it is filled in
     * onCreate.
     */
    HashMap<String, String> detailStatus;
    BaseActivity baseActivity = new BaseActivity();
    JSONObject reqjson;
    Double OAmount = 0.0;
    /**
     * Selects the branch in getParameters. A value of 3 sends CHG 3 and treats the reply as a
     * transaction to pay; any other value treats the reply as a charge list. The button handler
     * resets it to 3 before each request.
     */
    short chgflag = 3;
    int PMODE=0;
    /**
     * Request code passed to startActivityForResult for the PhonePe checkout.
     */
    private static final int B2B_PG_REQUEST_CODE = 777;
    /**
     * Filled from the transaction reply (AEP, ENQB, CHK, REFID) and read later by
     * doUPIIntentCheckoutPayment and GetTransactionUpdate, so those only have real values after a
     * successful getParameters reply.
     */
    String apppid, payreq, encryptedreq,refid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashfreepg);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.addmoney2));
        detailStatus = new HashMap<String, String>();

        builder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);

        edt_amt = (EditText) findViewById(R.id.edtamount);
        btn_payment = (Button) findViewById(R.id.buttonpayment);
        edt_mob = (EditText) findViewById(R.id.edt_Customermobile);
        rvcharges_recycler_view = (RecyclerView) findViewById(R.id.charges_recycler_view);
        spPaymentMode = (Spinner) findViewById(R.id.sp_payment_mode);
        tvPMode = (TextView) findViewById(R.id.tv_pmode);
        Intent x = getIntent();
        // PMODE from the launching intent preselects a spinner position; when the extra is absent
        // it defaults to 0.
        PMODE = x.getIntExtra("PMODE", 0);

        payModeArray = new String[]{"-- Select Payment Mode --", "Net Banking", "Debit Card", "Credit Card", "Mobile Wallet","Corporate Credit Card","Prepaid Card"};
        payModeTypeArray = new int[]{0, 1, 2, 3, 4, 7, 8};

        ArrayAdapter adapter = new ArrayAdapter(this, com.norvalia.R.layout.listview_raw,
                payModeArray);
        spPaymentMode.setAdapter(adapter);

        // With PMODE 5 the spinner is fixed on Corporate Credit Card and hidden along with its
        // label, so the user cannot change it and the request carries PMODE 7. Any other value
        // leaves the spinner on its first item.
        if(PMODE==5)
        {
            spPaymentMode.setSelection(PMODE);
            spPaymentMode.setVisibility(View.GONE);
            tvPMode.setVisibility(View.GONE);
            spPaymentMode.setEnabled(false);
        }
        String[] paymentModeOption = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeOption);
        String[] paymentModeId = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeId);
        List<String> paymentModeOptions = new ArrayList<String>(Arrays.asList(paymentModeOption));

        // Pairs the two resource arrays by index. A duplicate label keeps the id of its last
        // occurrence, and PaymentModeId must be at least as long as PaymentModeOption or the loop
        // throws.
        for (int i = 0; i < paymentModeOption.length; i++) {
            detailStatus.put(paymentModeOption[i], paymentModeId[i]);
        }

        btn_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without doing anything when checkValidation reports false, so such a tap
                // sends no request.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                chgflag = 3;
                // The checks run in the order mobile, amount, payment mode; only the first failing
                // field gets focus and a message.
                if (edt_mob.getText().toString().isEmpty()) {
                    edt_mob.requestFocus();
                    toastValidationMessage(PPPG_CashfreePG.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                } else if (edt_amt.getText().toString().isEmpty()) {
                    edt_amt.requestFocus();
                    toastValidationMessage(PPPG_CashfreePG.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                } else if (spPaymentMode.getSelectedItemPosition() == 0) {
                    toastValidationMessage(PPPG_CashfreePG.this, "Please select payment mode", com.example.commonutils.R.drawable.error);
                    spPaymentMode.requestFocus();
                } else {
                    if (!Objects.requireNonNull(edt_amt.getText()).toString().isEmpty()) {
                        // The amount is parsed only to reject non-numeric text such as "12a". The
                        // request still sends the text as typed, so "100.50" goes out as 100.50
                        // while OAmount holds 100.5.
                        try {
                            OAmount = Double.parseDouble(edt_amt.getText().toString());
                        } catch (NumberFormatException e) {
                            edt_amt.requestFocus();
                            toastValidationMessage(PPPG_CashfreePG.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                            return;
                        }
                    }
                    getParameters();
                }
            }
        });
    }

    /**
     * Builds the PPPGTRN request from the credentials in ResponseString, the typed amount and
     * mobile number, selectedWallet, chgflag and the PMODE code of the chosen spinner position. It
     * then posts the request and handles the JSON found inside the SOAP reply.
     */
    private void getParameters()
    {
        // CusMobileNo is captured here so the confirmation message shows the number that was sent.
        if(chgflag == 3)
        {
            CusMobileNo = edt_mob.getText().toString();
        }
        // A fresh builder is made on each call, so each dialog starts with no earlier title,
        // message or buttons.
        builder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);

        // PMODE is looked up by spinner position, so the value sent is the payModeTypeArray entry
        // rather than the position itself. MODE is always 0.
        String pReq = "<MRREQ><REQTYPE>PPPGTRN</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() +
                "</SMSPWD><AMT>" + edt_amt.getText().toString() + "</AMT><WT>"+selectedWallet+"</WT><CUMOBILE>" + edt_mob.getText().toString() + "</CUMOBILE><MODE>0</MODE><CHG>" + chgflag + "</CHG>" +
                "<PMODE>" + payModeTypeArray[spPaymentMode.getSelectedItemPosition()] + "</PMODE></MRREQ>";
        // soapRequestdata wraps the XML with the operation name PhonePePG_Transaction. The
        // progress dialog shown next is closed in both callbacks.
        String envelope = baseActivity.soapRequestdata(pReq, "PhonePePG_Transaction");
        showProgressDialog(this);
        AndroidNetworking.post("https://www.paygate.example/mRechargeWSA/Otherservice.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(envelope.getBytes())
                .setTag("PhonePePG_Transaction")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        closeProgressDialog();
                        // An empty reply only closes the progress dialog and shows nothing else.
                        if (!response.isEmpty()) {
                            try {
                                // The JSON object is cut out of the SOAP text, from the first '{'
                                // to the last '}' inclusive. A reply with no '{' makes substring
                                // throw, and the catch below turns that into the generic error
                                // message.
                                String responseML = response.substring(response.indexOf("{"),
                                        response.lastIndexOf("}") + 1);
                                JSONObject jObj = new JSONObject(responseML);
                                JSONObject jObjMR = jObj.getJSONObject("MRRESP");

                                // STCODE 0 is success. On success STMSG is itself an object that
                                // holds the transaction fields; on failure its text is shown as
                                // the error.
                                final int result = jObjMR.getInt("STCODE");
                                String msg = jObjMR.getString("STMSG");
                                if (result == 0) {
                                    JSONObject transaction = jObjMR.getJSONObject("STMSG");

                                    if (chgflag == 3) {
                                        MId = transaction.getString("MID");
                                        payreq = transaction.getString("ENQB");
                                        apppid = transaction.getString("AEP");
                                        encryptedreq = transaction.getString("CHK");
                                        refid = transaction.getString("REFID");

                                    } else {
                                        // Charge mode starts a new list each time, so rows from an
                                        // earlier reply are not shown again.
                                        chgreportArray = new ArrayList<>();
                                    }
                                    if (chgflag == 3) {
                                        String msgPay = "Mobile No.: " + CusMobileNo + "\nAmount : " + edt_amt.getText().toString();
                                        builder.setTitle(com.example.commonutils.R.string.app_name);
                                        builder.setIcon(com.example.commonutils.R.drawable.confirmation);
                                        builder.setMessage(msgPay);
                                        // The positive button is made unclickable before the
                                        // dialog is dismissed, so a fast double tap cannot start
                                        // two checkouts.
                                        builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setClickable(false);
                                                dialog.dismiss();
                                                // Initialises PhonePe in the RELEASE environment
                                                // with the MID returned by the server, before the
                                                // checkout intent is requested.
                                                PhonePe.init(PPPG_CashfreePG.this, PhonePeEnvironment.RELEASE, MId, "");
                                                doUPIIntentCheckoutPayment();
                                            }
                                        });
                                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        // The dialog is not cancelable, so the user must pick
                                        // CONFIRM or CANCEL. CANCEL drops the prepared request
                                        // without contacting the server.
                                        builder.setCancelable(false);
                                        builder.show();
                                    } else {
                                        // CHGDET may arrive as an array of charge entries or as a
                                        // single object. Both paths add the caption row first, so
                                        // a single entry yields two rows.
                                        objectType = transaction.get("CHGDET");
                                        if (objectType instanceof JSONArray) {
                                            JSONArray jArry = transaction.getJSONArray("CHGDET");
                                            for (int i = 0; i < jArry.length(); i++) {
                                                // The caption row is added once, before the first
                                                // entry; an empty array adds no rows at all.
                                                if (i == 0) {
                                                    cfchgSetterGetter = new CFChargeGeSe();
                                                    cfchgSetterGetter.settype("Mode");
                                                    cfchgSetterGetter.setsubtype("");
                                                    cfchgSetterGetter.setminamt("");
                                                    cfchgSetterGetter.setmaxamt("Slab");
                                                    cfchgSetterGetter.setchgtype("");
                                                    cfchgSetterGetter.setchgamt("Charges");
                                                    chgreportArray.add(cfchgSetterGetter);
                                                }
                                                cfchgSetterGetter = new CFChargeGeSe();
                                                JSONObject bodyObject = jArry.getJSONObject(i);
                                                cfchgSetterGetter.settype(bodyObject.getString("TYPE"));
                                                cfchgSetterGetter.setsubtype(bodyObject.getString("SUBT"));
                                                cfchgSetterGetter.setminamt(bodyObject.getString("MINAMT"));
                                                cfchgSetterGetter.setmaxamt(bodyObject.getString("MAXAMT"));
                                                cfchgSetterGetter.setchgtype(bodyObject.getString("CHGTYPE"));
                                                cfchgSetterGetter.setchgamt(bodyObject.getString("CHGAMT"));
                                                chgreportArray.add(cfchgSetterGetter);
                                            }
                                        } else if (objectType instanceof JSONObject) {
                                            cfchgSetterGetter = new CFChargeGeSe();
                                            cfchgSetterGetter.settype("Mode");
                                            cfchgSetterGetter.setsubtype("");
                                            cfchgSetterGetter.setminamt("");
                                            cfchgSetterGetter.setmaxamt("Slab");
                                            cfchgSetterGetter.setchgtype("");
                                            cfchgSetterGetter.setchgamt("Charges");
                                            chgreportArray.add(cfchgSetterGetter);

                                            JSONObject bodyObject = transaction.getJSONObject("CHGDET");
                                            cfchgSetterGetter = new CFChargeGeSe();
                                            cfchgSetterGetter.settype(bodyObject.getString("TYPE"));
                                            cfchgSetterGetter.setsubtype(bodyObject.getString("SUBT"));
                                            cfchgSetterGetter.setminamt(bodyObject.getString("MINAMT"));
                                            cfchgSetterGetter.setmaxamt(bodyObject.getString("MAXAMT"));
                                            cfchgSetterGetter.setchgtype(bodyObject.getString("CHGTYPE"));
                                            cfchgSetterGetter.setchgamt(bodyObject.getString("CHGAMT"));
                                            chgreportArray.add(cfchgSetterGetter);
                                        }
                                        closeProgressDialog();
                                        // The table is rebuilt with a new adapter and layout
                                        // manager for each charge reply.
                                        AdapterChargeDetails adapter = new AdapterChargeDetails(PPPG_CashfreePG.this, chgreportArray, com.norvalia.R.layout.chgdetails_custom_row);
                                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(PPPG_CashfreePG.this);
                                        rvcharges_recycler_view.setLayoutManager(mLayoutManager);
                                        rvcharges_recycler_view.setItemAnimator(new DefaultItemAnimator());
                                        rvcharges_recycler_view.setAdapter(adapter);
                                    }
                                } else {
                                    toastValidationMessage(PPPG_CashfreePG.this, msg, com.example.commonutils.R.drawable.error);
                                    closeProgressDialog();
                                }
                            } catch (Exception e) {
                                // Any parsing failure or missing key ends up here; the progress
                                // dialog was already closed at the start of onResponse.
                                e.printStackTrace();
                                toastValidationMessage(PPPG_CashfreePG.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network and HTTP failures close the progress dialog and show only the
                        // generic error message.
                        closeProgressDialog();
                        int errorCode = anError.getErrorCode();
                        toastValidationMessage(PPPG_CashfreePG.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);

                    }
                });
    }


    // Starts the PhonePe checkout with the request prepared by the server
    public void doUPIIntentCheckoutPayment() {
        // payreq, encryptedreq and apppid hold ENQB, CHK and AEP from the last successful
        // transaction reply. Before such a reply they are still null when handed to the builder.
        B2BPGRequest b2BPGRequest = new B2BPGRequestBuilder()
                .setData(payreq)
                .setChecksum(encryptedreq)
                .setUrl(apppid)
                .build();
        try {
            // The checkout intent is tied to this app's package and started for a result under
            // request code 777. If PhonePeInitException is thrown, only the stack trace is printed
            // and no screen opens.
            Intent implicitIntent = PhonePe.getImplicitIntent(this, b2BPGRequest, "com.pelrorix");
            startActivityForResult(implicitIntent, B2B_PG_REQUEST_CODE);
        } catch (PhonePeInitException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads the PhonePe outcome. With RESULT_OK or RESULT_CANCELED and a key_txn_result extra, the
     * statusCode from that JSON is forwarded to GetTransactionUpdate. A cancel with no data only
     * shows a cancelled message. Other result codes, and results without the extra, do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data != null ? data.getExtras() : null;
            if (bundle != null) {
                String jsonResponse = bundle.getString("key_txn_result");
                if (jsonResponse != null) {
                    // If the JSON is malformed or has no statusCode, the error is logged and the
                    // server is not told the outcome.
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        String statusCode = jsonObject.getString("statusCode");
                        GetTransactionUpdate(statusCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("BundleParsing", "Error parsing txnResult JSON");
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String jsonResponse = bundle.getString("key_txn_result");
                    if (jsonResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            String statusCode = jsonObject.getString("statusCode");
                            GetTransactionUpdate(statusCode);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("BundleParsing", "Error parsing txnResult JSON");
                        }
                    }
                }
            } else {
                toastValidationMessage(PPPG_CashfreePG.this, "Transaction is cancelled by user.", com.example.commonutils.R.drawable.error);
            }
        }
    }

    /**
     * Reports the checkout status to the server as a PPPGTU request: REC carries the statusCode
     * and REFID the reference stored from the transaction reply. The credentials are trimmed here
     * before they are inserted.
     */
    private void GetTransactionUpdate(String status) {
        String mrequest = "<MRREQ><REQTYPE>PPPGTU</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() +
                "</SMSPWD><REC>" + status + "</REC><REFID>" + refid + "</REFID></MRREQ>";
        String envelope = soapRequestdata(mrequest, "PhonePePG_TrnUpdate");

        // The reply is handled the same way as in getParameters, with JSON cut out of the SOAP
        // text, under the operation PhonePePG_TrnUpdate.
        AndroidNetworking.post("https://www.paygate.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(envelope.getBytes())
                .setTag("PhonePePG_TrnUpdate")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        closeProgressDialog();
                        if (!response.isEmpty()) {
                            try {
                                String responseML = response.substring(response.indexOf("{"),
                                        response.lastIndexOf("}") + 1);
                                JSONObject jObj = new JSONObject(responseML);
                                JSONObject jObjMR = jObj.getJSONObject("MRRESP");

                                final int result = jObjMR.getInt("STCODE");
                                String msg = jObjMR.getString("STMSG");
                                // On success the message is shown with the success icon and both
                                // inputs are cleared for a new payment. On failure the inputs keep
                                // their values.
                                if (result == 0) {
                                    closeProgressDialog();
                                    toastValidationMessage(PPPG_CashfreePG.this, msg, com.example.commonutils.R.drawable.success);
                                    edt_amt.setText("");
                                    edt_mob.setText("");
                                } else {
                                    toastValidationMessage(PPPG_CashfreePG.this, msg, com.example.commonutils.R.drawable.error);
                                    closeProgressDialog();
                                }
                                closeProgressDialog();
                            } catch (Exception e) {
                                closeProgressDialog();
                                e.printStackTrace();
                                toastValidationMessage(PPPG_CashfreePG.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        closeProgressDialog();
                        // When the error carries a nonzero code, the code and error body are
                        // logged along with the detail; otherwise only the detail is logged.
                        if (anError.getErrorCode() != 0) {
                            Log.d("PayUMoneySDK Sample", anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());
                        } else {
                            Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                        }
                        toastValidationMessage(PPPG_CashfreePG.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);

                    }
                });
    }

    /**
     * Back always opens HomePage with backpage set to home and finishes this screen, rather than
     * returning to whatever launched it.
     */
    @Override
    public void onBackPressed() {
        Intent x = new Intent(PPPG_CashfreePG.this, HomePage.class);
        x.putExtra("backpage", "home");
        startActivity(x);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
