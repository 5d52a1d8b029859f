/*
 * Records a voucher against a member picked from an autocomplete list. Picking a suggestion stores
 * its firm, mobile and member code, then runs an outstanding-balance lookup, either at once with
 * wallet 1 or through walletSelection when ResponseString.getDMR() is 2. A successful lookup fills
 * the info panel and sets isSelectWallet. Submitting checks the inputs in a fixed order and then
 * sends a "MemberVoucherEntry" request through AsyncTaskCommon. On success, pressing OK clears the
 * form and the shared state, so the next voucher again needs a member pick and lookup first.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.InterfaceLib.callback;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;

public class VoucherEntry extends BaseActivity implements clearControl {
    /**
     * Static, like the date fields below, so its text is shared by every instance of this screen.
     */
    static TextView voucherdate;
    /**
     * The from-fields hold the current date taken in onCreate. The to-fields hold the picked
     * voucher date. validateDate gets the range from the voucher date to today. They are static,
     * so every instance of this screen shares them.
     */
    static int fromday, frommonth, fromyear;
    static int today, tomonth, toyear;
    Calendar c;
    AutoCompleteAdapter2 adapter;
    AutoCompleteTextView memberView;
    ArrayList<AutocompletetextviewGeSe> name1 = null;
    EditText amount;
    /**
     * Parsed form of the amount text. It is used only for the greater-than-zero check; the request
     * sends the raw text in amnt.
     */
    int amont;
    EditText remark;
    EditText refno;
    Button voucher_button;
    TextView removeVoucher;
    String amnt = "";
    String ref = "";
    String remarks = "";
    String currentdate, vdate = "";
    String selectedFirm;
    String selectedMob;
    /**
     * Member code of the picked suggestion. The text watcher empties it on every edit, and submit
     * refuses to send while it is empty.
     */
    String selectedMcode = "";
    /**
     * Becomes true only in the lookup callback when the status is "0". It is reset to false on
     * each new pick and after a successful voucher.
     */
    boolean isSelectWallet = false;
    private DatePickerDialog toDatePickerDialog;
    TextView txt_bal;
    LinearLayout infoLayout;
    TextView tvName, tvOutstanding, tvMob, tvBal, tvMcode;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucherentry);

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_voucher));
        ((ImageView) findViewById(com.norvalia.R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        // Inherited wallet selector. It starts at 1, the regular wallet, and is sent with both the
        // lookup and the voucher request.
        selectedWallet = 1;

        memberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        amount = (EditText) findViewById(R.id.voucher_amount);
        remark = (EditText) findViewById(R.id.voucher_remarks);
        voucherdate = (TextView) findViewById(R.id.setVoucherdate);
        voucher_button = (Button) findViewById(R.id.voucher_button);
        removeVoucher = (TextView) findViewById(R.id.removeVoucher);
        txt_bal = (TextView) findViewById(R.id.txt_bal);

        infoLayout = (LinearLayout) findViewById(R.id.topup_layout2);
        infoLayout.setVisibility(View.GONE);
        tvName = (TextView) findViewById(R.id.topup_name);
        tvOutstanding = (TextView) findViewById(R.id.topup_outstanding);
        tvMob = (TextView) findViewById(R.id.topup_mob);
        tvBal = (TextView) findViewById(R.id.topup_bal1);
        tvMcode = (TextView) findViewById(R.id.topup_mcode);

        memberView.requestFocus();
        name1 = new ArrayList<>();
        // This Calendar stays fixed for the life of the screen. The reset after a successful
        // voucher reads it again, so it restores the date taken when the screen opened, not the
        // current time.
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);

        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        // The date is built with no zero padding, so day 5 of the third month shows as "5/3/"
        // followed by the year. Calendar.MONTH counts from zero, which is why 1 is added above.
        currentdate = today + "/" + tomonth + "/" + toyear;
        voucherdate.setText(currentdate);

        // The adapter is attached only when GetList returns a list. Suggestions then appear once
        // three characters have been typed.
        name1 = GetList(this, "");
        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, name1);
            memberView.setThreshold(3);
            memberView.setAdapter(adapter);
        }

        // Opens the voucher report input screen and tags it with "VoucherEntry". VoucherReports
        // later passes this tag back when it returns there.
        removeVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VoucherEntry.this, VoucherReportsInput.class);
                i.putExtra("activity_name", "VoucherEntry");
                startActivity(i);
            }
        });

        memberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // Each pick clears isSelectWallet first, so a voucher cannot go out with the
                // outcome of an earlier member's lookup.
                if (adapter.getCount() > 0) {

                    closeKeyboard(VoucherEntry.this);
                    AutocompletetextviewGeSe bean = adapter.getItem(pos);
                    selectedFirm = bean.getAfirm();
                    selectedMob = bean.getAmob();
                    selectedMcode = bean.getAmcode();
                    isSelectWallet = false;
                    try {
                        // A DMR setting of 2 offers a choice between two wallets before the
                        // lookup. Any other value fixes wallet 1 and calls selectCall directly.
                        if (ResponseString.getDMR() == 2) {
                            CharSequence[] items = {"Regular Wallet", "DMR Wallet"};

                            walletSelection(VoucherEntry.this, items);
                        } else {
                            selectedWallet = 1;
                            selectCall(selectedWallet);
                        }
                    } catch (Exception ex) {
                        // On any exception the pick only installs ExceptionHandler as the default
                        // uncaught-exception handler. No lookup runs and no message is shown.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(VoucherEntry.this));

                    }
                }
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
                // Any edit to the member text drops the stored code. A name that is typed or
                // changed by hand therefore fails the "Firm name is not Valid" check until a
                // suggestion is picked again.
                selectedMcode = "";
            }
        });

        voucherdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DateUtils.showPastDatePicker(VoucherEntry.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month counts from zero, so month index 2 becomes 3. The
                        // displayed text gets a trailing space, and that text is what gets sent as
                        // vdate.
                        today = dayOfMonth;
                        tomonth = monthOfYear + 1;
                        toyear = year;
                        voucherdate.setText(today + "/"
                                + tomonth + "/" + toyear + " ");
                    }
                });
            }
        });

        voucher_button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Text that is not a whole number, such as "12a" or "2.5", sets amont to 0, and
                // the greater-than-zero check below rejects it. Empty text leaves amont unchanged,
                // but the empty-amount check stops submit before amont is read.
                amnt = amount.getText().toString();
                if (amnt.length() != 0) {
                    try {
                        amont = Integer.parseInt(amnt);
                    } catch (NumberFormatException e) {
                        amont = 0;
                    }
                }
                vdate = voucherdate.getText().toString();
                remarks = remark.getText().toString();

                // Checks run in this order: member text, amount text, date text, remarks, positive
                // amount, member code, lookup done, connection, then date range. The first failure
                // shows its message, focuses its field where one is set, and stops.
                if (memberView.getText().toString().isEmpty()) {
                    BasePage.toastValidationMessage(VoucherEntry.this, getResources().getString(com.example.commonutils.R.string.plsenterfirm), com.example.commonutils.R.drawable.error);
                    memberView.requestFocus();
                    return;
                }
                if (amnt.length() == 0) {
                    BasePage.toastValidationMessage(VoucherEntry.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                    amount.requestFocus();
                    return;
                }
                if (vdate.length() == 0) {
                    BasePage.toastValidationMessage(VoucherEntry.this, getResources().getString(com.example.commonutils.R.string.plsenterdate), com.example.commonutils.R.drawable.error);
                    voucherdate.requestFocus();
                    return;
                }
                if (remarks.length() == 0) {
                    BasePage.toastValidationMessage(VoucherEntry.this, "Please Enter Remarks", com.example.commonutils.R.drawable.error);
                    remark.requestFocus();
                    return;
                }
                // This rejects both a typed 0 or a negative number and any text that could not be
                // parsed.
                if (amont <= 0) {
                    BasePage.toastValidationMessage(VoucherEntry.this, getResources().getString(com.example.commonutils.R.string.plsentercrectamnt), com.example.commonutils.R.drawable.error);
                    amount.requestFocus();
                    return;
                }
                // An empty code here means no suggestion was picked after the last edit of the
                // member text.
                if (selectedMcode.isEmpty() || selectedMcode == null) {
                    BasePage.toastValidationMessage(VoucherEntry.this, "Firm name is not Valid", com.example.commonutils.R.drawable.error);
                    memberView.requestFocus();
                    return;
                }
                try {
                    // isSelectWallet is set only when an outstanding lookup returns status "0". A
                    // voucher cannot be sent until the lookup for the picked member has succeeded.
                    if (!isSelectWallet) {
                        BasePage.toastValidationMessage(VoucherEntry.this, getResources().getString(com.example.commonutils.R.string.selectWallet), com.example.commonutils.R.drawable.error);
                        return;
                    } else if (!BasePage.isInternetConnected(VoucherEntry.this)) {
                        BasePage.toastValidationMessage(VoucherEntry.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                    } else if (validateDate(VoucherEntry.this, tomonth, toyear, today, frommonth, fromyear, fromday, "validatebothFromToDate")) {

                        callback call = new callback() {
                            @Override
                            public void run(String result) {
                                // The outcome is read from the shared ResponseString status rather
                                // than from the result argument. Status "0" means success, and any
                                // other status shows the returned message as an error.
                                if (ResponseString.getStcode().equals("0")) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VoucherEntry.this);
                                    alertDialogBuilder.setTitle(com.example.commonutils.R.string.app_name);
                                    alertDialogBuilder.setMessage(ResponseString.getStmsg());
                                    alertDialogBuilder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    ResponseString.setStmsg("");
                                                    memberView.setText("");
                                                    // The date text is cleared as well. The next voucher
                                                    // fails the empty-date check until a date is picked
                                                    // again.
                                                    voucherdate.setText("");
                                                    amount.setText("");
                                                    remark.setText("");
                                                    infoLayout.setVisibility(View.GONE);
                                                    selectedWallet = 1;
                                                    selectedMcode = "";
                                                    isSelectWallet = false;
                                                    // Both date ranges return to the day stored in c
                                                    // when the screen opened, which keeps validateDate
                                                    // consistent with that day.
                                                    fromyear = c.get(Calendar.YEAR);
                                                    frommonth = c.get(Calendar.MONTH) + 1;
                                                    fromday = c.get(Calendar.DAY_OF_MONTH);
                                                    toyear = fromyear;
                                                    tomonth = frommonth;
                                                    today = fromday;
                                                    memberView.requestFocus();

                                                }
                                            });
                                    alertDialogBuilder.show();

                                } else {
                                    BasePage.toastValidationMessage(VoucherEntry.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                }
                                // The wallet goes back to 1 only after a successful response.
                                if (ResponseString.getStcode().equals("0")) {
                                    selectedWallet = 1;
                                }
                            }
                        };

                        // The request carries the member code, the amount text, the date text, the
                        // remarks and the wallet number as a string. Its result comes back through
                        // call.run.
                        new AsyncTaskCommon(VoucherEntry.this, call, selectedMcode, "", amnt, vdate, remarks, selectedWallet + "", "", "", "").onPreExecute("MemberVoucherEntry");
                    }
                } catch (Exception ex) {
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(VoucherEntry.this));
                }
            }
        });

    }

    /**
     * Asks for the picked member's outstanding balance and balance for the given wallet, after
     * checking for a connection. The mContext parameter is not read. The code comes from the
     * selectedMcode field.
     */
    private void webServiceCalling(Context mContext, int selectedWallet) {
        if (isInternetConnected(this)) {
            new AsynctaskMemberOutstanding(VoucherEntry.this, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> mOsList) {
                    // Only status "0" marks the lookup as done. Any other status leaves
                    // isSelectWallet false, so submit keeps asking for a wallet selection.
                    if (ResponseString.getStcode().equals("0")) {
                        isSelectWallet = true;
                        // Wallet 2 labels the balance "AEPS Bal". Any other wallet uses the
                        // standard balance label.
                        if (BaseActivity.selectedWallet == 2) {
                            txt_bal.setText("AEPS Bal");
                        } else {
                            txt_bal.setText(com.example.commonutils.R.string.balance);
                        }
                        tvName.setText(selectedFirm);
                        tvMob.setText(selectedMob);
                        // Only the first entry of the returned list fills the balance and
                        // outstanding views.
                        tvBal.setText(mOsList.get(0).getBalance());
                        tvMcode.setText(selectedMcode);
                        tvOutstanding.setText(mOsList.get(0).getOutstanding());

                        infoLayout.setVisibility(View.VISIBLE);
                    } else {
                        BasePage.toastValidationMessage(VoucherEntry.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                    }
                }
            }, selectedMcode, selectedWallet, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING").onPreExecute("GetMemberOutstanding");

        } else {
            BasePage.toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);

        }
    }

    @Override
    public void selectCall(int selectedWallet) {
        try {
            // The lookup uses the inherited selectedWallet field, so the wallet stored before this
            // call decides the request. The parameter is not passed on.
            webServiceCalling(VoucherEntry.this, VoucherEntry.this.selectedWallet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {

        // Back always goes to HomePage with CLEAR_TOP and the "backpage" extra set to "home", then
        // this screen finishes. It never returns to the previous screen in the stack.
        Intent i1 = new Intent(VoucherEntry.this, HomePage.class);
        i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i1.putExtra("backpage", "home");
        startActivity(i1);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog left by a pending lookup or voucher request when the screen
        // leaves the foreground.
        closeProgressDialog();
    }

    @Override
    public void onClearControl() {

    }
}
