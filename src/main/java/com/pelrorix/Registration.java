/*
 * Runs a member registration form. On creation it fills the discount, group and state spinners
 * from local database tables. If the pattern or group list is empty, it downloads both through two
 * chained async tasks. It asks for a membership scheme list only when Constants.membertype equals
 * Constants.rtlevel minus one. A PAN check posts a SOAP request and prefills the name fields from
 * the JSON in the reply. The register button validates fields in a fixed order, reads each
 * selected item by its spinner position, and sends everything through AsyncTaskCommon. On success
 * a dialog clears the form and the member list is requested again.
 */
package com.pelrorix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelrorix.adapter.SPStateAdapter;
import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.AsyncLib.AsynctaskGroupList;
import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.AsyncLib.AsynctaskPatternList;
import com.norvalia.AsyncLib.AsynctaskSchemeList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.PatternGroupGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.norvalia.InterfaceLib.PGinterface;
import com.norvalia.InterfaceLib.callback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SPPatternGroupAdapter;
import com.pelrorix.adapter.SpinnerSchemeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implementing DatePickerDialog.OnDateSetListener lets this activity be passed straight to
 * DatePickerDialog.newInstance, so a picked birth date comes back through onDateSet.
 */
public class Registration extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * These date parts are static, so every instance of this activity shares them. Each onCreate
     * overwrites them with today's date, using a month counted from 1.
     */
    static int fromday;
    static int frommonth;
    static int fromyear;
    /**
     * The spinners are static fields that onCreate reassigns. The validation code, the success
     * dialog and the getScheme callback all read them later.
     */
    static Spinner spinnerDiscount;
    static Spinner spinnerGroup;
    static Spinner spinnerScheme;
    static Spinner spinnerState;
    static int today;
    static int tomonth;
    static int toyear;
    SPPatternGroupAdapter adapter;
    String address;
    String adharno;
    Button btnpanverify;
    Calendar c;
    String city;
    String currentdate;
    SPPatternGroupAdapter dadapter;
    DatabaseHelper db;
    String discountId;
    String dob;
    TextView editbdate;
    String email;
    String firm;
    String fname;
    ArrayList<PatternGroupGeSe> groupArray;
    String groupId;
    String lname;
    String mobile;
    AsynctaskGroupList myGroup;
    AsynctaskPatternList myPattern;
    AsynctaskSchemeList myScheme;
    String panno;
    ArrayList<PatternGroupGeSe> patternArray;
    PatternGroupGeSe pggse;
    String pinno;
    Button rgstrButton;
    SpinnerSchemeAdapter schemeAdapter;
    ArrayList<PatternGroupGeSe> schemeArray;
    /**
     * Starts empty and is set only when isScheme is true, so without a scheme list the request
     * carries an empty scheme id.
     */
    String schemeId = "";
    SPStateAdapter stateAdapter;
    ArrayList<StateData> stateArray;
    /**
     * Set to "dob" each time the picker opens; onDateSet does not read it.
     */
    String tempdatepick;
    TextView txtScheme;
    /**
     * Only the getScheme callback changes this flag. It decides whether the register button checks
     * the scheme spinner or the state spinner, and whether a scheme id is read from schemeArray.
     */
    boolean isScheme = false;
    /**
     * Holds the picked date as year-month-day with a zero time, and is reset after a successful
     * registration. The registration request is built from editbdate's displayed text, not from
     * this field.
     */
    String sdob = "";
    private EditText editAadharno;
    private EditText editEmail;
    private EditText editFirm;
    private EditText editFname;
    private EditText editLname;
    private EditText editMobile;
    private EditText editPanno;
    private EditText editPincode;
    private EditText editmname;
    private EditText etadress;
    private EditText etcity;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so reopening this screen does not install a new one each time.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_Registration));
        // get Back layout
        ImageView imgbck = findViewById(com.norvalia.R.id.back);

        imgbck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A click is dropped whenever SafeClickListener.checkValidation returns false. The
                // same gate guards the PAN verify button.
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        db = new DatabaseHelper(this);

        editFname = findViewById(R.id.fname);
        editLname = findViewById(R.id.lname);
        editmname = findViewById(R.id.mname);
        editbdate = findViewById(R.id.bdate);
        etadress = findViewById(R.id.etadress);
        etcity = findViewById(R.id.etcity);
        editFirm = findViewById(R.id.firm);
        editEmail = findViewById(R.id.email);
        editMobile = findViewById(R.id.mobile);
        editPanno = findViewById(R.id.pancard);
        editAadharno = findViewById(R.id.aadharno);
        editPincode = findViewById(R.id.pincode);

        btnpanverify = findViewById(R.id.btn_panverify);
        rgstrButton = findViewById(R.id.btnRegister);
        spinnerDiscount = findViewById(R.id.sDiscount);
        spinnerGroup = findViewById(R.id.sGroup);
        spinnerScheme = findViewById(R.id.sScheme);
        txtScheme = findViewById(R.id.txtScheme);
        spinnerState = findViewById(R.id.sState);


        try {
            // Both strings must be non-empty before parsing. A non-numeric value throws
            // NumberFormatException, which is logged, and the constants keep their earlier values.
            // If only the level fails to parse, the member type has already been updated.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
            Crashlytics.logException(e1);
        }


        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so it is raised by one. January reads as 0 and becomes 1.
        frommonth++;
        fromday = c.get(Calendar.DAY_OF_MONTH);

        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // The date is built without zero padding, so the fifth day of the third month gives "5/3/"
        // followed by the year.
        currentdate = fromday + "/" + frommonth + "/" + fromyear;

        btnpanverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!SafeClickListener.checkValidation()) return;
                getPanVerify();
            }
        });


        editbdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) return;
                //Opening Datepickerdialog
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(Registration.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setAutoHighlight(true);
                datePickerDialog.setAllowEnterTransitionOverlap(true);
                datePickerDialog.setAllowReturnTransitionOverlap(true);
                // The picker opens on the date held in c, which was captured in onCreate. Its
                // month argument is passed zero-based, unlike frommonth.
                tempdatepick = "dob";
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });


        patternArray = new ArrayList<>();
        groupArray = new ArrayList<>();
        schemeArray = new ArrayList<>();
        stateArray = new ArrayList<>();

        // The lists come from local tables, so lists stored by an earlier download are reused
        // without a network call.
        patternArray = GetPatternList(Registration.this, DatabaseHelper.sqtable_PatternListInfo, "PatternID", "PatternName");
        groupArray = GetGroupList(Registration.this, DatabaseHelper.sqtable_GroupListInfo, "GroupID", "GroupName");
        stateArray = GetStateList(Registration.this, DatabaseHelper.sqtable_StateInfo);


        // The state spinner is filled only from the local table. It is never downloaded here, so
        // an empty table leaves it empty.
        refreshStateSpinner();
        // Both lists must be non-empty to skip the download. If either one is empty, patterns and
        // groups are fetched again together.
        if (patternArray.size() > 0 && !groupArray.isEmpty()) {
            refreshPatternSpinner();
            refreshGroupSpinner();
            // Schemes are requested only when membertype equals rtlevel minus one. For example,
            // rtlevel 4 with membertype 3 loads them, while membertype 2 just closes the progress
            // dialog.
            if (Constants.membertype == (Constants.rtlevel - 1)) {
                getScheme();
            } else {
                closeProgressDialog();
            }
        } else {
            //Call API to get Group Pattern List
            if (isInternetConnected(Registration.this)) {
                try {
                    // The pattern task's callback starts the group task. That works only because
                    // myGroup is assigned below before myPattern is started.
                    myPattern = new AsynctaskPatternList(Registration.this,new PGinterface(){
                        @Override
                        public void run(ArrayList<PatternGroupGeSe> detailstListt) {
                            myGroup.onPreExecute("GetGroupList");
                        }
                    }, "PATTERNID", "PATTERNNAME");
                    // When the groups arrive, this callback reloads both lists from the database
                    // instead of using detailstListt. It then rebuilds both spinners and applies
                    // the same scheme rule used when the lists were already stored.
                    myGroup = new AsynctaskGroupList(Registration.this, new PGinterface(){
                        @Override
                        public void run(ArrayList<PatternGroupGeSe> detailstListt) {
                            patternArray = GetPatternList(Registration.this,  DatabaseHelper.sqtable_PatternListInfo, "PatternID", "PatternName");
                            groupArray = GetGroupList(Registration.this, DatabaseHelper.sqtable_GroupListInfo, "GroupID", "GroupName");
                            refreshPatternSpinner();
                            refreshGroupSpinner();
                            if (Constants.membertype == (Constants.rtlevel - 1)) {
                                getScheme();
                            } else {
                                closeProgressDialog();
                            }
                        }
                    }, "GROUPID", "GROUPNAME");
                    // Starting the pattern task last ensures myGroup exists when the pattern
                    // callback runs.
                    myPattern.onPreExecute("GetPatternList", 0);
                } catch (Exception e){
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
            else {
                // Offline, no download is tried, so the discount and group spinners stay empty and
                // registration stops at the discount check.
                toastValidationMessage(Registration.this,getResources().getString(com.example.commonutils.R.string.checkinternet),
                        com.example.commonutils.R.drawable.error);
            }
        }

        // A View keeps one click listener, so this assignment replaces the one set earlier. Taps
        // on the birth-date field run this listener, which has no SafeClickListener gate.
        editbdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Opening Datepickerdialog
                com.borax12.materialdaterangepicker.date.DatePickerDialog datePickerDialog = com.borax12.materialdaterangepicker.date.DatePickerDialog.newInstance(Registration.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setAutoHighlight(true);
                datePickerDialog.setAllowEnterTransitionOverlap(true);
                datePickerDialog.setAllowReturnTransitionOverlap(true);
                tempdatepick = "dob";
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        rgstrButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The button is disabled at once so a second tap cannot send a duplicate request.
                // Each validation branch re-enables it before stopping, and so does the network
                // callback or the offline branch.
                rgstrButton.setEnabled(false);

                // The checks run in this order: firm, first name, last name, mobile present,
                // mobile of exactly 10 characters, Aadhaar present, PAN of exactly 10 characters.
                // Only the first failure is shown. Middle name, pincode, address and city are
                // never checked.
                if (editFirm.getText().toString().length() == 0) {
                    rgstrButton.setEnabled(true);
                    toastValidationMessage(Registration.this,getResources().getString(com.example.commonutils.R.string.plsenterfirm),
                            com.example.commonutils.R.drawable.error);
                    editFirm.requestFocus();
                } else if (editFname.getText().toString().length() == 0) {
                    rgstrButton.setEnabled(true);
                    toastValidationMessage(Registration.this,getResources().getString(com.example.commonutils.R.string.plsenterfname),
                            com.example.commonutils.R.drawable.error);
                    editFname.requestFocus();
                } else if (editLname.getText().toString().length() == 0) {
                    rgstrButton.setEnabled(true);
                    toastValidationMessage(Registration.this,getResources().getString(com.example.commonutils.R.string.plsenterlname),
                            com.example.commonutils.R.drawable.error);
                    editLname.requestFocus();
                }
                else if (editMobile.getText().toString().length() == 0) {
                    rgstrButton.setEnabled(true);
                    toastValidationMessage(Registration.this,getResources().getString(com.example.commonutils.R.string.plsentermobileno),
                            com.example.commonutils.R.drawable.error);
                    editMobile.requestFocus();
                } else if (editMobile.getText().toString().length() != 10) {
                    rgstrButton.setEnabled(true);
                    toastValidationMessage(Registration.this,getResources().getString(com.example.commonutils.R.string.mobilelength),
                            com.example.commonutils.R.drawable.error);
                } else if (editAadharno.getText().toString().length() == 0) {
                    rgstrButton.setEnabled(true);
                    toastValidationMessage(Registration.this,"Enter Aadhar Number",
                            com.example.commonutils.R.drawable.error);
                    editAadharno.requestFocus();
                } else if (editPanno.getText().toString().length() != 10) {
                    rgstrButton.setEnabled(true);
                    toastValidationMessage(Registration.this,"Enter Pan Number",
                            com.example.commonutils.R.drawable.error);
                    editPanno.requestFocus();
                }
                else {
                    if(editPanno.getText().toString().length()==10){
                        // The pattern needs five uppercase letters, four digits and one uppercase
                        // letter. "ABCDE1234F" passes, but "abcde1234f" fails because the pattern
                        // does not ignore case.
                        Pattern nameTest = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                        if (!nameTest.matcher(editPanno.getText().toString()).matches()) {
                            rgstrButton.setEnabled(true);
                            toastValidationMessage(Registration.this,"Enter Valid Pan Number",
                                    com.example.commonutils.R.drawable.error);
                            editPanno.requestFocus();
                            return;
                        }

                    }
                    // Spinner.getSelectedItemPosition returns -1 when nothing is selected, which
                    // happens when the adapter has no items.
                    if (spinnerDiscount.getSelectedItemPosition() < 0) {
                        rgstrButton.setEnabled(true);
                        toastValidationMessage(Registration.this,getResources().getString(com.example.commonutils.R.string.plsenterdiscount),
                                com.example.commonutils.R.drawable.error);
                        spinnerDiscount.requestFocus();
                        return;
                    } else if (spinnerGroup.getSelectedItemPosition() < 0) {
                        rgstrButton.setEnabled(true);
                        toastValidationMessage(Registration.this,getResources().getString(com.example.commonutils.R.string.plsentergroup),
                                com.example.commonutils.R.drawable.error);
                        spinnerGroup.requestFocus();
                        return;

                    } else {

                        // The scheme spinner is required only when a scheme list loaded; otherwise
                        // the state spinner must have a selection instead.
                        if(isScheme){
                            if (spinnerScheme.getSelectedItemPosition() < 0) {
                                rgstrButton.setEnabled(true);
                                toastValidationMessage(Registration.this,"Please Select Scheme",
                                        com.example.commonutils.R.drawable.error);
                                spinnerScheme.requestFocus();
                                return;
                            }
                        }
                        else {
                            if (spinnerState.getSelectedItemPosition() < 0) {
                                spinnerState.requestFocus();
                                toastValidationMessage(Registration.this,"Please Select State",
                                        com.example.commonutils.R.drawable.error);
                                rgstrButton.setEnabled(true);
                                return;
                            }
                        }
                    }

                    email = editEmail.getText().toString();
                    // Email is optional. It is checked against BasePage.isValidEmail only when
                    // something was typed.
                    if (email.length() > 0) {
                        Boolean result = BasePage.isValidEmail(email);
                        Log.d("reesult", result.toString());
                        if (!result) {
                            rgstrButton.setEnabled(true);
                            toastValidationMessage(Registration.this,
                                    getResources().getString(com.example.commonutils.R.string.plsenteremailformat),
                                    com.example.commonutils.R.drawable.error);
                            editEmail.requestFocus();
                            return;
                        }
                    }

                    fname = editFname.getText().toString();
                    lname = editLname.getText().toString();
                    firm = editFirm.getText().toString();
                    address = etadress.getText().toString();
                    panno = editPanno.getText().toString();
                    adharno = editAadharno.getText().toString();
                    pinno = editPincode.getText().toString();
                    city = etcity.getText().toString();

                    dob = editbdate.getText().toString();
                    mobile = editMobile.getText().toString();
                    // Each adapter was built from its list in the same order, so the spinner
                    // position indexes straight into patternArray, groupArray and stateArray.
                    PatternGroupGeSe p = patternArray.get(spinnerDiscount.getSelectedItemPosition());
                    discountId = p.getPatternId();

                    PatternGroupGeSe p1 = groupArray.get(spinnerGroup.getSelectedItemPosition());
                    groupId = p1.getGroupId();

                    StateData stateData = stateArray.get(spinnerState.getSelectedItemPosition());
                    // The state id is an int and is sent below as a string, by appending "".
                    int stateID = stateData.getStateID();

                    // With no scheme list, schemeId keeps whatever value it already has, which
                    // starts as the empty string.
                    if(isScheme) {
                        pggse = schemeArray.get(spinnerScheme.getSelectedItemPosition());
                        schemeId = pggse.getSchemeId();
                    }
                    try {
                        if (isInternetConnected(Registration.this)) {
                            // The callback ignores its result argument and reads the outcome from
                            // ResponseString, where code "0" means success. The constructor's
                            // string arguments are positional, so reordering them changes what the
                            // server receives.
                            AsyncTaskCommon asyncTask = new AsyncTaskCommon(Registration.this, new callback(){
                                @Override
                                public void run(String result) {
                                    rgstrButton.setEnabled(true);

                                    // Whatever the outcome, the button was re-enabled above, so
                                    // the user can submit again.
                                    if (ResponseString.getStcode().equals("0")) {

                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Registration.this, com.example.commonutils.R.style.MyAlertDialogTheme);
                                        //Setting Dialog Title
                                        alertDialog.setTitle(com.example.commonutils.R.string.app_name);
                                        alertDialog.setMessage(ResponseString.getStmsg());
                                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Pressing OK clears every text field and resets the
                                                // discount, group and state spinners to their first
                                                // item. This prepares the form for the next
                                                // registration.
                                                editEmail.setText("");
                                                editFirm.setText("");
                                                editFname.setText("");
                                                editLname.setText("");
                                                editMobile.setText("");
                                                editPanno.setText("");
                                                editPincode.setText("");
                                                editAadharno.setText("");
                                                editbdate.setText("");
                                                editEmail.setText("");
                                                editmname.setText("");
                                                etadress.setText("");
                                                etcity.setText("");
                                                sdob = "";
                                                spinnerGroup.setSelection(0);
                                                spinnerDiscount.setSelection(0);
                                                spinnerState.setSelection(0);
                                                editFirm.requestFocus();
                                                // Setting the same adapter again resets the scheme
                                                // spinner to its first item, the same way
                                                // setSelection(0) resets the other spinners.
                                                if(isScheme)
                                                    spinnerScheme.setAdapter(schemeAdapter);

                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                        // The member is registered now, so the local member list is fetched again.
                                        try {
                                            if (isInternetConnected(Registration.this)) {
                                                // The callback ignores the returned list. The task
                                                // runs only to reload the member list after the new
                                                // member was added.
                                                AsynctaskMemberList asynctaskMemberList = new AsynctaskMemberList(Registration.this, new MemberListCallback() {
                                                    @Override
                                                    public void run(ArrayList<MemebrListGeSe> getMemberList) {

                                                    }},
                                                        "FIRMNAME", "MEMBERNAME", "MOBILENO", "COMMISSION", "BALANCE", "MEMBERID", "MEMBERCODE", "DMRBAL");
                                                // The member list request starts while the success
                                                // dialog is still showing, so it does not wait for
                                                // OK.
                                                asynctaskMemberList.onPreExecute("GetMemberList");

                                            } else {
                                                toastValidationMessage(Registration.this,
                                                        getResources().getString(com.example.commonutils.R.string.checkinternet),
                                                        com.example.commonutils.R.drawable.error);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Crashlytics.logException(e);
                                        }

                                    } else {
                                        // On failure the server's message is shown and the form is
                                        // kept, so the user can fix a field and retry.
                                        toastValidationMessage(Registration.this, ResponseString.getStmsg(),
                                                com.example.commonutils.R.drawable.error);

                                    }

                                }
                            }, fname, firm, editmname.getText().toString(), lname, mobile, email, groupId,
                                    discountId,schemeId, panno,adharno,stateID+"",pinno,address,city,editbdate.getText().toString());
                            // The birth date goes to the server as the day/month/year text shown
                            // in editbdate, for example "7/1/" followed by the year.
                            asyncTask.onPreExecute("MemberRegistration");
                        } else {
                            toastValidationMessage(Registration.this,
                                    getResources().getString(com.example.commonutils.R.string.checkinternet),
                                    com.example.commonutils.R.drawable.error);
                            rgstrButton.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }

                }
            }
        });
    }

    /**
     * Sends the entered PAN to a SOAP service for checking. It builds an XML body from the
     * logged-in mobile number and SMS password in ResponseString plus the PAN, wraps it with
     * soapRequestdata under "PanVerify", and shows a progress dialog. On success it fills the name
     * fields from the reply. Each response path, including errors, closes that dialog.
     */
    private void getPanVerify()
    {
        if (editPanno.getText().toString().length() == 0) {
            btnpanverify.setEnabled(true);
            toastValidationMessage(Registration.this,"Enter Pan Number",
                    com.example.commonutils.R.drawable.error);
            editPanno.requestFocus();
            return;
        }
        String data = "";
        String URL = "https://api.recharge-host.example/mRechargeWSA/Service.asmx";
        // TextUtils.htmlEncode escapes characters such as <, > and &, so typed text cannot change
        // the XML structure of the request.
        data = "<MRREQ><REQTYPE>PANVER</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><PANNO>" + TextUtils.htmlEncode(editPanno.getText().toString()) + "</PANNO></MRREQ>";
        data = soapRequestdata(data, "PanVerify");
        showProgressDialog(this);
        AndroidNetworking.post(URL)
                .setContentType("application/soap+xml")
                .addByteBody(data.getBytes())
                .setTag("PanVerify")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String data) {

                        // An empty body just closes the dialog, with no message to the user.
                        if (!data.isEmpty()) {
                            try {
                                // The reply embeds JSON inside other text, so the outermost braces
                                // are cut out. For example, text{"MRRESP":{...}}text becomes the
                                // JSON object alone. If there is no brace, indexOf returns -1 and
                                // substring throws, and the catch below shows the generic error.
                                data = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                                JSONObject jsonRootObject = new JSONObject(data);
                                JSONObject outerRespObject = jsonRootObject.getJSONObject("MRRESP");
                                int stcode = outerRespObject.getInt("STCODE");
                                // Android's org.json getString turns any non-null value into text,
                                // so this line does not fail when STMSG holds an object on
                                // success.
                                String stmsg = outerRespObject.getString("STMSG");
                                    if (stcode==0) {
                                        // On success STMSG is an object holding FNAME, MNAME and
                                        // LNAME. A name that comes back non-empty is locked
                                        // against editing, and an empty one stays editable.
                                        JSONObject jsonObject = outerRespObject.getJSONObject("STMSG");
                                        editFname.setText(jsonObject.getString("FNAME"));
                                        editmname.setText(jsonObject.getString("MNAME"));
                                        editLname.setText(jsonObject.getString("LNAME"));
                                        if(!jsonObject.getString("FNAME").equals("")) {
                                            editFname.setEnabled(false);
                                        }
                                        if(!jsonObject.getString("MNAME").equals("")) {
                                            editmname.setEnabled(false);
                                        }
                                        if(!jsonObject.getString("LNAME").equals("")) {
                                            editLname.setEnabled(false);
                                        }
                                    } else {
                                        toastValidationMessage(Registration.this, (stmsg),
                                                com.example.commonutils.R.drawable.error);
                                        BasePage.closeProgressDialog();
                                    }
                                    BasePage.closeProgressDialog();
                            }  catch (Exception ex) {
                                BasePage.closeProgressDialog();
                                ex.printStackTrace();
                                toastValidationMessage(Registration.this, getResources().getString(com.example.commonutils.R.string.error_occured),
                                        com.example.commonutils.R.drawable.error);
                            }
                        } else {
                            BasePage.closeProgressDialog();
                        }
                    }
                    // A non-zero error code means the server answered with an error status. Zero
                    // covers connection, parse and cancel errors. Either way the dialog closes and
                    // the same generic message is shown.
                    @Override
                    public void onError(ANError anError) {
                        // handle error
                        if (anError.getErrorCode() != 0) {
                            // received error from server
                            Log.d("PayUMoneySDK Sample", anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());

                        } else {
                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                            Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                        }
                        BasePage.closeProgressDialog();
                        toastValidationMessage(Registration.this, getResources().getString(com.example.commonutils.R.string.error_occured),
                                com.example.commonutils.R.drawable.error);
                    }
                });
    }
    /**
     * Asks for the membership scheme list. If the reply code is "0", the returned list backs a
     * newly shown scheme spinner and its label, and isScheme becomes true. Any other code hides
     * both and sets isScheme to false. The progress dialog is closed only inside the callback.
     */
    void getScheme() {
        if (isInternetConnected(Registration.this)) {
            try {
                myScheme = new AsynctaskSchemeList(Registration.this, new PGinterface() {
                    @Override
                    public void run(ArrayList<PatternGroupGeSe> detailstListt) {
                        if (ResponseString.getStcode().equalsIgnoreCase("0")) {

                                // The callback's list replaces schemeArray. The register button
                                // indexes this same list by the scheme spinner's position, so the
                                // two must stay in the same order.
                                schemeArray = detailstListt;
                                schemeAdapter = new SpinnerSchemeAdapter(Registration.this, com.norvalia.R.layout.listview_raw, schemeArray);
                                spinnerScheme.setAdapter(schemeAdapter);
                                spinnerScheme.setVisibility(View.VISIBLE);
                                txtScheme.setVisibility(View.VISIBLE);
                                isScheme = true;

                        } else {
                            spinnerScheme.setVisibility(View.GONE);
                            txtScheme.setVisibility(View.GONE);
                            isScheme = false;
                        }
                        BasePage.closeProgressDialog();
                    }
                }, "SCMID", "SCMNAME");
                myScheme.onPreExecute("GetMembershipSchemeList");
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
        else {
            // Offline, no request is made and isScheme stays false, so registration checks the
            // state spinner instead.
            BasePage.toastValidationMessage(Registration.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
        }
    }

    /**
     * Instead of popping the stack, this starts HomePage with FLAG_ACTIVITY_CLEAR_TOP. An existing
     * HomePage in the task is brought back and activities above it are removed. The "backpage"
     * extra is set to "home", the slide animation plays, and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils
                .R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the progress dialog on pause keeps a dialog from a request still in flight from
        // outliving the visible screen.
        closeProgressDialog();
    }

    // Spinner Drop down elements
    // populate data into spinner

    public void refreshGroupSpinner() {
        // Builds a new adapter on each call, so the spinner always shows the current groupArray. A
        // null list leaves the spinner as it was, and any exception is logged rather than thrown.
        try {
            if (groupArray != null) {
                dadapter = new SPPatternGroupAdapter(Registration.this, com.norvalia.R.layout.listview_raw, groupArray,false);
                dadapter.notifyDataSetChanged();
                // attaching data adapter to spinner
                spinnerGroup.setAdapter(dadapter);


            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Same as refreshGroupSpinner but for patternArray on the discount spinner, with true instead
     * of false as the adapter's last argument.
     */
    public void refreshPatternSpinner() {
        try {
            if (patternArray != null) {
                adapter = new SPPatternGroupAdapter(Registration.this, com.norvalia.R.layout.listview_raw, patternArray,true);
                adapter.notifyDataSetChanged();
                // attaching data adapter to spinner
                spinnerDiscount.setAdapter(adapter);


            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds stateArray to the state spinner. A null list leaves the spinner as it was.
     */
    public void refreshStateSpinner() {
        try {
            if (stateArray != null) {
                stateAdapter = new SPStateAdapter(Registration.this, com.norvalia.R.layout.listview_raw, stateArray);
                stateAdapter.notifyDataSetChanged();
                // attaching data adapter to spinner
                spinnerState.setAdapter(stateAdapter);


            }

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * The picker gives a zero-based month, so one is added before formatting. Day 7 of month index
     * 0 shows "7/1/" plus the year and sets sdob to the year followed by "-1-7 00:00:00.000",
     * without zero padding. The last three arguments are not used.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day, int hour, int minute, int second) {
        month = month + 1;
        //Displaying Datepickerdialog data in textview
        String date = day + "/" + (month) + "/" + (year);
        sdob = year + "-" + (month) + "-" + day + " 00:00:00.000";
        editbdate.setText(date);
    }


}
