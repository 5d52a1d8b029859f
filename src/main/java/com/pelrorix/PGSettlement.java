/*
 * Lets the user settle their payment-gateway balance either to their wallet or to a bank account
 * picked from a server-supplied list. onCreate wires up the form, shows the stored balance and
 * starts getBankList, which fills the bank spinner when its response arrives. Submit validates the
 * amount and the bank choice, then GetAEPSCommission sends a preview request and shows the
 * returned charge and transfer amount in a Yes/No dialog. Only a Yes runs SendAEPSRequest, which
 * sends the confirming request, stores the new balance, resets the form and refreshes the balance
 * elsewhere through getBalance. The listeners write bankSelectedId, paymentselectedmod and
 * settArray, and both requests read them, so the preview and the confirmation must see the same
 * values.
 */
package com.pelrorix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AdapterLib.AdapterStBank;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.STACCGESE;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.awesomedialoglibrary.AwesomeInfoDialog;
import com.norvalia.awesomedialoglibrary.interfaces.Closure;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PGSettlement extends BaseActivity {

    /**
     * The wallet and bank radio buttons are kept mutually exclusive by hand in the touch
     * listeners. Their state decides STYPE in both requests: 1 when wallet is checked, 2
     * otherwise.
     */
    private RadioButton radioWallet, rd_bank;

    /**
     * editAvAmount holds the settleable balance and is disabled so the user can't change it.
     * editAcNo is filled from the chosen bank entry and is also disabled once a bank is picked.
     */
    private EditText  editAvAmount, editSAmount, editRemarks, editAcNo;
    private Button btnSubmit;
    private LinearLayout bankLayout;
    private Spinner spinnerBank, spinnerPaymentMod;
    /**
     * Holds one entry per spinner row and is looked up by spinner position. It is replaced on
     * every getBankList response and stays null until the first response arrives.
     */
    private ArrayList<STACCGESE> settArray;
    /**
     * bankSelectedId is sent as BID and stays 0 when no bank is chosen or wallet is touched.
     * paymentselectedmod is sent as PAYMODE; GetAEPSCommission recomputes it before each preview,
     * and a successful confirmation resets it to 0.
     */
    private int bankSelectedId = 0, paymentselectedmod = 0;
    SpinnerAdapter sapaymentmode;
    /**
     * Filled once in onCreate from the pgpaymentmod resource array, in resource order. paymodhm
     * maps each mode name to its position as a string, so the third name maps to "2".
     */
    ArrayList<String> paymentmpdearray = new ArrayList<String>();
    private final HashMap<String, String> paymodhm = new HashMap<>();
    ImageView backarrow;
    TextView tvselfbank;
    /**
     * Read from the "returnPage" intent extra and checked in onBackPressed.
     */
    String returnpage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_settlement);
        // The crash handler is installed only if the current default is not already an
        // ExceptionHandler, so opening this screen again does not stack a new instance on top.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.pgsettelment));

        returnpage=getIntent().getStringExtra("returnPage");
        editAvAmount = (EditText) findViewById(R.id.avamount);
        editSAmount = (EditText) findViewById(R.id.samount);
        editRemarks = (EditText) findViewById(R.id.remarks);
        editAcNo = (EditText) findViewById(R.id.acno);

        radioWallet = (RadioButton) findViewById(R.id.rd_wallet);
        rd_bank = (RadioButton) findViewById(R.id.rd_bank);

        spinnerBank = (Spinner) findViewById(R.id.bankOption);
        bankLayout = (LinearLayout) findViewById(R.id.bankLayout);
        spinnerPaymentMod = (Spinner) findViewById(R.id.paymentmode);
        btnSubmit = (Button) findViewById(R.id.buttonSubmit);
        tvselfbank=(TextView)findViewById(R.id.selfbank) ;
        // The bank section starts visible. The two blocks below then align the checked and
        // selected flags with whichever radio the layout checks first, and hide the bank spinner
        // for wallet.
        bankLayout.setVisibility(View.VISIBLE);
        if (rd_bank.isChecked()) {
           rd_bank.setChecked(true);
           rd_bank.setSelected(true);
           radioWallet.setSelected(false);
           radioWallet.setChecked(false);

        }

        if (radioWallet.isChecked()) {
            spinnerBank.setVisibility(View.GONE);
            radioWallet.setChecked(true);
            radioWallet.setSelected(true);

            rd_bank.setSelected(false);
            rd_bank.setChecked(false);
        }

        // This is a touch listener, not a check listener, so it runs on every touch event of a
        // gesture. Returning false lets the RadioButton still handle the click itself. Wallet mode
        // clears the bank choice and sets paymode to 5, the same code GetAEPSCommission uses for
        // wallet and IMPS.
        radioWallet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinnerBank.setVisibility(View.GONE);
                spinnerBank.setSelection(0);
                bankSelectedId=0;
                editAcNo.setVisibility(View.GONE);
                spinnerPaymentMod.setVisibility(View.GONE);
                spinnerPaymentMod.setSelection(0);
                paymentselectedmod=5;

                radioWallet.setChecked(true);
                radioWallet.setSelected(true);

                rd_bank.setSelected(false);
                rd_bank.setChecked(false);
                return false;

            }
        });

        // Shows the bank spinner, the account field and the payment-mode spinner again. It does
        // not reset bankSelectedId, so a bank chosen earlier in the spinner is kept.
        rd_bank.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinnerBank.setVisibility(View.VISIBLE);
                editAcNo.setVisibility(View.VISIBLE);
                spinnerPaymentMod.setVisibility(View.VISIBLE);
                rd_bank.setChecked(true);
                rd_bank.setSelected(true);

                radioWallet.setSelected(false);
                radioWallet.setChecked(false);
                return false;
            }
        });
        // Opens the self-bank screen and passes "PGSettlement" as pagetype so that screen can tell
        // which page called it.
        tvselfbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PGSettlement.this, SelfBankMaster.class);
                i.putExtra("pagetype","PGSettlement");
                startActivity(i);
                overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
            }
        });
        // The stored balance has a prefix before "|", and only the part after it is shown. For
        // example, "A|1500.00" gives "1500.00". Without a "|", indexOf returns -1, the +1 makes it
        // 0, and the whole string is shown.
        editAvAmount.setText(ResponseString.getBal().substring(ResponseString.getBal().indexOf("|")+1));
        editAvAmount.setEnabled(false);

        // A bank is taken only for positions above 0, which submit also treats as "no bank
        // chosen". Picking a row copies its bank id into bankSelectedId and its account number
        // into the locked account field.
        spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                if (position > 0) {
                    STACCGESE data = settArray.get(position);
                    bankSelectedId = data.getBankId();
                    editAcNo.setText(data.getAccountno());
                    editAcNo.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // The bank list is fetched asynchronously. Until its response sets an adapter, the bank
        // spinner is empty and settArray is null.
        getBankList();
        // Each payment-mode name goes both into the spinner's list and into paymodhm, keyed by
        // name with its index as the value.
        String[] PaymentMode = getResources().getStringArray(com.example.commonutils.R.array.pgpaymentmod);

        for (int pos = 0; pos < PaymentMode.length; pos++) {
            paymodhm.put(PaymentMode[pos], String.valueOf(pos));
            paymentmpdearray.add(PaymentMode[pos]);
        }

        // The spinner rows use the listview_raw layout, and the mode name is shown in that
        // layout's desc view.
        int gridColumniDResourceId = R.id.desc;
        int listViewResId = com.norvalia.R.layout.listview_raw;
        sapaymentmode = new SpinnerAdapter(this,listViewResId,gridColumniDResourceId,paymentmpdearray);

        spinnerPaymentMod.setAdapter(sapaymentmode);
        // The checks run in a fixed order and stop at the first failure with a toast. The amount
        // is checked against the balance before the bank and mode are checked, and only a fully
        // valid form reaches the preview request.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if(!SafeClickListener.checkValidation())
                 return;

                String Str_ravamount = editAvAmount.getText().toString();
                String Str_amount = editSAmount.getText().toString();
                String str_acno = editAcNo.getText().toString();
                String str_remark = editRemarks.getText().toString();
                // An empty available-amount field means the balance text could not be shown, so
                // nothing can be compared against it.
                if (Str_ravamount.isEmpty()) {
                    BasePage.toastValidationMessage(PGSettlement.this, "Current Available Amount Not Found", com.example.commonutils.R.drawable.error);
                    editAvAmount.requestFocus();
                    return;
                }
                if (Str_amount.isEmpty()) {
                    BasePage.toastValidationMessage(PGSettlement.this, "Please Enter Settlement Amount", com.example.commonutils.R.drawable.error);
                    editSAmount.requestFocus();
                    return;
                }
                // Non-numeric input such as "12a" fails Double.parseDouble and is reported as an
                // invalid amount instead of throwing out of the click handler.
                double iAmt;
                try {
                    iAmt = Double.parseDouble(Str_amount);
                } catch (NumberFormatException e) {
                    BasePage.toastValidationMessage(PGSettlement.this, "Please Enter Valid Settlement Amount", com.example.commonutils.R.drawable.error);
                    editSAmount.requestFocus();
                    return;
                }
                double avamt = Double.parseDouble(Str_ravamount);

                // Amounts below 1 are rejected. For example, 0.5 fails and 1 passes.
                if (iAmt < 1) {
                    BasePage.toastValidationMessage(PGSettlement.this, "Please Enter Valid Settlement Amount", com.example.commonutils.R.drawable.error);
                    editSAmount.requestFocus();
                    return;
                }

                // An amount equal to the balance is allowed. With 1500 available, 1500 passes and
                // 1500.01 is rejected.
                if (avamt < iAmt) {
                    BasePage.toastValidationMessage(PGSettlement.this, "Insufficient Available Amount for Settlement", com.example.commonutils.R.drawable.error);
                    editSAmount.requestFocus();
                    return;
                }



                // The bank and payment-mode checks apply only when the bank radio is checked, so a
                // wallet settlement skips them. Position 0 counts as "not chosen".
                if (rd_bank.isChecked() && spinnerBank.getSelectedItemPosition() == 0) {
                    BasePage.toastValidationMessage(PGSettlement.this, "Please Select Bank", com.example.commonutils.R.drawable.error);
                    spinnerBank.requestFocus();
                    return;
                }

                if (rd_bank.isChecked() && spinnerBank.getSelectedItemPosition() == 0) {
                    BasePage.toastValidationMessage(PGSettlement.this, "Please Select Bank", com.example.commonutils.R.drawable.error);
                    spinnerBank.requestFocus();
                    return;
                }

                if (rd_bank.isChecked() && spinnerPaymentMod.getSelectedItemPosition() == 0) {
                    BasePage.toastValidationMessage(PGSettlement.this, "Please select Payment Mode", com.example.commonutils.R.drawable.error);
                    spinnerPaymentMod.requestFocus();
                    return;
                }

                // The account field text is passed as it stands. In wallet mode the field is
                // hidden but its text is still sent as ACNO.
                GetAEPSCommission(iAmt,str_acno );
            }
        });
    }
    /**
     * Sends the preview request (REQTYPE PGSR) and shows the server's charge breakdown for
     * confirmation. It maps the payment mode to its code, checks connectivity, builds the MRREQ
     * XML, wraps it with soapRequestdata and posts it. Only an STCODE of 0 leads to the
     * confirmation dialog. Exceptions thrown while building the request are only printed.
     */
    private void GetAEPSCommission(final double sAmt, final String AcNo) {
        try {

            // Map the selected payment mode name to the server's pay mode code
            if(radioWallet.isChecked() || spinnerPaymentMod.getSelectedItem().toString().equals("IMPS")){
                // Wallet settlements always send 5, the same code as IMPS. NEFT sends 4 and RTGS
                // sends 13. Any other spinner text leaves paymentselectedmod at its previous
                // value.
                paymentselectedmod=5;
            }else if(spinnerPaymentMod.getSelectedItem().toString().equals("NEFT")){
                paymentselectedmod=4;
            }else if(spinnerPaymentMod.getSelectedItem().toString().equals("RTGS")){
                paymentselectedmod=13;
            }
            // Connectivity is checked before the progress dialog opens, so an offline tap leaves
            // no dialog on screen.
            if (!isInternetConnected(this)) {
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }
            String soapAction="PG_SettlementRequest";
            // SAMOUNT is the double's string form, so an entered 100 is sent as "100.0". BID and
            // PAYMODE come from the fields set by the listeners and the mapping above.
            String requestString = "<MRREQ><REQTYPE>PGSR</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><STYPE>"+(radioWallet.isChecked() ? 1 : 2)+"</STYPE><SAMOUNT>"+sAmt+"</SAMOUNT><BID>"+bankSelectedId+"</BID><ACNO>"+AcNo+"</ACNO><PAYMODE>"+paymentselectedmod+"</PAYMODE></MRREQ>";

            String envelope = soapRequestdata(requestString,soapAction);
            showProgressDialog(PGSettlement.this);

            // The SOAP envelope is sent as raw bytes in the platform default charset. The SOAP
            // action is used as the request tag.
            AndroidNetworking.post("https://api.paymentservice.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setTag(soapAction)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String XmlResponseData) {

                            // An empty response body only closes the progress dialog.
                            if (!XmlResponseData.isEmpty()) {
                                try {
                                    // The response is SOAP XML with a JSON payload inside, and the
                                    // text from the first "{" to the last "}" is taken as that
                                    // JSON. If there is no "{", substring throws, and the catch
                                    // closes the dialog and shows the common error.
                                    XmlResponseData = XmlResponseData.substring(XmlResponseData.indexOf("{"), XmlResponseData.lastIndexOf("}") + 1);
                                    JSONObject jsonObject = new JSONObject(XmlResponseData);
                                    JSONObject jsonObject_response = jsonObject.getJSONObject("MRRESP");
                                    int scode = jsonObject_response.getInt("STCODE");
                                    // The progress dialog is closed only after STCODE has been
                                    // read. Any failure before that point is handled by the catch,
                                    // which also closes it.
                                    BasePage.closeProgressDialog();
                                    Log.d("AppLog",jsonObject_response.toString());
                                    if (scode == 0) {

                                        JSONObject jsonObjectMsg = jsonObject_response.getJSONObject("STMSG");
                                        // On success STMSG is an object with STYPE, CHG and TAMT.
                                        // The amount line shows the double that was sent, for
                                        // example "Amount : 250.0".
                                        String message = "Type : " + jsonObjectMsg.getString("STYPE") + "\nAmount : " + sAmt
                                                + "\nCharge : " + jsonObjectMsg.getString("CHG")
                                                + "\nTransfer Amount : " + jsonObjectMsg.getString("TAMT") + "\n";
                                        if (!radioWallet.isChecked()) {
                                            // The bank name is looked up by the spinner's current
                                            // position, so settArray must still match the spinner
                                            // when the response arrives.
                                            message +="Bank Name : " + settArray.get(spinnerBank.getSelectedItemPosition()).getBankName()
                                                    + "\nAccount No : " + AcNo;
                                        }
                                        else
                                        {
                                            message +="";
                                        }

                                        // The Yes closure captures the previewed amount and
                                        // account, so the confirming request sends exactly what
                                        // the user was shown. The No closure is null, so No does
                                        // nothing beyond what the dialog does itself.
                                        Closure okClosure = new Closure() { public void exec() { SendAEPSRequest(sAmt,AcNo); }};
                                        ShowConfirmationDialog(PGSettlement.this, "", message,okClosure,null);

                                    } else {
                                        // On a non-zero STCODE, STMSG is a plain message string
                                        // and is shown as the error.
                                        BasePage.toastValidationMessage(PGSettlement.this, jsonObject_response.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();

                                    BasePage.toastValidationMessage(PGSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error),com.example.commonutils.R.drawable.error);
                                }
                            } else {
                                BasePage.closeProgressDialog();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            BasePage.closeProgressDialog();

                            // When no HTTP status code was received, only the error detail is
                            // logged. Every path then shows the common error toast.
                            if (anError.getErrorCode() != 0) {
                                Log.d("AppLog", "onError errorCode : " + anError.getErrorCode());
                                Log.d("AppLog", "onError errorBody : " + anError.getErrorBody());
                                Log.d("AppLog", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d("AppLog", "onError errorDetail : " + anError.getErrorDetail());
                            }

                            BasePage.toastValidationMessage(PGSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Sends the confirming request (REQTYPE PGSCR) after the user accepts the preview. It carries
     * the same fields plus the remarks, and on success it stores the new balance, resets the form
     * and starts a balance refresh. It relies on paymentselectedmod and bankSelectedId still
     * holding what GetAEPSCommission used.
     */
    private void SendAEPSRequest(final double Amount,final String acno){
        try {
            if (!isInternetConnected(this)) {
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }
            String soapAction="PG_SettlementConfirmRequest";
            // Remarks are free user text, so they are escaped before going into the XML request
            String requestString = "<MRREQ><REQTYPE>PGSCR</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><STYPE>"+(radioWallet.isChecked() ? 1 : 2)+"</STYPE><SAMOUNT>"+Amount+"</SAMOUNT><BID>"+bankSelectedId+"</BID><ACNO>"+acno+"</ACNO><REMARKS>"+TextUtils.htmlEncode(editRemarks.getText().toString())+"</REMARKS><PAYMODE>"+paymentselectedmod+"</PAYMODE></MRREQ>";

            String envelope = soapRequestdata(requestString,soapAction);
            showProgressDialog(PGSettlement.this);
            AndroidNetworking.post("https://api.paymentservice.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setTag(soapAction)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String XmlResponseData) {
                            // An empty response body only closes the progress dialog, without any
                            // message.
                            if (!XmlResponseData.isEmpty()) {
                                try {
                                    // This extracts and parses the JSON in the same way as the
                                    // preview request.
                                    XmlResponseData = XmlResponseData.substring(XmlResponseData.indexOf("{"), XmlResponseData.lastIndexOf("}") + 1);
                                    JSONObject jsonObject = new JSONObject(XmlResponseData);
                                    JSONObject jsonObject_response = jsonObject.getJSONObject("MRRESP");
                                    int scode = jsonObject_response.getInt("STCODE");
                                    BasePage.closeProgressDialog();
                                    Log.d("AppLog",jsonObject_response.toString());
                                    if (scode == 0) {
                                        // A success shows the server's message with the success
                                        // icon, then moves the form back to wallet with empty
                                        // bank, mode, account and remarks.
                                        BasePage.toastValidationMessage(PGSettlement.this, jsonObject_response.getString("STMSG"), com.example.commonutils.R.drawable.success);
                                        radioWallet.setChecked(true);
                                        // BAL is stored in the shared ResponseString, and the
                                        // shown amount is again the part after "|".
                                        ResponseString.setBal(jsonObject_response.getString("BAL"));
                                        editAvAmount.setText(ResponseString.getBal().substring(ResponseString.getBal().indexOf("|")+1));
                                        editAvAmount.setEnabled(false);
                                        spinnerBank.setSelection(0);
                                        spinnerPaymentMod.setSelection(0);
                                        // paymentselectedmod is reset to 0, and the next preview
                                        // recomputes it before anything is sent.
                                        paymentselectedmod=0;
                                        editAcNo.setText("");
                                        editRemarks.setText("");
                                        // getBalance runs after the local reset, and its callback
                                        // refreshes the home UI.
                                        getBalance();
                                    } else {
                                        BasePage.toastValidationMessage(PGSettlement.this, jsonObject_response.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(PGSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error),com.example.commonutils.R.drawable.error);
                                }
                            } else {
                                BasePage.closeProgressDialog();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (anError.getErrorCode() != 0) {
                                Log.d("AppLog", "onError errorCode : " + anError.getErrorCode());
                                Log.d("AppLog", "onError errorBody : " + anError.getErrorBody());
                                Log.d("AppLog", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d("AppLog", "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(PGSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error),com.example.commonutils.R.drawable.error);

                        }
                    });


        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the user's settlement bank accounts (REQTYPE GBL) from a different service endpoint
     * than the settlement requests. It rebuilds settArray and the bank spinner's adapter, so
     * settArray row i always matches spinner position i.
     */
    private void getBankList() {

        try {
            showProgressDialog(PGSettlement.this);
            String soapAction="GetBankList";
            String requestString = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><TYPE>15</TYPE></MRREQ>";

            String envelope = soapRequestdata(requestString,soapAction);

            AndroidNetworking.post("https://api.paymentservice.example/mRechargeWSA/Service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setTag(soapAction)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String XmlResponseData) {
                            try {
                                XmlResponseData = XmlResponseData.substring(XmlResponseData.indexOf("{"), XmlResponseData.lastIndexOf("}") + 1);
                                JSONObject jsonObject = new JSONObject(XmlResponseData);
                                Log.d("jsonObject", "" + jsonObject);
                                JSONObject jsonObject_response = jsonObject.getJSONObject("MRRESP");
                                // STCODE is kept as a string in the shared ResponseString and
                                // compared with "0" below.
                                ResponseString.setStcode(jsonObject_response.getString("STCODE"));
                                settArray = new ArrayList<STACCGESE>();

                                if (ResponseString.getStcode().equals("0")) {

                                    settArray = new ArrayList<STACCGESE>();
                                    // STMSG is an array for several banks, an object for one, otherwise a message
                                    Object jsonObject_Stmsg = jsonObject_response.get("STMSG");
                                    if (jsonObject_Stmsg instanceof JSONArray) {
                                        JSONArray jsonArray = jsonObject_response.getJSONArray("STMSG");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject json = jsonArray.getJSONObject(i);
                                            STACCGESE data = new STACCGESE();

                                            // Only BANKID, BANKNAME and ACNO are read from each
                                            // entry. Account name and IFSC are blanked, and the
                                            // UPI fields are set to empty strings only when the
                                            // entry has a UPIID key.
                                            data.setBankId(json.getInt("BANKID"));
                                            data.setBankName(json.getString("BANKNAME"));
                                            data.setAccountname("");
                                            data.setAccountno(json.getString("ACNO"));
                                            data.setMasterIFSC("");

                                            if (json.has("UPIID")){
                                                data.setUpiid("");
                                                data.setUpiAuto("");
                                            }
                                            settArray.add(data);
                                        }
                                    } else if (jsonObject_Stmsg instanceof JSONObject) {
                                        STACCGESE data = new STACCGESE();
                                        JSONObject json = jsonObject_response.getJSONObject("STMSG");
                                        data.setBankId(json.getInt("BANKID"));
                                        data.setBankName(json.getString("BANKNAME"));
                                        data.setAccountname("");
                                        data.setAccountno(json.getString("ACNO"));
                                        data.setMasterIFSC("");

                                        if (json.has("UPIID")){
                                            data.setUpiid("");
                                            data.setUpiAuto("");
                                        }

                                        settArray.add(data);
                                    } else {
                                        STACCGESE data = new STACCGESE();
                                        data.setBankId(0);
                                        data.setBankName("Select");
                                        data.setAccountname("");
                                        data.setAccountno("");
                                        data.setMasterIFSC("");

                                        settArray.add(data);

                                        ResponseString.setStmsg(jsonObject_response.getString("STMSG"));
                                    }

                                    // The adapter is rebuilt from the new list, so every response
                                    // replaces the spinner's rows and resets its selection.
                                    if (settArray != null) {
                                        AdapterStBank SettAdapter = new AdapterStBank(PGSettlement.this, com.norvalia.R.layout.listview_raw, settArray);
                                        spinnerBank.setAdapter(SettAdapter);
                                    }
                                    BasePage.closeProgressDialog();
                                } else {
                                    // On a non-zero STCODE the spinner gets only a "Select" row at
                                    // position 0, so a bank-mode submit then stops at "Please
                                    // Select Bank".
                                    STACCGESE data = new STACCGESE();
                                    data.setBankId(0);
                                    data.setBankName("Select");
                                    data.setAccountname("");
                                    data.setAccountno("");
                                    data.setMasterIFSC("");

                                    settArray.add(data);

                                    AdapterStBank SettAdapter = new AdapterStBank(PGSettlement.this, com.norvalia.R.layout.listview_raw, settArray);
                                    spinnerBank.setAdapter(SettAdapter);

                                    ResponseString.setStmsg(jsonObject_response.getString("STMSG"));
                                    BasePage.closeProgressDialog();
                                }
                            } catch (Exception e) {
                                // A malformed response closes the progress dialog and shows a
                                // fixed apology toast instead of the common error string.
                                BasePage.closeProgressDialog();
                                e.printStackTrace();
                                BasePage.toastValidationMessage(PGSettlement.this, "AEPSSettlement  Sorry for the inconvenience. \n Please Try Later", com.example.commonutils.R.drawable.error);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {

                            if (anError.getErrorCode() != 0) {
                                Log.d("AppLog", "onError errorCode : " + anError.getErrorCode());
                                Log.d("AppLog", "onError errorBody : " + anError.getErrorBody());
                                Log.d("AppLog", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d("AppLog", "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(PGSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error),com.example.commonutils.R.drawable.error);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts a balance fetch through AsynctaskgetBalance by calling its onPreExecute directly with
     * "GetBalance". When the callback runs, BasePage.updateHomeUI refreshes the home screen's
     * balance display. Exceptions are only printed.
     */
    private void getBalance() {
        try{
            callback myCallback=new callback(){
                @Override
                public void run(String result){
                    BasePage.updateHomeUI(PGSettlement.this);
                }
            };
            AsynctaskgetBalance objAsynctaskgetBalance = new AsynctaskgetBalance(this, myCallback, "", 0.0, 0, "","","BALANCE","DISCOUNT","FALSE");
             objAsynctaskgetBalance.onPreExecute("GetBalance");
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Back always opens HomePage with FLAG_ACTIVITY_CLEAR_TOP and a "support" backpage extra, then
     * finishes this screen so it is not kept in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent i;
        if(returnpage!=null&&returnpage.equalsIgnoreCase("tab")){
            i = new Intent(PGSettlement.this, HomePage.class);}
        else{
            i = new Intent(PGSettlement.this, HomePage.class);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage","support");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    /**
     * Shows a Yes/No info dialog with the app name as its title. The title argument becomes the
     * first message line and message becomes the second. yesClosure is bound to the positive
     * button and noClosure to the negative one, and either may be null.
     */
    public void ShowConfirmationDialog(Context context, String title, String message, Closure yesClosure, Closure noClosure) {
        new AwesomeInfoDialog(context)
                .setTitle(com.example.commonutils.R.string.app_name)
                .setMessage(title)
                .setMessage2(message)
                .setColoredCircle(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                .setDialogIconAndColor(com.example.commonutils.R.drawable.ic_dialog_info, com.example.commonutils.R.color.white)
                .setCancelable(true)
                .setPositiveButtonText(getString(com.example.commonutils.R.string.dialog_yes_button))
                .setPositiveButtonbackgroundColor(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                .setPositiveButtonTextColor(com.example.commonutils.R.color.white)
                .setNegativeButtonText(getString(com.example.commonutils.R.string.dialog_no_button))
                .setNegativeButtonbackgroundColor(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                .setNegativeButtonTextColor(com.example.commonutils.R.color.white)
                .setPositiveButtonClick(yesClosure)
                .setNegativeButtonClick(noClosure)
                .show();
    }
}
