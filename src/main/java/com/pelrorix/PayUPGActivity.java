/*
 * Runs a wallet top-up screen. When it opens, it asks a SOAP service for the charge table and
 * shows it in a list. After the user enters and confirms an amount, it asks the same service to
 * create a payment transaction and opens the checkout SDK with the returned merchant details. The
 * field detailtype switches getparameters between these two requests. The transaction fields
 * filled from the second response are later read by preparePayUBizParams, by generateHash (for the
 * salt) and by GetTransactionfail, which sends failures, cancels and SDK errors back to the
 * service.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.AdapterChargeDetails;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CFChargeGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.adapter.SpinnerAdapter;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers called here without qualification, such as showProgressDialog, soapRequestdata,
 * Updatetollfrg, logout, lastRechargeStatus and the stusId field, are not defined in this class
 * and come from BaseActivity.
 */
public class PayUPGActivity extends BaseActivity {

    public static final String TAG = "MainActivity : ";
    private final boolean isDisableExitConfirmation = false;
    RecyclerView recy_chargelist;
    private EditText amount_et;
    private String userMobile;
    private String userEmail;
    Spinner spinnerpaymentmode;
    String Dpattern;

    private AppPreference mAppPreference;
    private SharedPreferences settings;

    AlertDialog.Builder builder;

    private Button payNowButton;
    /**
     * Maps each payment mode label shown in the spinner to its id from the parallel resource
     * array; the listener looks up the selected label here.
     */
    HashMap<String, String> detailStatus;


    ImageView backarrow;
    public CFChargeGeSe cfChargeGeSe;
    /**
     * Replaced with a new list on every onCreate. Each charge-detail response appends to it rather
     * than clearing it, so rows add up if the type "1" request runs more than once in the same
     * activity.
     */
    public static ArrayList<CFChargeGeSe> chargeArray;
    public static ArrayList<CFChargeGeSe> cArray;
    public static ArrayList<CFChargeGeSe> datacArray;

    JSONObject object;

    /**
     * Sent as the TYPE element. "1" asks for the charge table and "0" asks for a payment
     * transaction. The confirm button sets it to "0", and nothing in this class sets it back.
     */
    String detailtype = "1";

    BaseActivity context = new BaseActivity();

    Boolean typeExists = false;


    private ReviewOrderRecyclerViewAdapter reviewOrderAdapter;

    /**
     * Set only by a successful type "0" response. If any of them is read before that response
     * arrives, it is still null.
     */
    String trnid, productinfo, merchantid, merchantkey, merchantsalt,
            hashstring, sreturnurl, freturnurl, creturnturl, servicespro;

    /**
     * Holds the elapsedRealtime of the last checkout launch. It starts at 0, so the first launch
     * always passes the one-second check.
     */
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payuonline_topup);

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.payu));

        ImageView btnback;

        btnback = (ImageView) findViewById(com.norvalia.R.id.back);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });

        // These collections must exist before getparameters runs, because its response handler
        // appends to chargeArray.
        detailStatus = new HashMap<String, String>();
        chargeArray = new ArrayList<CFChargeGeSe>();
        cArray = new ArrayList<CFChargeGeSe>();
        datacArray = new ArrayList<CFChargeGeSe>();
        mAppPreference = new AppPreference();

        builder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);



        settings = getSharedPreferences("settings", Context.MODE_PRIVATE);

        recy_chargelist = (RecyclerView) findViewById(R.id.list_chargedetails);

        amount_et = (EditText) findViewById(R.id.amount_et);
        spinnerpaymentmode = (Spinner) findViewById(R.id.sp_paymentmode);
        // Accepts at most 7 digits before the dot and 2 after it, so the amount text that goes
        // into the request XML holds only digits and at most one dot.
        amount_et.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(7, 2)});


        payNowButton = (Button) findViewById(R.id.pay_now_button);



        // This first call runs with detailtype "1" and an empty amount field, so the request
        // fetches the charge table rather than a transaction.
        getparameters();


        String[] Paymentmode = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeOption);

        String[] PaymentmodeID = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeId);

        ArrayList<String> operatorlist = new ArrayList<String>(Arrays.asList(Paymentmode));

        // Requires PaymentModeId to have at least as many entries as PaymentModeOption, or this
        // throws ArrayIndexOutOfBoundsException. If two labels are the same, the later id wins.
        for (int i = 0; i < Paymentmode.length; i++) {
            detailStatus.put(Paymentmode[i], PaymentmodeID[i]);
        }


        SpinnerAdapter adaptor = new SpinnerAdapter(PayUPGActivity.this,
                com.norvalia.R.layout.listview_raw, R.id.desc, operatorlist);

        spinnerpaymentmode.setAdapter(adaptor);


        spinnerpaymentmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored, so choosing the first entry leaves Dpattern and stusId
                // with whatever values they had before.
                if (position > 0) {

                    Dpattern = spinnerpaymentmode.getSelectedItem().toString();

                    stusId = detailStatus.get(Dpattern);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        payNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns early whenever SafeClickListener.checkValidation() reports false, the
                // same guard the back arrow uses.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }

                if (amount_et.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(PayUPGActivity.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                    return;
                }

                // The input filter lets some text through that still cannot be parsed. For
                // example, "." makes Double.valueOf throw, so a becomes 0.0 and the check below
                // rejects it. "0.00" parses to 0 and is rejected too, while "12.5" passes.
                Double a = 0.0;


                if (amount_et.getText().toString().length() != 0) {
                    try {
                        a = Double.valueOf(amount_et.getText().toString());
                    } catch (NumberFormatException e) {
                        a = 0.0;
                    }
                }


                if (a <= 0.0) {

                    BasePage.toastValidationMessage(PayUPGActivity.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt), com.example.commonutils.R.drawable.error);
                    return;

                }

                // The amount is shown exactly as typed, not as the parsed double, so "012.50"
                // appears unchanged.
                String msg = "Are you sure you want to Add Money? \n" +
                        "Service Name : " + "Wallet Topup" + "\n" +
                        "Mobile No : " + ResponseString.getMobno() + "\n" +
                        "Amount : " + amount_et.getText();

                builder.setTitle(com.example.commonutils.R.string.app_name);
                builder.setIcon(com.example.commonutils.R.drawable.confirmation);
                builder.setMessage(msg);
                // Confirming switches to mode "0" and sends the request again with the current
                // amount. The response handler for that mode then opens checkout.
                builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        detailtype = "0";





                        getparameters();

                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Only the two buttons can close the dialog. The builder is a field reused on
                // every click, and each set call overwrites the previous title, message and
                // listeners before show builds a fresh dialog.
                builder.setCancelable(false);


                builder.show();


            }
        });
    }

    /**
     * Clearing reviewOrderAdapter means getCheckoutProConfig sends no cart details.
     */
    private void hideReviewOrderView() {
        reviewOrderAdapter = null;
    }


    /**
     * Once this adapter is set, getCheckoutProConfig adds its order list to the checkout config as
     * cart details.
     */
    private void showReviewOrderView() {

        reviewOrderAdapter = new ReviewOrderRecyclerViewAdapter();

    }

    /**
     * Sends one PGPaymentProcess request, whose meaning depends on detailtype. In mode "1" a
     * success fills chargeArray and the list. In mode "0" a success stores the transaction fields
     * and opens checkout. In every mode, an empty body, a nonzero STCODE or a parse failure ends
     * with the progress dialog closed.
     */
    private void getparameters() {


        String addamt = amount_et.getText().toString();


        // The mobile number and SMS password are trimmed before they are placed into the XML. The
        // amount is trimmed text from the field, which the input filter keeps to digits and a dot.
        String strxml = "<MRREQ><REQTYPE>PGP</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() +
                "</SMSPWD><AMT>" + addamt.trim() + "</AMT><TYPE>" + detailtype + "</TYPE></MRREQ>";

        final String pInputXMLStr = soapRequestdata(strxml, "PGPaymentProcess");
        // The progress dialog is shown before the request is queued. The response and error paths
        // below close it.
        showProgressDialog(PayUPGActivity.this);

        AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/Service.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(pInputXMLStr.getBytes())
                .setTag("PGPaymentProcess")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {


                        if (!response.isEmpty()) {
                            try {
                                // Cuts the JSON object out of the SOAP envelope, from the first
                                // "{" to the last "}". If the body has no brace, indexOf returns
                                // -1 and substring throws, and the catch below shows the generic
                                // error toast.
                                String jsonstr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);


                                JSONObject jobj = new JSONObject(jsonstr).getJSONObject("MRRESP");

                                // An STCODE of 0 means success. Any other code shows the server's
                                // STMSG text as an error toast.
                                if (jobj.getInt("STCODE") == 0) {

                                    if (detailtype.equals("1")) {
                                        JSONObject jsonob = jobj.getJSONObject("STMSG");


                                        // Without a CHGDET key, nothing is added and the list
                                        // adapter is left untouched.
                                        if (jsonob.has("CHGDET")) {

                                            // CHGDET comes as either an array of charge rows or a
                                            // single object. Both branches copy the same six
                                            // fields into a new CFChargeGeSe. The cfChargeGeSe
                                            // field ends up holding the last row.
                                            Object res = jsonob.get("CHGDET");

                                            if (res instanceof JSONArray) {
                                                JSONArray jsonArray = jsonob.getJSONArray("CHGDET");
                                                for (int i = 0; i < jsonArray.length(); i++) {

                                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                                    cfChargeGeSe = new CFChargeGeSe();

                                                    cfChargeGeSe.settype(jsonObject.getString("TYPE"));
                                                    cfChargeGeSe.setsubtype(jsonObject.getString("SUBT"));
                                                    cfChargeGeSe.setminamt(jsonObject.getString("MINAMT"));
                                                    cfChargeGeSe.setmaxamt(jsonObject.getString("MAXAMT"));
                                                    cfChargeGeSe.setchgtype(jsonObject.getString("CHGTYPE"));
                                                    cfChargeGeSe.setchgamt(jsonObject.getString("CHGAMT"));

                                                    cfChargeGeSe.setchgamt(jsonObject.getString("CHGAMT"));


                                                    chargeArray.add(cfChargeGeSe);


                                                }
                                            } else if (res instanceof JSONObject) {

                                                JSONObject jsonObject = jsonob.getJSONObject("CHGDET");

                                                cfChargeGeSe = new CFChargeGeSe();

                                                cfChargeGeSe.settype(jsonObject.getString("TYPE"));
                                                cfChargeGeSe.setsubtype(jsonObject.getString("SUBT"));
                                                cfChargeGeSe.setminamt(jsonObject.getString("MINAMT"));
                                                cfChargeGeSe.setmaxamt(jsonObject.getString("MAXAMT"));
                                                cfChargeGeSe.setchgtype(jsonObject.getString("CHGTYPE"));
                                                cfChargeGeSe.setchgamt(jsonObject.getString("CHGAMT"));


                                                chargeArray.add(cfChargeGeSe);

                                            }

                                            // A new adapter is built over the whole chargeArray
                                            // each time, so the list shows every row collected so
                                            // far.
                                            AdapterChargeDetails adapter = new AdapterChargeDetails(PayUPGActivity.this, chargeArray, com.norvalia.R.layout.chgdetails_custom_row);

                                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PayUPGActivity.this);
                                            recy_chargelist.setLayoutManager(layoutManager);
                                            recy_chargelist.setItemAnimator(new DefaultItemAnimator());
                                            recy_chargelist.setAdapter(adapter);


                                        }
                                    }

                                    if (detailtype.equals("0")) {

                                        // getString throws JSONException if any of these keys is
                                        // missing. The catch then shows the error toast, and
                                        // checkout is never opened.
                                        trnid = jobj.getString("PGTRNID");
                                        productinfo = jobj.getString("PINFO");
                                        merchantid = jobj.getString("MID");
                                        merchantkey = jobj.getString("MKEY");
                                        merchantsalt = jobj.getString("MSALT");
                                        hashstring = jobj.getString("HASH");
                                        sreturnurl = jobj.getString("SURL");
                                        freturnurl = jobj.getString("FURL");
                                        creturnturl = jobj.getString("CURL");

                                        // Skips the launch if the previous one was under a second
                                        // ago. For example, with a launch at 50000 ms and another
                                        // response at 50600 ms, the gap is 600, which is below
                                        // 1000, so no second checkout opens.
                                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                            return;
                                        }
                                        mLastClickTime = SystemClock.elapsedRealtime();

                                        // The params read the amount field again at this moment,
                                        // so checkout uses the text as it is now, not as it was
                                        // when the request was sent.
                                        initUiSdk(preparePayUBizParams());
                                    }

                                } else {
                                    BasePage.toastValidationMessage(PayUPGActivity.this, jobj.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    BasePage.closeProgressDialog();
                                }
                                BasePage.closeProgressDialog();
                            } catch (Exception e) {
                                BasePage.closeProgressDialog();
                                e.printStackTrace();
                                BasePage.toastValidationMessage(PayUPGActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        } else {
                            BasePage.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // An error code of 0 means no HTTP status was received, so only the detail
                        // is logged. Otherwise the code and body are logged as well.
                        if (error.getErrorCode() != 0) {
                            Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                        } else {
                            Log.d(TAG, error.getErrorDetail());
                        }

                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(PayUPGActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    }
                });

    }

    /**
     * Builds the PayUPaymentParams for the checkout from the entered amount
     * and the transaction details returned by the server.
     *
     * @return payment params for PayUCheckoutPro
     */

    private PayUPaymentParams preparePayUBizParams() {


        // udf1 and udf2 carry the member id and member code. udf3 to udf5 are sent as empty
        // strings.
        HashMap<String, String> additionalParam = new HashMap<String, String>();


        additionalParam.put("udf1", ResponseString.getMemberId());
        additionalParam.put("udf2", ResponseString.getMemberCode());
        additionalParam.put("udf3", "");
        additionalParam.put("udf4", "");
        additionalParam.put("udf5", "");


        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        // The user credential is the merchant key joined directly to the mobile number, and the
        // params are marked as production. The transaction id, key and return URLs come from the
        // last type "0" response.
        builder.setAmount(amount_et.getText().toString())                          // Payment amount
                .setTransactionId(trnid)                                         // Transaction ID
                .setProductInfo(productinfo)                                         // Product Name or description
                .setEmail(ResponseString.getCUemail())                                // User Email ID
                .setPhone(ResponseString.getMobno())                                    // User Phone number
                .setKey(merchantkey)                                         // Merchant key
                .setFirstName(ResponseString.getFirstName())                                 // User First name
                .setUserCredential(merchantkey + ResponseString.getMobno())                     //  User credential
                .setSurl(sreturnurl)                   // Success URL
                .setFurl(freturnurl)
                .setIsProduction(true)
                .setAdditionalParams(additionalParam)
        ;


        return builder.build();
    }


    @Override
    protected void onResume() {

        super.onResume();
        // Turns the pay button back on every time the activity resumes.
        payNowButton.setEnabled(true);
    }

    /**
     * Called only from the type "0" response handler, after trnid, merchantsalt and the other
     * transaction fields are set. The failure, cancel and error callbacks each report to the
     * service through GetTransactionfail with that trnid.
     */
    private void initUiSdk(PayUPaymentParams payUPaymentParams) {

        /**
         * Opens the checkout screen with the payment params, the checkout config and a
         * PayUCheckoutProListener which has callback methods for communicating
         * with this activity.
         */

        PayUCheckoutPro.open(
                this,
                payUPaymentParams,
                getCheckoutProConfig(),
                new PayUCheckoutProListener() {

                    @Override
                    public void onPaymentFailure(Object response) {

                        // Casts the response to a map of strings and builds the message sent to
                        // the service from its merchantResponse entry. The amount field is then
                        // cleared.
                        HashMap<String, String> result = (HashMap<String, String>) response;
                        String payuResponse = result.get("payuResponse");
                        String merchantResponse = result.get("merchantResponse");


                        String msg = "Error response : " + merchantResponse;
                        GetTransactionfail(msg);
                        amount_et.setText("");

                    }

                    @Override
                    public void onPaymentCancel(boolean isTxnInitiated) {
                        // Reports a cancel using the localized message. Unlike the failure and
                        // error callbacks, it leaves the amount field as it is.
                        String msg = "Error response : " + getResources().getString(
                                com.example.commonutils.R.string.transaction_cancelled_by_user);
                        GetTransactionfail(msg);
                    }

                    /**
                     * Called when some error occurred in the SDK.
                     *
                     * @param errorResponse - a ErrorResponse object holding the error details
                     */


                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // A null or empty SDK message is replaced by the generic resource text
                        // before the toast and the report, so the report text is never empty.
                        String errorMessage = errorResponse.getErrorMessage();
                        if (TextUtils.isEmpty(errorMessage))
                            errorMessage = getResources().getString(
                                    com.example.commonutils.R.string.some_error_occurred);
                        BasePage.toastValidationMessage(PayUPGActivity.this, errorMessage, com.example.commonutils.R.drawable.error);
                        String msg = "Error response : " + errorMessage;

                        GetTransactionfail(msg);
                        amount_et.setText("");


                    }

                    @Override
                    public void setWebViewProperties(WebView inAppBrowser, Object payUHashes) {

                    }

                    /**
                     * Generates the requested hash with the merchant salt and passes it to the SDK.
                     *
                     * @param hashName map holding the hash name and the string to hash
                     * @param listener To call the onHashGenerated method in order  to pass the hash to the SDK.
                     */

                    @Override
                    public void generateHash(HashMap<String, String> hashName, PayUHashGenerationListener listener) {

                        // Reads the names hashName and hashString. The salt is appended before
                        // hashing: with "abc" and salt "S", the digest is SHA-512 of "abcS". If
                        // either entry is null or empty, the listener is never called and no hash
                        // is returned.
                        String hashData = hashName.get("hashName");
                        String hashString = hashName.get("hashString");


                        if (!TextUtils.isEmpty(hashData) && !TextUtils.isEmpty(hashString)) {

                            String post = calculateHash(hashString + merchantsalt);
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(hashData, post);
                            listener.onHashGenerated(hashMap);
                        }
                    }

                    /**
                     * This method is called when payment is successful from the server. Let your user know his payment has been successful.
                     *
                     * @param response The deatils of the transaction are present in this object.
                     */

                    @Override
                    public void onPaymentSuccess(Object response) {


                        // Shows the success dialog and a success toast, then clears the amount.
                        // Nothing is reported to the service on this path.
                        showAlertDialog(response);
                        HashMap<String, String> result = (HashMap<String, String>) response;
                        String payuResponse = result.get("payuResponse");
                        String merchantResponse = result.get("merchantResponse");

                        amount_et.setText("");
                        BasePage.toastValidationMessage(PayUPGActivity.this, "Transaction Accepted Successfully", com.example.commonutils.R.drawable.success);

                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Sends a PGTransactionFail request with the trnid from the last type "0" response and the
     * given status text. It parses the reply the same way getparameters does: STCODE 0 shows STMSG
     * as a success toast and clears the amount, and any other code shows STMSG as an error.
     */
    private void GetTransactionfail(String msg) {

        // the status text is escaped so it cannot break the request XML
        String strxml = "<MRREQ><REQTYPE>PGTF</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() +
                "</SMSPWD><PGTRNID>" + trnid + "</PGTRNID><STATUSMSG>" + TextUtils.htmlEncode(msg) +
                "</STATUSMSG></MRREQ>";

        final String pInputXMLStr = soapRequestdata(strxml, "PGTransactionFail");
        showProgressDialog(PayUPGActivity.this);

        AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/Service.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(pInputXMLStr.getBytes())
                .setTag("PGTransactionFail")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {


                        if (!response.isEmpty()) {
                            try {
                                // Uses the same brace-to-brace extraction as getparameters, so a
                                // body with no brace lands in the catch and shows the generic
                                // error toast.
                                String jsonstr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);


                                JSONObject jobj = new JSONObject(jsonstr).getJSONObject("MRRESP");
                                int STCODE = jobj.getInt("STCODE");
                                String STMSG = jobj.getString("STMSG");

                                if (STCODE == 0) {
                                    BasePage.toastValidationMessage(PayUPGActivity.this, STMSG, com.example.commonutils.R.drawable.success);
                                    amount_et.setText("");
                                } else {
                                    BasePage.toastValidationMessage(PayUPGActivity.this, STMSG, com.example.commonutils.R.drawable.error);
                                    BasePage.closeProgressDialog();
                                }

                                BasePage.closeProgressDialog();
                            } catch (Exception e) {
                                BasePage.closeProgressDialog();
                                e.printStackTrace();
                                BasePage.toastValidationMessage(PayUPGActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        } else {
                            BasePage.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        if (error.getErrorCode() != 0) {
                            Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                        } else {
                            Log.d(TAG, error.getErrorDetail());
                        }

                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(PayUPGActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    }
                });

    }


    /*
     * Computes the SHA-512 hex digest of the given string.
     *
     * @param hashString hash string from which hash has to be generated
     * @return hash string
     */
    private static String calculateHash(String hashString) {
        // Hashes the string's bytes in the platform default charset and writes every digest byte
        // as two lowercase hex characters. A SHA-512 digest therefore gives 128 characters.
        try {
            StringBuilder hash = new StringBuilder();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            messageDigest.update(hashString.getBytes());
            byte[] mdbytes = messageDigest.digest();
            for (byte hashByte : mdbytes) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 to
                // keep zero padding. For example, byte 0x0a gives 10 + 256 = 266, which is "10a",
                // which becomes "0a". Byte -1 gives 255 + 256 = 511, which is "1ff", which becomes
                // "ff".
                hash.append(Integer.toString((hashByte & 0xff) + 0x100, 16).substring(1));
            }
            return hash.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the digest cannot be computed, the method returns an empty string, and generateHash
        // passes that to the SDK as the hash.
        return "";
    }

    private void showAlertDialog(Object response) {

        // The dialog text is fixed, and it can only be closed with its Ok button.
        HashMap<String, String> result = (HashMap<String, String>) response;

        new androidx.appcompat.app.AlertDialog.Builder(this, com.example.commonutils.R.style.CustomDialogTheme)
                .setCancelable(false)
                .setMessage("Transaction accepted successfully")
                .setPositiveButton("Ok",
                        (dialog, which) -> dialog.dismiss())
                .show();
    }


    /*
     * This method is used to return the configuration of the checkout-pro screen.
     * @return PayUCheckoutProConfig
     */

    private PayUCheckoutProConfig getCheckoutProConfig() {


        // The merchant name shown at checkout is the logged-in user's first name, and the logo
        // comes from a fixed drawable.
        PayUCheckoutProConfig payUCheckoutProConfig = new PayUCheckoutProConfig();
        payUCheckoutProConfig.setPaymentModesOrder(getCheckoutOrderList()); // Checkout screen payment modes order.
        payUCheckoutProConfig.setMerchantName(ResponseString.getFirstName());                          // Merchant name.
        payUCheckoutProConfig.setMerchantLogo(com.example.commonutils.R.drawable.icon);                        // Merchant logo.


        // Cart details are added only while showReviewOrderView has set the adapter.
        // hideReviewOrderView clears it.
        if (reviewOrderAdapter != null)
            payUCheckoutProConfig.setCartDetails(reviewOrderAdapter.getOrderDetailsList()); // Fetch the cart details and pass it in this object

        return payUCheckoutProConfig;
    }

    /**
     * To get the list of payment modes desired on checkout screen
     *
     * @return list of {@link PaymentMode} objects
     */
    private ArrayList<PaymentMode> getCheckoutOrderList() {
        // Returns a new, empty list on every call, so the config's payment mode order is set to an
        // empty list.
        ArrayList<PaymentMode> paymentModesOrder = new ArrayList<PaymentMode>();

        return paymentModesOrder;
    }

    /**
     * Accepts an edit only if the whole resulting text would still match the amount pattern,
     * checked on every keystroke or paste.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // The pattern has three alternatives joined by "||": digits with an optional dot and
            // decimals, an empty string, or a lone dot. The possessive {0,7}+ means an eighth
            // digit can never match. For example, with limits 7 and 2, "1234567.89" matches, while
            // "12345678" and "1.234" do not.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would look after the edit: the part of dest before dstart,
            // then the inserted source, then the part of dest after dend.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            // Returning "" cancels the edit and keeps the old text. Returning null accepts the
            // source unchanged.
            if (!matcher.matches())
                return "";
            return null;
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        // Members whose Constants.membertype is at or above rtlevel get the menu_rt menu. Everyone
        // else gets only the sign-out menu.
        if (Constants.membertype >= Constants.rtlevel) {
            inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
        } else {
            inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Handles sign-out and the last recharge status action. The method returns true for every
        // item, including ones it does not handle.
        if (itemId == com.example.commonutils.R.id.action_signout) {
            logout(this);
        } else if (itemId == com.example.commonutils.R.id.action_recharge_status) {
            lastRechargeStatus(this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Goes back to HomePage with CLEAR_TOP and the extra "backpage" set to "home", plays the
        // slide animation, and then finishes this activity.
        Intent intent = new Intent(PayUPGActivity.this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
