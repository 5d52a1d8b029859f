/*
 * Lets a user recharge a prepaid mobile number for one operator picked on an earlier screen. It
 * can also fetch that operator's offers for the number and shows the account's recent recharges in
 * a horizontal list. onCreate reads the operator and service details from the launching Intent,
 * wires the views and loads the recent recharges through getLastFiveRecharge. Tapping the amount
 * field runs browseROffer, whose parsed offers roofer_dialog lists, and choosing one fills the
 * amount. The recharge button validates the form, shows a confirmation dialog and on CONFIRM calls
 * paymentOption or RechargesWebServiceCall from BaseActivity. Both network calls open the shared
 * progress dialog, and each of their response and error paths closes it.
 */
package com.pelrorix;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.AdapterLastThreeRecharge;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LastThreeRechargeGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.RofferGeSe;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.adapter.AdapterRofferPlan;
import com.pelrorix.adapter.SPAdapterRechargeone;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also implements clearControl, so the form can be reset and the recent list reloaded through
 * onClearControl.
 */
public class ROfferRecharge extends BaseActivity implements clearControl {
    RecyclerView rvlastrecharge;
    /**
     * Static, so it is shared by every instance of this screen; each successful LASTRECH response
     * with STCODE 0 replaces it with a new list.
     */
    public static ArrayList<LastThreeRechargeGeSe> lastrechargeArray;
    AlertDialog.Builder infoBuilder;
    Object objectType;
    JSONObject jsonObject, object;
    File extBaseDir;
    /**
     * Only updated when the amount field has text, so it can hold a value from an earlier tap; the
     * empty-field check that follows stops that value from being used.
     */
    int amount;
    /**
     * Operator ids for which the recharge-type radio group is hidden and the type is forced to
     * top-up; compared by string equality against Operatorid.
     */
    public static String[] restrictedOprId = {"1", "4", "3","5","6","9","17","18"};
    /**
     * Set only inside the isDisplayrtype branch of onCreate; true means Operatorid is in
     * restrictedOprId and the recharge click skips the radio buttons.
     */
    boolean tSelect;
    RadioGroup rtypeLayout;
    ImageView refersh, oprImage;
    DatabaseHelper db;
    String Operatorid, oprName;
    ArrayList<OperatorListGeSe> PrepaidList;
    String prepaidServiceType;
    TextView txtAmount, note;
    ImageView backarrow;
    Button btnRoffer;
    TextInputLayout smspin_textInputLayout;
    EditText pin;
    EditText txtCustomerMob;
    String oprPlanLink = "", TAG = "555";
    String OperrName = "";
    TextView operatorName;
    RadioButton r0, r1;
    AlertDialog.Builder builder;
    /**
     * Kept as a field so the confirmation dialog's listener can read it; "0" goes with the top-up
     * label and "1" with the scheme label.
     */
    String msgtype;
    String ServiceID = "";
    SPAdapterRechargeone spinnerAdapter;

    /**
     * Wraps the array in a fixed-size List view and uses contains, which compares with equals. For
     * example, "17" gives true and "2" gives false, and a null value gives false because the array
     * holds no nulls.
     */
    public static boolean checkArray(String[] array, String value) {

        List<String> list = Arrays.asList(array);
        if (list.contains(value)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.roffer_recharge);
        // The existing default handler is checked first, so an ExceptionHandler already installed
        // by another screen is kept and not replaced by a new instance.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        backarrow = findViewById(R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        Intent stringname = getIntent();

        stringname.getIntExtra("position", 0);
        ServiceID = stringname.getStringExtra("serid");
        // Two similar extras are read: mOpcode ("oprCode") is what the recharge call sends, while
        // Operatorid ("opcode") drives the image name and the restricted-type check.
        mOpcode = stringname.getStringExtra("oprCode");
        OperrName = stringname.getStringExtra("serName");
        Operatorid = stringname.getStringExtra("opcode");
        oprPlanLink = stringname.getStringExtra("planLink");
        db = new DatabaseHelper(this);

        prepaidServiceType = getResources().getString(R.string.prepaidserviceid);
        r0 = findViewById(R.id.radio0);
        r1 = findViewById(R.id.radio1);
        txtCustomerMob = findViewById(R.id.pCustomermobile);
        txtAmount = findViewById(R.id.pAmount);
        btnRoffer = findViewById(R.id.button4);
        note = findViewById(R.id.note);
        Updatetollfrg(OperrName);

        pin = findViewById(R.id.pPin);
        smspin_textInputLayout = findViewById(R.id.pin);
        rvlastrecharge = findViewById(R.id.lasttrn);
        oprImage = findViewById(R.id.oprImage);
        operatorName = findViewById(R.id.oprName);
        rtypeLayout = findViewById(R.id.radioGroup1);
        refersh = findViewById(R.id.refresh);

        note.setText("Note: please verify recharge amount and benefit with your operator before proceeding. Plan have been shown basis latest available information and might not be accurate always. You can choose  to recharge with any amount and benefit will be decided by your telecom operator.");
        PrepaidList = new ArrayList<>();
        // The prepaid service id comes from a string resource; the "pr" prefix is the same one
        // used for the operator image names below.
        PrepaidList = OperatorList(this, prepaidServiceType,"pr",TAG);
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        // Request code 1 is answered in onRequestPermissionsResult; the image lookup below runs at
        // once whatever the user later decides.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
        try {
            // Both values are copied into Constants only when neither string is empty. A parse
            // failure is logged and leaves the earlier Constants values in place. The confirm step
            // later compares the two.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        infoBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        // Image lookup order: a bundled drawable named "pr"+Operatorid, else a JPEG with that name
        // in the app-named folder on external storage, else the placeholder plus a download
        // request. For Operatorid "4" that means drawable pr4, then <appName>/pr4.jpg.
        String imagename2 = "pr" + Operatorid;
        extBaseDir = getExternalstorage();
        File image = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + "pr" + Operatorid + ".jpg");
        // getIdentifier returns 0 when no drawable of that name is bundled, which sends the lookup
        // on to the file check.
        int id = getResources().getIdentifier(imagename2, "drawable", getPackageName());
        if (id != 0) {
            Picasso.get().load(id).placeholder(R.drawable.imagenotavailable).fit().error(R.drawable.imagenotavailable).into(oprImage);
        } else if (image.exists()) {
            Picasso.get().load(image).fit().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(oprImage);
        } else {
            try {
                Picasso.get().load(R.drawable.imagenotavailable).fit().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(oprImage);
                requestForImageDownload(this, ServiceID, imagename2, "959");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        operatorName.setText(OperrName);

        // When isDisplayrtype is false the radio group's visibility is left as laid out and
        // tSelect stays false; the recharge click then always sends type "0".
        if (isDisplayrtype) {
            boolean found = checkArray(restrictedOprId, Operatorid);
            if (found) {
                tSelect = true;
                rtypeLayout.setVisibility(View.GONE);
            } else {
                tSelect = false;
                rtypeLayout.setVisibility(View.VISIBLE);
            }
        }
        refersh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;
                // The same reload that runs at the end of onCreate and in onClearControl.
                getLastFiveRecharge();
            }
        });

        txtAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the offer browser when the finger lifts. Returning false lets the EditText
                // still handle the touch for focus and cursor.
                if (event.getAction() == MotionEvent.ACTION_UP){
                    browseROffer();
                }
                return false;
            }
        });

        txtCustomerMob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Treats a release over the right-hand compound drawable (index 2) as a tap on a
                // contact icon. getRawX is compared with the right edge minus the icon width: with
                // a right edge of 1000 and a 60-wide icon, releases at 940 or more open the
                // picker. An EditText without a right drawable would make index 2 null.
                if(event.getAction()==MotionEvent.ACTION_UP && event.getRawX() >= (txtCustomerMob.getRight() -  txtCustomerMob.getCompoundDrawables()[2].getBounds().width())) {
                    Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    pickContact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    // Request code 3 is matched in onActivityResult, which writes the picked
                    // number into this field. Returning true consumes the touch so the field does
                    // not also react.
                    startActivityForResult(pickContact, 3);
                    return true;
                }
                return false;
            }
        });

        // The same flag gates the PIN check in the recharge click, so a hidden field is never
        // validated.
        if (ResponseString.getRequiredSmsPin()) {
            smspin_textInputLayout.setVisibility(View.VISIBLE);
            pin.setVisibility(View.VISIBLE);
        } else {
            smspin_textInputLayout.setVisibility(View.GONE);
            pin.setVisibility(View.GONE);
        }

        txtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the button label in step with the amount; typing 199 makes it the recharge
                // label followed by " ₹ 199". Offer selection in roofer_dialog also goes through
                // here.
                btnRoffer.setText(getResources().getString(R.string.recharge) + " ₹ " + txtAmount.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnRoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and stop at the first failure: empty number,
                // number not exactly 10 characters, empty amount, amount not above 0, then the SMS
                // PIN when required.
                if (txtAmount.getText().toString().length() != 0) {
                    amount = Integer.parseInt(txtAmount.getText().toString());
                }
                if (txtCustomerMob.getText().toString().length() == 0) {
                    toastValidationMessage(ROfferRecharge.this, getResources().getString(R.string.plsentermobileno), R.drawable.error);
                    txtCustomerMob.requestFocus(0);
                    return;
                } else if (txtCustomerMob.getText().toString().length() != 10) {
                    toastValidationMessage(ROfferRecharge.this, getResources().getString(R.string.plsenterdigitmobno), R.drawable.error);
                    return;
                } else if (txtAmount.getText().toString().length() == 0) {
                    toastValidationMessage(ROfferRecharge.this, getResources().getString(R.string.plsenteramnt), R.drawable.error);
                    return;
                } else if (amount <= 0) {
                    toastValidationMessage(ROfferRecharge.this, getResources().getString(R.string.plsentercrectamnt), R.drawable.error);
                    return;
                } else {
                    if (ResponseString.getRequiredSmsPin()) {
                        String SMSPin = pin.getText().toString();
                        if (!checkSMSPin(ROfferRecharge.this, SMSPin)) {
                            toastValidationMessage(ROfferRecharge.this, BasePage.ErrorSMSPin, R.drawable.error);
                            pin.requestFocus();
                            return;
                        }
                    }
                }
                // Disabled so further taps cannot stack confirmation dialogs; CANCEL turns it back
                // on.
                btnRoffer.setClickable(false);

                String rtype = null;
                // Type resolution: a restricted operator forces top-up ("0"); otherwise the
                // checked radio button decides; without isDisplayrtype it is always top-up.
                if (isDisplayrtype) {
                    if (tSelect) {
                        msgtype = "0";
                        rtype = getResources().getString(R.string.lbl_topup);
                    } else {
                        if (r0.isChecked()) {
                            msgtype = "0";
                            rtype = getResources().getString(R.string.lbl_topup);
                        }
                        if (r1.isChecked()) {
                            msgtype = "1";
                            rtype = getResources().getString(R.string.lbl_scheme);
                        }
                    }
                } else {
                    msgtype = "0";
                    rtype = getResources().getString(R.string.lbl_topup);
                }

                try {
                    // msg is the inherited field that becomes the confirmation dialog's text,
                    // listing operator, type, number and amount on separate lines.
                    msg = "Operator : " + OperrName + "\n" + "Type : " + rtype + "\n" + "Mobile No : " + txtCustomerMob.getText().toString()
                            + "\n" + "Amount : " + txtAmount.getText().toString();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    toastValidationMessage(ROfferRecharge.this, getResources().getString(R.string.error_occured), R.drawable.error);
                    btnRoffer.setClickable(true);
                }
                // The same builder is reconfigured on every tap, so each dialog shows the current
                // message and listeners.
                builder.setTitle(R.string.app_name);
                builder.setIcon(R.drawable.icon);
                builder.setMessage(msg);
                builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        (((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE)).setClickable(false);
                        dialog.dismiss();
                        // Members whose type is above the RT level and whose PGAvailable flag is
                        // "1" get paymentOption; everyone else goes straight to
                        // RechargesWebServiceCall. For example, membertype 5, rtlevel 3 and flag
                        // "1" leads to paymentOption, while membertype 3 goes direct. The amount
                        // is passed as a double with the service name "MobileRecharge".
                        if (Constants.membertype > Constants.rtlevel) {
                            if(ResponseString.getPGAvailable().equals("1"))
                            {
                                paymentOption(ROfferRecharge.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), msgtype, "MobileRecharge", mOpcode);
                            }
                            else {
                                RechargesWebServiceCall(ROfferRecharge.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), msgtype, "MobileRecharge", mOpcode);
                            }
                        }
                        else {
                            RechargesWebServiceCall(ROfferRecharge.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), msgtype, "MobileRecharge", mOpcode);
                        }
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        btnRoffer.setClickable(true);
                        dialog.dismiss();
                    }
                });
                // Not cancellable, so only CONFIRM or CANCEL can close it and the button's
                // clickable state always gets resolved.
                builder.setCancelable(false);
                builder.show();
            }
        });
        getLastFiveRecharge();
    }

    /**
     * Validates the number, then posts a GPROD request wrapped by soapRequestdata for the
     * GetPrepaidROffer_Dynamic method. It parses the JSON carried in the SOAP reply and passes the
     * offers to roofer_dialog. Any exception thrown while building the request is only printed.
     */
    private void browseROffer() {
        try {
            // The pattern needs exactly 10 digits starting with 6 to 9: "9876543210" passes, while
            // "5876543210" and "987654321" fail.
            if(txtCustomerMob.getText().toString().length() == 0 ||!txtCustomerMob.getText().toString().matches("^[6-9][0-9]{9}$")) {
                txtCustomerMob.requestFocus();
                toastValidationMessage(ROfferRecharge.this, getResources().getString(R.string.plsentermobileno), R.drawable.error);
                return;
            }
            // When offline no progress dialog is opened, so nothing is left to close.
            if (isInternetConnected(this)) {
                showProgressDialog(this);
                // The request carries the account's mobile number and SMS password from
                // ResponseString, the service id from the Intent and the customer number being
                // recharged.
                String requestForGrp2 = "<MRREQ><REQTYPE>GPROD</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><SERID>" + ServiceID + "</SERID><MOBILE>" + txtCustomerMob.getText().toString() + "</MOBILE></MRREQ>";
                String networkUrl = "https://www.paymentservice.example/mRechargeWSA/OtherService.asmx";
                requestForGrp2 = soapRequestdata(requestForGrp2, "GetPrepaidROffer_Dynamic");
                AndroidNetworking.post(networkUrl).setContentType("application/soap+xml").addByteBody(requestForGrp2.getBytes()).setTag("GetPrepaidROffer_Dynamic").setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            ArrayList<RofferGeSe> rofferList = new ArrayList<>();
                            try {
                                // The JSON is taken from the first "{" to the last "}" of the
                                // envelope. A reply without braces makes substring throw, which
                                // the catch turns into the generic error toast.
                                String fstr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                JSONObject jsonObject = new JSONObject(fstr);
                                JSONObject object = jsonObject.getJSONObject("MRRESP");

                                int statusCode = object.getInt("STCODE");
                                String stmsg = object.getString("STMSG");

                                // STCODE 0 means success; otherwise STMSG holds the error text and
                                // is shown to the user.
                                if (statusCode == 0) {
                                    Object objectType = object.get("STMSG");

                                    // STMSG comes back either as an array of offers or as a single
                                    // offer object; both give one RofferGeSe per offer with RS as
                                    // amount and DESC as description.
                                    if (objectType instanceof JSONArray) {
                                        JSONArray rofferArray = object.getJSONArray("STMSG");

                                        for (int i = 0; i < rofferArray.length(); i++) {
                                            JSONObject _jobject = rofferArray.getJSONObject(i);
                                            RofferGeSe _objPackegs = new RofferGeSe();

                                            _objPackegs.setAmount(_jobject.getString("RS"));
                                            _objPackegs.setDescription(_jobject.getString("DESC"));

                                            rofferList.add(_objPackegs);
                                        }
                                    } else {
                                        JSONObject _jobject = object.getJSONObject("STMSG");
                                        RofferGeSe _objPackegs = new RofferGeSe();

                                        _objPackegs.setAmount(_jobject.getString("RS"));
                                        _objPackegs.setDescription(_jobject.getString("DESC"));

                                        rofferList.add(_objPackegs);
                                    }

                                    roofer_dialog(rofferList);
                                } else
                                    toastValidationMessage(ROfferRecharge.this, stmsg, R.drawable.error);
                                closeProgressDialog();
                            } catch (Exception ex) {
                                closeProgressDialog();
                                ex.printStackTrace();
                                Toast.makeText(ROfferRecharge.this, getResources().getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A nonzero code means the server replied, so its body is logged too; code
                        // 0 means no HTTP response, leaving only the detail.
                        if (anError.getErrorCode() != 0) {
                            Log.d(TAG, "" + anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());
                        } else {
                            Log.d(TAG, anError.getErrorDetail());
                        }
                        closeProgressDialog();
                        Toast.makeText(ROfferRecharge.this, getResources().getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                toastValidationMessage(this, getResources().getString(R.string.checkinternet), R.drawable.error);
            }

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Lists the offers in a slide-animated dialog. Tapping a row writes its RS value into the
     * amount field, which triggers the TextWatcher to relabel the button, and then closes the
     * dialog. Back or outside taps close it without choosing.
     */
    void roofer_dialog(final ArrayList<RofferGeSe> strOffer) {
        final Dialog dialog_operator = new Dialog(this, R.style.DialogSlideAnim);
        // A transparent window background lets the inflated layout's own background define the
        // dialog's look.
        Objects.requireNonNull(dialog_operator.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_operator.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_operator.setContentView(R.layout.product_fragment_layout);
        dialog_operator.setCancelable(true);
        final ListView dialog_ListView = (ListView) dialog_operator.findViewById(R.id.product_listview);
        dialog_ListView.setDividerHeight(1);
        AdapterRofferPlan adapter = new AdapterRofferPlan(this, R.layout.roffer_plan_row, strOffer);
        dialog_ListView.setAdapter(adapter);
        dialog_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txtAmount.setText(strOffer.get(position).getAmount());
                dialog_operator.dismiss();
            }
        });
        dialog_ListView.setTextFilterEnabled(true);

        dialog_operator.show();
    }

    /**
     * Always goes back to OperatorGrid with CLEAR_TOP and the "roffer" marker, then finishes this
     * screen with a slide transition.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(ROfferRecharge.this, OperatorGrid.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("TAG", "roffer");
        startActivity(i);
        overridePendingTransition( R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog when leaving mid-request, so it is not left attached to a
        // paused screen.
        closeProgressDialog();
    }

    @Override
    public void selectCall(int postn) {

    }

    /**
     * Another way into browseROffer: it shows a toast for an empty number and does nothing when
     * offline. browseROffer repeats both checks and the number pattern.
     */
    class BrowsePlanClickListener implements View.OnClickListener {
        public void onClick(View v) {

            if (txtCustomerMob.getText().toString().length() == 0)
                toastValidationMessage(ROfferRecharge.this, "Please Enter Customer Number", R.drawable.error);
            else if (isInternetConnected(ROfferRecharge.this)) {
                browseROffer();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 3 matches the contact picker started from the mobile field. The number
        // getContactData returns is written as-is, and a cancelled pick leaves the field
        // unchanged.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    String strMobileNo = getContactData(data);
                    txtCustomerMob.setText(strMobileNo);
                }
                break;
        }
    }

    @Override
    public void onClearControl() {
        updateHomeUI(this);
        txtCustomerMob.setText("");
        txtAmount.setText("");
        oprPlanLink = "";
        pin.setText("");
        txtCustomerMob.requestFocus();
        getLastFiveRecharge();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Matches the storage request made in onCreate. Only the first result is checked,
                // and an empty result, as when the request is interrupted, counts as denied.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    toastValidationMessage(this, "Permission Compulsary for Image Save", R.drawable.error);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Posts a LASTRECH request for the GetLastRecharge method, builds lastrechargeArray from the
     * reply and shows it through AdapterLastThreeRecharge in a horizontal RecyclerView. Any
     * exception thrown while building the request is only printed.
     */
    public void getLastFiveRecharge() {
        try {
            showProgressDialog(this);
            String requestForGrp2 = "<MRREQ><REQTYPE>LASTRECH</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>";
            String networkUrl = "https://www.paymentservice.example/mRechargeWSA/service.asmx";
            requestForGrp2 = soapRequestdata(requestForGrp2, "GetLastRecharge");
            AndroidNetworking.post(networkUrl).setContentType("application/soap+xml").addByteBody(requestForGrp2.getBytes()).setTag("GetLastRecharge").setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                @Override
                public void onResponse(String response) {
                    if (!response.isEmpty()) {
                        try {
                            String fstr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                            jsonObject = new JSONObject(fstr);
                            Log.d("jsonObject  group2", "" + jsonObject);
                            object = jsonObject.getJSONObject("MRRESP");
                            String stCode = object.getString("STCODE");

                            // STCODE is compared as a string here, while browseROffer reads it
                            // with getInt.
                            if (stCode.equals("0")) {
                                ResponseString.setStcode(stCode);
                                objectType = object.get("STMSG");

                                if (objectType instanceof JSONArray) {
                                    JSONArray lastrechargeJsonArray = object.getJSONArray("STMSG");
                                    // Example: a reply with 8 entries yields 5 items, and one with
                                    // 3 yields 3.
                                    lastrechargeArray = new ArrayList<>();
                                    // at most the five latest entries
                                    for (int i = 0; i < 5 && i < lastrechargeJsonArray.length(); i++) {
                                        JSONObject _jobject = lastrechargeJsonArray.getJSONObject(i);
                                        LastThreeRechargeGeSe _objLastRecharge = new LastThreeRechargeGeSe();
                                        _objLastRecharge.setServiceName(_jobject.getString("SERNAME"));
                                        _objLastRecharge.setCustomerno(_jobject.getString("CUSTNO"));
                                        _objLastRecharge.setAmount(_jobject.getString("AMT"));
                                        _objLastRecharge.setStatus(_jobject.getString("STATUS"));
                                        _objLastRecharge.setServiceType(_jobject.getString("SERTYPE"));
                                        lastrechargeArray.add(_objLastRecharge);
                                    }
                                } else if (objectType instanceof JSONObject) {
                                    JSONObject _jobject = object.getJSONObject("STMSG");
                                    lastrechargeArray = new ArrayList<>();
                                    LastThreeRechargeGeSe _objLastRecharge = new LastThreeRechargeGeSe();
                                    _objLastRecharge.setServiceName(_jobject.getString("SERNAME"));
                                    _objLastRecharge.setCustomerno(_jobject.getString("CUSTNO"));
                                    _objLastRecharge.setAmount(_jobject.getString("AMT"));
                                    _objLastRecharge.setStatus(_jobject.getString("STATUS"));
                                    _objLastRecharge.setServiceType(_jobject.getString("SERTYPE"));
                                    lastrechargeArray.add(_objLastRecharge);
                                } else {
                                    lastrechargeArray = new ArrayList<>();
                                    ResponseString.setStmsg(object.getString("STMSG"));
                                }
                                // A new adapter and layout manager are created on each successful
                                // refresh, replacing whatever the list showed before.
                                AdapterLastThreeRecharge adapter = new AdapterLastThreeRecharge(ROfferRecharge.this, lastrechargeArray, R.layout.lastthreerecharge_custom);
                                rvlastrecharge.setLayoutManager(new LinearLayoutManager(ROfferRecharge.this, LinearLayoutManager.HORIZONTAL, false));
                                rvlastrecharge.setAdapter(adapter);
                                closeProgressDialog();
                            } else
                                Toast.makeText(ROfferRecharge.this, object.getString("STMSG"), Toast.LENGTH_LONG).show();
                            closeProgressDialog();
                        } catch (Exception e) {
                            closeProgressDialog();
                            e.printStackTrace();
                            toastValidationMessage(ROfferRecharge.this, getResources().getString(R.string.error_occured), R.drawable.error);
                        }
                    } else {
                        closeProgressDialog();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    if (anError.getErrorCode() != 0) {
                        Log.d(TAG, "" + anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());
                    } else {
                        Log.d(TAG, anError.getErrorDetail());
                    }
                    closeProgressDialog();
                    toastValidationMessage(ROfferRecharge.this, getResources().getString(R.string.error_occured), R.drawable.error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
