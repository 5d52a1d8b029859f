/*
 * Serves as a shared Activity base on top of BasePage, bundling logout, payment choice, recharge
 * calls, an operator picker, receipt printing and file helpers for its subclasses. On creation it
 * installs a crash handler, registers the token broadcast receiver and seeds
 * TransactionReportInput with today's date. The receiver is unregistered in onPause and registered
 * again in onResume. Logout posts a Volley form request through the AppController queue, while the
 * recharge and cancel flows hand off to AsynctaskgetBalance or AsyncTaskCommon and react in a
 * callback that reads the static ResponseString results. Several flows cast the passed Context to
 * Activity or clearControl, so callers must pass an activity that implements those.
 */
package com.pelrorix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.customView.CustomEditText;
import com.norvalia.sRequestClass;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.adapter.OprGridViewAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BaseActivity extends BasePage {
    public static String mSMSTo = "9999999999";
    public static String mOpcode;
    /**
     * Form field name under which every request built by sRequestClass is posted; logout puts its
     * payload under this key in getParams.
     */
    public static final String REQUESTATTR = "sRequest";
    public static Boolean required = true, required1 = true, isDisplayrtype = true, isDTHDisplayrtype = false;
    /**
     * Base address of the web service; endpoint paths such as service.asmx/DoLogout are appended
     * directly, so it must keep its trailing slash.
     */
    public static final String MAINURL = "https://www.rechargehub.example/mRechargeWSA/";
    /**
     * One-based wallet number shared by every instance because it is static; walletSelection
     * converts it to and from the zero-based row index of its dialog.
     */
    static int selectedWallet = 1;
    public static final String TAG = "PayUMoneySDK Sample";
    public static final int getContact_requestcode = 3;
    /**
     * Holds the recharge result dialog so the OK button's listener can dismiss the same instance
     * that was shown.
     */
    Dialog dialog_operator;
    DatabaseHelper db;

    String currentdate, frmdate, todate;
    StringBuilder sb;
    CountDownTimer countDown = null;
    TextView name;
    public static final int level = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so creating further activities does not replace the one already set.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this, "BaseActivity"));
        }
        // Registers the token_send receiver under the "token_send" action, so other code can
        // trigger a push-token upload by sending that broadcast.
        registerBroadCast(this, token_send, "token_send");
        c = Calendar.getInstance();
        TransactionReportInput.fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added; for January the stored month is 1, not 0.
        TransactionReportInput.frommonth = c.get(Calendar.MONTH) + 1;
        TransactionReportInput.fromday = c.get(Calendar.DAY_OF_MONTH);

        // The report range starts and ends on the same day until a screen changes it.
        TransactionReportInput.toyear = TransactionReportInput.fromyear;
        TransactionReportInput.tomonth = TransactionReportInput.frommonth;
        TransactionReportInput.today = TransactionReportInput.fromday;

        // Built without zero padding in day/month/year order, so day 5 of month 3 gives "5/3/"
        // followed by the year.
        currentdate = TransactionReportInput.fromday + "/"
                + TransactionReportInput.frommonth + "/"
                + TransactionReportInput.fromyear;
        frmdate = currentdate;
        todate = currentdate;

    }

    public static String ServideID;
    SessionManage session;
    public static ArrayList<String> newsArray;
    public static String DBNAME = "MPSEasy";
    public static String DB_PATH = "/data/data/com.pelrorix/databases/";
    public static String newsInfo = "";


    String balance;
    Calendar c;

    String news, newsId, opertorID;

    String logout, stusId;
    Object objectType;
    RecyclerView rechargeList;
    /**
     * Reset to "0" by logout; being static, the value is shared by every activity that reads it.
     */
    public static String Require = "0";

    public static String base_tag="B";
    /**
     * Sends the logout request and then, whether the server answers or fails, runs the same local
     * teardown and returns to LoginActivity, finishing the caller. The passed context must be an
     * Activity, because both paths cast it to call overridePendingTransition and finish.
     */
    public void logout(final Context context) {


        String finRequest;
        Require = "0";
        // The payload is built before the progress dialog opens and is captured by getParams when
        // Volley sends the request.
        finRequest = sRequestClass.getLogout();

        showProgressDialog(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MAINURL + "service.asmx/DoLogout", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(context, "Logging Out ... ", Toast.LENGTH_SHORT).show();
                // Resets the inherited permission flag so the next login session starts from zero.
                permissionNessasory = 0;
                Log.d(TAG, response);
                // Dropping the cached array makes later screens build it again for the next user.
                Constants.finalArray = null;
                // Disables the manifest NetworkStateReceiver so it stops receiving connectivity
                // changes while nobody is logged in.
                disabledReceiver(context);
                // Cancels every other queued request that also carries the "Logout" tag.
                AppController.getInstance().getRequestQueue().cancelAll("Logout");
                closeProgressDialog();

                Intent in = new Intent(context, LoginActivity.class);
                // CLEAR_TOP removes the activities above an existing LoginActivity, and NEW_TASK
                // lets the start proceed from a non-activity context.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
                ((Activity) context).finish();


            }
        }, new Response.ErrorListener() {
            // The failure path repeats the success teardown, apart from the toast and the reset of
            // permissionNessasory, so a failed server call still ends the local session.
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Constants.finalArray = null;
                disabledReceiver(context);
                AppController.getInstance().getRequestQueue().cancelAll("Logout");
                closeProgressDialog();

                Intent in = new Intent(context, LoginActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
                ((Activity) context).finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(REQUESTATTR, finRequest);
                return params;
            }
        };
        // Volley's DefaultRetryPolicy allows one retry here, and with a multiplier of 1.0 the
        // timeout is doubled for the retry: a 30000 ms timeout becomes 60000 ms on the second
        // attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, 1, 1.0f));

        // The "Logout" tag is what the cancelAll calls in both listeners match against.
        AppController.getInstance().addToRequestQueue(stringRequest, "Logout");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is read and discarded, so every menu item goes to the superclass.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles the manifest-declared NetworkStateReceiver through PackageManager; DONT_KILL_APP
     * keeps the running process alive while the component state changes.
     */
    public static void enabledReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Counterpart of enabledReceiver, called during logout.
     */
    public static void disabledReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Static so one showing dialog is tracked across instances; callAlertBox reads toastDialog and
     * paymentOption dismisses levelDialog.
     */
    static AlertDialog toastDialog, levelDialog;

    /**
     * Runs when a "token_send" broadcast arrives: it stores the current Firebase token in the
     * session and uploads it through sendTokenToServer.
     */
    BroadcastReceiver token_send = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the session field, so later code in this activity uses the session that
            // holds the new token.
            session = new SessionManage(context);
            session.setToken(FirebaseInstanceId.getInstance().getToken());

            try {
                // Both extras default to false, so a broadcast without them uploads without a
                // success dialog or a progress indicator.
                sendTokenToServer(BaseActivity.this, session, intent.getBooleanExtra("success_dialog", false), intent.getBooleanExtra("progressNeed", false));
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure is logged to Crashlytics and shown as a generic error toast, so the
                // receiver itself never throws.
                Crashlytics.logException(e);
                BasePage.toastValidationMessage(BaseActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
            }
        }
    };

    /**
     * Shows the message from any thread by posting to the UI thread. It is shown only when
     * toastDialog exists and is not showing; if toastDialog is null nothing appears.
     */
    public void callAlertBox(final Context c, final String msg) {

        runOnUiThread(new Runnable() {
            public void run() {
                if (toastDialog != null && !toastDialog.isShowing())
                    BasePage.toastValidationMessage(c, msg, com.example.commonutils.R.drawable.error);
            }
        });

    }

    static String tcLink = "";

    @Override
    protected void onPause() {
        // Unregistering here and registering again in onResume keeps the token receiver active
        // only while the activity is in the foreground.
        if (token_send != null)
            unregisterBroadCast(this, token_send);
        super.onPause();
    }


    ArrayList<OperatorListGeSe> operatorOption;

    /**
     * Opens a bottom sheet listing the given operators with a search box. Picking a row forwards
     * the four values to listener and then closes the sheet. The list and the search use the
     * operatorOption parameter, not the field of the same name.
     */
    public void showOperatorList(Context context, ArrayList<OperatorListGeSe> operatorOption, String operationName, OprGridViewAdapter.OnOprSelectListener listener) {
        View view = getLayoutInflater().inflate(R.layout.dialog_oprator_list, null);
        RecyclerView operatorList_gridview = view.findViewById(R.id.rv_operator);
        TextView none = view.findViewById(R.id.none);
        final CustomEditText searchOperator = view.findViewById(R.id.dialog_et_operator);
        final BottomSheetDialog selectOperatorDialog = new BottomSheetDialog(this);
        selectOperatorDialog.setContentView(view);


        // Clears the Material bottom-sheet container background so the inflated layout's own
        // background shows; the lookup can return null, hence the check.
        FrameLayout bottomSheet = selectOperatorDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null)
            bottomSheet.setBackground(null);

        // A null or empty list shows the "none" view in place of the list.
        if (operatorOption == null || operatorOption.isEmpty()) {
            none.setVisibility(View.VISIBLE);
            operatorList_gridview.setVisibility(View.GONE);
        } else {
            none.setVisibility(View.GONE);
            operatorList_gridview.setVisibility(View.VISIBLE);
        }

        // The wrapper listener lets the sheet dismiss itself after the caller's listener runs.
        OprGridViewAdapter mAdapter = new OprGridViewAdapter(context, R.layout.gridview_operator_row, operatorOption, operationName, true, new OprGridViewAdapter.OnOprSelectListener() {
            @Override
            public void onSelect(String id, String myOpName, String opearatorTxt, String operatorCodeTxt) {
                listener.onSelect(id, myOpName, opearatorTxt, operatorCodeTxt);
                selectOperatorDialog.dismiss();
            }
        });

        operatorList_gridview.setHasFixedSize(false);
        operatorList_gridview.setLayoutManager(new LinearLayoutManager(context));
        operatorList_gridview.setAdapter(mAdapter);


        searchOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Matches a case-insensitive substring of the service name; typing "tel" keeps
                // every operator whose name contains "TEL" in any case.
                String operatorName = charSequence.toString();
                if (!operatorName.isEmpty()) {
                    ArrayList<OperatorListGeSe> filteredList = new ArrayList<>();

                    for (OperatorListGeSe oprList : operatorOption) {
                        if (oprList.getServiceName().toUpperCase().contains(operatorName.toUpperCase())) {
                            filteredList.add(oprList);
                        }
                    }
                    // When nothing matches, the full list is shown again rather than an empty
                    // list.
                    if (filteredList.isEmpty())
                        mAdapter.filterData(operatorOption);
                    else
                        mAdapter.filterData(filteredList);
                } else {
                    // Clearing the search box restores the complete list.
                    mAdapter.filterData(operatorOption);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        selectOperatorDialog.show();
    }

    @Override
    protected void onResume() {
        // Pairs with the unregister call in onPause.
        if (token_send != null)
            registerBroadCast(this, token_send, "token_send");
        super.onResume();
    }

    /**
     * Offers wallet or online payment in a single-choice dialog with no OK button: tapping a row
     * starts that flow at once and then closes the dialog through the static levelDialog.
     */
    public void paymentOption(final Context activity, final String custMobno, final double txtAmount, final String msgtype, final String methodname, final String oprcode) {
        final CharSequence[] items = new CharSequence[2];

        // The wallet row shows the balance currently stored in ResponseString, so it is only as
        // fresh as the last balance call.
        items[0] = "Wallet Rs " + ResponseString.getBal();
        items[1] = "Online Payment";

        AlertDialog.Builder builder_local = new AlertDialog.Builder(activity, com.example.commonutils.R.style.MyAlertDialogTheme);

        builder_local.setTitle("Select Payment Option");
        builder_local.setSingleChoiceItems(items, -1,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                        switch (item) {
                            case 0:
                                // Row 0 uses the caller's methodname, while row 1 always passes
                                // "PGPaymentProcess" to the online call.
                                RechargesWebServiceCall(activity, custMobno, txtAmount, msgtype, methodname, oprcode);
                                break;

                            case 1:
                                OnlinePaymentWebServiceCall(activity, custMobno, txtAmount, msgtype, "PGPaymentProcess", oprcode);
                                break;
                        }

                        levelDialog.dismiss();

                    }
                });

        levelDialog = builder_local.create();
        levelDialog.show();

    }

    /**
     * Runs the recharge through AsynctaskgetBalance when online. Its callback reads
     * ResponseString: status code "0" shows a result dialog, and any other code resets the caller
     * through selectCall(0) and shows the server message as an error toast. The context must
     * implement clearControl, because both branches cast it.
     */
    public void RechargesWebServiceCall(final Context context, String custMobno, double txtAmount, String msgtype, final String methodname, final String oprcode) {
        try {
            if (isInternetConnected(context)) {

                // The task is started by calling onPreExecute(methodname) directly; its remaining
                // arguments carry the number, amount, message type and operator code along with
                // the fixed "BALANCE", "DISCOUNT" and "TRUE" values.
                new AsynctaskgetBalance(context, new callback() {
                    @Override
                    public void run(String result) {

                        // The callback ignores its result string and relies on the status code and
                        // message the task has stored in ResponseString.
                        if (ResponseString.getStcode().equals("0")) {

                            dialog_operator = new Dialog(context);
                            Objects.requireNonNull(dialog_operator.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog_operator.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog_operator.setContentView(R.layout.customview);
                            dialog_operator.setCancelable(true);
                            final TextView name_title = (TextView) dialog_operator.findViewById(R.id.app_name);
                            final TextView txtmsg = (TextView) dialog_operator.findViewById(R.id.txtmsg);
                            Button buttonOk = (Button) dialog_operator.findViewById(R.id.buttonOk);
                            Button buttonreport = (Button) dialog_operator.findViewById(R.id.buttonreport);

                            name_title.setText(com.example.commonutils.R.string.app_name);

                            txtmsg.setText(ResponseString.getStmsg());

                            buttonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // When checkValidation returns false the tap is ignored, which
                                    // keeps repeated taps from running the action again.
                                    if (!SafeClickListener.checkValidation()) {
                                        return;
                                    }
                                    dialog_operator.dismiss();
                                    ((clearControl) context).onClearControl();
                                }
                            });

                            buttonreport.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!SafeClickListener.checkValidation()) {
                                        return;
                                    }
                                    Intent intent;
                                    // Opens the report screen while leaving the result dialog open
                                    // underneath.
                                    intent = new Intent(BaseActivity.this, ReportActivity.class);
                                    startActivity(intent);
                                }
                            });

                            // Refreshes the home UI before showing the dialog so the displayed
                            // values follow the completed recharge.
                            updateHomeUI(context);
                            dialog_operator.show();

                        } else {
                            ((clearControl) context).selectCall(0);
                            toastValidationMessage(context, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                        }

                    }// end run
                }

                        , custMobno, txtAmount, 0, msgtype, oprcode, "BALANCE", "DISCOUNT", "TRUE").onPreExecute(methodname);

            } else {
                // Without a connection nothing is sent and only a toast is shown.
                Toast.makeText(context, getResources().getString(com.example.commonutils.R.string.checkinternet), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Errors while setting up the task are logged to Crashlytics; the user sees no
            // message.
            e.printStackTrace();
            Crashlytics.logException(e);
        }


    }


    /**
     * Only checks connectivity and shows a toast when offline; when connected it returns without
     * further work here, and its amount, message type and operator code are not read.
     */
    public void OnlinePaymentWebServiceCall(final Context context, final String custMobno, double txtAmount, String msgtype, final String methodname, final String oprcode) {

        try {
            if (!isInternetConnected(context)) {
                Toast.makeText(context, getResources().getString(com.example.commonutils.R.string.checkinternet), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }


    /**
     * When online, runs AsyncTaskCommon with methodname and message, started through
     * onPreExecute(msgtype). On completion it shows the given message as an error toast whatever
     * the task returned.
     */
    public void cancelWebserviceCall(final Context c, String msgtype, final String methodname, final String message) {

        try {
            if (isInternetConnected(c)) {

                new AsyncTaskCommon(c, new callback() {
                    @Override
                    public void run(String result) {

                        toastValidationMessage(c, message, com.example.commonutils.R.drawable.error);

                    }// end run
                }

                        , methodname, message).onPreExecute(msgtype);

            } else {
                toastValidationMessage(c, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }


    private WebView mWebView;


    /**
     * Builds an HTML payment receipt from the given fields, loads it into an off-screen WebView
     * and sends it to the system print service once loading finishes.
     */
    public void doMatmPrint(final Context context, String TID, String txDate, String num, String status, String cardnum, String compName, String trnType, String adhr) {
        WebView webview = new WebView(context);
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Returning false keeps any navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Printing waits for onPageFinished because a print adapter made before the
                // content has loaded would print an empty page.
                createWebPrintJob(context, webView);
                // Releases the reference taken at the end of doMatmPrint once the print job
                // exists.
                mWebView = null;
            }
        });
        // Values are placed into the markup as given, in this order: TID as Txn No., txDate,
        // trnType, num as Cust ID/No, adhr as Bank Ref No, cardnum, compName as Available Balance,
        // then status.
        String htmlString = "<!DOCTYPE html>" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                "<head>" +
                "<title></title>" +
                "<style type=\"text/css\" media=\"print\">\n" +
                "        @page {\n" +
                "            size: auto; /* auto is the initial value */\n" +
                "            margin: 0mm; /* this affects the margin in the printer settings */\n" +
                "        }\n" +
                "\n" +
                "        html {\n" +
                "            background-color: #FFFFFF;\n" +
                "            margin: 0px; /* this affects the margin on the html before sending to printer */\n" +
                "        }\n" +
                "    </style>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            margin-top: 0px;\n" +
                "        }\n" +
                "\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "\n" +
                "         . newStyle1 {\n" +
                "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle2 {\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:100px; height:34px;\" />\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <h5 class=\"auto-style4\" style=\"text-align:center;\"></h5>\n" +
                "                <div style=\"height: 15px; width:100%;\">\n" +
                "                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n" +
                "                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n" +
                "                    </h4>\n" +
                "                </div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Txn No.</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">" + TID + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Txn Date</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTxDate\" style=\"font-size: 14px;\">" + txDate + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Trn Type</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtSN\" style=\"font-size: 14px;\">" + trnType + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Cust ID/No </td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + num + "</td>\n" +
                "                    </tr>\n" +


                "                           <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Bank Ref No</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + adhr + "</td>\n" +
                "                    </tr>\n" +


                "                           <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Card No</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + cardnum + "</td>\n" +
                "                    </tr>\n" +


                "                           <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Available Balance</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + compName + "</td>\n" +
                "                    </tr>\n" +


                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Status</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtStatus\" style=\"font-size: 14px;\">" + status + "</td>\n" +
                "                    </tr>\n" +
                "                </table>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align: center\" id=\"txtFooter\">\n" +
                "                <font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";
        // A null base URL and the default history entry are passed; the logo is referenced with an
        // absolute android_asset address.
        webview.loadDataWithBaseURL(null, htmlString, "text/HTML", "UTF-8", null);
        // Keeps the WebView reachable from a field until onPageFinished, so it is not
        // garbage-collected before the page loads and the print job is created.
        mWebView = webview;

    }

    /**
     * Uses default print attributes, so paper size and orientation are chosen in the system print
     * dialog; "Document" names both the job and the adapter's document.
     */
    private void createWebPrintJob(Context context, WebView webView) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("Document");
        String jobName = "Document";
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }

    /**
     * Hides the soft keyboard using the window token of the focused view; when nothing has focus
     * the call does nothing.
     */
    public void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows a non-cancelable wallet chooser preselected on the current wallet. OK hands the
     * one-based selection to the caller's selectCall, and Cancel resets the selection to wallet 1.
     */
    public void walletSelection(Context context, CharSequence[] items) {
        AlertDialog.Builder builder_local = new AlertDialog.Builder(context, com.example.commonutils.R.style.MyAlertDialogTheme);

        builder_local.setTitle("\uD83D\uDCBC Select Wallet");
        builder_local.setCancelable(false);
        // Rows are zero-based and wallets one-based: with selectedWallet 2, row 1 is preselected,
        // and tapping row 0 sets selectedWallet to 1.
        builder_local.setSingleChoiceItems(items, selectedWallet - 1,
                (dialog, item) -> selectedWallet = item + 1);
        builder_local.setPositiveButton("✅ OK", (dialog, which) -> {
            dialog.dismiss();
            ((clearControl) context).selectCall(selectedWallet);
        });
        builder_local.setNegativeButton("❌ Cancel", (dialog, which) -> {
            selectedWallet = 1;
            dialog.dismiss();
        });
        // This second setSingleChoiceItems replaces the items and listener set above with the same
        // mapping, so a tap still stores item + 1.
        builder_local.setSingleChoiceItems(items, selectedWallet - 1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                selectedWallet = item + 1;
            }
        });

        final AlertDialog alert = builder_local.create();
        alert.show();
        // Button colours can only be set after show, because getButton returns the buttons once
        // the dialog has been created and shown.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context,com.example.commonutils.R.color.colorPrimaryApp));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context,com.example.commonutils.R.color.colorAccentApp) );
    }

    /**
     * Opens a local file in an external viewer, choosing the MIME type from the path text. A
     * missing viewer gives a specific toast, a null-pointer failure gives a generic one, and both
     * are logged to Crashlytics.
     */
    public void showFile(File document, Context context) {
        try {
            Uri path = Uri.fromFile(document);

            Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);

            if (document.toString().contains(".jpeg") || document.toString().contains(".jpg") || document.toString().contains(".png")) {
                pdfOpenintent.setDataAndType(path, "image/*");
            } else if (document.toString().contains(".pdf")) {
                pdfOpenintent.setDataAndType(path, "application/pdf");
            } else {
                // Any other extension is opened without a type, leaving the choice of app to the
                // system.
                pdfOpenintent.setData(path);
            }


            ((Activity) context).startActivityForResult(pdfOpenintent, 1);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            toastValidationMessage(context, "File supported application is not installed in your device", com.example.commonutils.R.drawable.error);
            Crashlytics.logException(e);
        } catch (NullPointerException e) {
            e.printStackTrace();
            toastValidationMessage(context, context.getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
            Crashlytics.logException(e);
        }
    }

    /**
     * Decodes the image at filePath, recompresses it with the given format and quality (0 to 100
     * as Bitmap.compress expects) and returns the bytes as Base64. An undecodable file shows a
     * toast and yields an empty string, as does any exception.
     */
    public String ConvertImagetoBase64(String filePath, Bitmap.CompressFormat mFormat, int QUALITY) {
        String encodedImage = "";
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            if (bm != null) {
                bm.compress(mFormat, QUALITY, stream);
                byte[] byteFormat = stream.toByteArray();

                // Base64.DEFAULT inserts a line break every 76 output characters, so a receiver
                // that needs one unbroken string would require the NO_WRAP flag.
                encodedImage = Base64.encodeToString(byteFormat, Base64.DEFAULT);
            } else {
                Toast.makeText(this, "Invalid Image", Toast.LENGTH_LONG).show();
            }
            return encodedImage;
        } catch (Exception e) {
            e.printStackTrace();
            return encodedImage;
        }
    }

    public static String stcode;
    String msg;


    /**
     * Replaces the news buffer and the static news list with empty ones, then only checks
     * connectivity; the result of that check is not used and any exception is printed.
     */
    public void NewsWebServiceCall(Context context) {
        sb = new StringBuilder();
        newsArray = new ArrayList<String>();

        try {
            isInternetConnected(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String footer_url = "https://www.rechargehub.example/";

}
