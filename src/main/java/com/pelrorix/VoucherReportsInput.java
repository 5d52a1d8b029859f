/*
 * Collects a date range and an optional member, then fetches and lists voucher records for that
 * range. onCreate wires the widgets: the autocomplete stores the picked member's code, and the two
 * date fields keep both display text and separate day, month and year ints. The submit handler
 * validates those ints, then either asks for a wallet or goes straight to webServiceCalling with
 * wallet 1. webServiceCalling runs AsynctaskVoucher, whose callback fills the RecyclerView or
 * shows the server message. selectCall is the other entry into webServiceCalling and uses the
 * current selectedWallet.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskVoucher;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.VoucherGeSe;
import com.norvalia.InterfaceLib.VoucherReportCallback;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.adapter.AdapterVoucherReport;
import com.pelrorix.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;

public class VoucherReportsInput extends BaseActivity implements clearControl {
    AutoCompleteAdapter2 adapter;
    ArrayList<AutocompletetextviewGeSe> name1 = null;
    RecyclerView voucherList;
    TextView dateFromEdit, dateToEdit;
    Calendar c;
    /**
     * Date parts are static, so every instance of this screen shares them; months are kept
     * 1-based, unlike Calendar.
     */
    private static int fromyear, frommonth, fromday, toyear, tomonth, today;
    static int i;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    String date1, date, currentdate;                                             // variable for SELECTED DATE
    Button btn_ledgersubmit;
    /**
     * Only selectedMcode starts as an empty string, so a report run with no member picked sends ""
     * as the member code.
     */
    String selectedFirm, selectedMob,selectedMcode = "";
    AutoCompleteTextView ledgerMmemberView;
    Boolean alertdialog = false;
    String activity_name = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberledger);

        // Installs the crash handler only when a different one is set, so reopening the screen
        // does not replace an existing ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));


        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.txt_vouchersummary));
        ImageView img_back=(ImageView)findViewById(com.norvalia.R.id.back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())return;
                onBackPressed();
            }
        });

        // Wallet 1 is the default; the submit path and the report callback both set it back to 1.
        selectedWallet=1;

        name1 = new ArrayList<AutocompletetextviewGeSe>();
        activity_name = getIntent().getStringExtra("activity_name");
        dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
        dateToEdit = (TextView) findViewById(R.id.setTrnTodate);
        voucherList = (RecyclerView) findViewById(R.id.listTrnReport);
        btn_ledgersubmit = (Button) findViewById(R.id.btn);

        c = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so January gives 0 and is stored as frommonth 1; the to-date
        // starts equal to the from-date.
        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        currentdate = String.valueOf(fromday) + "/" + String.valueOf(frommonth)
                + "/" + String.valueOf(fromyear);

        ledgerMmemberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        // Suggestions appear only after 3 typed characters; if GetList returns null no adapter is
        // attached.
        name1 = GetList(VoucherReportsInput.this, "");
        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(VoucherReportsInput.this,
                    R.layout.autocompletetextview_layout, name1);
            ledgerMmemberView.setThreshold(3);
            ledgerMmemberView.setAdapter(adapter);
        }

        ledgerMmemberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies firm, mobile and member code from the tapped suggestion; only
                // selectedMcode is sent to the report request.
                if (adapter.getCount() > 0) {
                    closeKeyboard(VoucherReportsInput.this);
                    AutocompletetextviewGeSe mcd = adapter.getItem(position);
                    selectedFirm = mcd.getAfirm();
                    selectedMob = mcd.getAmob();
                    selectedMcode = mcd.getAmcode();

                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The fields show DateUtils' current-date text, while the ints above come from Calendar;
        // validation reads the ints, not this text.
        dateFromEdit.setText(DateUtils.getCurrentDate());
        dateToEdit.setText(DateUtils.getCurrentDate());

        /*From Date*/
        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.showPastDatePicker(VoucherReportsInput.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear from the picker is 0-based, so a pick with monthOfYear 11
                        // stores frommonth 12 and shows "day/12/year " with a trailing space.
                        fromday = dayOfMonth;
                        frommonth = monthOfYear + 1;
                        fromyear = year;

                        dateFromEdit.setText(new StringBuilder().append(fromday).append("/")
                                .append(frommonth).append("/").append(fromyear).append(" "));
                    }
                });
            }
        });

        /* To Date on field click event */
        dateToEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /* On Button click show datepicker dialog */
                DateUtils.showPastDatePicker(VoucherReportsInput.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int monthOfYear, int dayOfMonth) {
                        // Same conversion as the from-date; this text, trailing space included, is
                        // what date1 later sends.
                        today = dayOfMonth;
                        tomonth = monthOfYear + 1;
                        toyear = year;

                        dateToEdit.setText(new StringBuilder()
                                .append(today).append("/").append(tomonth)
                                .append("/").append(toyear).append(" "));
                    }
                });
            }
        });

        /* Button click to validate date and call webserivce */
        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String selectdate = dateFromEdit.getText().toString();
                String selectdate1 = dateToEdit.getText().toString();

                /* To validate date value set */
                if (selectdate.length() == 0) {
                    BasePage.toastValidationMessage(VoucherReportsInput.this, getResources().getString(com.example.commonutils.R.string.plsenterdate),com.example.commonutils.R.drawable.error);
                } else if (selectdate1.length() == 0) {

                    BasePage.toastValidationMessage(VoucherReportsInput.this, getResources().getString(com.example.commonutils.R.string.plsenterdate),com.example.commonutils.R.drawable.error);
                } else {
                    // date and date1 are fields because webServiceCalling reads them rather than
                    // taking them as arguments.
                    date = dateFromEdit.getText().toString();
                    date1 = dateToEdit.getText().toString();

                    // Range checks run on the stored ints with the "validatebothFromToDate" mode;
                    // a false result stops the submit with no request.
                    if (validateDate(VoucherReportsInput.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate") == false)
                        return;

                    /* To check internet available or not and call web service */
                    try {
                        int iDMRFlag = ResponseString.getDMR();
                        // A DMR flag of 2 offers a choice between two wallets; any other value
                        // runs the report at once on wallet 1.
                        if (iDMRFlag == 2) {
                            CharSequence [] cItem = {"Regular Wallet", "AEPS Wallet"};
                            walletSelection(VoucherReportsInput.this, cItem);
                        } else {
                            selectedWallet = 1;
                            webServiceCalling(VoucherReportsInput.this, selectedWallet);
                        }
                    } catch (Exception e) {

                        // Any exception from the wallet prompt or request only reinstalls the
                        // crash handler; no message is shown.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(VoucherReportsInput.this));

                    }
                }

            }
        });


    }

    /**
     * Requires a connection; without one only a toast appears. iflag becomes the wallet argument
     * of AsynctaskVoucher, and the trailing strings are the record fields the task is given.
     */
    private void webServiceCalling(VoucherReportsInput ledgrpt, int iflag) throws Exception {
        boolean isIntConnected = isInternetConnected(ledgrpt);
        if (isIntConnected == true) {
            new AsynctaskVoucher(ledgrpt, date, date1, new VoucherReportCallback() {
                @Override
                public void run(ArrayList<VoucherGeSe> listStatement) {
                    // Status code "0" means success: a fresh adapter and LinearLayoutManager are
                    // attached, replacing any earlier list, and the list is made visible. Any
                    // other code shows the server's message instead.
                    if (ResponseString.getStcode().equals("0")) {
                        AdapterVoucherReport adapter = new AdapterVoucherReport(listStatement, VoucherReportsInput.this, VoucherReportsInput.this);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(VoucherReportsInput.this);
                        voucherList.setLayoutManager(mLayoutManager);
                        voucherList.setItemAnimator(new DefaultItemAnimator());
                        voucherList.setAdapter(adapter);
                        voucherList.setVisibility(View.VISIBLE);
                    } else {
                        BasePage.toastValidationMessage(ledgrpt, ResponseString.getStmsg(),com.example.commonutils.R.drawable.error);
                    }
                    selectedWallet=1;
                }
            },selectedMcode,iflag, "VOUCHERNO","MEMBERCODE","FIRMNAME","VOUCHERDATE"
                    ,"REFNO","AMOUNT","REMARKS").onPreExecute("GetVoucherReport");
        }
        else
        {
            BasePage.toastValidationMessage(ledgrpt, getResources().getString(com.example.commonutils.R.string.checkinternet),com.example.commonutils.R.drawable.error);

        }
    }// CLOSE WEBSERVICE

    @Override
    public void onBackPressed() {

        // Return target depends on the "activity_name" extra. "Homepage" and "VoucherEntry" each
        // finish this screen and reopen that page with CLEAR_TOP. Any other value does nothing, so
        // the screen stays open.
        if (activity_name.equals("Homepage")) {
            finish();
            Intent intent = new Intent(VoucherReportsInput.this, HomePage.class);
            intent.putExtra("backpage", "home");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        } else if (activity_name.equals("VoucherEntry")) {
            finish();
            Intent intent = new Intent(VoucherReportsInput.this, VoucherEntry.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog when the screen leaves the foreground.
        closeProgressDialog();
    }

    @Override
    public void onClearControl() {
    }

    @Override
    public void selectCall(int iFlag) {
        try {
            // Uses the selectedWallet field, not iFlag, as the wallet for the request.
            webServiceCalling(VoucherReportsInput.this, selectedWallet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
