/*
 * Builds a bill-payment form at run time from a server field list, verifies bills, and pays them
 * either directly or after a PayU checkout. onCreate reads the service id from the intent and
 * calls GetFieldList. Its response creates one UBSerFieldGeSe per field and adds an EditText
 * tagged "FIELD"+id or a Spinner tagged "spinner"+id to container, and every later step finds the
 * inputs again by those tags. GetFieldData, GetFieldDatavery and GetFieldDataClear serialise the
 * inputs into fieldData as "id|value" pairs joined by "$", and each bill-payment request sends
 * that string with the stored location. When verification returns bill details, billavenuedilog
 * shows them, run adds checked option amounts to the total, and confirmation leads to one of three
 * payment paths, which the pgType number 0, 1 or 2 carries through the PayU callbacks. Each direct
 * network call here posts a SOAP envelope and cuts its JSON answer from between the first '{' and
 * the last '}' of the reply.
 */
package com.norvalia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.BillavenueCheckAdapter;
import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BeansLib.BillAvenueGeSe;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LastThreeRechargeGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.UBSerFieldGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.InterfaceLib.checkedlist;
import com.norvalia.customView.CustomEditText;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DialogUtils;
import com.example.commonutils.SafeClickListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the checkedlist callback through run(ArrayList), which treats the list it receives as
 * the option amounts currently ticked in the bill dialog.
 */
public class OSerDynamicDetail extends LocationPermissionActivity implements checkedlist {
    public static ArrayList<LastThreeRechargeGeSe> lastrechargeArray;
    /**
     * Serialised form values such as "11|abc$12|X", rebuilt by the three GetFieldData methods. It
     * stays null until one of them succeeds, and the payment methods call fieldData.trim(), so
     * they need a prior successful build.
     */
    private String fieldData;
    /**
     * Field definitions in server order, assigned only when the field-list response has STCODE 0.
     * Until then it is null, and every method that walks it fails inside its try block.
     */
    private ArrayList<UBSerFieldGeSe> fieldArray;
    /**
     * Tag ("FIELD"+id) of the input flagged ISAF=1. When several fields carry the flag, the last
     * one in the response wins. Verification writes the bill amount into this input, and
     * getPayUParams reads the gateway amount from it.
     */
    private String amtField;
    private LinearLayout container;
    /**
     * Created in onCreate and dropped in onDestroy.
     */
    private DatabaseHelper helper;
    TextView name;
    TextView balance;
    /**
     * Instance used for the non-static helpers (SOAP envelope, SMS pin check, storage path, image
     * download). Toasts and progress dialogs go through BasePage's static methods.
     */
    BasePage basePage = new BasePage();
    String resStr;
    RecyclerView rvlastrecharge;
    private ImageView oprImage;
    private String prefix;
    private String oprID;
    private int[] source;
    /**
     * Tag of the field named exactly "Customer Name", recorded only when the field list arrives as
     * an array.
     */
    private String crname = "";
    private String ServiceID, ServiceName = "";
    /**
     * Back-navigation markers from the "back" and "backpage" extras. onBackPressed compares page
     * with prefix and spage with the lic string.
     */
    private String page = "", spage = "";
    private String SMSCode;
    private String msg;
    /**
     * Confirmation text built by utilityconfirm and shown before a bill-dialog payment.
     */
    String confirmData = "";
    TextView hometitle;
    Button btnSubmit;
    Button btnInfo;
    File extBaseDir;
    /**
     * Bill total inside the dialog. run rewrites it as the base amount plus the checked options,
     * and utilityconfirm copies it into the amount field.
     */
    EditText tvtotalamt;
    ArrayList<BillAvenueGeSe> billAvenuearray;
    Dialog billavenuedilog;
    /**
     * BAMT exactly as received. It is kept unchanged so that run can recompute from this base each
     * time instead of adding onto an earlier sum.
     */
    String totalamount;
    /**
     * Shows tvtotalamt plus whatever is typed in etamtrcff. Both texts must parse as BigDecimal,
     * or the watcher and run throw.
     */
    TextView tvamtafterccf;
    EditText etamtrcff;
    ArrayList<MasterDataGeSe> masterArray;
    /**
     * Option amounts last reported to run. When it is non-empty, the dialog's confirm goes through
     * sendckeckedamt. It is cleared after a successful bill-dialog payment.
     */
    ArrayList<String> selectedchecked = new ArrayList<>();
    /**
     * From the "isPg" extra. When true, every payment first goes through getPayUParams and the
     * checkout screen, and the bill-payment request is sent only from the success callback.
     */
    boolean isPg = false;
    /**
     * Sent as TYPE in the PGP request. Nothing in this class changes it from "0".
     */
    String detailtype = "0";
    /**
     * Payment Parameters
     **/
    String trnid;
    String productinfo;
    String merchantid;
    String merchantkey;
    /**
     * Appended to the hash input in generateHash.
     */
    String merchantsalt;
    String hashstring;
    /**
     * Response Parameters
     **/
    String sreturnurl;
    String freturnurl;
    String creturnturl;

    Object objectType;
    /**
     * Label of the amount field. AddEditText hides it together with its input, and the verify
     * response shows it again.
     */
    TextView tvLabelAmount;
    /**
     * Set by getPayUParams from amtField. preparePayUBizParams and the checkout callbacks read it,
     * so getPayUParams must run before them.
     */
    EditText amount_et;
    String servicespro;
    String envelope;
    /**
     * Shows the text returned by bill verification. Every verify failure path clears it.
     */
    TextView tvFetchDetails;

    /**
     * Converts density-independent pixels to whole pixels, truncating. Example: 35 dp at a density
     * of 2.0 gives 70.0, then 70. At density 1.5, 7 dp gives 10.5, which becomes 10.
     */
    public static int convertDpToPixels(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return (int) px;
    }

    /**
     * Validates every field in fieldArray order and serialises it. Spinner values come through
     * getSelectedMaster, text fields as typed. Example: field 11 holding "123" and spinner 12
     * whose selected value_field is "B" give "11|123$12|B" once the trailing "$" is cut. A
     * mandatory spinner left at position 0 or an empty mandatory text field stops with a toast and
     * false. An empty fieldArray makes the cut index -1, so the substring throws and the catch
     * returns false.
     */
    private boolean GetFieldData() {
        int noofrow;
        StringBuilder sb = new StringBuilder();
        try {
            ViewGroup optvg = container;
            noofrow = fieldArray.size();

            for (int i = 0; i < noofrow; i++) {
                UBSerFieldGeSe ufg = fieldArray.get(i);
                // "master" and "choice" (any letter case) are the only types shown as spinners.
                // Every other type is read from an EditText.
                if (ufg.getFieldType().equalsIgnoreCase("master") || ufg.getFieldType().equalsIgnoreCase("choice")) {
                    Spinner sp = (Spinner) optvg.findViewWithTag("spinner" + fieldArray.get(i).getFieldId());
                    // Only position 0, the "--- Select ---" entry, counts as unselected here. An
                    // empty spinner reports -1, passes this check, and then makes
                    // getSelectedMaster throw into the catch.
                    if (ufg.isMandatory() && sp.getSelectedItemPosition() == 0) {
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Select " + fieldArray.get(i).getFieldName(), com.example.commonutils.R.drawable.error);
                        return false;
                    }
                    // The value_field is sent, not the displayed text. An optional spinner left on
                    // the placeholder contributes "id|" because the placeholder's value is "".
                    sb.append(ufg.getFieldId()).append("|").append(getSelectedMaster(sp).getValue_field()).append("$");
                } else {
                    EditText et = (EditText) optvg.findViewWithTag("FIELD" + ufg.getFieldId());
                    if (fieldArray.get(i).isMandatory() && et.getText().toString().isEmpty()) {
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Enter " + ufg.getFieldName(), com.example.commonutils.R.drawable.error);
                        return false;

                    }
                    // Text is sent untrimmed. An optional empty field contributes "id|".
                    sb.append(fieldArray.get(i).getFieldId()).append("|").append(et.getText().toString()).append("$");
                }

            }
            // Drops the final "$" so that the pairs are separated but not terminated.
            fieldData = sb.toString().substring(0, sb.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Error Occurred - Get Field Data", com.example.commonutils.R.drawable.error);
            return false;
        }
        return true;
    }

    /**
     * Run after a successful payment. Puts mandatory spinners back to position 0, empties
     * mandatory text fields, then rebuilds fieldData from the cleared form. Afterwards fieldData
     * holds blank values for mandatory fields and the untouched values of optional ones. Errors
     * only toast, since nothing checks a result.
     */
    private void GetFieldDataClear() {
        int noofrow;
        StringBuilder sb = new StringBuilder();
        try {
            ViewGroup optvg = container;
            noofrow = fieldArray.size();

            for (int i = 0; i < noofrow; i++) {
                UBSerFieldGeSe ufg = fieldArray.get(i);
                if (ufg.getFieldType().equalsIgnoreCase("master") || ufg.getFieldType().equalsIgnoreCase("choice")) {
                    Spinner sp = (Spinner) optvg.findViewWithTag("spinner" + ufg.getFieldId());
                    // Only mandatory inputs are reset. Optional ones keep what the user entered
                    // for the next payment.
                    if (ufg.isMandatory() && sp.getSelectedItemPosition() > 0) {
                        sp.setSelection(0);
                    }
                    sb.append(ufg.getFieldId()).append("|").append(getSelectedMaster(sp).getValue_field()).append("$");
                } else {
                    EditText et = (EditText) optvg.findViewWithTag("FIELD" + ufg.getFieldId());
                    if (fieldArray.get(i).isMandatory() && et.getText().toString().length() > 0) {
                        et.setText("");
                    }
                    sb.append(fieldArray.get(i).getFieldId()).append("|").append(et.getText().toString()).append("$");
                }

            }
            fieldData = sb.toString().substring(0, sb.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Error Occured - Get Field Data", com.example.commonutils.R.drawable.error);
        }
    }

    /**
     * Reads the launch extras, wires the header, the service image and the two buttons, and then
     * requests the field list. The button handlers depend on fieldArray, which exists only after
     * that asynchronous response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oser_detail_layout);

        // Missing extras leave the strings null. A null ServiceID is concatenated into requests as
        // the text "null".
        if (getIntent() != null) {
            ServiceID = getIntent().getStringExtra("serid");
            ServiceName = getIntent().getStringExtra("serName");
            prefix = getIntent().getStringExtra("pre");
            oprID = getIntent().getStringExtra("opcode");
            page = getIntent().getStringExtra("back");
            spage = getIntent().getStringExtra("backpage");
            isPg = getIntent().getBooleanExtra("isPg", false);
        }
        ImageView back = findViewById(R.id.back);
        ImageView iv_menu = findViewById(R.id.iv_menu);
        tvFetchDetails = findViewById(R.id.tv_fetch_details);
        iv_menu.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon, both buttons and their confirm paths all return early when
                // SafeClickListener.checkValidation() reports false.
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        this.name = findViewById(R.id.title);
        this.balance = findViewById(R.id.homebal);
        hometitle = findViewById(R.id.hometitle);
        // The header shows the prefix extra.
        hometitle.setText(prefix);
        // The header balance is the rupee string followed by the balance held in ResponseString at
        // creation time. setBalance later reports a new balance through a toast and
        // BasePage.updateHomeUI.
        String bal = getResources().getString(com.example.commonutils.R.string.rupees) + ResponseString.getBal();
        this.balance.setText(bal);
        rvlastrecharge = this.findViewById(R.id.lasttrn);

        helper = new DatabaseHelper(this);
        container = this.findViewById(R.id.detail_container);
        btnSubmit = this.findViewById(R.id.btnSubmit);
        btnInfo = this.findViewById(R.id.btninfo);

        oprImage = this.findViewById(R.id.opr_image);
        extBaseDir = basePage.getExternalstorage();

        // Cached image path, of the form <external storage>/<app name>/<ServiceID>.jpg.
        File file = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + ServiceID + ".jpg");
        if (file.exists()) {
            // Uses the cached file, scaled to fit inside 80x80 pixels, with the not-available
            // drawable as placeholder and as error image.
            Picasso.get()
                    .load(file)
                    .resize(80, 80)
                    .centerInside()
                    .placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                    .error(com.example.commonutils.R.drawable.imagenotavailable)
                    .into(oprImage);

        } else {
            try {
                Picasso.get()
                        .load(com.example.commonutils.R.drawable.imagenotavailable)
                        .resize(80, 80)
                        .centerInside()
                        .placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                        .error(com.example.commonutils.R.drawable.imagenotavailable)
                        .into(oprImage);
                // With no cached file, shows the placeholder and asks basePage to download the
                // image. Nothing here reloads oprImage afterwards.
                basePage.requestForImageDownload(OSerDynamicDetail.this, ServiceID, "0", "960");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Verification: builds fieldData with the amount sent as "1", checks location, non-empty
        // data, connectivity and the SMS pin in that order, and then posts a UBVB request.
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!SafeClickListener.checkValidation()) return;
                try {
                    // GetFieldDatavery rather than GetFieldData, because the amount field is still
                    // hidden and empty before verification.
                    if (GetFieldDatavery()) {
                        // Latitude, longitude and accuracy come from ResponseString. Any one of
                        // them empty blocks the request.
                        if (ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty()
                                || ResponseString.getAccurcy().isEmpty()) {
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Location detail not found", com.example.commonutils.R.drawable.error);
                            return;
                        }
                        // Usually unreachable after a successful build, since a non-empty
                        // fieldArray yields at least "id|".
                        if (OSerDynamicDetail.this.fieldData.isEmpty()) {
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Fill all require field", com.example.commonutils.R.drawable.error);
                            return;
                        }

                        if (!BasePage.isInternetConnected(OSerDynamicDetail.this)) {
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                            return;

                        }
                        // The pin input exists only when GetFieldList added it under the tag
                        // "FIELDPIN". It is checked here but is not part of fieldData.
                        if (ResponseString.getRequiredSmsPin()) {
                            EditText etpin = (EditText) OSerDynamicDetail.this.container.findViewWithTag("FIELDPIN");
                            String pin = etpin.getText().toString();
                            if (!basePage.checkSMSPin(OSerDynamicDetail.this, pin)) {
                                BasePage.toastValidationMessage(OSerDynamicDetail.this, BasePage.ErrorSMSPin, com.example.commonutils.R.drawable.error);
                                return;
                            }
                        }

                        // Both callbacks close this dialog: onResponse at its end and onError
                        // directly.
                        BasePage.showProgressDialog(OSerDynamicDetail.this);

                        String reqhead1 = "UBVB";
                        String htag = "UB_VerifyBill";

                        String req = "<MRREQ>" +
                                "<REQTYPE>" + reqhead1 + "</REQTYPE>" +
                                "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                                "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                                "<SID>" + ServiceID + "</SID>" +
                                "<DATA>" + OSerDynamicDetail.this.fieldData + "</DATA>" +
                                "<LO>" + ResponseString.getLongitude() + "</LO>" +
                                "<LA>" + ResponseString.getLatitude() + "</LA>" +
                                "<GA>" + ResponseString.getAccurcy() + "</GA>" +
                                "</MRREQ>";

                        String envelope = basePage.soapRequestdata(req, htag);

                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "service.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(envelope.getBytes())
                                .setTag(htag)
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        // The submit button becomes visible on any reply,
                                        // including a failed or unparsable one.
                                        btnSubmit.setVisibility(View.VISIBLE);
                                        JSONObject xmlJSONObj = null;
                                        try {
                                            // Example: a reply "<r>{"MRRESP":{"STCODE":"0"}}</r>"
                                            // yields the text from the first '{' to the last '}'.
                                            // With no '{', indexOf gives -1 and substring throws,
                                            // leaving xmlJSONObj null.
                                            int start = response.indexOf("{");
                                            int end = response.lastIndexOf("}");
                                            xmlJSONObj = new JSONObject(response.substring(start, end + 1));
                                        } catch (JSONException | StringIndexOutOfBoundsException e) {
                                            e.printStackTrace();
                                        }
                                        if (xmlJSONObj != null) {
                                            try {
                                                JSONObject jObject = xmlJSONObj.getJSONObject("MRRESP");
                                                String stcode = jObject.getString("STCODE");
                                                // STCODE "0" means success. A non-numeric code
                                                // throws NumberFormatException into the catch below.
                                                if (Integer.parseInt(stcode) == 0) {
                                                    JSONObject jObjectstmsg = jObject.getJSONObject("STMSG");
                                                    String getresponse = "";
                                                    // BILLRESP means a detailed bill. It opens the
                                                    // dialog together with the optional amounts (an
                                                    // empty array when AMTOPT is absent) and REQID,
                                                    // which sendckeckedamt later sends with the chosen
                                                    // options.
                                                    if (jObjectstmsg.has("BILLRESP")) {
                                                        JSONObject jObjectBILLRESP = jObjectstmsg.getJSONObject("BILLRESP");
                                                        JSONArray jObjectAMTOPT = new JSONArray();
                                                        if (jObjectstmsg.has("AMTOPT")) {
                                                            jObjectAMTOPT = jObjectstmsg.getJSONArray("AMTOPT");

                                                        }
                                                        String reqid_key = jObjectstmsg.getString("REQID");
                                                        billavenuedilog(jObjectBILLRESP, jObjectAMTOPT, reqid_key);

                                                    } else {
                                                        // Without BILLRESP, each STMSG key/value pair
                                                        // becomes a line, with hyphens in keys turned to
                                                        // spaces. Example: "Bill-Amount":"250" gives "Bill
                                                        // Amount : 250".
                                                        StringBuilder respmessage = new StringBuilder();

                                                        Iterator<String> iterator = jObjectstmsg.keys();
                                                        while (iterator.hasNext()) {
                                                            String next = iterator.next();
                                                            String value = jObjectstmsg.getString(next);
                                                            next = next.replace("-", " ");
                                                            respmessage.append(next).append(" : ").append(value).append("\n");
                                                        }
                                                        getresponse = respmessage.toString();
                                                        // Copies BAMT into the hidden amount input and shows
                                                        // it with its label, so that submit and the gateway
                                                        // read that amount.
                                                        EditText amtfield = (EditText) OSerDynamicDetail.this.container.findViewWithTag(amtField);
                                                        amtfield.setText(jObject.getString("BAMT"));
                                                        amtfield.setVisibility(View.VISIBLE);
                                                        if (tvLabelAmount != null) {
                                                            tvLabelAmount.setVisibility(View.VISIBLE);
                                                        }
                                                    }

                                                    // In the BILLRESP branch getresponse stays "", so
                                                    // the text view is cleared while the dialog shows
                                                    // the details. After any successful verification the
                                                    // verify button is hidden.
                                                    tvFetchDetails.setText(getresponse);
                                                    btnInfo.setVisibility(View.GONE);
                                                } else {
                                                    tvFetchDetails.setText("");
                                                    // On a non-zero code, STMSG is treated as a plain
                                                    // message string.
                                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, jObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                                }

                                            } catch (Exception e) {
                                                tvFetchDetails.setText("");
                                                e.printStackTrace();
                                                BasePage.toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", com.example.commonutils.R.drawable.error);
                                            }
                                        } else {
                                            tvFetchDetails.setText("");
                                            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", com.example.commonutils.R.drawable.error);
                                        }
                                        BasePage.closeProgressDialog();
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        tvFetchDetails.setText("");
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Network call error", com.example.commonutils.R.drawable.error);
                                    }
                                });
                    } else {

                        return;

                    }
                } catch (Exception ex) {
                    tvFetchDetails.setText("");
                    ex.printStackTrace();
                }

            }
        });

        // Submission: validates through GetFieldData (amount required like any mandatory field),
        // checks location, data and SMS pin, shows a summary, and pays after confirmation.
        // Connectivity is checked later by the payment method.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!SafeClickListener.checkValidation()) return;
                try {
                    if (GetFieldData()) {

                        if (ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty()
                                || ResponseString.getAccurcy().isEmpty()) {
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Location detail not found", com.example.commonutils.R.drawable.error);
                            return;
                        }
                        if (OSerDynamicDetail.this.fieldData.isEmpty()) {
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Fill all require field", com.example.commonutils.R.drawable.error);
                            return;
                        }
                        if (ResponseString.getRequiredSmsPin()) {
                            EditText etpin = (EditText) OSerDynamicDetail.this.container.findViewWithTag("FIELDPIN");
                            String pin = etpin.getText().toString();
                            if (!basePage.checkSMSPin(OSerDynamicDetail.this, pin)) {
                                BasePage.toastValidationMessage(OSerDynamicDetail.this, BasePage.ErrorSMSPin, com.example.commonutils.R.drawable.error);
                                return;
                            }
                        }
                        // getmessage can also throw StringIndexOutOfBoundsException when no field
                        // is mandatory. The catch here handles only NullPointerException, so that
                        // case goes to the outer catch and no dialog opens.
                        String data = "";
                        try {
                            data = getmessage();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                        // After a NullPointerException, data stays "" and the confirm dialog still
                        // opens with empty text.
                        DialogUtils.showCustomDialog(OSerDynamicDetail.this, data, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Gateway path type 0 ends in initBBPSPayment from the checkout
                                // success callback. Without the gateway, initBBPSPayment runs at
                                // once.
                                if (isPg) {
                                    getPayUParams(0);
                                } else {
                                    initBBPSPayment();
                                }
                            }
                        });

                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

        // Called last, so the button listeners already exist when the response makes the buttons
        // visible.
        GetFieldList();
    }

    /**
     * Sends the UBBP bill-payment request built from fieldData and the stored location. On STCODE
     * 0 it refreshes the balance, shows the message and clears the form, and it closes any
     * progress dialog in every callback. Offline, it only toasts.
     */
    void initBBPSPayment() {
        try {
            if (BasePage.isInternetConnected(OSerDynamicDetail.this)) {
                String reqhead1 = "UBBP";
                String htag = "UB_BillPayment";

                String req = "<MRREQ>" +
                        "<REQTYPE>" + reqhead1 + "</REQTYPE>" +
                        "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                        "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                        "<SID>" + ServiceID + "</SID>" +
                        "<DATA>" + fieldData.trim() + "</DATA>" +
                        "<LO>" + ResponseString.getLongitude() + "</LO>" +
                        "<LA>" + ResponseString.getLatitude() + "</LA>" +
                        "<GA>" + ResponseString.getAccurcy() + "</GA>" +
                        "</MRREQ>";


                String envelope = basePage.soapRequestdata(req, htag);

                AndroidNetworking.post(CommonSettingGeSe.getURL() + "service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(envelope.getBytes())
                        .setTag("GetNewsList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                JSONObject xmlJSONObj = null;
                                try {
                                    int start = response.indexOf("{");
                                    int end = response.lastIndexOf("}");
                                    xmlJSONObj = new JSONObject(response.substring(start, end + 1));
                                } catch (JSONException | StringIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                                if (xmlJSONObj != null) {
                                    try {
                                        JSONObject jObject = xmlJSONObj.getJSONObject("MRRESP");
                                        String stcode = jObject.getString("STCODE");
                                        if (Integer.parseInt(stcode) == 0) {
                                            // setBalance runs its own request and shows a second
                                            // toast with the new balance.
                                            setBalance();
                                            Toast.makeText(OSerDynamicDetail.this, jObject.getString("STMSG"), Toast.LENGTH_LONG).show();
                                            GetFieldDataClear();
                                        } else {
                                            BasePage.toastValidationMessage(OSerDynamicDetail.this, jObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", com.example.commonutils.R.drawable.error);
                                    }
                                } else {
                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", com.example.commonutils.R.drawable.error);
                                }
                                BasePage.closeProgressDialog();

                            }

                            @Override
                            public void onError(ANError anError) {
                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(OSerDynamicDetail.this, "Network call error", com.example.commonutils.R.drawable.error);
                            }
                        });
            } else {
                BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Verification-time variant of GetFieldData. A spinner position <= 0 counts as unselected,
     * which also covers an empty spinner (-1). The amount field (ISAF=1) is exempt from the
     * mandatory check because it is hidden until the bill is fetched. Example: fields 11 = "123"
     * and amount field 13 give "11|123$13|1".
     */
    private boolean GetFieldDatavery() {
        int noofrow;
        StringBuilder sb = new StringBuilder();
        try {
            ViewGroup optvg = container;
            noofrow = fieldArray.size();

            for (int i = 0; i < noofrow; i++) {
                UBSerFieldGeSe ufg = fieldArray.get(i);
                // Looked up for every field. For spinner fields it is null, but it is only used in
                // the text branch.
                EditText et = (EditText) optvg.findViewWithTag("FIELD" + ufg.getFieldId());
                if (ufg.getFieldType().equalsIgnoreCase("master") || ufg.getFieldType().equalsIgnoreCase("choice")) {
                    Spinner sp = (Spinner) optvg.findViewWithTag("spinner" + fieldArray.get(i).getFieldId());
                    if (ufg.isMandatory() && sp.getSelectedItemPosition() <= 0) {
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Select " + fieldArray.get(i).getFieldName(), com.example.commonutils.R.drawable.error);
                        return false;
                    }
                }
                if (ufg.getFieldType().equalsIgnoreCase("master") || ufg.getFieldType().equalsIgnoreCase("choice")) {
                    Spinner sp = (Spinner) optvg.findViewWithTag("spinner" + fieldArray.get(i).getFieldId());
                    sb.append(ufg.getFieldId()).append("|").append(getSelectedMaster(sp).getValue_field()).append("$");
                } else {
                    if (fieldArray.get(i).isMandatory() && ufg.getAmountField() == 0 && et.getText().toString().length() <= 0) {
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Enter " + ufg.getFieldName(), com.example.commonutils.R.drawable.error);
                        return false;
                    }
                    // the amount field is sent as "1" when verifying the bill
                    if (ufg.getAmountField() == 1) {
                        sb.append(fieldArray.get(i).getFieldId()).append("|").append("1").append("$");
                    } else {
                        sb.append(fieldArray.get(i).getFieldId()).append("|").append(et.getText().toString()).append("$");
                    }
                }
            }
            fieldData = sb.toString().substring(0, sb.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Error Occured - Get Field Data", com.example.commonutils.R.drawable.error);
            return false;
        }
        return true;
    }

    /**
     * Requests the field list for ServiceID and builds the form from it. Each field becomes an
     * UBSerFieldGeSe in fieldArray plus a view appended to container in response order. The SMS
     * pin input follows when required, and the server's ISVBE flag decides which buttons appear.
     */
    private void GetFieldList() {

        try {
            if (!BasePage.isInternetConnected(this)) {
                BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }
            // The dialog is closed at the end of onResponse on every path, including parse
            // failures, and in onError.
            BasePage.showProgressDialog(this);
            String reqhead1 = "UBGFL";
            String htag = "UB_GetFieldList";

            String req = "<MRREQ>" +
                    "<REQTYPE>" + reqhead1 + "</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<SID>" + ServiceID + "</SID>" +
                    "</MRREQ>";


            String envelope = basePage.soapRequestdata(req, htag);

            AndroidNetworking.post(CommonSettingGeSe.getURL() + "service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setTag("GetNewsList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        // Lives on the listener and is reassigned for every field, so it reflects
                        // only the field being processed.
                        boolean isAmountField = false;

                        @Override
                        public void onResponse(String response) {
                            JSONObject xmlJSONObj = null;
                            try {
                                int start = response.indexOf("{");
                                int end = response.lastIndexOf("}");
                                xmlJSONObj = new JSONObject(response.substring(start, end + 1));
                            } catch (JSONException | StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                            if (xmlJSONObj != null) {
                                try {
                                    JSONObject jObject = xmlJSONObj.getJSONObject("MRRESP");
                                    String stcode = jObject.getString("STCODE");
                                    if (Integer.parseInt(stcode) == 0) {
                                        // A fresh list. Views are appended to container and not
                                        // removed, so the form mirrors this list only when this
                                        // runs once.
                                        fieldArray = new ArrayList<UBSerFieldGeSe>();
                                        UBSerFieldGeSe ufgs = null;
                                        // STMSG is an array when there are several fields and a
                                        // single object when there is one. Both branches map the
                                        // same keys.
                                        if (jObject.get("STMSG") instanceof JSONArray) {
                                            JSONArray setarray = jObject.getJSONArray("STMSG");
                                            for (int k = 0; k < setarray.length(); k++) {
                                                JSONObject jObjects = setarray.getJSONObject(k);
                                                ufgs = new UBSerFieldGeSe();
                                                ufgs.setFieldId(jObjects.getString("FLDID"));
                                                ufgs.setFieldName(jObjects.getString("FLDNAME"));
                                                ufgs.setFieldType(jObjects.getString("FLDTYPE"));
                                                ufgs.setMaxlength(jObjects.getInt("MAXLEN"));
                                                ufgs.setPrimaryField(jObjects.getInt("ISPF"));
                                                ufgs.setAmountField(jObjects.getInt("ISAF"));
                                                // ISMND equal to 1 marks a field as mandatory. Any
                                                // other value makes it optional.
                                                ufgs.setMandatory(jObjects.getInt("ISMND") == 1);
                                                fieldArray.add(ufgs);
                                                // Exact, case-sensitive match on the display name.
                                                if (jObjects.getString("FLDNAME").equals("Customer Name")) {
                                                    crname = "FIELD" + jObjects.getString("FLDID");
                                                }
                                                // An amount field is recorded by tag and later
                                                // created hidden (last AddEditText argument 1).
                                                isAmountField = jObjects.getInt("ISAF") == 1;
                                                if (isAmountField) {
                                                    amtField = "FIELD" + jObjects.getString("FLDID");
                                                }
                                                if (jObjects.getString("FLDTYPE").equalsIgnoreCase("master") || jObjects.getString("FLDTYPE").equalsIgnoreCase("choice")) {
                                                    AddSingleSelectionView(jObjects.getString("FLDNAME"), jObjects.getString("FLDID"));
                                                } else {
                                                    // Input type 2 is InputType.TYPE_CLASS_NUMBER for
                                                    // "Numeric" fields, and 1 is TYPE_CLASS_TEXT for
                                                    // everything else. MAXLEN becomes the length filter.
                                                    AddEditText(jObjects.getString("FLDNAME"), jObjects.getString("FLDID"), jObjects.getString("FLDTYPE").equalsIgnoreCase("Numeric") ? 2 : 1, jObjects.getInt("MAXLEN"), isAmountField ? 1 : 0);
                                                }
                                            }
                                        } else {
                                            JSONObject jObjectSON = jObject.getJSONObject("STMSG");
                                            ufgs = new UBSerFieldGeSe();
                                            ufgs.setFieldId(jObjectSON.getString("FLDID"));
                                            ufgs.setFieldName(jObjectSON.getString("FLDNAME"));
                                            ufgs.setFieldType(jObjectSON.getString("FLDTYPE"));
                                            ufgs.setMaxlength(jObjectSON.getInt("MAXLEN"));
                                            ufgs.setPrimaryField(jObjectSON.getInt("ISPF"));
                                            ufgs.setAmountField(jObjectSON.getInt("ISAF"));
                                            ufgs.setMandatory(jObjectSON.getInt("ISMND") == 1);
                                            fieldArray.add(ufgs);
                                            isAmountField = jObjectSON.getInt("ISAF") == 1;
                                            if (isAmountField) {
                                                amtField = "FIELD" + jObjectSON.getString("FLDID");
                                            }
                                            if (jObjectSON.getString("FLDTYPE").equalsIgnoreCase("master") || jObjectSON.getString("FLDTYPE").equalsIgnoreCase("choice")) {

                                                AddSingleSelectionView(jObjectSON.getString("FLDNAME"), jObjectSON.getString("FLDID"));
                                            } else {
                                                AddEditText(jObjectSON.getString("FLDNAME"), jObjectSON.getString("FLDID"), jObjectSON.getString("FLDTYPE").equalsIgnoreCase("Numeric") ? 2 : 1, jObjectSON.getInt("MAXLEN"), isAmountField ? 1 : 0);
                                            }
                                        }
                                        // The pin input is added after all server fields with
                                        // input type 18 (number class with the number-password
                                        // variation) and a length taken from a resource. It is
                                        // never added to fieldArray.
                                        if (ResponseString.getRequiredSmsPin())
                                            AddEditText("SMS Pin", "FIELDPIN", 18, getResources().getInteger(com.example.commonutils.R.integer.smspin_length), 0);

                                        // The later ISVBE block sets both buttons and decides the
                                        // final state: 1 shows both, 2 shows only verify, any
                                        // other value shows only submit.
                                        if (jObject.getInt("ISVBE") == 1) {
                                            btnInfo.setVisibility(View.VISIBLE);
                                        } else {
                                            btnInfo.setVisibility(View.GONE);
                                        }
                                        if (jObject.getInt("ISVBE") == 1) {
                                            btnInfo.setVisibility(View.VISIBLE);
                                            btnSubmit.setVisibility(View.VISIBLE);
                                        } else if (jObject.getInt("ISVBE") == 2) {
                                            btnInfo.setVisibility(View.VISIBLE);
                                            btnSubmit.setVisibility(View.GONE);
                                        } else {
                                            btnInfo.setVisibility(View.GONE);
                                            btnSubmit.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // A failed field list hides both buttons, so nothing can
                                        // be submitted without fields.
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, jObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                        btnSubmit.setVisibility(View.GONE);
                                        btnInfo.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    // Parse errors are only printed, and the progress dialog is
                                    // closed after this block.
                                    e.printStackTrace();
                                }
                            }
                            BasePage.closeProgressDialog();
                        }

                        @Override
                        public void onError(ANError anError) {
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Network call error", com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a label and an empty spinner tagged "spinner"+fieldID, then fetches that field's
     * options (UBGML with FID). On success the spinner gets a "--- Select ---" entry at position 0
     * followed by the options in server order. On a server error, or when parsing fails, an error
     * line is appended instead.
     */
    private void AddSingleSelectionView(String fieldName, String fieldID) {
        try {
            // Each spinner gets its own tempClass list. The adapter keeps the same list object as
            // masterData, so getSelectedMaster sees items added after construction.
            final tempClass tempclass = new tempClass();
            TextView lblname = new TextView(this);
            lblname.setText("" + fieldName);
            lblname.setTextColor(getColor(com.example.commonutils.R.color.colorAccentApp));
            lblname.setTypeface(Typeface.create(getResources().getFont(com.example.commonutils.R.font.rajdhani_semi_bold), Typeface.NORMAL));
            LinearLayout.LayoutParams param = setLayoutParam(0);
            lblname.setLayoutParams(param);
            container.addView(lblname, param);
            final Spinner sp = new Spinner(this);
            sp.setTag("spinner" + fieldID);
            // Built without items. Its count comes only from addAll, so the spinner stays empty
            // until the options arrive.
            final AdapterOfflineMaster adapterOfflinemaster = new AdapterOfflineMaster(this, R.layout.listview_raw, tempclass.getMasterArray());
            sp.setAdapter(adapterOfflinemaster);
            sp.setBackground(getResources().getDrawable(com.example.commonutils.R.drawable.white_background_border, null));
            int height = convertDpToPixels((float) 35, this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            sp.setLayoutParams(layoutParams);
            container.addView(sp);
            try {

                // Offline, the label and the empty spinner stay in the form.
                if (!BasePage.isInternetConnected(OSerDynamicDetail.this)) {
                    BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                    return;
                }
                String reqhead1 = "UBGML";
                String htag = "UB_GetMasterList";

                String req = "<MRREQ>" +
                        "<REQTYPE>" + reqhead1 + "</REQTYPE>" +
                        "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                        "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                        "<FID>" + fieldID + "</FID>" +
                        "</MRREQ>";


                String envelope = basePage.soapRequestdata(req, htag);

                AndroidNetworking.post(CommonSettingGeSe.getURL() + "service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(envelope.getBytes())
                        .setTag(htag)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                JSONObject xmlJSONObj = null;
                                try {
                                    int start = response.indexOf("{");
                                    int end = response.lastIndexOf("}");
                                    xmlJSONObj = new JSONObject(response.substring(start, end + 1));
                                } catch (JSONException | StringIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                                if (xmlJSONObj != null) {
                                    try {
                                        JSONObject jObject = xmlJSONObj.getJSONObject("MRRESP");
                                        String stcode = jObject.getString("STCODE");
                                        JSONObject jobj = null;
                                        JSONArray jarray = null;
                                        MasterDataGeSe md = null;
                                        if (Integer.parseInt(stcode) == 0) {
                                            final Object objectType = jObject.get("STMSG");
                                            masterArray = new ArrayList<>();
                                            if (objectType instanceof JSONArray) {
                                                jarray = jObject.getJSONArray("STMSG");
                                                int k = 0;
                                                // Puts the placeholder at index 0 on the first pass,
                                                // then each option at ++k. Example: two options give
                                                // [placeholder, option0, option1] at indexes 0, 1,
                                                // 2. An empty array makes getJSONObject(0) throw,
                                                // which appends "Exception Generate_"+fieldName.
                                                do {
                                                    if (k == 0) {
                                                        MasterDataGeSe master = new MasterDataGeSe();
                                                        master.setDisplay_field("--- Select ---");
                                                        master.setValue_field("");
                                                        tempclass.addMasterArray(0, master);
                                                    }
                                                    md = new MasterDataGeSe();
                                                    jobj = jarray.getJSONObject(k);
                                                    md.setDisplay_field(jobj.getString("DF"));
                                                    md.setValue_field(jobj.getString("VF"));
                                                    tempclass.addMasterArray(++k, md);
                                                } while (k < jarray.length());
                                            } else if (objectType instanceof JSONObject) {
                                                jobj = jObject.getJSONObject("STMSG");
                                                md = new MasterDataGeSe();
                                                md.setDisplay_field("--- Select ---");
                                                md.setValue_field("");
                                                tempclass.addMasterArray(0, md);
                                                md = new MasterDataGeSe();
                                                md.setDisplay_field(jobj.getString("DF"));
                                                md.setValue_field(jobj.getString("VF"));
                                                tempclass.addMasterArray(1, md);
                                            }
                                            // Runs after the list is complete. ArrayAdapter.addAll
                                            // adds every item to the adapter's own list, so
                                            // adapter positions match masterData positions and
                                            // position 0 is the placeholder.
                                            adapterOfflinemaster.addAll(tempclass.getMasterArray());
                                            adapterOfflinemaster.notifyDataSetChanged();
                                        } else {
                                            // The placeholder goes into the tempClass list but not
                                            // into the adapter, so the spinner stays empty. The
                                            // message plus "_" plus the field name is shown as
                                            // text, for example "No data_State".
                                            MasterDataGeSe master = new MasterDataGeSe();
                                            master.setDisplay_field("--- Select ---");
                                            master.setValue_field("");
                                            tempclass.addMasterArray(0, master);
                                            AddErrorText(jObject.getString("STMSG") + "_" + fieldName);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AddErrorText("Exception Generate_" + fieldName);
                                    }
                                }
                            }

                            // A network error adds nothing, and the spinner stays empty.
                            @Override
                            public void onError(ANError anError) {
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a plain text line at the current end of container. Option responses arrive
     * asynchronously, so the line lands after every view added by then.
     */
    private void AddErrorText(String msg) {
        try {
            TextView txt = new TextView(this);
            txt.setText(msg);
            container.addView(txt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a vertical block holding a label and a CustomEditText: ft is the InputType value, mxl
     * the maximum length, and isAmountfield 1 hides both views until verification fills in the
     * amount.
     */
    private void AddEditText(String fieldname, String fieldId, int ft, int mxl, int isAmountfield) {
        try {
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams param = setLayoutParam(0);
            int pl = convertDpToPixels(7, this);
            int pv = convertDpToPixels(3, this);
            TextView t1 = new TextView(this);
            t1.setText("" + fieldname);
            t1.setTextColor(getColor(com.example.commonutils.R.color.colorAccentApp));
            t1.setTypeface(Typeface.create(getResources().getFont(com.example.commonutils.R.font.rajdhani_semi_bold), Typeface.NORMAL));
            t1.setPadding(0, pv, 0, pv);
            // The size is the pixel count of 7 dp, passed as a text size.
            t1.setTextSize(pl);
            CustomEditText et = new CustomEditText(this);
            // "FIELDPIN" is kept unprefixed so that the pin lookup uses its own tag, distinct from
            // every "FIELD"+id tag.
            if (fieldId.equals("FIELDPIN")) {
                et.setTag(fieldId);
            } else {
                et.setTag("FIELD" + fieldId);
            }
            et.setInputType(ft);
            // Replaces any existing filters with one that caps input at mxl characters.
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mxl)});
            et.setMaxLines(1);
            if (isAmountfield == 1) {
                et.setVisibility(View.GONE);
                // With several amount fields, only the last label is remembered.
                tvLabelAmount = t1;
                t1.setVisibility(View.GONE);
            }
            // Padding of 5 dp around the sides and 10 dp above and below the input. The block gets
            // 5 dp above and below.
            int p = convertDpToPixels(5, this);
            int h = convertDpToPixels(10, this);
            et.setPadding(p, h, p, h);
            et.setLayoutParams(param);
            ll.setPadding(0, p, 0, p);
            ll.addView(t1);
            ll.addView(et);
            container.addView(ll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the helper reference before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        helper = null;
        super.onDestroy();
    }

    /**
     * Navigates to a parent screen chosen by the launch extras and then always lets the default
     * back handling finish this screen.
     */
    @Override
    public void onBackPressed() {
        // spage is consulted only when page is null. A non-null page that does not equal prefix
        // starts nothing.
        if (page != null) {
            if (page.equals(prefix)) {
                Intent oper = new Intent();
                // CLEAR_TOP with an explicit class name brings the operator grid forward, clears
                // the activities above it, and returns prefix as TAG with the same isPg value.
                oper.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                oper.putExtra("TAG", prefix);
                oper.putExtra("isPg", isPg);
                oper.setClassName("com.pelrorix",
                        "com.pelrorix.OperatorGrid");
                startActivity(oper);
                overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,
                        com.example.commonutils.R.anim.push_out_right);
            }
        } else if (spage != null) {
            // The home screen is opened only when spage equals the lic string resource.
            if (spage.equals(getResources().getString(com.example.commonutils.R.string.lic))) {
                Intent dth = new Intent();
                dth.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dth.setClassName("com.pelrorix",
                        "com.pelrorix.HomePage");
                startActivity(dth);
                overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,
                        com.example.commonutils.R.anim.push_out_right);
            }
        }
        // Runs on every path, even after another screen has been started.
        super.onBackPressed();
    }

    /**
     * Refreshes the balance through AsynctaskgetBalance when connected. The callback ignores its
     * result string, reads the balance from ResponseString, toasts it and refreshes the home UI.
     * Offline, it does nothing.
     */
    protected void setBalance() {
        try {
            if (BasePage.isInternetConnected(this)) {
                AsynctaskgetBalance asynctask = new AsynctaskgetBalance(OSerDynamicDetail.this, new callback() {
                    @Override
                    public void run(String result) {
                        String stbal = "Your Current Balance is " + ResponseString.getBal();
                        msg = stbal;
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, msg, com.example.commonutils.R.drawable.success);
                        BasePage.updateHomeUI(OSerDynamicDetail.this);

                    }
                }, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "FALSE");

                // Started through onPreExecute with the "GetBalance" name, not through execute.
                asynctask.onPreExecute("GetBalance");

            }

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the submit confirmation text, one "Name: value" line per mandatory field, with
     * spinner fields showing value_field rather than the displayed text. Example: mandatory
     * "Account" = "123" and "Zone" = "Z1" give "Account: 123\nZone: Z1". With no mandatory field
     * the substring index is -1 and StringIndexOutOfBoundsException reaches the caller.
     */
    private String getmessage() {
        StringBuilder sb = new StringBuilder();
        ViewGroup dviewgrop = (ViewGroup) findViewById(R.id.detail_container);
        int editchild = fieldArray.size();
        for (int i = 0; i < editchild; i++) {
            if (!fieldArray.get(i).getFieldType().equalsIgnoreCase("master") && !fieldArray.get(i).getFieldType().equalsIgnoreCase("choice")) {
                EditText et = (EditText) dviewgrop.findViewWithTag("FIELD" + fieldArray.get(i).getFieldId());
                if (fieldArray.get(i).isMandatory()) {
                    sb.append(fieldArray.get(i).getFieldName()).append(": ").append(et.getText().toString()).append("\n");
                }
            } else {
                Spinner sp = (Spinner) dviewgrop.findViewWithTag("spinner" + fieldArray.get(i).getFieldId());
                if (fieldArray.get(i).isMandatory()) {
                    sb.append(fieldArray.get(i).getFieldName()).append(": ").append(getSelectedMaster(sp).getValue_field()).append("\n");
                }
            }
        }
        return sb.toString().substring(0, sb.length() - 1);
    }

    /**
     * Every caller here passes 0, which yields full width and wrap-content height.
     */
    public LinearLayout.LayoutParams setLayoutParam(int h) {
        LinearLayout.LayoutParams layoutParams;
        if (h != 0) {
            int height = convertDpToPixels((float) h, this);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
        } else {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return layoutParams;
    }

    /**
     * Shows the detailed-bill dialog. It fills the labels from jobj, lists any optional amounts
     * from jarray for ticking, keeps the total and the total after the fee in step, and on
     * confirmation pays either after saving the ticked options (with reqid_key) or directly.
     */
    private void billavenuedilog(JSONObject jobj, JSONArray jarray, String reqid_key) {
        billavenuedilog = new Dialog(OSerDynamicDetail.this);
        billavenuedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        billavenuedilog.setContentView(R.layout.billavnue_layout);
        billavenuedilog.setCancelable(true);
        TextView billername, customername, billdate, billperiod, billnumber, duedate;
        final Button button;
        RecyclerView rvchekbox;

        billername = billavenuedilog.findViewById(R.id.billername);
        customername = billavenuedilog.findViewById(R.id.customername);
        billdate = billavenuedilog.findViewById(R.id.billdate);
        billperiod = billavenuedilog.findViewById(R.id.billperiod);
        billnumber = billavenuedilog.findViewById(R.id.billnumber);
        duedate = billavenuedilog.findViewById(R.id.duedate);
        tvtotalamt = billavenuedilog.findViewById(R.id.tvtotalamount);
        rvchekbox = billavenuedilog.findViewById(R.id.rvchekbox);
        tvamtafterccf = billavenuedilog.findViewById(R.id.tvamountafterccf);
        etamtrcff = billavenuedilog.findViewById(R.id.etamountccf);
        button = billavenuedilog.findViewById(R.id.button4);
        try {
            billername.setText(jobj.getString("Biller-Name"));
            customername.setText(jobj.getString("Customer-Name"));
            billdate.setText(jobj.getString("Bill-Date"));
            billperiod.setText(jobj.getString("Bill-Period"));
            billnumber.setText(jobj.getString("Bill-Number"));
            duedate.setText(jobj.getString("DueDate"));
            // BAMT is both displayed and stored in totalamount as the base for recalculation.
            tvtotalamt.setText(jobj.getString("BAMT").toString());
            totalamount = jobj.getString("BAMT");

            billAvenuearray = new ArrayList<>();
            // The option list is created only when AMTOPT had entries. Otherwise the RecyclerView
            // gets no adapter.
            if (jarray.length() > 0) {
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject optjobj = jarray.getJSONObject(i);
                    BillAvenueGeSe vb = new BillAvenueGeSe();
                    vb.setAmtname(optjobj.getString("AMTNM"));
                    vb.setAmtvalue(optjobj.getString("AMTVAL"));
                    billAvenuearray.add(vb);
                }
                BillavenueCheckAdapter madp = new BillavenueCheckAdapter(OSerDynamicDetail.this, billAvenuearray, R.layout.billavenue_row);
                rvchekbox.setHasFixedSize(false);
                rvchekbox.setLayoutManager(new LinearLayoutManager(OSerDynamicDetail.this));
                rvchekbox.setItemAnimator(new DefaultItemAnimator());
                rvchekbox.setAdapter(madp);
            }

            // Recomputes the amount after the fee on every edit. Example: total "500.00" and fee
            // "10" give "510.00", since BigDecimal keeps the larger scale. Empty fee text shows
            // the total alone. Non-numeric fee text makes the BigDecimal constructor throw.
            etamtrcff.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (!etamtrcff.getText().toString().isEmpty()) {
                        BigDecimal tot = BigDecimal.ZERO;
                        BigDecimal a = new BigDecimal(etamtrcff.getText().toString());
                        BigDecimal b = new BigDecimal(tvtotalamt.getText().toString());
                        tot = a.add(b);
                        tvamtafterccf.setText(String.valueOf(tot));
                    } else {
                        BigDecimal totamt = BigDecimal.ZERO;

                        totamt = new BigDecimal(tvtotalamt.getText().toString());
                        tvamtafterccf.setText(String.valueOf(totamt));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The first display goes through double, so "500.00" shows as "500.0" until the
            // watcher or run rewrites it using BigDecimal.
            double tot = 0;
            tot = Double.parseDouble(tvtotalamt.getText().toString());
            tvamtafterccf.setText(String.valueOf(tot));

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Must run before the dialog opens: it writes the dialog total into the amount
                    // field and builds confirmData.
                    utilityconfirm();
                    DialogUtils.showCustomDialog(OSerDynamicDetail.this, confirmData, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ticked options are joined with commas, for example ["20","30.5"]
                            // becoming "20,30.5", and saved first. The payment then continues from
                            // that save's callback.
                            if (!selectedchecked.isEmpty()) {
                                StringBuilder sbdata = new StringBuilder();
                                for (int i = 0; i < OSerDynamicDetail.this.selectedchecked.size(); i++) {
                                    if (i != OSerDynamicDetail.this.selectedchecked.size() - 1) {
                                        sbdata.append(OSerDynamicDetail.this.selectedchecked.get(i)).append(",");
                                    } else {
                                        sbdata.append(OSerDynamicDetail.this.selectedchecked.get(i));
                                    }
                                }
                                sendckeckedamt(sbdata.toString(), reqid_key);
                            } else {
                                // With nothing ticked, validation runs here, using the amount that
                                // utilityconfirm just copied into the amount field.
                                if (GetFieldData()) {
                                    if (ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty()
                                            || ResponseString.getAccurcy().isEmpty()) {
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Location detail not found", com.example.commonutils.R.drawable.error);
                                        return;
                                    }
                                    if (OSerDynamicDetail.this.fieldData.isEmpty()) {
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Fill all require field", com.example.commonutils.R.drawable.error);
                                        return;
                                    }
                                    if (ResponseString.getRequiredSmsPin()) {
                                        EditText etpin = (EditText) OSerDynamicDetail.this.container.findViewWithTag("FIELDPIN");
                                        String pin = etpin.getText().toString();
                                        if (!basePage.checkSMSPin(OSerDynamicDetail.this, pin)) {
                                            BasePage.toastValidationMessage(OSerDynamicDetail.this, BasePage.ErrorSMSPin, com.example.commonutils.R.drawable.error);
                                            return;
                                        }
                                    }
                                    if (!BasePage.isInternetConnected(OSerDynamicDetail.this)) {
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                                        return;
                                    }

                                    if (isPg) {
                                        // Gateway type 2 ends in initBBPSBillEvenuePayment after
                                        // checkout success.
                                        getPayUParams(2);
                                    } else {
                                        initBBPSBillEvenuePayment();
                                    }

                                } else {
                                    return;
                                }
                            }
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        billavenuedilog.show();
    }

    /**
     * Sends the same UBBP request as initBBPSPayment, but on success it also clears the ticked
     * options and dismisses the bill dialog, and it does not refresh the balance. It first closes
     * any progress dialog.
     */
    void initBBPSBillEvenuePayment() {
        try {
            BasePage.closeProgressDialog();
            String reqhead1 = "UBBP";
            String htag = "UB_BillPayment";

            String req = "<MRREQ>" +
                    "<REQTYPE>" + reqhead1 + "</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<SID>" + ServiceID + "</SID>" +
                    "<DATA>" + fieldData.trim() + "</DATA>" +
                    "<LO>" + ResponseString.getLongitude() + "</LO>" +
                    "<LA>" + ResponseString.getLatitude() + "</LA>" +
                    "<GA>" + ResponseString.getAccurcy() + "</GA>" +
                    "</MRREQ>";


            String envelope = basePage.soapRequestdata(req, htag);

            AndroidNetworking.post(CommonSettingGeSe.getURL() + "service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setTag(htag)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            JSONObject xmlJSONObj = null;
                            try {
                                int start = response.indexOf("{");
                                int end = response.lastIndexOf("}");
                                xmlJSONObj = new JSONObject(response.substring(start, end + 1));
                            } catch (JSONException | StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                            if (xmlJSONObj != null) {
                                try {
                                    JSONObject jObject = xmlJSONObj.getJSONObject("MRRESP");
                                    String stcode = jObject.getString("STCODE");
                                    if (Integer.parseInt(stcode) == 0) {
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, jObject.getString("STMSG"), com.example.commonutils.R.drawable.success);
                                        GetFieldDataClear();
                                        // Clears the list object that run last stored, then
                                        // dismisses the dialog. billavenuedilog is set whenever
                                        // this path is reachable, since it starts from that
                                        // dialog.
                                        selectedchecked.clear();
                                        billavenuedilog.dismiss();
                                    } else {
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, jObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", com.example.commonutils.R.drawable.error);
                                }
                            } else {
                                BasePage.toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", com.example.commonutils.R.drawable.error);
                            }
                            BasePage.closeProgressDialog();

                        }

                        @Override
                        public void onError(ANError anError) {
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Network call error", com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * s is the comma-joined option amounts and reqid is the REQID from verification.
     * AsyncTaskCommon saves them under "SaveBAOptionAmount". A result of "0" leads to the usual
     * validation and then gateway type 1 or initBillEvenuePayment. Any other result shows
     * ResponseString.getStmsg().
     */
    private void sendckeckedamt(String s, final String reqid) {
        try {
            if (BasePage.isInternetConnected(OSerDynamicDetail.this)) {
                AsyncTaskCommon asyncTaskCommon = new AsyncTaskCommon(OSerDynamicDetail.this, new callback() {
                    @Override
                    public void run(String result) {
                        // Only the exact string "0" counts as success.
                        if (result.equals("0")) {
                            try {
                                if (GetFieldData()) {
                                    if (ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty() || ResponseString.getAccurcy().isEmpty()) {
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Location detail not found", com.example.commonutils.R.drawable.error);
                                        return;
                                    }
                                    if (OSerDynamicDetail.this.fieldData.isEmpty()) {
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Fill all require field", com.example.commonutils.R.drawable.error);
                                        return;
                                    }
                                    if (ResponseString.getRequiredSmsPin()) {
                                        EditText etpin = (EditText) OSerDynamicDetail.this.container.findViewWithTag("FIELDPIN");
                                        String pin = etpin.getText().toString();
                                        if (!basePage.checkSMSPin(OSerDynamicDetail.this, pin)) {
                                            BasePage.toastValidationMessage(OSerDynamicDetail.this, BasePage.ErrorSMSPin, com.example.commonutils.R.drawable.error);
                                            return;
                                        }
                                    }
                                    if (!BasePage.isInternetConnected(OSerDynamicDetail.this)) {
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                                        return;
                                    }
                                    if (isPg) {
                                        getPayUParams(1);
                                    } else {

                                        initBillEvenuePayment();
                                    }

                                } else {
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        } else {
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);

                        }
                    }
                }, s, reqid);
                asyncTaskCommon.onPreExecute("SaveBAOptionAmount");
            } else {
                BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Same request and success handling as initBBPSBillEvenuePayment, used after the option
     * amounts were saved. It has no try block, so an exception while building the request reaches
     * the caller.
     */
    private void initBillEvenuePayment() {
        BasePage.closeProgressDialog();
        String reqhead1 = "UBBP";
        String htag = "UB_BillPayment";

        String req = "<MRREQ>" +
                "<REQTYPE>" + reqhead1 + "</REQTYPE>" +
                "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                "<SID>" + ServiceID + "</SID>" +
                "<DATA>" + fieldData.trim() + "</DATA>" +
                "<LO>" + ResponseString.getLongitude() + "</LO>" +
                "<LA>" + ResponseString.getLatitude() + "</LA>" +
                "<GA>" + ResponseString.getAccurcy() + "</GA>" +
                "</MRREQ>";


        String envelope = basePage.soapRequestdata(req, htag);

        AndroidNetworking.post(CommonSettingGeSe.getURL() + "service.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(envelope.getBytes())
                .setTag("GetNewsList")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject xmlJSONObj = null;
                        try {
                            int start = response.indexOf("{");
                            int end = response.lastIndexOf("}");
                            xmlJSONObj = new JSONObject(response.substring(start, end + 1));
                        } catch (JSONException | StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        if (xmlJSONObj != null) {
                            try {
                                JSONObject jObject = xmlJSONObj.getJSONObject("MRRESP");
                                String stcode = jObject.getString("STCODE");
                                if (Integer.parseInt(stcode) == 0) {
                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, jObject.getString("STMSG"), com.example.commonutils.R.drawable.success);
                                    GetFieldDataClear();
                                    selectedchecked.clear();
                                    billavenuedilog.dismiss();
                                } else {
                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, jObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                BasePage.toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", com.example.commonutils.R.drawable.error);
                            }
                        } else {
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", com.example.commonutils.R.drawable.error);
                        }
                        BasePage.closeProgressDialog();
                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Network call error", com.example.commonutils.R.drawable.error);
                    }
                });
    }

    /**
     * Copies the dialog total into every amount-flagged input, then builds confirmData as a
     * heading line plus one "Name:value" line per field, mandatory or not. Example: "Please
     * confirm bill payment details\nAccount:123\nAmount:550.5".
     */
    private void utilityconfirm() {

        StringBuilder sb = new StringBuilder();


        int noofrow;

        try {
            ViewGroup optvg = container;
            noofrow = fieldArray.size();

            for (int i = 0; i < noofrow; i++) {
                // For spinner fields this lookup returns null, but it is only dereferenced when
                // the field is an amount field.
                EditText et = (EditText) optvg.findViewWithTag("FIELD" + fieldArray.get(i).getFieldId());
                if (fieldArray.get(i).getAmountField() == 1) {
                    // The amount sent later in fieldData is therefore the dialog total, including
                    // ticked options but not the fee.
                    et.setText(tvtotalamt.getText().toString());
                }
            }

            sb.append("Please confirm bill payment details").append("\n");
            for (int i = 0; i < noofrow; i++) {

                UBSerFieldGeSe ufg = fieldArray.get(i);

                if (ufg.getFieldType().equalsIgnoreCase("master") || ufg.getFieldType().equalsIgnoreCase("choice")) {
                    Spinner sp = (Spinner) optvg.findViewWithTag("spinner" + ufg.getFieldId());
                    sb.append(ufg.getFieldName()).append(":").append(getSelectedMaster(sp).getValue_field()).append("\n");
                } else {

                    EditText et = (EditText) optvg.findViewWithTag("FIELD" + ufg.getFieldId());
                    sb.append(ufg.getFieldName()).append(":").append(et.getText().toString()).append("\n");
                }
                // Reassigned on every pass, so the last pass leaves the full text. With an empty
                // fieldArray the loop never runs and confirmData keeps its previous value.
                confirmData = sb.toString().substring(0, sb.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.toastValidationMessage(OSerDynamicDetail.this, "Error Occurred - Get Field Data", com.example.commonutils.R.drawable.error);

        }
    }

    /**
     * Recomputes the total from the untouched BAMT base plus every amount in arrayList, then the
     * total after the fee. Example: base "500", ticked ["20","30.5"], fee "10" gives a total of
     * 550.5 and 560.5 after the fee. Every string must parse as BigDecimal.
     */
    @Override
    public void run(ArrayList<String> arrayList) {
        BigDecimal totamt = new BigDecimal(totalamount);
        tvtotalamt.setText(String.valueOf(totamt));


        if (!arrayList.isEmpty()) {
            // Both text views are rewritten on each pass, so only the values from the last pass
            // remain.
            for (int i = 0; i < arrayList.size(); i++) {
                totamt = totamt.add(new BigDecimal(arrayList.get(i)));
                tvtotalamt.setText(String.valueOf(totamt));
                if (!etamtrcff.getText().toString().isEmpty()) {

                    BigDecimal a = new BigDecimal(etamtrcff.getText().toString());
                    BigDecimal b = new BigDecimal(tvtotalamt.getText().toString());
                    BigDecimal tot = a.add(b);
                    tvamtafterccf.setText(String.valueOf(tot));
                } else if (etamtrcff.getText().toString().isEmpty()) {
                    BigDecimal totam = BigDecimal.ZERO;

                    totam = new BigDecimal(tvtotalamt.getText().toString());
                    tvamtafterccf.setText(String.valueOf(totam));
                }

            }
        } else {
            if (etamtrcff.getText().toString().isEmpty()) {
                BigDecimal totam = BigDecimal.ZERO;

                totam = new BigDecimal(tvtotalamt.getText().toString());
                tvamtafterccf.setText(String.valueOf(totam));
            } else {
                BigDecimal tot = BigDecimal.ZERO;
                BigDecimal a = new BigDecimal(etamtrcff.getText().toString());
                BigDecimal b = new BigDecimal(tvtotalamt.getText().toString());
                tot = a.add(b);
                tvamtafterccf.setText(String.valueOf(tot));
            }
        }
        // Keeps the caller's list object itself. Later clear() calls on selectedchecked empty that
        // same list.
        selectedchecked = arrayList;
    }


    /**
     * One spinner option: display_field is what the spinner shows, and value_field is what
     * serialisation sends ("" for the placeholder).
     */
    class MasterDataGeSe {

        private String value_field;
        private String display_field;

        String getValue_field() {
            return value_field;
        }

        void setValue_field(String value_field) {
            this.value_field = value_field;
        }

        String getDisplay_field() {
            return display_field;
        }

        void setDisplay_field(String display_field) {
            this.display_field = display_field;
        }
    }

    /**
     * Spinner adapter whose views read text from masterData by position, while the row count comes
     * from the items given to ArrayAdapter through addAll.
     */
    public class AdapterOfflineMaster extends ArrayAdapter<MasterDataGeSe> {

        ArrayList<MasterDataGeSe> masterData;
        Context con;
        int resourceId;

        public AdapterOfflineMaster(Context con, int resId, ArrayList<MasterDataGeSe> masterData) {
            // The superclass starts with an empty list of its own. masterData is the tempClass
            // list, filled separately.
            super(con, resId);
            this.masterData = masterData;
            this.con = con;
            this.resourceId = resId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);

        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a new row on every call without reusing convertView, and shows the display text
         * of masterData at that position.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            listHolder holder = null;
            final MasterDataGeSe gsset;
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(resourceId, parent, false);
            holder = new listHolder();
            holder.txtTitle = (TextView) view.findViewById(R.id.desc);
            gsset = masterData.get(position);
            holder.txtTitle.setText(gsset.getDisplay_field());
            return view;
        }

        class listHolder {

            TextView txtTitle;
        }
    }

    /**
     * Per-spinner option store shared by reference with that spinner's adapter.
     */
    public class tempClass {
        private final ArrayList<MasterDataGeSe> masterArray = new ArrayList<>();


        /**
         * Inserts at index and shifts later items. The index must not exceed the current size, or
         * ArrayList throws.
         */
        public void addMasterArray(int index, MasterDataGeSe master) {
            masterArray.add(index, master);
        }

        public ArrayList<MasterDataGeSe> getMasterArray() {
            return masterArray;
        }

        public MasterDataGeSe getMasterArray(int index) {
            return masterArray.get(index);
        }
    }

    tempClass tempclass;

    /**
     * Returns the option under the spinner's current position. An empty spinner reports -1, which
     * makes get throw.
     */
    private MasterDataGeSe getSelectedMaster(Spinner sp) {
        return ((AdapterOfflineMaster) sp.getAdapter()).masterData.get(sp.getSelectedItemPosition());
    }

    /**
     * Asks the server to open a gateway payment (PGP) for the amount in the amount field. On
     * success it stores the returned parameters and opens the checkout with pgType, which picks
     * the bill-payment request to send after a successful checkout. On failure it closes the
     * progress dialog and toasts.
     */
    private void getPayUParams(int pgType) {
        // This is the only place amount_et is set, so preparePayUBizParams and the checkout
        // callbacks depend on this call having run.
        amount_et = container.findViewWithTag(amtField);
        String amtval = amount_et.getText().toString();
        String reqhead1 = "PGP";
        String htag = "PGPaymentProcess";

        String req = "<MRREQ>" +
                "<REQTYPE>" + reqhead1 + "</REQTYPE>" +
                "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                "<AMT>" + amtval.trim() + "</AMT>" +
                "<TYPE>" + detailtype + "</TYPE>" +
                "</MRREQ>";


        String envelope = basePage.soapRequestdata(req, htag);
        // Closed by initUiSdk on success, or by the error branches here.
        BasePage.showProgressDialog(this);
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "Service.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(envelope.getBytes())
                .setTag(htag)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // An empty reply closes the progress dialog and shows nothing.
                        if (response.isEmpty()) {
                            BasePage.closeProgressDialog();
                            return;
                        } else {
                            try {
                                JSONObject xmlJSONObj = null;
                                int start = response.indexOf("{");
                                int end = response.lastIndexOf("}");
                                xmlJSONObj = new JSONObject(response.substring(start, end + 1));

                                JSONObject jObject = xmlJSONObj.getJSONObject("MRRESP");
                                String stcode = jObject.getString("STCODE");

                                if (Integer.parseInt(stcode) == 0) {
                                    // These values feed preparePayUBizParams, generateHash (the
                                    // salt) and GetTransactionfail (the transaction id).
                                    trnid = jObject.getString("PGTRNID");
                                    productinfo = jObject.getString("PINFO");
                                    merchantid = jObject.getString("MID");
                                    merchantkey = jObject.getString("MKEY");
                                    merchantsalt = jObject.getString("MSALT");
                                    hashstring = jObject.getString("HASH");
                                    sreturnurl = jObject.getString("SURL");
                                    freturnurl = jObject.getString("FURL");
                                    creturnturl = jObject.getString("CURL");
                                    initUiSdk(preparePayUBizParams(), pgType);
                                } else {
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, jObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                }
                            } catch (Exception e) {
                                BasePage.closeProgressDialog();
                                e.printStackTrace();
                                BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Logs the code and body when the error has a non-zero code, otherwise
                        // only the detail text.
                        if (anError.getErrorCode() != 0) {
                            Log.d("TAG", anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());
                        } else {
                            Log.d("TAG", anError.getErrorDetail());
                        }
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    }
                });
    }

    /**
     * Builds the checkout parameters from the stored PGP values, the current text of amount_et and
     * the user details in ResponseString. udf1 and udf2 carry the member id and code, and udf3 to
     * udf5 are empty.
     */
    private PayUPaymentParams preparePayUBizParams() {
        HashMap<String, Object> additionalParams = new HashMap<>();
        additionalParams.put("udf1", ResponseString.getMemberId());
        additionalParams.put("udf2", ResponseString.getMemberCode());
        additionalParams.put("udf3", "");
        additionalParams.put("udf4", "");
        additionalParams.put("udf5", "");
        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        builder.setAmount(amount_et.getText().toString())                          // Payment amount
                .setTransactionId(trnid)     // Transaction ID
                .setProductInfo(productinfo)                    // Product Name or description
                .setEmail(ResponseString.getCUemail())                              // User Email ID
                .setPhone(ResponseString.getMobno())                                      // User Phone number
                .setKey(merchantkey)                  // Merchant key
                .setFirstName(ResponseString.getFirstName())                              // User First name
                .setUserCredential(merchantkey + ResponseString.getMobno())
                .setSurl(sreturnurl)                   // Success URL (surl)
                .setFurl(freturnurl)                   // Failure URL (furl)
                .setIsProduction(true)                   // true for Production environment, false for Test environment
                .setAdditionalParams(additionalParams);
        return builder.build();
    }

    /**
     * Opens the checkout screen after closing the progress dialog. Success clears the amount and
     * sends the bill-payment request chosen by pgType, while failure, cancellation and errors
     * report the failure to the server.
     */
    private void initUiSdk(PayUPaymentParams payUPaymentParams, final int pgType) {
        BasePage.closeProgressDialog();
        PayUCheckoutPro.open(
                OSerDynamicDetail.this,
                payUPaymentParams,
                getCheckoutProConfig(),
                new PayUCheckoutProListener() {
                    @Override
                    public void onPaymentSuccess(Object response) {
                        //Cast response object to HashMap
                        HashMap<String, Object> result = (HashMap<String, Object>) response;
                        String payuResponse = (String) result.get("payuResponse");
                        String merchantResponse = (String) result.get("merchantResponse");
                        if (amount_et != null) {
                            amount_et.setText("");
                        }
                        // pgType 0 is the plain submit path, 1 the path after saving ticked
                        // options, and 2 the bill-dialog path with no options. Any other value
                        // sends nothing.
                        if (pgType == 0) {
                            initBBPSPayment();
                        } else if (pgType == 1) {
                            initBillEvenuePayment();
                        } else if (pgType == 2) {
                            initBBPSBillEvenuePayment();
                        }

                    }

                    @Override
                    public void onPaymentFailure(Object response) {
                        //Cast response object to HashMap
                        HashMap<String, Object> result = (HashMap<String, Object>) response;
                        String payuResponse = (String) result.get("payuResponse");
                        String merchantResponse = (String) result.get("merchantResponse");
                        // The failure report carries the merchant response text.
                        String errMsg = "Error response : " + merchantResponse;

                        GetTransactionfail(errMsg);
                    }

                    @Override
                    public void onPaymentCancel(boolean isTxnInitiated) {
                        // A cancellation is reported as a failure whether or not the transaction
                        // had started.
                        String errMsg = "Error response : " + getResources().getString(com.example.commonutils.R.string.transaction_cancelled_by_user);

                        GetTransactionfail(errMsg);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        String errorMessage = errorResponse.getErrorMessage();
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = getResources().getString(com.example.commonutils.R.string.some_error_occurred);
                        }
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, errorMessage, com.example.commonutils.R.drawable.error);

                        String errMsg = "Error response : " + errorMessage;

                        GetTransactionfail(errMsg);
                        if (amount_et != null) {
                            amount_et.setText("");
                        }
                    }

                    @Override
                    public void setWebViewProperties(WebView webView, Object o) {
                    }

                    @Override
                    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
                        String hashName = valueMap.get("hashName");
                        String hashData = valueMap.get("hashString");
                        // The listener is called only when both the hash name and the hash data
                        // are non-empty. Otherwise it never receives a hash.
                        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
                            // hash is computed locally with the merchant salt
                            String hash = calculateHash(hashData + merchantsalt);
                            HashMap<String, String> dataMap = new HashMap<>();
                            dataMap.put(hashName, hash);
                            hashGenerationListener.onHashGenerated(dataMap);
                        }
                    }
                }
        );
    }

    /**
     * Reports a failed or cancelled gateway transaction (PGTF) with the stored trnid and the
     * message. Both result branches toast with the error icon, and STCODE 0 also clears the form
     * and the amount input.
     */
    private void GetTransactionfail(String errMsg) {
        String reqhead1 = "PGTF";
        String htag = "PGTransactionFail";

        String req = "<MRREQ>" +
                "<REQTYPE>" + reqhead1 + "</REQTYPE>" +
                "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                "<PGTRNID>" + trnid + "</PGTRNID>" +
                "<STATUSMSG>" + errMsg + "</STATUSMSG>" +
                "</MRREQ>";


        String envelope = basePage.soapRequestdata(req, htag);
        BasePage.showProgressDialog(this);
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "Service.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(envelope.getBytes())
                .setTag(htag)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (response.isEmpty()) {
                            BasePage.closeProgressDialog();
                            return;
                        } else {
                            JSONObject xmlJSONObj = null;
                            try {
                                int start = response.indexOf("{");
                                int end = response.lastIndexOf("}");
                                xmlJSONObj = new JSONObject(response.substring(start, end + 1));

                                JSONObject jObject = xmlJSONObj.getJSONObject("MRRESP");
                                String stcode = jObject.getString("STCODE");
                                String stmsg = jObject.getString("STMSG");
                                if (Integer.parseInt(stcode) == 0) {
                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, stmsg, com.example.commonutils.R.drawable.error);
                                    GetFieldDataClear();
                                    if (amount_et != null) {
                                        amount_et.setText("");
                                    }
                                } else {
                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, stmsg, com.example.commonutils.R.drawable.error);
                                    BasePage.closeProgressDialog();
                                }
                                // Closes the dialog on both branches. The failure branch has
                                // already closed it once.
                                BasePage.closeProgressDialog();
                            } catch (Exception e) {
                                BasePage.closeProgressDialog();
                                e.printStackTrace();
                                BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() != 0) {
                            Log.d("TAG", anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());
                        } else {
                            Log.d("TAG", anError.getErrorDetail());
                        }
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    }
                });
    }

    /**
     * Returns the SHA-512 digest of the string's bytes (the platform default charset) as 128
     * lowercase hex digits. Each byte b gives (b & 0xff) + 0x100 in base 16 without its leading
     * '1'. Example: 0x0A gives 266, "10a", then "0a". The byte -1 gives 511, "1ff", then "ff". Any
     * exception returns "".
     */
    private static String calculateHash(String hashString) {
        try {
            StringBuilder hash = new StringBuilder();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            messageDigest.update(hashString.getBytes());
            byte[] mdbytes = messageDigest.digest();
            for (byte hashByte : mdbytes) {
                hash.append(Integer.toString((hashByte & 0xff) + 0x100, 16).substring(1));
            }
            return hash.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Passes an empty payment-mode order, the user's first name as merchant name and the app icon
     * as logo.
     */
    private PayUCheckoutProConfig getCheckoutProConfig() {
        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
        checkoutProConfig.setPaymentModesOrder(getCheckoutOrderList());
        checkoutProConfig.setMerchantName(ResponseString.getFirstName());
        checkoutProConfig.setMerchantLogo(com.example.commonutils.R.drawable.icon);
        return checkoutProConfig;
    }

    private ArrayList<PaymentMode> getCheckoutOrderList() {
        return new ArrayList<>();
    }
}
