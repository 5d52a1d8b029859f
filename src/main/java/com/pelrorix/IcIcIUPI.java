/*
 * Loads a UPI payment link and a QR code image for the logged-in user, then lets the user pay,
 * download the QR code or share it. onCreate wires the buttons, requests storage permission if
 * needed and calls Getqrcode. Getqrcode posts a SOAP envelope with the stored mobile number and
 * SMS password. On success it fills strupi with the UPI link and base64 with the QR image, which
 * the buttons depend on. Pay inserts the entered amount into the link and opens a chooser with
 * request code 123. Download and share write the QR code as a JPEG through saveToFileAndUri, and
 * share hands the file to other apps through FileProvider.
 */
package com.pelrorix;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * Extends BaseActivity, from which it uses hasPermissions, isInternetConnected,
 * showProgressDialog, toastValidationMessage, soapRequestdata and decodeBase64, and it overrides
 * saveToFileAndUri.
 */
public class IcIcIUPI extends BaseActivity {
    ImageView backarrow;
    EditText et_amount;
    View contentView;

    /**
     * Stays empty until a successful response. The pay and download buttons do nothing while it is
     * empty.
     */
    String strupi = "";
    Bitmap bitmap;
    File sharefile;
    /**
     * Holds the base64 QR image from the response. The share button checks this field rather than
     * strupi.
     */
    String base64 = "";
    private static final String TAG = "IcIcIUPI";
    ImageView ivqrcode;

    /**
     * A separate BaseActivity instance, used here only to get the external storage directory in
     * saveToFileAndUri.
     */
    BaseActivity baseActivity = new BaseActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iciciupi);
        backarrow = (ImageView) findViewById(com.norvalia.R.id.back);
        et_amount = (EditText) findViewById(R.id.amount);

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When SafeClickListener.checkValidation returns false, the click is ignored. The
                // pay and share buttons use the same gate.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }

                onBackPressed();
            }
        });

        final Button btndownload = (Button) findViewById(R.id.btndownload);
        final Button btnshare = (Button) findViewById(R.id.btnshare);
        final Button btnupipayment = (Button) findViewById(R.id.btnupipayment);
        ivqrcode = (ImageView) findViewById(R.id.iv_qrcode);


        // Asks for storage read and write permission with request code 1, only when hasPermissions
        // reports that they are not both held.
        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        btnupipayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (SafeClickListener.checkValidation()) {
                    Intent intent = new Intent();
                    if (!strupi.equals("")) {
                        String newstr = strupi.replace("&am=", "&am=" + et_amount.getText().toString());

                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(newstr));
                        Intent chooser = Intent.createChooser(intent, "Pay with...");
                        // Request code 123 matches onActivityResult, which clears the amount field
                        // once the payment app returns.
                        startActivityForResult(chooser, 123);
                    }
                }
            }
        });


        btndownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (!strupi.equals("")) {
                        try {
                            convertBase64ToBitmap(base64);

                            // Writes the QR code to QRCode.jpeg, replacing any earlier copy, and
                            // confirms with a toast.
                            sharefile = saveToFileAndUri(base64, "QRCode.jpeg", ".jpeg");
                            if (sharefile.exists() || sharefile != null) {

                                BasePage.toastValidationMessage(IcIcIUPI.this, "Download Completed Please Check IN Filemeanger", com.example.commonutils.R.drawable.success);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SafeClickListener.checkValidation()) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    try {
                        // Sharing needs a non-null, non-empty base64 image. The file is rewritten
                        // on each share so it matches the latest response.
                        if (base64 != null && !base64.equals("")) {
                            convertBase64ToBitmap(base64);
                            sharefile = saveToFileAndUri(base64, "QRCode.jpeg", ".jpeg");
                            if (sharefile.exists() || sharefile != null) {

                                share.setType("image/*");
                                // Builds a content URI with the authority package name +
                                // ".provider". The read-grant flag lets the receiving app open the
                                // file.
                                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(IcIcIUPI.this, getPackageName() + ".provider", sharefile));
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Intent chooser = Intent.createChooser(share, "Pay with...");
                                startActivity(chooser);
                            }

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        Getqrcode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 123, including a cancel, clears the amount so the next
        // payment starts blank.
        if (requestCode == 123) {
            et_amount.setText("");
        }
    }

    private void Getqrcode() {
        try {
            if (!isInternetConnected(IcIcIUPI.this)) {

                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }

            showProgressDialog(IcIcIUPI.this);

            // An XML request carrying the trimmed mobile number and SMS password from
            // ResponseString. soapRequestdata wraps it for the GetQRCode operation, and it is sent
            // as raw bytes with a SOAP content type.
            String soapreq = "<MRREQ><REQTYPE>GQC</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>";

            final String finalstringData = soapRequestdata(soapreq, "GetQRCode");

            AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(finalstringData.getBytes())
                    .setTag("GetQRCode")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            // An empty response only closes the dialog and shows no message.
                            if (!response.isEmpty()) {
                                try {
                                    // Cuts out the JSON between the first '{' and the last '}'. If
                                    // either brace is missing, substring throws and the catch
                                    // shows the generic error.
                                    String mainString = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    JSONObject jsonObject = new JSONObject(mainString);
                                    JSONObject responseObject = jsonObject.getJSONObject("MRRESP");

                                    // Here STCODE is read as an int. On success STMSG is an object
                                    // holding UPI and QRC, and on failure STMSG is plain text
                                    // shown as a toast.
                                    int stcode = responseObject.getInt("STCODE");
                                    BasePage.closeProgressDialog();
                                    if (stcode == 0) {

                                        JSONObject stmsgObject = responseObject.getJSONObject("STMSG");
                                        strupi = stmsgObject.getString("UPI");

                                        Intent intent = new Intent();
                                        if (!strupi.equals("")) {
                                            // Turns each "$$" into "&" to restore the query
                                            // separators. For example, "pa=x$$am=" becomes
                                            // "pa=x&am=", the form the pay button searches for.
                                            strupi = strupi.replace("$$", "&");

                                        }

                                        base64 = stmsgObject.getString("QRC");
                                        if (!base64.equals("")) {
                                            // decodeByteArray returns null when the bytes are not
                                            // an image, which shows the placeholder. Invalid
                                            // base64 makes Base64.decode throw instead, which is
                                            // caught below.
                                            Bitmap bitmap = convertBase64ToBitmap(base64);

                                            if (bitmap != null) {
                                                ivqrcode.setImageBitmap(bitmap);
                                            } else {

                                                ivqrcode.setImageResource(com.example.commonutils.R.drawable.imagenotavailable);

                                            }
                                        }

                                    } else {
                                        BasePage.toastValidationMessage(IcIcIUPI.this, responseObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }
                                    BasePage.closeProgressDialog();

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    BasePage.toastValidationMessage(IcIcIUPI.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                    BasePage.closeProgressDialog();
                                }
                            } else {
                                BasePage.closeProgressDialog();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            BasePage.closeProgressDialog();

                            BasePage.toastValidationMessage(IcIcIUPI.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /* Saves the base64 image in the app's QRCODE folder under the given file name and extension and returns the file */
    @Override
    public File saveToFileAndUri(String base64, String fileName, String extension) throws Exception {
        // Writes to "<external storage>/<app_name>QRCODE/<fileName>", creating the folder if
        // needed and deleting an existing file first. JPEG and JPG are compressed at quality 90
        // (PNG ignores the quality value). Any other extension leaves the file created but empty.
        // The returned File names the same path that was written.
        Bitmap bitmap = decodeBase64(base64);
        File sd = null;
        String dest_file_path = "";
        File dir1 = null;
        File outputFile = null;

        sd = baseActivity.getExternalstorage();
        dir1 = new File(sd.getAbsoluteFile()
                + "/" + getResources().getString(com.example.commonutils.R.string.app_name)+"QRCODE");

        if (!(dir1.exists())) {
            {
                if (!dir1.mkdirs()) {
                    dir1.mkdirs();
                }
            }
        }

        outputFile = new File(sd.getAbsoluteFile()
                + "/" + getResources().getString(com.example.commonutils.R.string.app_name) + "QRCODE" + "/" + fileName);
        if (outputFile.exists())
            outputFile.delete();

        dest_file_path = dir1.getAbsolutePath() + "/" + fileName;
        FileOutputStream out = new FileOutputStream(dest_file_path);
        try {
            if (extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else if (extension.equalsIgnoreCase(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            }
            out.flush();
        } finally {
            out.close();
        }
        return outputFile;

    }
    private Bitmap convertBase64ToBitmap(String b64) {
        // Decodes with Base64.DEFAULT, which accepts line breaks in the input, and turns the bytes
        // into a Bitmap. It returns null when the bytes are not a decodable image.
        byte[] imageAsBytes = Base64.decode(b64.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }


    @Override
    public void onBackPressed() {
        // Finishes this screen and returns to HomePage with CLEAR_TOP, which clears the activities
        // above an existing HomePage. The "backpage" extra is set to "home".
        finish();
        Intent i = new Intent(this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);

    }
}
