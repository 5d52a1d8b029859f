/*
 * Shows a one-day wallet summary. A spinner picks the wallet, a date picker picks the day, and a
 * refresh button repeats the query. Each of these three triggers calls GetTransactionSummary,
 * which wraps an XML request carrying the member's credentials in a SOAP envelope, posts it, pulls
 * the JSON object out of the reply and writes its figures into the TextViews, or zeros them and
 * shows the server's message. The chosen day is kept in static fields set to today in onCreateView
 * and updated by the picker. A progress dialog is shown for each request and closed in every
 * branch of the response listener.
 */
package com.pelrorix.Fragment;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.BaseActivity;
import com.pelrorix.R;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class SummaryFragment extends Fragment {
    /**
     * Maps each label of the Summarymenu array to its position as a string, so the second label
     * maps to "1". It is filled in onCreateView.
     */
    private final HashMap<String, String> walletType = new HashMap<>();

    /**
     * Day, month (1 to 12) and year of the chosen date. They are static, so every instance shares
     * them, and each onCreateView resets them to today.
     */
    static int fromyear, frommonth, fromday;
    Calendar calendar;
    TextView TVSuccess, TVRefund, TVFail, TVOpen, TVClose,
            TVAaddbal, TVBaltransfer, TVTotalrecharge, TVTrndisc, TVRedeemamt,
            TVAddnewrefund, TVAddoldrefund, TVCharge, TVSettlementAmt, TVAepsWithAmt, TVPending;
    TextView dateFromEdit, btnrefersh;
    String currentdate;
    /**
     * A BaseActivity created with new, used here only for soapRequestdata.
     */
    BaseActivity baseActivity = new BaseActivity();
    /**
     * Spinner entries in Summarymenu order. The list is cleared before it is filled, so a
     * recreated view does not double them.
     */
    ArrayList<String> walletTypeArray = new ArrayList<>();
    LinearLayout dateFromEditlayout, LLsettlemnt, LLlayreddeem, LLlaytopup;
    Spinner Spwallettype;
    SpinnerAdapter wallettypeadapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.summary_fragment, container, false);
        Spwallettype = (Spinner) rootView.findViewById(R.id.walletGroup);
        dateFromEdit = rootView.findViewById(R.id.fdate);
        dateFromEditlayout = rootView.findViewById(R.id.fdatelayout);
        TVSuccess = rootView.findViewById(R.id.success);
        TVRefund = rootView.findViewById(R.id.hold);
        TVFail = rootView.findViewById(R.id.fail);
        TVOpen = rootView.findViewById(R.id.open);
        TVClose = rootView.findViewById(R.id.close);
        TVAaddbal = rootView.findViewById(R.id.addbal);
        TVBaltransfer = rootView.findViewById(R.id.baltransfer);
        TVTotalrecharge = rootView.findViewById(R.id.totalrecharge);
        TVTrndisc = rootView.findViewById(R.id.trndisc);
        TVRedeemamt = rootView.findViewById(R.id.redeemamt);
        TVAddoldrefund = rootView.findViewById(R.id.addoldbal);
        TVAddnewrefund = rootView.findViewById(R.id.addnewbal);
        TVCharge = rootView.findViewById(R.id.charge);
        LLsettlemnt = rootView.findViewById(R.id.settlemnt);
        LLlayreddeem = rootView.findViewById(R.id.layreddeem);
        LLlaytopup = rootView.findViewById(R.id.laytopup);
        TVSettlementAmt = rootView.findViewById(R.id.settlementamt);
        TVAepsWithAmt = rootView.findViewById(R.id.withdrawamt);
        btnrefersh = rootView.findViewById(R.id.refresh);
        String[] filterwallet;
        filterwallet = getResources().getStringArray(com.example.commonutils.R.array.Summarymenu);
        walletTypeArray.clear();
        for (int i = 0; i < filterwallet.length; i++) {
            walletType.put(filterwallet[i], String.valueOf(i));
            walletTypeArray.add(filterwallet[i]); }
        wallettypeadapter = new SpinnerAdapter(getContext(), com.norvalia.R.layout.listview_raw,
                R.id.desc, walletTypeArray);
        Spwallettype.setAdapter(wallettypeadapter);
        calendar = Calendar.getInstance();
        fromyear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January becomes 1 here. The picker below is given
        // frommonth - 1, and onDateSet adds 1 again.
        frommonth = calendar.get(Calendar.MONTH) + 1;
        fromday = calendar.get(Calendar.DAY_OF_MONTH);
        // Unpadded day/month/year. This text is what GetTransactionSummary later sends as the from
        // date.
        currentdate = fromday + "/" + frommonth + "/" + fromyear;
        dateFromEdit.setText(currentdate);
        btnrefersh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh runs only when SafeClickListener.checkValidation returns true;
                // otherwise the tap is ignored.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                GetTransactionSummary();
            }
        });
        Spwallettype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 shows the settlement row and leaves the redeem and top-up rows as
                // they were. Any other position hides the settlement row and shows those two.
                // Either way the summary is fetched again for the new wallet. A Spinner also
                // reports its first selection after layout, which is what loads the summary when
                // the screen opens.
                if (position == 1) {
                    LLsettlemnt.setVisibility(View.VISIBLE);
                    GetTransactionSummary();
                } else {
                    LLsettlemnt.setVisibility(View.GONE);
                    LLlayreddeem.setVisibility(View.VISIBLE);
                    LLlaytopup.setVisibility(View.VISIBLE);
                    GetTransactionSummary();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dateFromEditlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and opens on the stored date.
                fromDatePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int fromyears,
                                                  int fromMonthOfYear, int fromDayOfMonth) {
                                fromday = fromDayOfMonth;
                                frommonth = fromMonthOfYear + 1;
                                fromyear = fromyears;
                                // The trailing space is removed by trim before the date is sent.
                                dateFromEdit.setText((fromday) + "/" + (frommonth)
                                        + "/" + (fromyear) + " ");
                                GetTransactionSummary();
                            }
                        }, fromyear, frommonth - 1, fromday);
                fromDatePickerDialog.show();
            }
        });
        return rootView;
    }

    /**
     * Receiver with an empty onReceive, which onPause passes to BasePage.unregisterBroadCast.
     */
    private final BroadcastReceiver update_broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) { }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        BasePage.unregisterBroadCast(getContext(), update_broadcast);
        super.onPause();
    }

    private DatePickerDialog fromDatePickerDialog;

    private void GetTransactionSummary() {
        try {
            // The date text and the selected label are read at call time, so the query always
            // matches what the screen shows.
            String FDATE = dateFromEdit.getText().toString();
            String walletcode;
            String wallet_type = Spwallettype.getSelectedItem().toString();
            // The wallet code comes from the label text, not from walletType. "AePS Wallet Report"
            // gives "2", while "Regular Wallet Report" and any other label give "1".
            if (wallet_type.equals("Regular Wallet Report")) {
                walletcode = "1";
            } else if (wallet_type.equals("AePS Wallet Report")) {
                walletcode = "2";
            } else {
                walletcode = "1";
            }
            String Message = "";
            BasePage.showProgressDialog(getContext());
            // Request type GMSR carrying the mobile number, SMS password, from date, wallet code
            // and member type. soapRequestdata wraps it under the method name
            // GetMemberSummaryReport, and the result is posted as a SOAP 1.2 body.
            String Msgdata = "<MRREQ><REQTYPE>GMSR</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><FDT>"
                    + FDATE.trim() + "</FDT><WT>" + walletcode.trim() + "</WT><MT>" + ResponseString.getMemberType() + "</MT></MRREQ>";
            Message = baseActivity.soapRequestdata(Msgdata, "GetMemberSummaryReport");
            AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(Message.getBytes())
                    .setTag("GetMemberSummaryReport")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            // An empty body only closes the progress dialog. The figures keep
                            // their previous values.
                            if (!response.isEmpty()) {
                                try {
                                    // The JSON sits inside the SOAP reply, and this keeps the text
                                    // from the first "{" to the last "}". A reply with no "{"
                                    // makes indexOf return -1, so substring throws and the catch
                                    // below closes the dialog and shows the generic error.
                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    JSONObject jobj = new JSONObject(response);
                                    jobj = jobj.getJSONObject("MRRESP");
                                    int StCode = jobj.getInt("STCODE");
                                    String StMsg;
                                    // STCODE 0 means STMSG is an object of figures, each written
                                    // to its TextView. Any other code means STMSG is a message
                                    // string: the figures reset to 0.00 and the message is shown.
                                    if (StCode == 0) {
                                        JSONObject jobj1 = jobj.getJSONObject("STMSG");
                                        // A missing key makes getString throw and jumps to the
                                        // catch, so the figures already written stay and the rest
                                        // keep their old values.
                                        StMsg = jobj1.getString("OPENBAL");
                                        TVOpen.setText(StMsg);
                                        StMsg = jobj1.getString("CLOSEBAL");
                                        TVClose.setText(StMsg);
                                        StMsg = jobj1.getString("TCAMT");
                                        TVAaddbal.setText(StMsg);
                                        StMsg = jobj1.getString("TDAMT");
                                        TVBaltransfer.setText(StMsg);
                                        StMsg = jobj1.getString("TRNAMT");
                                        TVTotalrecharge.setText(StMsg);
                                        StMsg = jobj1.getString("TMD");
                                        TVTrndisc.setText(StMsg);
                                        StMsg = jobj1.getString("REDAMT");
                                        TVRedeemamt.setText(StMsg);
                                        StMsg = jobj1.getString("OLDADJ");
                                        TVAddoldrefund.setText(StMsg);
                                        StMsg = jobj1.getString("AEPSWITAMT");
                                        TVAepsWithAmt.setText(StMsg);
                                        StMsg = jobj1.getString("WSAMT");
                                        TVSettlementAmt.setText(StMsg);
                                        StMsg = jobj1.getString("CHARGE");
                                        TVCharge.setText(StMsg);
                                        StMsg = jobj1.getString("NEWADJ");
                                        TVAddnewrefund.setText(StMsg);
                                    } else {
                                        StMsg = jobj.getString("STMSG");
                                        TVOpen.setText("0.00");
                                        TVClose.setText("0.00");
                                        TVAaddbal.setText("0.00");
                                        TVBaltransfer.setText("0.00");
                                        TVTotalrecharge.setText("0.00");
                                        TVTrndisc.setText("0.00");
                                        TVRedeemamt.setText("0.00");
                                        TVAddoldrefund.setText("0.00");
                                        TVAepsWithAmt.setText("0.00");
                                        TVSettlementAmt.setText("0.00");
                                        TVCharge.setText("0.00");
                                        TVAddnewrefund.setText("0.00");
                                        BasePage.toastValidationMessage(getContext(), StMsg, com.example.commonutils.R.drawable.error);
                                    }
                                    BasePage.closeProgressDialog();
                                } catch (Exception e) {
                                    BasePage.closeProgressDialog();
                                    e.printStackTrace();
                                    // A screen already left has no resources to read the message from.
                                    if (isAdded()) BasePage.toastValidationMessage(getContext(), getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                }
                            } else {
                                BasePage.closeProgressDialog();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            error.getErrorCode();
                            // A failed request closes the dialog and leaves the previous figures
                            // on screen.
                            BasePage.closeProgressDialog();
                            if (isAdded()) BasePage.toastValidationMessage(getContext(), getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            // Failures while building the request, such as no wallet being selected, are only
            // printed.
            e.printStackTrace();
        }
    }
}
