/*
 * Shows the member's saved profile from the ResponseString cache and lets only the blank fields be
 * filled in. Submitting re-reads every field, checks that address and city are present, and sends
 * all values through AsyncTaskCommon with the "EditMyProfile" action. On status "0" the new values
 * are written back to ResponseString and a dialog offers a return to HomePage. The state spinner
 * is filled from a local table, preselected to the saved state and locked. The profile picture is
 * loaded from a file named after the member id.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrorix.adapter.SPStateAdapter;
import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class EditProfile extends BaseActivity {
    private TextView editAadharno, editPincode, cityname;
    private Spinner spinnerState;
    ImageView profileImage;
    private TextView editfname, editlname, editfirmaddress, editPanno, editfirm;
    /**
     * These start empty, are overwritten from ResponseString in onCreate, then again from the form
     * fields on submit.
     */
    private String edit_firm = "", edit_fname= "", edit_lname= "", edit_firmadres= "",
            edit_aadharno= "", edit_panno= "", edit_pincode= "",edit_cityname="";
    ArrayList<StateData> stateArray;
    SPStateAdapter stateAdapter;
    private final int FILE_REQUEST_CODE = 101;
    /**
     * Folder and file name of the profile picture, set near the end of onCreate.
     */
    private String outputPath = "", outputFile = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editprofile);

        String Service_title = getResources().getString(com.example.commonutils.R.string.editprofile);
        Updatetollfrg(Service_title);

        ImageView imgBack = findViewById(com.norvalia.R.id.back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        profileImage = findViewById(R.id.profile_pic1);

        editfirm = findViewById(R.id.editpro_firm);
        editfname = findViewById(R.id.editpro_fname);
        editlname = findViewById(R.id.editpro_lname);
        editfirmaddress = findViewById(R.id.editpro_address1);
        editPanno = findViewById(R.id.pancard);
        cityname = findViewById(R.id.txtcityname);
        editAadharno = findViewById(R.id.aadharno);
        editPincode = findViewById(R.id.pincode);
        spinnerState = findViewById(R.id.sState);

        Button btnsubmit = findViewById(R.id.btn_editpro);

        // Values come from the ResponseString cache, not from a server call.
        edit_firm = ResponseString.getFirm();
        edit_fname = ResponseString.getFirstName();
        edit_lname = ResponseString.getLastName();
        edit_firmadres = ResponseString.getFirmAddress();
        edit_aadharno = ResponseString.getAadharNo();
        edit_panno = ResponseString.getPanCardNo();
        edit_pincode = ResponseString.getPincode();
        edit_cityname = ResponseString.getFirmCity();



        editfirm.setText(edit_firm);
        editfname.setText(edit_fname);
        editlname.setText(edit_lname);
        editfirmaddress.setText(edit_firmadres);
        editAadharno.setText(edit_aadharno);
        editPanno.setText(edit_panno);
        editPincode.setText(edit_pincode);
        cityname.setText(edit_cityname);

        // Only fields that are still blank may be edited
        editfirm.setEnabled(edit_firm.isEmpty());
        editfname.setEnabled(edit_fname.isEmpty());
        editlname.setEnabled(edit_lname.isEmpty());
        editfirmaddress.setEnabled(edit_firmadres.isEmpty());
        editAadharno.setEnabled(edit_aadharno.isEmpty());
        editPanno.setEnabled(edit_panno.isEmpty());
        editPincode.setEnabled(edit_pincode.isEmpty());
        cityname.setEnabled(edit_cityname.isEmpty());


        stateArray = new ArrayList<StateData>();
        // The states come from the local table named by DatabaseHelper.sqtable_StateInfo.
        stateArray = GetStateList(EditProfile.this, DatabaseHelper.sqtable_StateInfo);
        refreshStateSpinner();
        // Preselect the member's saved state
        int i, position = 0;
        boolean select = false;
        // The loop stops at the first matching id; if none matches, position stays 0 and the first
        // state is shown.
        for (i = 0; i < stateArray.size(); i++) {
            if (stateArray.get(i).getStateID() == ResponseString.getStateID()) {
                select = true;
                position = i;
            }
            if (select) {
                break;
            }
        }
        spinnerState.setSelection(position);
        // The spinner is locked, so submit always sends the state shown here.
        spinnerState.setEnabled(false);

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view)  {
                // The whole form is re-read, locked fields included, so unchanged values are sent
                // as well.
                edit_firm = editfirm.getText().toString();
                edit_fname = editfname.getText().toString();
                edit_lname = editlname.getText().toString();
                edit_firmadres = editfirmaddress.getText().toString();
                edit_aadharno = editAadharno.getText().toString();
                edit_panno = editPanno.getText().toString();
                edit_pincode = editPincode.getText().toString();
                edit_cityname = cityname.getText().toString();

                // Only address and city are checked, in this order; the first blank one shows a
                // toast, takes focus and stops the submit.
                if (edit_firmadres.length() == 0) {
                    BasePage.toastValidationMessage(EditProfile.this,
                            getResources().getString(com.example.commonutils.R.string.plsenteradres), com.example.commonutils.R.drawable.error);
                    editfirmaddress.requestFocus();
                    return;
                }

                if (edit_cityname.length() == 0) {
                    BasePage.toastValidationMessage(EditProfile.this,
                            getResources().getString(com.example.commonutils.R.string.plsentercitynm), com.example.commonutils.R.drawable.error);
                    cityname.requestFocus();
                    return;
                }

                // The selected position maps to an id through stateArray, which is also the
                // adapter's list, so the indexes line up.
                final int stateID = stateArray.get(spinnerState.getSelectedItemPosition()).getStateID();
                try {
                    if (BasePage.isInternetConnected(EditProfile.this)) {
                        callback cb = new callback() {
                            @Override
                            public void run(String result) {

                                // The outcome is read from ResponseString's shared status code,
                                // not from result; "0" means success.
                                if (ResponseString.getStcode().equals("0")) {
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(EditProfile.this, com.example.commonutils.R.style.MyAlertDialogTheme);
                                    builder.setTitle(com.example.commonutils.R.string.app_name);
                                    builder.setMessage(ResponseString.getStmsg());
                                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // OK opens HomePage with "backpage" set to "home" and
                                            // a forward animation, without the CLEAR_TOP flag that
                                            // the back button uses.
                                            finish();
                                            Intent pendingTask = new Intent(EditProfile.this,
                                                    HomePage.class);
                                            pendingTask.putExtra("backpage", "home");
                                            startActivity(pendingTask);
                                            EditProfile.this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_right,
                                                    com.example.commonutils.R.anim.push_out_left);
                                        }
                                    });
                                    // The cache is updated before the dialog shows, so reopening
                                    // this screen shows the new values and locks them.
                                    ResponseString.setFirm(edit_firm);
                                    ResponseString.setFirstName(edit_fname);
                                    ResponseString.setLastName(edit_lname);
                                    ResponseString.setFirmAddress(edit_firmadres);
                                    ResponseString.setAadharNo(edit_aadharno);
                                    ResponseString.setPanCardNo(edit_panno);
                                    ResponseString.setStateID(stateID);
                                    ResponseString.setPincode(edit_pincode);
                                    ResponseString.setFirmCity(edit_cityname);
                                    builder.show();
                                } else {
                                    BasePage.toastValidationMessage(EditProfile.this,
                                            ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                }
                            }
                        };

                        // Arguments go in a fixed order: firm, first name, last name, address, the
                        // two id numbers, pincode, state id as text, city; onPreExecute is given
                        // the action name.
                        new AsyncTaskCommon(EditProfile.this, cb, edit_firm, edit_fname, edit_lname,
                                edit_firmadres, edit_aadharno, edit_panno, edit_pincode,
                                stateID + "", edit_cityname).onPreExecute("EditMyProfile");
                    } else {
                        BasePage.toastValidationMessage(EditProfile.this,
                                getResources().getString(com.example.commonutils.R.string.checkinternet),com.example.commonutils.R.drawable.error);
                    }
                } catch (Exception e) {
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(EditProfile.this));
                }
            }
        });

        // A member id of 42 gives the file name p42.png.
        outputFile = "p" + ResponseString.getMemberId() + ".png";
        // The folder is named after the app and sits on external storage when checkExternalStorage
        // returns true, else under the data directory.
        if (checkExternalStorage()) {
            outputPath = Environment.getExternalStorageDirectory().toString() + "/" + CommonSettingGeSe.getAppName();
        } else {
            outputPath = Environment.getDataDirectory().toString() + "/" + CommonSettingGeSe.getAppName();
        }
        File imgFile = new File(outputPath + "/" + outputFile);
        // Both caches are skipped, so the picture is read from disk each time; fit scales it to
        // the view, and the placeholder shows while it loads.
        Picasso.get().load(imgFile).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).fit().placeholder(com.example.commonutils.R.drawable.profileimagenotavailable).into(profileImage);

        profileImage.setOnClickListener(view -> {});
    }

    /**
     * Builds a new adapter over stateArray; a null list leaves the spinner as it is, and any
     * failure is logged to Crashlytics rather than thrown.
     */
    public void refreshStateSpinner() {
        try {
            if (stateArray != null) {
                stateAdapter = new SPStateAdapter(EditProfile.this, com.norvalia.R.layout.listview_raw, stateArray);
                stateAdapter.notifyDataSetChanged();
                spinnerState.setAdapter(stateAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog left open by the update call when the screen goes into the
        // background.
        closeProgressDialog();
    }
    @Override
    public void onBackPressed() {
        // The screen finishes, then HomePage is started with FLAG_ACTIVITY_CLEAR_TOP, a "backpage"
        // extra of "profile" and a slide-right animation.
        finish();
        Intent pendingTask = new Intent(EditProfile.this, HomePage.class);
        pendingTask.putExtra("backpage", "profile");
        pendingTask.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(pendingTask);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,
                com.example.commonutils.R.anim.push_out_right);
    }
}
