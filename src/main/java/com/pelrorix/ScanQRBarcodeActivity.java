/*
 * Screen for sending a UPI payout: it reads a payment QR code through the camera or takes details
 * typed by hand, can verify the payee with the server, and then submits the transfer. onResume
 * builds a barcode detector and camera source whose detections fill the UPI ID and name fields,
 * and onPause releases the camera source, so each resume starts a fresh scanner. Once location
 * permissions are held, each location fix is copied into ResponseString, and the payout request
 * later reads latitude, longitude and accuracy from there. Both server calls post a SOAP-wrapped
 * MRREQ XML string and cut a JSON object out of the reply text. A successful payout clears the
 * form, refreshes the balance and returns to HomePage.
 */
package com.pelrorix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.awesomedialoglibrary.AwesomeInfoDialog;
import com.norvalia.awesomedialoglibrary.interfaces.Closure;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanQRBarcodeActivity extends BaseActivity implements LocationListener {

    /**
     * Parsed from et_amount by the verify and submit handlers; text that is not a number leaves it
     * at 0, which the submit check amount <= 0 then rejects.
     */
    double amount;
    String currentdate;
    View contentView;
    Calendar c;
    AlertDialog.Builder builder;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;

    /**
     * Request code passed when surfaceCreated asks for the CAMERA permission.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    TextView txtBarcodeValue, tv_verify;
    LinearLayout layout_scandata, layout_scantext;
    Button btn_submit;
    ImageView imgclose;


    EditText edtsendname, edtsendmobno;
    EditText edtupiid, edtupiname;
    EditText et_amount;
    RecyclerView recyclerview;
    SurfaceView surfaceView;
    /**
     * Static, so every instance of this screen shares them; onCreate sets both the from and to
     * values to the current day.
     */
    private static int fromyear, frommonth, fromday;
    private static int toyear, tomonth, today;

    double latitude;
    double longitude;
    double accurcy;
    /**
     * Raw displayValue of the last barcode read; upiid and upiname are filled from it by the
     * detection processor.
     */
    String intentData = "";
    String upiid = "";
    String upiname = "";
    boolean isverify = false;
    /**
     * Starts true and is set to false after the first scan that yields a UPI ID; it never goes
     * back to true for this instance.
     */
    Boolean scanboolen=true;
    /**
     * Set by getLocation from the provider state at the moment it runs; not updated afterwards.
     */
    boolean isGPSEnabled = false;

    // flag for network status
    boolean isNetworkEnabled = false;

    // set once a location provider can be used
    boolean canGetLocation = false;

    /**
     * Last known fix read in getLocation; stays null until a provider returns one.
     */
    Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_qrbarcocde);

        // Clicks are dropped whenever SafeClickListener.checkValidation returns false; otherwise
        // the overridden onBackPressed sends the user to HomePage.
        ImageView imageView = findViewById(com.norvalia.R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;

                onBackPressed();
            }
        });
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.scanpay));

        // Location is read here only when both permissions are already held; otherwise they are
        // requested with code 1 and getLocation is not called from onCreate.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!hasPermissions(this, permissions))
            ActivityCompat.requestPermissions(this, permissions, 1);
        else {
            getLocation();
        }

        // Kept as a field because GetFinalData reuses it for the success dialog.
        builder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);

        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and the +1 turns it into 3; the day in
        // currentdate is not zero-padded.
        frommonth = c.get(Calendar.MONTH) + 1;
        today = fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;

        currentdate = fromday + "/" + frommonth + "/" + fromyear;

        surfaceView = findViewById(R.id.surfaceView);
        edtsendmobno = findViewById(R.id.sender_mobile);
        edtsendname = findViewById(R.id.sender_name);
        edtupiid = findViewById(R.id.et_upi);
        et_amount = findViewById(R.id.et_amount);
        tv_verify = findViewById(R.id.tv_verify);
        edtupiname = findViewById(R.id.et_name);
        recyclerview = findViewById(R.id.recyclerview);
        txtBarcodeValue = findViewById(R.id.txtBarcodeValue);
        btn_submit = findViewById(R.id.btnSubmit);
        layout_scandata = findViewById(R.id.layout_scandata);
        layout_scantext = findViewById(R.id.layout_scantext);
        imgclose = findViewById(R.id.imgclose);


        // Tapping layout_scantext shows layout_scandata in its place; imgclose and a successful
        // scan switch the two back.
        layout_scantext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_scandata.setVisibility(View.VISIBLE);
                layout_scantext.setVisibility(View.GONE);
            }
        });

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_scandata.setVisibility(View.GONE);
                layout_scantext.setVisibility(View.VISIBLE);
            }
        });

        if (scanboolen == true)
            tv_verify.setClickable(true);

        tv_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;

                // A non-numeric amount throws NumberFormatException, which only sets amount to 0
                // here; the verify request itself does not use the amount.
                if (et_amount.getText().toString().length() != 0) {
                    try {
                        amount = Double.parseDouble(et_amount.getText().toString());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }else if (edtupiname.getText().toString().length() == 0) {
                    toastValidationMessage(ScanQRBarcodeActivity.this, "Please Enter Name", com.example.commonutils.R.drawable.error);
                    edtupiname.requestFocus(0);
                    return;
                }else if (edtupiname.getText().toString().length() < 3) {
                    toastValidationMessage(ScanQRBarcodeActivity.this,  "Please Enter Name", com.example.commonutils.R.drawable.error);
                    edtupiname.requestFocus(0);
                    return;
                }

                // Only the payee name field and the UPI ID are sent to getVerify.
                String senderName = edtupiname.getText().toString();
                String str_amount = et_amount.getText().toString();
                String upidid = edtupiid.getText().toString();
                getVerify(senderName, upidid);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Parsed before the checks so the amount <= 0 test sees the current text; for
                // example "abc" fails to parse, amount becomes 0, and the user gets the
                // correct-amount message rather than the empty-amount one.
                if (!et_amount.getText().toString().isEmpty()){
                    try {
                        amount = Double.parseDouble(et_amount.getText().toString());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }
                // Checks run in a fixed order and stop at the first failure: sender mobile, sender
                // name, UPI ID, payee name of at least 3 characters, amount present, amount above
                // 0.
                if (edtsendmobno.getText().toString().isEmpty()) {
                    toastValidationMessage(ScanQRBarcodeActivity.this, "Please Enter Sender Mobile No", com.example.commonutils.R.drawable.error);
                    edtsendmobno.requestFocus();
                    return;
                }
                if (edtsendname.getText().toString().isEmpty()) {
                    toastValidationMessage(ScanQRBarcodeActivity.this, "Please Enter Sender Name", com.example.commonutils.R.drawable.error);
                    edtsendname.requestFocus();
                    return;
                }
                if (edtupiid.getText().toString().equals("")) {
                    toastValidationMessage(ScanQRBarcodeActivity.this, "Please Enter UPI ID", com.example.commonutils.R.drawable.error);
                    edtupiid.requestFocus();
                    return;
                }
                if (edtupiname.getText().toString().isEmpty()) {
                    toastValidationMessage(ScanQRBarcodeActivity.this, "Please Enter Name", com.example.commonutils.R.drawable.error);
                    edtupiname.requestFocus(0);
                    return;
                } else if (edtupiname.getText().toString().length() < 3) {
                    toastValidationMessage(ScanQRBarcodeActivity.this, "Please Enter Name", com.example.commonutils.R.drawable.error);
                    edtupiname.requestFocus(0);
                    return;
                } else if (et_amount.getText().toString().length() == 0) {
                    toastValidationMessage(ScanQRBarcodeActivity.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                    return;

                } else if (amount <= 0) {
                    toastValidationMessage(ScanQRBarcodeActivity.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt), com.example.commonutils.R.drawable.error);
                    return;
                }


                // These strings shadow the double field amount; GetFinalData is sent the raw typed
                // text, not the parsed number, and they are final so the dialog callback can
                // capture them.
                final String amount = et_amount.getText().toString();
                final String upiId = edtupiid.getText().toString();
                final String senderName = edtsendname.getText().toString();
                final String senderMobNo = edtsendmobno.getText().toString();
                final String benename = edtupiname.getText().toString();

                // The confirmation shows UPI ID, payee name and amount; only the positive button
                // sends the payout, the negative one just closes the dialog.
                String response = "UPi ID : " + edtupiid.getText().toString() + "\nName : " + edtupiname.getText().toString() + "\nAmount :" + et_amount.getText().toString();
                ((AwesomeInfoDialog) ((AwesomeInfoDialog) new AwesomeInfoDialog(ScanQRBarcodeActivity.this)
                        .setTitle(getResources().getString(com.example.commonutils.R.string.app_name))
                        .setMessage(response)
                        .setColoredCircle(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                        .setDialogIconAndColor(com.example.commonutils.R.drawable.ic_dialog_info, com.example.commonutils.R.color.white))
                        .setCancelable(true))
                        .setPositiveButtonText(getString(com.example.commonutils.R.string.dialog_yes_button))
                        .setPositiveButtonbackgroundColor(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                        .setPositiveButtonTextColor(com.example.commonutils.R.color.white)
                        .setNegativeButtonText(getString(com.example.commonutils.R.string.dialog_no_button))
                        .setNegativeButtonbackgroundColor(com.example.commonutils.R.color.dialogInfoBackgroundColor)
                        .setNegativeButtonTextColor(com.example.commonutils.R.color.white)
                        .setPositiveButtonClick(new Closure() {
                            @Override
                            public void exec() {
                                GetFinalData(amount, upiId, senderMobNo, senderName, benename);

                            }
                        })
                        .setNegativeButtonClick(new Closure() {
                            @Override
                            public void exec() {
                            }
                        })
                        .show();


            }
        });
    }

    /**
     * Builds a new detector and camera source every time it runs; onResume calls it and onPause
     * releases the camera source, so the pair is rebuilt on each return to the screen.
     */
    private void initialiseDetectorsAndSources() {

        Toast.makeText(getApplicationContext(), "Barcode scanner started", Toast.LENGTH_SHORT).show();

        // Every barcode format is accepted, not only QR; the text is then searched for a UPI "pa="
        // value.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        // The preview starts only once the surface exists; without CAMERA permission it requests
        // it with REQUEST_CAMERA_PERMISSION instead of starting.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    if (ActivityCompat.checkSelfPermission(ScanQRBarcodeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(ScanQRBarcodeActivity.this, new
                                String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    // A failed start is only logged and the screen stays without a preview.
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview started in surfaceCreated; the camera itself is freed by
                // release in onPause.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

                Toast.makeText(getApplicationContext(), "To prevent memory leaks barcode scanner has been stopped", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // receiveDetections is called off the UI thread, so the view updates are posted
                // through txtBarcodeValue; only the first detected barcode is used.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {

                    txtBarcodeValue.post(new Runnable() {
                        @Override
                        public void run() {

                            intentData = barcodes.valueAt(0).displayValue;
                            String start = "pa=";
                            String end = "&";
                            String name = "pn=";
                            String pname = "%20";

                            // UPI payload: the id follows "pa=", the payee name is the next "pn=" parameter
                            String[] spaceData = intentData.split(start);
                            if (spaceData.length >= 2) {
                                String currentString = spaceData[1].trim();
                                String[] params = currentString.split(end);
                                upiid = params[0];
                                // The second parameter is taken whatever its key; only a "pn="
                                // prefix is removed, and only "%20" becomes a space, so other
                                // percent escapes stay in the name as they are.
                                String payeeName = params.length > 1 ? params[1].replace(name, "") : "";
                                String displayName = payeeName.contains(pname) ? payeeName.replace(pname, " ") : payeeName;
                                edtupiid.setText(upiid);
                                edtupiname.setText(displayName);
                                layout_scandata.setVisibility(View.GONE);
                                layout_scantext.setVisibility(View.VISIBLE);
                                // Once a scan has filled the fields, tv_verify is made unclickable
                                // for the rest of this instance.
                                scanboolen = false;
                                if (scanboolen == false){
                                    tv_verify.setClickable(false);
                                }
                            }

                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera when the screen leaves the foreground; onResume builds a new source
        // through initialiseDetectorsAndSources.
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialiseDetectorsAndSources();
    }

    @Override
    protected void onDestroy() {
        // Removes the location listener registered in getLocation before the activity is
        // destroyed.
        stopUsingGPS();
        super.onDestroy();
    }

    private void GetFinalData(String amount, String upiId, String senMobno, String senderName, String benename) {

        // Values typed by the user are HTML-escaped before they go into the XML; credentials and
        // location come from ResponseString, so the location sent is whatever getLocation or
        // onLocationChanged stored last, or nothing new if no fix arrived.
        String str_validate = "<MRREQ><REQTYPE>PEAPOUTR</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>"
                + "<AMT>" + TextUtils.htmlEncode(amount) + "</AMT><UPIID>" + TextUtils.htmlEncode(upiId) + "</UPIID><LG>" + ResponseString.getLongitude() + "</LG>"
                + "<LT>" + ResponseString.getLatitude() + "</LT><GAC>" + ResponseString.getAccurcy() + "</GAC><CUMOB>" + TextUtils.htmlEncode(senMobno) + "</CUMOB><CUNM>" + TextUtils.htmlEncode(senderName) + "</CUNM>"
                + "<BNM>" + TextUtils.htmlEncode(benename) + "</BNM></MRREQ>";
        // soapRequestdata gets the request and the operation name PEAPO_UPITransaction; its result
        // is posted as raw bytes with the SOAP 1.2 content type.
        String strxml = soapRequestdata(str_validate, "PEAPO_UPITransaction");

        BasePage.showProgressDialog(ScanQRBarcodeActivity.this);

        AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(strxml.getBytes()).setTag("PEAPO_UPITransaction")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String data) {
                        BasePage.closeProgressDialog();
                        // An empty reply body ends the call with no message to the user.
                        if (!data.isEmpty()) {
                            try {
                                // The JSON object is embedded in the SOAP text, so everything from
                                // the first "{" to the last "}" is cut out; a reply with no braces
                                // makes substring throw, and the catch below turns that into the
                                // generic error toast.
                                String jsondata = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                                JSONObject jobj = new JSONObject(jsondata);
                                JSONObject jobjMRRESP = jobj.getJSONObject("MRRESP");
                                int status = jobjMRRESP.getInt("STCODE");
                                String msg = jobjMRRESP.getString("STMSG");
                                // STCODE 0 means success; any other code shows the server's STMSG
                                // as an error toast.
                                if (status == 0) {
                                    builder.setTitle(com.example.commonutils.R.string.app_name);
                                    builder.setIcon(com.example.commonutils.R.drawable.success);
                                    builder.setMessage(msg);
                                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setClickable(false);
                                            dialog.dismiss();
                                            // The form is cleared before leaving, so no entered
                                            // values remain in this instance.
                                            edtsendmobno.setText("");
                                            edtsendname.setText("");
                                            edtupiid.setText("");
                                            et_amount.setText("");
                                            edtupiname.setText("");
                                            try {
                                                // BALANCE may be absent from the reply; then the
                                                // JSONException is only logged and the stored
                                                // balance stays as it was.
                                                String balance = jobjMRRESP.getString("BALANCE");
                                                ResponseString.setBal(balance);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            // Calls onPreExecute("GetBalance") on an
                                            // AsynctaskgetBalance whose callback runs
                                            // BasePage.updateHomeUI with this activity.
                                            new AsynctaskgetBalance(ScanQRBarcodeActivity.this, new callback() {
                                                @Override
                                                public void run(String result) {

                                                    BasePage.updateHomeUI(ScanQRBarcodeActivity.this);
                                                }
                                            }, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "FALSE").onPreExecute("GetBalance");

                                            // Same navigation as onBackPressed: HomePage with
                                            // CLEAR_TOP and backpage "home", then this screen
                                            // finishes.
                                            Intent in = new Intent(ScanQRBarcodeActivity.this, HomePage.class);
                                            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            in.putExtra("backpage", "home");
                                            startActivity(in);
                                            overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
                                            finish();
                                        }

                                    });
                                    // Not cancelable, so OK is the only way out and the clearing
                                    // and navigation in its handler always run.
                                    builder.setCancelable(false);
                                    builder.show();

                                } else {
                                    toastValidationMessage(ScanQRBarcodeActivity.this, msg, com.example.commonutils.R.drawable.error);
                                    BasePage.closeProgressDialog();
                                }
                                BasePage.closeProgressDialog();
                            } catch (Exception ex) {
                                BasePage.closeProgressDialog();
                                ex.printStackTrace();
                                toastValidationMessage(ScanQRBarcodeActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {

                        if (error.getErrorCode() != 0) {
                            // received error from server
                            // error.getErrorCode() - the error code from server
                            // error.getErrorBody() - the error body from server
                            // error.getErrorDetail() - just an error detail
                            Log.d("PayUMoneySDK Sample", error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                        } else {
                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                            Log.d("PayUMoneySDK Sample", error.getErrorDetail());
                        }
                        // Server errors and connection errors end the same way for the user: the
                        // progress dialog closes and a generic error toast is shown.
                        BasePage.closeProgressDialog();
                        toastValidationMessage(ScanQRBarcodeActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);

                    }
                });
    }


    /**
     * Asks the server to verify a UPI ID and, on STCODE 0, replaces the payee name field with the
     * registered name from RNM; without an internet connection no request is made and only a toast
     * is shown.
     */
    private void getVerify(String beneName, String upiId) {
        try {
            if (!BasePage.isInternetConnected(this)) {
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }


            String rqst = "<MRREQ><REQTYPE>PEAPOUV</REQTYPE>"
                    + "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>"
                    + "<BN>" + TextUtils.htmlEncode(beneName) + "</BN><UPIID>" + TextUtils.htmlEncode(upiId) + "</UPIID></MRREQ>";

            // A new BasePage instance wraps the request for the PEAPO_UPIVerify operation before
            // it is posted to the same service URL as the payout.
            String strxml = new BasePage().soapRequestdata(rqst, "PEAPO_UPIVerify");

            BasePage.showProgressDialog(ScanQRBarcodeActivity.this);


            AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(strxml.getBytes()).setTag("PEAPO_UPIVerify")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String data) {
                            BasePage.closeProgressDialog();

                            if (!data.isEmpty()) {
                                try {
                                    // Same extraction as in GetFinalData: the text between the
                                    // first "{" and the last "}" is parsed, and a reply without
                                    // braces ends in the catch with the common error toast.
                                    String jsondata = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                                    JSONObject jobj = new JSONObject(jsondata);
                                    JSONObject jobjMRRESP = jobj.getJSONObject("MRRESP");
                                    final int status = jobjMRRESP.getInt("STCODE");
                                    BasePage.closeProgressDialog();
                                    Log.d("Tester", jobjMRRESP.toString());

                                    if (status == 0) {

                                        final String str_msgg = jobjMRRESP.getString("STMSG");
                                        final String upiname = jobjMRRESP.getString("RNM");
                                        final String str_ifsc = jobjMRRESP.getString("IFSC");

                                        // Overwrites whatever name was typed or scanned with the
                                        // name the server returned.
                                        edtupiname.setText(upiname);
                                        toastValidationMessage(ScanQRBarcodeActivity.this, "Verify Scusseful \n" + jobjMRRESP.getString("STMSG"), com.example.commonutils.R.drawable.success);

                                    } else {
                                        toastValidationMessage(ScanQRBarcodeActivity.this, jobjMRRESP.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    toastValidationMessage(ScanQRBarcodeActivity.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            int responseCode = anError.getErrorCode();
                            BasePage.closeProgressDialog();
                            toastValidationMessage(ScanQRBarcodeActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception ex) {
            // Any exception while building or posting the request is only logged; the user sees no
            // message.
            ex.printStackTrace();
        }
    }


    /**
     * Registers this activity for location updates and reads a last known fix. If GPS is off it
     * only shows the settings dialog and registers nothing, even when the network provider is on.
     * Otherwise the network provider is tried first and GPS is asked only when no network fix was
     * found. Updates come at most once a minute or per 10 metres. Any exception, such as a missing
     * permission, is logged, and the current location, possibly null, is returned.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!isGPSEnabled) {
                showSettingsAlert();
            } else {
                this.canGetLocation = true;
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        // The network fix is copied into ResponseString so the payout request can
                        // send it.
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            accurcy = location.getAccuracy();
                            ResponseString.setLongitude(String.valueOf(longitude));
                            ResponseString.setLatitude(String.valueOf(latitude));
                            ResponseString.setAccurcy(String.valueOf(accurcy));
                        }
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled) {
                    // GPS is used only when the network provider gave no last known location.
                    if (location == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                accurcy = location.getAccuracy();
                                ResponseString.setLongitude(String.valueOf(longitude));
                                ResponseString.setLatitude(String.valueOf(latitude));
                                ResponseString.setAccurcy(String.valueOf(accurcy));
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }

    /**
     * Removes every update registered for this listener, both network and GPS; does nothing if
     * getLocation never set locationManager.
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(ScanQRBarcodeActivity.this);
        }
    }

    /**
     * Returns the latitude of the stored fix, or the field value, which is 0.0 until some fix
     * arrives.
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        // return latitude
        return latitude;
    }

    /**
     * Same as getLatitude: the stored fix wins, else the field, which is 0.0 until a fix arrives.
     */
    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }

        // return longitude
        return longitude;
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /**
     * Offers to open the system location settings; Cancel only closes the dialog and does not
     * retry getLocation.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ScanQRBarcodeActivity.this, com.example.commonutils.R.style.MyAlertDialogTheme);

        // Setting Dialog Title
        alertDialog.setTitle("GPS settings");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Each fix overwrites the fields and the ResponseString values; a longitude of 77.5, for
     * example, is stored as the text "77.5".
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {

        longitude = location.getLongitude();
        latitude = location.getLatitude();
        accurcy = location.getAccuracy();
        ResponseString.setLongitude(String.valueOf(longitude));
        ResponseString.setLatitude(String.valueOf(latitude));
        ResponseString.setAccurcy(String.valueOf(accurcy));
    }

    /**
     * The interface default passes each location of the batch to onLocationChanged(Location), so
     * batched fixes update ResponseString too.
     */
    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
        LocationListener.super.onLocationChanged(locations);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }

    /**
     * Only delegates to the interface default; the annotation silences the lint warning about the
     * super call.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LocationListener.super.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        LocationListener.super.onProviderEnabled(provider);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        LocationListener.super.onProviderDisabled(provider);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    /**
     * Update limits used in getLocation: 10 metres, and 1000 * 60 * 1 = 60,000 milliseconds, one
     * minute.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;

    /**
     * Set by getLocation; stays null if that never ran, which stopUsingGPS checks for.
     */
    protected LocationManager locationManager;

    /**
     * Replaces the default back behaviour: opens HomePage with CLEAR_TOP and the backpage extra
     * "home", plays the slide animation and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(ScanQRBarcodeActivity.this, HomePage.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("backpage", "home");
        startActivity(in);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

}
