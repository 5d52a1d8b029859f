/*
 * Debits an amount from a member the user picks: choosing a suggestion stores the member's firm,
 * mobile and code, an outstanding lookup fills the info panel, and a confirmed submit sends the
 * debit request. After a pick, the code either offers a wallet choice through walletSelection or,
 * when ResponseString.getDMR() is not 0, sets wallet 1 and calls selectCall directly. selectCall
 * sets the balance label and runs webServiceCalling, whose success callback sets isSelectWallet
 * and shows the panel. Submit checks the fields and, when required, the SMS PIN, and shows the
 * confirmation dialog only while isSelectWallet is true. Confirming runs AsynctaskgetBalance, and
 * on status code "0" an OK dialog resets the form.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

public class memberdebit extends BaseActivity implements clearControl{

    TextView tvName, tvMob, tvBal, tvOutstanding, tvMcode, txt_bal, tvSmsPin;
    AutoCompleteTextView member;
    LinearLayout infoLayout;
    EditText smspin;
    EditText amount;
    EditText reason;
    Button submitButton;
    /**
     * Refreshed on submit only when the amount field has text. Text that does not parse sets it to
     * 0, so the amont<=0 check rejects it, e.g. "abc" gives 0 and the "enter correct amount"
     * message.
     */
    double amont;
    /**
     * Balance label set by selectCall: the DMR balance string for wallet 2, the plain balance
     * string otherwise. It appears on the info panel and in the confirmation message.
     */
    String txtBal;
    String stcode;
    AutoCompleteAdapter2 adapter; //only one adapter for autofill
    ArrayList<AutocompletetextviewGeSe> name1 = null;
    String selectedFirm, selectedMob;
    /**
     * Confirmation dialog builder, reused on every submit; each submit sets its title, message and
     * buttons again, so the newest listeners replace the old ones.
     */
    AlertDialog.Builder builder;
    /**
     * Builder for the result dialog shown after a successful debit; it is also reused and its OK
     * listener is set again on each success.
     */
    AlertDialog.Builder infoBuilder;
    DatabaseHelper db;
    String selectedMcode="";
    boolean isSelectWallet = false;
    TextInputLayout smspin_textInputLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen transition is set before super.onCreate, so the activity enters with the
        // pull-in-right animation.
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberdebit);


        // The crash handler is installed only if the current default handler is not already an
        // ExceptionHandler, so reopening the screen does not replace it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_mdebit));

        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;

                onBackPressed();
            }
        });

        infoLayout = (LinearLayout) findViewById(R.id.topup_layout2);
        // INVISIBLE keeps the panel's space in the layout until the outstanding lookup succeeds;
        // the success reset later uses GONE instead.
        infoLayout.setVisibility(View.INVISIBLE);

        submitButton = (Button) findViewById(R.id.button);

        member = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        smspin = (EditText) findViewById(R.id.smspin);
        amount = (EditText) findViewById(R.id.topup_amnt);
        reason = (EditText) findViewById(R.id.reason);

        name1 = new ArrayList<AutocompletetextviewGeSe>();

        db = new DatabaseHelper(this);

        tvName = (TextView) findViewById(R.id.topup_name);
        tvMob = (TextView) findViewById(R.id.topup_mob);
        tvBal = (TextView) findViewById(R.id.topup_bal1);
        tvOutstanding = (TextView) findViewById(R.id.topup_outstanding);
        tvMcode = (TextView) findViewById(R.id.topup_mcode);
        txt_bal = (TextView) findViewById(R.id.txt_bal);
        tvSmsPin = (TextView) findViewById(R.id.lbl_sms_pin);
        member.requestFocus();

        builder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);
        infoBuilder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);

        // The same ResponseString.getRequiredSmsPin() flag later decides whether submit checks the
        // PIN, so a hidden field is never validated.
        if(ResponseString.getRequiredSmsPin()) {
            smspin.setVisibility(View.VISIBLE);
            tvSmsPin.setVisibility(View.VISIBLE);
        }
        else{
            smspin.setVisibility(View.GONE);
            tvSmsPin.setVisibility(View.GONE);
        }

        // Suggestions come from GetList with an empty filter. If it returns null, no adapter is
        // set, no suggestion can be picked, and selectedMcode stays empty, so every submit fails
        // the firm check.
        name1 = GetList(this, "");
        if (name1 != null) {

            //firm name list
            adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, name1);
            // Suggestions appear only once three or more characters are typed.
            member.setThreshold(3);
            member.setAdapter(adapter); // 'this' is Activity instance
        }

        member.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // selectedMcode is set only here, from a picked suggestion. Text typed without
                // picking one, or changed after a pick, leaves it empty, and submit then rejects
                // it as an invalid firm.
                if (adapter.getCount() > 0) {
                    // The keyboard is closed first so the wallet dialog or the info panel is not
                    // hidden behind it.
                    closeKeyboard(memberdebit.this);
                    AutocompletetextviewGeSe e = adapter.getItem(position);
                    selectedFirm = e.getAfirm();
                    selectedMob = e.getAmob();
                    selectedMcode = e.getAmcode();
                    // A new pick invalidates any earlier lookup, so submit is blocked until this
                    // member's outstanding call succeeds.
                    isSelectWallet = false;
                    try {
                        // DMR value 0 offers two wallets (Regular and AEPS); any other value skips
                        // the choice and uses wallet 1.
                        if (ResponseString.getDMR() == 0) {
                            CharSequence[] items = {"Regular Wallet", "AEPS Wallet"};
                            walletSelection(memberdebit.this, items);
                        } else {
                            selectedWallet = 1;
                            selectCall(selectedWallet);
                        }
                    } catch (Exception e2) {
                        // Any exception from the wallet step is swallowed; the only response is
                        // reinstalling the crash handler.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                                memberdebit.this));
                    }

                }

            }

        });

        member.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // AutoCompleteTextView replaces the text before it calls onItemClick, so this
                // clear runs before the pick sets the code, and the picked code survives. Any
                // later edit, including the reset's setText(""), clears it.
                selectedMcode = "";
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The amount is parsed before the checks so that the amont<=0 branch sees the
                // current value.
                if (amount.getText().toString().length() != 0) {
                    try {
                        amont = Double.parseDouble(amount.getText().toString());
                    } catch (NumberFormatException nfe) {
                        amont = 0;
                    }
                }
                // Checks run in a fixed order (firm text, amount text, reason, positive amount,
                // picked member code), and only the first failure is shown and focused.
                if (member.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(memberdebit.this, getResources().getString(com.example.commonutils.R.string.plsenterfirm),  com.example.commonutils.R.drawable.error);
                    member.requestFocus();
                } else if (amount.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(memberdebit.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt),  com.example.commonutils.R.drawable.error);
                    amount.requestFocus();
                } else if (reason.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(memberdebit.this, getResources().getString(com.example.commonutils.R.string.plsenterreason),  com.example.commonutils.R.drawable.error);
                    reason.requestFocus();
                }else if(amont<=0) {
                    BasePage.toastValidationMessage(memberdebit.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt),  com.example.commonutils.R.drawable.error);
                    amount.requestFocus();
                } else if(selectedMcode ==null || selectedMcode.isEmpty()) {

                    BasePage.toastValidationMessage(memberdebit.this, "Firm name is not Valid",  com.example.commonutils.R.drawable.error);
                    member.requestFocus();

                }else {
                    // The PIN is checked through checkSMSPin only after all field checks pass; a
                    // failed check returns before the confirmation dialog.
                    if(ResponseString.getRequiredSmsPin()){

                        String sms = smspin.getText().toString();
                        if(!checkSMSPin(memberdebit.this, sms)){
                            BasePage.toastValidationMessage(memberdebit.this, BasePage.ErrorSMSPin,  com.example.commonutils.R.drawable.error);
                            smspin.requestFocus();
                            return;
                        }
                    }
                    String resn = reason.getText().toString();

                    // isSelectWallet becomes true only after the outstanding lookup succeeds, and
                    // false again after a successful debit or a new member pick. Without a loaded balance the user is
                    // asked to select a wallet instead.
                    if(isSelectWallet) {
                        // Example message for code M12, firm "ABC", amount 500 and the plain
                        // balance label: "Are you sure you want transfer money?" followed by
                        // "MCode : M12", "Firm : ABC", "Amount : 500.0" and the balance line. The
                        // amount shows as a double.
                        String sb = "Are you sure you want transfer money? " + "\nMCode : " + selectedMcode
                                + "\nFirm : " + member.getText()
                                + "\nAmount : " + amont
                                + "\n"+ txtBal + " : " + tvBal.getText();

                        builder.setTitle(com.example.commonutils.R.string.app_name);
                        builder.setIcon(com.example.commonutils.R.drawable.confirmation);
                        builder.setMessage(sb);
                        builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    if (BasePage.isInternetConnected(memberdebit.this)) {

                                        // The callback ignores its result string and reads the
                                        // outcome from ResponseString's status code and message.
                                        // The request uses the picked code, the parsed amount, the
                                        // current wallet and the reason.
                                        new AsynctaskgetBalance(memberdebit.this, new callback() {
                                            @Override
                                            public void run(String result) {
                                                if (ResponseString.getStcode().equals("0")) {

                                                    infoBuilder.setTitle(com.example.commonutils.R.string.app_name);
                                                    infoBuilder.setMessage(ResponseString.getStmsg());
                                                    infoBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Clearing the member text fires the watcher, which
                                                            // also empties selectedMcode, so the next debit
                                                            // needs a fresh pick.
                                                            ResponseString.setStmsg("");
                                                            member.setText("");
                                                            amount.setText("");
                                                            reason.setText("");
                                                            if(ResponseString.getRequiredSmsPin()) {
                                                                smspin.setText("");
                                                            }
                                                            infoLayout.setVisibility(View.GONE);
                                                            selectedWallet = 1;
                                                            member.requestFocus();
                                                            isSelectWallet = false;
                                                        }
                                                    });
                                                    // The home screen state is updated before the result
                                                    // dialog appears, not when OK is tapped.
                                                    BasePage.updateHomeUI(memberdebit.this);

                                                    // A non-cancelable dialog means the form is reset
                                                    // only when OK is tapped.
                                                    infoBuilder.setCancelable(false);
                                                    infoBuilder.show();
                                                } else {
                                                    BasePage.toastValidationMessage(memberdebit.this, ResponseString.getStmsg(),  com.example.commonutils.R.drawable.error);
                                                }
                                                // The wallet goes back to 1 after a successful debit;
                                                // after a failure it stays as selected.
                                                if (ResponseString.getStcode().equals("0")) {
                                                    selectedWallet = 1;
                                                }
                                            }
                                        }, selectedMcode, amont, selectedWallet, resn, "", "BALANCE", "DISCOUNT", "TRUE").onPreExecute("MemberDebit");



                                    } else {
                                        BasePage.toastValidationMessage(memberdebit.this, getResources().getString(com.example.commonutils.R.string.checkinternet),  com.example.commonutils.R.drawable.error);

                                    }
                                } catch (Exception ex) {
                                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                                            memberdebit.this));
                                }
                            }
                        });
                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                member.requestFocus();
                                arg0.dismiss();
                            }
                        });
                        builder.show();
                    }else {
                        BasePage.toastValidationMessage(memberdebit.this, getResources().getString(com.example.commonutils.R.string.selectWallet), com.example.commonutils.R.drawable.error);
                    }
                }

            }

        });
    }

    /**
     * Looks up the outstanding balance for selectedMcode in the given wallet. On status "0" it
     * fills the info panel from the first list entry; any other status only shows the server
     * message.
     */
    private void webServiceCalling(Context context, int selectedWallet)throws Exception {

        if (isInternetConnected(this)) {

            new AsynctaskMemberOutstanding(this, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> list) {
                    if (ResponseString.getStcode().equals("0")) {
                        isSelectWallet = true;
                        txt_bal.setText(txtBal);
                        tvName.setText(selectedFirm);
                        tvMob.setText(selectedMob);
                        // Balance and outstanding come from the first list entry only.
                        tvBal.setText(list.get(0).getBalance());
                        tvMcode.setText(selectedMcode);
                        tvOutstanding.setText(list.get(0).getOutstanding());

                        infoLayout.setVisibility(View.VISIBLE);

                    } else {
                        BasePage.toastValidationMessage(memberdebit.this, ResponseString.getStmsg(),  com.example.commonutils.R.drawable.error);
                    }

                }
            }, selectedMcode, selectedWallet, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING").onPreExecute("GetMemberOutstanding");


        } else {
            BasePage.toastValidationMessage(memberdebit.this, getResources().getString(com.example.commonutils.R.string.checkinternet),  com.example.commonutils.R.drawable.error);

        }



    }
    @Override
    public void onBackPressed() {

        // CLEAR_TOP brings back an existing HomePage and drops the screens above it; the
        // "backpage" extra is "home" here, unlike the settings screen's "support".
        Intent myintent = new Intent(memberdebit.this, HomePage.class);
        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myintent.putExtra("backpage", "home");
        startActivity(myintent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any open progress dialog is closed on pause so it does not outlive the visible screen.
        closeProgressDialog();
    }

    @Override
    public void onClearControl() {
    }

    /**
     * Reads the inherited selectedWallet field rather than the parameter; the pick handler sets
     * the field to 1 before calling. Wallet 2 selects the DMR balance label.
     */
    @Override
    public void selectCall(int selectedWallet) {
        try {
            if(this.selectedWallet ==2) {
                txtBal = getResources().getString(com.example.commonutils.R.string.dmr_bal);
            }else {
                txtBal = getResources().getString(com.example.commonutils.R.string.balance);
            }
            webServiceCalling(this, this.selectedWallet);
        } catch (Exception e) {
            // A failure in the lookup is only printed, so the panel stays hidden and
            // isSelectWallet stays false.
            e.printStackTrace();
        }
    }
}
