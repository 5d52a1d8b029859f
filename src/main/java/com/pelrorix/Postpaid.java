/*
 * Screen for paying a postpaid mobile bill. It takes the preselected operator from the launching
 * intent and lets the user change it through a spinner or a grid dialog. It then checks the
 * number, amount and optional SMS PIN and, after a confirmation dialog, hands the request to the
 * inherited payment or recharge call. On creation it posts a SOAP request for the user's recent
 * transactions and shows up to five of them in a horizontal list; a separate button fetches bill
 * details for the entered number. The operator choice lives in ServiceID, OperrName, Operatorid
 * and the static BaseActivity.mOpcode: each selection path overwrites them and the submit path
 * reads them.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.AdapterLastThreeRecharge;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.LastThreeRechargeGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.awesomedialoglibrary.AwesomeInfoDialog;
import com.norvalia.awesomedialoglibrary.interfaces.Closure;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DialogUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.adapter.OprGridViewAdapter;
import com.pelrorix.adapter.SPAdapterRecharge;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements clearControl, whose two callbacks below are the outside hooks that unlock the submit
 * button and reset the form.
 */
public class Postpaid extends BaseActivity implements clearControl {
    SmartInputField txtCustomerMob,txtAmount,pin;
    String postpaidServiceType, Operatorid;
    /**
     * Static, so the last fetched list outlives any one instance of this screen. A successful
     * array or object response replaces it with a new list rather than appending to it.
     */
    public static ArrayList<LastThreeRechargeGeSe> lastrechargeArray;
    /**
     * Sent as SERID in the bill-info request. It starts from the intent extra and is overwritten
     * whenever the spinner or the grid dialog picks an operator.
     */
    String ServiceID = "";
    /**
     * TAG is both the log tag and the prefix of one error toast. OperrName is the name shown in
     * the confirmation text; oprName only carries the spinner's value across to it.
     */
    String TAG = "756", OperrName = "", oprName;
    Spinner oprlist;
    SPAdapterRecharge spinnerAdapter;
    /**
     * Operator entries for the postpaid service type. The spinner adapter and the grid dialog both
     * read this same list.
     */
    ArrayList<OperatorListGeSe> PostpaidList;
    RecyclerView rvlastrecharge;
    Button submitButton;
    DatabaseHelper db;
    AlertDialog.Builder builder, infoBuilder;
    /**
     * Hold the parsed recent-transactions response. They are fields, not locals, so each call
     * overwrites the previous values.
     */
    JSONObject jsonObject, object;
    Object objectType;
    ImageView oprImage,backarrow;
    TextView operatorName, btnRoffer;
    /**
     * Parsed from the amount field on each submit. It becomes 0 when the text is not a whole
     * number, and the amount <= 0 check then rejects it.
     */
    int amount;
    LinearLayout llOprView;

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Contact picker result
        if (reqCode == 3 && resultCode == RESULT_OK) {
            // getContactData is inherited. The number it returns replaces whatever the mobile
            // field held.
            String number = getContactData(data);
            txtCustomerMob.setText(number);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the progress dialog a pending request may have opened, so it is not left
        // showing while the activity is paused.
        closeProgressDialog();
    }

    @Override
    public void selectCall(int pos) {
        // Ignores pos and only unlocks the submit button, which the submit handler locks before
        // the confirmation dialog appears.
        submitButton.setClickable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postpaid);
        //Exception handling
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        backarrow=findViewById(com.norvalia.R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkValidation returns false, the tap is ignored and the activity stays
                // open.
                if (!SafeClickListener.checkValidation()) return;
                finish();
            }
        });
        Intent extras = getIntent();
        // Defaults to 0 when the extra is absent. Further down it becomes a spinner index after
        // one is added.
        int position = extras.getIntExtra("position", 0);

        Operatorid = extras.getStringExtra("opcode");
        ServiceID = extras.getStringExtra("serid");
        // Writes the static field shared with BaseActivity. Submission passes mOpcode, so
        // whichever selection path ran last decides the operator code sent.
        BaseActivity.mOpcode = extras.getStringExtra("oprCode");
        OperrName = extras.getStringExtra("serName");
        db = new DatabaseHelper(this);

        // The postpaid service type string is what OperatorList uses to build the operator
        // entries.
        postpaidServiceType = this.getResources().getString(com.example.commonutils.R.string.postpaidserviceid);
        txtCustomerMob = (SmartInputField) findViewById(R.id.pCustomermobile);
        txtAmount = (SmartInputField) findViewById(R.id.pAmount);
        pin = (SmartInputField) findViewById(R.id.pPin);
        oprlist = (Spinner) findViewById(R.id.oprList);

        oprImage=(ImageView)findViewById(R.id.oprImage);
        operatorName = (TextView) findViewById(R.id.oprName);

        rvlastrecharge = (RecyclerView)findViewById(R.id.lasttrn);
        llOprView=(LinearLayout) findViewById(R.id.ll_opr_view);

        btnRoffer =(TextView) findViewById(R.id.btnRoffer);
        btnRoffer.setOnClickListener(new BrowsePlanClickListener());

        // Sets the title from the service name extra, falling back to "Postpaid Bill" when it is
        // missing or empty.
        if (OperrName != null && !OperrName.isEmpty()) {
            Updatetollfrg(OperrName);
        }else {
            Updatetollfrg("Postpaid Bill");
        }

        if("http://www.recharge-service.example/mRechargeWSA/".toLowerCase().contains("www.partner-portal.example"))
        {
            oprlist.setVisibility(View.GONE);
        }

        builder = new AlertDialog.Builder(this,com.example.commonutils.R.style.MyAlertDialogTheme);
        infoBuilder = new AlertDialog.Builder(this,com.example.commonutils.R.style.MyAlertDialogTheme);

        try {
            // Both values must be non-empty before parsing. A non-numeric value throws, is logged
            // to Crashlytics, and the Constants fields keep their earlier values, which later
            // decide the payment route.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // The empty list from the first line is replaced at once by the list OperatorList returns
        // for the postpaid type with prefix "po".
        PostpaidList = new ArrayList<OperatorListGeSe>();
        PostpaidList = OperatorList(this, postpaidServiceType, "po", TAG);

        // Tapping the operator row opens the grid picker instead of using the spinner.
        llOprView.setOnClickListener( view -> {
            showOprDialog();
        });

        spinnerAdapter = new SPAdapterRecharge(Postpaid.this, com.norvalia.R.layout.rpa_spinner_item_row, PostpaidList, "po");
        oprlist.setAdapter(spinnerAdapter);

        // The same flag is checked again on submit, so the PIN is only asked for and validated
        // when this field is visible.
        if (ResponseString.getRequiredSmsPin()) {
            pin.setVisibility(View.VISIBLE);
        } else {
            pin.setVisibility(View.GONE);
        }

        // Looks up the operator logo by name: for opcode 12 the name is "po12". getIdentifier
        // returns 0 when no such drawable exists, and the image view is then left unchanged.
        String drawableName = "po" + Operatorid;
        int resID =getResources().getIdentifier(drawableName , "drawable" , getPackageName());
        if (resID != 0) {
            Picasso.get().load(resID).placeholder(com.example.commonutils.R.drawable.imagenotavailable).fit().error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
        }

        // The visible label follows the same fallback rule as the title.
        String oprDisplayName ="Postpaid Bill";
        if (OperrName != null && !OperrName.isEmpty()) {
            oprDisplayName=OperrName;
        }
        operatorName.setText(oprDisplayName);

        submitButton = (Button) findViewById(R.id.button2);

        // The submit and browse handlers reject spinner index 0, so intent positions are shifted
        // by one; position 0 from the intent selects index 1.
        oprlist.setSelection(position + 1);

        // Each selection copies the opcode, name and service id from the adapter item into the
        // shared fields. Operatorid and the logo are not touched here; only the grid dialog
        // changes them.
        oprlist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                                       long arg3) {
                OperatorListGeSe oDetails = spinnerAdapter.getItem(position);
                BaseActivity.mOpcode = oDetails.getSMSCode();
                oprName = oDetails.getServiceName();
                OperrName = oprName;
                ServiceID = oDetails.getServiceId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For "250" the amount becomes 250; for "99.5" parseInt throws and the amount
                // becomes 0. With an empty field the old value remains, but the empty-field check
                // below returns first.
                if (txtAmount.getText().toString().length() != 0) {
                    try {
                        amount = Integer.parseInt(txtAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }

                // The checks run in this order, and each failure shows a toast and returns, so
                // only the first problem is reported.
                if (oprlist.getSelectedItemPosition() == 0) {
                    toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.plsselectoperatoroption), com.example.commonutils.R.drawable.error);
                    return;
                } else if (txtCustomerMob.getText().toString().length() == 0) {
                    toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                    txtCustomerMob.requestFocus();
                    return;
                } else if (txtAmount.getText().toString().length() == 0) {
                    toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                    txtAmount.requestFocus();
                    return;
                } else if (amount <= 0) {
                    toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt), com.example.commonutils.R.drawable.error);
                    txtAmount.requestFocus();
                    return;
                } else if (ResponseString.getRequiredSmsPin()) {
                    String SMSPin = pin.getText().toString();
                    if (!checkSMSPin(Postpaid.this, SMSPin)) {
                        toastValidationMessage(Postpaid.this, BasePage.ErrorSMSPin, com.example.commonutils.R.drawable.error);
                        pin.requestFocus();
                        return;
                    }
                }
                // Locked before the confirmation so a second tap cannot start another request. The
                // cancel listener, selectCall and onClearControl unlock it.
                submitButton.setClickable(false);
                try {
                    // msg is an inherited field holding the summary the confirmation dialog
                    // displays.
                    msg = "Operator : " + OperrName + "\nMobile No : " + txtCustomerMob.getText().toString() + "\nAmount : " + txtAmount.getText().toString();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    submitButton.setClickable(true);
                }
                DialogUtils.showCustomDialog(Postpaid.this, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Members whose type number is above rtlevel go to paymentOption when the
                        // gateway flag is "1"; every other case goes straight to
                        // RechargesWebServiceCall. Both receive the amount parsed as a double, so
                        // "250" becomes 250.0.
                        if (Constants.membertype > Constants.rtlevel) {
                            if (ResponseString.getPGAvailable().equals("1")) {
                                paymentOption(Postpaid.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), "", "PostPaidBillPay", mOpcode);
                            } else {
                                RechargesWebServiceCall(Postpaid.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), "", "PostPaidBillPay", mOpcode);
                            }
                        } else {
                            RechargesWebServiceCall(Postpaid.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), "", "PostPaidBillPay", mOpcode);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the confirmation only unlocks the button; the entered values
                        // stay in place.
                        submitButton.setClickable(true);
                    }
                });
            }
        });
        // Called last, after every view is bound, because the response handler writes into
        // rvlastrecharge.
        getLastFiveRecharge();
    }

    /**
     * Unlike the spinner path, this also updates Operatorid, reloads the logo and sets the label.
     * The spinner's own selection is left as it was.
     */
    void showOprDialog(){
        showOperatorList(this, PostpaidList, "po", new OprGridViewAdapter.OnOprSelectListener() {
            @Override
            public void onSelect(String operatorId, String serviceId, String smsCode, String operatorName) {
                ServiceID = serviceId;
                OperrName = operatorName;
                BaseActivity.mOpcode = smsCode;
                Operatorid = operatorId;

                String drawableName = "po" + Operatorid;
                int resID = getResources().getIdentifier(drawableName, "drawable", getPackageName());
                if (resID != 0)
                    Picasso.get().load(resID).placeholder(com.example.commonutils.R.drawable.imagenotavailable).fit().error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);

                // Concatenating with "" means a null name shows as the text null instead of
                // throwing.
                Postpaid.this.operatorName.setText("" + OperrName);
            }
        });

    }

    @Override
    public void onClearControl() {
        // Unlocks submission, refreshes the home UI through the inherited helper and empties all
        // three inputs.
        submitButton.setClickable(true);
        updateHomeUI(this);
        txtCustomerMob.setText("");
        txtAmount.setText("");
        pin.setText("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. When permission is granted, the spinner adapter is
        // rebuilt over the same list with prefix "pr"; when it is denied, a toast is shown. Other
        // codes do nothing beyond the super call.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        spinnerAdapter = new SPAdapterRecharge(this, com.norvalia.R.layout.rpa_spinner_item_row, PostpaidList, "pr");
                        oprlist.setAdapter(spinnerAdapter);
                    } catch (Exception e) {
                        toastValidationMessage(Postpaid.this, TAG + " - " + getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        e.printStackTrace();
                    }
                } else {
                    toastValidationMessage(Postpaid.this, "Permission Compulsary for Image Save", com.example.commonutils.R.drawable.error);
                }
                return;
        }
    }

    /**
     * Builds a LASTRECH request from the logged-in mobile number and SMS password, wraps it with
     * soapRequestdata and posts it. The progress dialog opened here is closed in each branch of
     * the response and error handlers.
     */
    public void getLastFiveRecharge() {
        try {
            showProgressDialog(this);

            String strRequestSoap = "<MRREQ>" +
                    "<REQTYPE>LASTRECH</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "</MRREQ>";

            String Data = soapRequestdata(strRequestSoap, "GetLastRecharge");

            AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(Data.getBytes())
                    .setTag("GetLastRecharge")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    // Cuts the JSON out of the reply text, from the first { to the
                                    // last } inclusive. With no brace, indexOf gives -1, substring
                                    // throws, and the catch shows the generic error toast.
                                    String responsed = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    jsonObject = new JSONObject(responsed);
                                    Log.d("jsonObject  group2", jsonObject + "");
                                    object = jsonObject.getJSONObject("MRRESP");

                                    String stcode = object.getString("STCODE");
                                    // STCODE "0" means success. Any other code shows the STMSG
                                    // text as a long toast.
                                    if (stcode.equals("0")) {
                                        ResponseString.setStcode(stcode);
                                        objectType = object.get("STMSG");
                                        // STMSG may be an array (up to five entries), a single
                                        // object (one entry) or plain text. Plain text is stored
                                        // via setStmsg and leaves lastrechargeArray as it was.
                                        if (objectType instanceof JSONArray) {
                                            JSONArray jsonArray = object.getJSONArray("STMSG");
                                            lastrechargeArray = new ArrayList<LastThreeRechargeGeSe>();
                                            // Stops at five even when more entries arrive, and
                                            // earlier when fewer do. A missing key in any entry
                                            // throws to the catch, leaving the new list only
                                            // partly filled.
                                            for (int i = 0; i < 5 && i < jsonArray.length(); i++) {
                                                JSONObject jObj = jsonArray.getJSONObject(i);
                                                LastThreeRechargeGeSe group1 = new LastThreeRechargeGeSe();
                                                group1.setServiceName(jObj.getString("SERNAME"));
                                                group1.setCustomerno(jObj.getString("CUSTNO"));
                                                group1.setAmount(jObj.getString("AMT"));
                                                group1.setStatus(jObj.getString("STATUS"));
                                                group1.setServiceType(jObj.getString("SERTYPE"));
                                                lastrechargeArray.add(group1);
                                            }
                                        } else if (objectType instanceof JSONObject) {
                                            JSONObject jObj = object.getJSONObject("STMSG");
                                            lastrechargeArray = new ArrayList<LastThreeRechargeGeSe>();
                                            LastThreeRechargeGeSe group1 = new LastThreeRechargeGeSe();
                                            group1.setServiceName(jObj.getString("SERNAME"));
                                            group1.setCustomerno(jObj.getString("CUSTNO"));
                                            group1.setAmount(jObj.getString("AMT"));
                                            group1.setStatus(jObj.getString("STATUS"));
                                            group1.setServiceType(jObj.getString("SERTYPE"));
                                            lastrechargeArray.add(group1);
                                        } else {
                                            ResponseString.setStmsg(object.getString("STMSG"));
                                        }
                                        // Each successful response installs a new adapter and a
                                        // new horizontal layout manager rather than updating the
                                        // existing ones.
                                        if (rvlastrecharge != null) {
                                            AdapterLastThreeRecharge adapter = new AdapterLastThreeRecharge(Postpaid.this, lastrechargeArray,
                                                    com.norvalia.R.layout.lastthreerecharge_custom);

                                            rvlastrecharge.setLayoutManager(new LinearLayoutManager(Postpaid.this,LinearLayoutManager.HORIZONTAL,false));
                                            rvlastrecharge.setAdapter(adapter);
                                        }
                                        closeProgressDialog();
                                    } else {
                                        Toast.makeText(Postpaid.this, object.getString("STMSG"), Toast.LENGTH_LONG).show();
                                    }
                                    closeProgressDialog();
                                } catch (Exception e) {
                                    closeProgressDialog();
                                    e.printStackTrace();
                                    Toast.makeText(Postpaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), Toast.LENGTH_LONG).show();

                                }
                            } else {
                                closeProgressDialog();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // When the error carries a nonzero code, the body is logged with it;
                            // otherwise only the detail is logged.
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                            } else {
                                Log.d(TAG, error.getErrorDetail());
                            }
                            closeProgressDialog();
                            Toast.makeText(Postpaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), Toast.LENGTH_LONG).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a customer number and a spinner selection other than index 0. When
     * isInternetConnected returns false, this listener itself shows nothing.
     */
    class BrowsePlanClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (txtCustomerMob.getText().toString().length() == 0) {
                toastValidationMessage(Postpaid.this, "Please Enter Customer Number", com.example.commonutils.R.drawable.error);
                return;
            }
            else if (oprlist.getSelectedItemPosition() == 0) {
                toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.plsselectoperatoroption), com.example.commonutils.R.drawable.error);
                return;
            } else {
                if (isInternetConnected(Postpaid.this)) {
                    browseROffer();
                }
            }
        }
    }

    /**
     * Fetches bill details for the entered number and shows them in an info dialog. The number
     * checks here repeat and tighten those in the click listener.
     */
    private void browseROffer() {
        try {
            if (txtCustomerMob.getText().toString().length() == 0) {
                txtCustomerMob.requestFocus();
                toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
            } else if (!txtCustomerMob.getText().toString().matches("^[6-9][0-9]{9}$")) {
                txtCustomerMob.requestFocus();
                toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
            } else {

                if (!isInternetConnected(Postpaid.this)) {
                    toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                } else {
                    showProgressDialog(Postpaid.this);
                    // The GPBI request carries the current ServiceID, so it reflects whichever
                    // spinner or grid selection ran last.
                    String strRequestSoap = "<MRREQ>" +
                            "<REQTYPE>GPBI</REQTYPE>" +
                            "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                            "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                            "<SERID>" + ServiceID + "</SERID>" +
                            "<MOBILE>" + txtCustomerMob.getText().toString() + "</MOBILE>" +
                            "</MRREQ>";

                    String Data = soapRequestdata(strRequestSoap, "GetPostpaidBillInfo");

                    AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/OtherService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(Data.getBytes())
                            .setTag("GetPostpaidBillInfo")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    if (!response.isEmpty()) {
                                        try {
                                            // The same extraction as the recent-transactions call:
                                            // the text from the first { to the last } is parsed as
                                            // JSON.
                                            String responsed = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                            JSONObject jObj = new JSONObject(responsed);
                                            jObj = jObj.getJSONObject("MRRESP");
                                            // Read with getInt, so a non-numeric STCODE throws
                                            // into the catch instead of reaching the message
                                            // branch.
                                            int stCode = jObj.getInt("STCODE");

                                            if (stCode == 0) {
                                                JSONObject miniObj = jObj.getJSONObject("STMSG");
                                                // Joins bill number, customer name, bill date and
                                                // due date on separate lines, with the amount after
                                                // a label. A missing key throws and ends in the
                                                // generic error toast.
                                                String billInfo = miniObj.getString("BILLNO") + "\n" +
                                                        miniObj.getString("CNM") + "\n" +
                                                        miniObj.getString("BILLDATE") + "\n" +
                                                        miniObj.getString("DUEDATE") + "\nBill Amount : " +
                                                        miniObj.getString("AMT");

                                                AwesomeInfoDialog dialog=(AwesomeInfoDialog) new AwesomeInfoDialog(Postpaid.this).setTitle(com.example.commonutils.R.string.app_name)
                                                        .setMessage(billInfo).setColoredCircle(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                                                        .setDialogIconAndColor(com.example.commonutils.R.drawable.ic_dialog_info, com.example.commonutils.R.color.white)
                                                        .setCancelable(true);
                                                // The OK button's closure does nothing more, so the
                                                // dialog is purely informational.
                                                dialog.setPositiveButtonText(getString(com.example.commonutils.R.string.dialog_ok_button))
                                                        .setPositiveButtonbackgroundColor(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                                                        .setPositiveButtonTextColor(com.example.commonutils.R.color.white)
                                                        .setPositiveButtonClick(new Closure() {
                                                            @Override
                                                            public void exec() {
                                                            }
                                                        })
                                                        .show();
                                            } else {
                                                // A nonzero status shows the server's STMSG text as
                                                // an error toast.
                                                BasePage.toastValidationMessage(Postpaid.this, jObj.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                            }

                                            // Reached after both the success and the failure
                                            // branch, so the progress dialog closes either way.
                                            closeProgressDialog();
                                        } catch (Exception e) {
                                            closeProgressDialog();
                                            e.printStackTrace();
                                            BasePage.toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);

                                        }
                                    } else {
                                        closeProgressDialog();
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    if (error.getErrorCode() != 0) {
                                        Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                                    } else {
                                        Log.d(TAG, error.getErrorDetail());
                                    }
                                    closeProgressDialog();
                                    BasePage.toastValidationMessage(Postpaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                }
                            });
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
