/*
 * Runs a screen where a member registers their own bank account. It loads the selectable banks and
 * the member's saved accounts from SOAP services, collects the branch, account number, holder
 * name, IFSC and account type, attaches up to three document images, and posts everything as one
 * XML request. getBankList fills the bank dropdown and, once that list exists, may prefill the
 * form from intent extras. getSelfBankList fills the RecyclerView of saved accounts, and
 * onSelfbankdetails prefills the form through the bankdetails callback. Each image view's click
 * sets the shared tempvalue field, which onActivityResult and onPermissionsGranted read to decide
 * which preview and which Base64/extension pair the next image fills. The submit handler checks
 * the fields in a fixed order, sends the stored pairs plus AutoNo when an existing account is
 * being edited, and clears the form when the status code is zero.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.SelfBankGese;
import com.norvalia.ImagePickerNew.PickerBuilder;
import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.bankdetails;
import com.pelrorix.adapter.SelfBankAdapter;
import com.pelrorix.adapter.SelfMemberBankAdapter;
import com.pelrorix.cropper.CropImage;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfBankMaster extends BaseActivity implements PermissionListener, bankdetails
{
    /**
     * Compared in onPermissionsGranted against the number of granted permissions; the picker only
     * opens when the two lengths are equal.
     */
    String[] mStringArray;
    PermissionHelper permissionHelper;

    /**
     * Both arrays are filled in onCreate; storagePermission is what requestStoragePermission asks
     * for under STORAGE_REQUEST before the gallery cropper can open.
     */
    String[] storagePermission,cameraPermission;
    /**
     * Used twice: as the activity request code for the camera intent, and as a case in
     * onRequestPermissionsResult that expects two results in the order camera, then write storage.
     */
    private static final int CAMERA_REQUEST = 100;
    /**
     * Request code for the single READ_MEDIA_IMAGES request; a grant under this code continues
     * straight to the cropper.
     */
    private static final int STORAGE_REQUEST = 200;
    /**
     * bankArray holds id and name pairs from the GBL call; it backs the dropdown and is matched by
     * name during prefill. selfbankArray holds the member's saved accounts from the GSBL call.
     * Each successful load replaces the list instead of appending to it.
     */
    ArrayList<SelfBankGese> bankArray,selfbankArray;
    /**
     * Static adapter for the bank dropdown, replaced on each successful bank list load; the
     * item-click handler reads the chosen SelfBankGese back from it by position.
     */
    static SelfBankAdapter dadapter;
    /**
     * Names the document slot that the next image result belongs to. It holds only "BankSatement",
     * "CancelledChequek" or "BankPassbook", spelled exactly as the comparisons elsewhere expect,
     * and stays empty until the first image tap. Because it is static, its value outlives a
     * recreated activity.
     */
    private static String tempvalue="";
    /**
     * Base64 text for the bank passbook, cancelled cheque and bank statement images. An empty
     * string means no image is attached; the submit request carries them inside BPI, CCI and BSI.
     */
    private String bankpassBase64Str = "",cancelledBase64Str = "",bankstatmentBase64Str = "";
    /**
     * File-type tags that pair with the Base64 fields above. Each is "png" or "jpg" once an image
     * is accepted, and empty otherwise.
     */
    private String bankpassExt = "",cancelledExt = "",bankstatmentExt = "";
    Button BtnSubmit;
    CheckBox chkRemdefalut;
    ImageView imgebankpass,imgcancelled,imgbanksatemnet,backarrow;
    EditText BranchName, AccountNo, AccountName, IFSCCode, AccType;
    AutoCompleteTextView spinnerBankmaster;
    RecyclerView rvbanklist;
    TextView txtselfbanklist;
    SelfMemberBankAdapter selfMemberBankAdapter;
    /**
     * Request code handed to PermissionHelper in requestPermission.
     */
    private final int PERMISSIONS_REQUEST = 5000;
    /**
     * Name of the bank chosen from the dropdown or matched during prefill; an empty value is the
     * first thing submit rejects.
     */
    String BankName = "";
    Long BankId;
    /**
     * Sent as ISD: 1 when the default checkbox is ticked, 0 otherwise, and recomputed on every
     * submit.
     */
    int isd = 0;
    /**
     * AutoNo is the saved-account identifier taken from a prefill; while it is non-empty, submit
     * wraps it into AutoNodata as an AUTONO element. Both are reset only after a successful
     * submit.
     */
    String AutoNo="",AutoNodata="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfbankmaster);
        // The handler is installed only if the current default is not already an ExceptionHandler,
        // so creating this activity again does not replace one that is in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        backarrow = findViewById(com.norvalia.R.id.back);
        txtselfbanklist = findViewById(R.id.selfbanklist);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When checkValidation returns false the tap is ignored; otherwise it goes through
                // the same onBackPressed routing as the system back button.
                if(!SafeClickListener.checkValidation()){
                    return;
                }else{
                    onBackPressed();
                }
            }
        });
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.selfbamk));

        spinnerBankmaster = findViewById(R.id.bankList);
        BranchName = findViewById(R.id.branchName);
        rvbanklist = findViewById(R.id.bankList_lv);
        AccountNo = findViewById(R.id.AccountNo);
        AccountName = findViewById(R.id.AccountName);
        IFSCCode = findViewById(R.id.ifscCode);
        AccType = findViewById(R.id.accType);
        BtnSubmit = findViewById(R.id.btnSubmit);
        imgebankpass = findViewById(R.id.imgbankpass);
        imgcancelled = findViewById(R.id.imgcancelled);
        imgbanksatemnet = findViewById(R.id.imgbankstatment);
        chkRemdefalut = findViewById(R.id.chkdefalut);

        // Both lists are requested at once and return asynchronously through Volley callbacks in
        // whatever order they arrive. Only the bank list callback runs the intent prefill, because
        // name matching needs bankArray to be filled.
        getBankList();
        getSelfBankList();

        // Asks up front for every media and camera permission under request code 1.
        // onRequestPermissionsResult has no case for 1, so this result only reaches super.
        String[] PERMISSIONS = {android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        cameraPermission = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only READ_MEDIA_IMAGES is checked and requested before the gallery cropper opens.
        storagePermission = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES};

        //region Spinner Click Event //
        spinnerBankmaster.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // An AutoCompleteTextView exposes only text, so the chosen bank's id comes from the
            // adapter item at the clicked position. Apart from the two prefill paths, this is the
            // only place that sets BankName and BankId.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dadapter.getCount() > 0) {
                    SelfBankGese dstate = dadapter.getItem(position);
                    BankName = dstate.getBankName();
                    BankId = dstate.getBankId();
                    spinnerBankmaster.setText(BankName);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        imgbanksatemnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog only appears after this handler returns, so tempvalue is already set
                // by the time the user picks Camera or Gallery and a result comes back.
                showImagePicDialog();
                tempvalue = "BankSatement";
            }
        });

        imgcancelled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImagePicDialog();
                tempvalue = "CancelledChequek";
            }
        });

        imgebankpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImagePicDialog();
                tempvalue = "BankPassbook";
            }
        });

        BtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order, and the first one that fails shows a toast and focuses its
                // field. Account type is not checked, so AccType may be sent empty.
                if (BankName.equals("")) {
                    BasePage.toastValidationMessage(SelfBankMaster.this, "Please Select Bank", com.example.commonutils.R.drawable.error);
                    spinnerBankmaster.requestFocus();
                } else if (BankId == 0) {
                    BasePage.toastValidationMessage(SelfBankMaster.this, "Please Select Bank", com.example.commonutils.R.drawable.error);
                    spinnerBankmaster.requestFocus();
                } else if (BranchName.getText().toString().equals("")) {
                    BasePage.toastValidationMessage(SelfBankMaster.this, "Please Enter Branch Name", com.example.commonutils.R.drawable.error);
                    BranchName.requestFocus();
                } else if (AccountNo.getText().toString().equals("")) {
                    BasePage.toastValidationMessage(SelfBankMaster.this, "Please Enter Account Number", com.example.commonutils.R.drawable.error);
                    AccountNo.requestFocus();
                } else if (AccountName.getText().toString().equals("")) {
                    BasePage.toastValidationMessage(SelfBankMaster.this, "Please Enter Account Holder Name", com.example.commonutils.R.drawable.error);
                    AccountName.requestFocus();
                } else if (IFSCCode.getText().toString().equals("")) {
                    BasePage.toastValidationMessage(SelfBankMaster.this, "Please Enter IFSC Code", com.example.commonutils.R.drawable.error);
                    IFSCCode.requestFocus();
                } else
                {
                    // The checkbox state is read at submit time, so toggling it after a prefill is
                    // respected.
                    if (chkRemdefalut.isChecked()) {
                        isd = 1;
                    } else {
                        isd = 0;
                    }

                    // AutoNo is non-empty only after setautofilldetails or onSelfbankdetails has
                    // run. For example, AutoNo "17" produces "<AUTONO>17</AUTONO>", which is
                    // appended just before the closing MRREQ tag.
                    if (AutoNo.length() > 0) {
                        AutoNodata = "<AUTONO>" + escapeXml(AutoNo) + "</AUTONO>";
                    }

                    BasePage.showProgressDialog(SelfBankMaster.this);
                    // The payload is built by concatenation. Every free-text field passes through
                    // escapeXml, so a branch name like "A&B" is sent as "A&amp;B". The
                    // credentials, BankId, extensions and Base64 strings are inserted as stored.
                    // The element order here is the order the service receives.
                    String sb = "<MRREQ><REQTYPE>AMSB</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><BKID>" + BankId + "</BKID><BRNM>" + escapeXml(BranchName.getText().toString()) + "</BRNM><ACNO>" + escapeXml(AccountNo.getText().toString()) + "</ACNO><IFSC>" + escapeXml(IFSCCode.getText().toString()) + "</IFSC><ACTP>" + escapeXml(AccType.getText().toString()) + "</ACTP><ACNM>" + escapeXml(AccountName.getText().toString()) + "</ACNM><CCE>" + cancelledExt + "</CCE><CCI>" + cancelledBase64Str + "</CCI><BPE>" + bankpassExt + "</BPE><BPI>" + bankpassBase64Str + "</BPI><BSE>" + bankstatmentExt + "</BSE><BSI>"+bankstatmentBase64Str+"</BSI><ISD>" + isd + "</ISD>" + AutoNodata + "</MRREQ>";
                    // soapRequestdata receives the XML payload and the operation name
                    // AddMemberSelfBank; its returned string is posted as the raw body.
                    String envelope = soapRequestdata(sb,"AddMemberSelfBank");
                    // Unlike the two list loads, submit uses the Android Networking library with
                    // high priority and a tag named after the operation, sending the envelope
                    // bytes with a SOAP content type.
                    AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/OtherService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(envelope.getBytes())
                            .setTag("AddMemberSelfBank")
                            .setPriority(Priority.HIGH).build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String str) {
                                    // Only a non-empty body is parsed; an empty one skips every
                                    // branch below.
                                    if (!str.isEmpty()) {
                                        try {
                                            // The service returns JSON inside the SOAP text, so
                                            // the slice runs from the first "{" to the last "}".
                                            // If either brace is missing, indexOf yields -1,
                                            // substring throws, and the catch below shows the
                                            // generic error.
                                            JSONObject jsonObject = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
                                            JSONObject object = jsonObject.getJSONObject("MRRESP");
                                            int stcode = object.getInt("STCODE");
                                            String msg = object.getString("STMSG");
                                            // STCODE 0 means success. STMSG is shown with a
                                            // success icon on 0 and an error icon otherwise.
                                            if (stcode == 0) {
                                                Object stmsg = object.get("STMSG");
                                                BasePage.toastValidationMessage(SelfBankMaster.this, msg, com.example.commonutils.R.drawable.success);
                                                // After success the form is reset: previews go back
                                                // to the gallery icon, the text and checkbox are
                                                // cleared, and the Base64/extension pairs and AutoNo
                                                // are emptied so the next submit neither resends the
                                                // images nor edits the same account.
                                                imgcancelled.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                imgebankpass.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                imgbanksatemnet.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                spinnerBankmaster.setText("");
                                                BranchName.setText("");
                                                AccountNo.setText("");
                                                AccountName.setText("");
                                                IFSCCode.setText("");
                                                AccType.setText("");
                                                AutoNodata = "";
                                                AutoNo = "";
                                                chkRemdefalut.setChecked(false);
                                                // BankId is not reset, but an empty BankName makes
                                                // the first validation fail until a bank is picked
                                                // again.
                                                BankName = "";
                                                cancelledBase64Str = bankpassBase64Str = bankstatmentBase64Str = "";
                                                cancelledExt = bankpassExt = bankstatmentExt = "";
                                            } else {
                                                BasePage.toastValidationMessage(SelfBankMaster.this, msg, com.example.commonutils.R.drawable.error);
                                            }
                                            BasePage.closeProgressDialog();
                                        } catch (Exception ex) {
                                            BasePage.closeProgressDialog();
                                            ex.printStackTrace();
                                            BasePage.toastValidationMessage(SelfBankMaster.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                        }
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    // A non-zero error code carries the server's status and body;
                                    // zero means no HTTP response was received, so only the detail
                                    // text is logged.
                                    if (error.getErrorCode() != 0) {
                                        // received error from server
                                        Log.d("PayUMoneySDK Sample", error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                                    } else {
                                        Log.d("PayUMoneySDK Sample", error.getErrorDetail());
                                    }
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(SelfBankMaster.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                }
                            });
                }
            }
        });
    }

    private void getSelfBankList() {
        try
        {
            // The GSBL request carries only the member's mobile number and SMS password.
            String sb = "<MRREQ><REQTYPE>GSBL</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD></MRREQ>";
            String envelope = soapRequestdata(sb,"GetMemberSelfBank");
            // A Volley StringRequest has no body of its own, so the overrides of getBody and
            // getBodyContentType below supply the SOAP envelope and its content type.
            StringRequest myReq = new StringRequest(Request.Method.POST, "https://www.recharge-service.example/mRechargeWSA/OtherService.asmx", new Response.Listener<String>() {

                @Override
                public void onResponse(String responseString) {
                    Log.d("GetMemberSelfBank", responseString);
                    // Once a reply arrives, any other requests still queued under this request's
                    // tag are cancelled.
                    AppController.getInstance().getRequestQueue().cancelAll("getMemberSelfBank");
                    try {
                        // Uses the same first-"{"-to-last-"}" slice as submit to pull the JSON out
                        // of the SOAP reply.
                        JSONObject jsonObject = new JSONObject(responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}") + 1));
                        Log.d("jsonObject", "" + jsonObject);
                        JSONObject object = jsonObject.getJSONObject("MRRESP");
                        // The status is stored as a string in the shared ResponseString holder and
                        // compared against "0" rather than parsed as a number.
                        ResponseString.setStcode(object.getString("STCODE"));

                        if (!ResponseString.getStcode().equals("0")) {
                            ResponseString.setStmsg(object.getString("STMSG"));
                            BasePage.toastValidationMessage(SelfBankMaster.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                        } else {
                            // A fresh list on each success means entries from an earlier load are
                            // not kept.
                            selfbankArray = new ArrayList<SelfBankGese>();
                            Object stmsg = object.get("STMSG");
                            // STMSG arrives as an array when there are several accounts and as a
                            // single object when there is one. Any other type is kept as a
                            // message, which leaves the list empty.
                            if (stmsg instanceof JSONArray) {
                                JSONArray msgJsonArray = object.getJSONArray("STMSG");
                                for (int i = 0; i < msgJsonArray.length(); i++) {
                                    JSONObject childObject = msgJsonArray.getJSONObject(i);
                                    SelfBankGese sb = new SelfBankGese();
                                    // Each entry keeps AUTONO so that choosing it later can set
                                    // AutoNo and turn the next submit into an update of that
                                    // account.
                                    sb.setAutono(childObject.getString("AUTONO"));
                                    sb.setBankName(childObject.getString("BNM"));
                                    sb.setBranchName(childObject.getString("BRNM"));
                                    sb.setAccountNo(childObject.getString("ACNO"));
                                    sb.setAccoutHoldName(childObject.getString("ACNM"));
                                    sb.setIFSCode(childObject.getString("IFSC"));
                                    sb.setAccoutType(childObject.getString("ACTY"));
                                    sb.setIsDefault(childObject.getInt("ISD"));
                                    selfbankArray.add(sb);
                                    BasePage.closeProgressDialog();
                                }
                            } else if (stmsg instanceof JSONObject) {
                                JSONObject termObject = object.getJSONObject("STMSG");
                                SelfBankGese sb = new SelfBankGese();
                                sb.setAutono(termObject.getString("AUTONO"));
                                sb.setBankName(termObject.getString("BNM"));
                                sb.setBranchName(termObject.getString("BRNM"));
                                sb.setAccoutHoldName(termObject.getString("ACNM"));
                                sb.setAccountNo(termObject.getString("ACNO"));
                                sb.setIFSCode(termObject.getString("IFSC"));
                                sb.setAccoutType(termObject.getString("ACTY"));
                                sb.setIsDefault(termObject.getInt("ISD"));
                                selfbankArray.add(sb);
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                            // Each successful load builds a new adapter and layout manager, so an
                            // empty list replaces any rows shown before.
                            if (selfbankArray != null) {
                                selfMemberBankAdapter = new SelfMemberBankAdapter(SelfBankMaster.this, selfbankArray, R.layout.selfbank_list);
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SelfBankMaster.this);
                                rvbanklist.setLayoutManager(mLayoutManager);
                                rvbanklist.setItemAnimator(new DefaultItemAnimator());
                                rvbanklist.setAdapter(selfMemberBankAdapter);
                            }
                        }
                    } catch (JSONException e) {
                        // Parse failures and any other exceptions get the same toast text. Both
                        // close the progress dialog and are reported to Crashlytics.
                        BasePage.closeProgressDialog();
                        e.printStackTrace();
                        BasePage.toastValidationMessage(SelfBankMaster.this, "GetMemberSelfBank  Sorry for the inconvenience. \n Please Try Later", com.example.commonutils.R.drawable.error);
                        Crashlytics.logException(e);
                    } catch (Exception e) {
                        BasePage.closeProgressDialog();
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        BasePage.toastValidationMessage(SelfBankMaster.this, "GetMemberSelfBank  Sorry for the inconvenience. \n Please Try Later", com.example.commonutils.R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("GetMemberSelfBank", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // The toast text comes from ErrorChecking, which is given the activity, the
                    // operation name and the VolleyError.
                    BasePage.toastValidationMessage(SelfBankMaster.this, ErrorChecking(SelfBankMaster.this, "GetMemberSelfBank", error), com.example.commonutils.R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The envelope string is encoded with the platform default charset via
                    // getBytes().
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };
            // The timeout is the inherited connectTimeout; retry count and backoff keep Volley's
            // defaults.
            myReq.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag matches the one cancelled in onResponse.
            AppController.getInstance().addToRequestQueue(myReq, "getMemberSelfBank");
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
            BasePage.closeProgressDialog();
        }
    }

    private void getBankList() {
        try {

            // Asks for the selectable banks with a fixed TYPE value of 12, sent to a different
            // service endpoint than the self-bank calls.
            String sb = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><TYPE>12</TYPE></MRREQ>";
            String envelope = soapRequestdata(sb,"GetBankList");
            StringRequest myReq = new StringRequest(Request.Method.POST, "https://www.recharge-service.example/mRechargeWSA/service.asmx", new Response.Listener<String>() {

                @Override
                public void onResponse(String responseString) {
                    Log.d("GetBankList", responseString);
                    AppController.getInstance().getRequestQueue().cancelAll("GetBankList");
                    try {
                        // Uses the same brace slice as the other calls to pull the JSON out of the
                        // SOAP reply.
                        JSONObject jsonObject = new JSONObject(responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}") + 1));
                        Log.d("jsonObject", "" + jsonObject);
                        JSONObject object = jsonObject.getJSONObject("MRRESP");
                        ResponseString.setStcode(object.getString("STCODE"));

                        if (ResponseString.getStcode().equals("0")) {
                            // A fresh list on each success, so the dropdown never shows banks left
                            // over from an earlier load.
                            bankArray = new ArrayList<SelfBankGese>();
                            Object stmsg = object.get("STMSG");
                            // Accepts the same three STMSG shapes as the saved-account load: an
                            // array of banks, a single bank object, or a plain message that leaves
                            // the list empty.
                            if (stmsg instanceof JSONArray) {
                                JSONArray msgJsonArray = object.getJSONArray("STMSG");
                                for (int i = 0; i < msgJsonArray.length(); i++) {
                                    JSONObject childObject = msgJsonArray.getJSONObject(i);
                                    SelfBankGese dstate = new SelfBankGese();
                                    // BANKID is read as a long into the boxed BankId type that
                                    // submit sends in the BKID element.
                                    dstate.setBankId(childObject.getLong("BANKID"));
                                    dstate.setBankName(childObject.getString("BANKNAME"));
                                    bankArray.add(dstate);
                                    BasePage.closeProgressDialog();
                                }
                            } else if (stmsg instanceof JSONObject) {
                                JSONObject termObject = object.getJSONObject("STMSG");
                                SelfBankGese dstate = new SelfBankGese();
                                dstate.setBankId(termObject.getLong("BANKID"));
                                dstate.setBankName(termObject.getString("BANKNAME"));
                                bankArray.add(dstate);
                                BasePage.closeProgressDialog();
                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                                BasePage.closeProgressDialog();
                            }
                            BasePage.closeProgressDialog();
                            if (bankArray != null) {
                                // The adapter is swapped in before prefill runs, so the dropdown
                                // already holds the full list when setautofilldetails writes text
                                // into it.
                                dadapter = new SelfBankAdapter(SelfBankMaster.this, com.norvalia.R.layout.listview_raw, bankArray);
                                spinnerBankmaster.setAdapter(dadapter);
                                BasePage.closeProgressDialog();
                                Intent intent = getIntent();
                                // Prefill runs only when the launching intent carries a bankname
                                // extra. An activity opened without it starts with an empty form.
                                if(intent.hasExtra("bankname"))
                                {
                                    setautofilldetails(intent);
                                }
                            }
                        } else {
                            // A non-zero status shows STMSG as an error, and the dropdown keeps
                            // its previous adapter.
                            ResponseString.setStmsg(object.getString("STMSG"));
                            BasePage.toastValidationMessage(SelfBankMaster.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                            BasePage.closeProgressDialog();
                        }

                        BasePage.closeProgressDialog();
                    } catch (JSONException e) {
                        BasePage.closeProgressDialog();
                        e.printStackTrace();
                        BasePage.toastValidationMessage(SelfBankMaster.this, "GetBankList  Sorry for the inconvenience. \n Please Try Later", com.example.commonutils.R.drawable.error);
                        Crashlytics.logException(e);
                    } catch (Exception e) {
                        BasePage.closeProgressDialog();
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        BasePage.toastValidationMessage(SelfBankMaster.this, "GetBankList  Sorry for the inconvenience. \n Please Try Later", com.example.commonutils.R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("GetBankList", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // The dialog is closed and the error toast comes from ErrorChecking, the same
                    // as in the saved-account load.
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(SelfBankMaster.this, ErrorChecking(SelfBankMaster.this, "GetBankList", error), com.example.commonutils.R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };
            myReq.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(myReq, "GetBankList");
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    /**
     * Fills the form from the launching intent's extras; it is called only after bankArray has
     * been loaded.
     */
    private void setautofilldetails(Intent intent) {

        // An empty bankname extra skips the whole prefill, including the text fields and AutoNo.
        if(intent.getStringExtra("bankname").length() > 0)
        {
            if (bankArray.size() > 0) {
                for (int i = 0; i < bankArray.size(); i++) {
                    // Matching ignores case, so an extra "abc bank" selects a list entry named
                    // "ABC Bank". If several entries match, the last one wins. If none match,
                    // BankName and BankId keep their earlier values and the dropdown text is left
                    // alone.
                    if (Objects.requireNonNull(intent.getStringExtra("bankname")).equalsIgnoreCase(bankArray.get(i).getBankName())) {
                        // The dropdown shows the extra as passed, while BankName takes the list's
                        // own spelling, which is what the submit checks use.
                        spinnerBankmaster.setText(intent.getStringExtra("bankname"));
                        BankName = bankArray.get(i).getBankName();
                        BankId = bankArray.get(i).getBankId();
                    }
                }
            }

            // The extra keys are read exactly as spelled here, including "accounno"; a missing key
            // sets an empty field.
            BranchName.setText(intent.getStringExtra("branchname"));
            AccountNo.setText(intent.getStringExtra("accounno"));
            AccountName.setText(intent.getStringExtra("accholdername"));
            IFSCCode.setText(intent.getStringExtra("ifsccode"));
            AccType.setText(intent.getStringExtra("acctype"));
            // Only the value 1 ticks the checkbox; any other value leaves it as it was.
            if (intent.getIntExtra("isdefault",0)==1)
            {
                chkRemdefalut.setChecked(true);
            }
            // Storing autono makes the next submit include the AUTONO element.
            AutoNo = intent.getStringExtra("autono");
        }

    }

    @Override
    public void onBackPressed() {

        // String.valueOf turns a missing pagetype extra into the text "null", which matches
        // neither name and falls through to the home screen.
        String fragmentName = String.valueOf(getIntent().getStringExtra("pagetype"));

        // Back goes to the settlement screen named by pagetype, otherwise to HomePage with
        // backpage set to "support". FLAG_ACTIVITY_CLEAR_TOP reuses an instance of the target
        // already in the task and clears the activities above it.
        if(fragmentName.equals("aepssettlement"))
        {
            Intent i = new Intent(SelfBankMaster.this, AEPSSettlement.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // The slide animation is set right after startActivity, and finish removes this screen
            // so back does not return to it.
            overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
            finish();
        }else if(fragmentName.equals("PGSettlement"))
        {
            Intent i = new Intent(SelfBankMaster.this, PGSettlement.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
            finish();
        }
        else
        {
            Intent i = new Intent(SelfBankMaster.this, HomePage.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("backpage", "support");
            startActivity(i);
            overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void showImagePicDialog() {
        String options[] = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this,com.example.commonutils.R.style.MyAlertDialogTheme);
        builder.setTitle("Pick Image From");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Option 0 starts the camera with no output file extra, so the result comes back
                // as a small thumbnail bitmap in the "data" extra, which onActivityResult reads
                // under CAMERA_REQUEST.
                if (i == 0) {
                    File imageFIle = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                } else if (i == 1) {
                    // Option 1 opens the cropper only when READ_MEDIA_IMAGES is granted. Otherwise
                    // it asks for that permission, and a grant under STORAGE_REQUEST continues to
                    // the cropper.
                    if (!checkStoragePermission())
                    {
                        requestStoragePermission();
                    } else {
                        pickFromGallery();
                    }
                }
            }
        });
        builder.create().show();
    }

    private Boolean checkStoragePermission() {
        // Checks READ_MEDIA_IMAGES only; the older storage permissions requested in onCreate are
        // not consulted here.
        boolean result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == (PackageManager.PERMISSION_GRANTED);
        return result;

    }

    private void requestStoragePermission() {
        requestPermissions(storagePermission, STORAGE_REQUEST);
    }

    private void pickFromGallery() {
        // Starts the crop activity from this screen; its result returns to onActivityResult, where
        // it is handled under request code 203.
        CropImage.activity().start(this);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
        switch (i) {
            case CAMERA_REQUEST:
                if (ints.length > 0) {
                    boolean camera_accepted = ints[0] == PackageManager.PERMISSION_GRANTED;
                    // Reads two results, expecting camera first and write storage second, as in
                    // cameraPermission.
                    boolean writeStorageaccept = ints[1] == PackageManager.PERMISSION_GRANTED;

                    if (camera_accepted && writeStorageaccept) {
                        pickFromGallery();
                    } else {
                        Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show();

                    }
                }
                break;
            case STORAGE_REQUEST:
                if (ints.length > 0) {
                    // STORAGE_REQUEST carries a single permission, so only the first result is
                    // read.
                    boolean writeStorageaccept = ints[0] == PackageManager.PERMISSION_GRANTED;

                    if (writeStorageaccept) {
                        pickFromGallery();
                    } else {
                        Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();

                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the crop screen
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                if (tempvalue.equals("BankSatement")) {

                    try {
                        Uri resultUri = result.getUri();
                        // Picasso shows the cropped image first; after the checks pass, the
                        // decoded bitmap replaces it.
                        Picasso.get().load(resultUri).into(imgbanksatemnet);
                        getFileName(resultUri, this);


                        // The type check only looks for ".jpg", ".jpeg" or ".png" anywhere in the
                        // URI text. A path ending "crop123.jpg" passes, while a URI with no
                        // extension is rejected with a toast and leaves the slot unchanged.
                        if (!resultUri.toString().contains(".jpg") && !resultUri.toString().contains(".jpeg") && !resultUri.toString().contains(".png")) {
                            BasePage.toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                        } else {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                                ByteArrayOutputStream compressedOutputStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, compressedOutputStream);

                                imgbanksatemnet.setImageBitmap(bitmap);
                                // The first argument is the height, so the preview becomes 200 px
                                // tall and 150 px wide, and FIT_XY stretches the image to that
                                // box.
                                setimagesize(200, 150, imgbanksatemnet);
                                // A URI containing ".png" is stored as PNG (for which Android
                                // ignores the quality value); anything else, including ".jpeg", is
                                // stored as "jpg" at JPEG quality 40.
                                if (resultUri.toString().contains(".png")) {
                                    bankstatmentExt = "png";
                                    bankstatmentBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    bankstatmentExt = "jpg";
                                    bankstatmentBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {

                    }

                }

                // The cancelled-cheque path has no Picasso preview; the view is set only from the
                // decoded bitmap.
                if (tempvalue.equals("CancelledChequek")) {
                    try {
                        Uri resultUri = result.getUri();
                        getFileName(resultUri, this);

                        if (!resultUri.toString().contains(".jpg") && !resultUri.toString().contains(".jpeg") && !resultUri.toString().contains(".png")) {
                            BasePage.toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                        } else {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                                ByteArrayOutputStream compressedOutputStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, compressedOutputStream);

                                imgcancelled.setImageBitmap(bitmap);
                                setimagesize(200, 150, imgcancelled);
                                if (resultUri.toString().contains(".png")) {
                                    cancelledExt = "png";
                                    cancelledBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    cancelledExt = "jpg";
                                    cancelledBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {

                    }
                }

                // The passbook slot follows the same check, decode, resize and encode steps,
                // writing imgebankpass and the bankpass fields.
                if (tempvalue.equals("BankPassbook")) {

                    try {
                        Uri resultUri = result.getUri();
                        getFileName(resultUri, this);

                        if (!resultUri.toString().contains(".jpg") && !resultUri.toString().contains(".jpeg") && !resultUri.toString().contains(".png")) {
                            BasePage.toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                        } else {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                                ByteArrayOutputStream compressedOutputStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, compressedOutputStream);

                                imgebankpass.setImageBitmap(bitmap);
                                setimagesize(200, 150, imgebankpass);
                                if (resultUri.toString().contains(".png")) {
                                    bankpassExt = "png";
                                    bankpassBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    bankpassExt = "jpg";
                                    bankpassBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {

                    }

                }

            }
        }

        // Camera results are handled here. The thumbnail from the "data" extra is written to a
        // temporary JPEG and read back through its file URI, so the same extension check and
        // encoding steps as the crop flow can run on it.
        if (requestCode == CAMERA_REQUEST) {
            if (tempvalue.equals("BankSatement")) {
                try {

                    // The thumbnail is shown at once; it is replaced by the re-decoded copy
                    // further down.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    imgbanksatemnet.setImageBitmap(photo);

                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    File dir
                            = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);

                    // Tempfile is created inside dir directory
                    File tempFile
                            = new File(dir.getAbsolutePath() + "/.temp/");
                    // mkdir makes sure the hidden .temp folder under DCIM exists; if it already
                    // exists the call returns false, and that is ignored.
                    tempFile.mkdir();
                    // Copying contents of bitmap to file
                    try {
                        // createTempFile adds a random part between "topup" and ".jpg". The
                        // resulting file URI always ends in ".jpg", so the type check passes and
                        // the JPEG branch is taken.
                        tempFile = File.createTempFile("topup", ".jpg", tempFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On failure tempFile becomes null, the later stream calls throw, and the
                        // outer catch ends the handling with only a logged stack trace.
                        tempFile = null;
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // The thumbnail is written at full JPEG quality here; the 40-quality encoding
                    // only happens when the Base64 text is built.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] bitmapData = bytes.toByteArray();
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri resultUri = Uri.fromFile(tempFile);
                    getFileName(resultUri, this);


                    if (!resultUri.toString().contains(".jpg") && !resultUri.toString().contains(".jpeg") && !resultUri.toString().contains(".png")) {
                        BasePage.toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                    } else {
                        try {
                            Bitmap bitmap1 = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream compressedOutputStream = new ByteArrayOutputStream();
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, compressedOutputStream);

                            imgbanksatemnet.setImageBitmap(bitmap1);
                            setimagesize(200, 150, imgbanksatemnet);
                            // Because the temporary file always ends in ".jpg", this branch always
                            // stores "jpg" with JPEG quality 40.
                            if (resultUri.toString().contains(".png")) {
                                bankstatmentExt = "png";
                                bankstatmentBase64Str = bitmapToBase64(bitmap1, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                bankstatmentExt = "jpg";
                                bankstatmentBase64Str = bitmapToBase64(bitmap1, Bitmap.CompressFormat.JPEG, 40);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The cancelled-cheque camera path shows nothing until the file has been re-decoded,
            // unlike the other two slots, which preview the thumbnail first.
            if (tempvalue.equals("CancelledChequek")) {
                try {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    File dir
                            = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);

                    // Tempfile is created inside dir directory
                    File tempFile
                            = new File(dir.getAbsolutePath() + "/.temp/");
                    tempFile.mkdir();
                    // Copying contents of bitmap to file
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        tempFile = null;
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] bitmapData = bytes.toByteArray();
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri resultUri = Uri.fromFile(tempFile);
                    getFileName(resultUri, this);


                    if (!resultUri.toString().contains(".jpg") && !resultUri.toString().contains(".jpeg") && !resultUri.toString().contains(".png")) {
                        BasePage.toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                    } else {
                        try {
                            Bitmap bitmap1 = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream compressedOutputStream = new ByteArrayOutputStream();
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, compressedOutputStream);

                            imgcancelled.setImageBitmap(bitmap1);
                            setimagesize(200, 150, imgcancelled);
                            if (resultUri.toString().contains(".png")) {
                                cancelledExt = "png";
                                cancelledBase64Str = bitmapToBase64(bitmap1, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                cancelledExt = "jpg";
                                cancelledBase64Str = bitmapToBase64(bitmap1, Bitmap.CompressFormat.JPEG, 40);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The passbook camera path previews the thumbnail immediately and then runs the same
            // temp-file round trip.
            if (tempvalue.equals("BankPassbook")) {
                try {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    imgebankpass.setImageBitmap(photo);

                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    File dir
                            = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);

                    // Tempfile is created inside dir directory
                    File tempFile
                            = new File(dir.getAbsolutePath() + "/.temp/");
                    tempFile.mkdir();
                    // Copying contents of bitmap to file
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        tempFile = null;
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] bitmapData = bytes.toByteArray();
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri resultUri = Uri.fromFile(tempFile);
                    getFileName(resultUri, this);


                    if (!resultUri.toString().contains(".jpg") && !resultUri.toString().contains(".jpeg") && !resultUri.toString().contains(".png")) {
                        BasePage.toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                    } else {
                        try {
                            Bitmap bitmap1 = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            ByteArrayOutputStream compressedOutputStream = new ByteArrayOutputStream();
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 0, compressedOutputStream);

                            imgebankpass.setImageBitmap(bitmap1);
                            setimagesize(200, 150, imgebankpass);
                            if (resultUri.toString().contains(".png")) {
                                bankpassExt = "png";
                                bankpassBase64Str = bitmapToBase64(bitmap1, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                bankpassExt = "jpg";
                                bankpassBase64Str = bitmapToBase64(bitmap1, Bitmap.CompressFormat.JPEG, 40);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * "&" is replaced first so that the ampersands in the entities added by later replacements are
     * not escaped a second time. For example, "a<b & 'c'" becomes "a&lt;b &amp; &apos;c&apos;". A
     * null input returns null, which string concatenation would render as "null".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Writes pixel sizes straight into the existing layout params (height first, then width) and
     * stretches the image with FIT_XY.
     */
    private void setimagesize(int height, int width, ImageView imgrefyrear) {
        imgrefyrear.getLayoutParams().height = height;
        imgrefyrear.getLayoutParams().width = width;
        imgrefyrear.setScaleType(ImageView.ScaleType.FIT_XY);
    }


    /**
     * Builds a PermissionHelper that asks for the camera permission under PERMISSIONS_REQUEST,
     * with this activity receiving the result through onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermission(String permissionStrings[]) {
        permissionHelper = PermissionHelper.Builder()
                .with(SelfBankMaster.this)
                .requestCode(PERMISSIONS_REQUEST)
                .setPermissionResultCallback(SelfBankMaster.this)
                .askFor(Permission.CAMERA)
                .rationalMessage("Permissions are required for app to work properly")
                .build();
        permissionHelper.requestPermissions();
    }

    @Override
    public void onPermissionsGranted(int requestCode, ArrayList<String> permission) {
        // The picker opens only when the number of granted permissions equals mStringArray's
        // length; otherwise the grant does nothing.
        boolean permissionFlag = mStringArray.length == permission.size();
        if (permissionFlag) {
            // tempvalue picks which slot the picker fills. Each case reads the result through
            // BasePage helpers instead of the decode path in onActivityResult, and it does not
            // resize the preview.
            switch (tempvalue) {
                case "BankSatement":
                    try {
                        // The builder's constructor number, image name, folder name and crop color
                        // are passed exactly as written, and the refusal listener does nothing.
                        new PickerBuilder(SelfBankMaster.this, 1)
                                .setOnImageReceivedListener(new PickerBuilder.onImageReceivedListener()
                                {
                                    @Override
                                    public void onImageReceived(Uri imageUri)
                                    {
                                        // The same URI-text extension check as the other paths; a
                                        // rejected image leaves the slot's previous Base64 value
                                        // in place.
                                        if (!imageUri.toString().contains(".jpg") && !imageUri.toString().contains(".jpeg") && !imageUri.toString().contains(".png")) {
                                            BasePage.toastValidationMessage(SelfBankMaster.this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                                        } else {
                                            imgbanksatemnet.setImageURI(imageUri);
                                            Bitmap bitmap = BasePage.URItoBitmap(SelfBankMaster.this, imageUri);
                                            if (imageUri.toString().contains(".png")) {
                                                bankstatmentExt = "png";
                                                // The picked image is stored at quality 40: PNG for
                                                // ".png" URIs and JPEG tagged "jpg" for everything
                                                // else.
                                                bankstatmentBase64Str = BasePage.bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                                            } else {
                                                bankstatmentExt = "jpg";
                                                bankstatmentBase64Str = BasePage.bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                            }
                                        }
                                    }
                                }).setImageName("AadharBackCard")
                                .setImageFolderName("JUPKYCFolder")
                                .setCropScreenColor(Color.CYAN)
                                .setOnPermissionRefusedListener(new PickerBuilder.onPermissionRefusedListener() {
                                    @Override
                                    public void onPermissionRefused() {

                                    }
                                })
                                .start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        BasePage.toastValidationMessage(SelfBankMaster.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    }
                    break;
                case "CancelledChequek":
                    try {
                        new PickerBuilder(SelfBankMaster.this, 1)
                                .setOnImageReceivedListener(new PickerBuilder.onImageReceivedListener() {
                                    @Override
                                    public void onImageReceived(Uri imageUri) {
                                        if (!imageUri.toString().contains(".jpg") && !imageUri.toString().contains(".jpeg") && !imageUri.toString().contains(".png")) {
                                            BasePage.toastValidationMessage(SelfBankMaster.this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                                        } else {
                                            // The cancelled-cheque picker fills imgcancelled and
                                            // the cancelled fields with the same PNG/JPEG rule.
                                            imgcancelled.setImageURI(imageUri);
                                            Bitmap bitmap = BasePage.URItoBitmap(SelfBankMaster.this, imageUri);
                                            if (imageUri.toString().contains(".png")) {
                                                cancelledExt = "png";
                                                cancelledBase64Str = BasePage.bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                                            } else {
                                                cancelledExt = "jpg";
                                                cancelledBase64Str = BasePage.bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                            }
                                        }
                                    }
                                }).setImageName("AadharCard")
                                .setImageFolderName("JUPKYCFolder")
                                .setCropScreenColor(Color.CYAN)
                                .setOnPermissionRefusedListener(new PickerBuilder.onPermissionRefusedListener() {
                                    @Override
                                    public void onPermissionRefused() {

                                    }
                                })
                                .start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        BasePage.toastValidationMessage(SelfBankMaster.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    }
                    break;
                case "BankPassbook":
                    try {
                        new PickerBuilder(SelfBankMaster.this, 1)
                                .setOnImageReceivedListener(new PickerBuilder.onImageReceivedListener() {
                                    @Override
                                    public void onImageReceived(Uri imageUri) {
                                        if (!imageUri.toString().contains(".jpg") && !imageUri.toString().contains(".jpeg") && !imageUri.toString().contains(".png")) {
                                            BasePage.toastValidationMessage(SelfBankMaster.this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                                        } else {
                                            // The passbook picker fills imgebankpass and the
                                            // bankpass fields with the same rule.
                                            imgebankpass.setImageURI(imageUri);
                                            Bitmap bitmap = BasePage.URItoBitmap(SelfBankMaster.this, imageUri);
                                            if (imageUri.toString().contains(".png")) {
                                                bankpassExt = "png";
                                                bankpassBase64Str = BasePage.bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                                            } else {
                                                bankpassExt = "jpg";
                                                bankpassBase64Str = BasePage.bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                                            }
                                        }
                                    }
                                }).setImageName("PancardCard")
                                .setImageFolderName("JUPFolder")
                                .setCropScreenColor(Color.CYAN)
                                .setOnPermissionRefusedListener(new PickerBuilder.onPermissionRefusedListener() {
                                    @Override
                                    public void onPermissionRefused() {

                                    }
                                })
                                .start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        // Unlike the other two cases, a failure here shows the exception's own
                        // message instead of the generic error text.
                        BasePage.toastValidationMessage(SelfBankMaster.this, ex.getMessage(), com.example.commonutils.R.drawable.error);
                    }
                    break;
            }
        }
    }

    /**
     * A denial is ignored: no picker opens and nothing is shown to the user.
     */
    @Override
    public void onPermissionsDenied(int requestCode, ArrayList<String> permission) {
    }

    /**
     * Prefills the form from a saved account delivered through the bankdetails interface,
     * mirroring setautofilldetails but with arguments instead of intent extras. It matches the
     * bank name against bankArray, so a bank only becomes selected once the bank list has loaded.
     */
    @Override
    public void onSelfbankdetails(String bankname, String branchname, String accountno, String accountholdername, String ifsccode, String acctype, int isdefault,String autono)
    {
        if (bankArray.size() > 0) {
            for (int i = 0; i < bankArray.size(); i++) {
                // Case-insensitive matching where the last match wins; with no match, BankName and
                // BankId keep their previous values.
                if (bankname.equalsIgnoreCase(bankArray.get(i).getBankName())) {
                    spinnerBankmaster.setText(bankname);
                    BankName = bankArray.get(i).getBankName();
                    BankId = bankArray.get(i).getBankId();
                }
            }
        }

        BranchName.setText(branchname);
        AccountNo.setText(accountno);
        AccountName.setText(accountholdername);
        IFSCCode.setText(ifsccode);
        AccType.setText(acctype);
        // Only 1 ticks the checkbox; other values leave it unchanged, so a box ticked earlier
        // stays ticked.
        if (isdefault==1)
        {
            chkRemdefalut.setChecked(true);
        }
        // Setting AutoNo makes the next submit send AUTONO, tying the request to the chosen saved
        // account.
        AutoNo = autono;
    }

}
