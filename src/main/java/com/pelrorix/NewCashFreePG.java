/*
 * Collects a customer mobile number, an amount and a payment mode, asks a SOAP web service for
 * charge slabs or a new payment order, and hands the returned order id and session token to the
 * Cashfree SDK checkout. onCreate wires the views and loads the charge table with chgflag 2.
 * Picking a mode reloads that table, and the pay button switches chgflag to 3 so that
 * getParameters creates an order, stores OId and Token, and shows a confirmation whose CONFIRM
 * button starts doDropCheckoutPayment. The SDK answers through onPaymentVerify or
 * onPaymentFailure, which report the result with GetTransactionUpdate, clear the form and reload
 * the charges. Because chgflag, stusId, OId, Token and reqjson are shared fields, a checkout can
 * only start after an order response has filled OId and Token, and an update can only be sent
 * after a checkout method has built reqjson.
 */
package com.pelrorix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.AdapterChargeDetails;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CFChargeGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.netbanking.CFNetBanking;
import com.cashfree.pg.core.api.netbanking.CFNetBankingPayment;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;
import com.cashfree.pg.ui.api.upi.intent.CFIntentTheme;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckout;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that also serves as the SDK checkout callback, so the payment results for orders it
 * starts come back to the same instance and can reset its own form.
 */
public class NewCashFreePG extends BaseActivity implements clearControl, CFCheckoutResponseCallback {
    /**
     * A separate instance used only to build the SOAP envelope in getParameters;
     * GetTransactionUpdate calls the inherited soapRequestdata instead.
     */
    BaseActivity baseActivity = new BaseActivity();
    /**
     * Rows for the charge table. Each successful chgflag 2 response swaps in a new list, and the
     * first row added is always a header row, so the table shows column titles followed by one row
     * per slab.
     */
    public static ArrayList<CFChargeGeSe> chgreportArray;
    CFChargeGeSe cfchgSetterGetter;
    EditText edt_amt;
    EditText edt_mob;
    Spinner spinnerpaymentmode;
    Button btn_payment;
    RecyclerView rvcharges_recycler_view;
    AlertDialog.Builder builder;
    String Dpattern;
    /**
     * Maps the text shown in the spinner to the mode id sent in the MODE element, so the id of a
     * selected item is always looked up by its display text.
     */
    HashMap<String, String> detailStatus;
    String CusName;
    String CusEmailId;
    String CusMobileNo;
    Double OAmount = 0.0;
    String Amount;
    String ONote;
    /**
     * Starts at 3, but onCreate sets it to 2 before its first fetch; it decides both the CHG value
     * in the request and which branch reads the response.
     */
    short chgflag = 3;
    String callbackurl;
    /**
     * OId and Token are copied from the order-creation response, and every CFSession built in this
     * class is made from them, so both stay null until a chgflag 3 call succeeds.
     */
    String OId;
    String Token;
    String apppid;
    /**
     * A fixed four-digit value, so hasValidNetBankingInputs accepts it; only the digit count is
     * checked, never what the code refers to.
     */
    private final int bankCode = 3003;
    /**
     * JSON holding the session token and order id. Each checkout method rebuilds it, and
     * GetTransactionUpdate places it inside the REQ element, so a checkout method has to run
     * before an update is sent.
     */
    JSONObject reqjson;
    /**
     * Builds the form, fills the mode spinner from resource arrays, attaches the listeners and
     * makes the first charge-table request. Views must be bound before getParameters runs, because
     * it reads the amount and mobile fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashfreepg);
        detailStatus = new HashMap<>();

        // The try only covers view binding and callback registration; a CFException is logged, and
        // the spinner setup below still runs.
        try {

            builder = new AlertDialog.Builder(this,com.example.commonutils.R.style.MyAlertDialogTheme);
            spinnerpaymentmode = findViewById(R.id.sp_payment_mode);
            edt_amt = findViewById(R.id.edtamount);
            btn_payment = findViewById(R.id.buttonpayment);
            edt_mob = findViewById(R.id.edt_Customermobile);

            rvcharges_recycler_view =  findViewById(R.id.charges_recycler_view);

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.cashfree));
            ImageView navigationicon = findViewById(com.norvalia.R.id.back);
            navigationicon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!SafeClickListener.checkValidation()) return;
                    onBackPressed();
                }
            });

            // Registers this activity as the receiver of checkout results. Without it,
            // onPaymentVerify and onPaymentFailure are not delivered here.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (CFException e) {
            e.printStackTrace();
        }


        // The two arrays are parallel: entry i of the labels pairs with entry i of the ids, so
        // statusCode needs at least as many entries as desc for the loop below to fill the map.
        String[] desc = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeOption);
        String[] statusCode = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeId);

        ArrayList<String> pdesc = new ArrayList<String>(Arrays.asList(desc));


        // If two labels are the same, the later put overwrites the earlier one, so that label maps
        // to the last matching id.
        for(int i=0; i < desc.length; i++)
        {
            detailStatus.put(desc[i], statusCode[i]);
        }


        SpinnerAdapter statusAdapter = new SpinnerAdapter(NewCashFreePG.this,
                com.norvalia.R.layout.listview_raw,
                R.id.desc, pdesc);
        spinnerpaymentmode.setAdapter(statusAdapter);

        spinnerpaymentmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Position 0 counts as the prompt entry, so choosing it, or resetting to it with
                // setSelection(0), sends no request.
                if (position > 0) {
                    Dpattern = spinnerpaymentmode.getSelectedItem().toString();
                    stusId = detailStatus.get(Dpattern);

                    // A chosen mode reloads the charge slabs for that mode, since stusId goes into
                    // the MODE element and chgflag 2 asks for charges instead of an order.
                    chgflag = 2;
                    getParameters();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        btn_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: mobile number, then amount, then mode. The first
                // empty field gets focus and an error toast, and no request is sent until all
                // three are set.
                if (!SafeClickListener.checkValidation()) return;
                // Setting chgflag to 3 before the checks means every pay click, valid or not,
                // leaves the activity in order mode until a mode change or a payment result sets
                // it back to 2.
                chgflag = 3;
                if (edt_mob.getText().toString().length() == 0) {
                    edt_mob.requestFocus();
                    BasePage.toastValidationMessage(NewCashFreePG.this, getResources().getString(com.example.commonutils.R.string.plsentermobileno), com.example.commonutils.R.drawable.error);
                } else if (edt_amt.getText().toString().length() == 0) {
                    edt_amt.requestFocus();
                    BasePage.toastValidationMessage(NewCashFreePG.this, getResources().getString(com.example.commonutils.R.string.plsenteramnt), com.example.commonutils.R.drawable.error);
                } else if (spinnerpaymentmode.getSelectedItemPosition() == 0) {
                    BasePage.toastValidationMessage(NewCashFreePG.this, "Select Payment Mode", com.example.commonutils.R.drawable.error);
                } else {

                    // The mode is read again at click time, so the MODE value sent matches what is
                    // on screen even if the listener saw an earlier choice.
                    Dpattern = spinnerpaymentmode.getSelectedItem().toString();
                    stusId = detailStatus.get(Dpattern);
                    if ((Objects.requireNonNull(edt_amt.getText())).toString().length() != 0)
                        OAmount = Double.parseDouble(edt_amt.getText().toString());

                    try {
                        // WT is sent as 1 for order creation; this is the only place in this class
                        // that sets selectedWallet.
                        selectedWallet = 1;
                        getParameters();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
            }
        });
        // First charge-table load at startup, made before the user picks any mode.
        chgflag = 2;
        getParameters();
    }

    // chgflag 2 loads the charge slabs, chgflag 3 creates the order and asks for confirmation
    public void getParameters() {

        // Only order creation copies the mobile number, because the confirmation dialog shows
        // CusMobileNo and not the live field.
        if(chgflag ==3)
        {
            CusMobileNo = edt_mob.getText().toString();
        }

        // A new builder for each request, so the confirmation dialog is built from fresh title,
        // message and button settings every time.
        builder = new AlertDialog.Builder(this,com.example.commonutils.R.style.MyAlertDialogTheme);

        // The request XML is joined as plain strings with field values inserted as typed. For
        // example, amount 100, mode upi and chgflag 3 give
        // <AMT>100</AMT>…<MODE>upi</MODE><CHG>3</CHG>. AMT and CUMOBILE are sent even when chgflag
        // is 2, so a charge request made after the form is cleared carries empty elements.
        String req = ( "<MRREQ><REQTYPE>CFPGTRN</REQTYPE>" + "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO>" + "<SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>" + "<AMT>" + edt_amt.getText().toString() + "</AMT>" + "<WT>" + selectedWallet +
                "</WT>" + "<CUMOBILE>" + edt_mob.getText().toString() + "</CUMOBILE><MODE>" + stusId + "</MODE><CHG>" + chgflag + "</CHG></MRREQ>" );

        final String MethodName = "CFPG_Transaction";

        // soapRequestdata wraps the request together with the method name; the resulting text is
        // posted as bytes with a SOAP 1.2 content type.
        String str = baseActivity.soapRequestdata(req,MethodName);

        // The progress dialog opens before the post, and every response and error path below
        // closes it.
        showProgressDialog(NewCashFreePG.this);
        AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/Otherservice.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(str.getBytes())
                .setTag(MethodName)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        BasePage.closeProgressDialog();
                        // An empty response body only closes the progress dialog; no toast appears
                        // and no state changes.
                        if (!response.isEmpty()) {
                            try {
                                BasePage.closeProgressDialog();
                                // Takes the JSON from the first opening brace to the last closing
                                // brace of the SOAP text. For example, <r>{"MRRESP":{…}}</r>
                                // yields {"MRRESP":{…}}. If there is no brace, indexOf returns -1,
                                // substring throws, and the catch below shows the generic error.
                                String result = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                JSONObject jObj = new JSONObject(result);

                                jObj = jObj.getJSONObject("MRRESP");
                                // STCODE 0 means success. Any other code shows STMSG as an error
                                // toast. On success STMSG is an object, and getString turns it
                                // into text, so reading msg here does not throw in either case.
                                int statuscode = jObj.getInt("STCODE");
                                String msg = jObj.getString("STMSG");
                                if (statuscode == 0) {
                                    BasePage.closeProgressDialog();
                                    JSONObject STMSGTag = jObj.getJSONObject("STMSG");

                                    // In order mode the response carries the order id, notify URL,
                                    // app id, email and session token. OId and Token go on to the
                                    // checkout session; the others are only stored.
                                    if (chgflag == 3) {
                                        OId = STMSGTag.getString("ORDID");
                                        callbackurl = STMSGTag.getString("NOTURL");
                                        apppid = STMSGTag.getString("APPID");
                                        CusEmailId = STMSGTag.getString("EMAIL");
                                        Token = STMSGTag.getString("TOKEN");
                                    } else {
                                        // In charge mode a new list replaces the static one, so
                                        // rows from an earlier load never pile up.
                                        chgreportArray = new ArrayList<>();
                                    }

                                    if (chgflag == 3) {
                                        BasePage.closeProgressDialog();
                                        String insert = "Mobile No.: " + CusMobileNo + "\n" + "Amount" + " : " +
                                                edt_amt.getText().toString();
                                        builder.setTitle(com.example.commonutils.R.string.app_name);
                                        builder.setIcon(com.example.commonutils.R.drawable.confirmation);
                                        builder.setMessage(insert);
                                        // CONFIRM makes its own button unclickable before
                                        // dismissing the dialog, so a second tap cannot start a
                                        // second checkout for the same order.
                                        builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AlertDialog alert = (AlertDialog) dialog;
                                                alert.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(false);
                                                dialog.dismiss();
                                                // stusId holds the mode id from detailStatus, which
                                                // doDropCheckoutPayment compares with codes such as
                                                // nb or upi to pick the payment component.
                                                doDropCheckoutPayment(stusId);

                                            }
                                        });
                                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        // The dialog cannot be dismissed by back or an outside
                                        // touch; only CONFIRM or CANCEL closes it, and CANCEL
                                        // keeps the created order's ids in the fields.
                                        builder.setCancelable(false);
                                        builder.show();
                                    } else {
                                        // CHGDET can come as an array of slabs or as a single
                                        // object, and both shapes begin the table with the same
                                        // header row. Any other type leaves the list empty, so the
                                        // table shows nothing.
                                        objectType = STMSGTag.get("CHGDET");
                                        if (objectType instanceof JSONArray) {
                                            BasePage.closeProgressDialog();
                                            JSONArray ajarray = STMSGTag.getJSONArray("CHGDET");
                                            int i = 0;
                                            // The header goes in only when i is 0, so two slabs
                                            // give three rows: header, slab 0, slab 1. An empty
                                            // array still runs the body once, and getJSONObject(0)
                                            // then throws, which ends in the generic error toast.
                                            do {


                                                // The header row puts column titles into the data
                                                // fields: Mode in the type column, Slab in the
                                                // max-amount column and Charges in the charge
                                                // column, with the other columns left blank.
                                                if (i == 0) {
                                                    cfchgSetterGetter = new CFChargeGeSe();
                                                    cfchgSetterGetter.settype("Mode");
                                                    cfchgSetterGetter.setsubtype("");
                                                    cfchgSetterGetter.setminamt("");
                                                    cfchgSetterGetter.setmaxamt("Slab");
                                                    cfchgSetterGetter.setchgtype("");
                                                    cfchgSetterGetter.setchgamt("Charges");
                                                    chgreportArray.add(cfchgSetterGetter);
                                                }

                                                cfchgSetterGetter = new CFChargeGeSe();
                                                JSONObject chrgJsonObject = ajarray.getJSONObject(i);

                                                // Every slab field is read with getString, so a slab
                                                // missing any of the six keys throws and the whole
                                                // table load fails into the catch below.
                                                cfchgSetterGetter.settype(chrgJsonObject.getString("TYPE"));
                                                cfchgSetterGetter.setsubtype(chrgJsonObject.getString("SUBT"));
                                                cfchgSetterGetter.setminamt(chrgJsonObject.getString("MINAMT"));
                                                cfchgSetterGetter.setmaxamt(chrgJsonObject.getString("MAXAMT"));
                                                cfchgSetterGetter.setchgtype(chrgJsonObject.getString("CHGTYPE"));
                                                cfchgSetterGetter.setchgamt(chrgJsonObject.getString("CHGAMT"));
                                                chgreportArray.add(cfchgSetterGetter);

                                                i++;
                                            } while (i < ajarray.length());
                                        } else if (objectType instanceof JSONObject) {
                                            BasePage.closeProgressDialog();
                                            cfchgSetterGetter = new CFChargeGeSe();
                                            cfchgSetterGetter.settype("Mode");
                                            cfchgSetterGetter.setsubtype("");
                                            cfchgSetterGetter.setminamt("");
                                            cfchgSetterGetter.setmaxamt("Slab");
                                            cfchgSetterGetter.setchgtype("");
                                            cfchgSetterGetter.setchgamt("Charges");
                                            chgreportArray.add(cfchgSetterGetter);


                                            JSONObject chrgJsonObject = STMSGTag.getJSONObject("CHGDET");

                                            cfchgSetterGetter = new CFChargeGeSe();
                                            cfchgSetterGetter.settype(chrgJsonObject.getString("TYPE"));
                                            cfchgSetterGetter.setsubtype(chrgJsonObject.getString("SUBT"));
                                            cfchgSetterGetter.setminamt(chrgJsonObject.getString("MINAMT"));
                                            cfchgSetterGetter.setmaxamt(chrgJsonObject.getString("MAXAMT"));
                                            cfchgSetterGetter.setchgtype(chrgJsonObject.getString("CHGTYPE"));
                                            cfchgSetterGetter.setchgamt(chrgJsonObject.getString("CHGAMT"));
                                            chgreportArray.add(cfchgSetterGetter);

                                        }

                                        BasePage.closeProgressDialog();
                                        // On each load the adapter, layout manager and animator
                                        // are set again, so the table always shows the newest list
                                        // and never reuses an old adapter.
                                        AdapterChargeDetails adapter = new AdapterChargeDetails(NewCashFreePG.this, chgreportArray, com.norvalia.R.layout.chgdetails_custom_row);

                                        LinearLayoutManager manager = new LinearLayoutManager(NewCashFreePG.this);
                                        rvcharges_recycler_view.setLayoutManager(manager);
                                        rvcharges_recycler_view.setItemAnimator(new DefaultItemAnimator());
                                        rvcharges_recycler_view.setAdapter(adapter);
                                    }


                                } else {
                                    BasePage.toastValidationMessage(NewCashFreePG.this, msg, com.example.commonutils.R.drawable.error);
                                    BasePage.closeProgressDialog();
                                }
                                BasePage.closeProgressDialog();
                            } catch (Exception e) {
                                BasePage.closeProgressDialog();
                                e.printStackTrace();
                                BasePage.toastValidationMessage(NewCashFreePG.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        }
                    }

                    // Network or HTTP failure: the dialog closes and a generic error toast
                    // appears. No retry is made, and chgflag keeps its value.
                    @Override
                    public void onError(ANError error) {
                        BasePage.closeProgressDialog();
                        error.getErrorCode();
                        BasePage.toastValidationMessage(NewCashFreePG.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);

                    }
                });
    }


    /**
     * Pays through the core SDK net-banking flow for the fixed bankCode, skipping the drop-in UI.
     * It uses OId and Token, so an order response must have arrived first. Only a CFException is
     * caught and logged.
     */
    public void doNetBankingPayment() {
        if (hasValidNetBankingInputs()) {
            try {
                CFSession cfSession = new CFSession
                        .CFSessionBuilder()
                        .setEnvironment(CFSession.Environment.PRODUCTION)
                        .setPaymentSessionID(Token)
                        .setOrderId(OId)
                        .build();
                // The key spellings SessinId and OrrId are written as-is into the REQ payload of
                // GetTransactionUpdate, so renaming them changes what the service receives.
                HashMap<String, String> jobj = new HashMap<String, String>();
                jobj.put ("SessinId", Token);
                jobj.put ("OrrId", OId);
                reqjson = new JSONObject(jobj);

                CFNetBanking netBanking = new CFNetBanking.CFNetBankingBuilder()
                        .setBankCode(bankCode)
                        .build();

                CFNetBankingPayment cfNetBankingPayment = new CFNetBankingPayment.CFNetBankingPaymentBuilder()
                        .setSession(cfSession)
                        .setCfNetBanking(netBanking)
                        .build();

                CFCorePaymentGatewayService.getInstance().doPayment(this, cfNetBankingPayment);
            } catch (CFException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes when the decimal form of bankCode has exactly four characters; for example, 3003
     * gives "3003", length 4, so the method returns true. A failure is only logged and reported as
     * false; nothing is thrown.
     */
    public boolean hasValidNetBankingInputs() throws IllegalArgumentException {
        if (String.valueOf(bankCode).length() != 4) {
            Log.e("NET_BANKING VALIDATION", "Enter a Valid 4 digit Bank Code");
            return false;
        }
        return true;
    }

    /**
     * Starts the drop-in checkout for the created order, limited to one family of payment modes
     * picked by the mode id. The codes dc, cc, ccc, ppc and paypal all map to CARD. An unknown
     * code gets a component with no modes added. selectedPaymentMode must be non-null, because
     * equals is called on it and only SDK exceptions are caught.
     */
    public void doDropCheckoutPayment(String selectedPaymentMode) {
        try
        {
            CFSession cfSession = new CFSession.CFSessionBuilder()
                    .setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(Token)
                    .setOrderId(OId)
                    .build();

            HashMap<String, String> jobj = new HashMap<String, String>();
            jobj.put ("SessinId", Token);
            jobj.put ("OrrId", OId);
            reqjson = new JSONObject(jobj);

            // The drop-in theme uses the same navigation bar colours as the web checkout theme
            // below, so both flows look alike.
            CFTheme cfTheme = new CFTheme.CFThemeBuilder()
                    .setNavigationBarBackgroundColor("#fc2678")
                    .setNavigationBarTextColor("#ffffff")
                    .setButtonBackgroundColor("#fc2678")
                    .setButtonTextColor("#ffffff")
                    .setPrimaryTextColor("#000000")
                    .setSecondaryTextColor("#000000")
                    .build();

            // Codes are compared exactly and case-sensitively, so a mode id sent as NB instead of
            // nb falls through to the final else branch.
            if (selectedPaymentMode.equals("nb")) {
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder())
                        .add(CFPaymentComponent.CFPaymentModes.NB)
                        .build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                        .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();

                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            } else if (selectedPaymentMode.equals("dc")) {
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder())
                        .add(CFPaymentComponent.CFPaymentModes.CARD)
                        .build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                       .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();

                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            } else if (selectedPaymentMode.equals("cc")) {
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder())
                        .add(CFPaymentComponent.CFPaymentModes.CARD)
                        .build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                        .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();

                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            } else if (selectedPaymentMode.equals("wallet")) {
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder())
                        .add(CFPaymentComponent.CFPaymentModes.WALLET)
                        .build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                        .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();

                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            } else if (selectedPaymentMode.equals("upi")) {
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder())
                        .add(CFPaymentComponent.CFPaymentModes.UPI)
                        .build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                        .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();
                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            } else if (selectedPaymentMode.equals("emi")) {
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder())
                        .add(CFPaymentComponent.CFPaymentModes.EMI)
                        .build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                        .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();

                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            } else if (selectedPaymentMode.equals("ccc")) {
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder())
                        .add(CFPaymentComponent.CFPaymentModes.CARD)
                        .build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                 .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();
                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            } else if (selectedPaymentMode.equals("ppc")) {
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder())
                        .add(CFPaymentComponent.CFPaymentModes.CARD)
                        .build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                        .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();
                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            } else if (selectedPaymentMode.equals("paypal")) {
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder())
                        .add(CFPaymentComponent.CFPaymentModes.CARD)
                        .build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                        .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();
                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            } else {
                // No mode is added here, so the component is built from the builder with nothing
                // set.
                CFPaymentComponent paymentComponent = (new CFPaymentComponent.CFPaymentComponentBuilder()).build();

                CFDropCheckoutPayment dropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                        .setSession(cfSession)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(cfTheme)
                        .build();
                CFPaymentGatewayService.getInstance().doPayment(this, dropCheckoutPayment);
            }

        } catch (CFInvalidArgumentException e) {
            e.printStackTrace();
            BasePage.toastValidationMessage(NewCashFreePG.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
        } catch (CFException e) {
            e.printStackTrace();
            BasePage.toastValidationMessage(NewCashFreePG.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
        }

    }


    /**
     * Opens the hosted web checkout for the current OId and Token with a navigation-bar theme
     * only. Exceptions are logged, and the user sees no message.
     */
    public void dowebDropCheckoutPayment() {
        try {
            CFSession cfSession = (new CFSession.CFSessionBuilder())
                    .setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(Token)
                    .setOrderId(OId)
                    .build();

            HashMap<String, String> jobj = new HashMap<String, String>();
            jobj.put ("SessinId", Token);
            jobj.put ("OrrId", OId);
            reqjson = new JSONObject(jobj);

            CFWebCheckoutTheme cfTheme = (new CFWebCheckoutTheme.CFWebCheckoutThemeBuilder())
                    .setNavigationBarBackgroundColor("#fc2678")
                    .setNavigationBarTextColor("#ffffff")
                    .build();

           CFWebCheckoutPayment webCheckoutPayment = (new CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder())
                    .setSession(cfSession)
                    .setCFWebCheckoutUITheme(cfTheme)
                    .build();

            CFPaymentGatewayService.getInstance().doPayment(this, webCheckoutPayment);
        } catch (CFInvalidArgumentException e) {
            e.printStackTrace();
        } catch (CFException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts a UPI intent checkout. The app order is given both as SDK enum values and as package
     * names, and the session comes from the same OId and Token. An invalid argument shows its
     * exception text in a short toast; any other CFException is only logged.
     */
    public void doUPIIntentCheckoutPayment() {
        try {
            CFSession cfSession = (new CFSession.CFSessionBuilder())
                    .setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(Token)
                    .setOrderId(OId)
                    .build();
            HashMap<String, String> jobj = new HashMap<String, String>();
            jobj.put ("SessinId", Token);
            jobj.put ("OrrId", OId);
            reqjson = new JSONObject(jobj);

           CFIntentTheme cfTheme = (new CFIntentTheme.CFIntentThemeBuilder()).setPrimaryTextColor("#000000").build();

            CFUPIIntentCheckout cfUPIIntentCheckout = (new CFUPIIntentCheckout.CFUPIIntentBuilder())
                    .setOrder(Arrays.asList(CFUPIIntentCheckout.CFUPIApps.BHIM, CFUPIIntentCheckout.CFUPIApps.PHONEPE))
                    .setOrderUsingPackageName(Arrays.asList("com.dreamplug.androidapp", "in.org.npci.upiapp"))
                    .build();
           CFUPIIntentCheckoutPayment cfupiIntentCheckoutPayment = (new CFUPIIntentCheckoutPayment.CFUPIIntentPaymentBuilder())
                    .setSession(cfSession)
                   .setCfUPIIntentCheckout(cfUPIIntentCheckout)
                   .setCfIntentTheme(cfTheme)
                   .build();
            CFPaymentGatewayService.getInstance().doPayment(this, cfupiIntentCheckoutPayment);
        } catch (CFInvalidArgumentException e) {
            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        } catch (CFException e) {
            e.printStackTrace();
        }

    }


    /**
     * Reports the checkout outcome to the service: title goes into REC ("Sucess" or the SDK's
     * failure message), AId into ORDID, and reqjson into REQ. reqjson must already be set by a
     * checkout method, or the toString call fails before the post is made.
     */
    private void GetTransactionUpdate(final String title,final String AId) {

        // Unlike getParameters, this trims the stored credentials and calls the inherited
        // soapRequestdata under the method name CFPG_TransactionUpdate.
        String str = soapRequestdata(("<MRREQ><REQTYPE>CFPGTRNU</REQTYPE>" + "<MOBILENO>" +
                ResponseString.getMobno().trim() + "</MOBILENO>" + "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" + "<REQ>" + reqjson.toString() + "</REQ><REC>" + title + "</REC><ORDID>" + AId + "</ORDID></MRREQ>"),"CFPG_TransactionUpdate");
        AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(str.getBytes())
                .setTag("CFPG_TransactionUpdate")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        BasePage.closeProgressDialog();
                        if (!response.isEmpty()) {
                            try {
                                String result = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                JSONObject jObj = new JSONObject(result);

                                jObj = jObj.getJSONObject("MRRESP");
                                int statuscode = jObj.getInt("STCODE");
                                String msg = jObj.getString("STMSG");
                                // On success the server's message is shown with a success icon; on
                                // any other code it is shown as an error. The form has already
                                // been cleared by the callback that called this.
                                if (statuscode == 0) {
                                    BasePage.closeProgressDialog();
                                    // Index 5 is a real mode entry, above 0, so if the selection
                                    // changes, the spinner listener fires and reloads the charges
                                    // for that mode with chgflag 2.
                                    spinnerpaymentmode.setSelection(5);
                                    BasePage.toastValidationMessage(NewCashFreePG.this,msg, com.example.commonutils.R.drawable.success);
                                } else {
                                    BasePage.toastValidationMessage(NewCashFreePG.this,msg, com.example.commonutils.R.drawable.error);
                                    BasePage.closeProgressDialog();
                                }
                                BasePage.closeProgressDialog();
                            } catch (Exception e) {
                                BasePage.closeProgressDialog();
                                e.printStackTrace();
                                BasePage.toastValidationMessage(NewCashFreePG.this,getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);

                            }
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();
                        // When the error code is nonzero, the code, body and detail are logged;
                        // when it is 0, only the detail is logged. The user sees the generic error
                        // either way.
                        if (anError.getErrorCode() != 0) {
                            Log.d("PayUMoneySDK Sample", anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());
                        } else {
                            Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                        }
                        BasePage.toastValidationMessage(NewCashFreePG.this,getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    }

                });

    }

    /**
     * Returns to HomePage with CLEAR_TOP and closes this screen. The second putExtra uses the same
     * key, so HomePage receives backpage set to support.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(NewCashFreePG.this, HomePage.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("backpage", "home");
        in.putExtra("backpage", "support");
        startActivity(in);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();

    }

    /**
     * Ignores Position and reruns getParameters with the current chgflag, so it either reloads
     * charges or creates another order, depending on the last action.
     */
    @Override
    public void selectCall(int Position) {
        this.getParameters();
    }

    /**
     * Nothing on this screen needs clearing through this hook; the form is reset in the payment
     * callbacks.
     */
    @Override
    public void onClearControl() {}

    /**
     * Success path: clears the inputs, reports "Sucess" for the order, then goes back to charge
     * mode and reloads the table. GetTransactionUpdate does not read chgflag, so changing it
     * afterwards does not alter the update request. The reload sends empty AMT and CUMOBILE
     * because the fields were just cleared.
     */
    @Override
    public void onPaymentVerify(String orderId) {
        Log.e("onPaymentVerify", "verifyPayment triggered");
        edt_amt.setText("");
        edt_mob.setText("");
        // Returning to position 0 sends no request, since the listener skips the prompt entry; the
        // explicit getParameters call below does the reload.
        spinnerpaymentmode.setSelection(0);
        GetTransactionUpdate("Sucess", orderId);
        Toast.makeText(this, "onPaymentVerify", Toast.LENGTH_LONG).show();
        chgflag = 2;
        stusId = "";
        getParameters();
    }

    /**
     * Failure path: clears the form and reports the SDK's error message for the order, but only
     * when that message is non-null. It then shows the message in a toast, switches back to charge
     * mode and reloads the table.
     */
    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId) {
        String s = cfErrorResponse.getMessage();
        edt_amt.setText("");
        edt_mob.setText("");
        spinnerpaymentmode.setSelection(0);
        if (s != null) {
            GetTransactionUpdate(s, orderId);
        }
        Toast.makeText(this, cfErrorResponse.getMessage(), Toast.LENGTH_LONG).show();
        chgflag = 2;
        stusId = null;
        getParameters();
    }

}
