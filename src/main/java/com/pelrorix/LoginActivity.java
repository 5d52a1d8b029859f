/*
 * Runs the login screen of the app. On creation it fills shared static settings, chooses and
 * requests permissions by API level, reads any remembered credentials and theme from the local
 * database, and wires the policy links, image slider and buttons. The login button checks the user
 * ID and password locally and saves or clears the remembered pair. It then builds a request
 * through sRequestClass and hands it to LoginRequest, which reads the user and pwd fields assigned
 * just before. On a "0" result LoginRequest refreshes the push token when needed and opens either
 * the OTP dialog or HomePage. Back first closes the WebView overlay used for policy pages, and
 * only then asks whether to exit.
 */
package com.pelrorix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.BannerImagesGeSe;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.LoginLib;
import com.norvalia.bannerslider.Slider;
import com.norvalia.bannerslider.adapters.SliderAdapter;
import com.norvalia.bannerslider.viewholder.ImageSlideViewHolder;
import com.norvalia.customView.SmartInputField;
import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.norvalia.sRequestClass;
import com.crashlytics.android.Crashlytics;
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;
import com.example.commonutils.SafeClickListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pelrorix.CrashingReport.ExceptionHandler;

import java.io.File;
import java.util.List;
import java.util.Timer;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "121" ;
    BaseActivity ba;
    SessionManage session;
    TextView footer,forgot_pwd;
    /**
     * LoginRequest passes user and pwd from these fields to LoginLib, so the login handler assigns
     * them from the input fields before it calls LoginRequest.
     */
    String user, pwd,stcode;
    public static Boolean image = true;
    WebView theWebPage;
    RelativeLayout rlLogin,rlRegistration;
    SmartInputField txtUserId;
    SmartInputField txtPassword;
    LinearLayout ll_contact,ll_pp,ll_tc,ll_refund;
    Button SMSButton;
    File extBaseDir;
    File tempFile;

    /**
     * Filled in onCreate according to the API level; the local arrays declared there shadow this
     * field and are then assigned to it.
     */
    String[] PERMISSIONS;
    private PermissionHelper permissionHelper;
    private EasyLocationUtility locationUtility;
    String PhoneModel, AndroidVersion;
    int AppVersionCode;
    CheckBox chkRem;
    /**
     * Static cursors over the saved-login and theme tables; onCreate opens them, reads at most the
     * first row of each and closes them.
     */
    public static Cursor c = null, c2 = null;
    /**
     * Characters a password may not contain: single quote, double quote and space (U+0020). Both
     * the password text watcher and the login button check scan the input against this array.
     */
    char[] chars = new char[]{'\'', '\"','\u0020',};

    private Typeface custom_light;

    private final int current_position = 0;
    private Slider slider;
    List<BannerImagesGeSe> bannerImagesArraylist;
    ViewPager vpslider;
    Timer timer;
    DatabaseHelper db = null;
    /**
     * Request code passed with the permission request in onCreate.
     */
    int PERMISSION_ALL = 1;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login);


        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so a recreated activity does not replace the one already in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this, "LoginActivity"));
        }


        // These shared static settings are filled before anything below reads them: the footer
        // reads the version and the app directory path reads the app name, so moving these lines
        // lower would change both.
        CommonSettingGeSe.setDatabaseVersion(1);
        CommonSettingGeSe.setDatabaseName(BaseActivity.DBNAME);
        CommonSettingGeSe.setDatabasePath(BaseActivity.DB_PATH);


        // The version string is set both here and on CommonSettingGeSe; the footer reads the
        // latter and shows "Version : 1.1".
        ResponseString.setVersionName("1.1");
        CommonSettingGeSe.setAppName(getResources().getString(com.example.commonutils.R.string.app_name));
        CommonSettingGeSe.setURL("https://www.rechargeportal.example/mRechargeWSA/");
        CommonSettingGeSe.setAppIcon(com.example.commonutils.R.drawable.icon);
        CommonSettingGeSe.setVersion("1.1");
        CommonSettingGeSe.setApplicationID("com.pelrorix");

        // The helper stays in a field because the login handler reuses it later to save or clear
        // credentials and to look up the OTP status table.
        db = new DatabaseHelper(this);
        db.deleteChatRecords(DatabaseHelper.sqtable_OldChat, -24);
        // Both cursors are only read further down, after the views they fill have been looked up.
        c = db.getRecordList(DatabaseHelper.sqtable_UserInfo);
        c2 = db.getRecordList(DatabaseHelper.sqtable_ThemeInfo);
        ba = new BaseActivity();
        // Device model, OS release and the fixed version code 2 are sent with every login request
        // built in the login handler.
        PhoneModel = android.os.Build.MODEL;
        AndroidVersion = android.os.Build.VERSION.RELEASE;
        AppVersionCode = 2;


        // On API 33 and above the list holds notification and media-image permissions; below that
        // it holds external storage read and write. Both lists include fine and coarse location.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS,Manifest.permission.READ_MEDIA_IMAGES};
            this.PERMISSIONS = PERMISSIONS;
        } else {
            String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            this.PERMISSIONS = PERMISSIONS;
        }



        // If any permission in the list is missing, all of them are requested together with code
        // 1. Location is started here only when every permission has already been granted.
        if (!BasePage.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        } else {
            // initLocation is reached only when the application object is an AppController; with
            // any other application class nothing starts.
            if (getApplicationContext() instanceof AppController) {
                ((AppController) getApplicationContext()).initLocation();
            }
        }

        // reset and clearAnimation make the scale animation start from its first frame each time
        // onCreate runs, even on a recreated activity.
        Animation animHide = AnimationUtils.loadAnimation(this, com.example.commonutils.R.anim.scal);
        animHide.reset();
        ImageView imgView = (ImageView) findViewById(R.id.item_image);
        imgView.clearAnimation();
        imgView.startAnimation(animHide);

        // The bottom panel is made visible and slides up from below the screen; see
        // showViewWithAnimation.
        showViewWithAnimation(findViewById(R.id.ll_bottom));
        rlLogin = (RelativeLayout) findViewById(R.id.rl_login);
        rlRegistration = (RelativeLayout) findViewById(R.id.rl_registration);
        txtUserId = (SmartInputField) findViewById(R.id.username);
        txtPassword = (SmartInputField) findViewById(R.id.password);
        forgot_pwd = (TextView) findViewById(R.id.forgot_password);
        chkRem = (CheckBox) findViewById(R.id.chkRem);
        theWebPage = (WebView) findViewById(R.id.mwebview);
        footer = (TextView) findViewById(R.id.footer_login);

        ll_contact = findViewById(R.id.layout_contact);
        ll_pp = findViewById(R.id.layout_pp);
        ll_tc = findViewById(R.id.layout_tc);
        ll_refund = findViewById(R.id.layout_refund);

        // The four policy links share one pattern: they pass the SafeClickListener guard, show the
        // WebView over the screen with JavaScript and plugins on, and load one fixed page.
        // onBackPressed hides the WebView again.
        ll_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When SafeClickListener.checkValidation() returns false, the click is ignored and
                // the WebView is left untouched.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }

                theWebPage.setVisibility(View.VISIBLE);
                theWebPage.getSettings().setJavaScriptEnabled(true);
                theWebPage.getSettings().setPluginState(WebSettings.PluginState.ON);
                theWebPage.loadUrl("https://www.rechargeportal.example/Web/Default.aspx#contact");
            }



        });
        ll_pp.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {

                                                 if (!SafeClickListener.checkValidation()) {
                                                     return;
                                                 }

                                                 theWebPage.setVisibility(View.VISIBLE);
                                                 theWebPage.getSettings().setJavaScriptEnabled(true);
                                                 theWebPage.getSettings().setPluginState(WebSettings.PluginState.ON);
                                                 theWebPage.loadUrl("https://www.rechargeportal.example/Web/PrivacyPolicy.aspx");
                                             }
                                         }

        );
        ll_refund.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {

                                                 if (!SafeClickListener.checkValidation()) {
                                                     return;
                                                 }

                                                 theWebPage.setVisibility(View.VISIBLE);
                                                 theWebPage.getSettings().setJavaScriptEnabled(true);
                                                 theWebPage.getSettings().setPluginState(WebSettings.PluginState.ON);
                                                 theWebPage.loadUrl("https://www.rechargeportal.example/Web/RefundCancellation.aspx");
                                             }
                                         }

        );
        ll_tc.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {

                                                 if (!SafeClickListener.checkValidation()) {
                                                     return;
                                                 }

                                                 theWebPage.setVisibility(View.VISIBLE);
                                                 theWebPage.getSettings().setJavaScriptEnabled(true);
                                                 theWebPage.getSettings().setPluginState(WebSettings.PluginState.ON);
                                                 theWebPage.loadUrl("https://www.rechargeportal.example/Web/TermsConditions.aspx");
                                             }
                                         }

        );
        // Reads the version set at the top of onCreate, so this line must stay below it.
        footer.setText("Version : " + CommonSettingGeSe.getVersion());
        // Registration opens the Enquiry screen behind the same click guard, with the screen
        // sliding in from the left.
        rlRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!SafeClickListener.checkValidation()) {
                    return;
                }

                final Intent intget = new Intent(LoginActivity.this, Enquiry.class);
                startActivity(intget);
                overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
            }
        });

        // The Picasso-based image loader is registered on Slider before the slider view is looked
        // up and given its adapter.
        Slider.init(new PicassoImageLoadingService(this));


        slider = findViewById(R.id.vpslider);
        // Uses indicator style 2 and starts on slide 0, the first of the six images the adapter
        // binds.
        slider.setIndicatorStyle(2);
        slider.setAdapter(new MainSliderAdapter());
        slider.setSelectedSlide(0);

         String URL = "https://www.rechargeportal.example/mRechargeWSA/";

        // The local URL literal is matched case-insensitively against three fixed hosts. With the
        // literal above none of them matches, so this branch is not taken.
        if (URL.toLowerCase().contains("www.partner-a.example") || (URL.toLowerCase().contains("www.partner-b.example")) || (URL.toLowerCase().contains("www.partner-c.example"))) {

            SMSButton.setVisibility(View.GONE);
        }

        BaseActivity.required1 = true;
        BaseActivity.required = true;

        // The session object is read and updated by LoginRequest when it decides whether to resend
        // the push token.
        session = new SessionManage(this);

        txtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each forbidden character is checked against the whole text, so the toast appears
                // after any change while one of them is still present. For example, typing "ab c"
                // warns at the space, and so does every later keystroke until the space is
                // removed.
                Boolean pass = false;
                String phrase = s.toString();
                for (char ch : chars) {
                    if (phrase.contains(Character.toString(ch))) {
                        pass = true;
                    }
                }
                if (pass) {
                    BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.example.commonutils.R.string.pwd_errormsg), com.example.commonutils.R.drawable.error);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Builds the app folder path as the external base directory plus "/" plus the app name;
        // for base /x and name Foo it is /x/Foo. It is created when absent, with one more mkdirs
        // attempt if the first returns false.
        extBaseDir = ba.getExternalstorage();

        File essentialsDirectory = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName());
        if (!essentialsDirectory.exists()) {
            if (!essentialsDirectory.mkdirs()) {
                essentialsDirectory.mkdirs();
            }
        }

        // Only the first saved row is used. The login handler always clears the table before
        // inserting, so it holds at most the one remembered pair. Finding it pre-fills both fields
        // and ticks the remember box.
        if (c != null) {
            if (c.getCount() > 0) {

                c.moveToFirst();
                user = c.getString(c.getColumnIndex("UserID"));
                pwd = c.getString(c.getColumnIndex("Password"));
                txtUserId.setText(user);
                txtPassword.setText(pwd);
                chkRem.setChecked(true);
            }
        }
        c.close();

        // Constants.themeDetail is set only when the theme cursor has a row; otherwise it keeps
        // whatever value it already held.
        if (c2 != null) {

            if (c2.moveToFirst()) {

                Constants.themeDetail = c2.getString(c2.getColumnIndex("Themename"));
            }
        }

        c2.close();

        // Show the password while the right-hand icon is pressed, hide it again on release
        txtPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of getCompoundDrawables() is the right-hand drawable. A touch counts as
                // on the icon when its X is at or beyond the field's right edge minus the icon
                // width; for a right edge of 1000 and an icon 60 wide, X from 940 qualifies.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if(event.getRawX() >= (txtPassword.getRight() - txtPassword.getCompoundDrawables()[2].getBounds().width())) {

                        // On release the password variation is restored. Returning true consumes
                        // the event, so the field does not handle it as a normal tap.
                        txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        return true;
                    }
                }else if(event.getAction() == MotionEvent.ACTION_DOWN) {

                    if(event.getRawX() >= (txtPassword.getRight() - txtPassword.getCompoundDrawables()[2].getBounds().width())) {
                        // OR-ing TYPE_CLASS_TEXT with itself leaves plain text without the
                        // password variation, so the characters show while the icon is held.
                        txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT);
                        return true;
                    }
                }
                // Touches outside the icon return false, so normal editing and cursor placement
                // still work.
                return false;
            }
        });

        // Checks run in a fixed order and each failure stops the click: empty user ID, empty
        // password, a forbidden password character, then a non-alphanumeric user ID. Only input
        // that passes every check changes the stored credentials or reaches the network.
        rlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (txtUserId.getText().toString().isEmpty()) {
                    txtUserId.setError(getResources().getString(com.example.commonutils.R.string.plsenteruseid));
                    txtUserId.requestFocus();
                } else if (txtPassword.getText().toString().isEmpty()) {
                    txtPassword.setError(getResources().getString(com.example.commonutils.R.string.plsenterpassword));
                    txtPassword.requestFocus();
                } else {

                    // Unlike the text watcher, this loop stops at the first forbidden character
                    // and puts the error on the field itself rather than in a toast.
                    if (!txtPassword.getText().toString().isEmpty()) {
                        Boolean pass = false;
                        String phrase = txtPassword.getText().toString();
                        for (char ch : chars) {
                            if (phrase.contains(Character.toString(ch))) {
                                txtPassword.setError(getResources().getString(com.example.commonutils.R.string.pwd_errormsg));
                                txtPassword.requestFocus();
                                pass = true;

                                break;
                            }
                        }

                        if(pass) {
                            return;
                        }
                    }


                    if (!txtUserId.getText().toString().isEmpty()) {
                        Boolean pass = false;

                        String phrase = txtUserId.getText().toString();
                        // Character.isLetterOrDigit also accepts non-Latin letters and digits. For
                        // example, "ab_12" fails at '_', while "ab12" passes.
                        for (int i = 0; i < phrase.length(); i++) {
                            if (!Character.isLetterOrDigit(phrase.charAt(i))) {
                                pass = true;
                            }
                        }
                        if (pass) {
                            txtUserId.setError(getResources().getString(com.example.commonutils.R.string.uid_error));
                            txtUserId.requestFocus();
                            return;
                        }


                    }






                    // The remember-me write happens before the internet check, so even an offline
                    // attempt updates the saved pair. Deleting before inserting keeps at most one
                    // row in the table.
                    if (chkRem.isChecked() == true) {
                        db.deleteData(DatabaseHelper.sqtable_UserInfo);
                        db.insertLoginDetail(txtUserId.getText().toString(), txtPassword.getText().toString());

                    } else {
                        db.deleteData(DatabaseHelper.sqtable_UserInfo);
                    }

                    // These fields, not the text views, are what LoginRequest sends, so they must
                    // be assigned before the call below.
                    user = txtUserId.getText().toString();
                    pwd = txtPassword.getText().toString();

                    if (BaseActivity.isInternetConnected(LoginActivity.this)) {
                        // Looks for a row in the OTP status table whose MobileNumber equals the
                        // typed user ID.
                        Cursor result = db.getParticularRecord(DatabaseHelper.sqtable_OTPStatus, "MobileNumber", user, "");


                        String strRequest;
                        // Passes 0 as the sixth argument when such a row exists and 1 otherwise,
                        // together with longitude then latitude from ResponseString.
                        if (result != null && result.getCount() > 0) {
                            strRequest = sRequestClass.getLoginRequest(user, pwd, PhoneModel, AndroidVersion, AppVersionCode, 0, ResponseString.getLongitude(), ResponseString.getLatitude());
                        } else {
                            strRequest = sRequestClass.getLoginRequest(user, pwd, PhoneModel, AndroidVersion, AppVersionCode, 1, ResponseString.getLongitude(), ResponseString.getLatitude());
                        }

                        result.close();

                        // Sends the request under the tag "DoLogin"; the outcome arrives in the
                        // callback set up inside LoginRequest.
                        LoginRequest(LoginActivity.this, strRequest, "DoLogin");

                    } else {
                        // With no connection only a toast is shown and no request is built.
                        BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);

                    }
                }
            }

        });

        // Finishes this screen, then opens ForgetPwd with request code 1, sliding in from the
        // right.
        forgot_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
                final Intent forget = new Intent(LoginActivity.this, ForgetPwd.class);
                startActivityForResult(forget, 1);

                overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
            }
        });
        // Opens BaseActivity.footer_url in whatever app handles ACTION_VIEW for that URI.
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseActivity.footer_url));
                startActivity(intentWeb);
            }
        });

    }



    /**
     * Binds six fixed remote images to the login slider, one per position.
     */
    public class MainSliderAdapter extends SliderAdapter {

        @Override
        public int getItemCount() {
            // Must match the cases in onBindImageSlide: positions 0 to 5. A larger count would
            // reach positions that no case binds.
            return 6;
        }

        @Override
        public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
            // Each position maps to one fixed image URL. The same not-available drawable is passed
            // for both fallback arguments.
            switch (position) {
                case 0:
                    viewHolder.bindImageSlide("https://www.rechargeportal.example/Admin/Images/Front/slider/1/011.jpg", com.example.commonutils.R.drawable.imagenotavailable, com.example.commonutils.R.drawable.imagenotavailable);
                    break;

                case 1:
                    viewHolder.bindImageSlide("https://www.rechargeportal.example/Admin/Images/Front/slider/1/012.jpg", com.example.commonutils.R.drawable.imagenotavailable, com.example.commonutils.R.drawable.imagenotavailable);
                    break;

                case 2:
                    viewHolder.bindImageSlide("https://www.rechargeportal.example/Admin/Images/Front/slider/1/013.jpg", com.example.commonutils.R.drawable.imagenotavailable, com.example.commonutils.R.drawable.imagenotavailable);
                    break;

                case 3:
                    viewHolder.bindImageSlide("https://www.rechargeportal.example/Admin/Images/Front/slider/1/014.jpg", com.example.commonutils.R.drawable.imagenotavailable, com.example.commonutils.R.drawable.imagenotavailable);
                    break;

                case 4:
                    viewHolder.bindImageSlide("https://www.rechargeportal.example/Admin/Images/Front/slider/1/015.jpg", com.example.commonutils.R.drawable.imagenotavailable, com.example.commonutils.R.drawable.imagenotavailable);
                    break;
                case 5:
                    viewHolder.bindImageSlide("https://www.rechargeportal.example/Admin/Images/Front/slider/1/016.jpg", com.example.commonutils.R.drawable.imagenotavailable, com.example.commonutils.R.drawable.imagenotavailable);
                    break;
            }

        }


    }


    /**
     * Makes the view visible, then slides it up from one full screen height below its place to its
     * final place.
     */
    private void showViewWithAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);

        int heightPixels = display.heightPixels;

        // fromYDelta is the screen height in pixels; on a 2400-pixel-tall display the view starts
        // 2400 pixels below its place and ends at offset 0.
        TranslateAnimation animate = new TranslateAnimation(0, 0, heightPixels, 0);
        animate.setDuration(900);
        // setDuration makes the slide last 900 ms, and fillAfter keeps the view at the end
        // position once the animation finishes.
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }


    /**
     * Sends a prepared login request through LoginLib using the user and pwd fields, then handles
     * the string result in a callback.
     */
    public void LoginRequest(Context context, String request, final String tag) {
        LoginLib mShared = new LoginLib(LoginActivity.this);


        mShared.callData("121", tag, user, pwd, request,
                new callback() {
                    @Override
                    public void run(String value) {
                        try {
                            // "0" is the only value that continues the login. Any other value
                            // closes the progress dialog and shows ResponseString.getStmsg() as an
                            // error toast.
                            if (value.equalsIgnoreCase("0")) {


                                // When the session has no token status yet, a fresh Firebase token
                                // is stored and sent to the server if it is non-empty. Otherwise
                                // the token is refreshed and resent only when the stored one
                                // differs from ResponseString.getNotifyKey().
                                if (!session.getTokenStatus()) {
                                    session.setToken(FirebaseInstanceId.getInstance().getToken());
                                    if (!session.getToken().isEmpty()) {
                                        try {
                                            BasePage mShared = new BasePage();
                                            mShared.sendTokenToServer(LoginActivity.this, session, false, false);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            Crashlytics.logException(ex);
                                            BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                        }
                                    }
                                } else {
                                    if (!session.getToken().equals(ResponseString.getNotifyKey())) {
                                        session.setToken(FirebaseInstanceId.getInstance().getToken());
                                        if (!session.getToken().isEmpty()) {
                                            try {
                                                BasePage mShared = new BasePage();
                                                mShared.sendTokenToServer(LoginActivity.this, session, false, false);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                Crashlytics.logException(ex);
                                                BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                            }
                                        }
                                    }
                                }

                                // The progress dialog is closed before the OTP dialog or HomePage
                                // is shown.
                                BasePage.closeProgressDialog();

                                // OTP status 1 opens the LoginOTP dialog, made non-cancelable so
                                // Back or an outside touch cannot dismiss it. Any other status
                                // goes straight to HomePage with the extra backpage=home.
                                if (ResponseString.getOTPStatus() == 1) {
                                    FragmentManager fm = getFragmentManager();
                                    LoginOTP dialogFragment = new LoginOTP();
                                    dialogFragment.setCancelable(false);
                                    dialogFragment.show(fm, "dialog");
                                } else {

                                    Intent intget = new Intent(LoginActivity.this, HomePage.class);
                                    intget.putExtra("backpage", "home");
                                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                    startActivity(intget);
                                }
                            } else {
                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(LoginActivity.this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                            }

                        } catch (NullPointerException e) {
                            // All three catch blocks do the same three things: log the exception
                            // to Crashlytics, print the stack trace and show the generic error
                            // toast.
                            Crashlytics.logException(e);
                            e.printStackTrace();
                            BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        } catch (ArithmeticException e) {
                            Crashlytics.logException(e);
                            e.printStackTrace();
                            BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            e.printStackTrace();
                            BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseActivity.closeProgressDialog();
    }


    @Override
    public void onBackPressed()
    {
        // Back first dismisses an open policy page: it hides the WebView and loads an empty URL.
        // The exit dialog is offered only when the WebView is not showing.
        if(theWebPage.getVisibility()==View.VISIBLE){

            theWebPage.setVisibility(View.GONE);
            theWebPage.loadUrl("");
        }
        else
        {
            // The "no" button has no listener, so choosing it only closes the dialog.
            new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme)
                    .setTitle(com.example.commonutils.R.string.app_name)
                    .setMessage("Do you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // "Yes" starts the home screen in a new, cleared task and then
                            // finishes this activity.
                            Intent a = new Intent(Intent.ACTION_MAIN);
                            a.addCategory(Intent.CATEGORY_HOME);
                            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(a);
                            finish();
                        }
                    }).create().show();
        }

    }

    /**
     * Public and taking a View, which matches the signature an android:onClick layout attribute
     * needs. It opens Enquiry sliding in from the right, unlike the registration button, which
     * slides in from the left.
     */
    public void openEnquiry(View view) {
        startActivity(new Intent(this, Enquiry.class));
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
    }
}
