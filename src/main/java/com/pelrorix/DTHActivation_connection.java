/*
 * Runs a DTH activation form: choosing an operator fetches box-type, connection-type and language
 * lists; once all three have an id, an offer list is fetched; submitting sends the picks plus the
 * customer details as a transaction request. The screen keeps its selection state in static fields
 * on Constants (service, box type, connection, language, offer, connection count, and the four
 * fetched lists), so every listener, web-service callback and submit reads and writes the same
 * values. The spinner listeners index those static lists by position, so each list must be stored
 * in Constants before its adapter is set. clearAllVariable() and refereshAllSpinner() together
 * reset that state after a success, a failed list fetch, a matching activity result or leaving the
 * screen.
 */
package com.pelrorix;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncDTHActivationConnection;
import com.norvalia.AsyncLib.AsyncDTHOfferList;
import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ActivationDetails;
import com.norvalia.BeansLib.DTHOffer;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.DTHConnectionCallback;
import com.norvalia.InterfaceLib.DTHofferCallback;
import com.norvalia.InterfaceLib.callback;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.adapter.SPAdapterRecharge;
import com.pelrorix.adapter.SpinnerAdapterDTHBox_Type;
import com.pelrorix.adapter.SpinnerAdapterDTHConnection_Type;
import com.pelrorix.adapter.SpinnerAdapterDTHLanguange;
import com.pelrorix.adapter.SpinnerAdapterDTHOffer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Calls such as OperatorList, isInternetConnected, closeProgressDialog, toastValidationMessage,
 * Updatetollfrg and the field mOpcode are not declared here, so they come from BaseActivity or its
 * ancestors.
 */
public class DTHActivation_connection extends BaseActivity {

    /**
     * Show the name, amount and description of the chosen offer. They sit inside offer_layout,
     * which is visible only while a real offer is selected.
     */
    TextView offer, oamount, odisc;
    Spinner oprlist, spinnerboxType, spinnerconnectionType, spinnerofferPack, spinnerlanguange, spinnerstate;
    LinearLayout offer_layout;
    EditText editFname, editLname, editEmail, editMobile, editPincode, editAddress, editCity;
    Button btn_submit;
    /**
     * Copies of the form fields taken at submit time. They are passed to the request and not
     * re-read from the views.
     */
    String txtFname, txtLname, txtEmail, txtMobile, txtPincode, txtAddress, txtCity, txtStateId;
    DTHOffer offerDetail;
    /**
     * The ActivationDetails last picked in the box-type, connection-type and language spinners.
     */
    ActivationDetails bglDetail, ctlDetail, lglDetail;
    SpinnerAdapterDTHBox_Type btl;
    SpinnerAdapterDTHConnection_Type ctl;
    SpinnerAdapterDTHLanguange lgl;
    SpinnerAdapterDTHOffer offerAdapter;
    /**
     * stateArray (names) and stateId (ids) are parallel resource arrays. Index i of one matches
     * index i of the other, and stateMap joins them by name.
     */
    String[] stateArray;
    String[] stateId;
    HashMap<String, String> stateMap;
    ArrayAdapter<String> stateAdapter;
    /**
     * Request code checked in onActivityResult. A RESULT_OK reply carrying this code resets the
     * whole form state.
     */
    int dthactivation_cutomer_code = 89;
    ArrayList<OperatorListGeSe> DTHList;
    SPAdapterRecharge spinnerAdapter;
    String dthServiceType;
    BaseActivity ba;
    String[] conections = {"Select", "1", "2", "3", "4", "5"};
    /**
     * Prefix for the error toast in onRequestPermissionsResult, which gives text such as "855 - "
     * followed by the error string.
     */
    String TAG = "855";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dthactivation_connection);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.dth_activation));
        final ImageView home = (ImageView) findViewById(com.norvalia.R.id.back);
        home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The back tap is dropped whenever SafeClickListener.checkValidation() returns
                // false.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        spinnerboxType = (Spinner) findViewById(R.id.boxType);
        spinnerconnectionType = (Spinner) findViewById(R.id.connectionType);
        spinnerofferPack = (Spinner) findViewById(R.id.offerPack);
        spinnerlanguange = (Spinner) findViewById(R.id.languange);
        offer_layout = (LinearLayout) findViewById(R.id.offer_layout);
        offer = (TextView) findViewById(R.id.offer);
        oamount = (TextView) findViewById(R.id.oamount);
        odisc = (TextView) findViewById(R.id.odisc);
        editFname = (EditText) findViewById(R.id.fname);
        editLname = (EditText) findViewById(R.id.lname);
        editEmail = (EditText) findViewById(R.id.email);
        editMobile = (EditText) findViewById(R.id.mobile);
        editPincode = (EditText) findViewById(R.id.pincode);
        editAddress = (EditText) findViewById(R.id.address);
        editCity = (EditText) findViewById(R.id.city);
        spinnerstate = (Spinner) findViewById(R.id.state);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        stateArray = getResources().getStringArray(com.example.commonutils.R.array.stateOption);
        stateId = getResources().getStringArray(com.example.commonutils.R.array.stateID);
        stateMap = new HashMap<>();
        oprlist= (Spinner)findViewById(R.id.oprList);

        ba=new BaseActivity();
        // The offer panel starts hidden. The offer spinner listener shows it only after a real
        // offer is picked.
        offer_layout.setVisibility(View.GONE);
        dthServiceType=getResources().getString(com.example.commonutils.R.string.dthserviceid);
        // Sets the connection count to one for each new visit. No control on this screen changes
        // it, and clearAllVariable() sets it back to "1".
        Constants.dthactivation_totalConnection = "1";
        // Fills the operator spinner first. Its listener is the entry point for every later fetch
        // on this screen.
        refereshOPRSpinner();

        oprlist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the operator's SMS code in the inherited mOpcode and its service id in
                // the shared Constants field. The box, connection and language lists are requested
                // only when that id is neither null nor empty.
                OperatorListGeSe Op = spinnerAdapter.getItem(position);
                String opcode = Op.getSMSCode();
                mOpcode=opcode;
                Constants.dthactivation_serviceid =Op.getServiceId();
                if (!(Constants.dthactivation_serviceid==null)&&!"".equals(Constants.dthactivation_serviceid)) {
                    callConnectionWebService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Names are paired with ids by index only when both arrays have the same length. Otherwise
        // the map stays empty and only a toast is shown, so a later lookup by state name finds
        // nothing.
        if (stateArray.length == stateId.length) {
            for (int i = 0; i < stateArray.length; i++) {
                stateMap.put(stateArray[i], stateId[i]);
            }
        } else {
            BasePage.toastValidationMessage(DTHActivation_connection.this, "Error in State List", com.example.commonutils.R.drawable.error);
        }

        // The state spinner shows names only. At submit, position 0 counts as "no state chosen",
        // so the first resource entry acts as a placeholder.
        stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, stateArray);
        spinnerstate.setAdapter(stateAdapter);

        spinnerboxType.setBackground(getResources().getDrawable(com.example.commonutils.R.drawable.white_background_border, null));
        spinnerboxType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is used directly as an index into Constants.bglArray. This works
                // because refereshBTLSpinner builds the adapter from that same list, so position n
                // is the nth ActivationDetails.
                bglDetail = Constants.bglArray.get(position);
                if (bglDetail != null) {
                    Constants.dthactivation_boxtypeId = bglDetail.getBoxTypeId();
                }
                // Offers need all three ids, so each of the three spinner listeners repeats this
                // guard. Example: with box id set but connection and language still "", nothing is
                // sent. Once the language listener sets the last id, the offer request goes out,
                // and any later change in one of the three spinners sends it again.
                if (!"".equals(Constants.dthactivation_boxtypeId) && !"".equals(Constants.dthactivation_connectionId) && !"".equals(Constants.dthactivation_languangeId)){
                    callOfferService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerconnectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Same indexing rule as the box-type listener, against Constants.ctlArray, whose
                // adapter refereshCTLSpinner builds.
                ctlDetail = Constants.ctlArray.get(position);
                if (ctlDetail != null) {
                    Constants.dthactivation_connectionId = ctlDetail.getConnectionId();
                }

                if (!"".equals(Constants.dthactivation_boxtypeId) && !"".equals(Constants.dthactivation_connectionId) && !"".equals(Constants.dthactivation_languangeId)){
                    callOfferService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerlanguange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Same indexing rule, against Constants.lglArray, whose adapter refereshLGLSpinner
                // builds.
                lglDetail = Constants.lglArray.get(position);
                if (lglDetail != null) {
                    Constants.dthactivation_languangeId = lglDetail.getLanguangeId();
                }

                if (!"".equals(Constants.dthactivation_boxtypeId) && !"".equals(Constants.dthactivation_connectionId) && !"".equals(Constants.dthactivation_languangeId)){
                    callOfferService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerofferPack.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // An entry named "Select", in any letter case, counts as no offer. It clears
                // offerId and hides the panel, so a later submit fails the "Please Select All
                // Details" check.
                offerDetail = Constants.offerArray.get(position);
                if (offerDetail != null && !offerDetail.getOfferName().equalsIgnoreCase("Select")) {
                    Constants.dthactivation_offerId = offerDetail.getOfferId();
                    offer.setText(offerDetail.getOfferName());
                    oamount.setText(offerDetail.getOfferAmount());
                    odisc.setText(offerDetail.getOfferDisc());
                    offer_layout.setVisibility(View.VISIBLE);
                } else {
                    Constants.dthactivation_offerId = "";
                    offer_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads every text field once. The checks below then run in a fixed order and stop
                // at the first failure, focusing the field that failed.
                txtFname = editFname.getText().toString();
                txtLname = editLname.getText().toString();
                txtMobile = editMobile.getText().toString();
                txtEmail = editEmail.getText().toString();
                txtPincode = editPincode.getText().toString();
                txtAddress = editAddress.getText().toString();
                txtCity = editCity.getText().toString();


                // TextUtils.isEmpty is true for null as well as "". Any missing id from the
                // spinner chain (operator, box, connection, language, offer or connection count)
                // blocks submit before the customer fields are checked.
                if (TextUtils.isEmpty(Constants.dthactivation_serviceid) || TextUtils.isEmpty(Constants.dthactivation_offerId) || TextUtils.isEmpty(Constants.dthactivation_boxtypeId) || TextUtils.isEmpty(Constants.dthactivation_connectionId) || TextUtils.isEmpty(Constants.dthactivation_languangeId) || TextUtils.isEmpty(Constants.dthactivation_totalConnection)) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, "Please Select All Details", com.example.commonutils.R.drawable.error);
                } else if (txtFname.length() <= 0) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, getResources().getString(com.example.commonutils.R.string.plsenterfname), com.example.commonutils.R.drawable.error);
                    editFname.requestFocus();
                } else if (txtLname.length() <= 0) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, getResources().getString(com.example.commonutils.R.string.plsenterlname), com.example.commonutils.R.drawable.error);
                    editLname.requestFocus();
                } else if (txtMobile.length() <= 0) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                    editMobile.requestFocus();
                } else if (txtMobile.length() < 10) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, getResources().getString(com.example.commonutils.R.string.mobilelength), com.example.commonutils.R.drawable.error);
                    editMobile.requestFocus();
                } else if (txtPincode.length() <= 0) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, getResources().getString(com.example.commonutils.R.string.plsenterpincode), com.example.commonutils.R.drawable.error);
                    editPincode.requestFocus();
                } else if (txtAddress.length() <= 0) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, getResources().getString(com.example.commonutils.R.string.plsenteradres), com.example.commonutils.R.drawable.error);
                    editAddress.requestFocus();
                } else if (txtCity.length() <= 0) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, getResources().getString(com.example.commonutils.R.string.plsentercity), com.example.commonutils.R.drawable.error);
                    editCity.requestFocus();
                } else if (spinnerstate.getSelectedItemPosition() <= 0) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, getResources().getString(com.example.commonutils.R.string.plsselectstate), com.example.commonutils.R.drawable.error);
                    spinnerstate.requestFocus();
                } else if (txtEmail.length() > 0 && !BasePage.isValidEmail(txtEmail)) {
                    BasePage.toastValidationMessage(DTHActivation_connection.this, getResources().getString(com.example.commonutils.R.string.plsenteremailformat), com.example.commonutils.R.drawable.error);
                    editEmail.requestFocus();
                } else {
                    // Turns the selected state name back into its id through stateMap. An id that
                    // parses to 0 or below goes to the "State ID not Found" branch instead of the
                    // request.
                    String state = spinnerstate.getSelectedItem().toString();
                    String stateId = stateMap.get(state);
                    txtStateId = stateId;

                    if (Integer.parseInt(txtStateId) > 0) {
                        try {
                            // When there is no connection, nothing is sent and this code shows no
                            // message.
                            if (BasePage.isInternetConnected(DTHActivation_connection.this)) {

                                // Sends the shared selection ids, then the customer fields in a
                                // fixed order, then two empty strings. The callback ignores its
                                // result argument and reads the outcome from the static
                                // ResponseString.
                                new AsyncTaskCommon(DTHActivation_connection.this, new callback() {
                                    @Override
                                    public void run(String result) {
                                        // Status code "0" means success. The form is cleared and
                                        // the shared state and spinners are reset for a new entry.
                                        // Any other code only shows the server message and keeps
                                        // the inputs so the user can retry.
                                        if(ResponseString.getStcode().equals("0")){
                                            BasePage.toastValidationMessage(DTHActivation_connection.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.success);

                                            editFname.setText("");
                                            editLname.setText("");
                                            editMobile.setText("");
                                            editEmail.setText("");
                                            editPincode.setText("");
                                            editAddress.setText("");
                                            editCity.setText("");
                                            spinnerstate.setSelection(0);
                                            // The shared ids and lists are cleared before the
                                            // spinners are emptied, so the reset leaves nothing
                                            // stale behind for the next operator pick.
                                            clearAllVariable();
                                            refereshAllSpinner();
                                            editFname.requestFocus();
                                        }else{
                                            BasePage.toastValidationMessage(DTHActivation_connection.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                        }
                                    }
                                }, Constants.dthactivation_serviceid,
                                        Constants.dthactivation_boxtypeId,
                                        Constants.dthactivation_connectionId,
                                        Constants.dthactivation_offerId,
                                        Constants.dthactivation_languangeId,
                                        Constants.dthactivation_totalConnection,
                                        txtFname, txtLname, txtAddress, txtPincode, txtCity, txtStateId, txtMobile, txtEmail,"","")
                                        .onPreExecute("DA_TransactionRequest");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.toastValidationMessage(DTHActivation_connection.this, "State ID not Found", com.example.commonutils.R.drawable.error);
                    }
                }
            }
        });
    }

    /**
     * Requests the offer list using the service, box-type and connection ids; the language id is
     * not sent. On success, the list stored statically by AsyncDTHOfferList is copied into
     * Constants.offerArray before the adapter is built, because the offer listener indexes that
     * field.
     */
    private void callOfferService() {
        try {
            if (isInternetConnected(DTHActivation_connection.this)) {
                new AsyncDTHOfferList(DTHActivation_connection.this, new DTHofferCallback() {
                    @Override
                    public void run(ArrayList<DTHOffer> result) {
                        if (ResponseString.getStcode().equalsIgnoreCase("0")) {
                            Constants.offerArray = AsyncDTHOfferList.activationArray;
                            refereshOfferSpinner();
                        } else {
                            // On failure, the offer list and id are cleared and the spinner is
                            // emptied. Submit then stays blocked until a new offer list arrives.
                            Constants.offerArray = null;
                            Constants.dthactivation_offerId = "";
                            spinnerofferPack.setAdapter(null);
                        }
                    }
                }, Constants.dthactivation_serviceid, Constants.dthactivation_boxtypeId, Constants.dthactivation_connectionId).onPreExecute("DA_GetOfferList");
            }
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }
    }

    /**
     * Requests the box-type, connection-type and language lists for the current service id. On
     * success, all three static lists are copied into Constants first, and then each spinner
     * adapter is rebuilt from them.
     */
    private void callConnectionWebService() {
        try {
            if (isInternetConnected(DTHActivation_connection.this)) {

                new AsyncDTHActivationConnection(DTHActivation_connection.this, new DTHConnectionCallback() {
                    @Override
                    public void run(ArrayList<ActivationDetails> result) {
                        if (ResponseString.getStcode().equalsIgnoreCase("0")) {
                            Constants.bglArray = AsyncDTHActivationConnection.bglArray;
                            Constants.ctlArray = AsyncDTHActivationConnection.ctlArray;
                            Constants.lglArray = AsyncDTHActivationConnection.lglArray;

                            refereshBTLSpinner();
                            refereshCTLSpinner();
                            refereshLGLSpinner();
                        } else {
                            // A failed fetch also clears the service id, so the user has to pick
                            // an operator again before anything else can be requested.
                            clearAllVariable();
                            refereshAllSpinner();
                            BasePage.toastValidationMessage(DTHActivation_connection.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                        }
                    }
                }, Constants.dthactivation_serviceid).onPreExecute("DA_GetBCLList");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets every shared selection field and fetched list. Because these are static fields on
     * Constants, they would otherwise carry over into the next visit to this screen. The
     * connection count goes back to "1", not "", so it never trips the submit check.
     */
    private void clearAllVariable() {
        Constants.bglArray = null;
        Constants.lglArray = null;
        Constants.ctlArray = null;
        Constants.offerArray = null;
        Constants.dthactivation_serviceid = "";
        Constants.dthactivation_boxtypeId = "";
        Constants.dthactivation_connectionId = "";
        Constants.dthactivation_languangeId = "";
        Constants.dthactivation_offerId = "";
        Constants.dthactivation_totalConnection = "1";
        offer_layout.setVisibility(View.GONE);
    }

    /**
     * Moves the operator spinner back to its first entry and removes the adapters of the four
     * dependent spinners, leaving them empty until new lists arrive.
     */
    private void refereshAllSpinner() {
        oprlist.setSelection(0);
        spinnerboxType.setAdapter(null);
        spinnerconnectionType.setAdapter(null);
        spinnerlanguange.setAdapter(null);
        spinnerofferPack.setAdapter(null);
    }

    /**
     * Rebuilds the operator list through the inherited OperatorList using the DTH service type,
     * then gives it a new SPAdapterRecharge.
     */
    private void refereshOPRSpinner() {
        if (DTHList != null && DTHList.size() > 0)
            DTHList.clear();
        DTHList = OperatorList(DTHActivation_connection.this,dthServiceType  ,"d", "DTHActivation");
        spinnerAdapter = new SPAdapterRecharge(DTHActivation_connection.this,com.norvalia.R.layout.rpa_spinner_item_row, DTHList, "d");
        oprlist.setAdapter(spinnerAdapter);
    }

    /**
     * A null list leaves the current adapter in place. Only a non-null list replaces it.
     */
    private void refereshBTLSpinner() {
        if (Constants.bglArray != null) {
            btl = new SpinnerAdapterDTHBox_Type(DTHActivation_connection.this, com.norvalia.R.layout.listview_raw, Constants.bglArray);
            btl.notifyDataSetChanged();
            spinnerboxType.setAdapter(btl);
        }
    }

    /**
     * Same pattern for connection types. The adapter is built from Constants.ctlArray so that
     * positions match the listener's lookup.
     */
    private void refereshCTLSpinner() {
        if (Constants.ctlArray != null) {
            ctl = new SpinnerAdapterDTHConnection_Type(DTHActivation_connection.this, com.norvalia.R.layout.listview_raw, Constants.ctlArray);
            ctl.notifyDataSetChanged();
            spinnerconnectionType.setAdapter(ctl);
        }
    }

    /**
     * Same pattern for offers. A null list leaves the offer spinner as it is.
     */
    private void refereshOfferSpinner() {
        if (Constants.offerArray != null) {
            offerAdapter = new SpinnerAdapterDTHOffer(DTHActivation_connection.this, com.norvalia.R.layout.listview_raw, Constants.offerArray);
            offerAdapter.notifyDataSetChanged();
            spinnerofferPack.setAdapter(offerAdapter);
        }
    }

    /**
     * Same pattern for languages, built from Constants.lglArray.
     */
    private void refereshLGLSpinner() {
        if (Constants.lglArray != null) {
            lgl = new SpinnerAdapterDTHLanguange(DTHActivation_connection.this, com.norvalia.R.layout.listview_raw, Constants.lglArray);
            lgl.notifyDataSetChanged();
            spinnerlanguange.setAdapter(lgl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 89 with RESULT_OK resets the form. Any other result is ignored here.
        if (requestCode == dthactivation_cutomer_code && resultCode == RESULT_OK) {
            clearAllVariable();
            refereshAllSpinner();
        }
    }

    @Override
    public void onBackPressed() {
        clearAllVariable();
        Intent inHome = new Intent(DTHActivation_connection.this, HomePage.class);
        inHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        inHome.putExtra("backpage", "home");
        startActivity(inHome);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the inherited progress dialog whenever the screen pauses, for example while a
        // request is still running.
        closeProgressDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1 is handled. If the first permission was granted, the operator list
        // is rebuilt; otherwise a message is shown. Other codes fall through without action.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    try {
                        refereshOPRSpinner();
                    }catch (Exception e) {
                        toastValidationMessage(DTHActivation_connection.this, TAG+" - "+getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        e.printStackTrace();
                    }
                } else {
                    toastValidationMessage(DTHActivation_connection.this, "Permission Compulsary for Image Save", com.example.commonutils.R.drawable.error);
                }
                return;
            }
        }
    }
}
