/*
 * Lets the user pick a from/to date range, a status and a payment mode, then requests the top-up
 * receive list and opens TopupReceiveListReport when the server answers with code "0". The chosen
 * dates live in static day/month/year ints. onCreate seeds them with today, the two
 * DatePickerDialogs overwrite them, and the submit listener reads them to build unpadded d/m/yyyy
 * strings. Payment modes come from the local DatabaseHelper table when it has rows, and otherwise
 * from a server call whose callback rebuilds the mode spinner. Both paths feed the mode names
 * shown in sp_mode and the shared PaymentModeList name-to-id map that submit reads. The report
 * rows are not put in the intent; the report screen reads them from AsynctaskTopupReceiveList's
 * static fields.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskPaymentMode;
import com.norvalia.AsyncLib.AsynctaskTopupReceiveList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.norvalia.InterfaceLib.ListCallback;
import com.norvalia.InterfaceLib.TopupReceiveCallback;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TopupReceiveList extends BaseActivity implements DialogClickListener {
    /**
     * Static, so these views outlive the activity object; onDestroy clears them only while they
     * still belong to this instance.
     */
    static TextView dateFromEdit;
    static TextView dateToEdit;
    static int i;
    /**
     * Months here are stored 1-based (Calendar month plus one) and are turned back to 0-based only
     * when handed to a DatePickerDialog.
     */
    private static int today;
    private static int tomonth;
    private static int toyear;
    private static int fromday;
    private static int frommonth;
    private static int fromyear;
    Button btn_ledgersubmit;
    ArrayList<TopupReceiveListGeSe> ledger;
    RecyclerView rechargeList;
    Spinner sp_status;
    Spinner sp_mode;
    TextView tvLblFirm;
    TextView tvLblTrnMode;
    AutoCompleteTextView memberView;
    Cursor cursor = null;
    DatabaseHelper dbh;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    int pid;
    String pmode;
    TextView totalAmount;
    Calendar cal;
    Boolean alertdialog = false;
    private ArrayList<String> paymentArray;
    /**
     * The submit switch maps positions in this array, so reordering entries changes which status
     * code is sent.
     */
    String[] mtStatus = {"All Status",  "Accepted", "Rejected", "Pending"};
    String currentdate, date, date1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelist);
        // Installs the ExceptionHandler only when the current default handler is not already one,
        // so reopening the screen keeps the existing handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    TopupReceiveList.this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.topuprcv));

        ImageView ivBack = findViewById(com.norvalia.R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });

        sp_status = (Spinner) findViewById(R.id.trStatus);
        sp_mode = (Spinner) findViewById(R.id.trmode);
        tvLblFirm = (TextView) findViewById(R.id.tv_lbl_firm);
        tvLblTrnMode = (TextView) findViewById(R.id.tv_lbl_trn_mode);
        memberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView2);
        // The member field and firm label are hidden on this screen, while the mode spinner and
        // its label are made visible below.
        memberView.setVisibility(View.GONE);
        tvLblFirm.setVisibility(View.GONE);

        btn_ledgersubmit = (Button) findViewById(R.id.btn_ledgerSubmit);
        ExpandableListView expandableList = findViewById(R.id.exp_list);

        rechargeList = (RecyclerView) findViewById(R.id.listTrnReport);
        dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
        dateToEdit = (TextView) findViewById(R.id.setTrnTodate);
        cal= Calendar.getInstance();
        fromyear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a MONTH value of 2 is stored here as 3.
        frommonth = cal.get(Calendar.MONTH) + 1;
        fromday = cal.get(Calendar.DAY_OF_MONTH);

        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        currentdate = fromday + "/" + frommonth + "/" + fromyear;

        // Only the displayed text comes from DateUtils; the request is built from the int fields,
        // so the two formats need not match.
        dateFromEdit.setText(DateUtils.getCurrentDate());
        dateToEdit.setText(DateUtils.getCurrentDate());

        sp_mode.setVisibility(View.VISIBLE);
        tvLblTrnMode.setVisibility(View.VISIBLE);

        ArrayAdapter adapter = new ArrayAdapter(this,
                com.norvalia.R.layout.listview_raw,mtStatus);
        sp_status.setAdapter(adapter);

        paymentArray = new ArrayList<>();
        dbh = new DatabaseHelper(this);
        cursor = dbh.getRecordList(DatabaseHelper.sqtable_PaymentMode);

        // A null or empty cursor means no cached modes, which sends control to the server call
        // instead.
        if (cursor != null && cursor.getCount() > 0) {
            // A fresh map replaces the shared one before filling, so ids from an earlier load do
            // not linger.
            BasePage.PaymentModeList = new HashMap<>();
            cursor.moveToFirst();
            do {
                pid = cursor.getInt(cursor.getColumnIndex("ID"));
                pmode = cursor.getString(cursor.getColumnIndex("PaymentMode"));
                paymentArray.add(pmode);

                // If two rows share a mode name, the later id overwrites the earlier one in the
                // map, while both names stay in paymentArray.
                PaymentModeList.put(pmode, pid);
            } while (cursor.moveToNext());

        } else {
            // The call is asynchronous, so the spinner set up below starts with the still-empty
            // list until the callback swaps its adapter.
            paymentmodeWebServiceCall();
        }
        // The cursor is closed on both the cached and the fallback path.
        if (cursor != null) {
            cursor.close();
        }

        SpinnerAdapter dataAdapter = new SpinnerAdapter(this,
                com.norvalia.R.layout.listview_raw,R.id.desc,paymentArray);
        sp_mode.setAdapter(dataAdapter);

        dateFromEdit.setOnClickListener(new View.OnClickListener() {


                                     public void onClick(View v) {
                                         // A new dialog is built on each tap and opens on the
                                         // currently stored from date, with the month converted
                                         // back to 0-based.
                                         fromDatePickerDialog = new DatePickerDialog(TopupReceiveList.this,

                                                 new DatePickerDialog.OnDateSetListener() {

                                                     public void onDateSet(android.widget.DatePicker view, int year,

                                                                           int monthOfYear, int dayOfMonth) {

                                                         fromday = dayOfMonth;
                                                         // monthOfYear is zero-based, so picking the third
                                                         // month gives 2, stored as 3.
                                                         frommonth = monthOfYear + 1;
                                                         fromyear = year;

                                                         // The trailing space is only in the displayed text;
                                                         // the request rebuilds the date from the ints.
                                                         dateFromEdit.setText(fromday + "/" + frommonth + "/"

                                                                 + fromyear + " ");

                                                     }

                                                 }
                                                 , fromyear, frommonth - 1, fromday);

                                         fromDatePickerDialog.show();

                                     }

                                 }

        );


        dateToEdit.setOnClickListener(new View.OnClickListener() {

                                   public void onClick(View v) {

                                       toDatePickerDialog = new DatePickerDialog(TopupReceiveList.this,

                                               new DatePickerDialog.OnDateSetListener() {
                                                   public void onDateSet(android.widget.DatePicker view, int year,
                                                                         int monthOfYear, int dayOfMonth) {

                                                       // Mirrors the from-date picker but writes the
                                                       // to-date fields.
                                                       today = dayOfMonth;
                                                       tomonth = monthOfYear + 1;
                                                       toyear = year;

                                                       dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");

                                                   }

                                               }, toyear, tomonth - 1, today);

                                       toDatePickerDialog.show();

                                   }

                               }

        );


        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {


                                         public void onClick(View arg0) {

                                             // Both strings are unpadded, so day 5 of month 3
                                             // becomes "5/3/" followed by the year.
                                             date = fromday + "/" + frommonth + "/" + fromyear;
                                             date1 = today + "/" + tomonth + "/" + toyear;

                                             // Map the status spinner position to the status code sent to the server
                                             int orderStatus = sp_status.getSelectedItemPosition();
                                             // Example: position 2 ("Rejected") sends 9, position
                                             // 3 ("Pending") sends 0, and position 0 ("All
                                             // Status") falls to the default and sends -1.
                                             switch (orderStatus) {
                                                 case 1:
                                                     orderStatus = 1;
                                                     break;
                                                 case 2:
                                                     orderStatus = 9;
                                                     break;
                                                 case 3:
                                                     orderStatus = 0;
                                                     break;
                                                 default  : orderStatus = -1;
                                                     break;
                                             }

                                             // When validateDate returns false, nothing is sent.
                                             if (validateDate(TopupReceiveList.this, frommonth, fromyear, fromday,tomonth, toyear, today, "validatebothFromToDate"))
                                             {
                                                 try {

                                                     // Without a connection, the only effect is a toast.
                                                     if (isInternetConnected(TopupReceiveList.this)) {

                                                         // The callback checks the shared ResponseString code
                                                         // rather than reportarray. "0" opens the report
                                                         // screen and finishes this one; any other code
                                                         // toasts the server message. The last argument looks
                                                         // up the selected mode name in PaymentModeList to
                                                         // get its id.
                                                         new AsynctaskTopupReceiveList(TopupReceiveList.this, new TopupReceiveCallback() {

                                                             public void run(ArrayList<TopupReceiveListGeSe> reportarray) {
                                                                 if (ResponseString.getStcode().equals("0")) {
                                                                     // This local Intent named i shadows the static int
                                                                     // field i.
                                                                     Intent i = new Intent(TopupReceiveList.this, TopupReceiveListReport.class);
                                                                     i.putExtra("topupreport","trlist");
                                                                     startActivity(i);
                                                                     finish();
                                                                 }
                                                                 else {
                                                                     toastValidationMessage(TopupReceiveList.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);

                                                                 }
                                                             }
                                                         }, "" + date, "" + date1, orderStatus, "ORDERDATE", "ORDERAMT", "PAYMENTMODE","TOPUPDATE", "TOPUPAMT",
                                                                 "TOPUPBY", "STATUS",PaymentModeList.get(sp_mode.getSelectedItem())).onPreExecute("GetTopupReceiveList");

                                                     } else
                                                         toastValidationMessage(TopupReceiveList.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);

                                                 } catch (Exception e) {

                                                     // A failure to start the request is printed and
                                                     // the user is shown a message.
                                                     e.printStackTrace();
                                                     toastValidationMessage(TopupReceiveList.this, "Unable to load the report. Please try again.", com.example.commonutils.R.drawable.error);
                                                 }
                                             }

                                         }

                                     }

        );

    }

    @Override
    public void onBackPressed() {

        // Back goes to HomePage with CLEAR_TOP and a "backpage" extra, not to the previous screen.
        Intent i = new Intent(TopupReceiveList.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The context check keeps a newer instance's views when that instance has already replaced
        // the static references.
        if (dateFromEdit != null && dateFromEdit.getContext() == this) {
            dateFromEdit = null;
        }
        if (dateToEdit != null && dateToEdit.getContext() == this) {
            dateToEdit = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any progress dialog when the screen leaves the foreground.
        closeProgressDialog();
    }

    @Override
    public void onFinishEditDialog() {
        if (ResponseString.getStcode().equals("0")) {
            AlertDialog.Builder abuilder = new AlertDialog.Builder(this);
            abuilder.setTitle(com.example.commonutils.R.string.app_name);
            abuilder.setMessage(ResponseString.getStmsg());
            abuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            abuilder.show();
        }

        else {
            toastValidationMessage(this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
        }
    }

    /**
     * Loads the payment modes from the server and rebuilds the mode spinner in the callback;
     * AsynctaskPaymentMode fills PaymentModeList.
     */
    void paymentmodeWebServiceCall() {

        try {
            new AsynctaskPaymentMode(this, new ListCallback() {

                public void run(ArrayList<String> walletArray) {
                    // paymentArray is replaced with the callback's list and a new adapter is set,
                    // because the earlier adapter holds the old list.
                    paymentArray = walletArray;
                    SpinnerAdapter dataAdapter = new SpinnerAdapter(TopupReceiveList.this,
                            com.norvalia.R.layout.listview_raw,R.id.desc,paymentArray);
                    sp_mode.setAdapter(dataAdapter);
                }
            }, "ID", "NAME", true).onPreExecute("GetPaymentMode");
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, the stack trace is printed and an ExceptionHandler is installed without
            // the instance check used in onCreate.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    TopupReceiveList.this));
        }
    }


}
