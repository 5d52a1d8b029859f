/*
 * Pays a credit card bill. On start it fetches the bank list; the user then picks a bank from an
 * auto-complete dropdown and fills the card, holder, mobile and amount fields, and submit sends a
 * payment request after a confirmation dialog. Both calls post a SOAP body built by
 * soapRequestdata from an MRREQ XML string that carries the stored mobile number and SMS password.
 * Both read the reply by cutting the JSON object out of the response text and checking MRRESP's
 * STCODE and STMSG. The picked bank's id is held in bankID, which the submit check and the payment
 * request share, and which is reset to 0 after any answered payment.
 */
package com.pelrorix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.EKOBankGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DialogUtils;
import com.pelrorix.adapter.CCBankAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardActivity extends BaseActivity {
    Button btnsubmit;

    /**
     * 0 means no bank chosen; it is set only from a dropdown pick, and the submit check rejects 0,
     * so the "Select" placeholder (id "0") cannot be submitted.
     */
    int bankID = 0;
    String accountNo = "", BankName = "";
    AlertDialog.Builder builder;
    AutoCompleteTextView spbankoption;
    EditText edcardno,etcholdername,edtmobno,etamout;
    /**
     * Filled by GetBank_List with a "Select" entry first, then one entry per bank in the reply;
     * the dropdown adapter is built over it.
     */
    private ArrayList<EKOBankGeSe> bankArray;
    CCBankAdapter dadapter;
    DatabaseHelper dbh;
    TextView tvLblRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.payout));

        dbh = new DatabaseHelper(this);
        bankArray = new ArrayList<EKOBankGeSe>();

        spbankoption = (AutoCompleteTextView)findViewById(R.id.sp_selectbank);
        edcardno = (EditText) findViewById(R.id.et_cardno);
        etcholdername = (EditText) findViewById(R.id.et_cardhname);
        edtmobno = (EditText) findViewById(R.id.et_mobno);
        etamout = (EditText) findViewById(R.id.et_amount);

        btnsubmit = (Button) findViewById(R.id.btnSubmit);

        tvLblRef = (TextView)findViewById(R.id.lbl_ref);

        // OnItemClickListener fires only for rows picked from the dropdown, so typed text alone
        // does not change bankID.
        spbankoption.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int po, long id) {
                // The count guard skips the click when the adapter is empty; dadapter is assigned
                // only after a successful bank list reply, and until then the dropdown has no
                // adapter to show.
                if (dadapter.getCount() > 0){
                    EKOBankGeSe dpo = dadapter.getItem(po);

                    BankName =dpo.getBankName();
                    // parseInt throws NumberFormatException for a non-numeric BANKID; the name is
                    // written back so the field shows the bank's name.
                    bankID =Integer.parseInt(dpo.getBankId());
                    spbankoption.setText(BankName);

                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The bank list is requested as soon as the views are bound, and the dropdown fills when
        // the reply arrives.
        GetBank_List();

        btnsubmit.setOnClickListener(
                v -> {

                    // The checks run in order and stop at the first failure, each showing a toast:
                    // bank text, a picked bank id, card number, holder name, mobile, amount, then
                    // connectivity.
                    final String cardbankName = spbankoption.getText().toString();
                    final String cardNumber = edcardno.getText().toString();
                    final String cardHolderName = etcholdername.getText().toString();
                    final String consumerMobile = edtmobno.getText().toString();
                    final String amount = etamout.getText().toString();

                    if (cardbankName.isEmpty()) {
                        toastValidationMessage(CreditCardActivity.this,
                                getResources().getString(com.example.commonutils.R.string.plsselectbank),
                                com.example.commonutils.R.drawable.error);

                        spbankoption.requestFocus();
                        return;
                    }

                    // Text in the bank field is not enough on its own; a name typed without ever
                    // picking from the list leaves bankID at 0 and fails here.
                    if (bankID == 0) {
                        toastValidationMessage(CreditCardActivity.this,
                                getResources().getString(com.example.commonutils.R.string.plsselectbank),
                                com.example.commonutils.R.drawable.error);

                        spbankoption.requestFocus();
                        return;
                    }

                    // Each remaining field is only required to be non-empty.
                    if (cardNumber.isEmpty()) {
                        toastValidationMessage(CreditCardActivity.this,
                                "Please Enter Card Number",
                                com.example.commonutils.R.drawable.error);

                        return;
                    }

                    if (cardHolderName.isEmpty()) {
                        toastValidationMessage(CreditCardActivity.this,
                                "Please Enter Card Holder Name",
                                com.example.commonutils.R.drawable.error);

                        return;
                    }

                    if (cardHolderName.isEmpty()) {
                        toastValidationMessage(CreditCardActivity.this,
                                "Please Enter Card Holder Name",
                                com.example.commonutils.R.drawable.error);

                        return;
                    }

                    if (consumerMobile.isEmpty()) {
                        toastValidationMessage(CreditCardActivity.this,
                                "Please Enter Customer Mobile No.",
                                com.example.commonutils.R.drawable.error);

                        return;
                    }

                    if (amount.isEmpty()) {
                        toastValidationMessage(CreditCardActivity.this,
                                "Please Enter Amount",
                                com.example.commonutils.R.drawable.error);

                        return;
                    }

                    // Connectivity is checked after every field passes, so the confirmation dialog
                    // appears only when a request can be attempted.
                    if (!isInternetConnected(CreditCardActivity.this)) {
                        toastValidationMessage(CreditCardActivity.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                        return;
                    }

                        // The confirmation lists the entered card number, holder name, mobile and
                        // amount; the request is sent only from its click listener.
                        DialogUtils.showCustomDialog(CreditCardActivity.this,
                                "Are you sure you want to credit card bill payment? \nCard Number :" + cardNumber + "\nCard Holder Name : " + cardHolderName+"\nMobile No : "+consumerMobile+"\nAmount : "+amount,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {

                                            // The progress dialog opened here is closed on these
                                            // reply paths: a JSON parse failure, a successful
                                            // STCODE read, a failure reading MRRESP or STCODE, and
                                            // a network error.
                                            showProgressDialog(CreditCardActivity.this);
                                            // User-entered values pass through escapeXml so
                                            // characters like < or & stay text inside their
                                            // elements; for example, a holder name "A&B" is sent
                                            // as "A&amp;B". bankID is an int and goes in as is.
                                            String sRequestXML = "<MRREQ><REQTYPE>CCBPPOTR</REQTYPE><MOBILENO>"
                                                    + ResponseString.getMobno()
                                                    + "</MOBILENO><SMSPWD>"
                                                    + ResponseString.getSmspwd()
                                                    + "</SMSPWD><BKID>"
                                                    + bankID
                                                    + "</BKID><CRDNO>"
                                                    + escapeXml(edcardno.getText().toString())
                                                    + "</CRDNO><CRDNM>"
                                                    + escapeXml(etcholdername.getText().toString())
                                                    + "</CRDNM><CSTMNO>"
                                                    + escapeXml(edtmobno.getText().toString())
                                                    + "</CSTMNO><AMT>"
                                                    + escapeXml(etamout.getText().toString())
                                                    + "</AMT></MRREQ>";
                                            // soapRequestdata wraps the XML for the named
                                            // operation; the result becomes the POST body, and
                                            // getBytes() uses the platform default charset, which
                                            // is UTF-8 on Android.
                                            String Url = soapRequestdata(sRequestXML, "CCBPPO_TransactionRequest");

                                            // The request is asynchronous; the listener below
                                            // receives either the reply text or an ANError, and
                                            // the tag names the operation.
                                            AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/DMRService.asmx")

                                                    .setContentType("application/soap+xml")
                                                    .addByteBody(Url.getBytes())
                                                    .setPriority(Priority.HIGH)
                                                    .setTag("CCBPPO_TransactionRequest")
                                                    .build()
                                                    .getAsString(new StringRequestListener() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            JSONObject jsonObject = null;
                                                            try {
                                                                // The JSON is cut from the first "{" to the last "}"
                                                                // of the reply, dropping any markup around it; for a
                                                                // reply like <x>{"MRRESP":{...}}</x>, only the
                                                                // braces part is parsed. With no "{", indexOf gives
                                                                // -1 and substring throws
                                                                // StringIndexOutOfBoundsException, which is caught
                                                                // here as an IndexOutOfBoundsException.
                                                                jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                                            } catch (JSONException | IndexOutOfBoundsException e) {
                                                                e.printStackTrace();
                                                                closeProgressDialog();
                                                                toastValidationMessage(CreditCardActivity.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                                            }

                                                            // jsonObject stays null after a caught parse
                                                            // failure, so this block is skipped and the toast
                                                            // above is the only feedback.
                                                            if (jsonObject != null) {

                                                                try {
                                                                    JSONObject getJsonResponse;
                                                                    try {
                                                                        getJsonResponse = jsonObject.getJSONObject("MRRESP");
                                                                        int statuscode = getJsonResponse.getInt("STCODE");
                                                                        // The dialog is closed as soon as STCODE is read,
                                                                        // before either outcome is shown.
                                                                        closeProgressDialog();

                                                                        // On code 0, the STMSG text is shown in a success
                                                                        // dialog, and the form is cleared only when OK is
                                                                        // pressed.
                                                                        if (statuscode == 0) {
                                                                            builder = new AlertDialog.Builder(CreditCardActivity.this,
                                                                                    com.example.commonutils.R.style.MyAlertDialogTheme);

                                                                            builder.setTitle(com.example.commonutils.R.string.app_name);
                                                                            builder.setIcon(com.example.commonutils.R.drawable.success);

                                                                            builder.setMessage(getJsonResponse.getString("STMSG"));

                                                                            builder.setPositiveButton("OK",
                                                                                    new DialogInterface.OnClickListener() {
                                                                                        public void onClick(DialogInterface dialog,
                                                                                                            int which) {

                                                                                            // Resetting bankID to 0 along with the text means a
                                                                                            // bank must be picked again before the next submit.
                                                                                            bankID = 0;
                                                                                            spbankoption.setText("");
                                                                                            edcardno.setText("");
                                                                                            etcholdername.setText("");
                                                                                            edtmobno.setText("");
                                                                                            etamout.setText("");
                                                                                            dialog.dismiss();

                                                                                        }
                                                                                    });
                                                                            builder.show();
                                                                        } else {
                                                                            // On any other code, the form and bankID are cleared
                                                                            // straight away, and STMSG is shown as an error
                                                                            // toast.
                                                                            bankID = 0;
                                                                            spbankoption.setText("");
                                                                            edcardno.setText("");
                                                                            etcholdername.setText("");
                                                                            edtmobno.setText("");
                                                                            etamout.setText("");

                                                                            toastValidationMessage(CreditCardActivity.this, getJsonResponse.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                                                        }

                                                                    } catch (Exception e) {
                                                                        // Reached, for example, when MRRESP, STCODE or STMSG
                                                                        // is missing or of the wrong type; the dialog is
                                                                        // closed and the generic error is shown.
                                                                        e.printStackTrace();
                                                                        closeProgressDialog();
                                                                        toastValidationMessage(CreditCardActivity.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);

                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();

                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(ANError error) {

                                                            // Network or HTTP failures show the generic error
                                                            // and keep the form and bankID, so the same entry
                                                            // can be submitted again.
                                                            toastValidationMessage(CreditCardActivity.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                                            closeProgressDialog();
                                                        }
                                                    });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                }
        );

    }

    // Escapes XML special characters so user input cannot alter the request structure
    private static String escapeXml(String value) {
        // "&" must be replaced first, or the "&" in later entities would be escaped again: "<"
        // would become "&lt;" and then "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Fetches the bank list for the dropdown, sending only the stored mobile number and SMS
     * password, both trimmed; without a connection it shows a toast and sends nothing.
     */
    private void GetBank_List() {
        try {
            if (isInternetConnected(CreditCardActivity.this)) {

                showProgressDialog(this);

                String sRequestXML = "<MRREQ><REQTYPE>CCBPPOGBL</REQTYPE><MOBILENO>"
                        + ResponseString.getMobno().trim()
                        + "</MOBILENO><SMSPWD>"
                        + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>";


                String Url=soapRequestdata(sRequestXML, "CCBPPO_GetBankList");



                AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/DMRService.asmx")

                        .setContentType("application/soap+xml")
                        .addByteBody(Url.getBytes())
                        .setPriority(Priority.HIGH)
                        .setTag("CCBPPO_GetBankList")
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                JSONObject jsonObject = null;
                                try {
                                    // Same extraction as the payment reply: the text between the
                                    // first "{" and the last "}" is parsed, and a missing brace is
                                    // caught here.
                                    jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                } catch (JSONException | IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    closeProgressDialog();
                                    toastValidationMessage(CreditCardActivity.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                }

                                if (jsonObject != null) {
                                    try {
                                        JSONObject getJsonResponse;
                                        try {
                                            getJsonResponse = jsonObject.getJSONObject("MRRESP");
                                            int statuscode = getJsonResponse.getInt("STCODE");
                                            // Closed once STCODE is read, whatever its value.
                                            closeProgressDialog();


                                            if (statuscode == 0) {
                                                // Cleared only on success, so a repeat call replaces
                                                // the list instead of appending; on a non-zero code
                                                // the previous list is left in place.
                                                bankArray.clear();
                                                // STMSG may be either an array or a single object,
                                                // and each shape is handled below.
                                                if (getJsonResponse.get("STMSG") instanceof JSONArray) {

                                                    JSONArray jsonArray = getJsonResponse.getJSONArray("STMSG");

                                                    EKOBankGeSe dms;
                                                    JSONObject explrObject;
                                                    for (int i = 0; i < jsonArray.length(); i++) {

                                                        // The "Select" placeholder is added just before the
                                                        // first bank, so n banks give n+1 entries with it at
                                                        // index 0; an empty array adds nothing, not even the
                                                        // placeholder.
                                                        if (i == 0) {
                                                            dms = new EKOBankGeSe();
                                                            dms.setBankId("0");
                                                            dms.setBankName("Select");
                                                            dms.setBanklogo("");
                                                            bankArray.add(dms);
                                                        }

                                                        explrObject = jsonArray.getJSONObject(i);
                                                        dms = new EKOBankGeSe();
                                                        dms.setBankId(explrObject.getString("BANKID"));
                                                        dms.setBankName(explrObject.getString("BANKNAME"));
                                                        dms.setBanklogo(explrObject.getString("BANKLOGO"));
                                                        bankArray.add(dms);
                                                    }
                                                } else {

                                                    // For a single object, the same placeholder is added
                                                    // first, giving two entries in all.
                                                    EKOBankGeSe dms = new EKOBankGeSe();
                                                    dms.setBankId("0");
                                                    dms.setBankName("Select");
                                                    dms.setBanklogo("");
                                                    bankArray.add(dms);


                                                    JSONObject responseMessages = getJsonResponse.getJSONObject("STMSG");
                                                    dms = new EKOBankGeSe();
                                                    dms.setBankId(responseMessages.getString("BANKID"));
                                                    dms.setBankName(responseMessages.getString("BANKNAME"));
                                                    dms.setBanklogo(responseMessages.getString("BANKLOGO"));
                                                    bankArray.add(dms);
                                                }

                                                // The adapter is rebuilt and reattached on each
                                                // successful load.
                                                if (bankArray != null){

                                                    dadapter = new CCBankAdapter(CreditCardActivity.this, R.layout.cclist_raw, bankArray);
                                                    spbankoption.setAdapter(dadapter);
                                                }

                                            } else {

                                                // A non-zero code shows STMSG as the error text and
                                                // leaves any earlier adapter attached.
                                                toastValidationMessage(CreditCardActivity.this, getJsonResponse.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Reached when MRRESP, STCODE, STMSG or a BANKID,
                                            // BANKNAME or BANKLOGO field is missing or of the
                                            // wrong type.
                                            toastValidationMessage(CreditCardActivity.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            }

                            @Override
                            public void onError(ANError error) {

                                // A failed request leaves bankArray and the dropdown as they were.
                                toastValidationMessage(CreditCardActivity.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                closeProgressDialog();
                            }
                        });
            } else {

                toastValidationMessage(CreditCardActivity.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // Back goes to HomePage with backpage set to "home"; unlike the complaint screens, no
        // CLEAR_TOP flag is added, and finish() closes this screen.
        Intent pp = new Intent(CreditCardActivity.this, HomePage.class);
        pp.putExtra("backpage", "home");
        startActivity(pp);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

}
