/*
 * Takes a customer id for one DTH service, asks a SOAP service for refresh details and shows them
 * in a dialog. The service id, operator code and name arrive as intent extras; the service id also
 * decides how many characters the id field accepts. On submit an XML request is built from the
 * stored account mobile and SMS password plus the typed id, wrapped by soapRequestdata and posted;
 * the JSON inside the SOAP reply is cut out and parsed. A progress dialog is shown before posting
 * and closed on each reply path, and back navigates to OperatorGrid.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.LastThreeRechargeGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.clearControl;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class DTHRefresh extends BaseActivity implements clearControl {
    ImageView oprImage;
    Button btn_submit;
    TextView operatorName, note;
    JSONObject object, jsonObject;
    Object objectType;

    EditText txtCustomerMob;
    String ServiceID="";

    String customerid;
    String Operatorid, OperrName, customernofetch, oper, descfetch,stmsgfetch;
    ScrollView rootLayout;
    public static ArrayList<LastThreeRechargeGeSe> lastrechargeArray;

    /**
     * Selection callbacks from clearControl have no effect on this screen.
     */
    @Override
    public void selectCall(int type_new) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dth_refresh);

        // The handler is installed only when it is not already one, so reopening the screen does
        // not replace it again.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(DTHRefresh.this));
        }
        ImageView imgback = (ImageView) findViewById(com.norvalia.R.id.back);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored whenever checkValidation returns false.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });

        Updatetollfrg(OperrName);

        Intent intent = getIntent();
        // Extras are read by key: "serid" is the service id, "oprCode" fills mOpcode, "serName" is
        // the display name and "opcode" selects the operator image.
        ServiceID = intent.getStringExtra("serid");
        mOpcode = intent.getStringExtra("oprCode");

        OperrName = intent.getStringExtra("serName");
        Operatorid = intent.getStringExtra("opcode");


        // Called again after the extras are read, so this call receives the service name from the
        // intent.
        Updatetollfrg(OperrName);
        db = new DatabaseHelper(DTHRefresh.this);

        oprImage = (ImageView) findViewById(R.id.oprImage);
        operatorName = (TextView) findViewById(R.id.oprName);
        rootLayout = (ScrollView) findViewById(R.id.rootLayout);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        note = (TextView) findViewById(R.id.note);
        txtCustomerMob = (EditText) findViewById(R.id.txtcustomerid);


        // A single builder serves every reply; each success sets its title, icon, message and
        // button again before showing it.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(DTHRefresh.this,com.example.commonutils.R.style.MyAlertDialogTheme);


        note.setText("Note: Please ensure to keep your product switched on.\n Post successful recharge wait for 10 minutes  before refreshing your account ");


        // Caps the id length by service: 11 characters for 1000036, 1000034, 1000086 and 1000033,
        // 10 for 1000031 and 1000035; other services get no cap.
        if (ServiceID.equals("1000036") || ServiceID.equals("1000034")  || ServiceID.equals("1000086") || ServiceID.equals("1000033")) {
            txtCustomerMob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (ServiceID.equals("1000031") || ServiceID.equals("1000035")) {
            txtCustomerMob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }


        // Read once at creation, before any typing; the submit handler reads the field itself.
        customerid = txtCustomerMob.getText().toString();


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a missing service, then an empty id field; only then is
                // anything sent.
                if (ServiceID.equals("")) {
                    BasePage.toastValidationMessage(DTHRefresh.this, "Please Select Service",
                            com.example.commonutils.R.drawable.error);
                } else if (txtCustomerMob.length() == 0) {
                    BasePage.toastValidationMessage(DTHRefresh.this, getResources().getString(com.example.commonutils.R.string.plsselctid),
                            com.example.commonutils.R.drawable.error);
                } else {
                    try {
                        boolean is_connected = BasePage.isInternetConnected(DTHRefresh.this);
                        if (is_connected) {
                            // The progress dialog shown here is closed on every reply path below;
                            // on success it stays open behind the result dialog until OK is
                            // pressed.
                            BasePage.showProgressDialog(DTHRefresh.this);

                            // The request body has type GDREF, the account mobile and SMS password
                            // trimmed from ResponseString, the service id, and the typed customer
                            // id inside the MOBILE tag.
                            String xmlData = "<MRREQ><REQTYPE>GDREF</REQTYPE><MOBILENO>"
                                    + ResponseString.getMobno().trim() + "</MOBILENO>" +
                                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                                    "<SERID>" + ServiceID + "</SERID>" +
                                    "<MOBILE>" + txtCustomerMob.getText().toString() + "</MOBILE></MRREQ>";

                            // soapRequestdata wraps the XML in a SOAP envelope for the
                            // GetDTHRefresh method.
                            String soapBody = soapRequestdata(xmlData, "GetDTHRefresh");

                            // The raw bytes of the envelope are posted as application/soap+xml at
                            // high priority, with the method name as the request tag.
                            AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/OtherService.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(soapBody.getBytes())
                                    .setTag("GetDTHRefresh")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new StringRequestListener() {
                                        @Override
                                        public void onResponse(String response) {

                                            // An empty reply only closes the progress dialog and
                                            // shows no message.
                                            if (!response.isEmpty()) {
                                                try {


                                                    // the JSON payload is wrapped inside the SOAP envelope
                                                    int start = response.indexOf("{");
                                                    // Cuts from the first "{" to the last "}" inclusive;
                                                    // for a reply like "<r>{"MRRESP":{...}}</r>" that
                                                    // leaves just the JSON object. When there is no
                                                    // brace, substring throws and the catch below closes
                                                    // the progress dialog.
                                                    int end = response.lastIndexOf("}") + 1;

                                                    response = response.substring(start, end);

                                                    JSONObject jobj = new JSONObject(response);
                                                    JSONObject jsonObject = jobj.getJSONObject("MRRESP");
                                                    // STCODE is read as an int and turned into text, so
                                                    // a code of 0 compares equal to "0".
                                                    final String stcode = jsonObject.getInt("STCODE") + "";


                                                    alertDialog.setTitle(com.example.commonutils.R.string.app_name);
                                                    alertDialog.setIcon(com.example.commonutils.R.drawable.confirmation);
                                                    alertDialog.setMessage(msg);

                                                    // On success STMSG is an object holding CSTNO, OPR
                                                    // and DESC; on failure STMSG is a plain string shown
                                                    // as a toast.
                                                    if (stcode.equals("0")) {

                                                        JSONObject object = jsonObject.getJSONObject("STMSG");
                                                        customernofetch = object.getString("CSTNO");
                                                        oper = object.getString("OPR");
                                                        descfetch = object.getString("DESC");

                                                        alertDialog.setMessage("Customer No. :\t" + customernofetch + "\n" + "Operator :\t" + oper + "\n"
                                                                + "Description :\t" + descfetch);


                                                        // OK clears the id, makes the button clickable again
                                                        // and closes the progress dialog.
                                                        alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                txtCustomerMob.setText("");
                                                                btn_submit.setClickable(true);
                                                                BasePage.closeProgressDialog();
                                                            }
                                                        });

                                                        alertDialog.setCancelable(false);
                                                        alertDialog.show();

                                                    } else {
                                                        BasePage.closeProgressDialog();
                                                        BasePage.toastValidationMessage(DTHRefresh.this, jsonObject.getString("STMSG"),
                                                                com.example.commonutils.R.drawable.error);
                                                    }
                                                } catch (Exception e) {
                                                    // Any parse error, such as a missing MRRESP key,
                                                    // closes the progress dialog without a message.
                                                    e.printStackTrace();
                                                    BasePage.closeProgressDialog();
                                                }
                                            } else {
                                                BasePage.closeProgressDialog();
                                            }
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            // Network errors close the progress dialog and show
                                            // nothing to the user.
                                            BasePage.closeProgressDialog();
                                        }

                                    });

                        } else {
                            BasePage.toastValidationMessage(DTHRefresh.this, "No internet connection",
                                    com.example.commonutils.R.drawable.error);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });


        // The operator image is found by drawable name, for example opcode "12" looks up "d12"; an
        // id of 0 means no such drawable, and the image is then left as it is.
        String dnew = "d" + this.Operatorid;
        int imgID = this.getResources().getIdentifier(dnew, "drawable", getPackageName());
        if (imgID != 0) {
            Picasso.get().load(imgID).placeholder(com.example.commonutils.R.drawable.imagenotavailable).fit().error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
        }

        operatorName.setText(OperrName);

    }


    @Override
    public void onClearControl() {
        // Refreshes the home UI and clears the id field.
        updateHomeUI(this);

        txtCustomerMob.setText("");
    }


    @Override
    public void onBackPressed() {
        // Back always opens OperatorGrid with CLEAR_TOP and TAG "dthref", slides in from the left
        // and finishes this screen.
        Intent i = new Intent(DTHRefresh.this, OperatorGrid.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("TAG", "dthref");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
