/*
 * Collects a member, a from date and a to date, requests that member's ledger and, on success,
 * hands over to MemberLedgerReport to show it. The member comes from an autocomplete list built by
 * GetList. Picking an entry stores its firm, mobile and code, and any later edit clears the code,
 * so submit fails until a new pick. After the field checks and validateDate, the wallet type is
 * either fixed at 1 or, when ResponseString.getDMR() is 2, chosen in a dialog; webServiceCalling
 * then starts AsynctaskLedger with that wallet. The task's rows stay in the static
 * AsynctaskLedger.ledgerArray, which the report screen reads, and the inherited selectedWallet is
 * reset to 1 after each result.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskLedger;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.LedgerGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.LedgerCallback;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;

public class MemberLedger extends BaseActivity
{

    Calendar c;
    static int index;
     private DatePickerDialog fromDatePickerDialog;
     private DatePickerDialog toDatePickerDialog;
    TextView dateFromEdit;
    TextView dateToEdit;
    /**
     * These fields are static and shared with any other instance of this screen; onCreate resets
     * them to today, and months are kept one-based.
     */
    private static int fromyear;
    private static int frommonth;
    private static int fromday;
    private static int toyear;
    private static int tomonth;
    private static int today;
    AutoCompleteTextView ledgerMmemberView;
    Button btn_ledgersubmit;
    RecyclerView rechargeList;
    AutoCompleteAdapter2 adapter;
    Boolean alertdialog=false;
    ArrayList<AutocompletetextviewGeSe> name1 = null;
    /**
     * selectedMcode starts empty and is set only by picking a suggestion; submit refuses to run
     * while it is empty.
     */
    String selectedFirm,selectedMob,selectedMcode="";
    String currentdate,date,date1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberledger);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.lbl_memberledger));

        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (!SafeClickListener.checkValidation()) return;
               onBackPressed();
            }
        });

        // Starts on wallet 1, so the dialog preselects its first option (selectedWallet - 1 = 0)
        // if it is shown.
        selectedWallet=1;

        name1 = new ArrayList<>();

        dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
        dateToEdit = (TextView) findViewById(R.id.setTrnTodate);
        btn_ledgersubmit = (Button) findViewById(R.id.btn);
        rechargeList = (RecyclerView)findViewById(R.id.listTrnReport);

        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added; for example, index 0 is stored as month
        // 1.
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        currentdate = fromday+"/"+frommonth+"/"+fromyear;
        dateFromEdit.setText(DateUtils.getCurrentDate());
        dateToEdit.setText(DateUtils.getCurrentDate());

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DateUtils.showPastDatePicker(MemberLedger.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {

                        fromday = day;
                        // The picker month is zero-based and stored plus one. The text shows
                        // day/month/year with a trailing space, and that text becomes date or
                        // date1 on submit.
                        frommonth = month + 1;
                        fromyear = year;
                        dateFromEdit.setText(new StringBuilder().append(fromday).append("/").append(frommonth).append("/").append(fromyear).append(" "));
                    }
                });

            }
        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DateUtils.showPastDatePicker(MemberLedger.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {

                        today = day;
                        tomonth = month + 1;
                        toyear = year;
                        dateToEdit.setText(new StringBuilder().append(today).append("/").append(tomonth).append("/").append(toyear).append(" "));
                    }
                });

            }
        });

        ledgerMmemberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        ledgerMmemberView.requestFocus();

        // GetList is called once with an empty string. When it returns null, no adapter is set, so
        // nothing can be picked and submit can never pass the member code check.
        name1 = GetList(MemberLedger.this,"");
        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(MemberLedger.this, R.layout.autocompletetextview_layout, name1);
            // Suggestions appear only after three characters are typed.
            ledgerMmemberView.setThreshold(3);
            ledgerMmemberView.setAdapter(adapter);
        }

        ledgerMmemberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index,
                                    long arg3) {
                // The index parameter hides the static field of the same name; it is the position
                // in the attached adapter, which getItem reads.
                if(adapter.getCount()>0){
                    closeKeyboard(MemberLedger.this);
                    AutocompletetextviewGeSe selectedData = adapter.getItem(index);
                    selectedFirm = selectedData.getAfirm();
                    selectedMob = selectedData.getAmob();
                    selectedMcode = selectedData.getAmcode();
                }
            }
        });

        ledgerMmemberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the member text clears the code. A name typed by hand, or changed
                // after a pick, therefore fails the check at submit until an entry is picked
                // again.
                selectedMcode = "";
            }
        });

        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Checks run in this order: member text, from date, to date, then member code. The
                // first failure shows its message and stops.
                if (ledgerMmemberView.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(MemberLedger.this, getResources().getString(com.example.commonutils.R.string.plsenterfirm), com.example.commonutils.R.drawable.error);
                    ledgerMmemberView.requestFocus();
                    return;
                } else if (dateFromEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(MemberLedger.this, getResources().getString(com.example.commonutils.R.string.plsenterdate), com.example.commonutils.R.drawable.error);
                    return;
                } else if (dateToEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(MemberLedger.this, getResources().getString(com.example.commonutils.R.string.plsenterdate), com.example.commonutils.R.drawable.error);
                    return;
                }
                else if (selectedMcode.isEmpty()) {
                    BasePage.toastValidationMessage(MemberLedger.this, "Firm name is not Valid", com.example.commonutils.R.drawable.error);
                    ledgerMmemberView.requestFocus();
                    return;
                }
                date = dateFromEdit.getText().toString();
                date1 = dateToEdit.getText().toString();

                if (validateDate(MemberLedger.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {
                    try {

                        // With DMR code 2, the user chooses a wallet in a dialog whose OK button
                        // makes the request. Otherwise the request goes out at once with wallet 1,
                        // the first option, "Regular Wallet".
                        if(ResponseString.getDMR()==2)
                        {
                            final CharSequence[] options = { "Regular Wallet", "AEPS Wallet" };
                            walletSelection(MemberLedger.this,options);
                        }
                        else
                        {
                            selectedWallet = 1;
                            webServiceCalling(MemberLedger.this,selectedWallet);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


            }
        });
    }

    private void webServiceCalling(MemberLedger memberLedger,int walletType) throws Exception {

        if (isInternetConnected(MemberLedger.this)) {

            // Passes the picked member code and the wallet type (1 or 2), along with the date
            // strings and the five column keys.
            AsynctaskLedger task_getmember = new AsynctaskLedger(this, date, date1, new LedgerCallback() {
                @Override
                public void run(ArrayList<LedgerGeSe> ledgerGeSeArrayList) {
                    //response from Asynctask
                    String stcode = ResponseString.getStcode();
                    if (stcode.equals("0")) {
                        // Resets the wallet before leaving so the next visit starts on wallet 1;
                        // the line after the if does the same on the failure path.
                        selectedWallet = 1;
                        // MemberLedgerReport receives no extras; it reads its rows from
                        // AsynctaskLedger.ledgerArray. This screen finishes, so going back from
                        // the report builds a fresh one.
                        Intent i = new Intent(MemberLedger.this, MemberLedgerReport.class);
                        startActivity(i);
                        overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                        finish();

                    } else {
                        BasePage.toastValidationMessage(MemberLedger.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                    }
                    selectedWallet = 1;

                }
            }, selectedMcode, walletType, "TRNDATE", "PARTICULARS", "CRAMT", "DRAMT", "BALANCE");
            // Starts the request under the service name GetMemberLedger; the callback decides
            // where the user goes next.
            task_getmember.onPreExecute("GetMemberLedger");

        } else {
            BasePage.toastValidationMessage(MemberLedger.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MemberLedger.this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "report");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        // Unlike the discount ledger screen, this calls finish() directly instead of the inherited
        // back handling.
        finish();
    }



    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }

    @Override
    public void walletSelection(Context context, CharSequence[] options) {
        // Maps list position to wallet number as position + 1; for example, picking AEPS Wallet at
        // position 1 gives selectedWallet 2. OK calls webServiceCalling with the chosen wallet,
        // while Cancel resets it to 1 and closes without a request.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context, com.example.commonutils.R.style.MyAlertDialogTheme);
        builder.setTitle("\ud83d\udcbc Select Wallet");
        // The dialog cannot be cancelled, so the back key or a tap outside cannot close it; only
        // OK or Cancel end it.
        builder.setCancelable(false);
        builder.setSingleChoiceItems(
                options,
                selectedWallet - 1,
                (dialog, which) -> {
                    selectedWallet = which + 1;
                }
        );


        builder.setPositiveButton("\u2705 OK", (dialog, which) -> {
            try {
                webServiceCalling(MemberLedger.this,selectedWallet);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        builder.setNegativeButton("\u274c Cancel", (dialog, which) -> {
            selectedWallet = 1;
            dialog.dismiss();
        });
        // This second call sets the same options, preselection and mapping as the first, and it is
        // the one the builder keeps.
        builder.setSingleChoiceItems(
                options,
                selectedWallet - 1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedWallet = which + 1;
                    }
                }
        );

        android.app.AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons exist only after show(), so their colours must be set after it.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, com.example.commonutils.R.color.colorPrimaryApp));
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, com.example.commonutils.R.color.colorAccentApp));
    }

}
