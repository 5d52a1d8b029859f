/*
 * Collects a customer's name, contact and address details for a DTH activation, checks them in a
 * fixed order and sends them as one request. onCreate finds the fields, fills the state spinner
 * from two parallel resource arrays and keeps a name-to-id map. The submit listener validates the
 * input, turns the chosen state name into its id and passes the values, together with fixed
 * Constants ids, to AsyncTaskCommon. The callback reads the outcome from ResponseString: status
 * "0" shows a blocking dialog whose OK button returns RESULT_OK, and any other status shows the
 * message as a toast.
 */
package com.pelrorix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.callback;

import java.util.HashMap;

public class DTHActivation_customer extends BaseActivity {

    EditText editFname, editLname, editMobile, editEmail,editPincode,editAddress,editCity;
    Button btn_submit;


    /**
     * Text snapshots taken on each submit tap; txtStateId is the id looked up for the selected
     * state name.
     */
    String txtFname, txtLname, txtMobile, txtEmail,txtPincode,txtAddress,txtCity,txtStateId;
    Spinner spinnerstate;
    String[] stateArray;
    String[] stateId;
    ArrayAdapter<String> stateAdapter;
    /**
     * Maps each state name shown in the spinner to its id, pairing the two resource arrays by
     * index.
     */
    HashMap<String, String> stateMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dthactivation_customer);

        getResources().getString(com.example.commonutils.R.string.dth_activation);




        editFname = (EditText) findViewById(R.id.fname);
        editLname = (EditText) findViewById(R.id.lname);
        editEmail = (EditText) findViewById(R.id.email);
        editMobile = (EditText) findViewById(R.id.mobile);
        editPincode = (EditText) findViewById(R.id.pincode);
        editAddress = (EditText) findViewById(R.id.address);
        editCity = (EditText) findViewById(R.id.city);
        spinnerstate = (Spinner) findViewById(R.id.state);

        btn_submit = (Button) findViewById(R.id.btn_submit);


        // The two arrays are parallel: entry i of stateOption is named by entry i of stateID, so
        // both must keep the same length and order.
        stateArray = getResources().getStringArray(com.example.commonutils.R.array.stateOption);
        stateId = getResources().getStringArray(com.example.commonutils.R.array.stateID);

        stateMap = new HashMap<String, String>();

        // The map is filled only when the lengths match; otherwise it stays empty and a toast is
        // shown, while the spinner still lists the names.
        if (stateArray.length == stateId.length)
        {
            for (int i = 0; i < stateArray.length; i++) {
                stateMap.put(stateArray[i], stateId[i]);
            }
        }
        else
        {
            BasePage.toastValidationMessage(this,"Error in State List",com.example.commonutils.R.drawable.error);
        }

        // The spinner shows the names; the ids are reached only through stateMap.
        stateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, stateArray);
        spinnerstate.setAdapter(stateAdapter);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Values are read fresh on every tap, so edits made after a failed check are
                // picked up.
                txtFname = editFname.getText().toString();
                txtLname = editLname.getText().toString();
                txtMobile = editMobile.getText().toString();
                txtEmail = editEmail.getText().toString();
                txtPincode = editPincode.getText().toString();
                txtAddress = editAddress.getText().toString();
                txtCity = editCity.getText().toString();



                // Checks run top to bottom and stop at the first failure, which shows a toast and
                // focuses the field at fault, so only one message appears per tap.
                if (txtFname.length() <= 0) {

                    BasePage.toastValidationMessage(DTHActivation_customer.this, getResources().getString(com.example.commonutils.R.string.plsenterfname), com.example.commonutils.R.drawable.error);
                    editFname.requestFocus();
                    return;
                } else if (txtLname.length() <= 0) {

                    BasePage.toastValidationMessage(DTHActivation_customer.this, getResources().getString(com.example.commonutils.R.string.plsenterlname), com.example.commonutils.R.drawable.error);
                    editLname.requestFocus();
                    return;

                } else if (txtMobile.length() <= 0) {

                    BasePage.toastValidationMessage(DTHActivation_customer.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                    editMobile.requestFocus();
                    return;

                } else if (txtMobile.length() < 10) {

                    // A mobile number needs at least 10 characters, for example "98765" (5) is
                    // rejected here, while longer input is not rejected by this check.
                    BasePage.toastValidationMessage(DTHActivation_customer.this, getResources().getString(com.example.commonutils.R.string.mobilelength), com.example.commonutils.R.drawable.error);
                    editMobile.requestFocus();
                    return;

                }
                else if (txtPincode.length() <= 0) {

                    BasePage.toastValidationMessage(DTHActivation_customer.this, getResources().getString(com.example.commonutils.R.string.plsenterpincode), com.example.commonutils.R.drawable.error);
                    editPincode.requestFocus();
                    return;

                }
                else if (txtAddress.length() <= 0) {

                    BasePage.toastValidationMessage(DTHActivation_customer.this, getResources().getString(com.example.commonutils.R.string.plsenteradres), com.example.commonutils.R.drawable.error);
                    editAddress.requestFocus();
                    return;

                }
                else if (txtCity.length() <= 0) {

                    BasePage.toastValidationMessage(DTHActivation_customer.this, getResources().getString(com.example.commonutils.R.string.plsentercity), com.example.commonutils.R.drawable.error);
                    editCity.requestFocus();
                    return;

                }


                else if (spinnerstate.getSelectedItemPosition() <= 0) {
                    // Position 0 is rejected, so the first spinner entry acts as a prompt and not
                    // as a selectable state.
                    BasePage.toastValidationMessage(DTHActivation_customer.this, getResources().getString(com.example.commonutils.R.string.plsselectstate), com.example.commonutils.R.drawable.error);
                    spinnerstate.requestFocus();
                    return;

                }


                else {

                    // Email is optional: an empty field passes, and only a non-empty one must pass
                    // isValidEmail.
                    if (txtEmail.length() > 0) {
                        if(!BasePage.isValidEmail(txtEmail))
                        {
                            BasePage.toastValidationMessage(DTHActivation_customer.this, getResources().getString(com.example.commonutils.R.string.plsenteremailformat), com.example.commonutils.R.drawable.error);
                            editEmail.requestFocus();
                            return;
                        }

                    }

                    // The state id is found by the displayed name, so two states sharing one name
                    // would resolve to the same id.
                    String stateName = spinnerstate.getSelectedItem().toString();
                    txtStateId = stateMap.get(stateName);


                    // Only a positive id is sent; a non-positive id from the array gives the
                    // "State ID not Found" toast.
                    if(Integer.parseInt(txtStateId) > 0) {

                        try {

                            // When there is no connection nothing is sent and no message is shown.
                            if (BasePage.isInternetConnected(DTHActivation_customer.this)) {

                                // The arguments after the callback are positional: six Constants
                                // ids, then name, address, pincode, city, state id, mobile, email
                                // and two empty strings.
                                AsyncTaskCommon asyncTask = new AsyncTaskCommon(DTHActivation_customer.this, new callback() {
                                    @Override
                                    public void run(String result) {

                                        // The status is read from ResponseString rather than from
                                        // the result string passed in.
                                        if (ResponseString.getStcode().equals("0")) {

                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(DTHActivation_customer.this, com.example.commonutils.R.style.MyAlertDialogTheme);
                                            alertDialog.setTitle(com.example.commonutils.R.string.app_name);
                                            alertDialog.setMessage(ResponseString.getStmsg());
                                            alertDialog.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface arg0, int arg1) {
                                                            arg0.dismiss();
                                                            // RESULT_OK is set before finish so the calling
                                                            // screen receives the success.
                                                            setResult(RESULT_OK);
                                                            finish();

                                                        }
                                                    });

                                            // Not cancelable, so the only way out is OK, which
                                            // ends the activity.
                                            alertDialog.setCancelable(false);
                                            alertDialog.show();

                                        } else {
                                            BasePage.toastValidationMessage(DTHActivation_customer.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);

                                        }


                                    }
                                }, Constants.dthactivation_serviceid,
                                        Constants.dthactivation_boxtypeId,
                                        Constants.dthactivation_connectionId,
                                        Constants.dthactivation_offerId,
                                        Constants.dthactivation_languangeId,
                                        Constants.dthactivation_totalConnection,

                                        txtFname,
                                        txtLname,
                                        txtAddress,
                                        txtPincode,
                                        txtCity,
                                        txtStateId,
                                        txtMobile,
                                        txtEmail
                                        ,
                                        "",
                                        "");
                                // The request is started by calling onPreExecute with the
                                // operation name "DA_TransactionRequest".
                                asyncTask.onPreExecute("DA_TransactionRequest");
                            }

                        } catch (Exception ex) {
                            // Exceptions raised while sending are only printed; the form stays as
                            // it was.
                            ex.printStackTrace();
                        }
                    }else
                    {
                        BasePage.toastValidationMessage(DTHActivation_customer.this, "State ID not Found", com.example.commonutils.R.drawable.error);

                    }




                }



            }
        });






    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED is set before super so the caller sees a cancel when back is pressed.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog when the activity is paused.
        closeProgressDialog();
    }
}
