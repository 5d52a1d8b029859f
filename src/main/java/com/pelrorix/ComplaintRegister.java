/*
 * Lets the user file a complaint by choosing a type, entering details and, when the account
 * requires it, an SMS PIN. onCreate fills a spinner from the complaintType string array and builds
 * a map from each label to its index. The register button checks the inputs in order, then sends
 * that index and the text through AsyncTaskCommon. The callback reads the outcome from
 * ResponseString: success opens a dialog whose OK resets the form, and any other code shows the
 * server message as a toast.
 */
package com.pelrorix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ComplaintRegister extends BaseActivity {

    String complaintData,mcompType;
    /**
     * Maps each complaint label to its position in the string array, stored as a string; this is
     * the type code sent with the complaint. If two labels were equal, only the later index would
     * be kept.
     */
    private final HashMap<String,String> compType=new HashMap<String,String>();
    ArrayList<String> compTypeArray=new ArrayList<String>();
    SpinnerAdapter spinnerAdapter;

    String eMPIN=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaintregister);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_complaint));
        
        ((ImageView) findViewById(com.norvalia.R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!SafeClickListener.checkValidation()) return;

                onBackPressed();
            }
        });

        // As in CheckOperator, the handler is installed only when the current default is not
        // already an ExceptionHandler.
        if(!(Thread.getDefaultUncaughtExceptionHandler()instanceof ExceptionHandler)) {

            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ComplaintRegister.this));
        }

        compType.clear();
        final Spinner compSpinner=(Spinner)findViewById(R.id.compspinner);

        final EditText complaintText=(EditText)findViewById(R.id.compdtls);
        final EditText pin = (EditText) findViewById(R.id.ePin);

        // PIN field visibility is set once here from ResponseString; the click handler re-reads
        // the same flag to decide whether to check the PIN.
        boolean smsPinStatus = ResponseString.getRequiredSmsPin();
        if(smsPinStatus){
            pin.setVisibility(View.VISIBLE);
        }else{
            pin.setVisibility(View.GONE);
        }

        String[] arrComplaintType=getResources().getStringArray(com.example.commonutils.R.array.complaintType);
        // For a three-entry array, choosing the third label gives mcompType "2". The spinner lists
        // the labels in the same order as the array.
        for(int i=0;i<arrComplaintType.length;i++)
        {
            compType.put(arrComplaintType[i], String.valueOf(i));
            compTypeArray.add(arrComplaintType[i]);
        }	
        spinnerAdapter = new SpinnerAdapter(ComplaintRegister.this,com.norvalia.R.layout.listview_raw, R.id.desc, compTypeArray);
        compSpinner.setAdapter(spinnerAdapter);
        compSpinner.setClickable(true);

        final Button Register=(Button)findViewById(R.id.button1);
        Register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                
                // A selection equal to "Select", ignoring case, counts as no choice. Checks run in
                // the order type, details, PIN, and the first failure toasts, focuses the field
                // and stops.
                if(compSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")){
                    
                    toastValidationMessage(ComplaintRegister.this,getResources().getString(com.example.commonutils.R.string.plsslctcmplnttype),com.example.commonutils.R.drawable.error);
                    compSpinner.requestFocus(0);
                    return;
                }
                else
                    if(complaintText.getText().toString().length()==0){
                       
                        toastValidationMessage(ComplaintRegister.this,getResources().getString(com.example.commonutils.R.string.plsslctcmplnt),com.example.commonutils.R.drawable.error);
                        complaintText.requestFocus();
                        return;
                    }

                if(ResponseString.getRequiredSmsPin()){
                    eMPIN = pin.getText().toString();
                    // A PIN rejected by checkSMSPin shows ErrorSMSPin, and nothing is sent.
                    if(!checkSMSPin(ComplaintRegister.this,eMPIN)) {
                        toastValidationMessage(ComplaintRegister.this, ErrorSMSPin, com.example.commonutils.R.drawable.error);
                        pin.requestFocus();
                        return;
                    }
                }

                complaintData=complaintText.getText().toString();
                String selectCompType=compSpinner.getSelectedItem().toString();
                mcompType = compType.get(selectCompType);
                
                try{
                    // Without a connection only a toast is shown. With one, the type code and text
                    // go to AsyncTaskCommon, started by calling onPreExecute with the
                    // ComplaintRegister tag, and the callback runs with the outcome left in
                    // ResponseString.
                    if(isInternetConnected(ComplaintRegister.this))
                        new AsyncTaskCommon(ComplaintRegister.this, new callback() {
                            @Override
                            public void run(String result) {
                                // A status code of "0" counts as success.
                                if(ResponseString.getStcode().equals("0"))
                                {
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ComplaintRegister.this, com.example.commonutils.R.style.MyAlertDialogTheme);
                                    alertDialog.setTitle(com.example.commonutils.R.string.app_name);
                                    alertDialog.setMessage(ResponseString.getStmsg());

                                    alertDialog.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {

                                                    // Setting the adapter again returns the spinner to
                                                    // its first entry, so after OK the form is empty and
                                                    // ready for another complaint.
                                                    compSpinner.setAdapter(spinnerAdapter);
                                                    complaintText.setText("");

                                                    if(ResponseString.getRequiredSmsPin()){
                                                        pin.setText("");
                                                    }

                                                    complaintText.requestFocus();
                                                }
                                            });

                                    alertDialog.show();
                                }
                                else{
                                    toastValidationMessage(ComplaintRegister.this,ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                }
                            }
                        }, mcompType, complaintData).onPreExecute("ComplaintRegister");
                    else
                    toastValidationMessage(ComplaintRegister.this,getResources().getString(com.example.commonutils.R.string.checkinternet),com.example.commonutils.R.drawable.error);
                }
                
                catch (Exception ex) {
                    // Failures here are only reported to Crashlytics; the user sees no message.
                    Crashlytics.logException(ex);
                }
            }
        });     
    }
   
    @Override
    public void onBackPressed() {

        // This activity finishes before starting HomePage with CLEAR_TOP, and passes "backpage" as
        // "support".
        finish();
        Intent in = new Intent(ComplaintRegister.this, HomePage.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("backpage", "support");
        startActivity(in);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog the base class has open, so it does not stay up after the
        // activity leaves the foreground.
        closeProgressDialog();
    }
}
