/*
 * Runs the DTH recharge screen: the user picks an operator, enters a customer ID and an amount,
 * and enters a PIN when the account requires one; then the input is validated, confirmed in a
 * dialog and passed to an inherited recharge or payment call. The fields serviceID, mOpcode,
 * OperrName and Operatorid start from the launching intent's extras. The operator picker replaces
 * them, and every request and the submit path read them. Three helpers post a SOAP envelope built
 * from an MRREQ XML string to the same service. Each reads the JSON embedded in the reply and
 * fills the amount field, the details text, an offer list dialog or an HTML plan dialog. A
 * progress dialog is opened before each request and closed on each response and error branch.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.RofferGeSe;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DialogUtils;
import com.example.commonutils.SafeClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.adapter.AdapterRofferPlan;
import com.pelrorix.adapter.OprGridViewAdapter;
import com.pelrorix.adapter.SPAdapterRecharge;
import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The clearControl callbacks re-enable the submit button; onClearControl also empties the three
 * input fields and moves focus back to the customer ID.
 */
public class DTH extends BaseActivity implements clearControl {

    /**
     * TAG is the log tag for every request error and is also passed to OperatorList. OperrName is
     * the operator's display name. It is seeded from the "serName" extra and replaced when the
     * user picks an operator.
     */
    String TAG = "656", CustNo = "", OperrName="";
    TextView tvfetchDetails, operatorName;
    /**
     * Set only when the amount text parses; if the field is empty the old value stays, but the
     * empty-field check returns before amount is read.
     */
    int amount;
    RadioButton topupRadio, schemeRadio;
    /**
     * msgtype is "0" for Topup and "1" for Scheme. It is set in the submit handler before the
     * confirmation dialog opens and read later in that dialog's confirm callback.
     */
    String dthServiceType, msgtype;
    String oprName;
    AlertDialog.Builder builder;
    Spinner oprlist;
    DatabaseHelper db;
    /**
     * Filled in onCreate from OperatorList for the DTH service type with prefix "d"; the same list
     * backs both the spinner and the grid picker.
     */
    ArrayList<OperatorListGeSe> DTHList = new ArrayList<>();
    LinearLayout rtypeLayout, llOprView;
    SmartInputField txtCustomerMob, txtAmount;
    SmartInputField pin;
    Button submitButton, btnCustomerInfo;
    TextInputLayout smspin_textInputLayout;
    SPAdapterRecharge spinnerAdapter;
    ImageView oprImage, refersh;
    /**
     * Appended to "d" to form the drawable name of the operator logo.
     */
    String Operatorid;
    private final ArrayList<OperatorListGeSe> operator_list = new ArrayList<OperatorListGeSe>();
    /**
     * Sent as SERID in every MRREQ request; comes from the "serid" extra or from the picker.
     */
    String serviceID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dth);

        // The instanceof check installs the process-wide handler only when an ExceptionHandler is
        // not already in place, so recreating the activity does not replace it again.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back click is ignored whenever SafeClickListener.checkValidation returns
                // false.
                if (!SafeClickListener.checkValidation()) return;
                finish();
            }
        });

        Intent intent = getIntent();
        intent.getIntExtra("position", 0);
        db = new DatabaseHelper(this);
        // The DTH service type comes from a string resource and selects which operators
        // OperatorList returns.
        dthServiceType = getResources().getString(com.example.commonutils.R.string.dthserviceid);
        refersh = findViewById(R.id.refresh);
        topupRadio = findViewById(R.id.radio0);
        schemeRadio = findViewById(R.id.radio1);
        txtCustomerMob = findViewById(R.id.pCustomermobile);
        txtAmount = findViewById(R.id.pAmount);
        pin = findViewById(R.id.pPin);
        llOprView = findViewById(R.id.ll_opr_view);
        oprlist = findViewById(R.id.oprList);
        builder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);
        rtypeLayout = findViewById(R.id.rtypeRadio);
        btnCustomerInfo = findViewById(R.id.info_btn);
        oprImage = findViewById(R.id.oprImage);
        tvfetchDetails = findViewById(R.id.tv_fetch_details);
        operatorName = findViewById(R.id.oprName);
        DTHList = OperatorList(this, dthServiceType, "d",TAG);

        // Any of these four extras may be absent and then null. A null or empty operator name
        // falls back to "DTH" for both the title passed to Updatetollfrg and the operator label.
        serviceID = intent.getStringExtra("serid");
        mOpcode = intent.getStringExtra("oprCode");
        OperrName = intent.getStringExtra("serName");
        Operatorid = intent.getStringExtra("opcode");
        String Chck=OperrName;
        if(Chck!=null && !Chck.isEmpty()){
            Updatetollfrg(Chck);
        }
        else
            Updatetollfrg("DTH");

        btnCustomerInfo.setOnClickListener(new CustomerInfoClickListener());

        if ("http://www.rechargeapi.example/mRechargeWSA/".toLowerCase().contains("www.walletportal.example")) {
            oprlist.setVisibility(View.INVISIBLE);
        }

        // The spinner adapter uses the same DTHList and "d" prefix as the grid picker.
        spinnerAdapter = new SPAdapterRecharge(DTH.this, com.norvalia.R.layout.rpa_spinner_item_row, DTHList, "d");
        oprlist.setAdapter(spinnerAdapter);

        try {
            // Both values are copied into the global Constants only when neither string is empty.
            // If the member type parses and the level does not, only membertype changes before the
            // NumberFormatException is logged. The two values later decide the submit route.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // Selecting an operator overwrites all four shared operator fields, so any request or
        // recharge made afterwards uses the picked operator rather than the intent's one.
        llOprView.setOnClickListener(view -> showOperatorList(this, DTHList, "d", new OprGridViewAdapter.OnOprSelectListener() {
            @Override
            public void onSelect(String opId,String OppserviceID, String Oppcode, String Oppname) {
                serviceID = OppserviceID;
                mOpcode = Oppcode;
                OperrName = Oppname;
                Operatorid = opId;
                // For example, opId "12" gives the drawable name "d12". getIdentifier returns 0
                // when no such drawable exists, and then the previous image is left in place.
                String operatorCode = "d" + Operatorid;
                int imageResID = getResources().getIdentifier(operatorCode, "drawable", getPackageName());
                if (imageResID != 0)
                    Picasso.get().load(imageResID).placeholder(com.example.commonutils.R.drawable.imagenotavailable).fit().error(com.example.commonutils.R.drawable.imagenotavailable)
                            .into(oprImage);
                operatorName.setText(OperrName);
            }
        }));

        // The same getRequiredSmsPin flag decides whether the submit handler validates the PIN, so
        // the field is shown exactly when it is checked.
        if (ResponseString.getRequiredSmsPin()) {
            pin.setVisibility(View.VISIBLE);
        } else {
            pin.setVisibility(View.GONE);
        }

        // isDTHDisplayrtype also decides, in the submit handler, whether the radio buttons or a
        // fixed Topup type are used.
        if (isDTHDisplayrtype) {
            rtypeLayout.setVisibility(View.VISIBLE);
        } else {
            rtypeLayout.setVisibility(View.GONE);
        }

        submitButton = findViewById(R.id.button4);
        // Loads the logo for the operator passed in the intent. With no "opcode" extra the
        // concatenation yields "dnull", which loads only if a drawable by that name exists.
        String operatorCode = "d" + Operatorid;
        int imageResID = getResources().getIdentifier(operatorCode, "drawable", getPackageName());
        if (imageResID != 0)
            Picasso.get().load(imageResID).placeholder(com.example.commonutils.R.drawable.imagenotavailable).fit().error(com.example.commonutils.R.drawable.imagenotavailable)
                    .into(oprImage);
        String showname=OperrName;
        if(showname!=null && !showname.isEmpty())
            operatorName.setText(OperrName);
        else
            operatorName.setText("DTH");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The amount is parsed before the other checks, so text such as "12a" is rejected
                // first. "0" parses and is later rejected by the amount <= 0 check.
                if (!txtAmount.getText().toString().isEmpty()) {
                    try {
                        amount = Integer.parseInt(txtAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt), com.example.commonutils.R.drawable.error);
                        txtAmount.requestFocus();
                        return;
                    }
                }

                // The checks run in this order, each returning after a toast and a focus change:
                // customer ID present, amount present, amount positive, then the PIN when one is
                // required.
                if (txtCustomerMob.getText().toString().isEmpty()) {

                    BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.plsentercustid), com.example.commonutils.R.drawable.error);
                    txtCustomerMob.requestFocus();
                    return;
                }

                if (txtAmount.getText().toString().isEmpty()) {
                    BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                    txtAmount.requestFocus();
                    return;
                }

                if (amount <= 0) {
                    BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt), com.example.commonutils.R.drawable.error);
                    txtAmount.requestFocus();
                    return;
                }

                if (ResponseString.getRequiredSmsPin()) {
                    String strpin = pin.getText().toString();
                    // checkSMSPin is inherited; on failure the inherited ErrorSMSPin text is
                    // shown.
                    if (!checkSMSPin(DTH.this, strpin)) {
                        BasePage.toastValidationMessage(DTH.this, ErrorSMSPin, com.example.commonutils.R.drawable.error);
                        pin.requestFocus();
                        return;
                    }
                }

                // Submit is disabled from here on. The confirm callback, the cancel callback and
                // the message catch below are the paths that re-enable it.
                submitButton.setClickable(false);

                String rtype = null;
                // If the radio buttons are shown and neither is checked, rtype stays null and
                // msgtype keeps whatever value an earlier submit left. If both report checked,
                // Scheme wins because it is tested last.
                if (isDTHDisplayrtype) {
                    if (topupRadio.isChecked()) {
                        rtype = "Topup";
                        msgtype = "0";
                    }
                    if (schemeRadio.isChecked()) {
                        rtype = "Scheme";
                        msgtype = "1";
                    }
                } else {
                    rtype = "Topup";
                    msgtype = "0";
                }

                try {
                    // Builds the confirmation text. For example: "Operator : X", "Type : Topup",
                    // "Customer ID : 123", "Amount : 200" on four lines. A null rtype is
                    // concatenated as the text "null".
                    msg = "Operator : " + OperrName
                         + "\nType : " + rtype
                         + "\nCustomer ID : " + txtCustomerMob.getText().toString()
                         + "\nAmount : " + txtAmount.getText().toString();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    submitButton.setClickable(true);
                }

                // The confirm callback re-parses the amount text as a double. Both routes receive
                // the customer ID, the amount, msgtype, "DTHRecharge" and mOpcode.
                DialogUtils.showCustomDialog(DTH.this, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitButton.setClickable(true);
                        // The payment-option route is taken only when membertype is above rtlevel
                        // and the payment gateway flag is "1". For example, membertype 3 with
                        // rtlevel 2 and flag "1" opens paymentOption. Membertype 2 with rtlevel 2
                        // goes straight to RechargesWebServiceCall.
                        if (Constants.membertype > Constants.rtlevel) {
                            if (ResponseString.getPGAvailable().equals("1") ) {
                                paymentOption(DTH.this, txtCustomerMob.getText().toString(),
                                        Double.parseDouble(txtAmount.getText().toString()), msgtype, "DTHRecharge", mOpcode);
                            } else {
                                RechargesWebServiceCall(DTH.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), msgtype, "DTHRecharge",mOpcode);
                            }
                        } else {
                            RechargesWebServiceCall(DTH.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), msgtype, "DTHRecharge",mOpcode);
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 15000);

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling the confirmation only re-enables submit; the entered values
                        // stay.
                        submitButton.setClickable(true);
                    }
                });
            }

        });


        txtCustomerMob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the customer ID hides the fetched details, so the details text shown
                // always belongs to the number that was fetched.
                if (tvfetchDetails.getVisibility() == View.VISIBLE) {
                    tvfetchDetails.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Fetches the customer's details. It sends REQTYPE GDID, the logged-in credentials from
     * ResponseString, SERID and the entered customer number, wrapped by soapRequestdata for the
     * GetDTHInfo_Dynamic method. On success it fills the amount field and the details text.
     */
    private void browseROffer() {

        try {

            // Repeats the empty-number check already made by CustomerInfoClickListener, here with
            // the mobile-number message.
            if (txtCustomerMob.getText().toString().length() == 0) {
                txtCustomerMob.requestFocus();
                BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                return;
            }

            if (!BasePage.isInternetConnected(DTH.this)) {
                BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }

            // Once the dialog is shown, each branch of onResponse and onError closes it; onPause
            // also closes it.
            showProgressDialog(DTH.this);
            String url = "<MRREQ>" +
                    "<REQTYPE>GDID</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<SERID>" + serviceID + "</SERID>" +
                    "<MOBILE>" + txtCustomerMob.getText().toString() + "</MOBILE>" +
                    "</MRREQ>";

            String strRequestBody = soapRequestdata(url, "GetDTHInfo_Dynamic");

            // The body is the envelope's bytes in the platform default charset. The tag names the
            // request in AndroidNetworking, which can cancel requests by tag.
            AndroidNetworking.post("https://www.rechargeapi.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(strRequestBody.getBytes())
                    .setTag("GetDTHInfo_Dynamic")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {

                        @Override
                        public void onResponse(String response) {
                            // An empty reply only closes the progress dialog and shows no message.
                            if (!response.isEmpty()) {

                                try {
                                    // The reply wraps JSON in other text. For example, in
                                    // "<x>{"MRRESP":{...}}</x>" the substring from the first '{'
                                    // to the last '}' is the JSON. If the reply has no '{',
                                    // indexOf gives -1 and substring throws, which ends in the
                                    // generic error toast.
                                    int strindx = response.indexOf("{");
                                    int endindx = response.lastIndexOf("}");
                                    String Json = response.substring(strindx, endindx + 1);
                                    JSONObject mJsonObject = new JSONObject(Json);
                                    mJsonObject = mJsonObject.getJSONObject("MRRESP");
                                    /* Fetch And set STCODE and STMSG value */
                                    int STCODE = mJsonObject.getInt("STCODE");
                                    // STCODE 0 means STMSG is an object holding the data. Any
                                    // other code means STMSG is message text, which is shown as
                                    // the error.
                                    if (STCODE == 0) {
                                        mJsonObject = mJsonObject.getJSONObject("STMSG");
                                        // The amount is written before the F1 to F6 fields are
                                        // read. If one of those keys is missing, getString throws
                                        // and the amount stays filled, but the details stay hidden
                                        // and an error toast appears.
                                        txtAmount.setText(mJsonObject.getString("AMT"));
                                        String details = mJsonObject.getString("F1") + "\n" +
                                                mJsonObject.getString("F2") + "\n" +
                                                mJsonObject.getString("F3") + "\n" +
                                                mJsonObject.getString("F4") + "\n" +
                                                mJsonObject.getString("F5") + "\n" +
                                                mJsonObject.getString("F6");
                                        tvfetchDetails.setVisibility(View.VISIBLE);
                                        tvfetchDetails.setText("" + details);
                                    } else {
                                        BasePage.toastValidationMessage(DTH.this, mJsonObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }
                                    BasePage.closeProgressDialog();
                                } catch (Exception e) {
                                    BasePage.closeProgressDialog();
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                }
                            } else {
                                BasePage.closeProgressDialog();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // A failed fetch hides any details shown from an earlier fetch.
                            tvfetchDetails.setVisibility(View.GONE);
                            // A nonzero code is logged together with the HTTP body and detail; a
                            // zero code has no server response, so only the detail is logged.
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                            } else {
                                Log.d(TAG, error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing here keeps the progress dialog from staying up when the screen loses focus while
        // a request is still pending.
        BasePage.closeProgressDialog();
    }

    @Override
    public void selectCall(int position) {
        // The position argument is ignored; the callback only re-enables submit.
        submitButton.setClickable(true);
    }

    @Override
    public void onClearControl() {
        submitButton.setClickable(true);
        // updateHomeUI runs before the fields are cleared.
        updateHomeUI(this);
        txtCustomerMob.setText("");
        txtAmount.setText("");
        pin.setText("");
        txtCustomerMob.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A linear search using equals through a List view of the array. For example, {"a","b"} with
     * "b" gives true. A null array throws NullPointerException.
     */
    public static boolean checkArray(String[] array, String value) {
        return Arrays.asList(array).contains(value);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1 is handled. A grant in the first slot rebuilds the spinner adapter
        // over DTHList; an empty or denied result shows a toast.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    spinnerAdapter = new SPAdapterRecharge(DTH.this, com.norvalia.R.layout.rpa_spinner_item_row, DTHList, "d");
                    oprlist.setAdapter(spinnerAdapter);
                } catch (Exception e) {
                    BasePage.toastValidationMessage(DTH.this, TAG + " - " + getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    e.printStackTrace();
                }
            } else {
                BasePage.toastValidationMessage(DTH.this, "Permission Compulsary for Image Save", com.example.commonutils.R.drawable.error);
            }
        }
    }

    /**
     * Opens the customer detail fetch from the info button.
     */
    class CustomerInfoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (txtCustomerMob.getText().toString().length() == 0) {
                BasePage.toastValidationMessage(DTH.this, "Please Enter Customer Number", com.example.commonutils.R.drawable.error);
                txtCustomerMob.requestFocus();
                return;
            }
            // When offline this listener does nothing and shows no message, because browseROffer's
            // own connectivity toast is never reached.
            if (BasePage.isInternetConnected(DTH.this)) {
                browseROffer();
            }
        }
    }


    /**
     * Fetches offers for the entered customer number. It sends REQTYPE GDRD with the same
     * credentials, SERID and MOBILE as the detail fetch, wrapped for the GetDTHRofer_dynamic
     * method. On success it lists the offers in a dialog.
     */
    private void GetDTHRofer_dynamic() {

        try {

            if (txtCustomerMob.getText().toString().length() == 0) {
                txtCustomerMob.requestFocus();
                BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.plsentercustid), com.example.commonutils.R.drawable.error);
                return;
            }

            if (!BasePage.isInternetConnected(DTH.this)) {
                BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }

            showProgressDialog(DTH.this);
            String url = "<MRREQ>" +
                    "<REQTYPE>GDRD</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<SERID>" + serviceID + "</SERID>" +
                    "<MOBILE>" + txtCustomerMob.getText().toString() + "</MOBILE>" +
                    "</MRREQ>";


            String strRequestBody = soapRequestdata(url, "GetDTHRofer_dynamic");

            AndroidNetworking.post("https://www.rechargeapi.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(strRequestBody.getBytes())
                    .setTag("GetDTHRofer_dynamic")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {

                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {

                                try {
                                    int strindx = response.indexOf("{");
                                    int endindx = response.lastIndexOf("}");
                                    String Json = response.substring(strindx, endindx + 1);
                                    JSONObject mJsonObject = new JSONObject(Json);
                                    mJsonObject = mJsonObject.getJSONObject("MRRESP");
                                    /* Fetch And set STCODE and STMSG value */
                                    int STCODE = mJsonObject.getInt("STCODE");
                                    // STMSG is read as a string before the code is checked.
                                    // getString turns an object or an array into its text, so this
                                    // line works for every reply shape and provides the message on
                                    // failure.
                                    String STMSG = mJsonObject.getString("STMSG");
                                    if (STCODE == 0) {
                                        Object stmsg = mJsonObject.get("STMSG");
                                        ArrayList<RofferGeSe> strOffer = new ArrayList<>();
                                        // The offers may come as an array or as a single object.
                                        // For example, an array of three entries yields three list
                                        // items, and a lone object yields one. Each entry's RS is
                                        // the amount and its DESC is the description.
                                        if (stmsg instanceof JSONArray) {
                                            JSONArray jsonArray_STMSG = mJsonObject.getJSONArray("STMSG");
                                            for (int k = 0; k < jsonArray_STMSG.length(); k++) {
                                                JSONObject user = jsonArray_STMSG.getJSONObject(k);
                                                RofferGeSe data_OPERATOR = new RofferGeSe();
                                                data_OPERATOR.setAmount(user.getString("RS"));
                                                data_OPERATOR.setDescription(user.getString("DESC"));
                                                strOffer.add(data_OPERATOR);
                                            }
                                        } else {
                                            JSONObject jsonobj_STMSG = mJsonObject.getJSONObject("STMSG");

                                            RofferGeSe data_OPERATOR = new RofferGeSe();

                                            data_OPERATOR.setAmount(jsonobj_STMSG.getString("RS"));
                                            data_OPERATOR.setDescription(jsonobj_STMSG.getString("DESC"));

                                            strOffer.add(data_OPERATOR);

                                        }
                                        // The list dialog opens before the progress dialog closes.
                                        // An empty array still opens the dialog with no rows.
                                        roofer_dialog(strOffer);
                                    } else {
                                        BasePage.toastValidationMessage(DTH.this, STMSG, com.example.commonutils.R.drawable.error);
                                    }
                                    BasePage.closeProgressDialog();
                                } catch (Exception e) {
                                    BasePage.closeProgressDialog();
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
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
                            BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the offers in a slide-animated, untitled, cancelable dialog. Tapping row i copies that
     * offer's amount into the amount field and dismisses the dialog, leaving the rest of the form
     * as it was.
     */
    private void roofer_dialog(ArrayList<RofferGeSe> strOffer) {

        final Dialog dialog_operator = new Dialog(DTH.this,com.example.commonutils.R.style.DialogSlideAnim);
        // requireNonNull throws if the dialog has no window, before any content is set.
        Objects.requireNonNull(dialog_operator.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog_operator.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_operator.setContentView(R.layout.product_fragment_layout);
        dialog_operator.setCancelable(true);

        ListView roofer_listview = dialog_operator.findViewById(R.id.product_listview);
        roofer_listview.setDividerHeight(1);
        AdapterRofferPlan rofferPlanAdapter = new AdapterRofferPlan(this,
                R.layout.roffer_plan_row, strOffer);
        roofer_listview.setAdapter(rofferPlanAdapter);

        roofer_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The clicked position indexes the same strOffer list the adapter was built from.
                txtAmount.setText(strOffer.get(i).getAmount());
                dialog_operator.dismiss();


            }
        });

        roofer_listview.setTextFilterEnabled(true);
        dialog_operator.show();
    }

    /**
     * Fetches a plan page as HTML. It sends REQTYPE GSPLAN with the credentials, SERID and an
     * empty CIRCLE. It needs no customer number, so it makes no input or connectivity check before
     * showing the progress dialog.
     */
    public void getSimplePlan() {

        try {

            showProgressDialog(DTH.this);
            String url = "<MRREQ>" +
                    "<REQTYPE>GSPLAN</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<SERID>" + serviceID + "</SERID>" +
                    "<CIRCLE></CIRCLE>" +
                    "</MRREQ>";


            String strRequestBody = soapRequestdata(url, "GetSimplePlan");

            AndroidNetworking.post("https://www.rechargeapi.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(strRequestBody.getBytes())
                    .setTag("GetSimplePlan")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {

                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {

                                try {
                                    int strindx = response.indexOf("{");
                                    int endindx = response.lastIndexOf("}");
                                    String Json = response.substring(strindx, endindx + 1);
                                    JSONObject mJsonObject = new JSONObject(Json);
                                    mJsonObject = mJsonObject.getJSONObject("MRRESP");
                                    /* Fetch And set STCODE and STMSG value */
                                    int STCODE = mJsonObject.getInt("STCODE");
                                    if (STCODE == 0) {
                                        // On success STMSG is Base64 text; it is decoded and read
                                        // as UTF-8 HTML. Input that is not valid Base64 makes
                                        // decode throw IllegalArgumentException, which falls into
                                        // the catch and the generic error toast.
                                        byte[] data = Base64.decode(mJsonObject.getString("STMSG"), Base64.DEFAULT);
                                        String text = new String(data, StandardCharsets.UTF_8);
                                        viewplanwaeb_dialog(text);
                                    } else {
                                        // On failure STMSG is plain message text, shown as the
                                        // error.
                                        String STMSG = mJsonObject.getString("STMSG");
                                        BasePage.toastValidationMessage(DTH.this, STMSG, com.example.commonutils.R.drawable.error);
                                    }
                                    BasePage.closeProgressDialog();
                                } catch (Exception e) {
                                    BasePage.closeProgressDialog();
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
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
                            BasePage.toastValidationMessage(DTH.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the decoded HTML in the WebView of a slide-animated, untitled, cancelable dialog,
     * loaded with loadData as text/html in UTF-8.
     */
    void viewplanwaeb_dialog(String text) {

        final Dialog dialog_mobile = new Dialog(DTH.this, com.example.commonutils.R.style.DialogSlideAnim);
        dialog_mobile.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_mobile.setContentView(R.layout.view_plans_layout);
        dialog_mobile.setCancelable(true);

        WebView webview = dialog_mobile.findViewById(R.id.webview);

        webview.loadData(text, "text/html", "UTF-8");

        dialog_mobile.show();
    }
}
