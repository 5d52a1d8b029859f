/*
 * Runs a top-up request form: payment modes are read from a local table, or fetched from a web
 * service when the table gives none, into a spinner. Picking a mode shows or hides the bank, date,
 * reference and receipt fields, and for most modes fetches a bank list chosen by the admin/parent
 * radio. Submit checks the fields in a fixed order, shows a confirmation dialog, and posts an XML
 * request wrapped as SOAP. A JSON object is cut out of the reply and its STCODE decides success.
 * Receipt images come back through onActivityResult, from the camera or the cropper, and fill
 * selectedFN, selectedF and selectedFT, which the submit XML embeds. The spinner listener resets
 * those fields and bankArray, so it must stay in step with what submit reads.
 */
package com.pelrorix;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvalia.AsyncLib.AsynctaskPaymentMode;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.EKOBankGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListCallback;
import com.norvalia.InterfaceLib.MTCallbackint;
import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DateUtils;
import com.example.commonutils.DialogUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.BankAdapter;
import com.pelrorix.adapter.SpinnerAdapter;
import com.pelrorix.cropper.CropImage;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the form, the activity receives two kinds of callback: the MTCallbackint index callback,
 * used by sourceSelection, and the PermissionListener results from PermissionHelper.
 */
public class TopupRequest extends BaseActivity implements MTCallbackint, PermissionListener {
    /**
     * accountNo is filled from the chosen bank's ACNO at submit and sent as ACNO; paymentmode is
     * not read in this class.
     */
    String paymentmode = "", accountNo = "";
    DatabaseHelper dbh;
    Cursor paymentModeCursor = null;
    /**
     * bankID comes from the chosen bank's AUTONO, or BANKID when that is 0. wallet is forced to 1
     * at submit. reqTo becomes 1 when the parent radio is checked and 2 for admin, and is sent as
     * OT.
     */
    int pid, bankID = 0, wallet = 1, reqTo = 1;
    String pmode, imgselection;
    private Spinner paymentSpinner, bankSpinner;
    private Button btnSubmit;
    private EditText editAmt, editRemarks, editReference, editsmspin, et_bankreference;
    private LinearLayout radioGroup_layout, walletGroup_layout, upload_layout;
    private RadioButton rd_regular, rd_parent, rd_admin;
    private ImageView receipt_image;
    private ArrayList<String> paymentArray;
    private ArrayList<EKOBankGeSe> bankArray;
    private TextInputLayout TIL_Smspin;
    /**
     * selectedFN, selectedF and selectedFT are the receipt's file name, its Base64 image data and
     * its type ("jpg" or "png"). Every payment-spinner selection sets them back to empty strings,
     * and submit requires selectedF to be non-empty for mode position 2.
     */
    private String selectedF, selectedFN, selectedFT;
    boolean isBankneed;
    Intent selectimg;
    Bitmap bitmap;
    private final int FILE_REQUEST_CODE = 100;
    String[] mStringArray;
    ImageView backarrow;
    TextView dateFromEdit, banklable;
    DatePickerDialog DatePickerDialog;
    int fromyear, frommonth, fromday;
    TextView tvLblRef, lblDate;
    int FILE_SELECT_IMAGE = 1;
    /**
     * CAMERA_REQUEST serves as both the camera activity request code and the permission request
     * code for cameraPermission; the two are told apart by which callback receives them.
     */
    private static final int CAMERA_REQUEST = 100;
    private static final int STORAGE_REQUEST = 200;
    String[] cameraPermission;
    String[] storagePermission;
    /**
     * Static, so the value outlives a single instance of the activity; both image branches of
     * onActivityResult act only while it holds "recieptimage", which the receipt tap sets.
     */
    private static String tempvalue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topup_request);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.topuprequest));

        dbh = new DatabaseHelper(this);
        // The cursor is read once here to build the mode list and is closed right after, so
        // nothing later depends on it staying open.
        paymentModeCursor = dbh.getRecordList(DatabaseHelper.sqtable_PaymentMode);
        paymentArray = new ArrayList<>();
        bankArray = new ArrayList<>();

        banklable = findViewById(R.id.banklable);
        paymentSpinner = findViewById(R.id.paymentOption);
        bankSpinner = findViewById(R.id.bankOption);
        editAmt = findViewById(R.id.et_amount);
        radioGroup_layout = findViewById(R.id.radioGroup);
        editRemarks = findViewById(R.id.et_remarks);
        editReference = findViewById(R.id.et_reference);
        et_bankreference = findViewById(R.id.et_bankreference);
        btnSubmit = findViewById(R.id.btnSubmit);
        rd_parent = findViewById(R.id.rd_parent);
        rd_regular = findViewById(R.id.rd_regular);
        upload_layout = findViewById(R.id.upload_layout);
        rd_admin = findViewById(R.id.rd_admin);
        walletGroup_layout = findViewById(R.id.walletGroup);

        receipt_image = findViewById(R.id.receipt_image);

        dateFromEdit = findViewById(R.id.setTrnFromdate);
        editsmspin = findViewById(R.id.et_smspin);
        tvLblRef = findViewById(R.id.tv_lbl_ref_no);
        lblDate = findViewById(R.id.lbl_date);

        // Asks for all image and camera permissions up front under request code 1.
        // onRequestPermissionsResult only handles 100 and 200, so granting here just records the
        // permission and opens no picker.
        String[] permissions={Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if(!hasPermissions(this,permissions)){
            ActivityCompat.requestPermissions(this,permissions,1);
        }

        cameraPermission = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        storagePermission = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        };

        // A null cursor or a zero-row cursor both lead to the web-service fallback; only a cursor
        // with rows fills paymentArray and the name-to-ID map here.
        if (paymentModeCursor != null) {
            if (paymentModeCursor.getCount() > 0) {
                PaymentModeList = new HashMap<String, Integer>();

                // moveToFirst is safe before the do-while because getCount() > 0 was checked, so
                // the body runs at least once on a real row.
                paymentModeCursor.moveToFirst();
                do {
                    pid = paymentModeCursor.getInt(paymentModeCursor.getColumnIndex("ID"));
                    pmode = paymentModeCursor.getString(paymentModeCursor.getColumnIndex("PaymentMode"));
                    paymentArray.add(pmode);
                    // The map is keyed by the mode's display text, so submit can turn the
                    // spinner's selected item back into its ID for PAYMODE; two modes with the
                    // same text would keep only the last ID.
                    PaymentModeList.put(pmode, pid);

                } while (paymentModeCursor.moveToNext());

            } else {
                paymentmodeWebServiceCall();
            }
        } else {
            paymentmodeWebServiceCall();
        }
        if (paymentModeCursor != null) {
            paymentModeCursor.close();
        }


        // Labels the parent radio from how far membertype sits below rtlevel. For example, with
        // rtlevel 5, a membertype of 3 gives "Distributor" and 4 gives "Super Distributor"; any
        // other value keeps the layout's text. Submit repeats the same test to build requestTo.
        if (Constants.membertype == Constants.rtlevel - 2) {
            rd_parent.setText("Distributor");
        }
        if (Constants.membertype == Constants.rtlevel - 1) {
            rd_parent.setText("Super Distributor");
        }

        // Changing the target resets the payment spinner to position 0 unless it is at position 1.
        // The bank list is fetched per target (TYPE 3 for admin, 2 for parent) only when a mode is
        // picked, so a mode must be picked again to load the matching banks.
        rd_admin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (paymentSpinner.getSelectedItemPosition() != 1) {
                    paymentSpinner.setSelection(0);
                }
            }
        });

        // Position 1 itself checks the parent radio, and this guard keeps that automatic check
        // from undoing the selection that caused it.
        rd_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (paymentSpinner.getSelectedItemPosition() != 1) {
                    paymentSpinner.setSelection(0);
                }
            }
        });


        final Calendar calendar = Calendar.getInstance();
        fromyear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to keep frommonth as a 1-12 month number.
        frommonth = calendar.get(Calendar.MONTH) + 1;
        fromday = calendar.get(Calendar.DAY_OF_MONTH);
        dateFromEdit.setText(DateUtils.getCurrentDate());

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker reports a zero-based month, so a month argument of 2 is stored and
                // shown as 3. The text is written as day/month/year plus a trailing space, with no
                // zero padding.
                DateUtils.showFutureDatePicker(TopupRequest.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int dayOfMonth) {
                        fromday = dayOfMonth;
                        frommonth = (month + 1);
                        fromyear = year;
                        dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear + " ");
                    }
                });
            }
        });


        // When the fallback web call runs, paymentArray is still empty at this point; the callback
        // later installs a new list and a new adapter.
        SpinnerAdapter adm = new SpinnerAdapter(TopupRequest.this, com.norvalia.R.layout.listview_raw, R.id.desc, paymentArray);
        paymentSpinner.setAdapter(adm);

        if (ResponseString.getDMR() == 2) {
            walletGroup_layout.setVisibility(View.GONE);
        } else {
            walletGroup_layout.setVisibility(View.GONE);
        }


        // Member types "2" and "3" may choose admin or parent; others see only admin. In both
        // cases admin starts checked.
        if (ResponseString.getMemberType().equals("2") || ResponseString.getMemberType().equals("3")) {
            rd_admin.setVisibility(View.VISIBLE);
            rd_parent.setVisibility(View.VISIBLE);
            rd_admin.setChecked(true);
        } else {
            rd_admin.setVisibility(View.VISIBLE);
            rd_admin.setChecked(true);
            rd_parent.setVisibility(View.GONE);
        }

        // This runs after the member-type block, so a channel ID above 1 overrides the admin
        // default: the choice is hidden and every request goes to the parent.
        if (ResponseString.getChannelID() > 1) {
            radioGroup_layout.setVisibility(View.GONE);
            rd_parent.setChecked(true);
        }

        // Spinner positions drive the layout: 0 and 1 hide the bank, date and upload fields; 2
        // shows bank and upload but no date, with a Branch Name label; 7 hides bank and date; any
        // other position above 1 shows bank, date and upload and fetches banks. For example,
        // position 4 with admin checked shows all three and calls getBankList(3).
        paymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 2 hides the date here, and the bank block below hides it again, so the
                // two blocks agree for that position.
                if (position == 2) {
                    isBankneed = true;
                    tvLblRef.setText("Branch Name");
                    dateFromEdit.setVisibility(View.GONE);
                    lblDate.setVisibility(View.GONE);
                } else {
                    tvLblRef.setText("Reference No");
                }

                if (position == 3) {
                    lblDate.setHint("Cheque Date");
                } else {
                    lblDate.setHint(getResources().getString(com.example.commonutils.R.string.date));
                }

                // Position 1 does not allow admin as the target, so the admin radio is hidden and
                // parent is forced; other positions bring the admin radio back.
                if (position == 1) {
                    rd_admin.setVisibility(View.GONE);
                    rd_parent.setChecked(true);
                } else {
                    rd_admin.setVisibility(View.VISIBLE);
                }

                // Position 7 is tested before the general "above 1" case so that it skips the bank
                // fetch. It clears bankArray but leaves the bank adapter and the upload layout as
                // they were.
                if (position == 7) {
                    isBankneed = false;
                    bankSpinner.setVisibility(View.GONE);
                    banklable.setVisibility(View.GONE);
                    selectedFN = "";
                    selectedF = "";
                    selectedFT = "";
                    bankArray.clear();
                    dateFromEdit.setVisibility(View.GONE);
                    lblDate.setVisibility(View.GONE);
                } else if (position > 1) {
                    isBankneed = true;
                    bankSpinner.setVisibility(View.VISIBLE);
                    banklable.setVisibility(View.VISIBLE);
                    if (position == 2) {
                        dateFromEdit.setVisibility(View.GONE);
                        lblDate.setVisibility(View.GONE);
                    } else {
                        dateFromEdit.setVisibility(View.VISIBLE);
                        lblDate.setVisibility(View.VISIBLE);
                    }
                    if (rd_admin.isChecked()) {
                        getBankList(3);
                    } else {
                        getBankList(2);
                    }
                    upload_layout.setVisibility(View.VISIBLE);
                    // The receipt fields are cleared on every bank-using mode change, so an image
                    // picked under one mode is never sent with another.
                    selectedFN = "";
                    selectedF = "";
                    selectedFT = "";
                } else {
                    isBankneed = false;

                    bankSpinner.setVisibility(View.GONE);
                    banklable.setVisibility(View.GONE);
                    dateFromEdit.setVisibility(View.GONE);
                    lblDate.setVisibility(View.GONE);
                    upload_layout.setVisibility(View.GONE);

                    selectedFN = "";
                    selectedF = "";
                    selectedFT = "";
                    bankArray.clear();
                    // Removing the adapter drops any bank shown from an earlier fetch, so
                    // positions 0 and 1 show no stale choices.
                    bankSpinner.setAdapter(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        receipt_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser opens without waiting for the permission prompt. tempvalue is set
                // right after the dialog is shown, but before the user picks, because the dialog
                // does not block.
                permissiondata();
                showImagePicDialog();
                tempvalue = "recieptimage";
            }
        });


        // Checks run in order and the first failure shows its toast and stops. Bank index 0 counts
        // as no bank chosen. The date check applies only while the date field is visible, and
        // reference and remarks are required only for positions above 1.
        btnSubmit.setOnClickListener(v -> {
            if (paymentSpinner.getSelectedItemPosition() == 0) {
                toastValidationMessage(this, "Select Payment Mode", com.example.commonutils.R.drawable.error);
            } else if (paymentSpinner.getSelectedItemPosition() > 1 && bankSpinner.getSelectedItemPosition() == 0) {
                toastValidationMessage(this, "Select Bank", com.example.commonutils.R.drawable.error);
            } else if (dateFromEdit.getVisibility() == View.VISIBLE && dateFromEdit.getText().toString().length() == 0) {
                if (paymentSpinner.getSelectedItemPosition() != 3) {
                    toastValidationMessage(this, "Please select " + getResources().getString(com.example.commonutils.R.string.date), com.example.commonutils.R.drawable.error);
                } else {
                    toastValidationMessage(this, "Please select Cheque " + getResources().getString(com.example.commonutils.R.string.date), com.example.commonutils.R.drawable.error);
                }
            } else if (paymentSpinner.getSelectedItemPosition() == 2 && editReference.getText().toString().length() == 0) {
                toastValidationMessage(this, "Enter Branch Name", com.example.commonutils.R.drawable.error);
            } else if (paymentSpinner.getSelectedItemPosition() == 2 && selectedF.length() == 0) {
                toastValidationMessage(this, "Please Upload Receipt", com.example.commonutils.R.drawable.error);
            } else if (editAmt.getText().toString().length() == 0) {
                toastValidationMessage(this, "Enter Amount", com.example.commonutils.R.drawable.error);
            } else if (paymentSpinner.getSelectedItemPosition() > 1 && editReference.getText().toString().length() == 0) {
                toastValidationMessage(this, "Enter Refrence No", com.example.commonutils.R.drawable.error);
            } else if (paymentSpinner.getSelectedItemPosition() > 1 && editRemarks.getText().toString().length() == 0) {
                toastValidationMessage(this, "Enter Remarks", com.example.commonutils.R.drawable.error);
            } else if (editsmspin.getText().toString().length() == 0) {
                toastValidationMessage(this, "Enter Pin", com.example.commonutils.R.drawable.error);
            } else if (ResponseString.getRequiredSmsPin() && !checkSMSPin(this, editsmspin.getText().toString())) {
                BasePage.toastValidationMessage(this, ErrorSMSPin, com.example.commonutils.R.drawable.error);
                editsmspin.requestFocus();
            } else if (!isInternetConnected(this)) {
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            } else {


                // wallet is fixed to 1 before it is read, so walletype below is always "Regular"
                // and WT is always 1.
                wallet = 1;


                String requestTo = "Parent";

                // requestTo is only text for the confirmation dialog; reqTo is the value actually
                // sent. The labels follow the same membertype offsets used in onCreate.
                if (rd_parent.isChecked()) {
                    reqTo = 1;
                    if (Constants.membertype == Constants.rtlevel - 2) {
                        requestTo = "Distributor";
                    } else {
                        requestTo = "Parent";
                    }

                    if (Constants.membertype == Constants.rtlevel - 1) {
                        requestTo = "Super Distributor";
                    }
                } else {
                    reqTo = 2;
                    requestTo = "Admin";
                }

                String bankname = "";
                // The bank fields are read from bankArray by spinner position, which relies on the
                // adapter having been built from this same list by getBankList.
                if (bankSpinner.getSelectedItemPosition() > 0) {
                    // Fall back to the bank id when the entry has no auto number
                    bankID = Integer.parseInt(bankArray.get(bankSpinner.getSelectedItemPosition()).getAutonNumber());
                    if (bankID == 0) {
                        bankID = Integer.parseInt(bankArray.get(bankSpinner.getSelectedItemPosition()).getBankId());
                    }
                    accountNo = bankArray.get(bankSpinner.getSelectedItemPosition()).getBankcode();
                    bankname = bankArray.get(bankSpinner.getSelectedItemPosition()).getBankName();
                }

                final String ref = editReference.getText().toString();
                final String remarks = editRemarks.getText().toString();

                String walletype = "";
                if (wallet == 1) {
                    walletype = "Regular";
                } else {
                    walletype = "Main";
                }

                String message = "";
                // Bank number and name are shown only for positions above 1, the modes that show
                // the bank spinner.
                if (paymentSpinner.getSelectedItemPosition() > 1) {
                    message = "Are you sure you want to send topup request? \nWallet Type : " + walletype + "\nRequest To : " + requestTo + "\nTopup Amount :" + editAmt.getText().toString() + "\nBank No : " + accountNo + "\nBank Name : " + bankname + "\nReference No : " + ref + "\nRemarks : " + remarks;
                } else {
                    message = "Are you sure you want to send topup request? \nWallet Type : " + walletype + "\nRequest To : " + requestTo + "\nTopup Amount :" + editAmt.getText().toString() + "\nReference No : " + ref + "\nRemarks : " + remarks;
                }


                // The XML is built when the dialog is confirmed, not when submit is pressed, so it
                // reads the field values as they are at confirmation.
                DialogUtils.showCustomDialog(this, message, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {


                            // PAYMODE carries the chosen mode's ID from PaymentModeList.
                            // OT is 1 for parent and 2 for admin, WT is always 1 here, and CHQD is
                            // trimmed to drop the trailing space the date picker adds.
                            String finalxml = "<MRREQ><REQTYPE>TPR</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><PAYMODE>"
                                    + PaymentModeList.get(paymentSpinner.getSelectedItem()) + "</PAYMODE><AMOUNT>" + editAmt.getText().toString() + "</AMOUNT><BID>" + bankID + "</BID><REM>"
                                    + TextUtils.htmlEncode(editRemarks.getText().toString()) + "</REM><WT>" + wallet + "</WT><OT>" + reqTo + "</OT><ACNO>"
                                    + accountNo + "</ACNO><FN>" + selectedFN + "</FN><FI>" + selectedF + "</FI><FT>" + selectedFT + "</FT><REFNO>" + ref + "</REFNO><CHQD>" + dateFromEdit.getText().toString().trim() + "</CHQD></MRREQ>";


                            // The progress dialog opened here is closed on each response path:
                            // parse failure, STCODE handling, inner exception and network error.
                            BasePage.showProgressDialog(TopupRequest.this);

                            // soapRequestdata receives the request XML and the service method
                            // name, and its result is posted as raw bytes with a SOAP content
                            // type.
                            String requestDataString = soapRequestdata(finalxml, "TopupRequest");

                            AndroidNetworking.post("https://www.service.example/mRechargeWSA/Service.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(requestDataString.getBytes())
                                    .setPriority(Priority.HIGH)
                                    .setTag("TopupRequest")
                                    .build().getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {

                                    JSONObject jObject = null;
                                    try {
                                        // The JSON sits inside the SOAP reply, so the text from
                                        // the first "{" to the last "}" is parsed. A reply with no
                                        // braces makes substring throw, which lands in the catch
                                        // and shows the common error.
                                        jObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(TopupRequest.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                    }
                                    if (jObject != null) {
                                        try {
                                            JSONObject json = jObject.getJSONObject("MRRESP");
                                            int stcode = json.getInt("STCODE");
                                            BasePage.closeProgressDialog();
                                            // STCODE 0 means success and STMSG is shown as success
                                            // text; any other code shows STMSG as an error and
                                            // leaves the form as it is for another try.
                                            if (stcode == 0) {
                                                BasePage.toastValidationMessage(TopupRequest.this, json.getString("STMSG"), com.example.commonutils.R.drawable.success, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // Resets the form after success. Setting the payment
                                                        // spinner to 0 fires its listener, which clears the
                                                        // bank list and the receipt fields, so they are not
                                                        // reset here separately.
                                                        rd_admin.setChecked(true);
                                                        rd_regular.setChecked(true);
                                                        bankSpinner.setSelection(0);
                                                        paymentSpinner.setSelection(0);
                                                        editAmt.setText("");
                                                        editRemarks.setText("");
                                                        editReference.setText("");
                                                        editsmspin.setText("");
                                                        editAmt.requestFocus();


                                                        // Puts back the gallery placeholder and shrinks the
                                                        // view to 32x32 pixels, undoing the 200x150 size set
                                                        // when a receipt was loaded.
                                                        receipt_image.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                                        setimagesize(32, 32, receipt_image);
                                                    }
                                                });
                                            } else {
                                                BasePage.toastValidationMessage(TopupRequest.this, json.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            BasePage.closeProgressDialog();
                                            BasePage.toastValidationMessage(TopupRequest.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                        }
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    // On a network failure the form keeps its values, so the user
                                    // can resubmit without typing them again.
                                    BasePage.toastValidationMessage(TopupRequest.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                    BasePage.closeProgressDialog();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        });

    }

    private void showImagePicDialog() {
        // Index 0 of this list is the camera and index 1 the gallery; the click handler below
        // relies on that order.
        String[] options = {"Camera \uD83D\uDCF8", "Gallery \uD83D\uDDBC"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Pick Image From 📸 🖼");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which==0){
                    File file=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis()+".jpg");
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With no output URI on the intent, the camera returns only a small bitmap in
                    // the "data" extra, which the CAMERA_REQUEST branch of onActivityResult reads.
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                }else  if (which==1){
                    // Without the image permission the gallery path only asks for it; the
                    // STORAGE_REQUEST case in onRequestPermissionsResult then opens the cropper if
                    // it is granted.
                    if (!checkStoragePermission()){
                        requestStoragePermission();
                    }else {
                        pickFromGallery();

                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * Tests only READ_MEDIA_IMAGES, whatever the SDK level.
     */
    private Boolean checkStoragePermission(){
        boolean romanage= ContextCompat.checkSelfPermission(this,Manifest.permission.READ_MEDIA_IMAGES)==(PackageManager.PERMISSION_GRANTED);
        return romanage;
    }

    /**
     * API 33 and above ask for READ_MEDIA_IMAGES; older levels ask for the storagePermission
     * array. Both use STORAGE_REQUEST, so the same result case handles them.
     */
    private void requestStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_REQUEST);
        } else {
            requestPermissions(storagePermission, STORAGE_REQUEST);
        }
    }

    /**
     * True only when both the camera and the media-image permission are granted.
     */
    private Boolean checkCameraPermission() {
        boolean roge = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == (PackageManager.PERMISSION_GRANTED);
        boolean wigw = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == (PackageManager.PERMISSION_GRANTED);
        return roge && wigw;
    }

    private void requestCameraPermission() {
        // cameraPermission holds camera then write-storage, and the CAMERA_REQUEST result case
        // reads its grant results in that order.
        requestPermissions(cameraPermission, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives an empty grantResults and is ignored. Request codes other than
        // 100 and 200, such as the 1 used by permissiondata, fall through with no action.
        switch (requestCode) {
            case CAMERA_REQUEST:
                if (grantResults.length > 0) {
                    boolean roge = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // Reading index 1 relies on the request carrying two permissions, as
                    // cameraPermission does. With both granted it opens the cropper, not the
                    // camera.
                    boolean wigw = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (roge && wigw) {
                        pickFromGallery();
                    } else {
                        Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                }

                break;


            case STORAGE_REQUEST:
                if (grantResults.length > 0) {
                    boolean wigw = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (wigw) {
                        pickFromGallery();
                    } else {
                        Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();

                    }
                }
                break;
        }
    }

    private void pickFromGallery() {
        // The cropper's result comes back to onActivityResult with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity().start(TopupRequest.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop branch acts only on RESULT_OK and only when tempvalue was set by the receipt
        // tap, so a cancelled crop leaves the previous receipt fields as they were.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                if (tempvalue.equals("recieptimage")){
                    try {
                        Uri resultUri = result.getUri();
                        // The view is first filled from the URI and then replaced with the decoded
                        // bitmap below; both show the same image.
                        Picasso.get().load(resultUri).into(receipt_image);

                        selectedFN=getFileName(resultUri,this);

                        // The type is judged by the URI text. A URI containing ".png" gives type
                        // "png" and PNG encoding, while ".jpg" or ".jpeg" gives "jpg". Any other
                        // URI keeps the earlier selectedF and shows a format error.
                        if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                            try {
                                Bitmap bitmapla;
                                try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                                    bitmapla = BitmapFactory.decodeStream(in);
                                }

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmapla.compress(Bitmap.CompressFormat.JPEG, 0, baos);

                                receipt_image.setImageBitmap(bitmapla);
                                setimagesize(200, 150, receipt_image);

                                if (resultUri.toString().contains(".png")) {
                                    selectedFT = "png";
                                    // PNG is lossless, so the quality value 40 affects only the
                                    // JPEG branch.
                                    selectedF = bitmapToBase64(bitmapla, Bitmap.CompressFormat.PNG, 40);
                                } else {
                                    selectedFT = "jpg";
                                    selectedF = bitmapToBase64(bitmapla, Bitmap.CompressFormat.JPEG, 40);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        selectedFN = "";
                        selectedF = "";
                        selectedFT = "";
                        toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                    }
                }
            }
        }

        // This branch does not test resultCode. A cancelled camera gives null data, the
        // dereference throws, and the catch below only logs it, leaving earlier receipt fields
        // untouched.
        if (requestCode == CAMERA_REQUEST){
            if (tempvalue.equals("recieptimage")){
                try {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    receipt_image.setImageBitmap(photo);


                    Bitmap bitmap = (Bitmap) data.getExtras ().get ("data");

                    //Saving Bitmap to File
                    File tmpFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    // The thumbnail is written to a hidden ".temp" folder under DCIM so it can be
                    // read back through a file URI, just like a cropped image. mkdir returning
                    // false when the folder already exists is ignored.
                    File myImgDir = new File(tmpFolder.getAbsolutePath()+"/.temp/");
                    myImgDir.mkdir();
                    File myTmpImg = null;
                    try {
                        // createTempFile adds the ".jpg" suffix to a unique name starting with
                        // "topup", so the extension test below passes and camera receipts always
                        // get type "jpg".
                        myTmpImg = File.createTempFile("topup", ".jpg", myImgDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                        toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                        // If the temp file cannot be created, the receipt fields keep their
                        // previous values and only the common error is shown.
                        return;
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // The file is written at quality 100. The upload data is then re-encoded at
                    // quality 40 from the bitmap decoded out of this file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    byte[] bitmapdata = bytes.toByteArray();

                    //write the bytes in file
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(myTmpImg);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.write(bitmapdata);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                     Uri resultUri = Uri.fromFile(myTmpImg);

                        // From here on the same steps as the crop branch run on the saved file:
                        // file name, type test, decode, display at 200x150 pixels, and Base64 at
                        // quality 40.
                        selectedFN=getFileName(resultUri,this);
                        if (resultUri.toString().contains(".jpg") || resultUri.toString().contains(".jpeg") || resultUri.toString().contains(".png")) {
                            try {
                                Bitmap bitmapla;
                                try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                                    bitmapla = BitmapFactory.decodeStream(in);
                                }

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmapla.compress(Bitmap.CompressFormat.JPEG, 100, baos);


                                receipt_image.setImageBitmap(bitmapla);
                                setimagesize(200, 150, receipt_image);

                                if (resultUri.toString().contains(".png")) {
                                    selectedFT = "png";
                                    selectedF = bitmapToBase64(bitmapla, Bitmap.CompressFormat.PNG, 40);

                                } else {
                                    selectedFT = "jpg";
                                    selectedF = bitmapToBase64(bitmapla, Bitmap.CompressFormat.JPEG, 40);


                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                        }


                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * isAdmin is the TYPE sent to the server: 0 omits the tag, and other values, such as 3 for an
     * admin target or 2 for a parent target from the spinner listener, are sent as is. Without
     * internet it only shows a toast and opens no progress dialog.
     */
    private void getBankList(int isAdmin) {


        try {
            if (!isInternetConnected(this)) {
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            } else {

                BasePage.showProgressDialog(this);


                String requestXml = "";

                if (isAdmin == 0) {
                    requestXml = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>"
                            + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                            + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>";
                } else {
                    requestXml = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>"
                            + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                            + ResponseString.getSmspwd().trim() + "</SMSPWD><TYPE>" + isAdmin + "</TYPE></MRREQ>";
                }

                String requestDataString = soapRequestdata(requestXml, "GetBankList");

                AndroidNetworking.post("https://www.service.example/mRechargeWSA/Service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(requestDataString.getBytes())
                        .setPriority(Priority.HIGH)
                        .setTag("GetBankList")
                        .build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject jObject = null;
                        try {
                            // As with the top-up reply, the JSON object is cut from the first "{"
                            // to the last "}" of the SOAP response.
                            jObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(TopupRequest.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                        }
                        if (jObject != null) {
                            try {
                                JSONObject json = jObject.getJSONObject("MRRESP");
                                int stcode = json.getInt("STCODE");
                                BasePage.closeProgressDialog();
                                if (stcode == 0) {
                                    // The list is cleared only on STCODE 0, so repeated fetches
                                    // replace rather than add up, while a failed fetch leaves the
                                    // previous banks in place.
                                    bankArray.clear();

                                    // STMSG may be a JSON array with several banks or a single
                                    // object with one; both forms are turned into the same
                                    // entries.
                                    if (json.get("STMSG") instanceof JSONArray) {
                                        JSONArray dataArray = json.getJSONArray("STMSG");
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject dataobj = dataArray.getJSONObject(i);
                                            EKOBankGeSe bsrg = new EKOBankGeSe();
                                            bsrg.setBankId(dataobj.getString("BANKID"));
                                            bsrg.setBankName(dataobj.getString("BANKNAME"));
                                            bsrg.setBankcode(dataobj.getString("ACNO"));
                                            // A missing AUTONO is stored as "0", which makes
                                            // submit fall back to BANKID when it parses the
                                            // number.
                                            if (dataobj.has("AUTONO")) {
                                                bsrg.setAutonNumber(dataobj.getString("AUTONO"));
                                            } else {
                                                bsrg.setAutonNumber("0");
                                            }

                                            bankArray.add(bsrg);
                                        }
                                    } else {
                                        JSONObject dataobj = json.getJSONObject("STMSG");
                                        EKOBankGeSe bsrg = new EKOBankGeSe();
                                        bsrg.setBankId(dataobj.getString("BANKID"));
                                        bsrg.setBankName(dataobj.getString("BANKNAME"));
                                        bsrg.setBankcode(dataobj.getString("ACNO"));
                                        if (dataobj.has("AUTONO")) {
                                            bsrg.setAutonNumber(dataobj.getString("AUTONO"));
                                        } else {
                                            bsrg.setAutonNumber("0");
                                        }

                                        bankArray.add(bsrg);
                                    }

                                    if (bankArray != null) {
                                        // A new adapter is built over bankArray for each
                                        // successful fetch, so spinner positions match bankArray
                                        // indexes, which submit relies on.
                                        BankAdapter adm = new BankAdapter(TopupRequest.this, com.norvalia.R.layout.listview_raw, bankArray);
                                        bankSpinner.setAdapter(adm);

                                    }

                                } else {
                                    BasePage.toastValidationMessage(TopupRequest.this, json.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(TopupRequest.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                            }

                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.toastValidationMessage(TopupRequest.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                        BasePage.closeProgressDialog();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    /**
     * Shows a single-choice list with nothing preselected and passes the tapped index to ctx's
     * callMethod. ctx must implement MTCallbackint or the cast throws; this activity's callMethod
     * does nothing.
     */
    public static void sourceSelection(final Context ctx, final CharSequence[] items) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                MTCallbackint mtObj = (MTCallbackint) ctx;
                mtObj.callMethod(item);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void callMethod(int value) {

    }


    /**
     * Fallback when the local table has no payment modes. The fetched list replaces paymentArray
     * and the adapter (AsynctaskPaymentMode fills PaymentModeList). The exception handler is
     * installed only if starting the fetch throws.
     */
    void paymentmodeWebServiceCall() {
        try {
            // The callback swaps in the fetched list and a new adapter because the adapter built
            // in onCreate holds the old, empty list.
            new AsynctaskPaymentMode(this, new ListCallback() {

                @Override
                public void run(ArrayList<String> paymentArray1) {
                    paymentArray = paymentArray1;
                    SpinnerAdapter adm = new SpinnerAdapter(TopupRequest.this, com.norvalia.R.layout.listview_raw, R.id.desc, paymentArray);
                    paymentSpinner.setAdapter(adm);
                }


            }, "ID", "NAME", true).onPreExecute("GetPaymentMode");
        } catch (Exception e) {
            e.printStackTrace();
            // This line runs only when starting the fetch throws, so in that case later uncaught
            // exceptions go to ExceptionHandler.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
    }


    /**
     * Results from the PermissionHelper flow are ignored here; grants take effect only through the
     * system state that the check methods read.
     */
    @Override
    public void onPermissionsGranted(int requestCode, ArrayList<String> acceptedPermissionList) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, ArrayList<String> deniedPermissionList) {

    }

    PermissionHelper permissionHelper;
    private final int PERMISSIONS_REQUEST = 5000;

    /**
     * Asks only for the camera, under request code 5000, whatever array is passed; the outcome
     * arrives in onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermission(String[] permission) {
        permissionHelper = PermissionHelper.Builder()
                .with(TopupRequest.this)
                .requestCode(PERMISSIONS_REQUEST)
                .setPermissionResultCallback(this)
                .askFor(Permission.CAMERA)
                .rationalMessage("Permissions are required for app to work properly").build();
        permissionHelper.requestPermissions();
    }

    @Override
    public void onBackPressed() {
        // Goes to HomePage with a "backpage" extra of "home" and finishes, so Back never returns
        // to this form with its old values.
        Intent back_home = new Intent(this, HomePage.class);
        back_home.putExtra("backpage", "home");
        startActivity(back_home);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    /**
     * Scales the bitmap so its longer side equals maxSize and keeps the aspect ratio. For example,
     * 800x600 with maxSize 400 gives a ratio of 1.33, so the width becomes 400 and the height 300.
     * A square image takes the else branch and becomes maxSize by maxSize.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Changes the view's existing layout params in place, so the values are raw pixels, not dp.
     * FIT_XY stretches the image to fill the box.
     */
    private void setimagesize(int wid, int hit, ImageView img) {
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.height = hit;
        params.width = wid;
        img.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Asks for the same permissions as onCreate under request code 1. That code is not handled in
     * onRequestPermissionsResult, so granting here does not open a picker.
     */
    public void permissiondata() {
        String[] permissions={Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if(!hasPermissions(this,permissions)){
            ActivityCompat.requestPermissions(this,permissions,1);
        }
    }
}
