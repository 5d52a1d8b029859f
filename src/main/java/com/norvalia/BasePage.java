/*
 * Serves as a shared parent activity. It wraps each screen's layout in a common frame with a
 * toolbar, a popup menu and a balance display, and it bundles helpers that subclasses and other
 * classes call. setContentView inflates the frame, puts the screen's layout inside it, then runs
 * the no-argument onCreate. That method binds the toolbar views into static fields, so static
 * helpers such as setOnlyBalance and updateHomeUI can later refresh them from ResponseString.
 * Network helpers wrap a packet in a SOAP envelope with soapRequestdata, post it through the
 * Volley queue with the shared connectTimeout, cut the JSON out of the reply and store STCODE and
 * STMSG in ResponseString. Other helpers turn DatabaseHelper cursors into bean lists, return
 * label, menu-code and drawable arrays of equal length that line up by index, and cover dialogs, a
 * static progress dialog, dates, Base64 images and files, and printing HTML receipts through a
 * WebView.
 */
package com.norvalia;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AsyncLib.AsyncSendToken;
import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.PatternGroupGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.InterfaceLib.MTCallbackint;
import com.norvalia.InterfaceLib.callback;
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
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses get the frame by calling either setContentView overload. The popup menu, the toolbar
 * views and the static balance fields are ready only after that call returns.
 */
public class BasePage extends AppCompatActivity {

    /**
     * Holds the latest balance message, which setBalance's callback builds just before showing it.
     */
    String msg;
    /**
     * Built by initPowerMenu during onCreate. Its item positions 0, 1 and 2 are the values
     * onMenuItemClickListener switches on.
     */
    PowerMenu powerMenu;
    /**
     * Inflated with no parent in each setContentView. The name, balance, discount and outstanding
     * views are looked up in this view rather than in the activity layout.
     */
    View mHeader;

    /**
     * Reassigned by most of the database helpers below, so it refers to whichever DatabaseHelper
     * was created last.
     */
    DatabaseHelper db;
    ImageView ivMenu;
    ImageView ivback;
    /**
     * Root of the shared frame from basexml. The screen's own layout sits inside its
     * activity_content container.
     */
    public RelativeLayout fullLayout;
    Intent move;
    /**
     * Menu labels read from string resources in onCreate. chat is the exception: it comes from
     * ResponseString.
     */
    String balance,chat,contactus,logout,lastrecharge,notification,ctc,home, comingsoon, trnstatus,syncUser;
    /**
     * checkSMSPin fills this with the message for the check that failed, so the caller can show
     * why it returned false. Because the field is static, every instance shares it.
     */
    public static String ErrorSMSPin = "";
    /**
     * These views are static, so every balance update writes to the views bound by the most recent
     * onCreate. setOnlyBalance and updateHomeUI need at least one onCreate to have run first.
     */
    static TextView bal, name, homebal, tvtitle, hometitle, footer, userbal, userdisc, userOutstanding;
    public static int permissionNessasory;
    /**
     * Initial timeout in milliseconds for the Volley retry policies in this class: 60000 is one
     * minute.
     */
    public static int connectTimeout = 60000;
    Toolbar toolbar;
    /**
     * Keeps the receipt WebView reachable while its page loads. onPageFinished sets it back to
     * null.
     */
    private WebView mWebView;
    /**
     * One shared progress dialog. showProgressDialog replaces it on each call, and
     * closeProgressDialog dismisses only the current one.
     */
    static Dialog progressDialog;
    public static HashMap<String, Integer> PaymentModeList;
    /**
     * Home toolbar container, which Updatetool makes visible.
     */
    LinearLayout homefregment;
    /**
     * Item positions follow the order of the addItem calls in initPowerMenu: 0 is Refresh, 1 is
     * Add Money, and any other position opens notifications. Each action runs only when
     * SafeClickListener.checkValidation returns true.
     */
    private OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            // The popup is dismissed before any action, so it closes even when the validation
            // check blocks the action.
            powerMenu.dismiss();
            if (position == 0) {
                if (SafeClickListener.checkValidation())
                    setBalance();
            }else if (position == 1) {
                if (SafeClickListener.checkValidation()) {
                    Intent move = new Intent();
                    // The target activity is addressed by explicit package and class name, so it
                    // resolves only if that exact component is installed.
                    move.setClassName("com.pelrorix", "com.pelrorix.TopupRequest");
                    startActivity(move);
                    // The animation pair must follow startActivity to apply to that transition.
                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
                }
            }else if (SafeClickListener.checkValidation()){
                    Intent move = new Intent();
                    move.setClassName("com.pelrorix", "com.pelrorix.NotificationList");
                    startActivity(move);
                overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
            }
        }
    };

    /**
     * Every subclass layout is placed inside the shared basexml frame. The frame is inflated, the
     * screen's layout is added to activity_content, the frame becomes the content view, and
     * onCreate() then binds the shared views.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the root's own layout_ attributes are not applied;
        // setContentView then sizes the frame to fill the window.
        fullLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.basexml, null);
        // The header stays detached from the window; its text views can only be reached through
        // mHeader.
        mHeader = getLayoutInflater().inflate(R.layout.nav_header, null, false);

        FrameLayout activityContainer = (FrameLayout) fullLayout.findViewById(R.id.activity_content);
        // attachToRoot true adds the inflated layout directly to activityContainer, so it needs no
        // separate addView.
        getLayoutInflater().inflate(layoutResID, activityContainer, true);
        super.setContentView(fullLayout);

        // Must run after super.setContentView, because onCreate() looks up toolbar views with
        // findViewById and would get null before the frame is attached.
        onCreate();


    }

    /** As setContentView(int), for a layout already inflated (a view binding's root). */
    @Override
    public void setContentView(View view) {
        fullLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.basexml, null);
        mHeader = getLayoutInflater().inflate(R.layout.nav_header, null, false);
        ((FrameLayout) fullLayout.findViewById(R.id.activity_content)).addView(view);
        super.setContentView(fullLayout);
        // Runs the shared setup only after the frame is attached, as the int overload does. A
        // subclass must not touch the toolbar views before this call.
        onCreate();
    }

    /**
     * Copies the commission, outstanding and balance strings from ResponseString into the static
     * header and home views; the home balance gets a prefix and a tab. It needs the static views
     * bound by onCreate first, or the first setText throws.
     */
    public static void setOnlyBalance() {
        userdisc.setText(ResponseString.getCommision());
        userOutstanding.setText(ResponseString.getOutstanding());
        userbal.setText(ResponseString.getBal());
        homebal.setText("\u20B9\t" + ResponseString.getBal());

    }



    /**
     * Builds the three-item popup menu tied to this activity through setLifecycleOwner. The order
     * of the items here defines the positions handled in onMenuItemClickListener, so reordering
     * them changes which action each item runs.
     */
    public void initPowerMenu() {
        powerMenu = new PowerMenu.Builder(this)
                .addItem(new PowerMenuItem("Refresh",  false,com.example.commonutils.R.drawable.ic_refresh)) // add an item.
                .addItem(new PowerMenuItem("Add Money",  false,com.example.commonutils.R.drawable.plus)) // add an item.
                .addItem(new PowerMenuItem("Notification",false,com.example.commonutils.R.drawable.ic_notifications)) // add an item.
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT) // Animation start point (TOP | RIGHT).
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setIconColor(getColor(com.example.commonutils.R.color.colorPrimaryApp))
                .setTextColor(getColor(com.example.commonutils.R.color.black))
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.create(getResources().getFont(com.example.commonutils.R.font.rajdhani_bold), Typeface.NORMAL))
                .setSelectedTextColor(Color.WHITE)
                .setLifecycleOwner(this)
                .setMenuColor(getColor(com.example.commonutils.R.color.white))
                .setSelectedMenuColor(getColor(com.example.commonutils.R.color.colorPrimaryApp))
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build();
    }




    /**
     * Refreshes the static views directly, then sends a local home_bal_update broadcast with isBal
     * true and isNews false. Any receiver registered for that action through registerBroadCast can
     * then refresh as well.
     */
    public static void updateHomeUI(Context mContext) {

        setOnlyBalance();

        Intent intent = new Intent("home_bal_update");
        intent.putExtra("isBal",true);
        intent.putExtra("isNews",false);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

    }

    public static int count = 0;

    /**
     * Writes every label into the shared Constants fields, then returns nine of them in an order
     * that lines up index by index with SDMenuCode and SDDTDrwableList. For example, index 2 is
     * the top-up request list label, code 209 and the recharge_list drawable. Labels that are set
     * but not returned, such as complaint or kyc_upload, are still available through Constants.
     */
    public static String[] addedSDHomeList(Context mContext) {
        Constants.register = mContext.getResources().getString(com.example.commonutils.R.string.txt_Registration);
        Constants.topup = mContext.getResources().getString(com.example.commonutils.R.string.txt_topup);
        Constants.mdebit = mContext.getResources().getString(com.example.commonutils.R.string.txt_mdebit);
        Constants.voucher = mContext.getResources().getString(com.example.commonutils.R.string.txt_voucher);
        Constants.complaint = mContext.getResources().getString(com.example.commonutils.R.string.txt_complaint);
        Constants.complaint_status = mContext.getResources().getString(com.example.commonutils.R.string.txt_complaint_status);
        Constants.reports = mContext.getResources().getString(com.example.commonutils.R.string.txt_reports);
        Constants.voucher_summary = mContext.getResources().getString(com.example.commonutils.R.string.txt_vouchersummary);
        Constants.setting = mContext.getResources().getString(com.example.commonutils.R.string.setting);
        Constants.topuprequest = mContext.getResources().getString(com.example.commonutils.R.string.topuprequest);
        Constants.topuprequestlist = mContext.getResources().getString(com.example.commonutils.R.string.topuprequestlist);
        Constants.redeem = mContext.getResources().getString(com.example.commonutils.R.string.redeem);
        // This label comes from the server data held in ResponseString rather than from a string
        // resource.
        Constants.chat = ResponseString.getChatTitle();
        Constants.dth_activation = mContext.getResources().getString(com.example.commonutils.R.string.dth_activation);
        Constants.trnstatus = mContext.getResources().getString(com.example.commonutils.R.string.trnstatus);
        Constants.kyc_upload = mContext.getResources().getString(com.example.commonutils.R.string.kyc_upload);
        Constants.ecommerce = mContext.getResources().getString(com.example.commonutils.R.string.ecommerce);
        Constants.addmoney = mContext.getResources().getString(com.example.commonutils.R.string.txt_addmoney);
        String homelist[] = {

                Constants.register,
                Constants.topup,
                Constants.topuprequestlist,
                Constants.voucher,
                Constants.voucher_summary,
                Constants.mdebit,
                Constants.trnstatus,
                Constants.redeem,
                Constants.addmoney
        };
        return homelist;
    }
    /**
     * Shows a modal message dialog with an icon and one OK button. The progress dialog is closed
     * first so the two never stack. The dialog cannot be cancelled by back press or an outside
     * touch, so OK is the only way out. Any failure while building or showing it is printed and
     * swallowed.
     */
    public static void toastValidationMessage(final Context mContext, String message, int icon)
    {
        try {

            // Closed first so the message is not hidden behind the spinner or left sitting under
            // it.
            closeProgressDialog();
            View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_toast, null);

            ImageView dialogIcon = customView.findViewById(R.id.dialogIcon);
            TextView dialogMessage = customView.findViewById(R.id.dialogMessage);
            Button dialogOkButton = customView.findViewById(R.id.dialogOkButton);
            dialogMessage.setText(message);
            dialogIcon.setImageResource(icon);
            // Only the contact-us icon is tinted with the app colour; every other icon keeps its
            // own colours.
            if(icon==com.example.commonutils.R.drawable.contactus)
            dialogIcon.setColorFilter(mContext.getColor(com.example.commonutils.R.color.colorPrimaryApp));

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, com.example.commonutils.R.style.CustomDialogTheme);
            dialogBuilder.setView(customView);
            dialogBuilder.setCancelable(false);

            // Disable back press on dialog
            AlertDialog dialog = dialogBuilder.create();
            // A transparent window background lets the rounded custom layout show without the
            // default dialog frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(false);

            dialogOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Shows the same dialog as the three-argument form, but OK also runs the caller's listener
     * after dismissing. This lets a screen chain its next step onto the user's acknowledgement. A
     * null listener throws when OK is clicked.
     */
    public static void toastValidationMessage(final Context mContext, String message, int icon, View.OnClickListener clicklistener) {
        try {
            closeProgressDialog();
            View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_toast, null);

            ImageView dialogIcon = customView.findViewById(R.id.dialogIcon);
            TextView dialogMessage = customView.findViewById(R.id.dialogMessage);
            Button dialogOkButton = customView.findViewById(R.id.dialogOkButton);
            dialogMessage.setText(message);
            dialogIcon.setImageResource(icon);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, com.example.commonutils.R.style.CustomDialogTheme);
            dialogBuilder.setView(customView);
            dialogBuilder.setCancelable(false);

            // Disable back press on dialog
            AlertDialog dialog = dialogBuilder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(false);

            dialogOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Runs after dismiss, so the listener sees the dialog already closed.
                    clicklistener.onClick(v);
                }
            });

            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Fetches the balance through AsynctaskgetBalance, then shows it and refreshes the home views.
     * The spinner opened first is closed by toastValidationMessage in the callback. It is closed
     * directly when the device is offline or an exception occurs, and when offline nothing else is
     * shown.
     */
    protected void setBalance() {
        Context mContext = BasePage.this;
        try {
            showProgressDialog(BasePage.this);
            Boolean chkflag = isInternetConnected(mContext);
            if (chkflag) {
                // The callback does not use its result argument; it reads the balance from
                // ResponseString when building the message.
                callback Callbackgbal = new callback() {
                    @Override
                    public void run(String result) {
                        msg = "Your Current Balance is " + ResponseString.getBal();
                        toastValidationMessage(BasePage.this, msg, com.example.commonutils.R.drawable.success);
                        updateHomeUI(BasePage.this);
                    }
                };

                AsynctaskgetBalance runner = new AsynctaskgetBalance(BasePage.this, Callbackgbal, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "FALSE");
                // The request is started by calling onPreExecute with the GetBalance action name
                // rather than through an executor.
                runner.onPreExecute("GetBalance");

            } else {
                closeProgressDialog();
            }
        } catch (Exception e) {
            closeProgressDialog();
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a fixed refresh message. Its OK button opens whatever screen answers the action
     * <package>.HomePage and finishes the current one, so mContext must be an Activity. If no
     * activity answers that action, an error dialog is shown instead.
     */
    public void showRefereshSuccess(final Context mContext) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            final AlertDialog dialog;
            builder.setMessage(mContext.getResources().getString(com.example.commonutils.R.string.refresh))
                    .setCancelable(false)
                    .setTitle(CommonSettingGeSe.getAppName())
                    .setIcon(com.example.commonutils.R.drawable.success)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            try {
                                Intent move;
                                // This is an implicit intent built from the package name plus
                                // .HomePage, so it resolves only through a matching intent-filter
                                // action.
                                move = new Intent(mContext.getPackageName() + ".HomePage");
                                mContext.startActivity(move);

                                ((Activity) mContext).finish();
                            } catch (ActivityNotFoundException anfe) {

                                anfe.printStackTrace();
                                closeProgressDialog();
                                try {
                                    toastValidationMessage(mContext,mContext.getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);

                                } catch (Exception e) {

                                    e.printStackTrace();
                                }

                            }

                        }
                    });

            dialog = builder.create();
            // Closes any spinner left over from an earlier request before the dialog appears.
            closeProgressDialog();
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            closeProgressDialog();
            toastValidationMessage(mContext,mContext.getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
        }

    }

    /**
     * The mandatory version is checked first, so when both checks apply only the blocking dialog
     * appears; its OK opens the update link from ResponseString.getPath. A newer optional version
     * only brings up a message that closes with OK.
     */
    public void checkUpdates(final Context context, double appVer) {

        final double versionName = appVer;
        boolean newVersion = this.checkVersion(versionName);
        boolean mand = this.checkMandatoryVersion(versionName);
        String packageName = getPackageName();
        if (mand == true) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setMessage("Please Update Application. It's Mandatory")
                        .setTitle(CommonSettingGeSe.getAppName())
                        .setIcon(com.example.commonutils.R.drawable.error)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // ACTION_VIEW on the parsed path lets the system pick the app that
                                // handles that link.
                                Intent updateint = new Intent(Intent.ACTION_VIEW, Uri.parse(ResponseString.getPath()));
                                context.startActivity(updateint);
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (newVersion == true) {
            toastValidationMessage(context, "Please Update Application", com.example.commonutils.R.drawable.error);
        }


    }

    /**
     * Returns true when the installed version is lower than the server version, comparing both as
     * decimals. For example, installed 2.1 against server 2.3 gives 2.1 >= 2.3 as false, which is
     * negated to true. A server value that is not a number throws NumberFormatException to the
     * caller.
     */
    public boolean checkVersion(double versionName) {
        final double currentVersion;
        currentVersion = Double.parseDouble(ResponseString.getVersion());
        return !(versionName >= currentVersion);
    }

    /**
     * Uses the same comparison as checkVersion, but against the mandatory version from
     * ResponseString.getMVersion.
     */
    public boolean checkMandatoryVersion(double versionName) {
        final double currentVersion;
        currentVersion = Double.parseDouble(ResponseString.getMVersion());
        return !(versionName >= currentVersion);
    }

    /**
     * Lists the operator-table rows whose UBServices column is 1 as beans, optionally adding an
     * All entry, then sorts the whole list by service name, ignoring case.
     */
    public ArrayList<OperatorListGeSe> getUtilityServices(Context mContext, boolean isAllApplicable) {
        db = new DatabaseHelper(mContext);
        // Rows are selected where UBServices equals 1; ServiceName is passed to the query helper
        // as the fourth argument.
        Cursor c = db.getParticularRecord(db.sqtable_OperatorList, "UBServices", "1", "ServiceName");
        ArrayList<OperatorListGeSe> arraySpinner = new ArrayList<>();
        if (c != null && c.getCount() > 0) {
            // The All entry carries SMSCode 0 and no service id. It is added only when at least
            // one row exists.
            if (isAllApplicable == true) {
                OperatorListGeSe sched = new OperatorListGeSe();
                sched.setServiceName("All");
                sched.setSMSCode("0");
                arraySpinner.add(sched);
            }
            // A new cursor starts before the first row, so moveToFirst is needed; the do-while
            // then reads each row once.
            c.moveToFirst();
            do {

                String serviceId = c.getString(c.getColumnIndex("ServiceID"));
                String serviceName = c.getString(c.getColumnIndex("ServiceName"));
                String smsCode = c.getString(c.getColumnIndex("SMSCode"));


                OperatorListGeSe sectiondt = new OperatorListGeSe();
                sectiondt.setServiceId(serviceId);
                sectiondt.setServiceName(serviceName);
                sectiondt.setSMSCode(smsCode);
                sectiondt.setServicemode(c.getString(c.getColumnIndex("ServiceMode")));
                sectiondt.setUBFlag(c.getInt(c.getColumnIndex("UBServices")));
                arraySpinner.add(sectiondt);
            } while (c.moveToNext());
        }
        if (c != null)
            c.close();

        //sorting services name
        Collections.sort(arraySpinner, new Comparator<OperatorListGeSe>() {
            @Override
            public int compare(OperatorListGeSe s1, OperatorListGeSe s2) {
                return s1.getServiceName().compareToIgnoreCase(s2.getServiceName());
            }
        });
        return arraySpinner;
    }

    /**
     * Lists operators for service codes 1, 2 and 3 with an All entry first. Real rows get the
     * imagenotavailable placeholder, while All gets image 0 and empty codes. An empty or null
     * cursor gives an empty list with no All entry.
     */
    public ArrayList<OperatorListGeSe> getAllOPeratorList(Context context) {
        db = new DatabaseHelper(context);
        // The service code filter is passed as the comma-separated text 1,2,3.
        Cursor c = db.getOperatorList(DatabaseHelper.sqtable_OperatorList, "1,2,3");
        ArrayList<OperatorListGeSe> list = new ArrayList<>();

        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            // Counts the rows read, so the All entry is added only before the first one.
            int firstPosition=0;
            do {
                if (firstPosition==0){
                    OperatorListGeSe sectiondt = new OperatorListGeSe();
                    sectiondt.setOprImage(0);
                    sectiondt.setServiceName("All");
                    sectiondt.setSMSCode("");
                    sectiondt.setOprID("");
                    sectiondt.setServiceId("");
                    list.add(sectiondt);
                }

                String oprId = c.getString(c.getColumnIndex("OperatorID"));
                String oprName = c.getString(c.getColumnIndex("ServiceName"));
                String smsCode = c.getString(c.getColumnIndex("SMSCode"));
                String servieId = c.getString(c.getColumnIndex("ServiceID"));

                OperatorListGeSe sectiondt = new OperatorListGeSe();
                sectiondt.setOprImage(com.example.commonutils.R.drawable.imagenotavailable);
                sectiondt.setServiceName(oprName);
                sectiondt.setSMSCode(smsCode);
                sectiondt.setOprID(oprId);
                sectiondt.setServiceId(servieId);
                list.add(sectiondt);

                firstPosition++;
            } while (c.moveToNext());

        }
        if (c != null)
            c.close();
        return list;
    }


    /**
     * Wraps a request packet in a SOAP 1.2 envelope. The header carries the login id, password and
     * version from ResponseString, and the body holds the packet inside an element named after
     * SOAP_ACTION. Returns null if encoding fails.
     */
    public String soapRequestdata(String sRequest, String SOAP_ACTION) {

        try {
            // URL-encoding turns the packet's markup into plain text: <MRREQ> becomes %3CMRREQ%3E
            // and spaces become +, so the packet no longer breaks the envelope's XML. The
            // receiving side has to decode it.
            sRequest = URLEncoder.encode(sRequest, StandardCharsets.UTF_8);
            String soapRequest = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">" + "<soap:Header>" + "<NRSoapHeader xmlns=\"http://tempuri.org/\"><UserID>" + ResponseString.getLoginId() + "</UserID><Password>" + ResponseString.getLoginPassword() + "</Password>" + "<Version>" + ResponseString.getVersionName() + "</Version></NRSoapHeader>" + "</soap:Header>"
                    + "<soap:Body>" + "<" + SOAP_ACTION + " xmlns=\"http://tempuri.org/\">" + "<sRequest>" + sRequest + "</sRequest>" + "</" + SOAP_ACTION + ">" + "</soap:Body>" + "</soap:Envelope>";
            return soapRequest;

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            return null;
        }

    }


    /**
     * Asks the server for a service logo and saves the Base64 image in the reply as a JPEG in the
     * app's storage folder. It runs asynchronously through the Volley queue, and failures are only
     * logged. Every exception is caught inside, so the throws clause is never reached.
     */
    public void requestForImageDownload(final Context context, final String serviceId, final String oprId, final String TAG) throws Exception {
        try {


            String SOAP_ACTION = "GetServiceLogo";
            // The GSLOGO packet carries the logged-in mobile number and SMS pin, both trimmed,
            // plus the service id.
            String packet = "<MRREQ><REQTYPE>GSLOGO</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><SID>" + serviceId + "</SID></MRREQ>";
            final String requestBody = soapRequestdata(packet, SOAP_ACTION);
            String URL = CommonSettingGeSe.getURL() + "service.asmx";

            StringRequest req = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null && !response.isEmpty()) {

                        JSONObject jsonObject;
                        try {

                            // The reply is SOAP XML with JSON inside, so the text from the first {
                            // to the last } is cut out. A reply with no braces makes substring
                            // throw, and the generic catch logs it.
                            String jsonString = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                            jsonObject = new JSONObject(jsonString);
                            Log.d("jsonObject  group2", "" + jsonObject);
                            JSONObject jObj = jsonObject.getJSONObject("MRRESP");
                            String msg = jObj.getString("STCODE");
                            ResponseString.setStcode(msg);
                            // An STCODE of 0 means STMSG holds an object with a LOGO field. For
                            // any other code, STMSG is stored as the message text.
                            if (msg.equals("0")) {
                                JSONObject jbobj = jObj.getJSONObject("STMSG");
                                String logo = jbobj.getString("LOGO");
                                // An oprId of 0 saves the logo under the service id, otherwise
                                // under the operator id. For example, serviceId 12 with oprId 0
                                // gives 12.jpg.
                                if (oprId.equals("0")) {
                                    saveToFileAndUri(logo, serviceId + ".jpg", ".jpg");
                                } else {
                                    saveToFileAndUri(logo, oprId + ".jpg", ".jpg");
                                }
                            } else {
                                ResponseString.setStmsg(jObj.getString("STMSG"));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the prebuilt envelope as the body; getBytes uses the platform default
                    // charset, which is UTF-8 on Android.
                    return requestBody.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // This is the SOAP 1.2 content type, matching the envelope's namespace.
                    return "application/soap+xml";
                }
            };

            // Uses the 60-second initial timeout together with Volley's default retry count and
            // backoff multiplier.
            req.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(req, "ImgDwnld_Req");

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }


    /**
     * Maps a Volley error to a user message that starts with TAG and two spaces. NoConnectionError
     * is a subclass of NetworkError, so it is tested first; otherwise the generic network branch
     * would catch it. For example, TAG 561 with a timeout gives 561, two spaces, the timeout text,
     * a space and the try-again text.
     */
    public String ErrorChecking(Context context, String TAG, VolleyError error) {
        String Messg = "";

        if (error instanceof TimeoutError) {
            Messg = TAG + "  " + context.getResources().getString(com.example.commonutils.R.string.timeout) + " " + context.getResources().getString(com.example.commonutils.R.string.tryAgain);
        } else if (error instanceof NoConnectionError) {
            // If the device still reports a connection, the error is shown as a connection problem
            // with try-again. If the device is offline, only the check-internet text is used, with
            // no try-again.
            boolean chkflag = isInternetConnected(context);
            if (chkflag)
                Messg = TAG + "  " + context.getResources().getString(com.example.commonutils.R.string.connection_error) + " " + context.getResources().getString(com.example.commonutils.R.string.tryAgain);
            else
                Messg = TAG + "  " + context.getString(com.example.commonutils.R.string.checkinternet);
        } else if (error instanceof AuthFailureError) {
            Messg = TAG + "  " + context.getResources().getString(com.example.commonutils.R.string.networkAuth) + " " + context.getResources().getString(com.example.commonutils.R.string.tryAgain);
        } else if (error instanceof ServerError) {
            Messg = TAG + "  " + context.getResources().getString(com.example.commonutils.R.string.serverError) + " " + context.getResources().getString(com.example.commonutils.R.string.tryAgain);
        } else if (error instanceof NetworkError) {
            Messg = TAG + "  " + context.getResources().getString(com.example.commonutils.R.string.networkError) + " " + context.getResources().getString(com.example.commonutils.R.string.tryAgain);
        } else {
            Messg = TAG + "  " + context.getResources().getString(com.example.commonutils.R.string.error_occured) + " " + context.getResources().getString(com.example.commonutils.R.string.tryAgain);
        }

        return Messg;
    }

    /**
     * Returns true as soon as any network reports CONNECTED, logging the state of each network it
     * checks. A missing connectivity service or no connected network gives false.
     */
    public static boolean isInternetConnected(Context mContext) {

        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {

            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    Log.i("Class", ni.getState().toString());
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Builds dd/MM/yyyy by hand. Day and month are padded to two digits with the 00 pattern, and
     * the month gets +1 because Calendar months start at 0. Day 5 in month index 2 gives 05/03/
     * followed by the year. A null date is caught and gives null.
     */
    public static String convertDatetoString(Date date) {

        try {
            SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            DecimalFormat df = new DecimalFormat("00");
            df.setRoundingMode(RoundingMode.DOWN);

            Calendar c = Calendar.getInstance();
            c.setTime(date);

            int month = c.get(Calendar.MONTH);

            String sdate = df.format((double) c.get(Calendar.DAY_OF_MONTH)) + "/" + df.format((double) (c.get(Calendar.MONTH) + 1)) + "/" + c.get(Calendar.YEAR);
            return sdate;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Current time as dd-MM-yyyy HH:mm:ss, the same pattern convertDateTime parses, so the two
     * round-trip.
     */
    public static String getDateTime()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss",Locale.getDefault());
        Date date = new Date();
        String sdate = sdf.format(date);
        return sdate;
    }

    /**
     * Parses the getDateTime pattern back into a Date; text in any other format is caught and
     * gives null.
     */
    public static Date convertDateTime(String dateTime)
    {
        Date date = null;
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss",Locale.getDefault());
            date = dateFormat.parse(dateTime);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns true when date1 falls on today or later, ignoring the time of day. Both dates are
     * formatted to dd/MM/yyyy and parsed back, which sets each to midnight before the comparison.
     */
    public static boolean checkDate(Date date1) throws ParseException {

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        Calendar cal = Calendar.getInstance();
        Calendar current = Calendar.getInstance();

        cal.setTime(format.parse(convertDatetoString(date1)));
        current.setTime(format.parse(convertDatetoString(new Date())));

        // after alone would miss the same-day case, so equality is checked as well.
        return cal.after(current) || cal.equals(current);

    }


    /**
     * When online, sends the stored device token and records in the session whether the server
     * accepted it, with STCODE 0 meaning accepted. With isDisplay true, the refresh dialog
     * follows. Offline it does nothing, and errors are logged rather than thrown.
     */
    public void sendTokenToServer(final Context context, final SessionManage sessionMng, boolean isDisplay, boolean IsAutoRegister) throws Exception {
        db = new DatabaseHelper(context);

        try {
            Boolean chkflag = isInternetConnected(context);
            if (chkflag) {
                callback Callbackmaptoken = new callback() {
                    @Override
                    public void run(String result) {

                        // Any code other than 0 marks the token as not sent, so a later call can
                        // try again.
                        if (ResponseString.getStcode().equalsIgnoreCase("0")) {
                            sessionMng.setTokenStatus(true);
                        } else {

                            sessionMng.setTokenStatus(false);

                        }
                        if (isDisplay)
                            showRefereshSuccess(context);

                    }
                };
                String mToken = sessionMng.getToken();
                AsyncSendToken runner = new AsyncSendToken(context, Callbackmaptoken, mToken);
                // IsAutoRegister is passed through to the task together with the MapDeviceID
                // action.
                runner.onPreExecute("MapDeviceID", IsAutoRegister);

            }


        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Creates a fresh non-cancellable spinner on each call. It is shown only when the context is
     * not an activity, or is an activity that is neither finishing nor destroyed, because showing
     * a window for a dead activity throws.
     */
    public static void showProgressDialog(Context mContext) {
        try {

            progressDialog = new Dialog(mContext);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            progressDialog.setContentView(R.layout.progress_layout);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            if (!(mContext instanceof AppCompatActivity) || (!((AppCompatActivity) mContext).isFinishing() && !((AppCompatActivity) mContext).isDestroyed())) {
                progressDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog has been created yet or the current one is not showing.
     */
    public static void closeProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Sets and returns the same labels in the same order as addedSDHomeList; these line up by
     * index with DTMenuCode and SDDTDrwableList.
     */
    public static String[] addedDTHomeList(Context mContext) {
        Constants.register = mContext.getResources().getString(com.example.commonutils.R.string.txt_Registration);
        Constants.topup = mContext.getResources().getString(com.example.commonutils.R.string.txt_topup);
        Constants.mdebit = mContext.getResources().getString(com.example.commonutils.R.string.txt_mdebit);
        Constants.voucher = mContext.getResources().getString(com.example.commonutils.R.string.txt_voucher);
        Constants.complaint = mContext.getResources().getString(com.example.commonutils.R.string.txt_complaint);
        Constants.complaint_status = mContext.getResources().getString(com.example.commonutils.R.string.txt_complaint_status);
        Constants.reports = mContext.getResources().getString(com.example.commonutils.R.string.txt_reports);
        Constants.voucher_summary = mContext.getResources().getString(com.example.commonutils.R.string.txt_vouchersummary);
        Constants.setting = mContext.getResources().getString(com.example.commonutils.R.string.setting);
        Constants.topuprequest = mContext.getResources().getString(com.example.commonutils.R.string.topuprequest);
        Constants.topuprequestlist = mContext.getResources().getString(com.example.commonutils.R.string.topuprequestlist);
        Constants.redeem = mContext.getResources().getString(com.example.commonutils.R.string.redeem);
        Constants.chat = ResponseString.getChatTitle();
        Constants.trnstatus = mContext.getResources().getString(com.example.commonutils.R.string.trnstatus);
        Constants.kyc_upload = mContext.getResources().getString(com.example.commonutils.R.string.kyc_upload);
        Constants.ecommerce = mContext.getResources().getString(com.example.commonutils.R.string.ecommerce);
        Constants.addmoney = mContext.getResources().getString(com.example.commonutils.R.string.txt_addmoney);

        String homelist[] = {

                Constants.register,
                Constants.topup,
                Constants.topuprequestlist,
                Constants.voucher,
                Constants.voucher_summary,
                Constants.mdebit,
                Constants.trnstatus,
                Constants.redeem,
                Constants.addmoney

        };

        return homelist;
    }

    /**
     * Returns three labels in the order of RTMenuCode and RTDrwableListThemeDefault, so index 1
     * pairs the postpaid label with code 403 and the ic_postpaid drawable.
     */
    public static String[] addedRTHomeList(Context mContext) {
        Constants.prepaid = mContext.getResources().getString(com.example.commonutils.R.string.lbl_prepaid);
        Constants.postpaid = mContext.getResources().getString(com.example.commonutils.R.string.lbl_postpaid);
        Constants.dth = mContext.getResources().getString(com.example.commonutils.R.string.lbl_dth);
        String homelist[] = {

                Constants.prepaid,
                Constants.postpaid,
                Constants.dth

        };
        return homelist;
    }

    /**
     * The codes follow the label order, not numeric order: 403 sits at index 1 and 402 at index 2.
     */
    public static String[] RTMenuCode() {
        String menucode[] = {"401", "403", "402"};
        return menucode;

    }

    /**
     * Pairs by index with RTDrwableListThemeUtility and RTUtilityMenuCode; all three hold 19
     * entries. Some labels set here, such as otherutility, are stored in Constants but not listed.
     */
    public static String[] addedRTUtilityList(Context mContext) {
        Constants.electicity = mContext.getResources().getString(com.example.commonutils.R.string.electricity);
        Constants.fasttag = mContext.getResources().getString(com.example.commonutils.R.string.fasttag);
        Constants.gasbill = mContext.getResources().getString(com.example.commonutils.R.string.gas);
        Constants.landline = mContext.getResources().getString(com.example.commonutils.R.string.lbl_landline);
        Constants.ecommerce = mContext.getResources().getString(com.example.commonutils.R.string.ecommerce);
        Constants.water = mContext.getResources().getString(com.example.commonutils.R.string.lbl_waterbill);
        Constants.dth_activation = mContext.getResources().getString(com.example.commonutils.R.string.dth_activation);
        Constants.emi = mContext.getResources().getString(com.example.commonutils.R.string.emi);
        Constants.internet = mContext.getResources().getString(com.example.commonutils.R.string.internet);
        Constants.billpayment = mContext.getResources().getString(com.example.commonutils.R.string.billpayment);
        Constants.educationfees = mContext.getResources().getString(com.example.commonutils.R.string.eductionfess);
        Constants.cabletv = mContext.getResources().getString(com.example.commonutils.R.string.cabletv);
        Constants.housingsociety = mContext.getResources().getString(com.example.commonutils.R.string.housingsociety);
        Constants.municipaltaxes = mContext.getResources().getString(com.example.commonutils.R.string.municipaltaxes);
        Constants.hospital = mContext.getResources().getString(com.example.commonutils.R.string.hospital);
        Constants.municipalservice = mContext.getResources().getString(com.example.commonutils.R.string.municipalservices);
        Constants.subscriptionfees = mContext.getResources().getString(com.example.commonutils.R.string.subscriptionservices);
        Constants.broadband = mContext.getResources().getString(com.example.commonutils.R.string.broadbandbill);
        Constants.entertainment = mContext.getResources().getString(com.example.commonutils.R.string.entertainment);
        Constants.otherutility = mContext.getResources().getString(com.example.commonutils.R.string.otherutility);

        Constants.insurancepayment = mContext.getResources().getString(com.example.commonutils.R.string.insurancepayment);
        Constants.loanrepayment = mContext.getResources().getString(com.example.commonutils.R.string.loanrepayment);
        // This order fixes the index used by RTUtilityMenuCode and RTDrwableListThemeUtility.
        // dth_activation comes last at index 18, pairing with code 457 and ic_dthactivation.
        String homelist[] = {

                Constants.electicity,
                Constants.gasbill,
                Constants.fasttag,
                Constants.landline,
                Constants.ecommerce,
                Constants.water,
                Constants.emi,
                Constants.internet,
                Constants.cabletv,
                Constants.housingsociety,
                Constants.municipaltaxes,
                Constants.hospital,
                Constants.municipalservice,
                Constants.subscriptionfees,
                Constants.broadband,
                Constants.entertainment,
                Constants.insurancepayment,
                Constants.loanrepayment,
                Constants.dth_activation

        };
        return homelist;
    }

    /**
     * Inserting a code here without matching entries in the label and drawable arrays shifts every
     * later pairing. Loan repayment at index 17 pairs with 443.
     */
    public static String[] RTUtilityMenuCode() {
        String menucode[] = {"440", "455", "442", "453", "441", "421", "444", "447", "445", "450","451","452","454","460","456","458","461","443","457"};
        return menucode;

    }

    /**
     * Index 17 reuses ic_emi for the loan repayment entry, the same drawable EMI uses at index 6.
     */
    public static int[] RTDrwableListThemeUtility() {

        int[] flags = new int[]{
                com.example.commonutils.R.drawable.ic_electricity,
                com.example.commonutils.R.drawable.ic_gas,
                com.example.commonutils.R.drawable.fastag,
                com.example.commonutils.R.drawable.ic_landline,
                com.example.commonutils.R.drawable.ic_ecommerce,
                com.example.commonutils.R.drawable.ic_water,
                com.example.commonutils.R.drawable.ic_emi,
                com.example.commonutils.R.drawable.ic_internet_bill,
                com.example.commonutils.R.drawable.cabletv,
                com.example.commonutils.R.drawable.housing,
                com.example.commonutils.R.drawable.municipaltaxes,
                com.example.commonutils.R.drawable.hospital,
                com.example.commonutils.R.drawable.municipalservice,
                com.example.commonutils.R.drawable.subscriptionfees,
                com.example.commonutils.R.drawable.ic_broadband,
                com.example.commonutils.R.drawable.entertainment,
                com.example.commonutils.R.drawable.ic_insurance,
                com.example.commonutils.R.drawable.ic_emi,
                com.example.commonutils.R.drawable.ic_dthactivation

        };
        return flags;
    }

    /**
     * Icons for addedRTHomeList, in the same three-entry order.
     */
    public static int[] RTDrwableListThemeDefault() {

        int[] flags = new int[]{
                com.example.commonutils.R.drawable.ic_prepaid,
                com.example.commonutils.R.drawable.ic_postpaid,
                com.example.commonutils.R.drawable.ic_dthactivation,

        };
        return flags;
    }

    /**
     * Returns three labels matching RTUtilityHomeMenuCode and RTDrwableListThemeHomeUtility.
     * bbpsBillPay receives the same billpayment string resource that addedRTUtilityList stores in
     * Constants.billpayment.
     */
    public static String[] addedRTUtilityHomeList(Context mContext) {
        Constants.educationfees = mContext.getResources().getString(com.example.commonutils.R.string.eductionfess);
        Constants.bbpsBillPay = mContext.getResources().getString(com.example.commonutils.R.string.billpayment);
        Constants.bbpsPg = mContext.getResources().getString(com.example.commonutils.R.string.bbps_pg);
        String homelist[] = {
                Constants.bbpsBillPay,
                Constants.bbpsPg,
                Constants.educationfees

        };
        return homelist;
    }

    /**
     * The codes line up by index: 405 with the bill payment label, 435 with bbpsPg, and 449 with
     * education fees.
     */
    public static String[] RTUtilityHomeMenuCode() {
        String menucode[] = {"405","435","449"};
        return menucode;

    }

    /**
     * Icons for the three home utility entries, in label order.
     */
    public static int[] RTDrwableListThemeHomeUtility() {

        int[] flags = new int[]{
                com.example.commonutils.R.drawable.billpayment,
                com.example.commonutils.R.drawable.wallet,
                com.example.commonutils.R.drawable.educationfees

        };
        return flags;
    }

    /**
     * Returns seventeen labels in the order used by RTBankingMenuCode and
     * RTDrwableListThemeBankink. The last three are read with getString on the context, which
     * reads the same string resources as getResources().getString.
     */
    public static String[] addedRTBankingList(Context mContext) {
        Constants.moneytransfer4 = mContext.getResources().getString(com.example.commonutils.R.string.mtransfer4);
        Constants.moneytransfer = mContext.getResources().getString(com.example.commonutils.R.string.mtransfer);
        Constants.moneytransfer2 = mContext.getResources().getString(com.example.commonutils.R.string.mtransfer2);
        Constants.moneytransfer3 = mContext.getResources().getString(com.example.commonutils.R.string.mtransfer3);
        Constants.aeps = mContext.getResources().getString(com.example.commonutils.R.string.aeps);
        Constants.aeps2 = mContext.getResources().getString(com.example.commonutils.R.string.aeps2);
        Constants.aepsn = mContext.getResources().getString(com.example.commonutils.R.string.aepsn);
        Constants.aadharpay = mContext.getResources().getString(com.example.commonutils.R.string.adharpay);
        Constants.matm = mContext.getResources().getString(com.example.commonutils.R.string.matm);
        Constants.aepssettlement = mContext.getResources().getString(com.example.commonutils.R.string.aeps_settelment);
        Constants.insurance = mContext.getResources().getString(com.example.commonutils.R.string.insurance);
        Constants.creditcard = mContext.getResources().getString(com.example.commonutils.R.string.creditcard);
        Constants.creditcard2 = mContext.getResources().getString(com.example.commonutils.R.string.creditcard2);
        Constants.addmoney = mContext.getResources().getString(com.example.commonutils.R.string.txt_addmoney);
        Constants.cms = mContext.getString(com.example.commonutils.R.string.cms);
        Constants.pancard = mContext.getString(com.example.commonutils.R.string.PANCard);
        Constants.scanpay = mContext.getString(com.example.commonutils.R.string.scanpay);

        String homelist[] = {

                Constants.moneytransfer4,
                Constants.moneytransfer,
                Constants.moneytransfer2,
                Constants.moneytransfer3,
                Constants.aeps,
                Constants.aeps2,
                Constants.aepsn,
                Constants.aadharpay,
                Constants.matm,
                Constants.aepssettlement,
                Constants.insurance,
                Constants.creditcard,
                Constants.creditcard2,
                Constants.addmoney,
                Constants.cms,
                Constants.pancard,
                Constants.scanpay

        };
        return homelist;
    }

    /**
     * Holds seventeen codes: index 0 pairs 463 with the moneytransfer4 label, and index 16 pairs
     * 470 with scanpay.
     */
    public static String[] RTBankingMenuCode() {
        String menucode[] = {"463","431","462","415","465","424","466","467","448","427","437","459","472","438","486","436","470"};
        return menucode;

    }

    /**
     * Returns four labels matching RTTravelMenuCode and RTDrwableListThemeTravel, so hotel at
     * index 3 pairs with 413 and ic_hotel.
     */
    public static String[] addedRTTravelList(Context mContext) {
        Constants.bus_st = mContext.getResources().getString(com.example.commonutils.R.string.bus_st);
        Constants.flight = mContext.getResources().getString(com.example.commonutils.R.string.flightbooking);
        Constants.train = mContext.getResources().getString(com.example.commonutils.R.string.train);
        Constants.hotel = mContext.getResources().getString(com.example.commonutils.R.string.hotelbooking);
        String homelist[] = {

                Constants.bus_st,
                Constants.flight,
                Constants.train,
                Constants.hotel

        };
        return homelist;
    }

    public static String[] RTTravelMenuCode() {
        String menucode[] = {"411", "414", "419","413"};
        return menucode;

    }

    public static int[] RTDrwableListThemeTravel() {

        int[] flags = new int[]{
                com.example.commonutils.R.drawable.bus,
                com.example.commonutils.R.drawable.flight,
                com.example.commonutils.R.drawable.train,
                com.example.commonutils.R.drawable.ic_hotel,

        };
        return flags;
    }

    /**
     * Holds nine codes aligned with addedSDHomeList. DTMenuCode uses the same last two digits in
     * the same order; for example, 209 and 309 both sit at index 2.
     */
    public static String[] SDMenuCode() {
        String menucode[] = {"201", "202", "209", "204", "205", "203","208","212","217"};
        return menucode;
    }

    public static String[] DTMenuCode() {
        String menucode[] = {"301", "302", "309", "304", "305", "303","308","312","317"};
        return menucode;
    }

    /**
     * A single icon list shared by the SD and DT menus, with nine entries in label order; index 8
     * is white_qr, for add money.
     */
    public static int[] SDDTDrwableList() {

        int[] flags = new int[]{
                com.example.commonutils.R.drawable.registration,
                com.example.commonutils.R.drawable.ic_topup,
                com.example.commonutils.R.drawable.recharge_list,
                com.example.commonutils.R.drawable.voucher,
                com.example.commonutils.R.drawable.list,
                com.example.commonutils.R.drawable.ic_outstanding,
                com.example.commonutils.R.drawable.reports,
                com.example.commonutils.R.drawable.discount,
                com.example.commonutils.R.drawable.white_qr


        };
        return flags;
    }

    /**
     * Holds seventeen icons for the banking labels. Many entries repeat a drawable, yet a new
     * label still needs its own entry here to keep every later index aligned.
     */
    public static int[] RTDrwableListThemeBankink() {

        int[] flags = new int[]{
                com.example.commonutils.R.drawable.addmoney,/*Money transfer4*/
                com.example.commonutils.R.drawable.addmoney,/*Money transfer*/
                com.example.commonutils.R.drawable.addmoney,/*Money transfer2*/
                com.example.commonutils.R.drawable.addmoney,/*Money transfer3*/
                com.example.commonutils.R.drawable.aeps,/*AEPS*/
                com.example.commonutils.R.drawable.aeps,/*AEPS2*/
                com.example.commonutils.R.drawable.aeps,/*AEPS N*/
                com.example.commonutils.R.drawable.aadharpay,/*Aadhar Pay*/
                com.example.commonutils.R.drawable.addmoney,/*Matm*/
                com.example.commonutils.R.drawable.aadharpay,/*AEPS settlement*/
                com.example.commonutils.R.drawable.ic_insurance,
                com.example.commonutils.R.drawable.creditcard,
                com.example.commonutils.R.drawable.creditcard,
                com.example.commonutils.R.drawable.white_qr,
                com.example.commonutils.R.drawable.topup_status,
                com.example.commonutils.R.drawable.pancard,
                com.example.commonutils.R.drawable.white_qr,


        };
        return flags;
    }

    /**
     * Returns false at the first permission not granted. A null context or a null list counts as
     * granted, and so does an empty list.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null || permissions == null) return true;

        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                    (Objects.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE) || Objects.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                // Skip additional checks for API level 32+ for these permissions
                continue;
            }
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Shared setup that setContentView runs after the frame is attached. It builds the popup menu,
     * loads labels, binds views, rebinds the static balance views to this activity, and parses the
     * member type and RT level into Constants.
     */
    protected void onCreate() {
        // Built here so powerMenu already exists when ivMenu's click listener shows it.
        initPowerMenu();

        // The labels read here are kept in instance fields for this screen.
        home = getResources().getString(com.example.commonutils.R.string.home_page);
        trnstatus = getResources().getString(com.example.commonutils.R.string.trnstatus);
        balance = getResources().getString(com.example.commonutils.R.string.balance);
        contactus = getResources().getString(com.example.commonutils.R.string.contactus);
        logout = getResources().getString(com.example.commonutils.R.string.btn_logout);
        syncUser = getResources().getString(com.example.commonutils.R.string.syncuser);
        lastrecharge = getResources().getString(com.example.commonutils.R.string.ministatement);
        comingsoon = getResources().getString(com.example.commonutils.R.string.comingsoon);
        notification = getResources().getString(com.example.commonutils.R.string.notification_txt);
        ctc = getResources().getString(com.example.commonutils.R.string.ctc_tequest);
        chat = ResponseString.getChatTitle();
        db = new DatabaseHelper(this);

        // hometitle is static, so Updatetollfrg on any instance writes to the title of the
        // activity that last ran onCreate.
        hometitle = findViewById(R.id.hometitle);
        hometitle.setText(ResponseString.getFirm());

        ivMenu = findViewById(R.id.iv_menu);

        ivback = findViewById(R.id.back);
        // The popup opens anchored at the top right of the menu icon.
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powerMenu.showAsAnchorRightTop(ivMenu);
            }
        });

        homefregment = findViewById(R.id.hometool);

        name = mHeader.findViewById(R.id.header_userName);

        userbal = mHeader.findViewById(R.id.userBal);
        userdisc = mHeader.findViewById(R.id.userDisc);
        userOutstanding = mHeader.findViewById(R.id.userOutstanding);
        homebal = findViewById(R.id.homebal);
        tvtitle = findViewById(R.id.title);

        // The back icon is shown whenever the frame loads, but it gets a click action only when
        // RTLevel is non-empty.
        ivback.setVisibility(View.VISIBLE);


        // The member type is parsed only when present, leaving Constants.membertype unchanged
        // otherwise. Non-numeric text throws NumberFormatException out of onCreate.
        if (!ResponseString.getMemberType().isEmpty())
            Constants.membertype = Integer.parseInt(ResponseString.getMemberType());

        if (!ResponseString.getRTLevel().isEmpty()) {
            ivback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back runs only when SafeClickListener.checkValidation passes.
                    if (!SafeClickListener.checkValidation()) {
                        return;
                    }
                    onBackPressed();
                }
            });
        }

        // The RT level is parsed only when present, so Constants.rtlevel keeps its previous value
        // otherwise.
        if (!ResponseString.getRTLevel().isEmpty())
            Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());

        // Filled from ResponseString so the header and home views show stored values before any
        // balance refresh.
        name.setText(ResponseString.getFirm());
        userbal.setText(ResponseString.getBal());
        userdisc.setText(ResponseString.getCommision());
        userOutstanding.setText(ResponseString.getOutstanding());
        homebal.setText("\u20B9\t" + ResponseString.getBal());



    }



    /**
     * Reads every child user row into member beans with name, codes, firm, mobile, commission,
     * balance and DMR balance. No rows gives an empty list; a null cursor is only logged.
     */
    public ArrayList<MemebrListGeSe> GetList(Context mContext) {
        ArrayList<MemebrListGeSe> arraySpinner = new ArrayList<MemebrListGeSe>();
        Cursor c = new DatabaseHelper(mContext).getRecordList(DatabaseHelper.sqtable_ChildUserInfo);

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String memberName = c.getString(c.getColumnIndex("MemberName"));
                    String memberCode = c.getString(c.getColumnIndex("MemberCode"));
                    String memberId = c.getString(c.getColumnIndex("MemberId"));
                    String firm = c.getString(c.getColumnIndex("FirmName"));
                    String mobile = c.getString(c.getColumnIndex("MobileNumber"));
                    String commission = c.getString(c.getColumnIndex("Commision"));
                    String balance = c.getString(c.getColumnIndex("Balance"));
                    String dmrbal = c.getString(c.getColumnIndex("DMRBal"));


                    MemebrListGeSe sectiondt = new MemebrListGeSe();
                    sectiondt.setMemebrName(memberName);
                    sectiondt.setMemberCode(memberCode);
                    sectiondt.setMemberId(memberId);
                    sectiondt.setFirmName(firm);
                    sectiondt.setMobileNo(mobile);
                    sectiondt.setCommision(commission);
                    sectiondt.setBalance(balance);
                    sectiondt.setDMRBal(dmrbal);
                    arraySpinner.add(sectiondt);
                } while (c.moveToNext());
            }
            c.close();
        } else {
            Log.d("Cursor null", "Cursor null");
        }


        return arraySpinner;
    }

    /**
     * Builds autocomplete entries with firm, mobile, member code and balance. An empty searchTag
     * lists all child users, otherwise getTimeRecordList filters by the tag. A null searchTag
     * throws.
     */
    public ArrayList<AutocompletetextviewGeSe> GetList(Context mContext, String searchTag) {

        db = new DatabaseHelper(mContext);

        ArrayList<AutocompletetextviewGeSe> arraySpinner = new ArrayList<AutocompletetextviewGeSe>();

        Cursor c = null;

        if (searchTag.isEmpty()) {
            c = db.getRecordList(db.sqtable_ChildUserInfo);
        } else {
            c = db.getTimeRecordList(searchTag, db.sqtable_ChildUserInfo);
        }

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    AutocompletetextviewGeSe list = new AutocompletetextviewGeSe();
                    list.setAfirm(c.getString(c.getColumnIndex("FirmName")));
                    list.setAmob(c.getString(c.getColumnIndex("MobileNumber")));
                    list.setAmcode(c.getString(c.getColumnIndex("MemberCode")));
                    list.setBal(c.getString(c.getColumnIndex("Balance")));
                    arraySpinner.add(list);
                } while (c.moveToNext());
            }
            c.close();
        }

        return arraySpinner;
    }

    /**
     * Loads the rows of table_name whose MobileNumber equals the logged-in number, reading the id
     * and name columns named by the caller into the group fields.
     */
    public ArrayList<PatternGroupGeSe> GetGroupList(Context mContext, String table_name, String id, String name) {
        ArrayList<PatternGroupGeSe> arraySpinner = new ArrayList<>();
        db = new DatabaseHelper(mContext);
        Cursor c = db.getParticularRecord(table_name, "MobileNumber", ResponseString.getMobno(), "");
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String GroupId = c.getString(c.getColumnIndex(id));
                    String GroupName = c.getString(c.getColumnIndex(name));


                    PatternGroupGeSe sectiondt = new PatternGroupGeSe();
                    sectiondt.setGroupId(GroupId);
                    sectiondt.setGroupName(GroupName);
                    arraySpinner.add(sectiondt);
                } while (c.moveToNext());
            }
            c.close();
        }

        return arraySpinner;
    }

    /**
     * Runs the same query as GetGroupList, but stores the values in the bean's pattern id and name
     * fields.
     */
    public ArrayList<PatternGroupGeSe> GetPatternList(Context mContext, String table_name, String id, String name) {
        ArrayList<PatternGroupGeSe> arraySpinner = new ArrayList<>();
        db = new DatabaseHelper(mContext);
        Cursor c = db.getParticularRecord(table_name, "MobileNumber", ResponseString.getMobno(), "");
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String PatternId = c.getString(c.getColumnIndex(id));
                    String PatternName = c.getString(c.getColumnIndex(name));


                    PatternGroupGeSe sectiondt = new PatternGroupGeSe();
                    sectiondt.setPatternId(PatternId);
                    sectiondt.setPatternName(PatternName);
                    arraySpinner.add(sectiondt);
                } while (c.moveToNext());
            }
            c.close();
        }

        return arraySpinner;
    }

    /**
     * Extracts a mobile number from a picked contact by joining every digit run in the NUMBER
     * column, then keeping the trailing ten digits. For example, +12 3456 789012 joins to
     * 123456789012 and becomes 3456789012. It expects the data Uri of a picked phone entry with at
     * least one row; a contact with no number gives an empty string.
     */
    public String getContactData(Intent data) {
        String mobileNo = "";
        // Matches runs of digits, so spaces, dashes, brackets and a leading + are all dropped.
        Pattern p = Pattern.compile("\\d+");

        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI};
        Uri uri = data.getData();
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        cursor.moveToFirst();

        int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

        int nameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

        String name = cursor.getString(nameColumnIndex);
        String number = cursor.getString(numberColumnIndex);


        if (number != null) {
            Matcher m = p.matcher(number);
            while (m.find()) {
                mobileNo += m.group(0);
            }

        }

        // keep only the last 10 digits
        if (mobileNo.length() > 10) {
            mobileNo = mobileNo.substring(mobileNo.length() - 10);
        }

        // Closed only after both columns have been read.
        cursor.close();
        return mobileNo;
    }

    /**
     * Checks a from/to date pair only when sTag is validatebothFromToDate; any other tag returns
     * true without checks. Months go straight into the MM field, so callers must pass 1-based
     * months. When from is after to, or either date is after now, an error dialog is shown and
     * false is returned.
     */
    public boolean validateDate(Context mContext, int minMonth, int minYear, int minDate, int maxMonth,
                                int maxYear, int maxDate, String sTag) {


        try {
            SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy");
            DecimalFormat df = new DecimalFormat("00");
            df.setRoundingMode(RoundingMode.DOWN);

            Calendar c = Calendar.getInstance();

            Calendar fromDate = Calendar.getInstance();
            Calendar toDate = Calendar.getInstance();


            if ("validatebothFromToDate".equals(sTag)) {
                // Day 3, month 7 and year y give 03/07/y; the inner parseInt of the formatted
                // month gives back the same number.
                fromDate.setTime(ft.parse(df.format((double) minDate) + "/" + df.format((double) (Integer.parseInt(df.format((double) minMonth)))) + "/" + minYear));

                toDate.setTime(ft.parse(df.format((double) maxDate) + "/" + df.format((double) (Integer.parseInt(df.format((double) maxMonth)))) + "/" + maxYear));
            }

            if ("validatebothFromToDate".equals(sTag)) {
                if (fromDate.after(toDate) || toDate.before(fromDate)) {
                    toastValidationMessage(mContext, "Please enter proper date", com.example.commonutils.R.drawable.error);
                    return false;
                } else if (fromDate.after(c) || toDate.after(c)) {
                    toastValidationMessage(mContext, "Please enter proper date", com.example.commonutils.R.drawable.error);
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            return true;
        }

    }

    /**
     * Checks in order that the pin is present, is exactly four characters, and equals the stored
     * SMS pin. When a check fails, the matching message is left in ErrorSMSPin; for 12, the length
     * message is set. A passing check leaves ErrorSMSPin unchanged.
     */
    public boolean checkSMSPin(Context mContext, String smspin) {
        String smspwd = ResponseString.getSmspwd();

        if (smspin.isEmpty()) {
            ErrorSMSPin = mContext.getResources().getString(com.example.commonutils.R.string.plsentersmspin);
            return false;
        } else if (smspin.length() != 4) {
            ErrorSMSPin = mContext.getResources().getString(com.example.commonutils.R.string.plsdigitsmspin);
            return false;
        } else if (!smspin.equals(smspwd)) {
            ErrorSMSPin = mContext.getResources().getString(com.example.commonutils.R.string.pinentercorrect);
            return false;
        }
        return true;
    }

    /**
     * Removes a receiver from the in-process LocalBroadcastManager. Pass the same receiver
     * instance that was given to registerBroadCast.
     */
    static public void unregisterBroadCast(Context mContext, BroadcastReceiver broadcast) {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcast);
    }

    /**
     * Registers for local broadcasts of a single action, such as the home_bal_update broadcast
     * sent by updateHomeUI.
     */
    static public void registerBroadCast(Context mContext, BroadcastReceiver broadcast, String filter) {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcast, new IntentFilter(filter));
    }



    /**
     * When online, fetches the last recharge and on STCODE 0 opens CustomDialogLastRecharge
     * through the framework FragmentManager, so context must be an Activity. Other codes show
     * STMSG as an error, and offline shows the check-internet text. Any exception here is logged
     * and rethrown as a RuntimeException with no message or cause.
     */
    public void lastRechargeStatus(final Context context) {
        try {

            Boolean chkflag = isInternetConnected(context);

            if (chkflag) {
                LastRechargeCallback lastrechCallback = new LastRechargeCallback() {
                    @Override
                    public void run(ArrayList<LastRechargeGeSe> result) {
                        if (ResponseString.getStcode().equals("0")) {

                            FragmentManager fm = ((Activity) context).getFragmentManager();
                            CustomDialogLastRecharge dialog = new CustomDialogLastRecharge();
                            dialog.setCancelable(false);
                            dialog.show(fm, "dialog");
                        } else {
                            toastValidationMessage(context, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                        }
                    }
                };
                AsynctaskLastRecharge runner = new AsynctaskLastRecharge(context, lastrechCallback, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS", "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE");
                // Started through onPreExecute with the GetLastRecharge action, as setBalance does
                // with its own task.
                runner.onPreExecute("GetLastRecharge");
            } else {
                // The text comes from this activity's resources, while the dialog is shown on the
                // given context.
                toastValidationMessage(context, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            throw new RuntimeException();
        }
    }





    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Compresses the bitmap into memory with the given format and quality, then Base64-encodes the
     * bytes. The DEFAULT flag inserts line breaks every 76 characters, which decodeBase64 accepts.
     */
    public static String bitmapToBase64(Bitmap image, Bitmap.CompressFormat format, int imageQuality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(format, imageQuality, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    /**
     * Flag 0 is Base64.DEFAULT. Input that is not Base64 throws IllegalArgumentException, and
     * bytes that are not an image give a null bitmap.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }


    /**
     * Reads the whole file into memory in 8 KB chunks and returns it as Base64 with DEFAULT line
     * breaks; it works for any file type. An I/O or permission failure gives an empty string.
     */
    public String convertPDFtoBase64(String filePath) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }

            String base64 = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);

            return base64;
        } catch (IOException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        } catch (SecurityException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        } finally {
            // Closing the stream in finally releases it both on success and after each caught
            // failure.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * For content Uris, reads MediaStore's DATA column; when that gives nothing, or for any other
     * scheme, falls back to the Uri's own path. A Uri without a scheme throws.
     */
    public String getPath(Uri uri, Context context) {

        String result = null;

        //check uri scheme
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                } catch (Exception e) {
                    // A missing DATA column makes getColumnIndex return -1 and getString throw.
                    // The user then sees the error dialog, and the raw Uri path is returned.
                    toastValidationMessage(context,getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                    Crashlytics.logException(e);
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }

        if (result == null) {
            result = uri.getPath();
        }

        return result;
    }

    /**
     * Returns the display name for a content Uri; otherwise returns the part of the path after the
     * last slash, so /docs/report.pdf gives report.pdf.
     */
    public String getFileName(Uri uri, Context context) {

        String result = null;

        //check uri scheme
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    /**
     * Loads operators for a service code using one of three queries chosen by servicetag. pr uses
     * getOperatorListFilter, roffer uses getOperatorrofferFilter, and any other tag uses
     * getOperatorList.
     */
    public ArrayList<OperatorListGeSe> OperatorList(final Context context, String servicecode, String servicetag, String circlecode) {
        db = new DatabaseHelper(context);


        Cursor c;
        if (servicetag.equals("pr")) {
            c = db.getOperatorListFilter(db.sqtable_OperatorList, servicecode);
        } else if (servicetag.equals("roffer")) {
            c = db.getOperatorrofferFilter(db.sqtable_OperatorList, servicecode);
        } else {
            c = db.getOperatorList(db.sqtable_OperatorList, servicecode);
        }

        ArrayList<OperatorListGeSe> OperatorList = new ArrayList<>();

        // An empty or null cursor gives an empty list.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();

            do {

                String oprID = "";
                String oprName = "";
                String smsCode = "";
                String servieId = "";
                String plansLink = "";


                oprID = c.getString(c.getColumnIndex("OperatorID"));
                oprName = c.getString(c.getColumnIndex("ServiceName"));
                smsCode = c.getString(c.getColumnIndex("SMSCode"));
                servieId = c.getString(c.getColumnIndex("ServiceID"));
                // PLANS_LINK is read only for the pr tag, so every other tag leaves plansLink
                // empty.
                if (servicetag.equalsIgnoreCase("pr")) {
                    plansLink = c.getString(c.getColumnIndex("PLANS_LINK"));
                }

                OperatorListGeSe sectiondt = new OperatorListGeSe();
                sectiondt.setServiceName(oprName);
                sectiondt.setSMSCode(smsCode);
                sectiondt.setOprID(oprID);
                sectiondt.setServiceId(servieId);
                sectiondt.setPlansLink(plansLink);
                OperatorList.add(sectiondt);
            } while (c.moveToNext());

        }
        if (c != null)
            c.close();
        return OperatorList;

    }

    /**
     * Builds a payment receipt as HTML from the given fields and loads it into an off-screen
     * WebView. When the page finishes loading, the print dialog opens and the spinner closes.
     */
    public void doWebViewPrint(final Context context, String trnID, String trnDate, String txtserviceName, String txtRefNo, String txtStatus, String txtAmount) {
        showProgressDialog(context);
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(context, view);
                closeProgressDialog();
                mWebView = null;
            }
        });

        String str_Footer_Text = "Printed By " + ResponseString.getFirm();

        Calendar rightNow = Calendar.getInstance();
        // The time zone is fixed, so the footer shows that zone's clock whatever the device's
        // setting.
        rightNow.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));

        int y = rightNow.get(Calendar.YEAR);
        int m = rightNow.get(Calendar.MONTH);
        // Calendar months start at 0, so one is added.
        m = m + 1;
        int d = rightNow.get(Calendar.DAY_OF_MONTH);
        int h = rightNow.get(Calendar.HOUR_OF_DAY);
        int mn = rightNow.get(Calendar.MINUTE);
        int s = rightNow.get(Calendar.SECOND);
        // The time parts are not padded and no space is added before at. Day 5, month index 2,
        // hour 9, minute 7 and second 2 give the firm name followed by at5/3/yyyy/9:7:2.
        str_Footer_Text = str_Footer_Text + "at " + d + "/" + m + "/" + y + "/" + h + ":" + mn + ":" + s;

        String strTradeHTML = "" +
                "<!DOCTYPE html>\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "    <title></title>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            /*margin-top: -71px;*/\n" +
                "            font-size: 20px;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style5 {\n" +
                "            text-align: right;\n" +
                "            height: 4px;\n" +
                "            margin-top: 50px;\n" +
                "            font-size: 15px;\n" +
                "        }\n" +
                "\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "\n" +
                "        \u200b.newStyle1 {\n" +
                "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle2 {\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "    </style>\n" +
                "    <script>\n" +
                "        function gotoHtml() {\n" +
                "            var queryString = new Array();\n" +
                "            if (queryString.length == 0) {\n" +
                "                if (window.location.search.split('?').length > 1) {\n" +
                "                    var params = window.location.search.split('?')[1].split('&');\n" +
                "                    for (var i = 0; i < params.length; i++) {\n" +
                "                        var key = params[i].split('=')[0];\n" +
                "                        var value = decodeURIComponent(params[i].split('=')[1]);\n" +
                "                        queryString[key] = value;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            window.print();\n" +
                "        };\n" +
                "    </script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: 100%; background-color:#FFFFFF; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +

                "                <div style=\"width:40%;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:250px; height:100px;\"  /></div>\n" +
                "                <div style=\"width:60%\"><h5 id=\"txtFooter\"></h5></div>\n" +
                "            </td>\n" +
                "            <td>\n" +
                "                <h5 class=\"auto-style4\" style=\"color:#9D42C9;\"><i>PAYMENT RECEIPT</i></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:#9D42C9;\">Customer Care : <span id=\"txtCCare\">" + ResponseString.getCuccn() + "</span></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:#9D42C9;\"><span id=\"txtURL\">" + ResponseString.getCUsite() + "</span></h5>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "\n" +
                "    <table style=\"width: 100%;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Transaction ID</td>\n" +
                "            <td id=\"txtTID\" style=\"width:25%;font-weight:bold;\">" + trnID + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Service Name</td>\n" +
                "            <td id=\"txtSN\" style=\"width:25%;font-weight:bold;\">" + txtserviceName + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Customer No/ID</td>\n" +
                "            <td id=\"txtCustMob\" style=\"width:25%;font-weight:bold;\">" + txtRefNo + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Transaction Date</td>\n" +
                "            <td id=\"txtTxDate\" style=\"width:25%;font-weight:bold;\">" + trnDate + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Status</td>\n" +
                "            <td id=\"txtStatus\" style=\"width:25%;font-weight:bold;\">" + txtStatus + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Amount</td>\n" +
                "            <td id=\"txtAmt\" style=\"width:25%;font-weight:bold;\">" + txtAmount + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "        <tr>\n" +
                "                <div style=\"text-align: right;font-weight:bold;\" id=\"txtFooter\">" + str_Footer_Text + "<font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font></div>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";

        // Loaded from a string, so the page has no URL of its own; printing starts from
        // onPageFinished.
        webView.loadDataWithBaseURL(null, strTradeHTML, "text/HTML", "UTF-8", null);
        // Holding the WebView in a field keeps it reachable until onPageFinished runs and clears
        // the field.
        mWebView = webView;
    }

    /**
     * Hands the loaded page to the system print service as a job named Document with default
     * attributes. The adapter is created after loading finishes so it captures the rendered page.
     */
    private void createWebPrintJob(Context context, WebView webView) {

        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) context
                .getSystemService(Context.PRINT_SERVICE);

        PrintDocumentAdapter printAdapter =
                webView.createPrintDocumentAdapter("Document");
        printManager.print("Document", printAdapter, new PrintAttributes.Builder().build());
    }

    public static final int MG_Intent_Code = 1236;

    /**
     * Decodes a Base64 image and writes it into a folder named after the app under
     * getExternalstorage, replacing any file with the same name. .jpg and .jpeg are written as
     * JPEG and .png as PNG at quality 90, which PNG ignores; any other extension leaves an empty
     * file. Returns the file written.
     */
    public File saveToFileAndUri(String base64Img, String fileName, String fileExt) throws Exception {

        Bitmap bitmap = decodeBase64(base64Img);
        File sd = getExternalstorage();

        File dest = new File(sd.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName());
        // mkdirs also creates missing parent folders. If the folder still cannot be made, opening
        // the stream below throws FileNotFoundException.
        if (!dest.exists() && !dest.mkdirs()) {
            dest.mkdirs();
        }

        File file = new File(sd.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/", fileName);
        if (file.exists())
            file.delete();


        String path = dest.getAbsolutePath() + "/" + fileName;
        OutputStream os = new FileOutputStream(path);
        try {
            if (fileExt.equalsIgnoreCase(".jpeg") || fileExt.equalsIgnoreCase(".jpg")) {
                // Compress image at quality 90
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } else if (fileExt.equalsIgnoreCase(".png")) {
                // Compress image at quality 90
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            }

            os.flush();
        } finally {
            // Closing in finally releases the file handle even if compress throws.
            os.close();
        }

        return file;

    }


    /**
     * Matches against Android's built-in email pattern; null gives false.
     */
    public static boolean isValidEmail(CharSequence target) {
        return (target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    /**
     * Shows a single-choice list with nothing preselected. On a tap, it passes the chosen index to
     * the context, which must implement MTCallbackint or the cast throws.
     */
    public static void sourceSelection(final Context mContext, final CharSequence[] items) {
        AlertDialog.Builder builder4 = new AlertDialog.Builder(mContext);
        builder4.setSingleChoiceItems(items,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();


                MTCallbackint MTCallbackint = (MTCallbackint) mContext;

                MTCallbackint.callMethod(whichButton);
            }
        });
        AlertDialog alert4 = builder4.create();
        alert4.show();
    }

    /**
     * Returns true only when external storage is mounted read-write; MEDIA_MOUNTED_READ_ONLY
     * counts as false.
     */
    public boolean checkExternalStorage() {
        String state = Environment.getExternalStorageState();

        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Downloads the state list only when the local StateInfo table is empty, then replaces the
     * table with the parsed states and shows a toast. A null cursor skips the download. The
     * reply's STMSG may be either an array of states or a single state object, and both shapes are
     * handled.
     */
    public void GetStateList(final Context context) {
        try {

            db = new DatabaseHelper(context);
            Cursor c = db.getRecordList(DatabaseHelper.sqtable_StateInfo);
            // count <= 0 means nothing is cached yet; once states are saved, later calls return
            // without a network request.
            if (c != null && c.getCount() <= 0) {

                String SOAP_ACTION = "GetStateList";
                // The packet comes from sRequestClass.getProof with the GSTL request type and is
                // wrapped by soapRequestdata like the other packets.
                String packet = sRequestClass.getProof("GSTL");
                final String requestBody = soapRequestdata(packet, SOAP_ACTION);
                final String TAG = "561";

                String URL = CommonSettingGeSe.getURL() + "service.asmx";
                StringRequest req = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.isEmpty()) {
                            JSONObject jObj = null;

                            try {
                                // Cuts the JSON out of the SOAP reply in the same way as
                                // requestForImageDownload.
                                String jsonString = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                jObj = new JSONObject(jsonString);
                                Log.d("jsonObject  group2", "" + jObj);

                                JSONObject stCodeObject = jObj.getJSONObject("MRRESP");

                                String msg = stCodeObject.getString("STCODE");
                                ResponseString.setStcode(msg);

                                Object stMsgObject = stCodeObject.get("STMSG");

                                if (msg.equals("0")) {

                                    ArrayList<StateData> stateLst = new ArrayList<>();
                                    // Old rows are cleared only after a success code, so a failed
                                    // reply leaves the table as it was.
                                    db.deleteData(DatabaseHelper.sqtable_StateInfo);
                                    // A single state may arrive as a plain object rather than an
                                    // array of one, so the type is checked before reading.
                                    if (stMsgObject instanceof JSONArray) {

                                        JSONArray recArry = stCodeObject.getJSONArray("STMSG");
                                        for (int i = 0; i < recArry.length(); i++) {
                                            JSONObject recObjt = recArry.getJSONObject(i);
                                            StateData sd = new StateData();
                                            sd.setStateID(recObjt.getInt("STID"));
                                            sd.setStateName(recObjt.getString("STNM"));
                                            stateLst.add(sd);
                                        }
                                    } else if (stMsgObject instanceof JSONObject) {
                                        JSONObject recObjt = stCodeObject.getJSONObject("STMSG");
                                        StateData sd = new StateData();
                                        sd.setStateID(recObjt.getInt("STID"));
                                        sd.setStateName(recObjt.getString("STNM"));
                                        stateLst.add(sd);
                                    }

                                    db.saveState(DatabaseHelper.sqtable_StateInfo, stateLst);
                                    // TAG is prefixed with no space before the success text,
                                    // giving 561State Updated Successfully.
                                    Toast.makeText(context, TAG + "State Updated Successfully", Toast.LENGTH_LONG).show();

                                } else {
                                    ResponseString.setStmsg(stCodeObject.getString("STMSG"));
                                    Toast.makeText(context, TAG + " " + ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d(TAG, "Error: " + error.getMessage());

                        Crashlytics.logException(error);
                        // ErrorChecking's message already starts with TAG, so the toast shows it
                        // twice: 561 561 followed by the message.
                        Toast.makeText(context, TAG + " " + ErrorChecking(context, TAG, error), Toast.LENGTH_LONG).show();

                    }
                }) {
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return requestBody.getBytes();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/soap+xml";
                    }
                };
                req.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // Adding request to request queue
                AppController.getInstance().addToRequestQueue(req, "StateList_Req");

            }
            // The cursor is closed right after the request is queued; the response handler does
            // not use it.
            if (c != null)
                c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads state rows from tableName, taking the id from the MemberId column and the name from
     * STATE_NAME.
     */
    public ArrayList<StateData> GetStateList(final Context mContext, String tableName) {
        ArrayList<StateData> stateLst = new ArrayList<StateData>();
        db = new DatabaseHelper(mContext);
        Cursor c = db.getRecordList(tableName);

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("MemberId"));
                    String stateName = c.getString(c.getColumnIndex("STATE_NAME"));

                    StateData sd = new StateData();
                    sd.setStateID(id);
                    sd.setStateName(stateName);
                    stateLst.add(sd);
                } while (c.moveToNext());
            }
            c.close();
        }

        return stateLst;
    }

    /**
     * Opens the Uri through the content resolver and decodes it, closing the stream in finally. An
     * unreadable Uri or non-image data gives null.
     */
    public static Bitmap URItoBitmap(Context context, Uri imageUri) {
        Bitmap bitmap = null;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                if (inputStream != null)
                    inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Makes the home toolbar container visible; homefregment must already be bound by onCreate.
     */
    public void Updatetool() {

        homefregment.setVisibility(View.VISIBLE);


    }

    /**
     * Returns the public DCIM folder when storage is mounted read-write, otherwise the system data
     * directory.
     */
    public File getExternalstorage() {
        if (checkExternalStorage()) {
            // can read and write the media
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else
            return Environment.getDataDirectory(); // cant read or write
    }

    /**
     * Writes into the static hometitle view, which belongs to the activity that last ran onCreate.
     */
    public void Updatetollfrg(String title) {

        hometitle.setText(title);

    }

    /**
     * Builds a bill payment receipt with two logos, the transaction number, the amount twice, the
     * service name, customer number, date, a fixed payment mode of Cash, and the name argument in
     * the status cell. It prints once loading finishes, just as doWebViewPrint does.
     */
    public void doBBPSWebViewPrint(final Context context, String trnID, String trnDate, String trnAmount, String txtserviceName, String txtCusName, String name) {
        showProgressDialog(context);
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(context, view);
                closeProgressDialog();
                mWebView = null;
            }
        });

        String str_Footer_Text = "Printed By " + ResponseString.getFirm();


        Calendar rightNow = Calendar.getInstance();
        rightNow.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));

        int y = rightNow.get(Calendar.YEAR);
        int m = rightNow.get(Calendar.MONTH);
        m = m + 1;
        int d = rightNow.get(Calendar.DAY_OF_MONTH);
        int h = rightNow.get(Calendar.HOUR_OF_DAY);
        int mn = rightNow.get(Calendar.MINUTE);
        int s = rightNow.get(Calendar.SECOND);
        str_Footer_Text = str_Footer_Text + "at " + d + "/" + m + "/" + y + "/" + h + ":" + mn + ":" + s;



        // Unlike doWebViewPrint's page, this page's script never calls window.print, so the print
        // job comes only from onPageFinished.
        String strTradeHTML = "" +
                "<!DOCTYPE html>\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                "<head>" +
                "<title></title>" +
                "<style type=\"text/css\">" +
                "body {" +
                "font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;" +
                "        }" +
                "   .auto-style2 {" +
                "   text-align: justify;" +
                "       }" +
                "   .auto-style4 {" +
                "   text-align: right;" +
                "    height: 2px;" +
                "    margin-top: 0px;" +
                "    }" +
                "    tr {" +
                "    border-bottom: 1px solid black;" +
                "    border-collapse: collapse;" +
                "    }" +
                "    \u200b.newStyle1 {" +
                "    font-family: Georgia, \"Times New Roman\", Times, serif;" +
                "    }" +
                "    .newStyle2 {" +
                "    border-collapse: collapse; " +
                "    }" +
                "    </style>" +
                "    <script type=\"text/javascript\">" +
                "    function gotoHtml() {" +
                "        var queryString = new Array();" +
                "       if (queryString.length == 0) {" +
                "            if (window.location.search.split('?').length > 1) {" +
                "       var params = window.location.search.split('?')[1].split('&');" +
                "        for (var i = 0; i < params.length; i++) {" +
                "            var key = params[i].split('=')[0];" +
                "            var value = decodeURIComponent(params[i].split('=')[1]);" +
                "            queryString[key] = value;" +
                "        }" +
                "    }" +
                "    }" +
                "    };" +
                "    </script>" +
                "    </head>" +
                "    <table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">" +
                "    <tr>" +
                "    <td style=\"border-bottom: none\">" +
                "    <body onload=\"gotoHtml()\">" +
                "        <table style=\"border-bottom: none;width:100%;\">" +
                "            <tr>" +
                "               <td class=\"auto-style2\">" +
                "                   <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"height:70px;width:auto;\" />" +
                "                </td>" +
                "                <td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:right;\">" +
                "                    <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/BeAssured.png\" style=\"height:70px;width:auto;\" />" +
                "                </td>" +
                "            </tr>" +
                "        </table>" +

                "    </td>" +
                "    </tr>" +
                "    <tr>" +
                "    <td>" +

                "        <table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">" +
                "            <tr>" +
                "                <td colspan=\"4\">" +
                "                    <hr style=\"height: -12px\" />" +
                "                </td>" +
                "            </tr>" +
                "            <tr>" +
                "               <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Trn No</td>" +
                "                <td class=\"auto-style2\">:</td>" +
                "                <td id=\"txtBillerName\" colspan=\"1\">" + trnID + "</td>" +
                "           </tr>" +
                "                <td colspan=\"4\">" +
                "                    <hr style=\"height: -12px\" />" +
                "                </td>" +
                "            </tr>" +
                "            <tr>" +
                "               <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Amount</td>" +
                "                <td class=\"auto-style2\">:</td>" +
                "                <td id=\"txtTID\" colspan=\"1\">" + trnAmount + "</td>" +
                "            </tr>" +
                "            <tr>" +
                "                <td colspan=\"4\">" +
                "                    <hr style=\"height: -12px\" />" +
                "                </td>" +
                "            </tr>" +
                "            <tr>" +
                "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Service Name</td>" +
                "                <td class=\"auto-style2\">:</td>" +
                "                <td id=\"txtRefId\" colspan=\"1\">" + txtserviceName + "</td>" +
                "            </tr>" +
                "            <tr id=\"lineCustName\">" +
                "                <td colspan=\"4\">" +
                "                    <hr style=\"height: -12px\" />" +
                "                </td>" +
                "            </tr>" +
                "            <tr id=\"trCustName\">" +
                "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer No</td>" +
                "                <td class=\"auto-style2\">:</td>" +
                "                <td id=\"txtCustName\" colspan=\"1\">" + txtCusName + "</td>" +
                "            </tr>" +
                "            <tr>" +
                "                <td colspan=\"4\">" +
                "                    <hr style=\"height: -12px\" />" +
                "                </td>" +
                "            </tr>" +
                "            <tr>" +
                "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">amount</td>" +
                "                <td class=\"auto-style2\">:</td>" +
                "                <td id=\"txtTotalAmount\">" + trnAmount + "</td>" +
                "            </tr>" +
                "            <tr>" +
                "                <td colspan=\"4\">" +
                "                    <hr style=\"height: -12px\" />" +
                "                </td>" +
                "            </tr>" +
                "            <tr>" +
                "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Date</td>" +
                "                <td class=\"auto-style2\">:</td>" +
                "                <td id=\"txtTrnDate\">" + trnDate + "</td>" +
                "           </tr>" +
                "            <tr>" +
                "                <td colspan=\"4\">" +
                "                    <hr style=\"height: -12px\" />" +
                "                </td>" +
                "           </tr>" +
                "            <tr>" +
                "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Payment Mode</td>" +
                "                <td class=\"auto-style2\">:</td>" +
                "                <td id=\"txtTrnMode\">Cash</td>" +
                "            </tr>" +
                "           <tr>" +
                "                <td colspan=\"4\">" +
                "                    <hr style=\"height: -12px\" />" +
                "                </td>" +
                "            </tr>" +
                "            <tr>" +
                "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Status</td>" +
                "                <td class=\"auto-style2\">:</td>" +
                "                <td id=\"txtStatus\">" + name + "</td>" +
                "            </tr>" +
                "       </table>" +
                "    </td></tr><tr>" +
                "    <td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>";
        webView.loadDataWithBaseURL(null, strTradeHTML, "text/HTML", "UTF-8", null);
        mWebView = webView;
    }

    /**
     * Returns true in this base class; subclasses override it to give a different answer.
     */
    protected boolean useToolbar() {
        return true;
    }
}
