/*
 * Runs a settlement screen that submits an amount in two server steps, sent with STYPE 1 when the
 * wallet radio is checked or STYPE 2 with a chosen saved bank account otherwise. On creation it
 * shows the balance stored in ResponseString, fetches the saved account list into the bank spinner
 * and fills the payment-mode spinner from a string array. Submitting validates the form, then
 * GetAEPSCommission sends a first SOAP request whose reply (type, charge, transfer amount) is
 * shown in a yes/no dialog. Only the yes button calls SendAEPSRequest, which sends the confirm
 * request and, on success, resets the form and refreshes the balance. The fields bankSelectedId
 * and paymentselectedmod carry spinner choices into the request bodies.
 */
package com.pelrorix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

/**
 * Relies on inherited helpers such as showProgressDialog, closeProgressDialog,
 * toastValidationMessage, soapRequestdata, isInternetConnected and Updatetollfrg.
 */
public class AEPSSettlement extends BaseActivity {
    /**
     * editAvAmount holds the balance the submit check compares against and is disabled for input;
     * editAcNo is filled from the chosen bank row and then disabled.
     */
    private EditText editAvAmount, editSAmount, editRemarks, editAcNo;

    private Spinner spinnerBank, spinnerPaymentMod;
    private RadioButton radioWallet;
    SpinnerAdapter sapaymentmode;
    /**
     * Rows backing the bank spinner, index-aligned with its positions: each branch that fills it
     * adds a "Select" placeholder with bank id 0 first, then the real accounts. It is null until
     * getBankList's reply is handled.
     */
    private ArrayList<STACCGESE> settArray;
    private Button btnSubmit;
    private LinearLayout bankLayout;
    TextView tvselfbank;
    ImageView backarrow;
    String returnpage;
    /**
     * Account id of the last bank row picked above position 0, sent as BID in both requests; it
     * stays 0 until such a pick. Selecting position 0 again does not change it, because the
     * listener skips that position.
     */
    private int bankSelectedId = 0;
    /**
     * Server code for the payment mode, set by the switch in SendAEPSRequest just before the
     * confirm request and set back to 0 after a successful one.
     */
    private int paymentselectedmod = 0;

    /**
     * Maps each payment-mode label to its array index as a string, filled in onCreate.
     */
    private final HashMap<String, String> paymodhm = new HashMap<>();

    /**
     * Labels for the payment-mode spinner in resource order, so position 0 is the array's first
     * entry, which the submit check treats as no choice.
     */
    ArrayList<String> paymentmpdearray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_settlement);
        // Installs the crash handler only when the current default is not already an
        // ExceptionHandler, so re-creating this screen does not replace one that is already
        // installed.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AEPSSettlement.this));

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.aeps_settelment));
        // getStringExtra yields null when the launching intent did not set returnPage.
        returnpage = getIntent().getStringExtra("returnPage");

        editAvAmount =  findViewById(R.id.avamount);
        editSAmount =  findViewById(R.id.samount);
        editRemarks =  findViewById(R.id.remarks);
        editAcNo =  findViewById(R.id.acno);
        radioWallet =  findViewById(R.id.rd_wallet);
        spinnerBank =  findViewById(R.id.bankOption);
        bankLayout =  findViewById(R.id.bankLayout);
        spinnerPaymentMod =  findViewById(R.id.paymentmode);
        btnSubmit =  findViewById(R.id.buttonSubmit);
        tvselfbank =  findViewById(R.id.selfbank);

        // The bank section is visible from the start, whatever the radio state.
        bankLayout.setVisibility(View.VISIBLE);

        // Opens SelfBankMaster with pagetype "aepssettlement". In this class the account list is
        // fetched only from onCreate.
        tvselfbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AEPSSettlement.this,SelfBankMaster.class);
                intent.putExtra("pagetype", "aepssettlement");
                startActivity(intent);
                overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
            }
        });


        // Shows the part of the stored balance string after the first "|", e.g. "X|1500.00" gives
        // "1500.00". With no "|", indexOf returns -1, so substring(0) shows the whole string.
        editAvAmount.setText(ResponseString.getBal().substring(ResponseString.getBal().indexOf("|") + 1));
        editAvAmount.setEnabled(false);
        spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Position 0 is the placeholder row and is skipped. A real row copies its account
                // id and number and locks the account field; get(position) relies on the adapter
                // having been built from this same settArray.
                if(position >0) {
                    STACCGESE g = settArray.get(position);
                    bankSelectedId = g.getBankId();
                    editAcNo.setText(g.getAccountno());
                    editAcNo.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        // Starts the asynchronous account-list request; the bank spinner has no adapter until its
        // reply is handled.
        getBankList();

        // Each label is stored with its index, e.g. the third entry maps to "2", and is appended
        // to the spinner list in the same order.
        String[] paymentmod = getResources().getStringArray(com.example.commonutils.R.array.paymentmod);
        for (int i = 0; i < paymentmod.length; i++) {
            paymodhm.put(paymentmod[i], String.valueOf(i));
            paymentmpdearray.add(paymentmod[i]);
        }
        sapaymentmode = new SpinnerAdapter(AEPSSettlement.this, com.norvalia.R.layout.listview_raw, R.id.desc, paymentmpdearray);
        spinnerPaymentMod.setAdapter(sapaymentmode);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before any field is read when SafeClickListener.checkValidation()
                // returns false.
                if (!SafeClickListener.checkValidation())
                    return;

                String cur_avama = editAvAmount.getText().toString();
                String settl_amt = editSAmount.getText().toString();
                String ACNo = editAcNo.getText().toString();
                String remarks = editRemarks.getText().toString();
                // Checks run in order and stop at the first failure, showing one message and
                // focusing a related view. E.g. available 500 and entered 600 fails the
                // insufficient-amount check, while "abc" gives parseAmount -1 and fails the "< 1"
                // check before Double.parseDouble ever sees it.
                if (cur_avama.isEmpty()) {
                    toastValidationMessage(AEPSSettlement.this, "Current Available Amount Not Found", com.example.commonutils.R.drawable.error);
                    editAvAmount.requestFocus();
                } else if (settl_amt.isEmpty()) {
                    toastValidationMessage(AEPSSettlement.this, "Please Enter Settlement Amount", com.example.commonutils.R.drawable.error);
                    editSAmount.requestFocus();
                } else if (parseAmount(settl_amt) < 1) {
                    toastValidationMessage(AEPSSettlement.this, "Please Enter Valid Settlement Amount", com.example.commonutils.R.drawable.error);
                    editSAmount.requestFocus();
                } else if (Double.parseDouble(cur_avama) < Double.parseDouble(settl_amt)) {
                    toastValidationMessage(AEPSSettlement.this, "Insufficient Available Amount for Settlement", com.example.commonutils.R.drawable.error);
                    editSAmount.requestFocus();
                } else if (!radioWallet.isChecked() && spinnerBank.getSelectedItemPosition() == 0) {
                    toastValidationMessage(AEPSSettlement.this, "Please Select Bank", com.example.commonutils.R.drawable.error);
                    spinnerBank.requestFocus();
                } else if (!radioWallet.isChecked() && spinnerBank.getSelectedItemPosition() == 0) {
                    toastValidationMessage(AEPSSettlement.this, "Please Select Bank", com.example.commonutils.R.drawable.error);
                    spinnerBank.requestFocus();
                } else if (!radioWallet.isChecked() && ACNo.isEmpty()) {
                    toastValidationMessage(AEPSSettlement.this, "Please Enter Account No", com.example.commonutils.R.drawable.error);
                    spinnerBank.requestFocus();
                } else if (!radioWallet.isChecked() && spinnerPaymentMod.getSelectedItemPosition() == 0) {
                    toastValidationMessage(AEPSSettlement.this, "Please Payment Mode", com.example.commonutils.R.drawable.error);
                    spinnerPaymentMod.requestFocus();
                }else {
                    // The entered amount is parsed again as a double and passed with the account
                    // text; the reply to this first request feeds the confirmation dialog.
                    GetAEPSCommission(Double.parseDouble(settl_amt), ACNo);
                }

            }
        });

    }

    /**
     * Sends the first request. When STCODE is 0 it builds a summary from STMSG's STYPE, CHG and
     * TAMT plus the bank row or N/A, and shows it in a yes/no dialog whose yes button calls
     * SendAEPSRequest with the same amount and account. A non-zero STCODE shows STMSG as an error
     * toast, and when offline it returns with a toast before any progress dialog is shown.
     */
    private void GetAEPSCommission(double sAmt, String AcNo) {
        try {
            if (!isInternetConnected(AEPSSettlement.this)) {
                toastValidationMessage(AEPSSettlement.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }

            // XML body: mobile number and SMS password from ResponseString, STYPE 1 for wallet or
            // 2 otherwise, the amount as Java prints a double (250 becomes "250.0"), the bank id
            // and the account text.
            String url = "<MRREQ><REQTYPE>ASR</REQTYPE><MOBILENO>"
                    + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                    + ResponseString.getSmspwd().trim()
                    + "</SMSPWD><STYPE>"
                    + (radioWallet.isChecked() ? 1 : 2)
                    + "</STYPE><SAMOUNT>"+ sAmt +"</SAMOUNT><BID>"+ bankSelectedId +"</BID><ACNO>"+ AcNo +"</ACNO></MRREQ>";
            // soapRequestdata wraps the body for the named operation; the same name is used as the
            // request tag.
            String url2 = soapRequestdata(url,"AEPSSettlementRequest");

            showProgressDialog(AEPSSettlement.this);
            // Posts the wrapped bytes as application/soap+xml. getAsString returns at once, and
            // the reply arrives in one of the two callbacks below.
            AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(url2.getBytes())
                    .setTag("AEPSSettlementRequest")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            closeProgressDialog();

                            // An empty reply ends here with only the progress dialog closed.
                            if (!response.isEmpty()) {
                                try {
                                    // The JSON is cut out of the SOAP text from the first "{" to
                                    // the last "}", so the wrapper around it is ignored. If a
                                    // brace is missing, substring throws and the catch shows the
                                    // common error.
                                    JSONObject jobj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    JSONObject jobj2 = jobj.getJSONObject("MRRESP");

                                    int stcode = jobj2.getInt("STCODE");
                                    closeProgressDialog();
                                    Log.d("AEPSSettlement", jobj2.toString());

                                    // On STCODE 0 STMSG is read as an object with the fee details;
                                    // on any other code it is read as a plain message string.
                                    if(stcode == 0) {
                                        JSONObject jstmsg = jobj2.getJSONObject("STMSG");
                                        String Msg = "Type : " + jstmsg.getString("STYPE") + "\n"
                                                    + "Amount : " + sAmt + "\n"
                                                    + "Charge : " + jstmsg.getString("CHG") + "\n"
                                                    + "Transfer Amount : " + jstmsg.getString("TAMT") + "\n";
                                                // In bank mode the bank name is taken from the
                                                // spinner's current row in settArray at the time the
                                                // reply arrives.
                                                Msg = !radioWallet.isChecked() ? Msg + "Bank Name : " + settArray.get(spinnerBank.getSelectedItemPosition()).getBankName() + "\n"
                                                    + "Account No : " + AcNo
                                                    : Msg + "Bank Name : " + "N/A " + "\n"
                                                    + "Account No : " + "N/A";

                                        // Runs only when the user taps yes; the no button is given
                                        // a null closure.
                                        Closure close =  new Closure() {
                                            @Override
                                            public void exec() {
                                                SendAEPSRequest(sAmt, AcNo);
                                            }
                                        };

                                        ShowConfirmationDialog(AEPSSettlement.this, "", Msg,close, null);

                                    }else {
                                        toastValidationMessage(AEPSSettlement.this, jobj2.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Parse failures and missing keys end in the common error
                                    // toast instead of propagating.
                                    toastValidationMessage(AEPSSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A non-zero error code also logs the code and body; both paths then
                            // close the progress dialog and show the common error toast.
                            if (anError.getErrorCode() != 0) {
                                Log.d("AEPSSettlement", "onError errorCode : " + anError.getErrorCode());
                                Log.d("AEPSSettlement", "onError errorBody : " + anError.getErrorBody());
                                Log.d("AEPSSettlement", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d("AEPSSettlement", "onError errorDetail : " + anError.getErrorDetail());
                            }
                            closeProgressDialog();
                            toastValidationMessage(AEPSSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                        }
                    });
        }catch (Exception e) {
            // Exceptions while building or sending the request are only printed; no message is
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * Maps the chosen payment-mode label to a server code and sends the confirm request with the
     * HTML-escaped remarks. On STCODE 0 it shows STMSG as success, resets the form to wallet mode
     * and the placeholders, shows the returned BAL and starts a balance refresh; any other code
     * shows STMSG as an error.
     */
    private void SendAEPSRequest(double sAmt, String AcNo) {
        String item = spinnerPaymentMod.getSelectedItem().toString();
        // Server codes for the chosen payment mode
        switch (item) {
            case "NEFT" :
                paymentselectedmod = 4;
            break;
            case "IMPS" :
                paymentselectedmod = 5;
                break;
            case "RTGS" :
                paymentselectedmod = 13;
                break;
        }
        try {
            if (!isInternetConnected(AEPSSettlement.this)) {
                toastValidationMessage(AEPSSettlement.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }

            // Carries the same fields as the first request plus REMARKS, escaped with
            // TextUtils.htmlEncode so characters such as "<" or "&" do not break the XML, and
            // PAYMODE from the switch above.
            String url = "<MRREQ><REQTYPE>ASCR</REQTYPE><MOBILENO>"
                    + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                    + ResponseString.getSmspwd().trim()
                    + "</SMSPWD><STYPE>"
                    + ( radioWallet.isChecked() ? 1 : 2)
                    + "</STYPE><SAMOUNT>"+ sAmt +"</SAMOUNT><BID>"+ bankSelectedId +"</BID><ACNO>"+ AcNo +"</ACNO><REMARKS>"+ TextUtils.htmlEncode(editRemarks.getText().toString()) +"</REMARKS><PAYMODE>"+ paymentselectedmod +"</PAYMODE></MRREQ>";
            String url2 = soapRequestdata(url, "AEPSSettlementConfirmRequest");

            showProgressDialog(AEPSSettlement.this);
            AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(url2.getBytes())
                    .setTag("AEPSSettlementConfirmRequest")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            closeProgressDialog();

                            if (!response.isEmpty()) {
                                try {
                                    JSONObject jobj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    JSONObject jobj2 = jobj.getJSONObject("MRRESP");

                                    int stcode = jobj2.getInt("STCODE");
                                    closeProgressDialog();
                                    Log.d("AEPSSettlement", jobj2.toString());

                                    if(stcode == 0) {

                                        toastValidationMessage(AEPSSettlement.this, jobj2.getString("STMSG"), com.example.commonutils.R.drawable.success);

                                        // Checking the wallet radio and selecting position 0 in
                                        // both spinners returns the form to its starting choices.
                                        radioWallet.setChecked(true);
                                        // The BAL from the reply replaces the shown available
                                        // amount before getBalance is started.
                                        editAvAmount.setText(jobj2.getString("BAL"));
                                        editSAmount.setText("");
                                        spinnerBank.setSelection(0);
                                        spinnerPaymentMod.setSelection(0);
                                        paymentselectedmod = 0;
                                        editAcNo.setText("");
                                        editRemarks.setText("");
                                        getBalance();
                                    }else {
                                        toastValidationMessage(AEPSSettlement.this, jobj2.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    toastValidationMessage(AEPSSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Same logging and error toast as the first request's listener.
                            if (anError.getErrorCode() != 0) {
                                Log.d("AEPSSettlement", "onError errorCode : " + anError.getErrorCode());
                                Log.d("AEPSSettlement", "onError errorBody : " + anError.getErrorBody());
                                Log.d("AEPSSettlement", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d("AEPSSettlement", "onError errorDetail : " + anError.getErrorDetail());
                            }
                            closeProgressDialog();
                            toastValidationMessage(AEPSSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                        }
                    });

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches saved accounts and rebuilds settArray. An STMSG array gives one row per element, a
     * single object gives one row, and anything else, or a non-zero STCODE, leaves only the
     * placeholder and stores STMSG in ResponseString. Each of these branches installs a new
     * AdapterStBank on the bank spinner and closes the progress dialog.
     */
    private void getBankList() {
        try {
            showProgressDialog(AEPSSettlement.this);

            String url = "<MRREQ><REQTYPE>EFSGA</REQTYPE><MOBILENO>"
                    + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                    + ResponseString.getSmspwd().trim()
                    + "</SMSPWD></MRREQ>";
            String url1 = soapRequestdata(url, "EKO_FSGetAccountList");

            // Posted to a different service endpoint than the two settlement requests.
            AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/Service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(url1.getBytes())
                    .setTag("EKO_FSGetAccountList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {

                                JSONObject jobj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                Log.d("jsonObject", jobj + "");
                                JSONObject jobj2 = jobj.getJSONObject("MRRESP");
                                // STCODE is stored in ResponseString as a string and compared with
                                // "0", unlike the int read in the settlement replies.
                                ResponseString.setStcode(jobj2.getString("STCODE"));
                                settArray = new ArrayList<>();
                                if (ResponseString.getStcode().equals("0")) {

                                    settArray = new ArrayList<>();
                                    Object response_obj = jobj2.get("STMSG");
                                    JSONObject jobj_ern;

                                    if (response_obj instanceof JSONArray) {
                                        JSONArray jarray_Balance = jobj2.getJSONArray("STMSG");
                                        int i = 0;
                                        // A do-while runs its body at least once, so an empty
                                        // STMSG array makes getJSONObject(0) throw, and the catch
                                        // shows an error without installing an adapter. Otherwise
                                        // the placeholder is added on the first pass, then each
                                        // element in turn, e.g. two accounts give three rows:
                                        // Select, first, second.
                                        do {
                                            if (i == 0) {
                                                STACCGESE g = new STACCGESE();
                                                g.setBankId(0);
                                                g.setBankName("Select");
                                                g.setAccountname("");
                                                g.setAccountno("");
                                                g.setMasterIFSC("");

                                                settArray.add(g);
                                            }
                                            jobj_ern = jarray_Balance.getJSONObject(i);
                                            STACCGESE g = new STACCGESE();
                                            // AccountID becomes the id sent as BID, and AccountNo
                                            // fills the account field when the row is selected.
                                            g.setBankId(jobj_ern.getInt("AccountID"));
                                            g.setBankName(jobj_ern.getString("BankName"));
                                            g.setAccountname(jobj_ern.getString("AccountName"));
                                            g.setAccountno(jobj_ern.getString("AccountNo"));
                                            g.setMasterIFSC(jobj_ern.getString("IFSCCode"));

                                            settArray.add(g);
                                            i++;
                                        } while (i < jarray_Balance.length());
                                    } else if (response_obj instanceof JSONObject) {

                                        // A single account arrives as an object rather than a
                                        // one-element array, so it gets the same
                                        // placeholder-then-row layout here.
                                        STACCGESE g = new STACCGESE();
                                        g.setBankId(0);
                                        g.setBankName("Select");
                                        g.setAccountname("");
                                        g.setAccountno("");
                                        g.setMasterIFSC("");
                                        settArray.add(g);

                                        JSONObject jobj1 = jobj2.getJSONObject("STMSG");

                                        g = new STACCGESE();
                                        g.setBankId(jobj1.getInt("AccountID"));
                                        g.setBankName(jobj1.getString("BankName"));
                                        g.setAccountname(jobj1.getString("AccountName"));
                                        g.setAccountno(jobj1.getString("AccountNo"));
                                        g.setMasterIFSC(jobj1.getString("IFSCCode"));

                                        settArray.add(g);
                                    } else {
                                        STACCGESE g = new STACCGESE();
                                        g.setBankId(0);
                                        g.setBankName("Select");
                                        g.setAccountname("");
                                        g.setAccountno("");
                                        g.setMasterIFSC("");
                                        settArray.add(g);

                                        // STMSG that is neither an array nor an object leaves only
                                        // the placeholder, and its text is kept in ResponseString.
                                        ResponseString.setStmsg(jobj2.getString("STMSG"));
                                    }

                                    if(settArray != null) {
                                        AdapterStBank abObj = new AdapterStBank(AEPSSettlement.this, com.norvalia.R.layout.listview_raw, settArray);
                                        spinnerBank.setAdapter(abObj);
                                    }

                                    closeProgressDialog();

                                } else {
                                    STACCGESE g = new STACCGESE();
                                    g.setBankId(0);
                                    g.setBankName("Select");
                                    g.setAccountname("");
                                    g.setAccountno("");
                                    g.setMasterIFSC("");
                                    settArray.add(g);
                                    AdapterStBank abObj = new AdapterStBank(AEPSSettlement.this, com.norvalia.R.layout.listview_raw, settArray);
                                    spinnerBank.setAdapter(abObj);
                                    ResponseString.setStmsg(jobj2.getString("STMSG"));
                                    closeProgressDialog();
                                }

                            } catch (JSONException | IndexOutOfBoundsException e) {
                                closeProgressDialog();
                                e.printStackTrace();
                                toastValidationMessage(AEPSSettlement.this,"AEPSSettlement  Sorry for the inconvenience. \n Please Try Later", com.example.commonutils.R.drawable.error);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Same logging and error toast as the settlement listeners.
                            if (anError.getErrorCode() != 0) {
                                Log.d("AEPSSettlement", "onError errorCode : " + anError.getErrorCode());
                                Log.d("AEPSSettlement", "onError errorBody : " + anError.getErrorBody());
                                Log.d("AEPSSettlement", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d("AEPSSettlement", "onError errorDetail : " + anError.getErrorDetail());
                            }
                            closeProgressDialog();
                            toastValidationMessage(AEPSSettlement.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns -1 for text that Double.parseDouble rejects, so the caller's "< 1" check fails it.
     * E.g. "12a" gives -1, and "0.5" gives 0.5, which is rejected as well.
     */
    private static double parseAmount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Creates AsynctaskgetBalance with fixed arguments and calls its onPreExecute with
     * "GetBalance"; its callback calls BasePage.updateHomeUI. Exceptions while starting it are
     * only printed.
     */
    private void getBalance() {
        try {
            AsynctaskgetBalance asynctaskgetBalance = new AsynctaskgetBalance(AEPSSettlement.this, new callback() {
                @Override
                public void run(String result) {
                    BasePage.updateHomeUI(AEPSSettlement.this);
                }
            }, "", 0.0, 0, "", "","BALANCE", "DISCOUNT", "FALSE");
            asynctaskgetBalance.onPreExecute("GetBalance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back always opens HomePage with FLAG_ACTIVITY_CLEAR_TOP, so an existing HomePage in the task
     * is brought forward and the activities above it are closed, then this screen finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AEPSSettlement.this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage","home");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    /**
     * Shows the app name as title, tit through setMessage and msg through setMessage2. Both
     * closures are passed straight to the button handlers, and the only caller here passes null
     * for the no button.
     */
    public void ShowConfirmationDialog(Context context, String tit, String msg, Closure yesBtn, Closure NoBtn) {
        new AwesomeInfoDialog(context)
                .setTitle(com.example.commonutils.R.string.app_name)
                .setMessage(tit)
                .setMessage2(msg)
                .setColoredCircle(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                .setDialogIconAndColor(com.example.commonutils.R.drawable.ic_dialog_info, com.example.commonutils.R.color.white)
                .setCancelable(true)
                .setPositiveButtonText(getString(com.example.commonutils.R.string.dialog_yes_button))
                .setPositiveButtonbackgroundColor(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                .setPositiveButtonTextColor(com.example.commonutils.R.color.white)
                .setNegativeButtonText(getString(com.example.commonutils.R.string.dialog_no_button))
                .setNegativeButtonbackgroundColor(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                .setNegativeButtonTextColor(com.example.commonutils.R.color.white)
                .setPositiveButtonClick(yesBtn)
                .setNegativeButtonClick(NoBtn)
                .show();
    }
}
