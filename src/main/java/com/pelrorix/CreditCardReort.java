/*
 * Screen that collects a date range, a transaction status and optional card and mobile filters,
 * then posts a report request and fills a shared static list from the JSON reply. onCreate wires
 * the views: date pickers write their text into the two date fields, and the report button
 * validates the input. The button then copies the values into instance fields and calls
 * GetCreditCardReport, which reads those fields to build the request. A successful reply with at
 * least one row fills mData, opens CreditCardReortInput to show it and finishes this screen. The
 * card-number field is reformatted as the user types by the inner TextWatcher.
 */
package com.pelrorix;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.Beans.CreditcardGeSe;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardReort extends BaseActivity {
    TextView dateToEdit;
    /**
     * Static so that CreditCardReortInput, a subclass started after a successful search, reads the
     * same list. It is cleared at the start of each successful parse and then gets one
     * CreditcardGeSe per transaction.
     */
    public static ArrayList<CreditcardGeSe> mData = new ArrayList<CreditcardGeSe>();
    TextView dateFromEdit;
    /**
     * These date parts are set to today in onCreate and overwritten by the pickers. The request
     * sends the text views' contents, not these numbers.
     */
    static int fromyear, frommonth, fromday;
    static int toyear, tomonth, today;
    String currentdate, frmdate, todate;
    EditText edtccno, edtmobno;
    Spinner spinnerStatus;
    String stusId, opertorID;
    /**
     * Maps each status label shown in the spinner to the ID sent in the STATUS element. It is
     * built from two parallel string arrays in onCreate.
     */
    HashMap<String, String> detailStatus;
    Button ccreport_btn;
    /**
     * Each takes its field's text on every search, or an empty string when the field is empty.
     */
    String ccno, mobno;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    Calendar c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelrorix.R.layout.activity_credit_card_reort);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.pout_report));
        ImageView imgback = findViewById(com.norvalia.R.id.back);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back click is ignored whenever SafeClickListener.checkValidation() returns
                // false.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });
        ccreport_btn = findViewById(com.pelrorix.R.id.btn_ccreport);
        detailStatus = new HashMap<String, String>();
        dateFromEdit = findViewById(com.pelrorix.R.id.setTrnFromdate);
        dateToEdit = findViewById(com.pelrorix.R.id.setTrnTodate);
        edtccno = findViewById(com.pelrorix.R.id.edt_ccno);
        edtmobno = findViewById(com.pelrorix.R.id.edt_mobileno);
        edtccno.addTextChangedListener(new CreditCardNumberFormattingTextWatcher());
        spinnerStatus = findViewById(com.pelrorix.R.id.cctrn_status);
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to get the usual month number.
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        currentdate = fromday + "/" + frommonth + "/" + fromyear;
        // Both fields start with DateUtils' current date string. That text is what gets sent
        // unless the user picks a date.
        dateToEdit.setText(DateUtils.getCurrentDate());
        dateFromEdit.setText(DateUtils.getCurrentDate());

        String str[] = getResources().getStringArray(com.example.commonutils.R.array.statusOption);
        String strpos[] = getResources().getStringArray(com.example.commonutils.R.array.statusID);

        ArrayList<String> categories = new ArrayList<String>(Arrays.asList(str));

        // Pairs label i with ID i, so the statusID array must be at least as long as statusOption
        // or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < str.length; i++) {
            detailStatus.put(str[i], strpos[i]);
        }
        SpinnerAdapter adapter = new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.pelrorix.R.id.desc, categories);
        spinnerStatus.setAdapter(adapter);
        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.showPastDatePicker(CreditCardReort.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int dayOfMonth) {
                        fromday = dayOfMonth;
                        // The picked month is treated as 0-based, so a month value of 0 is shown
                        // as 1. The text is day/month/year followed by a space, and that exact
                        // text, trailing space included, becomes FDT in the request.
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
                DateUtils.showPastDatePicker(CreditCardReort.this, new DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int dayOfMonth) {
                        // Mirrors the from-date picker; this text, with its trailing space,
                        // becomes TDT.
                        today = dayOfMonth;
                        tomonth = month + 1;
                        toyear = year;
                        dateToEdit.setText(new StringBuilder().append(today).append("/").append(tomonth).append("/").append(toyear).append(" "));
                    }
                });
            }
        });

        ccreport_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both date texts are read before validation. An empty field only stops the
                // request here; the stored values are not cleared.
                frmdate = dateFromEdit.getText().toString();
                todate = dateToEdit.getText().toString();

                if (dateFromEdit.getText().toString().isEmpty()) {
                    BasePage.toastValidationMessage(CreditCardReort.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error);
                    dateFromEdit.requestFocus();

                } else if (dateToEdit.getText().toString().isEmpty()) {
                    BasePage.toastValidationMessage(CreditCardReort.this, getResources().getString(com.example.commonutils.R.string.selectdate), com.example.commonutils.R.drawable.error);
                    dateToEdit.requestFocus();

                } else if (spinnerStatus.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(CreditCardReort.this, getResources().getString(com.example.commonutils.R.string.plsselectstatusoption), com.example.commonutils.R.drawable.error);
                    spinnerStatus.requestFocus();
                } else if (spinnerStatus.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(CreditCardReort.this, getResources().getString(com.example.commonutils.R.string.plsselectstatusoption), com.example.commonutils.R.drawable.error);
                    spinnerStatus.requestFocus();
                } else {
                    // The selected label is looked up in detailStatus. A label missing from the
                    // map gives a null stusId, which string concatenation later writes as "null".
                    String statussel = spinnerStatus.getSelectedItem().toString();
                    stusId = detailStatus.get(statussel);
                    if (!edtccno.getText().toString().isEmpty()) {
                        ccno = edtccno.getText().toString();
                    } else {
                        ccno = "";
                    }
                    if (!edtmobno.getText().toString().isEmpty()) {
                        mobno = edtmobno.getText().toString();
                    } else {
                        mobno = "";
                    }
                    // GetCreditCardReport reads frmdate, todate, stusId, ccno and mobno from
                    // fields, so all of them must be set before this call.
                    GetCreditCardReport();
                }
            }
        });
    }

    private void GetCreditCardReport() {
        try {
            // Without a connection, only a toast is shown and no progress dialog opens.
            if (!(isInternetConnected(CreditCardReort.this))) {

                BasePage.toastValidationMessage(CreditCardReort.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }
            showProgressDialog(CreditCardReort.this);
            String REQTAG = "CCBPTR_TransactionReport";
            String REQTYPE = "CCBPTR";
            // A flat XML message made of REQTYPE CCBPTR and the logged-in mobile number and SMS
            // password from ResponseString, both trimmed. It also carries the date texts as
            // displayed, the status ID, and the mobile and card filters, which are empty elements
            // when left blank.
            String txtmsg = "<MRREQ><REQTYPE>" + REQTYPE + "</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><FDT>" + frmdate + "</FDT><TDT>" + todate + "</TDT><STATUS>" + stusId + "</STATUS><MOBNO>" + mobno + "</MOBNO><CN>" + ccno + "</CN></MRREQ>";
            // soapRequestdata wraps the message using REQTAG. Its result is posted as the raw byte
            // body, and the same tag is set on the network request.
            String str = soapRequestdata(txtmsg, REQTAG);

            AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/Otherservice.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(str.getBytes())
                    .setTag(REQTAG)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            JSONObject obj = null;
                            try {
                                // Keeps the reply from its first "{" to its last "}", the JSON
                                // carried inside the response envelope. With no "{" present,
                                // indexOf returns -1 and substring throws
                                // StringIndexOutOfBoundsException. That case and a JSON parse
                                // failure both leave obj null, which leads to the not-found toast
                                // below.
                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                obj = new JSONObject(response);

                            } catch (JSONException | StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                            BasePage.closeProgressDialog();
                            if (obj != null) {
                                try {
                                    JSONObject dataObject = obj.getJSONObject("MRRESP");

                                    // STCODE 0 means success. Any other code shows the STMSG text
                                    // as the error.
                                    if (dataObject.getInt("STCODE") == 0) {

                                        if (mData.size() > 0) {
                                            mData.clear();
                                        }

                                        // STMSG is an array for several transactions, a single object for one
                                        if (dataObject.get("STMSG") instanceof JSONArray) {
                                            JSONArray refcodeAry = dataObject.getJSONArray("STMSG");

                                            // Each row's keys are read with getString, so a
                                            // missing key throws JSONException. The catch below
                                            // then only closes the dialog, and rows already added
                                            // stay in mData.
                                            for (int i = 0; i < refcodeAry.length(); i++) {
                                                JSONObject jsonObject = refcodeAry.getJSONObject(i);

                                                CreditcardGeSe creditcardReport = new CreditcardGeSe();

                                                creditcardReport.settrndate(jsonObject.getString("TRNDATE"));
                                                creditcardReport.settrnno(jsonObject.getString("TRNNO"));
                                                creditcardReport.setbankrefno(jsonObject.getString("BREF"));
                                                creditcardReport.setcno(jsonObject.getString("CNO"));
                                                creditcardReport.setchname(jsonObject.getString("CHNAME"));
                                                creditcardReport.setmno((jsonObject.getString("MNO")));
                                                creditcardReport.setamount((jsonObject.getString("AMT")));
                                                creditcardReport.setstatus((jsonObject.getString("ST")));
                                                creditcardReport.setsatustmsg((jsonObject.getString("STATUSMSG")));
                                                creditcardReport.setbname((jsonObject.getString("BNAME")));


                                                mData.add(creditcardReport);

                                            }
                                        } else {
                                            JSONObject jsonObject = dataObject.getJSONObject("STMSG");

                                            CreditcardGeSe creditcardReport = new CreditcardGeSe();

                                            creditcardReport.settrndate(jsonObject.getString("TRNDATE"));
                                            creditcardReport.settrnno(jsonObject.getString("TRNNO"));
                                            creditcardReport.setbankrefno(jsonObject.getString("BREF"));
                                            creditcardReport.setcno(jsonObject.getString("CNO"));
                                            creditcardReport.setchname(jsonObject.getString("CHNAME"));
                                            creditcardReport.setmno((jsonObject.getString("MNO")));
                                            creditcardReport.setamount((jsonObject.getString("AMT")));
                                            creditcardReport.setstatus((jsonObject.getString("ST")));
                                            creditcardReport.setsatustmsg((jsonObject.getString("STATUSMSG")));
                                            creditcardReport.setbname((jsonObject.getString("BNAME")));

                                            mData.add(creditcardReport);
                                        }

                                        // Only a non-empty list opens the list screen; an empty
                                        // STMSG array leaves the user here with no message.
                                        // finish() removes this search screen, so leaving the list
                                        // goes through the inherited onBackPressed to HomePage.
                                        if (!mData.isEmpty()) {
                                            Intent intent =
                                                    new Intent(CreditCardReort.this, CreditCardReortInput.class);
                                            startActivity(intent);
                                            CreditCardReort.this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                            CreditCardReort.this.finish();
                                        }


                                    } else {
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(CreditCardReort.this, dataObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();

                                }
                            } else {
                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(CreditCardReort.this, getResources().getString(com.example.commonutils.R.string.trnnotfound), com.example.commonutils.R.drawable.error);
                            }
                            BasePage.closeProgressDialog();
                        }

                        @Override
                        public void onError(ANError error) {
                            // Whichever branch is taken, the dialog is then closed and the same
                            // generic error toast is shown.
                            if (error.getErrorCode() != 0) {
                                // received error from server
                                Log.d("Varshil", "onError errorCode : " + error.getErrorCode());
                                Log.d("Varshil", "onError errorBody : " + error.getErrorBody());
                                Log.d("Varshil", "onError errorDetail : " + error.getErrorDetail());
                            } else {
                                // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                Log.d("Varshil", "onError errorDetail : " + error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();

                            BasePage.toastValidationMessage(CreditCardReort.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomePage with the extra backpage=report. super.onBackPressed() then
        // finishes this activity.
        Intent intent =
                new Intent(CreditCardReort.this, HomePage.class);
        intent.putExtra("backpage", "report");
        startActivity(intent);
        CreditCardReort.this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,
                com.example.commonutils.R.anim.push_out_right);
        super.onBackPressed();
    }

    // Inserts a space after every four digits of the card number
    public class CreditCardNumberFormattingTextWatcher implements TextWatcher {
        /**
         * Set while this watcher inserts spaces. Each insert fires afterTextChanged again on the
         * same Editable, and those nested calls return at once.
         */
        private boolean lock;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Once the text is longer than 16 characters, spaces included, no further spaces are
            // inserted.
            if (lock || editable.length() > 16) {
                return;
            }
            lock = true;
            // Indexes 4, 9, 14 and so on are the separator slots. For example, typing "12345" puts
            // a space at index 4, giving "1234 5", and the loop stops because index 9 is past the
            // end. The length is re-read on each pass, so every insert extends the range the loop
            // checks.
            for (int i = 4; i < editable.length(); i += 5) {
                if (editable.toString().charAt(i) != ' ') {
                    editable.insert(i, " ");
                }
            }
            lock = false;
        }
    }
}
