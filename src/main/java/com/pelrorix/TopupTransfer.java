/*
 * Sends a top-up amount to a member chosen from an autocomplete list. Picking a member records its
 * firm, mobile and code and sets the wallet: a chooser appears when ResponseString.getDMR() is 0,
 * otherwise wallet 1 is used. selectCall then loads that member's balance and outstanding into the
 * info panel through AsynctaskMemberOutstanding. Submitting checks the form, asks for confirmation
 * and hands the transfer to AsynctaskgetBalance; a status code of "0" shows the server message and
 * resets the form. The fields selectedMcode, isSelectWallet and remark carry state between these
 * steps, and the confirmation is only reached after a member lookup has succeeded.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.InterfaceLib.callback;
import com.example.commonutils.SafeClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.HashMap;

public class TopupTransfer extends BaseActivity implements clearControl {

    DatabaseHelper db;
    EditText amnt, remarks, smspin;
    TextView tvName, tvMob, tvBal, tvMcode, tvOutstanding, txt_bal;
    Button btnSubmit;
    AutoCompleteTextView memberView;
    CheckBox chkVoucher;
    /**
     * Parsed top-up amount. Unparsable text such as "abc" becomes 0, and so does "-5" fail the
     * later check, since both are at or below 0. When the field is empty, the old value is left
     * but the empty check rejects the submit first.
     */
    double amont;
    LinearLayout infoLayout;
    /**
     * Members offered by the autocomplete, filled by GetList in onCreate.
     */
    ArrayList<AutocompletetextviewGeSe> name1 = null;
    HashMap<String, String> memberDetail;
    String selectedFirm, selectedMob;
    /**
     * builder holds the confirmation dialog and infoBuilder the result dialog. Both are reused on
     * every submit, so each setter call overwrites what the previous submit set.
     */
    AlertDialog.Builder builder, infoBuilder;
    AutoCompleteAdapter2 adapter;
    TextView lblSmsPin;
    /**
     * True only after a member lookup returns status "0". The submit refuses to confirm while this
     * is false, and a new pick or a completed transfer sets it back to false.
     */
    boolean isSelectWallet = false;
    /**
     * selectedMcode is emptied on every edit of the member box, so only a pick from the list gives
     * a valid code. remark is kept between submits and restored by the lookup. txtBal is the
     * balance label chosen in selectCall.
     */
    String remark = "", selectedMcode = "", isVoucherGenerate = "", txtBal;
    TextInputLayout smspin_textInputLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topuptransfer);
        // The handler is only installed when a different one is in place, so recreating the screen
        // does not stack new handlers.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupTransfer.this));
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_topup));

        ImageView backbtn = (ImageView) findViewById(com.norvalia.R.id.back);
        backbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        db = new DatabaseHelper(this);
        infoLayout = findViewById(R.id.topup_layout2);
        lblSmsPin = findViewById(R.id.lbl_sms_pin);
        // The member info panel stays hidden until a lookup succeeds and makes it visible.
        infoLayout.setVisibility(View.INVISIBLE);
        memberView = findViewById(R.id.autoCompleteTextView1);
        memberView.requestFocus();
        name1 = new ArrayList<>();
        memberDetail = new HashMap<String, String>();

        amnt = findViewById(R.id.topup_amnt);
        remarks = findViewById(R.id.voucher_remarks);
        btnSubmit = findViewById(R.id.button);
        smspin = findViewById(R.id.smspin);
        builder = new AlertDialog.Builder(this);
        infoBuilder = new AlertDialog.Builder(this);

        tvName = findViewById(R.id.topup_name);
        tvMob = findViewById(R.id.topup_mob);
        tvBal = findViewById(R.id.topup_bal1);
        tvMcode = findViewById(R.id.topup_mcode);
        tvOutstanding = findViewById(R.id.topup_outstanding);
        txt_bal = findViewById(R.id.txt_bal);
        chkVoucher = findViewById(R.id.generate_voucher);

        // The SMS PIN field and its label are shown only when the server settings require a PIN;
        // the same flag later decides whether the PIN is checked and cleared.
        if (ResponseString.getRequiredSmsPin()) {
            smspin.setVisibility(View.VISIBLE);
            lblSmsPin.setVisibility(View.VISIBLE);
        } else {
            smspin.setVisibility(View.GONE);
            lblSmsPin.setVisibility(View.GONE);
        }

        // The adapter is only created when GetList returns a list. With a threshold of 3,
        // suggestions appear from the third typed character.
        name1 = GetList(TopupTransfer.this, "");
        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(TopupTransfer.this, R.layout.autocompletetextview_layout, name1);
            memberView.setThreshold(3);
            memberView.setAdapter(adapter);
        }
        memberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the picked item needs a non-empty adapter, so clicks on an empty list
                // are ignored.
                if (adapter.getCount() > 0) {
                    closeKeyboard(TopupTransfer.this);
                    AutocompletetextviewGeSe item = adapter.getItem(position);
                    // Clearing the flag here forces a fresh lookup for the new member before any
                    // transfer can be confirmed.
                    isSelectWallet = false;
                    selectedFirm = item.getAfirm();
                    selectedMob = item.getAmob();
                    selectedMcode = item.getAmcode();
                    try {
                        // When DMR is 0 the user chooses between two wallets through
                        // walletSelection. Otherwise wallet 1 is fixed and the lookup starts at
                        // once through selectCall.
                        if (ResponseString.getDMR() == 0) {
                            final CharSequence[] options = {"Regular Wallet", "AEPS Wallet"};
                            walletSelection(TopupTransfer.this, options);
                        } else {
                            selectedWallet = 1;
                            selectCall(selectedWallet);
                        }
                    } catch (Exception e) {
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupTransfer.this));
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        memberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including the text set by picking an item, empties the code. A name
                // typed by hand therefore fails the "Firm Name Not Valid" check unless the text
                // comes from a pick.
                selectedMcode = "";
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The amount is parsed before the checks, so the third check can compare it with
                // 0.
                if (!amnt.getText().toString().isEmpty()) {
                    try {
                        amont = Double.parseDouble(amnt.getText().toString());
                    } catch (NumberFormatException e) {
                        amont = 0;
                    }
                }
                // Checks run in a fixed order and stop at the first failure: member text, amount
                // text, amount above 0, a picked member code. Focus moves to the field at fault.
                if (memberView.getText().toString().isEmpty()) {
                    toastValidationMessage(TopupTransfer.this, getResources().getString(com.example.commonutils.R.string.plsenterfirm), com.example.commonutils.R.drawable.error);
                    memberView.requestFocus();
                } else if (amnt.getText().toString().isEmpty()) {
                    toastValidationMessage(TopupTransfer.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                    amnt.requestFocus();
                } else if (amont <= 0) {
                    toastValidationMessage(TopupTransfer.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt), com.example.commonutils.R.drawable.error);
                    amnt.requestFocus();
                } else if (selectedMcode == null || selectedMcode.isEmpty()) {
                    toastValidationMessage(TopupTransfer.this, "Firm Name Not Valid", com.example.commonutils.R.drawable.error);
                    memberView.requestFocus();
                } else {
                    // When a PIN is required, a failed checkSMSPin stops the submit before the
                    // voucher flag and remark are captured.
                    if (ResponseString.getRequiredSmsPin()) {
                        String strSMSPin = smspin.getText().toString();
                        if (!checkSMSPin(TopupTransfer.this, strSMSPin)) {
                            toastValidationMessage(TopupTransfer.this, ErrorSMSPin, com.example.commonutils.R.drawable.error);
                            smspin.requestFocus();
                            return;
                        }
                    }
                    // The voucher choice is sent as the string "1" or "0".
                    if (chkVoucher.isChecked()) {
                        isVoucherGenerate = "1";
                    } else {
                        isVoucherGenerate = "0";
                    }
                    remark = remarks.getText().toString();
                    // Without a successful lookup, the user is told to select a wallet instead of
                    // being shown the confirmation.
                    if (isSelectWallet) {
                        // The confirmation repeats the code, firm and amount, and uses the label
                        // from selectCall with the balance that the lookup wrote into tvBal.
                        String msg = "Are you sure you want to transfer money? \nMCode : " + selectedMcode + "\nFirm : "
                                + selectedFirm + "\nAmount : " + amont + "\n" + txtBal + " : " + tvBal.getText();

                        builder.setTitle(com.example.commonutils.R.string.app_name);
                        builder.setIcon(com.example.commonutils.R.drawable.confirmation);
                        builder.setMessage(msg);
                        builder.setPositiveButton("CONFIRM",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialogInterface, int i) {
                                        try {
                                            if (isInternetConnected(TopupTransfer.this)) {
                                                // The transfer request carries the member code,
                                                // amount, wallet, voucher flag and remark. The
                                                // callback ignores its result string and decides
                                                // success from ResponseString's status code.
                                                new AsynctaskgetBalance(TopupTransfer.this, new callback() {
                                                    public void run(String result) {
                                                        if ("0".equals(ResponseString.getStcode())) {
                                                            infoBuilder.setTitle(com.example.commonutils.R.string.app_name);
                                                            infoBuilder.setMessage(ResponseString.getStmsg());
                                                            // OK clears every input and the stored remark,
                                                            // resets the wallet to 1, hides the panel and drops
                                                            // the lookup flag, so the next transfer must start
                                                            // with a new pick.
                                                            infoBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    ResponseString.setStmsg("");
                                                                    memberView.setText("");
                                                                    amnt.setText("");
                                                                    remarks.setText("");
                                                                    remark = "";
                                                                    if (ResponseString.getRequiredSmsPin()) {
                                                                        smspin.setText("");
                                                                    }
                                                                    selectedWallet = 1;
                                                                    chkVoucher.setChecked(false);
                                                                    infoLayout.setVisibility(View.GONE);
                                                                    memberView.requestFocus();
                                                                    isSelectWallet = false;
                                                                }
                                                            });
                                                            // The home screen data is refreshed as soon as a
                                                            // successful result arrives, before the result
                                                            // dialog is shown.
                                                            updateHomeUI(TopupTransfer.this);

                                                            infoBuilder.setCancelable(false);
                                                            infoBuilder.show();
                                                        } else {
                                                            // On a failed transfer the form, panel and lookup
                                                            // flag stay as they are, so the user can correct the
                                                            // request and submit again.
                                                            toastValidationMessage(TopupTransfer.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                                        }
                                                        // The wallet goes back to 1 after a successful transfer;
                                                        // after a failure it stays as selected.
                                                        if ("0".equals(ResponseString.getStcode())) {
                                                            selectedWallet = 1;
                                                        }
                                                    }
                                                }, selectedMcode, amont, selectedWallet, isVoucherGenerate, remark, "BALANCE", "DISCOUNT", "TRUE").onPreExecute("TopupTransfer");
                                            } else {
                                                toastValidationMessage(TopupTransfer.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                                            }
                                        } catch (Exception e) {
                                            // Errors thrown while starting the request are caught
                                            // here, so the dialog click itself does not crash.
                                            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupTransfer.this));
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        builder.setNegativeButton("CANCEL",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        memberView.requestFocus();
                                        // Cancelling keeps the selected wallet, which matches the
                                        // balance shown.
                                        dialogInterface.dismiss();
                                    }
                                });
                        builder.setCancelable(false);
                        builder.show();

                    } else {
                        toastValidationMessage(TopupTransfer.this, getResources().getString(com.example.commonutils.R.string.selectWallet), com.example.commonutils.R.drawable.error);
                    }
                }
            }
        });
    }

    /**
     * Fetches the picked member's balance and outstanding for the given wallet, and only when a
     * connection is available. On status "0" it fills the info panel from the first entry of the
     * returned list and marks the lookup as done. Otherwise it shows the server message and leaves
     * isSelectWallet unchanged.
     */
    private void webServiceCalling(Context context, int walletType) throws Exception {
        if (isInternetConnected(TopupTransfer.this)) {
            new AsynctaskMemberOutstanding(TopupTransfer.this, new MOutstandingCallback() {
                public void run(ArrayList<MOutstandingGeSe> mOutList) {
                    if (ResponseString.getStcode().equals("0")) {
                        isSelectWallet = true;
                        // The label chosen in selectCall is shown next to the balance, so it
                        // matches the wallet that was queried.
                        txt_bal.setText(txtBal);
                        tvName.setText(selectedFirm);
                        tvMob.setText(selectedMob);
                        tvBal.setText(mOutList.get(0).getBalance());
                        tvMcode.setText(selectedMcode);
                        tvOutstanding.setText(mOutList.get(0).getOutstanding());
                        // This puts back remark, the text captured at the last submit, which is
                        // empty before the first one and after a completed transfer.
                        remarks.setText(remark);

                        // The panel becomes visible only after all its fields are filled.
                        infoLayout.setVisibility(View.VISIBLE);
                    } else {
                        toastValidationMessage(TopupTransfer.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                    }
                }
            }, selectedMcode, walletType, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING").onPreExecute("GetMemberOutstanding");
        } else toastValidationMessage(TopupTransfer.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
    }

    @Override
    public void onBackPressed() {
        // Going back always opens HomePage with CLEAR_TOP and the extra "backpage" set to "home",
        // then finishes this screen.
        final Intent i = new Intent(this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    public void onClearControl() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any progress dialog is closed when the screen pauses, so none is left open over another
        // screen.
        closeProgressDialog();
    }

    @Override
    public void selectCall(final int s) {
        try {
            Log.d("Selected Wallet", "" + selectedWallet);
            if (selectedWallet == 2)
                txtBal = getResources().getString(com.example.commonutils.R.string.dmr_bal);
            else
                txtBal = getResources().getString(com.example.commonutils.R.string.balance);
            webServiceCalling(TopupTransfer.this, selectedWallet);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
