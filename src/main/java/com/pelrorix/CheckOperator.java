/*
 * Lets the user look up which operator serves a prepaid mobile number or a DTH customer id, and
 * shows that operator's name and logo. Two radio buttons switch between the modes. Each one swaps
 * which input is visible and sets the prefix and sertype fields that later pick the operator list.
 * The check button then calls OperatorCheck or OperatorCheckdth, whichever matches the checked
 * button. Each of those wraps a request in a SOAP envelope, posts it asynchronously, pulls the
 * JSON out of the reply and matches the returned operator name against the inherited operator list
 * to find a service id for the logo.
 */
package com.pelrorix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class CheckOperator extends BaseActivity {

    /**
     * Request code passed to startActivityForResult by the contact picker; onActivityResult acts
     * only on results that carry this same code.
     */
    private static final int PICK_CONTACT_REQUEST = 3;

    TextInputLayout CustomerId, mobileid;
    RadioGroup changetype;
    RadioButton r0, r1;

    EditText txtCustomerMob, txtCustomerid;
    Button btncheckopr;
    ImageView oprImage;
    TextView operatorName;

    /**
     * prefix and sertype start as "pr" and "1", the same values the r1 listener sets, and are
     * passed to OperatorList on each successful lookup; oprName and circ hold the operator name
     * and circle parsed from the last reply.
     */
    String circ, prefix="pr", oprName, sertype="1", checktype;
    LinearLayout checkoperinp, operview;
    ArrayList<OperatorListGeSe> operator_list;
    ImageView backarrow;

    /**
     * Reset to null before every match loop, so a logo URL never reuses the id from an earlier
     * lookup.
     */
    String serviceID=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkoperator);
        

        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so recreating the activity does not replace one that is in place.
        if(!(Thread.getDefaultUncaughtExceptionHandler()instanceof ExceptionHandler)) {

            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler((Activity) CheckOperator.this));
        }

        backarrow = (ImageView) findViewById(com.norvalia.R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks are ignored whenever SafeClickListener.checkValidation() returns false.
                if(!SafeClickListener.checkValidation()) return;

                onBackPressed();
            }
        });

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.chckopr));

        txtCustomerMob = (EditText) findViewById(R.id.pCustomermobile);

        changetype = (RadioGroup) findViewById(R.id.radioGroup1);

        txtCustomerid = (EditText) findViewById(R.id.pCustomerid);

        btncheckopr = (Button) findViewById(R.id.button4);
        r0 = (RadioButton) findViewById(R.id.radio0);
        r1 = (RadioButton) findViewById(R.id.radio1);
        CustomerId = (TextInputLayout) findViewById(R.id.customerid);
        mobileid = (TextInputLayout) findViewById(R.id.mobileid);
        checkoperinp = (LinearLayout) findViewById(R.id.checkoperinp);
        operview = (LinearLayout) findViewById(R.id.operator_view);
        oprImage = (ImageView) findViewById(R.id.oprImage);
        operatorName = (TextView) findViewById(R.id.oprName);

        // Each radio listener ignores the unchecked callback, because switching buttons in a
        // RadioGroup fires it for the old button as well as the new one. The newly checked button
        // shows its own input, clears both fields and hides the previous result, so nothing from
        // the other mode stays on screen.
        r0.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ){
                if (!isChecked) return;

                mobileid.setVisibility(View.GONE);

                CustomerId.setVisibility(View.VISIBLE);
                txtCustomerMob.setText("");
                txtCustomerid.setText("");
                operview.setVisibility(View.GONE);

                // These are the values the later OperatorList call receives while in customer-id
                // mode.
                prefix = "d";
                sertype = "2";
            }
        });

        r1.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ){
                if (!isChecked) return;
                mobileid.setVisibility(View.VISIBLE);

                CustomerId.setVisibility(View.GONE);
                txtCustomerMob.setText("");
                txtCustomerid.setText("");
                operview.setVisibility(View.GONE);

                prefix = "pr";
                sertype = "1";
            }
        });

        txtCustomerMob.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable, in the order left, top,
                // right, bottom.
                final int DRAWABLE_RIGHT = 2;

                // Only the finger lifting counts. A touch at or past the field's right edge minus
                // the drawable's width is treated as a tap on the icon. Returning true consumes
                // it, while false lets the field handle focus and typing as usual.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if(event.getRawX() >= (txtCustomerMob.getRight() - txtCustomerMob.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // Touch on the right drawable opens the contact picker
                        Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
                        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

                        startActivityForResult(intent,PICK_CONTACT_REQUEST);
                        return true;
                    }
                }
                return false;
            }
        });


        btncheckopr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!SafeClickListener.checkValidation()) return;

                // In a RadioGroup at most one of r0 and r1 is checked, so at most one lookup runs;
                // if neither is checked the click does nothing.
                if(r0.isChecked()){

                    checktype=getResources().getString(com.example.commonutils.R.string.dthserviceid);
                    String custNo = txtCustomerid.getText().toString();

                    OperatorCheckdth(custNo);
                }

                if(r1.isChecked()){

                    checktype=getResources().getString(com.example.commonutils.R.string.prepaidserviceid);
                    String mobNo = txtCustomerMob.getText().toString();

                    OperatorCheck(mobNo);
                }
            }
        });

    }

    public void OperatorCheck(String mobileNo)
    {
        // An empty field only gets focus and a toast; no dialog is shown and no request is sent.
        if (mobileNo.equals("")) {
            txtCustomerMob.requestFocus();
            toastValidationMessage(CheckOperator.this,getResources().getString(com.example.commonutils.R.string.plsentermobileno),com.example.commonutils.R.drawable.error);
        }
        else {

            try {
                // The dialog opened here is closed on every outcome below: success, server failure
                // code, parse exception, empty reply, network error and the outer catch.
                showProgressDialog(CheckOperator.this);

                // The inner MRREQ XML carries the user's number and SMS password from
                // ResponseString plus the number being checked, and soapRequestdata wraps it with
                // the MobileOperatorCheck action. If either getter returns null, trim() throws
                // here and the outer catch shows the generic error.
                String soapRequest = soapRequestdata("<MRREQ><REQTYPE>MOPRCH</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><MOBNO>" + mobileNo + "</MOBNO></MRREQ>", "MobileOperatorCheck");


                // The request is queued asynchronously and the listener runs later, so the outer
                // try covers only building and queuing it, not handling the reply.
                AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequest.getBytes())
                        .setTag("MobileOperatorCheck")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // An empty body skips parsing and shows the generic error.
                                if (!response.isEmpty()) {
                                    try {

                                        // The reply is a SOAP envelope with JSON inside. Taking
                                        // the text from the first '{' to the last '}' inclusive
                                        // keeps just that JSON, e.g. <x>{"MRRESP":{...}}</x> gives
                                        // {"MRRESP":{...}}. With no '{' at all, indexOf returns -1
                                        // and substring throws, which the catch turns into the
                                        // generic error toast.
                                        String xmlString = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                        JSONObject jso = new JSONObject(xmlString);
                                        JSONObject jsonRootObject = jso.getJSONObject("MRRESP");

                                        int stcode = jsonRootObject.getInt("STCODE");

                                        // STMSG is read as a string first so that a failure reply
                                        // can show it; on success the same key holds an object and
                                        // is read again below.
                                        String stmsg = jsonRootObject.getString("STMSG");

                                        // STCODE 0 means success; any other code hides the result
                                        // panel, clears the input and toasts the server's message.
                                        if (stcode == 0) {
                                            JSONObject jsoOperator = jsonRootObject.getJSONObject("STMSG");

                                            oprName = jsoOperator.getString("OPER");
                                            circ = jsoOperator.getString("CIRC");

                                            operview.setVisibility(View.VISIBLE);
                                            operator_list = new ArrayList<OperatorListGeSe>();
                                            // The list is fetched with the current sertype and
                                            // prefix, so it follows whichever radio mode was last
                                            // selected.
                                            operator_list = OperatorList(CheckOperator.this, sertype, prefix, "OperatorGrid");

                                            serviceID = null;
                                            for (int i = 0; i < operator_list.size(); i++) {
                                                // Maps the server's short names to the list's
                                                // spelling. For example, OPER "Jio" becomes
                                                // "RELIANCE JIO" on the first pass, and later passes
                                                // leave it unchanged because the mapped name matches
                                                // no case.
                                                switch (oprName) {
                                                    case "Jio":
                                                        oprName = "RELIANCE JIO";
                                                        break;

                                                    case "Airtel":
                                                        oprName = "AIRTEL";
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                // Only a case-insensitive match assigns serviceID,
                                                // and the last match wins. Without a match, the
                                                // field stays null from the reset before the
                                                // loop.
                                                if (operator_list.get(i).getServiceName().equalsIgnoreCase(oprName)) {
                                                    serviceID = operator_list.get(i).getServiceId();
                                                }
                                            }
                                            // The logo URL is built from the service id plus .jpg;
                                            // Picasso shows the not-available image while loading
                                            // and when the load fails.
                                            String imageUrl = "https://www.operatorlogos.example/Web/Images/companylogo/" + serviceID + ".jpg";
                                            Picasso.get()
                                                    .load(imageUrl)
                                                    .fit()
                                                    .placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                                                    .error(com.example.commonutils.R.drawable.imagenotavailable)
                                                    .into(oprImage);

                                            // Shows the name and circle joined by a comma, e.g.
                                            // "AIRTEL,<circle>", and clears the input for the next
                                            // check.
                                            operatorName.setText(oprName + "," + circ);
                                            txtCustomerMob.setText("");
                                        } else {
                                            operview.setVisibility(View.GONE);
                                            txtCustomerMob.setText("");
                                            toastValidationMessage(CheckOperator.this, stmsg, com.example.commonutils.R.drawable.error);
                                        }

                                    closeProgressDialog();
                                    } catch (Exception e) {
                                        closeProgressDialog();
                                        e.printStackTrace();
                                        toastValidationMessage(CheckOperator.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                    }
                                } else {
                                    closeProgressDialog();
                                    toastValidationMessage(CheckOperator.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                }
                            }
                            @Override
                            public void onError(ANError error) {
                                if (error.getErrorCode() != 0) {
                                    // received error from server
                                    Log.d("PayUMoneySDK Sample", error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                                } else {
                                    // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                    Log.d("PayUMoneySDK Sample", error.getErrorDetail());
                                }
                                // Whatever the error, the user sees the same generic message.
                                closeProgressDialog();
                                toastValidationMessage(CheckOperator.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        });
            }
            catch (Exception ex) {
                closeProgressDialog();
                ex.printStackTrace();
                toastValidationMessage(CheckOperator.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
            }
        }
    }

    /**
     * Same flow as OperatorCheck but for a customer id. The request type is DOPRCH with the
     * DTHOperatorCheck action, and the customer id travels in the MOBNO element. The reply is read
     * without a circle, so only the operator name is shown.
     */
    public void OperatorCheckdth(String customerNo)
    {
        if (customerNo.equals("")) {
            txtCustomerid.requestFocus();
            toastValidationMessage(CheckOperator.this,getResources().getString(com.example.commonutils.R.string.plsentercustid),com.example.commonutils.R.drawable.error);
        }
        else {

            try {
                showProgressDialog(CheckOperator.this);

                String soapRequest = soapRequestdata("<MRREQ><REQTYPE>DOPRCH</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><MOBNO>" + customerNo + "</MOBNO></MRREQ>", "DTHOperatorCheck");


                AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequest.getBytes())
                        .setTag("DTHOperatorCheck")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                if (!response.isEmpty()) {
                                    try {

                                        String xmlString = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);


                                        JSONObject jso = new JSONObject(xmlString);
                                        JSONObject jsonRootObject = jso.getJSONObject("MRRESP");

                                        int stcode = jsonRootObject.getInt("STCODE");

                                        String stmsg = jsonRootObject.getString("STMSG");

                                        if (stcode == 0) {
                                            JSONObject jsoOperator = jsonRootObject.getJSONObject("STMSG");

                                            oprName = jsoOperator.getString("OPER");

                                            operview.setVisibility(View.VISIBLE);
                                            operator_list = new ArrayList<OperatorListGeSe>();
                                            operator_list = OperatorList(CheckOperator.this, sertype, prefix, "OperatorGrid");

                                            serviceID = null;
                                            for (int i = 0; i < operator_list.size(); i++) {

                                                // The server's "SUN TV" is renamed "SUN DIRECT"
                                                // before comparing, so it can match that list entry
                                                // ignoring case.
                                                if (oprName.equals("SUN TV"))
                                                    oprName = "SUN DIRECT";

                                                // As in OperatorCheck, only a case-insensitive match
                                                // sets serviceID and the last match wins.
                                                if (operator_list.get(i).getServiceName().equalsIgnoreCase(oprName)) {
                                                    serviceID = operator_list.get(i).getServiceId();
                                                }
                                            }
                                            String imageUrl = "https://www.operatorlogos.example/Web/Images/companylogo/" + serviceID + ".jpg";
                                            Picasso.get()
                                                    .load(imageUrl)
                                                    .fit()
                                                    .placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                                                    .error(com.example.commonutils.R.drawable.imagenotavailable)
                                                    .into(oprImage);

                                            // Shows only the operator name and clears the
                                            // customer-id field.
                                            operatorName.setText(oprName);
                                            txtCustomerid.setText("");
                                        } else {
                                            operview.setVisibility(View.GONE);
                                            txtCustomerid.setText("");
                                            toastValidationMessage(CheckOperator.this, stmsg, com.example.commonutils.R.drawable.error);
                                        }

                                        closeProgressDialog();
                                    } catch (Exception e) {
                                        closeProgressDialog();
                                        e.printStackTrace();
                                        toastValidationMessage(CheckOperator.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                    }
                                } else {
                                    closeProgressDialog();
                                    toastValidationMessage(CheckOperator.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                }
                            }
                            @Override
                            public void onError(ANError error) {
                                if (error.getErrorCode() != 0) {
                                    // received error from server
                                    Log.d("PayUMoneySDK Sample", error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                                } else {
                                    // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                    Log.d("PayUMoneySDK Sample", error.getErrorDetail());
                                }
                                closeProgressDialog();
                                toastValidationMessage(CheckOperator.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        });
            }
            catch (Exception ex) {
                closeProgressDialog();
                ex.printStackTrace();
                toastValidationMessage(CheckOperator.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
            }
        }
    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only PICK_CONTACT_REQUEST results are handled, and a cancelled pick leaves the mobile
        // field as it was. getContactData turns the returned intent into the number written into
        // the field.
        switch (reqCode) {
            case (PICK_CONTACT_REQUEST) :
                if (resultCode == Activity.RESULT_OK) {
                    String cNumber = getContactData(data);
                    txtCustomerMob.setText(cNumber);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not pop to the previous screen. It starts HomePage with CLEAR_TOP, so an
        // existing HomePage in the task comes to the top with the activities above it removed, and
        // it passes "backpage" as "home".
        Intent in = new Intent(CheckOperator.this,HomePage.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("backpage","home");
        startActivity(in);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        // finish() removes this activity so it is not left on the back stack behind HomePage.
        finish();
    }

}
