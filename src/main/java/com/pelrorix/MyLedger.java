/*
 * Lets the user pick a from and to date, validates them, and fetches the member ledger for that
 * range. When ResponseString.getDMR() is 2, a wallet is chosen in a dialog first; otherwise wallet
 * 1 is used. The GetMemberLedger SOAP request is sent through Volley. The JSON inside the reply is
 * parsed into the public static ledgerArray, and MyLedgerReport is opened. The date parts are
 * static fields written by the pickers and read when the request is built, and selectedWallet
 * carries the chosen wallet from the dialog to the request.
 */
package com.pelrorix;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BeansLib.LedgerGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.example.commonutils.DateUtils;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLedger extends BaseActivity {

    /**
     * Used only to seed the default from and to dates with today.
     */
    Calendar c;
    /**
     * The date views of this MyLedger.
     */
    TextView dateFromEdit, dateToEdit;

    private DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    Button btn_ledgersubmit;
    /**
     * Static, so the values are shared across instances; onCreate resets them to today each time.
     * Months are stored 1-based, for example 3 for March.
     */
    private static int fromyear, frommonth, fromday, toyear, tomonth, today;
    /**
     * Replaced with a new list on each response whose STCODE is "0", and filled from STMSG before
     * MyLedgerReport starts.
     */
    public static ArrayList<LedgerGeSe> ledgerArray;
    static int i;
    String date, currentdate, date1, backpage;

    RecyclerView rechargeList;
    Boolean alertdialog = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myledger);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MyLedger.this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.lbl_myledger));
        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });

        backpage = getIntent().getStringExtra("backpage");

        // Wallet numbers are 1-based. 1 is the default and first choice in the wallet dialog.
        selectedWallet=1;
        dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
        dateToEdit = (TextView) findViewById(R.id.setTrnTodate);
        btn_ledgersubmit = (Button) findViewById(R.id.btn_ledgerSubmit);
        rechargeList = findViewById(R.id.listTrnReport);
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, so March reads as 2 and is stored as 3.
        frommonth++;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        // The to date defaults to the same day as the from date.
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        //Set Current Date in Search Box
        currentdate=fromday + "/" + (frommonth) + "/" + fromyear;
        // The boxes show DateUtils.getCurrentDate() text, but the request is built from the
        // numeric fields, so the display format has no effect on what is sent.
        dateFromEdit.setText(DateUtils.getCurrentDate());
        dateToEdit.setText(DateUtils.getCurrentDate());

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The callback treats the month as 0-based and adds one. The text it sets, with
                // its trailing space, is display only.
                com.example.commonutils.DateUtils.showPastDatePicker(MyLedger.this,new com.example.commonutils.DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {
                        fromday=day;
                        frommonth=month+1;
                        fromyear=year;
                        dateFromEdit.setText(fromday + "/" + (frommonth) + "/" + fromyear + " ");
                    }
                });

            }
        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                com.example.commonutils.DateUtils.showPastDatePicker(MyLedger.this,new com.example.commonutils.DateUtils.OnDatePickListener() {
                    @Override
                    public void onDatePick(int year, int month, int day) {
                        today=  day;
                        tomonth=month+1;
                        toyear=year;
                        dateToEdit.setText(today + "/" + (tomonth) + "/" + toyear + " ");
                    }
                });
            }
        });

        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Dates are built as day/month/year with no zero padding. For example, day 7,
                // stored month 11 gives "7/11/" followed by the year.
                date = fromday + "/" + (frommonth) + "/" + fromyear;
                date1 = today + "/" + (tomonth) + "/" + toyear;

                //Validating the From date and To Date
                if (!validateDate(MyLedger.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {
                    return;
                }
                try {

                    // A DMR value of 2 means two wallets are offered. Their positions map to
                    // wallet numbers by adding one, so "Regular Wallet" is 1 and "AEPS Wallet" is
                    // 2. Any other value sends wallet 1 straight away.
                    if(ResponseString.getDMR()==2){
                        CharSequence[] mwallets = {"Regular Wallet", "AEPS Wallet"};
                        walletSelection(MyLedger.this, mwallets);
                    }
                    else {
                        selectedWallet=1;
                        webServiceCalling(selectedWallet);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });


    }

    /**
     * Posts a GetMemberLedger SOAP request for the current date and date1 and the given wallet
     * type. The progress dialog shown here is closed on the success, error-code, parse-failure and
     * network-error paths, and in onPause.
     */
    private void webServiceCalling(final int walletType)
    {
        try {
            // Must be shown before the request is queued; every callback path below closes it.
            showProgressDialog(MyLedger.this);

            String soapRequest;
            // The request body is built from the two date strings and the wallet number, then
            // wrapped by soapRequestdata under the method name "GetMemberLedger".
            soapRequest = sRequestClass.getmledger(date, date1, "",walletType);
            final String mRequestBody = soapRequestdata(soapRequest, "GetMemberLedger");
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.rechargeservice.example/mRechargeWSA/service.asmx",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("MyLedger", response);

                            // Cancels any other requests still queued under this tag, so after
                            // repeated submits only the first reply to arrive is handled.
                            AppController.getInstance().getRequestQueue().cancelAll("MyLedger_Req");
                            try {
                                // The JSON sits inside the SOAP reply, so the text from the first
                                // "{" through the last "}" is kept. For example,
                                // "<r>{\"MRRESP\":{…}}</r>" becomes the bare object. With no "{",
                                // substring throws and the generic catch shows the error toast.
                                int indexend=response.lastIndexOf("}")+1;
                                response = response.substring(response.indexOf("{"), indexend);

                                JSONObject jsnobject = new JSONObject(response);
                                Log.d("jsonObject", "" + jsnobject);
                                // The reply must hold an MRRESP object with an STCODE; "0" is the
                                // only code treated as success.
                                JSONObject jObjectresult = jsnobject.getJSONObject("MRRESP");
                                ResponseString.setStcode(jObjectresult.getString("STCODE"));


                                if (ResponseString.getStcode().equals("0")) {
                                    //set data in Response
                                    ledgerArray = new ArrayList<LedgerGeSe>();
                                    // STMSG can be an array (one row per element), a single object
                                    // (one row), or something else, which is kept as a message. In
                                    // that last case the list stays empty but the report still
                                    // opens.
                                    Object object = jObjectresult.get("STMSG");
                                    if (object instanceof JSONArray) {
                                        JSONArray jsonArraystmsg = jObjectresult.getJSONArray("STMSG");
                                        for (int i = 0; i < jsonArraystmsg.length(); i++) {
                                            JSONObject jObjectSTMSG = jsonArraystmsg.getJSONObject(i);
                                            LedgerGeSe ldgrObj = new LedgerGeSe();
                                            ldgrObj.setTrnDate(jObjectSTMSG.getString("TRNDATE"));
                                            ldgrObj.setParticulars(jObjectSTMSG
                                                    .getString("PARTICULARS"));
                                            ldgrObj.setCredit(jObjectSTMSG
                                                    .getString("CRAMT"));
                                            ldgrObj.setDebit(jObjectSTMSG
                                                    .getString("DRAMT"));
                                            ldgrObj.setBalance(jObjectSTMSG
                                                    .getString("BALANCE"));
                                            ledgerArray.add(ldgrObj);
                                        }
                                    } else if (object instanceof JSONObject) {
                                        JSONObject jObjectSTMSG = jObjectresult.getJSONObject("STMSG");
                                        LedgerGeSe ldgrObj = new LedgerGeSe();
                                        ldgrObj.setTrnDate(jObjectSTMSG.getString("TRNDATE"));
                                        ldgrObj.setParticulars(jObjectSTMSG
                                                .getString("PARTICULARS"));
                                        ldgrObj.setCredit(jObjectSTMSG
                                                .getString("CRAMT"));
                                        ldgrObj.setDebit(jObjectSTMSG
                                                .getString("DRAMT"));
                                        ldgrObj.setBalance(jObjectSTMSG
                                                .getString("BALANCE"));
                                        ledgerArray.add(ldgrObj);
                                    } else {
                                        ResponseString.setStmsg(jObjectresult.getString("STMSG"));
                                    }
                                    // Closed before navigating, so the dialog does not cover the
                                    // report screen.
                                    closeProgressDialog();

                                    Intent printintent = new Intent(MyLedger.this, MyLedgerReport.class);

                                    // Started for a result with request code 23; the report reads
                                    // its rows from ledgerArray, not from the intent.
                                    startActivityForResult(printintent, 23);
                                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_right,com.example.commonutils.R.anim.push_out_left);

                                } else {
                                    // A non-zero STCODE shows STMSG as an error toast and stays on
                                    // this screen.
                                    ResponseString.setStmsg(jObjectresult.getString("STMSG"));
                                    closeProgressDialog();
                                    toastValidationMessage(MyLedger.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                }

                                // Reset after any parsed reply, so the next wallet dialog
                                // preselects wallet 1. The exception paths skip this reset.
                                selectedWallet=1;
                            } catch (JSONException e) {
                                closeProgressDialog();
                                e.printStackTrace();
                                toastValidationMessage(MyLedger.this, "MyLedger  Sorry for the inconvenience. \n Please Try Later", com.example.commonutils.R.drawable.error);

                            } catch (Exception e) {
                                closeProgressDialog();
                                e.printStackTrace();
                                toastValidationMessage(MyLedger.this, "MyLedger  Sorry for the inconvenience. \n Please Try Later", com.example.commonutils.R.drawable.error);

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("MyLedger", "Error: " + error.getMessage());
                    closeProgressDialog();
                    // In Volley, NoConnectionError is a subclass of NetworkError, so it must be
                    // tested before NetworkError to get its own message. Anything unmatched falls
                    // to the generic error text.
                    if (error instanceof TimeoutError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.example.commonutils.R.string.timeout) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                    } else if (error instanceof NoConnectionError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                    } else if (error instanceof AuthFailureError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.example.commonutils.R.string.networkAuth) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                    } else if (error instanceof ServerError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.example.commonutils.R.string.serverError) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                    } else if (error instanceof NetworkError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.example.commonutils.R.string.networkError) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                    } else {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.example.commonutils.R.string.error_occured) + " " + getResources().getString(com.example.commonutils.R.string.tryAgain), com.example.commonutils.R.drawable.error);
                    }
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the SOAP envelope encoded with the platform default charset, which is
                    // UTF-8 on Android.
                    return mRequestBody.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // application/soap+xml is the SOAP 1.2 media type, which the service expects
                    // in place of Volley's form encoding.
                    return "application/soap+xml";
                }
            };

            // One retry using connectTimeout from BaseActivity. With the default backoff
            // multiplier of 1, Volley doubles the timeout for the retry, so a request is sent at
            // most twice and the second try waits twice as long.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    connectTimeout,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The tag is the one cancelled in onResponse.
            AppController.getInstance().addToRequestQueue(stringRequest,"MyLedger_Req");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Opens HomePage with backpage "report", so HomePage returns to its report section;
        // CLEAR_TOP removes the screens above it.
        Intent printintent = new Intent(MyLedger.this, HomePage.class);
        printintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        printintent.putExtra("backpage", "report");
        startActivity(printintent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,com.example.commonutils.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also runs when MyLedgerReport is launched, which closes any progress dialog still
        // showing.
        closeProgressDialog();
    }

    @Override
    public void walletSelection(final Context context, CharSequence[] mwallets){

        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context, com.example.commonutils.R.style.MyAlertDialogTheme);

        alertDialog1.setTitle("💼 Select Wallet");
        alertDialog1.setCancelable(false);
        // The checked item is selectedWallet - 1, so the dialog opens on the last chosen wallet,
        // and a tap maps position back to wallet with +1.
        alertDialog1.setSingleChoiceItems(mwallets, selectedWallet - 1, (di, which) -> selectedWallet = which + 1);

        alertDialog1.setPositiveButton("✅ OK", (di, which) -> {
            webServiceCalling(selectedWallet);
        });

        alertDialog1.setNegativeButton("❌ Cancel", (di, which) -> {
            selectedWallet=1;
            di.dismiss();
        });

        // The builder keeps only the values from its last setSingleChoiceItems call; this one sets
        // the same list, checked item and +1 mapping.
        alertDialog1.setSingleChoiceItems(mwallets, selectedWallet-1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                selectedWallet = item+1;
            }
        });

        AlertDialog dialog = alertDialog1.create();
        dialog.show();
        // Button colours are set after show() because getButton returns null before the dialog has
        // been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, com.example.commonutils.R.color.colorPrimaryApp));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, com.example.commonutils.R.color.colorAccentApp));
    }
}
