/*
 * Robolectric tests that drive the login screen and the screens reached from it through
 * AppDriver's static helpers: start launches LoginActivity, type and tap act on views, next
 * returns the activity the given one started, and dialogText reads the latest dialog. Assertions
 * look at field errors, dialog and toast text, started intents, shadowed WebView and typeface
 * state, and the SMS that Backend records for a mobile number. Some tests call start more than
 * once and rely on what the app saved on the earlier login, such as remembered credentials or an
 * OTP-verified device. The private helpers at the end peek at started intents, fill the enquiry
 * form, build touch events and search view trees by text.
 */
package com.pelrorix;

import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static com.pelrorix.AppDriver.dialogText;
import static com.pelrorix.AppDriver.next;
import static com.pelrorix.AppDriver.start;
import static com.pelrorix.AppDriver.tap;
import static com.pelrorix.AppDriver.texts;
import static com.pelrorix.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.customfonts.CtvAvenirMedium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/** The start and the account jobs, from the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The seeded retailer who logs in with an OTP. */
    private static final String OTP_MEMBER = "9830000003";
    /**
     * Paired with OTP_MEMBER; on this member's first login the app shows an OTP dialog instead of
     * going straight home.
     */
    private static final String OTP_MEMBER_PASSWORD = "Shop@123";

    @Test
    public void retailerReachesHomeWithFirmAndBalance() {
        // AppDriver.login returns the activity reached after logging in. The class name goes into
        // the failure message so a wrong landing screen is named.
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        // texts gathers what the decor view shows into one string, which doubles as the failure
        // message for the content checks.
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(home.getClass().getName() + ": " + shown, home instanceof HomePage);
        assertTrue(shown, shown.contains("Verma Mobile Point"));
        assertTrue(shown, shown.contains("5000"));
    }

    /**
     * Expects the checks in this order: empty id, empty password, password format, id format. Each
     * tap surfaces one error, on the first field that fails.
     */
    @Test
    public void loginChecksAndWrongPasswordStayOnTheLoginScreen() {
        LoginActivity login = start();
        TextView user = login.findViewById(R.id.username);
        TextView password = login.findViewById(R.id.password);
        // With both fields empty, the user-id error is the one set; the password field is only
        // checked once an id is present.
        tap(login.findViewById(R.id.rl_login));
        assertEquals(login.getString(com.example.commonutils.R.string.plsenteruseid), String.valueOf(user.getError()));
        type(user, RETAILER);
        tap(login.findViewById(R.id.rl_login));
        assertEquals(login.getString(com.example.commonutils.R.string.plsenterpassword), String.valueOf(password.getError()));
        // A password containing a space is expected to be rejected on the device with
        // pwd_errormsg.
        type(password, "Retail 123");
        tap(login.findViewById(R.id.rl_login));
        assertEquals(login.getString(com.example.commonutils.R.string.pwd_errormsg), String.valueOf(password.getError()));
        // A hyphenated id with a valid password isolates the id format check, which yields
        // uid_error.
        type(user, "98200-00002");
        type(password, RETAILER_PASSWORD);
        tap(login.findViewById(R.id.rl_login));
        assertEquals(login.getString(com.example.commonutils.R.string.uid_error), String.valueOf(user.getError()));

        // Both fields now pass local checks, so the request reaches Backend. The rejection arrives
        // as a dialog, and started returning null shows no screen was opened.
        type(user, RETAILER);
        type(password, "Wrong@123");
        tap(login.findViewById(R.id.rl_login));
        assertTrue(dialogText(), dialogText().contains("Invalid login id or password"));
        assertNull(started(login));
    }

    @Test
    public void rememberMeBringsTheIdAndPasswordBackOnTheNextStart() {
        LoginActivity login = start();
        type(login.findViewById(R.id.username), RETAILER);
        type(login.findViewById(R.id.password), RETAILER_PASSWORD);
        // Ticking chkRem before logging in is what makes the next start prefill the id and
        // password.
        tap(login.findViewById(R.id.chkRem));
        tap(login.findViewById(R.id.rl_login));
        assertTrue(next(login) instanceof HomePage);

        // start makes a new LoginActivity; the prefilled values come from what the app saved on
        // the previous login within this test.
        LoginActivity again = start();
        assertEquals(RETAILER, ((TextView) again.findViewById(R.id.username)).getText().toString());
        assertEquals(RETAILER_PASSWORD, ((TextView) again.findViewById(R.id.password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.chkRem)).isChecked());
        // Unticking before logging in leads the third start to show an empty id, so unticking
        // clears the saved credentials.
        tap(again.findViewById(R.id.chkRem));
        tap(again.findViewById(R.id.rl_login));
        assertTrue(next(again) instanceof HomePage);
        assertEquals("", ((TextView) start().findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void loginWithOtpAsksForItOnceOnThisDevice() {
        LoginActivity login = start();
        type(login.findViewById(R.id.username), OTP_MEMBER);
        type(login.findViewById(R.id.password), OTP_MEMBER_PASSWORD);
        tap(login.findViewById(R.id.rl_login));
        // The OTP dialog is a framework android.app DialogFragment tagged "dialog", so it is found
        // through getFragmentManager.
        Dialog otpDialog = ((DialogFragment) login.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        // Keeps only the digits of the last SMS sent to the member, taking them as the OTP.
        String otp = Backend.lastSms(OTP_MEMBER).replaceAll("\\D", "");
        // Accepting an empty field sets the error on the TextInputLayout, not on the EditText.
        tap(otpDialog.findViewById(R.id.btnAccept));
        assertEquals("Enter OTP", String.valueOf(((TextInputLayout) otpDialog.findViewById(R.id.otpInputLayout)).getError()));
        // Picks a wrong code that can never equal the real one: if the real OTP is 000000 it types
        // 111111, otherwise 000000.
        type(otpDialog.findViewById(R.id.otp), otp.equals("000000") ? "111111" : "000000");
        tap(otpDialog.findViewById(R.id.btnAccept));
        assertTrue(dialogText(), dialogText().contains("Invalid OTP"));
        assertNull(started(login));
        // The same dialog stays open after the rejection, so the correct OTP is typed into it.
        type(otpDialog.findViewById(R.id.otp), otp);
        tap(otpDialog.findViewById(R.id.btnAccept));
        assertTrue(next(login) instanceof HomePage);

        LoginActivity again = start();
        type(again.findViewById(R.id.username), OTP_MEMBER);
        type(again.findViewById(R.id.password), OTP_MEMBER_PASSWORD);
        tap(again.findViewById(R.id.rl_login));
        // The second login lands on HomePage with no OTP step, and the assertion below requires
        // that no SMS be recorded for the member.
        assertTrue(next(again) instanceof HomePage);
        assertNull("no OTP sent on the second login", Backend.lastSms(OTP_MEMBER));
    }

    @Test
    public void forgotPasswordResetsItAndTheNewOneLogsIn() {
        LoginActivity login = start();
        // next(login) returns the started ForgetPwd, typed by the assignment.
        tap(login.findViewById(R.id.forgot_password));
        ForgetPwd forget = next(login);
        tap(forget.findViewById(R.id.btn_forgot));
        assertTrue(dialogText(), dialogText().contains(forget.getString(com.example.commonutils.R.string.plsentermobileno)));
        // Five digits trigger the digit-count message; the later unregistered number reaches
        // Backend and gets its refusal back as a dialog.
        type(forget.findViewById(R.id.mobileno), "98200");
        tap(forget.findViewById(R.id.btn_forgot));
        assertTrue(dialogText(), dialogText().contains(forget.getString(com.example.commonutils.R.string.plsenterdigitmobno)));
        type(forget.findViewById(R.id.mobileno), "9999999999");
        tap(forget.findViewById(R.id.btn_forgot));
        assertTrue(dialogText(), dialogText().contains("Mobile number is not registered"));
        type(forget.findViewById(R.id.mobileno), RETAILER);
        tap(forget.findViewById(R.id.btn_forgot));
        assertTrue(dialogText(), dialogText().contains("Your password has been reset"));
        // Pressing the positive button on the success dialog is what starts LoginActivity again,
        // fetched below with next(forget).
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        LoginActivity back = next(forget);
        String sms = Backend.lastSms(RETAILER);
        type(back.findViewById(R.id.username), RETAILER);
        // The new password is taken as the text after the last space of the reset SMS; for
        // "password is Ab12" that gives "Ab12".
        type(back.findViewById(R.id.password), sms.substring(sms.lastIndexOf(' ') + 1));
        tap(back.findViewById(R.id.rl_login));
        assertTrue(next(back) instanceof HomePage);
    }

    /**
     * Expects the enquiry checks to run as member type, mobile length, then email format, then a
     * server-side duplicate check.
     */
    @Test
    public void membershipEnquiryIsCheckedRecordedAndThanked() {
        LoginActivity login = start();
        tap(login.findViewById(R.id.rl_registration));
        Enquiry enquiry = next(login);
        tap(enquiry.findViewById(R.id.btnSubmit));
        assertTrue(dialogText(), dialogText().contains(enquiry.getString(com.example.commonutils.R.string.plsselectmtype)));
        tap(enquiry.findViewById(R.id.enquiry_mtype));
        ListView types = ((DialogFragment) enquiry.getFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.dialoglist);
        // getView builds the row for position 2 so performItemClick has a view; position 2 is
        // expected to be "Retailer".
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        // settle lets the selection work queued on the main looper run before the label is read.
        AppDriver.settle();
        assertEquals("Retailer", ((TextView) enquiry.findViewById(R.id.enquiry_mtype)).getText().toString());
        // The email field is still empty here, yet the mobile-length message comes back, so mobile
        // is checked before email.
        fillEnquiry(enquiry, "98765");
        assertTrue(dialogText(), dialogText().contains(enquiry.getString(com.example.commonutils.R.string.mobilelength)));
        type(enquiry.findViewById(R.id.email), "shop.example");
        fillEnquiry(enquiry, "9876543210");
        assertTrue(dialogText(), dialogText().contains(enquiry.getString(com.example.commonutils.R.string.plsenteremailformat)));
        type(enquiry.findViewById(R.id.email), "kumar@shop.example");
        fillEnquiry(enquiry, "9876543210");
        assertTrue(dialogText(), dialogText().contains("Thank you"));
        // Dismissing the thank-you dialog keeps the form filled, so the same mobile is submitted
        // again to reach the duplicate message.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        fillEnquiry(enquiry, "9876543210");
        assertTrue(dialogText(), dialogText().contains("An enquiry for 9876543210 is already received"));
    }

    @Test
    public void exitFromHomeLogsOutToTheLoginScreen() {
        HomePage home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure, you want to exit?", shadowOf(exit).getMessage().toString());
        tap(exit.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the exit shows this toast, and the checks after it expect LoginActivity
        // started and HomePage finishing.
        assertEquals("Logging Out ... ", ShadowToast.getTextOfLatestToast());
        assertTrue(next(home) instanceof LoginActivity);
        assertTrue(home.isFinishing());
    }

    @Test
    public void loginScreenLinksOpenTheirPagesAndTheSliderShowsTheBanners() {
        LoginActivity login = start();
        WebView page = login.findViewById(R.id.mwebview);
        // links and urls are parallel arrays: link i must load the site page ending in urls[i].
        int[] links = {R.id.layout_contact, R.id.layout_pp, R.id.layout_refund, R.id.layout_tc};
        String[] urls = {"Default.aspx#contact", "PrivacyPolicy.aspx", "RefundCancellation.aspx", "TermsConditions.aspx"};
        for (int i = 0; i < links.length; i++) {
            tap(login.findViewById(links[i]));
            // Each link reveals the in-page WebView rather than starting a screen.
            assertEquals(View.VISIBLE, page.getVisibility());
            assertEquals("https://www.rechargeportal.example/Web/" + urls[i], shadowOf(page).getLastLoadedUrl());
        }
        // Back while the WebView is visible hides it instead of leaving the login screen.
        login.onBackPressed();
        assertEquals(View.GONE, page.getVisibility());

        // The slides are the children of the first child of vpslider.
        ViewGroup slides = (ViewGroup) ((ViewGroup) login.findViewById(R.id.vpslider)).getChildAt(0);
        // waitFor polls the condition, and each poll advances the main looper by 300 ms so image
        // loads can deliver. Drawables are compared by simple class name, so the test never
        // references Picasso's drawable class directly.
        AppDriver.waitFor("the banners from the server", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            for (int i = 0; i < slides.getChildCount(); i++) {
                Drawable shown = ((ImageView) slides.getChildAt(i)).getDrawable();
                if (!shown.getClass().getSimpleName().equals("PicassoDrawable")) {
                    return false;
                }
            }
            // An empty slider returns false, so waiting goes on until at least one slide exists
            // and all are loaded.
            return slides.getChildCount() > 0;
        });
    }

    @Test
    public void screensShowStringsArtAndFonts() {
        LoginActivity login = start();
        String shown = texts(login.getWindow().getDecorView());
        assertTrue(shown, shown.contains(login.getString(R.string.l2_login)) && shown.contains(login.getString(R.string.l2_remember_me)));
        ImageView logo = login.findViewById(R.id.item_image);
        // getCreatedFromResId checks which resource the logo drawable was loaded from.
        assertEquals(com.example.commonutils.R.drawable.icon, shadowOf(logo.getDrawable()).getCreatedFromResId());
        TextView forgot = login.findViewById(R.id.forgot_password);
        assertTrue(forgot instanceof CtvAvenirMedium);
        // The shadowed typeface reports its source path as the family name, here the asset path.
        assertEquals("fonts/AvenirMedium.ttf", shadowOf(forgot.getTypeface()).getFontDescription().getFamilyName());

        TextView password = login.findViewById(R.id.password);
        type(password, RETAILER_PASSWORD);
        // A press one pixel inside the right edge lands on the eye area; while it is held the
        // password variation bit must be cleared from the input type.
        password.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, password.getRight() - 1));
        assertEquals("shown while the eye is pressed", 0, password.getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, password.getRight() - 1));
        assertTrue((password.getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);

        // The password typed above is still in its field, so filling the id is enough to log in.
        type(login.findViewById(R.id.username), RETAILER);
        tap(login.findViewById(R.id.rl_login));
        HomePage home = next(login);
        tap(home.findViewById(com.norvalia.R.id.iv_menu));
        // Opening the menu shows a PopupWindow; its content view is searched for the exact text
        // "Refresh".
        TextView refresh = findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Refresh");
        assertNotNull(refresh);
        // Unlike the login font loaded from assets, this one comes from res/font, as its reported
        // family name shows.
        assertEquals("res/font/rajdhani_bold.ttf", shadowOf(refresh.getTypeface()).getFontDescription().getFamilyName());
    }

    /** The class name of the screen this one started last (not counting a permission request), or null. */
    private static String started(Activity from) {
        // peekNextStartedActivity leaves the intent queued, so a later next call still sees it; an
        // intent with no component yields null.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Sets five fields and submits; the email field is left alone, so whatever a test typed there
     * earlier carries into every call.
     */
    private static void fillEnquiry(Enquiry enquiry, String mobile) {
        type(enquiry.findViewById(R.id.firm), "Kumar Mobiles");
        type(enquiry.findViewById(R.id.fname), "Ravi");
        type(enquiry.findViewById(R.id.lname), "Kumar");
        type(enquiry.findViewById(R.id.mobile), mobile);
        type(enquiry.findViewById(R.id.city), "Kota");
        tap(enquiry.findViewById(R.id.btnSubmit));
    }

    /**
     * Down time and event time are both now, y is 10 and meta state is 0; x is in the view's own
     * coordinates.
     */
    private static MotionEvent touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10, 0);
    }

    /**
     * Depth-first, pre-order search returning the first view whose text equals the given string
     * exactly, or null if none does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // The instanceof test inside the loop condition ends the loop at once for views that are
        // not ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
