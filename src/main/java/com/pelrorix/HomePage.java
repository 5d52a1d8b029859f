/*
 * Runs the app's home screen after login. It hosts four fragments behind a bottom bar, shows a
 * scrolling news line, captures the device location into ResponseString and starts several outside
 * flows. Each outside flow first posts a SOAP request built by soapRequestdata, cuts the JSON
 * object out of the reply and checks MRRESP.STCODE, where 0 means go ahead. For KYC,
 * GetKycdigioparameter fills config and requestId and starts the gateway session; the gateway then
 * calls onSuccess or onFailure, which report back through GetKycResponse. Access-key replies feed
 * NPHomePage, AEPS parameters feed the AEPS activity, and that activity's result can trigger a
 * balance refresh, with every flow sending whatever location ResponseString holds at that moment.
 */
package com.pelrorix;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.AsyncLib.AsynctaskNewsTicker;
import com.norvalia.AsyncLib.AsynctaskOperatorList;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.InterfaceLib.operatorListCallback;
import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback;
import com.example.commonutils.DialogUtils;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Fragment.HomeFragment;
import com.pelrorix.Fragment.ProfileFragment;
import com.pelrorix.Fragment.ReportFragment;
import com.pelrorix.Fragment.SupportFragment;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.Interfaces.novitypaysdkControl;
import com.novitypayrecharge.NPHomePage;

import in.co.eko.ekopay.EkoPayActivity;
import in.torvenor.sdk.gateway.Torvenor;
import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;
import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;
import in.torvenor.sdk.gateway.event.model.GatewayEvent;
import in.torvenor.sdk.gateway.interfaces.TorvenorSuccessFailureInterface;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.model.TorvenorSdkResponse;
import in.torvenor.sdk.gateway.model.TorvenorTheme;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import me.ibrahimsn.lib.OnItemSelectedListener;
import me.ibrahimsn.lib.SmoothBottomBar;

import org.json.JSONObject;

/**
 * Serves as the listener for edit dialogs, fragment actions, the permission helper and the KYC
 * gateway. The overriding methods further down are the entry points those callers use, and
 * onCreate sets up the views, location helper and database they rely on.
 */
public class HomePage extends BaseActivity implements DialogClickListener, clearControl, PermissionListener, novitypaysdkControl, TorvenorSuccessFailureInterface {
    static String bal;
    /**
     * Static so the ticker view can be reached without an instance; onCreate reassigns it each
     * time the activity is created.
     */
    static TextView textViewMarqToLeft;

    /**
     * Set to 2.0 in onCreate and passed to checkUpdates as this build's version value.
     */
    static double versionCode;
    /**
     * Runtime permissions asked for at start. onCreate picks the set by API level, and getlocation
     * may replace it with fine location alone, which also changes what onRequestPermissionsResult
     * checks.
     */
    String[] PERMISSIONS;
    /**
     * Request code that marks results coming back from the AEPS activity in onActivityResult.
     */
    int AEPS_REQUEST_CODE = 10923;
    DatabaseHelper db;

    private final String imei = "";
    /**
     * Request code handed to PermissionHelper when requestPermission asks for location.
     */
    private final int PERMISSIONS_REQUEST = 5000;

    private SmoothBottomBar bottomBar;
ImageView backarrow;
    TextView topup;
    /**
     * Holds the "backpage" extra. setupBottomNavigation maps it to the first tab shown, and a null
     * or empty value falls back to the home tab.
     */
    String initialview = "";
    /**
     * Image file name formed from the member id; for example, member id 57 gives "p57.png".
     */
    String imgName;
    File extBaseDir;
    SessionManage session;
    private EasyLocationUtility locationUtility;
    /**
     * True only while a location update request started by requestPermission is running; onDestroy
     * uses it to stop that request.
     */
    private boolean locationUpdatesActive = false;
    /**
     * Last fix from the update callback, as text. The same values are copied into ResponseString,
     * which is what the rest of the code reads.
     */
    private String longitude = "";
    private String latitude = "";
    private String accurcy = "";
    /**
     * The permission array last passed to requestPermission; onPermissionsGranted compares its
     * length with the granted list to decide whether to retry.
     */
    private String[] mStringArray;
    private PermissionHelper permissionHelper;
    /**
     * Filled from the access-key response; GetAccesKey(String) forwards sessionid and accesskey to
     * NPHomePage.
     */
    String accesskey, sessionid, accesstimeout;
    /**
     * Status bar color, set by selectCall and onPageControl before an access-key request; the
     * response handlers refuse to go on while it is still null.
     */
    Integer colorcode;
    RelativeLayout rootlayout;
    /**
     * The gateway client, theme and config are shared state. initTorvenor sets the theme,
     * environment and session; GetKycdigioparameter adds token, logo, request id, user identifier
     * and KYC mode, then starts the session with the same config.
     */
    Torvenor torvenor = new Torvenor();
    TorvenorTheme theme = new TorvenorTheme();
    TorvenorConfig config = new TorvenorConfig();
    /**
     * Request id from the latest successful KYC parameter response. onSuccess and onFailure send
     * it back through GetKycResponse, so it is still empty if they fire before any such response.
     */
    private String requestId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);
        // The instanceof check installs the crash handler only when it is not already the default,
        // so recreating this activity does not replace one handler with another.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(HomePage.this));
        // The back arrow view comes from the shared library layout; every tab choice below hides
        // it.
        backarrow = (ImageView) findViewById(com.norvalia.R.id.back);
        session = new SessionManage(this);

        textViewMarqToLeft = (TextView) findViewById(R.id.home_foter);

        extBaseDir = getExternalstorage();
        imgName = "p" + ResponseString.getMemberId() + ".png";

        // Tapping the ticker refetches the news list. On STCODE "0" the text is kept in newsInfo,
        // NewsTickerActivity opens with a slide-in animation and this activity finishes. Without a
        // connection the tap does nothing.
        textViewMarqToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (isInternetConnected(HomePage.this)) {
                        AsynctaskNewsTicker newstiker = new AsynctaskNewsTicker(HomePage.this, new callback() {
                            @Override
                            public void run(String result) {
                                // The progress dialog is closed before the status is checked, so
                                // it comes down on both the success and the error path.
                                closeProgressDialog();
                                if (ResponseString.getStcode().equals("0")) {
                                    newsInfo = result;
                                    Intent op = new Intent(HomePage.this, NewsTickerActivity.class);
                                    startActivity(op);
                                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                    finish();
                                } else {
                                    try {
                                        toastValidationMessage(HomePage.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        // The dialog is shown before the request starts and is closed in the
                        // callback above.
                        showProgressDialog(HomePage.this);
                        newstiker.onPreExecute("GetNewsList");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        });
        // Created before permissions are asked so that getlocation and requestPermission can use
        // it; getlocation may swap in a new instance when there is no cached fix.
        locationUtility = new EasyLocationUtility(this);
        // On API 33 and up, the media-image and notification permissions take the place of the
        // storage pair; location is asked for on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS};
        } else {
            PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        // Location is read right away only when all permissions are held. Otherwise the system
        // dialog opens, and onRequestPermissionsResult calls getlocation once every permission in
        // PERMISSIONS is granted.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        } else {
            getlocation();
        }
        enabledReceiver(this);
        // Opened here because the operator-list branch below reads and clears a table through it.
        db = new DatabaseHelper(this);
        // Registers the balance-update receiver; onPause unregisters it and onResume registers it
        // again.
        registerBroadCast(this, update_broadcast, "home_bal_update");
        versionCode = 2.0;
        rootlayout = findViewById(R.id.rootLayout);
        bottomBar = findViewById(R.id.bottomBar);

        try {
            // Both codes are parsed only when both are non-empty; if either is empty, the previous
            // Constants values stay. A non-numeric value such as "R2" throws
            // NumberFormatException, which is logged and shown as a toast. If membertype parsed
            // but rtlevel failed, only membertype has changed.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") &&
                    !ResponseString.getRTLevel().equalsIgnoreCase("")
            ) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            Toast.makeText(this, getResources().getString(com.example.commonutils.R.string.numberformaterror), Toast.LENGTH_LONG).show();
        }

        try {
            // Members whose type is at least the level get the operator list; all others get the
            // member list. Each branch also runs checkUpdates and then clears its flag, so later
            // onCreate calls skip the branch while that flag stays false.
            if (Constants.membertype >= Constants.rtlevel) {
                if (required1) {
                    db.deleteData(DatabaseHelper.sqtable_OperatorList);
                    Cursor recordList = db.getRecordList(DatabaseHelper.sqtable_OperatorList);
                    // A null cursor counts the same as zero rows. The cursor is closed before any
                    // request so it is not held open during the fetch.
                    boolean noRecords = recordList == null || recordList.getCount() <= 0;
                    if (recordList != null) {
                        recordList.close();
                    }
                    if (noRecords) {
                        new AsynctaskOperatorList(
                                HomePage.this,
                                new operatorListCallback() {
                                    @Override
                                    public void run(ArrayList<OperatorListGeSe> operatorlist) {

                                    }
                                },
                                "SERVICEID", "SERVICENAME", "SMSCODE", "SERVICETYPE", "SERVICEMODE", "OPERATORID", true

                        ).onPreExecute("GetServiceList");
                    }
                    checkUpdates(HomePage.this, versionCode);
                    required1 = false;
                }
            } else {
                if (required) {
                    try {
                        new AsynctaskMemberList(HomePage.this, new MemberListCallback() {
                            @Override
                            public void run(ArrayList<MemebrListGeSe> memebrListGeSes) {

                            }
                        }, "FIRMNAME", "MEMBERNAME", "MOBILENO", "COMMISSION",
                                "BALANCE", "MEMBERID", "MEMBERCODE", "DMRBAL").onPreExecute("GetMemberList");

                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                    checkUpdates(HomePage.this, versionCode);
                    required = false;
                }

            }
        }catch(Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // Marquee news ticker, filled from GetNewsList when no news is held yet
        if (newsInfo.equals("")) {
            // Hidden until the fetch returns a non-empty list with STCODE "0"; any other reply
            // leaves the ticker hidden.
            textViewMarqToLeft.setVisibility(View.GONE);
            new AsynctaskNewsTicker(HomePage.this, new callback() {
                @Override
                public void run(String result) {
                    if (ResponseString.getStcode().equals("0") && !result.isEmpty()) {
                        newsInfo = result;
                        textViewMarqToLeft.setVisibility(View.VISIBLE);
                        // setSelected(true) is what lets a marquee TextView scroll without having
                        // focus.
                        textViewMarqToLeft.setSelected(true);
                        textViewMarqToLeft.setText(newsInfo);
                    }
                }
            }).onPreExecute("GetNewsList");
        } else {
            // News already held in newsInfo is shown at once, on a single line, which marquee
            // scrolling needs.
            textViewMarqToLeft.setSelected(true);
            textViewMarqToLeft.setSingleLine(true);
            textViewMarqToLeft.setText(newsInfo);
        }
        try {
            // A failure while loading the state list is printed and does not stop the rest of the
            // setup.
            GetStateList(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Read before setupBottomNavigation, which uses it to choose the first tab.
        initialview = getIntent().getStringExtra("backpage");
        setupBottomNavigation();
    }

    private void setupBottomNavigation() {
        // Tab indices map 0 to home, 1 to report, 2 to support and 3 to profile. Each choice
        // restores the toolbar, hides the back arrow and replaces the fragment; returning true
        // marks the selection as handled.
        bottomBar.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelect(int i) {
                switch (i) {
                    case 0:
                        Updatetool();
                        backarrow.setVisibility(View.GONE);
                        loadHomeFragment();
                        break;
                    case 1:
                        Updatetool();
                        backarrow.setVisibility(View.GONE);
                        loadReportFragment();
                        break;
                    case 2:
                        Updatetool();
                        backarrow.setVisibility(View.GONE);
                        loadComplaintFragment();
                        break;
                    case 3:
                        Updatetool();
                        backarrow.setVisibility(View.GONE);
                        loadProfileFragment();
                        break;
                }
                return true;
            }
        });

        // Example: "report" sets index 1 and loads ReportFragment. A value that matches no case
        // loads no fragment at all, unlike null or empty, which lands on home.
        if (initialview != null && !initialview.isEmpty()) {
            switch (initialview) {
                case "home":
                    bottomBar.setItemActiveIndex(0);
                    Updatetool();
                    backarrow.setVisibility(View.GONE);

                    loadHomeFragment();
                    break;
                case "report":
                    bottomBar.setItemActiveIndex(1);
                    Updatetool();
                    backarrow.setVisibility(View.GONE);

                    loadReportFragment();
                    break;
                case "support":
                    bottomBar.setItemActiveIndex(2);
                    Updatetool();
                    backarrow.setVisibility(View.GONE);

                    loadComplaintFragment();
                    break;
                case "profile":
                    bottomBar.setItemActiveIndex(3);
                    Updatetool();
                    backarrow.setVisibility(View.GONE);

                    loadProfileFragment();
                    break;
            }
        } else {
            // Initially show Home Fragment
            bottomBar.setItemActiveIndex(0);
            Updatetool();
            backarrow.setVisibility(View.GONE);

            loadHomeFragment();
        }
    }

    /**
     * Builds a non-cancelable KYC dialog in dialog_operator. Name, email and mobile come from
     * ResponseString, with name and mobile locked, so only the WhatsApp number is typed. Submit
     * rejects an empty number with a toast and otherwise calls GetKycdigioparameter(true, number);
     * onSuccess dismisses this dialog.
     */
    private void showTorvenorKYCDialog() {
        dialog_operator = new Dialog(this);
        dialog_operator.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_operator.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_operator.setContentView(R.layout.activity_kyc_torvenor);
        dialog_operator.setCancelable(false);
        dialog_operator.setCanceledOnTouchOutside(false);
        EditText edtcusmob = dialog_operator.findViewById(R.id.edt_whatsappno);
        EditText edtMemberName = dialog_operator.findViewById(R.id.edt_membername);
        EditText edtMobile = dialog_operator.findViewById(R.id.edt_mobileno);
        EditText edtEmail = dialog_operator.findViewById(R.id.edt_emailid);
        Button btn_submint = dialog_operator.findViewById(R.id.btn_kycsubmint);
        TextView tv_close = dialog_operator.findViewById(R.id.tv_close);

        edtMemberName.setText(ResponseString.getFirm());
        edtEmail.setText(ResponseString.getFirmEmail());
        edtMobile.setText(ResponseString.getMobno());
        edtMobile.setEnabled(false);
        edtMemberName.setEnabled(false);
        btn_submint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String cusmob = edtcusmob.getText().toString();
                if (edtcusmob.getText().toString().isEmpty()) {
                    BasePage.toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                    return;
                }

                GetKycdigioparameter(true, cusmob);

            }
        });

        dialog_operator.show();
    }

    /**
     * Prepares the gateway: colors come from app resources, a web font is set, config is put in
     * production, and initSession registers this activity as both context and callback. The config
     * set here is the same object that GetKycdigioparameter completes and passes to startSession.
     */
    void initTorvenor() {
        try {

            theme.setPrimaryColor(getResources().getColor(com.example.commonutils.R.color.colorPrimaryApp)); // Hex Color #Primary
            theme.setSecondaryColor(getResources().getColor(com.example.commonutils.R.color.colorAccentApp)); // Hex Color #Secondary
            theme.setFontUrl("https://fonts.googleapis.com/css2?family=Unbounded:wght@200&display=swap"); // Google font url from "https://fonts.google.com/"
            config.setEnvironment(TorvenorEnvironment.PRODUCTION); // Torvenor Environment
            torvenor.initSession(this, this);  // Initialize session
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches KYC session parameters and starts the gateway session. With b false, the WAMN tag
     * carries the member's own trimmed mobile; with b true it carries cusmob as typed. For
     * example, b true with cusmob "X" sends "X".
     */
    private void GetKycdigioparameter(boolean b, String cusmob) {
        showProgressDialog(HomePage.this);
        String soapRequest = soapRequestdata("<MRREQ><REQTYPE>GDKP</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><WAMN>" + (b == false ? ResponseString.getMobno().trim() : cusmob) + "</WAMN></MRREQ>", "GetDigoKYCParameters");
        AndroidNetworking.post("https://www.rechargeportal.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml").addByteBody(soapRequest.getBytes())
                .setTag("GetDigoKYCParameters").setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body just closes the dialog, with no message shown.
                        if (!response.isEmpty()) {
                            try {
                                // The reply wraps JSON in SOAP text, so everything from the first
                                // '{' to the last '}' is kept; for example,
                                // "<r>{"MRRESP":{...}}</r>" yields "{"MRRESP":{...}}". With no
                                // braces, indexOf gives -1, substring throws, and the catch turns
                                // that into the error toast.
                                String finalResult = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                JSONObject object = new JSONObject(finalResult);
                                JSONObject requestBody = object.getJSONObject("MRRESP");

                                int stcode = requestBody.getInt("STCODE");
                                String stmsg = requestBody.getString("STMSG");
                                // On success STMSG is a JSON object, not text. It holds the
                                // request id, user identifier, logo address and token, which fill
                                // config before the session starts; a missing key throws and ends
                                // in the catch.
                                if (stcode == 0) {
                                    JSONObject jsonArray = requestBody.getJSONObject("STMSG");
                                    // Stored in the field so the gateway callbacks can report
                                    // against this request.
                                    requestId = jsonArray.getString("REQID");
                                    String identifire = jsonArray.getString("IDENTIFIER");
                                    String logoURL = jsonArray.getString("LOGOURL");
                                    String token = jsonArray.getString("TOKENID");
                                    config.setGToken(token); // Sdk Token
                                    config.setLogo(logoURL); // Your Company logo
                                    config.setRequestId(requestId); // Request Id generated by client
                                    config.setUserIdentifier(identifire);
                                    config.setServiceMode(TorvenorServiceMode.KYC);
                                    torvenor.startSession(config, HomePage.this);  // Start Kyc Session
                                } else {
                                    BasePage.toastValidationMessage(HomePage.this, stmsg, com.example.commonutils.R.drawable.error);
                                }
                                // On the parsed path the dialog closes after either branch, and
                                // the catch closes it as well.
                                BasePage.closeProgressDialog();
                            } catch (Exception e) {
                                BasePage.closeProgressDialog();
                                e.printStackTrace();
                                toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);

                            }
                        } else {
                            BasePage.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A non-zero code comes with a body, so code, body and detail are logged;
                        // with code 0, only the detail is logged.
                        if (anError.getErrorCode() != 0) {
                            Log.d("PayUMoneySDK Sample", anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());
                        } else {
                            Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                        }
                        BasePage.closeProgressDialog();
                        toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);

                    }
                });
    }

    /**
     * Reports the gateway outcome to the server: status 1 comes from onSuccess, 2 from onFailure,
     * and msg is the SDK message. If STCODE is 0 and status is not 2, the success message shows
     * and ResponseString's KYC flag becomes "1". With status 2, the server message is shown as an
     * error even when STCODE is 0. Without internet, nothing is sent.
     */
    private void GetKycResponse(String requestid, String msg, int status) {
        try {
            if (BasePage.isInternetConnected(HomePage.this)) {
                BasePage.showProgressDialog(HomePage.this);
                // msg and status go into the XML as given; status prints as its number, for
                // example 2 for a failure.
                String soapRequest = soapRequestdata("<MRREQ><REQTYPE>DKRU</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><REQID>" + requestid + "</REQID><STATUS>" + status + "</STATUS><MSG>" + msg + "</MSG></MRREQ>", "GetDKYC_ResponseUpdate");
                AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                        .setContentType("application/soap+xml").addByteBody(soapRequest.getBytes())
                        .setTag("GetDKYC_ResponseUpdate").setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("PayUMoneySDK Sample", response);
                                if (!response.isEmpty()) {
                                    try {
                                        // The dialog is closed before parsing, so a parse failure
                                        // below still leaves it closed.
                                        BasePage.closeProgressDialog();
                                        String finalResult = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                        JSONObject object = new JSONObject(finalResult);
                                        Log.d("PayUMoneySDK Sample", "" + object);

                                        JSONObject requestBody1 = object.getJSONObject("MRRESP");

                                        if (requestBody1.getInt("STCODE") == 0) {

                                            if (status != 2) {
                                                requestBody1.getString("STMSG");
                                                BasePage.toastValidationMessage(HomePage.this, requestBody1.getString("STMSG"), com.example.commonutils.R.drawable.success);
                                                ResponseString.setKycS("1");
                                            } else {
                                                BasePage.toastValidationMessage(HomePage.this, requestBody1.getString("STMSG"), com.example.commonutils.R.drawable.error);

                                            }
                                        } else {
                                            BasePage.toastValidationMessage(HomePage.this, requestBody1.getString("STMSG"), com.example.commonutils.R.drawable.error);

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                if (anError.getErrorCode() != 0) {
                                    Log.d("PayUMoneySDK Sample", "onError errorCode : " + anError.getErrorCode());
                                    Log.d("PayUMoneySDK Sample", "onError errorBody : " + anError.getErrorBody());
                                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + anError.getErrorDetail());
                                } else {
                                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + anError.getErrorDetail());
                                }
                                BasePage.closeProgressDialog();
                                toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a session id, access key and timeout for this device and stores them in the fields.
     * The device id is the notify key with each "--" turned into "-"; for example, "ab--cd"
     * becomes "ab-cd". Unlike GetAccesKey(String), nothing is launched after a successful
     * response.
     */
    private void GetAccesKey() {
        try {
            if (BasePage.isInternetConnected(HomePage.this)) {
                BasePage.showProgressDialog(HomePage.this);
                String nk = ResponseString.getNotifyKey().replace("--", "-");
                String soapRequest = soapRequestdata("<MRREQ><REQTYPE>NWGAK</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><DID>" + nk + "</DID></MRREQ>", "NWLA_GetAccessKey");
                AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                        .setContentType("application/soap+xml").addByteBody(soapRequest.getBytes())
                        .setTag("NWLA_GetAccessKey").setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                if (!response.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();
                                        String finalResult = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                        JSONObject object = new JSONObject(finalResult);
                                        JSONObject requestBody1 = object.getJSONObject("MRRESP");
                                        if (requestBody1.getInt("STCODE") == 0) {

                                            requestBody1.getString("STMSG");
                                            sessionid = requestBody1.getString("SESSIONID");
                                            accesskey = requestBody1.getString("ACCESSKEY");
                                            accesstimeout = requestBody1.getString("ACCESSTO");
                                            // colorcode is assigned only by selectCall and
                                            // onPageControl, so before either has run, this check
                                            // stops with the "Empty Response" toast.
                                            if (sessionid == null || accesskey == null || accesstimeout == null || colorcode == null) {
                                                BasePage.toastValidationMessage(HomePage.this, "Empty Response", com.example.commonutils.R.drawable.error);
                                                return;
                                            }
                                        } else {
                                            BasePage.toastValidationMessage(HomePage.this, requestBody1.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                if (anError.getErrorCode() != 0) {
                                    Log.d("PayUMoneySDK Sample", "onError errorCode : " + anError.getErrorCode());
                                    Log.d("PayUMoneySDK Sample", "onError errorBody : " + anError.getErrorBody());
                                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + anError.getErrorDetail());
                                } else {
                                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + anError.getErrorDetail());
                                }
                                BasePage.closeProgressDialog();
                                toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each loader builds a new fragment and replaces whatever sits in container_frag without
     * adding to the back stack. commit applies the change later on the main thread.
     */
    private void loadProfileFragment() {
        Fragment fragment = new ProfileFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        fTransaction.replace(R.id.container_frag, fragment);
        fTransaction.commit();
    }

    /**
     * Home tab, the default when no other tab is asked for.
     */
    private void loadHomeFragment() {
        Fragment fragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        fTransaction.replace(R.id.container_frag, fragment);
        fTransaction.commit();
    }

    /**
     * Report tab, index 1 on the bottom bar.
     */
    private void loadReportFragment() {
        Fragment fragment = new ReportFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        fTransaction.replace(R.id.container_frag, fragment);
        fTransaction.commit();
    }

    /**
     * Support tab, index 2, shown with SupportFragment.
     */
    private void loadComplaintFragment() {
        Fragment fragment = new SupportFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        fTransaction.replace(R.id.container_frag, fragment);
        fTransaction.commit();
    }

    /**
     * Gateway failure, reported with status 2, and the KYC dialog is left open. Appending "" turns
     * a null message into the text "null" rather than passing null.
     */
    @Override
    public void onFailure(TorvenorSdkResponse torvenorSdkResponse) {
        GetKycResponse(requestId, torvenorSdkResponse.getMessage() + "", 2);
    }

    /**
     * Gateway success: the KYC dialog closes if one was built, and the result goes to the server
     * with status 1.
     */
    @Override
    public void onSuccess(TorvenorSdkResponse torvenorSdkResponse) {
        if (dialog_operator != null) {
            dialog_operator.dismiss();
        }
        GetKycResponse(requestId, torvenorSdkResponse.getMessage() + "", 1);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly; the confirm action of
        // the custom dialog logs the user out instead.
        DialogUtils.showCustomDialog(HomePage.this, "Are you sure, you want to exit?",
                v -> {
                    logout(this);
                });
    }

    @Override
    protected void onResume() {
        // Paired with the unregister in onPause, so the receiver is registered again each time the
        // activity returns to the foreground.
        registerBroadCast(this, update_broadcast, "home_bal_update");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops a request still waiting for its first fix. The fix callback clears the flag
        // itself, so a finished request is not stopped again here.
        if (locationUpdatesActive && locationUtility != null) {
            locationUtility.stopLocationUpdates();
            locationUpdatesActive = false;
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {

        unregisterBroadCast(this, update_broadcast);
        // Any open progress dialog is closed when leaving the screen so that it does not outlive
        // the visible activity.
        closeProgressDialog();
        super.onPause();
    }

    /**
     * Receives the broadcasts registered under "home_bal_update" and reads their isNews and isBal
     * extras.
     */
    private final BroadcastReceiver update_broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getBooleanExtra("isNews", false)) {
                intent.getBooleanExtra("isBal", false);
            }
        }
    };

    @Override
    public void onFinishEditDialog() {
        // Relies on ResponseString holding the status of the dialog's last request. "0" refreshes
        // the home views and then shows the message in an alert; any other status shows it as an
        // error toast.
        if (ResponseString.getStcode().equals("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);
            builder.setTitle(com.example.commonutils.R.string.app_name);
            builder.setMessage(ResponseString.getStmsg());
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            updateHomeUI(HomePage.this);
            builder.show();
        } else {
            BasePage.toastValidationMessage(HomePage.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only AEPS results that carry data are handled. The status code and message are always
        // shown, and a balance refresh follows when StatusCode is "102" or the message contains
        // "Success". The check short-circuits: when StatusCode is not "102", a null Message makes
        // requireNonNull throw.
        if (requestCode == AEPS_REQUEST_CODE && data != null) {
            toastValidationMessage(this, data.getStringExtra("StatusCode") + " - " + data.getStringExtra("Message"), com.example.commonutils.R.drawable.error);
            if (Objects.equals(data.getStringExtra("StatusCode"), "102") || Objects.requireNonNull(data.getStringExtra("Message")).contains("Success")) {
                setaepsBalance();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, ArrayList<String> grantedPermissions) {

        // When every permission in the last requested array was granted, requestPermission runs
        // again; this time hasPermissions passes and location updates start. For example, one
        // asked and one granted gives 1 == 1 and retries, while a partial grant does nothing.
        if (mStringArray.length == grantedPermissions.size()) {
            requestPermission(mStringArray);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, ArrayList<String> rejectedPermissions) {
    }

    /**
     * Works in two stages. If the given permissions are missing, PermissionHelper asks for
     * location under PERMISSIONS_REQUEST and reports to this activity. Once they are held, the
     * device location setting is checked and a single fix is awaited. The array is saved first so
     * onPermissionsGranted can compare against it.
     */
    private void requestPermission(String[] permissionstring) {
        mStringArray = permissionstring;
        if (!BasePage.hasPermissions(this, permissionstring)) {
            permissionHelper = PermissionHelper.Builder()
                    .with(this)
                    .requestCode(PERMISSIONS_REQUEST)
                    .setPermissionResultCallback(this)
                    .askFor(
                            Permission.LOCATION
                    )
                    .rationalMessage("Permissions are required for app to work properly")
                    .build();
            // Ask for permissions
            permissionHelper.requestPermissions();
        } else {
            if (locationUtility.permissionIsGranted()) {
                // Ask the user to turn on location if it is off
                locationUtility.checkDeviceSettings(1);

                // Set before the request so that onDestroy can stop it if the activity goes away
                // before a fix arrives.
                locationUpdatesActive = true;
                locationUtility.getCurrentLocationUpdates(new LocationRequestCallback() {
                    @Override
                    public void onLocationResult(Location location) {
                        // The first fix fills the fields and ResponseString, then updates stop, so
                        // each call takes only one location.
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                        accurcy = String.valueOf(location.getAccuracy());
                        ResponseString.setLatitude(latitude);
                        ResponseString.setLongitude(longitude);
                        ResponseString.setAccurcy(accurcy);
                        locationUtility.stopLocationUpdates();
                        locationUpdatesActive = false;
                    }

                    @Override
                    public void onFailedRequest(String result) {

                    }
                });

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Whatever the request code, location is read only when every permission in the current
        // PERMISSIONS array is held; a partial grant does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (BasePage.hasPermissions(this, PERMISSIONS)) {
            getlocation();
        }
    }

    /**
     * Needs both fine and coarse location. It picks the best provider for medium accuracy without
     * cost, enabled or not, and takes that provider's cached fix. With no cached fix, PERMISSIONS
     * is narrowed to fine location, and requestPermission asks for fresh updates that fill
     * ResponseString later.
     */
    private void getlocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_MEDIUM);
            criteria.setCostAllowed(false);

            String providerName = locationManager.getBestProvider(criteria, false);
            Location location = locationManager.getLastKnownLocation(providerName);

            if (location != null) {
                // Values are stored as text; for example, latitude 12.5 becomes "12.5".
                ResponseString.setLatitude(location.getLatitude() + "");
                ResponseString.setLongitude(location.getLongitude() + "");
                ResponseString.setAccurcy(location.getAccuracy() + "");
            } else {
                // No cached location, request fresh updates
                locationUtility = new EasyLocationUtility(this);
                PERMISSIONS = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                };
                requestPermission(PERMISSIONS);
            }
        }
    }

    /**
     * Sends the login log id with the current coordinates when at least one of latitude and
     * longitude is non-empty. On STCODE 0, permissionNessasory becomes 1. Parsed replies, parse
     * failures and network errors close the progress dialog; an empty body leaves it as it is.
     */
    private void UpdateData() {
        try {
            if (!ResponseString.getLatitude().isEmpty() || !ResponseString.getLongitude().isEmpty()) {
                // Credentials are trimmed, and the IMEI tag is sent empty.
                String soapRequest = soapRequestdata("<MRREQ><REQTYPE>UL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><LID>" + ResponseString.getLoginlogId() + "</LID><LAT>" + ResponseString.getLatitude() + "</LAT><LONG>" + ResponseString.getLongitude() + "</LONG><IMEI></IMEI></MRREQ>", "UpdateLog");
                AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                        .setContentType("application/soap+xml").addByteBody(soapRequest.getBytes()).setTag("UpdateLog").setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                if (!response.isEmpty()) {
                                    try {
                                        String finalResult = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                        JSONObject object = new JSONObject(finalResult);
                                        Log.d("PayUMoneySDK Sample", "" + object);
                                        JSONObject requestBody = object.getJSONObject("MRRESP");
                                        int STCODE = requestBody.getInt("STCODE");
                                        if (STCODE == 0) {
                                            closeProgressDialog();
                                            permissionNessasory = 1;
                                        }
                                        closeProgressDialog();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        closeProgressDialog();
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                if (anError.getErrorCode() != 0) {
                                    Log.d("PayUMoneySDK Sample", "onError errorCode : " + anError.getErrorCode());
                                    Log.d("PayUMoneySDK Sample", "onError errorBody : " + anError.getErrorBody());
                                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + anError.getErrorDetail());
                                } else {
                                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + anError.getErrorDetail());
                                }
                                closeProgressDialog();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a non-cancelable notice that leads to this app's settings. Its only button dismisses
     * the notice and opens the details screen for this package, using request code 100.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("All Permissions are required for app to work properly. Please permit the permission through Settings screen.\n\nSelect Permissions -> Enable permission");
        builder.setCancelable(false);
        builder.setPositiveButton("Permit Manually", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 100);

            }
        });
        builder.show();

    }

    /**
     * Requests the balance again. The callback writes the balance message into msg and refreshes
     * the shown balance through setOnlyBalance; without internet, nothing happens.
     */
    protected void setaepsBalance() {
        try {
            if (BasePage.isInternetConnected(HomePage.this)) {
                new AsynctaskgetBalance(HomePage.this,
                        new callback() {
                            @Override
                            public void run(String result) {
                                msg ="Your Current Balance is " + ResponseString.getBal();
                                BasePage.setOnlyBalance();
                            }
                        },
                        "" ,
                        0.00,
                        0,
                        "",
                        "",
                        "BALANCE",
                        "DISCOUNT",
                        "FALSE"
                ).onPreExecute("GetBalance");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Fetches AEPS parameters and opens the AEPS activity for a result under AEPS_REQUEST_CODE, so
     * onActivityResult sees its outcome. With no connection, a toast is shown and nothing is sent.
     */
    @Override
    public void onClearControl() {
        if (!BasePage.isInternetConnected(HomePage.this)) {
            toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            return;
        }
        showProgressDialog(HomePage.this);
        String soapRequest = soapRequestdata("<MRREQ><REQTYPE>AEP</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD></MRREQ>", "AEPSParameter");

        AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                .setContentType("application/soap+xml").addByteBody(soapRequest.getBytes())
                .setTag("AEPSParameter").setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {

                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            try {
                                String finalResult = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                JSONObject object = new JSONObject(finalResult);
                                JSONObject requestBody = object.getJSONObject("MRRESP");

                                int STCODE = requestBody.getInt("STCODE");

                                // Closed once STCODE is read and before the branch, so both the
                                // success and the error branch run with the dialog gone.
                                closeProgressDialog();
                                if (STCODE == 0) {
                                    // Each short key in STMSG is copied under the bundle key
                                    // written beside it. A missing key throws JSONException and
                                    // ends in the error toast without opening the activity.
                                    JSONObject jsonObject = requestBody.getJSONObject("STMSG");
                                    final Intent aepsmoduleCall = new Intent(HomePage.this, EkoPayActivity.class);

                                    Bundle aepsPayBundle = new Bundle();
                                    // Local test server uses the UAT environment
                                    if ("http://www.rechargeportal.example/mRechargeWSA/".contains("192.168.1.14:8080")) {
                                        aepsPayBundle.putString("environment", "uat");
                                    } else {
                                        aepsPayBundle.putString("environment", "production");
                                    }
                                    aepsPayBundle.putString("product", "aeps");
                                    aepsPayBundle.putString("secret_key_timestamp", jsonObject.getString("SKT"));
                                    aepsPayBundle.putString("secret_key", jsonObject.getString("SK"));
                                    aepsPayBundle.putString("developer_key", jsonObject.getString("DK"));
                                    aepsPayBundle.putString("initiator_id", jsonObject.getString("IID"));
                                    aepsPayBundle.putString("callback_url", jsonObject.getString("ACBU"));
                                    aepsPayBundle.putString("user_code", jsonObject.getString("UC"));
                                    aepsPayBundle.putString("initiator_logo_url", jsonObject.getString("ILU"));
                                    aepsPayBundle.putString("partner_name", jsonObject.getString("SN"));
                                    aepsPayBundle.putString("language", jsonObject.getString("LNG"));

                                    aepsmoduleCall.putExtras(aepsPayBundle);
                                    startActivityForResult(aepsmoduleCall, AEPS_REQUEST_CODE);
                                } else {
                                    BasePage.toastValidationMessage(HomePage.this, requestBody.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                BasePage.toastValidationMessage(HomePage.this, "Error Occured, Please try again later", com.example.commonutils.R.drawable.error);
                            }
                        } else {
                            BasePage.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() != 0) {
                            Log.d("DevLog", "onError errorCode : " + anError.getErrorCode());
                            Log.d("DevLog", "onError errorBody : " + anError.getErrorBody());
                            Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());

                        } else {
                            Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                        }
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(HomePage.this, "Error Occured, Please try again later", com.example.commonutils.R.drawable.error);
                    }
                });
    }

    @Override
    public void selectCall(int pos) {
        // When all three location values are still empty, location is requested first, through the
        // permission dialog if needed and otherwise through getlocation. Either path can fill
        // ResponseString after the access-key reply arrives, so NPHomePage can receive empty
        // location strings.
        if (ResponseString.getLongitude().isEmpty() && ResponseString.getLatitude().isEmpty() && ResponseString.getAccurcy().isEmpty()) {
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            if (!hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else {
                getlocation();
            }
        }
        // colorcode must be set before the access-key reply is handled, because the handler stops
        // while it is null.
        this.colorcode = getResources().getColor(com.example.commonutils.R.color.statusBarColor);
        GetAccesKey("");
    }

    /**
     * Sends the same access-key request as GetAccesKey(). On success it opens NPHomePage for a
     * result, passing the session key, access key, app name, current ResponseString location, a
     * fixed service address and a colour, and the outcome comes back under
     * Constants.nps_result_code.
     */
    private void GetAccesKey(String pageName) {
        try {
            if (BasePage.isInternetConnected(HomePage.this)) {
                BasePage.showProgressDialog(HomePage.this);
                // Device id as in GetAccesKey(): each "--" becomes "-".
                String nk = ResponseString.getNotifyKey().replace("--", "-");
                ResponseString.getLongitude();
                ResponseString.getLatitude();
                String soapRequest = soapRequestdata("<MRREQ><REQTYPE>NWGAK</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><DID>" + nk + "</DID></MRREQ>", "NWLA_GetAccessKey");
                AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                        .setContentType("application/soap+xml").addByteBody(soapRequest.getBytes())
                        .setTag("NWLA_GetAccessKey").setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                if (!response.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();
                                        // Same brace slicing as the other handlers; a reply
                                        // without braces throws and ends in the common error
                                        // toast.
                                        String finalResult = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                        JSONObject object = new JSONObject(finalResult);
                                        JSONObject requestBody1 = object.getJSONObject("MRRESP");
                                        if (requestBody1.getInt("STCODE") == 0) {

                                            requestBody1.getString("STMSG");
                                            sessionid = requestBody1.getString("SESSIONID");
                                            accesskey = requestBody1.getString("ACCESSKEY");
                                            accesstimeout = requestBody1.getString("ACCESSTO");
                                            // getString throws on a missing key rather than
                                            // returning null, so a missing field ends in the
                                            // catch's toast. colorcode is set by both callers just
                                            // before this request.
                                            if (sessionid == null || accesskey == null || accesstimeout == null || colorcode == null) {
                                                BasePage.toastValidationMessage(HomePage.this, "Empty Response", com.example.commonutils.R.drawable.error);
                                                return;
                                            }
                                            Intent intent = new Intent(HomePage.this, NPHomePage.class);
                                            intent.putExtra("sesionkey", sessionid);
                                            intent.putExtra("app_name", getResources().getString(com.example.commonutils.R.string.app_name));
                                            intent.putExtra("accesskey", accesskey);
                                            intent.putExtra("Latitude", ResponseString.getLatitude());
                                            intent.putExtra("Longitude", ResponseString.getLongitude());
                                            intent.putExtra("Accuracy", ResponseString.getAccurcy());
                                            intent.putExtra("URL", "https://api.novitypay.com/NPWAPI/");
                                            intent.putExtra("Colour", "#ef755d");
                                            startActivityForResult(intent, Constants.nps_result_code);
                                        } else {
                                            BasePage.toastValidationMessage(HomePage.this, requestBody1.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                if (anError.getErrorCode() != 0) {
                                    Log.d("PayUMoneySDK Sample", "onError errorCode : " + anError.getErrorCode());
                                    Log.d("PayUMoneySDK Sample", "onError errorBody : " + anError.getErrorBody());
                                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + anError.getErrorDetail());
                                } else {
                                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + anError.getErrorDetail());
                                }
                                BasePage.closeProgressDialog();
                                toastValidationMessage(HomePage.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageControl(String pageName) {
        // Same preparation as selectCall but without the location check; pageName is passed
        // through to GetAccesKey.
        this.colorcode = getResources().getColor(com.example.commonutils.R.color.statusBarColor);
        GetAccesKey(pageName);
    }

    /**
     * Gateway events arrive here with no effect; only onSuccess and onFailure send the KYC result
     * to the server.
     */
    @Override
    public void onUpdateEvent(GatewayEvent event) {
    }

}
