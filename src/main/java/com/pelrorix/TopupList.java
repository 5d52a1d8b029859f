/*
 * Collects a date range and an optional member, requests the top-up list, and opens
 * TopupListReport when the request succeeds. onCreate sets the static date parts to today. The two
 * pickers overwrite them, and the member box sets or clears selectedMcode. Submit validates the
 * range, checks connectivity, then starts AsynctaskTopupList with the member code, both dates and
 * a fixed set of column names. The callback reads the shared ResponseString status: code "0" opens
 * the report and finishes this screen, and any other code shows the server message as a toast.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTopupList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.norvalia.InterfaceLib.TopupListCallback;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * DialogClickListener is met by onFinishEditDialog, which reports the latest ResponseString status
 * in an alert or a toast.
 */
public class TopupList extends BaseActivity implements DialogClickListener {
    /**
     * The date parts are static; the picker callbacks and the submit handler share them.
     * onCreate resets them to today each time the screen opens.
     */
    TextView dateFromEdit;
    TextView dateToEdit;
    private static int tomonth;
    private static int fromday;
    private static int frommonth;
    private static int fromyear;
    private static int today;
    private static int toyear;
    Calendar cal;
    String date;
    String date1;
    Button btn_ledgersubmit;
    String currentdate;
    AutoCompleteTextView memberView;
    String selectedFirm, selectedMob, selectedbal;
    Spinner sp_status;
    RecyclerView rechargeList;
    ArrayList<TopupReceiveListGeSe> ledger;
    Boolean alertdialog = false;
    static int i;
    ArrayList<AutocompletetextviewGeSe> name1 = null;
    private AutoCompleteAdapter2 mAdapter;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    AutoCompleteAdapter2 adapter;
    String selectedMcode = "";
       @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelist);

        // The check stops every visit to the screen from replacing an already installed
        // ExceptionHandler with a new instance.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.topuplist));

        final ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        dateFromEdit = findViewById(R.id.setTrnFromdate);
        dateToEdit = findViewById(R.id.setTrnTodate);
        sp_status = findViewById(R.id.trStatus);
        // The status spinner is hidden and never read, so no status filter goes with the request.
        sp_status.setVisibility(View.GONE);
        memberView = findViewById(R.id.autoCompleteTextView2);
        memberView.requestFocus();
        name1 = new ArrayList<AutocompletetextviewGeSe>();
        btn_ledgersubmit = findViewById(R.id.btn_ledgerSubmit);
        // These texts are for display only; submit builds its dates from the static day, month and
        // year fields set below, not from this text.
        dateFromEdit.setText(DateUtils.getCurrentDate());
        dateToEdit.setText(DateUtils.getCurrentDate());


        dateFromEdit.setOnClickListener(v -> DateUtils.showPastDatePicker(TopupList.this, new DateUtils.OnDatePickListener() {
            @Override
            public void onDatePick(int year, int month, int dayOfMonth) {
                fromday = dayOfMonth;
                // The picker's month is zero-based, so March arrives as 2 and is stored as 3. The
                // text has no zero padding and ends with a space, e.g. "5/3/" then the year and "
                // ".
                frommonth = month + 1;
                fromyear = year;
                dateFromEdit.setText(fromday + "/" + frommonth + "/"
                        + fromyear + " ");
            }
        }));

        dateToEdit.setOnClickListener(v -> DateUtils.showPastDatePicker(TopupList.this, new DateUtils.OnDatePickListener() {
            @Override
            public void onDatePick(int year, int month, int dayOfMonth) {
                // This mirrors the from-date listener: the zero-based month gets +1 and the day is
                // stored in the static field named today.
                today = dayOfMonth;
                tomonth = month + 1;
                toyear = year;
                dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");
            }
        }));

        // To set the default date  to with current date
        cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based like the picker, hence the +1. From and to both start at
        // today, so submitting without picking sends the same day as both ends of the range.
        fromyear = cal.get(Calendar.YEAR);
        frommonth = cal.get(Calendar.MONTH) + 1;
        fromday = cal.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;


        currentdate = fromday + "/" + frommonth + "/"
                + fromyear;

        // The adapter is built only when GetList returns a list. With threshold 3, suggestions
        // appear once three characters are typed.
        if ((name1 = GetList(TopupList.this, "")) != null) {
            adapter = new AutoCompleteAdapter2(TopupList.this,
                    R.layout.autocompletetextview_layout, name1);
            memberView.setThreshold(3);
            memberView.setAdapter(adapter);
        }

        memberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int itemIndex, long id) {
                // Picking a suggestion copies its firm, mobile and code from the adapter entry at
                // the clicked position; an empty adapter leaves the earlier selection untouched.
                if (adapter.getCount() > 0) {
                    closeKeyboard(TopupList.this);
                    AutocompletetextviewGeSe result = adapter.getItem(itemIndex);
                    selectedFirm = result.getAfirm();
                    selectedMob = result.getAmob();
                    // This is the value sent with the request. If no suggestion is picked, or the
                    // text is changed after a pick, an empty code is sent.
                    selectedMcode = result.getAmcode();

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
                // A picked suggestion replaces the text before onItemClick runs, so the code set
                // there outlives this reset. Any later typing clears it.
                selectedMcode = "";
            }
        });

        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both strings are d/M/year with no padding, built from the static fields. Day 7
                // of month 1 gives "7/1/" followed by the year.
                date = fromday + "/" + frommonth + "/" + fromyear;
                date1 = today + "/" + tomonth + "/" + toyear;
                // The request goes out only when validateDate accepts the range in
                // "validatebothFromToDate" mode; otherwise the click does nothing here.
                if (validateDate(TopupList.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {
                    try {
                        if (BasePage.isInternetConnected(TopupList.this)) {
                            // The callback ignores responseData and decides by the static
                            // ResponseString status. TopupListReport later reads the rows that
                            // AsynctaskTopupList keeps in its static fields.
                            new AsynctaskTopupList(TopupList.this, new TopupListCallback() {
                                public void run(ArrayList<TRLDefaultGeSe> responseData) {

                                    if (ResponseString.getStcode().equals("0")) {
                                        Intent intent = new Intent(TopupList.this,
                                                TopupListReport.class);
                                        intent.putExtra("topupreport", "tlist");
                                        startActivity(intent);
                                        // The screen finishes, so returning from the report starts
                                        // a fresh TopupList, and its dates reset to today.
                                        finish();
                                    } else {
                                        BasePage.toastValidationMessage(TopupList.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                    }
                                };
                            },selectedMcode, date, date1, "FIRMNAME",
                                    "MEMBERCODE", "ORDERDATE", "ORDERAMT",
                                    "PAYMENTMODE", "TOPUPDATE", "TOPUPAMT")
                                    .onPreExecute("GetTopupList");
                        } else {
                            BasePage.toastValidationMessage(TopupList.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                        }
                    } catch (Exception e) {
                        // A failure while starting the request is only printed, and a new
                        // ExceptionHandler is installed as the default handler.
                        e.printStackTrace();
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                                TopupList.this));
                    }
                }//end if validation
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomePage.class);
        // CLEAR_TOP brings an existing HomePage to the front and removes the activities above it;
        // "backpage" is set to "report" for it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "report");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
    @Override
    protected void onPause(){
        super.onPause();
        // closeProgressDialog runs on every pause, including when the report screen replaces this
        // one.
        closeProgressDialog();
    }
    @Override
    public void onFinishEditDialog() {
        // Status "0" shows the server message in an alert whose OK button only dismisses it; any
        // other code shows the same message as an error toast.
        if (ResponseString.getStcode().equals("0")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(TopupList.this);
            builder.setTitle(com.example.commonutils.R.string.app_name);
            builder.setMessage(ResponseString.getStmsg());
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });
            builder.show();
        } else {
            BasePage.toastValidationMessage(TopupList.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
        }
    }
}
