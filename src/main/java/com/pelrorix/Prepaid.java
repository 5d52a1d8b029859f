/*
 * Runs the prepaid mobile recharge screen: the user picks or detects an operator, enters a
 * customer number and amount, may browse plans or offers, and confirms a recharge. Operator
 * choice, made either by the picker in showOprDialog or by the server lookup in OperatorCheck,
 * sets the shared fields ServiceID, Operatorid and the inherited mOpcode, and every later request
 * reads them. Plan browsing runs GetMplanCircleList, then viewplan_dialog, then getSimplePlan,
 * then viewplanwaeb_dialog, while the offer button runs browseROffer into roofer_dialog, which
 * fills the amount field. Submitting validates the inputs, shows a confirmation dialog, and then
 * hands off to either paymentOption or RechargesWebServiceCall from the base class.
 */
package com.pelrorix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CircleListGeSe;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.RofferGeSe;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.SmartInputField;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DialogUtils;
import com.example.commonutils.SafeClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.adapter.AdapterRofferPlan;
import com.pelrorix.adapter.MplanCircleAdapter;
import com.pelrorix.adapter.OprGridViewAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing clearControl lets the base flow call onClearControl, which returns the user to the
 * home page after a recharge.
 */
public class Prepaid extends BaseActivity implements clearControl {
    private String prefix;
    private Snackbar snackbar;
    SmartInputField txtCustomerMob, txtAmount, pin;
    /**
     * ServiceID stays empty or null until an operator is chosen, and the view-plans button and the
     * plan requests depend on it being set; mOpcode is not declared here but inherited, and submit
     * passes it on as BaseActivity.mOpcode.
     */
    String OperrName = "", ServiceID = "", edited_oprid, prepaidServiceType, Operatorid;
    DatabaseHelper db;
    Button submitButton, viewPlans;
    URL url;
    ImageView backarrow, oprImage;
    TextView opername, btnRoffer, tvCircle;
    /**
     * Resource id found by looking up the name "pr" + operator id among the drawables; 0 means the
     * app bundles no icon for that operator.
     */
    int imageid;
    File extBaseDir, tempfile;
    /**
     * amount is overwritten only when the amount field is non-empty, but the empty-field check in
     * submit runs before amount is tested, so an old value is never used to pass validation.
     */
    int amount, surchservicetype;
    String tempmob = "";
    MplanCircleAdapter MPSAdapter;
    RadioButton topupRadio, schemeRadio;
    RadioGroup radioGroup;
    private Activity context;
    private ListView operator_lv;
    private RecyclerView operator_rv;
    Dialog dialog_operator;
    LinearLayout rtypeLayout, llOprView;
    android.app.AlertDialog.Builder builder,infoBuilder;
    /**
     * Recharge type sent with the request: "0" for top-up and "1" for scheme; it is a field so the
     * confirm listener can read the value chosen before the dialog opened.
     */
    String msgtype;
    String oprPlanLink = "";
    ArrayList<OperatorListGeSe> PrepaidList;
    /**
     * Static, so it is shared by all instances of this screen; it holds the customer number after
     * an operator lookup needs the picker or an icon download, and onPause resets it to "0".
     */
    private static String temp = "0";
    String bookURL = "https://www.recharge-service.example/web/PrintHtmlCCB.html?TrnID=3720&RefNo=MTC23CCB528&CustomerName=samplecustomer&MobileNo=9000000001&BankName=&CardNumber=XXXXXXXX6985&Amount=100.00&UTRNo=309515620846&Status=Success&CCare=9000000002&RTName=SAMPLE%20RETAILER";
    String TAG = "555";

    // Operators for which only a top-up recharge is offered
    public static String[] restrictedOprId = {"1", "4", "3", "5", "6", "9", "17", "18"};
    /**
     * Set by OperatorCheck when the detected operator's id is in restrictedOprId; while set, and
     * ATS is on, submit ignores the radio buttons and sends a top-up.
     */
    boolean tSelect;

    /**
     * Reads the operator extras from the launching intent, binds the views, loads the prepaid
     * operator list and attaches every listener; setContentView must run first, or each
     * findViewById below returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelrorix.R.layout.prepaid);
        // The default handler is replaced only when it is not already an ExceptionHandler, so
        // recreating the activity does not install a new one on each start.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(Prepaid.this));
        }

        backarrow = (ImageView) findViewById(com.norvalia.R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false result from checkValidation drops the click, so back navigation is not
                // triggered again while that check rejects it.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        intent.getIntExtra("position", 0);

        // These extras can preselect an operator; if they are absent, ServiceID is null, and the
        // view-plans listener checks for null before using it.
        ServiceID = intent.getStringExtra("serid");
        mOpcode = intent.getStringExtra("oprCode");
        OperrName = intent.getStringExtra("serName");
        Operatorid = intent.getStringExtra("opcode");
        oprPlanLink = intent.getStringExtra("planLink");

        db = new DatabaseHelper(this);
        // The prepaid service id from resources selects which operators OperatorList returns.
        prepaidServiceType = getResources().getString(com.example.commonutils.R.string.prepaidserviceid);

        radioGroup=(RadioGroup)findViewById(com.pelrorix.R.id.radioGroup1);
        topupRadio=(RadioButton)findViewById(com.pelrorix.R.id.radio0);
        schemeRadio=(RadioButton)findViewById(com.pelrorix.R.id.radio1);
        txtCustomerMob = (SmartInputField) findViewById(com.pelrorix.R.id.pCustomermobile);
        txtAmount = (SmartInputField) findViewById(com.pelrorix.R.id.pAmount);
        viewPlans = findViewById(com.pelrorix.R.id.viewPlans);
        btnRoffer = findViewById(com.pelrorix.R.id.btnRoffer);
        opername = (TextView) findViewById(com.pelrorix.R.id.oprName);
        oprImage = (ImageView) findViewById(com.pelrorix.R.id.oprImage);
        llOprView = findViewById(com.pelrorix.R.id.ll_opr_view);
        tvCircle = findViewById(com.pelrorix.R.id.tv_circle_name);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.lbl_prepaid));
        pin = (SmartInputField) findViewById(com.pelrorix.R.id.pPin);
        PrepaidList = new ArrayList<OperatorListGeSe>();
        // OperatorList from the base class returns the operators for the prepaid service type;
        // this one list feeds the picker, checkArray and the operator-name matching in
        // OperatorCheck.
        PrepaidList = OperatorList(this, prepaidServiceType, "pr", TAG);
        llOprView.setOnClickListener(v -> {
            showOprDialog();
        });


        rtypeLayout = (LinearLayout) findViewById(com.pelrorix.R.id.rtypeRadio);
        try {
            // Both values are parsed only when both are non-empty; a value that is not a number is
            // logged and leaves the earlier Constants values unchanged, and submit compares those
            // values to choose the payment route.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        builder = new android.app.AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);
        infoBuilder = new android.app.AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);

        // The top-up/scheme choice is offered only when the account's ATS status is on; otherwise
        // submit always sends a top-up.
        if(ResponseString.getATSStatus())
        {
            radioGroup.setVisibility(View.VISIBLE);
        }
        else
        {
            radioGroup.setVisibility(View.GONE);
        }

        viewPlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtAmount.requestFocus();
                // Plans depend on the chosen service, so without an operator the user gets an
                // error toast and no circle request is sent.
                if (ServiceID == null || ServiceID.equals("")) {
                    toastValidationMessage(Prepaid.this, getResources().getString(com.example.commonutils.R.string.plsselectoperatoroption), com.example.commonutils.R.drawable.error);
                    return;
                }else
                GetMplanCircleList();
            }
        });

        // The PIN field appears only when the account's settings require an SMS PIN; OperatorCheck
        // applies the same rule again after a lookup.
        if (ResponseString.getRequiredSmsPin())
            pin.setVisibility(View.VISIBLE);
        else
            pin.setVisibility(View.GONE);

        submitButton = (Button) findViewById(com.pelrorix.R.id.button4);
        submitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Text that does not parse as an int, such as "12.5" or "abc", makes amount 0,
                // which the amount<=0 branch below rejects.
                if (!txtAmount.getText().toString().isEmpty()) {
                    try {
                        amount = Integer.parseInt(txtAmount.getText()
                                .toString());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }
                // Checks run in order (mobile empty, mobile not 10 characters, amount empty,
                // amount <= 0), and only the first failure is shown; for example "98765" with
                // amount "50" stops at the length check.
                if(txtCustomerMob.getText().toString().isEmpty()){
                    BasePage.toastValidationMessage(Prepaid.this,getResources().getString(com.example.commonutils.R.string.plsentermobileno),com.example.commonutils.R.drawable.error);
                    txtCustomerMob.requestFocus(0);
                }
                else if (txtCustomerMob.getText().toString().length()!=10) {
                    BasePage.toastValidationMessage(Prepaid.this,getResources().getString(com.example.commonutils.R.string.plsenterdigitmobno),com.example.commonutils.R.drawable.error);
                }
                else if(txtAmount.getText().toString().isEmpty()){
                    BasePage.toastValidationMessage(Prepaid.this,getResources().getString(com.example.commonutils.R.string.plsenteramnt),com.example.commonutils.R.drawable.error);
                }
                else if (amount<=0) {
                    BasePage.toastValidationMessage(Prepaid.this,getResources().getString(com.example.commonutils.R.string.plsentercrectamnt),com.example.commonutils.R.drawable.error);
                }
                else {
                    // The button stays disabled until the user confirms or cancels the dialog, and
                    // both listeners turn it back on, so a second tap cannot start another
                    // confirmation meanwhile.
                    submitButton.setClickable(false);
                    String typeName = null;
                    // With ATS on, tSelect from the operator lookup forces top-up; otherwise the
                    // checked radio button decides, and scheme wins if the code finds both set
                    // because it is checked second.
                    if(ResponseString.getATSStatus())
                    {
                        if(tSelect){
                            msgtype = "0";
                            typeName = getResources().getString(com.example.commonutils.R.string.lbl_topup);
                        }else {

                            if (topupRadio.isChecked()) {
                                msgtype = "0";
                                typeName = getResources().getString(com.example.commonutils.R.string.lbl_topup);
                            }

                            if (schemeRadio.isChecked()) {
                                msgtype = "1";
                                typeName = getResources().getString(com.example.commonutils.R.string.lbl_scheme);
                            }
                        }
                    }
                    else
                    {
                        msgtype = "0";
                        typeName = getResources().getString(com.example.commonutils.R.string.lbl_topup);
                    }

                    try {
                        // Builds the confirmation text shown in the dialog, one "label : value"
                        // pair per line: operator, type, mobile number and amount.
                        msg = "Operator : " + opername.getText().toString() + "\nType : " + typeName + "\nMobile No : " + txtCustomerMob.getText().toString()
                                + "\nAmount : " + txtAmount.getText().toString();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        toastValidationMessage(Prepaid.this,getResources().getString(com.example.commonutils.R.string.error_occured),com.example.commonutils.R.drawable.error);
                        submitButton.setClickable(true);
                    }
                    // The first listener is the confirm action and the second is the cancel
                    // action; both turn the submit button back on.
                    DialogUtils.showCustomDialog(Prepaid.this, msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitButton.setClickable(true);
                            // The payment gateway is offered only when the member type is above
                            // the RT level and the gateway flag is "1"; for example membertype 3,
                            // rtlevel 2 and flag "1" goes to paymentOption, while membertype 2 and
                            // rtlevel 2 goes straight to RechargesWebServiceCall.
                            if (Constants.membertype > Constants.rtlevel) {
                                if(ResponseString.getPGAvailable().equals("1")) {
                                    // The amount text already parsed as a positive int during
                                    // validation, so Double.parseDouble gets a valid number here,
                                    // for example "100" becomes 100.0.
                                    paymentOption(Prepaid.this, txtCustomerMob.getText().toString()
                                            , Double.parseDouble(txtAmount.getText().toString())
                                            , msgtype, "MobileRecharge", BaseActivity.mOpcode);
                                }
                                else{
                                    RechargesWebServiceCall(Prepaid.this, txtCustomerMob.getText().toString()
                                            , Double.parseDouble(txtAmount.getText().toString())
                                            , msgtype, "MobileRecharge", BaseActivity.mOpcode);
                                }
                            } else
                                RechargesWebServiceCall(Prepaid.this, txtCustomerMob.getText().toString()
                                        , Double.parseDouble(txtAmount.getText().toString())
                                        , msgtype, "MobileRecharge", BaseActivity.mOpcode);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitButton.setClickable(true);
                        }
                    });
                }
            }

        });

        // The offer button checks the mobile number before it calls browseROffer.
        btnRoffer.setOnClickListener(new BrowsePlanClickListener());
    }

    /**
     * Opens the base-class operator picker and, when an operator is chosen, copies its ids into
     * the shared fields and loads its icon: first a bundled "pr" + id drawable, then a cached file
     * in external storage, and otherwise a placeholder while a download is requested.
     */
    void showOprDialog() {
        showOperatorList(this, PrepaidList,"pr",new OprGridViewAdapter.OnOprSelectListener() {

            @Override
            public void onSelect(String opId, String serviceId, String smsCode, String oprName) {

                        ServiceID = serviceId;
                        OperrName = oprName;
                        mOpcode = smsCode;
                        Operatorid = opId;
                        opername.setText(OperrName);
                        extBaseDir = getExternalstorage();
                        // The cached icon here is named after the service id, for example
                        // <storage>/<app name>/12.jpg for service 12.
                        tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + ServiceID + ".jpg");
                        edited_oprid = "pr" + opId;
                        // For operator id "4" this looks up a drawable named "pr4"; getIdentifier
                        // returns 0 when the app has none.
                        imageid = getResources().getIdentifier(edited_oprid, "drawable", getPackageName());
                        if (imageid != 0) {
                            Picasso.get().load(imageid).placeholder(com.example.commonutils.R.drawable.imagenotavailable).fit().error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
                        } else if (tempfile.exists()) {
                            Picasso.get().load(tempfile).fit().placeholder(com.example.commonutils.R.drawable.imagenotavailable).error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
                        } else {
                            try {
                                Picasso.get().load(com.example.commonutils.R.drawable.imagenotavailable).fit().placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                                        .error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
                                // The placeholder is set first, so the image view shows something
                                // while the base class fetches this service's icon.
                                requestForImageDownload(Prepaid.this, ServiceID, edited_oprid, "959");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

            }
        });
    }

    /**
     * Opens the home page with backpage set to "home" and a slide animation; unlike onBackPressed,
     * it does not finish this activity.
     */
    @Override
    public void onClearControl() {
        Intent intent = new Intent(Prepaid.this, HomePage.class);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);

    }

    /**
     * Asks the server for the special offers on the entered customer number and shows them in a
     * list; the number must be exactly 10 digits starting with 6 to 9, so "9876543210" passes and
     * "5876543210" is rejected before any request is sent.
     */
    private void browseROffer() {
        try{
            if(txtCustomerMob.getText().toString().trim().isEmpty() || !txtCustomerMob.getText().toString().matches("^[6-9][0-9]{9}$")){
                txtCustomerMob.requestFocus();
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                return;
            }
            if (!BasePage.isInternetConnected(this)) {
                BasePage.toastValidationMessage(this,getResources().getString(com.example.commonutils.R.string.checkinternet),com.example.commonutils.R.drawable.error);
                return;
            }
            showProgressDialog(this);
            // The request carries the agent's login mobile and SMS password from ResponseString,
            // plus the chosen service id and the customer number, as the fields of an MRREQ
            // element with type GPROD.
            String regData = "<MRREQ>" +
                    "<REQTYPE>GPROD</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<SERID>" + ServiceID + "</SERID>" +
                    "<MOBILE>" + txtCustomerMob.getText().toString() + "</MOBILE>" +
                    "</MRREQ>";

            // soapRequestdata wraps the payload in a SOAP envelope for the named web method, and
            // the result is posted as the raw body with a SOAP content type.
            String envelope = soapRequestdata(regData, "GetPrepaidROffer_Dynamic");

            String GetPrepaidROffer_Dynamic = "https://www.recharge-service.example/mRechargeWSA/OtherService.asmx";

            AndroidNetworking.post(GetPrepaidROffer_Dynamic)
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setTag("GetPrepaidROffer_Dynamic")
                    .setPriority(Priority.HIGH)
                    .build()

                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    // The reply is a SOAP envelope with JSON inside, so the text
                                    // from the first '{' to the last '}' is cut out and parsed; a
                                    // reply with no braces makes substring throw, which the catch
                                    // turns into the generic error toast.
                                    JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    JSONObject js = jsonObject.getJSONObject("MRRESP");
                                    int stcode = js.getInt("STCODE");
                                    String stmsg = js.getString("STMSG");
                                    // STCODE 0 means success; STMSG then holds either an array of
                                    // offers or a single offer object, and both forms become a
                                    // list of amount (RS) and description (DESC) entries.
                                    if (stcode == 0) {
                                        Object ck = js.get("STMSG");
                                        ArrayList<RofferGeSe> Dpil = new ArrayList<RofferGeSe>();
                                        if (ck instanceof JSONArray) {
                                            JSONArray js1 = js.getJSONArray("STMSG");
                                            for (int i = 0; i < js1.length(); i++) {
                                                JSONObject itemobj = js1.getJSONObject(i);
                                                RofferGeSe RtrDATA = new RofferGeSe();
                                                RtrDATA.setAmount(itemobj.getString("RS"));
                                                RtrDATA.setDescription(itemobj.getString("DESC"));
                                                Dpil.add(RtrDATA);
                                            }
                                        } else {
                                            JSONObject js2 = js.getJSONObject("STMSG");
                                            RofferGeSe RtrDATA = new RofferGeSe();
                                            RtrDATA.setAmount(js2.getString("RS"));
                                            RtrDATA.setDescription(js2.getString("DESC"));
                                            Dpil.add(RtrDATA);
                                        }
                                        roofer_dialog(Dpil);
                                    } else {
                                        BasePage.toastValidationMessage(Prepaid.this, stmsg, com.example.commonutils.R.drawable.error);
                                    }
                                    // The progress dialog is closed on both the success and the
                                    // server-error branch.
                                    BasePage.closeProgressDialog();
                                } catch (Exception e) {BasePage.closeProgressDialog();
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(Prepaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                }
                            } else {
                                BasePage.closeProgressDialog();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // A non-zero error code means the server answered with an HTTP status,
                            // so its body is logged; a code of 0 carries only the error detail.
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                            } else {
                                Log.d(TAG, error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(Prepaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        }
        catch (Exception e){
            // An exception raised while building or sending the request is only printed; no toast
            // is shown.
            e.printStackTrace();
        }
    }

    /**
     * Shows the offers in the operator-selection layout with its search box and grid hidden;
     * tapping a row copies that offer's amount into the amount field and closes the dialog, which
     * is kept in a field so the click handler can dismiss it.
     */
    void roofer_dialog(final ArrayList<RofferGeSe> strOffer) {
        dialog_operator = new Dialog(this, com.example.commonutils.R.style.DialogSlideAnim);

        // requireNonNull throws at once if the dialog has no window, rather than failing later
        // when the background is set.
        Objects.requireNonNull(dialog_operator.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The title feature must be requested before setContentView, because Android rejects
        // window features requested after content is added.
        dialog_operator.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_operator.setContentView(com.pelrorix.R.layout.select_opertor);
        dialog_operator.setCancelable(true);
        EditText editText = (EditText) dialog_operator.findViewById(com.pelrorix.R.id.dialog_et_operator);

        editText.setVisibility(View.GONE);

        operator_lv = (ListView) dialog_operator.findViewById(com.pelrorix.R.id.dialog_operator_lv);
        operator_rv = (RecyclerView) dialog_operator.findViewById(com.pelrorix.R.id.dialog_operator);
        operator_rv.setVisibility(View.GONE);
        operator_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txtAmount.setText(strOffer.get(position).getAmount());
                dialog_operator.dismiss();
            }
        });
        AdapterRofferPlan adapter = new AdapterRofferPlan(this, com.pelrorix.R.layout.roffer_plan_row, strOffer);
        operator_lv.setAdapter(adapter);
        dialog_operator.show();
    }


    /**
     * Returns to the home page with CLEAR_TOP, so activities above it are removed, then finishes
     * this screen instead of calling the default back handling.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Moves focus back to the mobile field and resets the shared temp value to "0" whenever
        // the screen is paused.
        txtCustomerMob.requestFocus();
        temp = "0";
    }

    private void snack_bar() {
        Toast.makeText(this, "Until you grant the permission, we can't display the Contacts", Toast.LENGTH_LONG).show();
    }

    /**
     * Only request code 1 is handled; if the first permission is denied, a toast says contacts
     * cannot be shown, and an empty result array is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                snack_bar();
            }
        }
    }

    /**
     * Finds the first operator in PrepaidList whose service name equals strcheck, ignoring case,
     * and reports whether its operator id is in arr; for example a match with id "4" against
     * restrictedOprId gives true, and a name that matches nothing gives false.
     */
    public boolean checkArray(String[] arr, String strcheck) {
        for (int p=0;p<PrepaidList.size();p++) {
            if (strcheck.equalsIgnoreCase(PrepaidList.get(p).getServiceName())) {
               return Arrays.asList(arr).contains(PrepaidList.get(p).getOprID());
            }
        }
        return false;
    }

    /**
     * Asks the server which operator and circle a mobile number belongs to (request type MOPRCH);
     * the returned operator name is matched against PrepaidList to fill the same shared fields the
     * picker sets, and if no name matches or the server reports an error, the picker opens
     * instead.
     */
    public void OperatorCheck(String mobno) {
        try {
            showProgressDialog(Prepaid.this);
            String regData = "<MRREQ>" +
                    "<REQTYPE>MOPRCH</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<MOBNO>" + mobno + "</MOBNO>" +
                    "</MRREQ>";

            String envelope = soapRequestdata(regData, "MobileOperatorCheck");

            AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setTag("MobileOperatorCheck")
                    .setPriority(Priority.HIGH)
                    .build()

                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    JSONObject js = jsonObject.getJSONObject("MRRESP");
                                    int stcode = js.getInt("STCODE");
                                    // A reply without STMSG throws here, and the catch below shows
                                    // the generic error.
                                    js.getString("STMSG");
                                    if (stcode == 0) {
                                        // On success this lookup expects STMSG to be a single
                                        // object with OPER and CIRC, unlike the plan and offer
                                        // replies, which also accept arrays.
                                        JSONObject js1 = js.getJSONObject("STMSG");
                                        String opr = js1.getString("OPER");
                                        String circle = js1.getString("CIRC");
                                        // The circle name is shown as soon as it arrives, even if
                                        // the operator is not matched afterwards.
                                        tvCircle.setText(""+circle);

                                        boolean found = false;
                                        for (int i = 0; i < PrepaidList.size(); i++) {
                                            if (PrepaidList.get(i).getServiceName().equalsIgnoreCase(opr)) {
                                                ServiceID = PrepaidList.get(i).getServiceId();
                                                Operatorid = PrepaidList.get(i).getOprID();
                                                mOpcode = PrepaidList.get(i).getSMSCode();
                                                oprPlanLink = PrepaidList.get(i).getPlansLink();

                                                extBaseDir = getExternalstorage();

                                                // The cached icon here is named "pr" + operator id,
                                                // the same name used for the bundled drawable
                                                // lookup.
                                                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/pr" + Operatorid + ".jpg");
                                                edited_oprid = "pr" + Operatorid;
                                                imageid = getResources().getIdentifier(edited_oprid, "drawable", getPackageName());
                                                if (imageid != 0) {
                                                    Picasso.get().load(imageid).fit().placeholder(com.example.commonutils.R.drawable.imagenotavailable).error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
                                                } else if (tempfile.exists()) {
                                                    Picasso.get().load(tempfile).fit().placeholder(com.example.commonutils.R.drawable.imagenotavailable).error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
                                                } else {
                                                    try {
                                                        temp = txtCustomerMob.getText().toString();
                                                        Picasso.get().load(com.example.commonutils.R.drawable.imagenotavailable).fit().placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                                                                .error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
                                                        requestForImageDownload(Prepaid.this, ServiceID, "pr" + Operatorid, "959");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (ResponseString.getRequiredSmsPin())
                                                    pin.setVisibility(View.VISIBLE);
                                                else
                                                    pin.setVisibility(View.GONE);
                                                // The radio group is adjusted only when ATS is on: a
                                                // restricted operator hides it and sets tSelect so
                                                // submit sends a top-up; when ATS is off, tSelect
                                                // keeps its previous value.
                                                if(ResponseString.getATSStatus())
                                                {
                                                    if(checkArray( restrictedOprId,opr))
                                                    {
                                                        tSelect=true;
                                                        radioGroup.setVisibility(View.GONE);
                                                    }
                                                    else
                                                    {
                                                        tSelect=false;
                                                        radioGroup.setVisibility(View.VISIBLE);
                                                    }
                                                }

                                                btnRoffer.setVisibility(View.VISIBLE);
                                                viewPlans.setVisibility(View.VISIBLE);

                                                opername.setText(opr);
                                                BasePage.closeProgressDialog();
                                                found = true;
                                                // The loop stops at the first matching service name,
                                                // so a later entry with the same name is never used.
                                                break;
                                            }
                                        }
                                        // No listed operator matched: let the user pick one
                                        if (!found) {
                                            showOprDialog();
                                            BasePage.closeProgressDialog();
                                            temp = txtCustomerMob.getText().toString();
                                            btnRoffer.setVisibility(View.VISIBLE);
                                            viewPlans.setVisibility(View.VISIBLE);
                                            BasePage.closeProgressDialog();
                                            return;
                                        }
                                    } else {
                                        // A non-zero STCODE is handled like an unknown operator:
                                        // the picker opens and the buttons are shown, with no
                                        // error toast.
                                        showOprDialog();
                                        BasePage.closeProgressDialog();
                                        temp = txtCustomerMob.getText().toString();
                                        btnRoffer.setVisibility(View.VISIBLE);
                                        viewPlans.setVisibility(View.VISIBLE);
                                    }
                                    BasePage.closeProgressDialog();
                                } catch (Exception e) {
                                    BasePage.closeProgressDialog();
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(Prepaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                }
                            } else {
                                BasePage.closeProgressDialog();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // When the lookup fails at the network level, the circle label shows
                            // "Other" in addition to the error toast.
                            tvCircle.setText("Other");
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                            } else {
                                Log.d(TAG, error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(Prepaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            // Errors thrown before the request is sent, such as missing login values, get the same
            // "Other" circle and error toast as a failed request.
            tvCircle.setText("Other");
            BasePage.closeProgressDialog();
            e.printStackTrace();
            BasePage.toastValidationMessage(Prepaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
        }
    }

    /**
     * Request code 3 with RESULT_OK carries a picked contact; getContactData pulls the number out
     * of it and writes it into the mobile field.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 3 && resultCode == RESULT_OK) {
            String strdata = getContactData(data);
            txtCustomerMob.setText(strdata);
        }
    }

    @Override
    public void selectCall(int position) {

    }

    /**
     * Checks only that the mobile number is present and 10 characters long; browseROffer then
     * applies its stricter 6-to-9 first-digit check, and when there is no connection nothing is
     * shown here.
     */
    class BrowsePlanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            txtAmount.requestFocus();
            if(txtCustomerMob.getText().toString().isEmpty()){
                BasePage.toastValidationMessage(Prepaid.this,getResources().getString(com.example.commonutils.R.string.plsentermobileno),com.example.commonutils.R.drawable.error);
                txtCustomerMob.requestFocus(0);
            }
            else if (txtCustomerMob.getText().toString().length()!=10) {
                BasePage.toastValidationMessage(Prepaid.this,getResources().getString(com.example.commonutils.R.string.plsenterdigitmobno),com.example.commonutils.R.drawable.error);
            }
            else {
                if (BasePage.isInternetConnected(Prepaid.this)) {
                    browseROffer();
                }
            }
        }
    }

    /**
     * Fetches the list of circles for the plan browser over Volley and opens viewplan_dialog with
     * them; the request body is the base-class proof for type "GCRL", sent to the configured base
     * URL plus OtherService.asmx.
     */
    public void GetMplanCircleList() {
        try {

            showProgressDialog(this);
            String envelope = soapRequestdata(sRequestClass.getProof("GCRL"), "GetMplanCircleList");

            String url = CommonSettingGeSe.getURL() + "OtherService.asmx";


            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null && !response.isEmpty()) {
                                try {

                                    // The JSON is cut out of the SOAP reply from the first '{' to
                                    // the last '}', the same way the other calls do it.
                                    String responseTrim = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    JSONObject jsonObject = new JSONObject(responseTrim);
                                    Log.d("jsonObject  group2", "" + jsonObject);
                                    JSONObject js = jsonObject.getJSONObject("MRRESP");
                                    String stcode = js.getString("STCODE");
                                    // The status code is also stored in the shared ResponseString
                                    // state, so other code reading it sees this call's result.
                                    ResponseString.setStcode(stcode);

                                    Object ck = js.get("STMSG");
                                    // STCODE is compared as the string "0" here, and STMSG may be
                                    // an array of circles or a single object; each CIRNM value
                                    // becomes one list row.
                                    if (stcode.equals("0")) {
                                        JSONObject js1;
                                        JSONArray js1a;
                                        ArrayList<CircleListGeSe> CircleItem = new ArrayList<CircleListGeSe>();
                                        if (ck instanceof JSONArray) {
                                            js1a = js.getJSONArray("STMSG");
                                            for (int i = 0; i < js1a.length(); i++) {
                                                js1 = js1a.getJSONObject(i);

                                                CircleListGeSe CrD = new CircleListGeSe();
                                                CrD.setCircleName(js1.getString("CIRNM"));
                                                CircleItem.add(CrD);

                                            }
                                        } else if (ck instanceof JSONObject) {
                                            js1 = js.getJSONObject("STMSG");
                                            CircleListGeSe CrD = new CircleListGeSe();
                                            CrD.setCircleName(js1.getString("CIRNM"));
                                            CircleItem.add(CrD);
                                        }
                                        viewplan_dialog(CircleItem);
                                    } else {
                                        // On a server error the message is stored in
                                        // ResponseString and shown with the prefix "571"; no
                                        // circle dialog opens.
                                        ResponseString.setStmsg(js.getString("STMSG"));
                                        Toast.makeText(Prepaid.this, "571 " + ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
                                    }
                                    BasePage.closeProgressDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                }
                            } else {
                                BasePage.closeProgressDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley failures are logged and reported, and the toast text comes from the
                    // base-class ErrorChecking for this error.
                    VolleyLog.d("571", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    Toast.makeText(Prepaid.this, "571 " + ErrorChecking(Prepaid.this, "571", error), Toast.LENGTH_LONG).show();
                    BasePage.closeProgressDialog();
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

            // The timeout comes from the inherited connectTimeout, with Volley's default retry
            // count and backoff multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            AppController.getInstance().addToRequestQueue(stringRequest, "CircleList_Req");

        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
        }
    }

    /**
     * Lists the circles with a text filter enabled; tapping a circle requests that circle's plans
     * for the chosen service and closes the list.
     */
    void viewplan_dialog(final ArrayList<CircleListGeSe> CircleList) {
        final Dialog dialog_viewplan = new Dialog(this, com.example.commonutils.R.style.DialogSlideAnim);
        dialog_viewplan.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_viewplan.setContentView(com.pelrorix.R.layout.product_fragment_layout);
        dialog_viewplan.setCancelable(true);
        ListView listView = (ListView) dialog_viewplan.findViewById(com.pelrorix.R.id.product_listview);
        listView.setDividerHeight(1);
        MPSAdapter = new MplanCircleAdapter(this, com.norvalia.R.layout.listview_raw, CircleList);
        listView.setAdapter(MPSAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CircleListGeSe j = MPSAdapter.getItem(position);
                getSimplePlan(j.getCircleName());
                dialog_viewplan.dismiss();
            }
        });

        listView.setTextFilterEnabled(true);
        dialog_viewplan.show();

    }

    /**
     * Requests the plans for the chosen service in one circle (request type GSPLAN); on success
     * STMSG holds Base64 text that decodes to an HTML page of plans, which is then shown in a web
     * view dialog.
     */
    public void getSimplePlan(String circle) {
        try {
            showProgressDialog(this);
            String regData = "<MRREQ>" +
                    "<REQTYPE>GSPLAN</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<SERID>" + ServiceID + "</SERID>" +
                    "<CIRCLE>" + circle + "</CIRCLE>" +
                    "</MRREQ>";

            String envelope = soapRequestdata(regData, "GetSimplePlan");

            String getOPRCIRCLEURL = "https://www.recharge-service.example/mRechargeWSA/OtherService.asmx";

            AndroidNetworking.post(getOPRCIRCLEURL)
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setTag("GetSimplePlan")
                    .setPriority(Priority.HIGH)
                    .build()

                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            // An empty response is not parsed here; it only closes the progress
                            // dialog.
                            if (!response.isEmpty()) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    JSONObject js = jsonObject.getJSONObject("MRRESP");
                                    int stcode = js.getInt("STCODE");
                                    if (stcode == 0) {
                                        // Text that is not valid Base64 makes decode throw
                                        // IllegalArgumentException, which the catch reports as the
                                        // generic error.
                                        byte[] decodedString = Base64.decode(js.getString("STMSG"), Base64.DEFAULT);
                                        String str = new String(decodedString, StandardCharsets.UTF_8);
                                        viewplanwaeb_dialog(str);
                                    } else {
                                        String stmsg = js.getString("STMSG");
                                        BasePage.toastValidationMessage(Prepaid.this, stmsg, com.example.commonutils.R.drawable.error);
                                    }
                                    BasePage.closeProgressDialog();
                                } catch (Exception e) {
                                    BasePage.closeProgressDialog();
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(Prepaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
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
                            BasePage.toastValidationMessage(Prepaid.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the plan HTML in a WebView. The HTML is re-encoded to Base64 and loaded with the
     * "base64" encoding so that characters such as '#' and '%' in the markup are not read as URL
     * syntax by loadData.
     */
    void viewplanwaeb_dialog(String strOffer) {
        Dialog dialog_viewoffer = new Dialog(this, com.example.commonutils.R.style.DialogSlideAnim);
        dialog_viewoffer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_viewoffer.setContentView(R.layout.view_plans_layout);
        dialog_viewoffer.setCancelable(true);
        WebView wv = (WebView) dialog_viewoffer.findViewById(R.id.webview);
        String encodedHtml = Base64.encodeToString(strOffer.getBytes(), Base64.NO_PADDING);
        wv.loadData(encodedHtml, "text/html", "base64");
        dialog_viewoffer.show();
    }
}
