/*
 * Drives the bill payment screens through Robolectric: it logs a retailer in with AppDriver, taps
 * through tiles, biller grids and the dynamic bill form, then asserts on the dialogs and toasts
 * the app shows. The helpers at the end find views by tag or by shown text and wait for them,
 * because field lists, spinner entries and server replies arrive after the tap that asked for
 * them. locate runs before the bill and premium paths so that screens reading the device location
 * find a fix. PostedWebView is a Robolectric shadow that keeps the last posted URL and body in
 * static fields, so the test that uses it clears them first.
 */
package com.pelrorix;

import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static com.pelrorix.AppDriver.dialogText;
import static com.pelrorix.AppDriver.next;
import static com.pelrorix.AppDriver.settle;
import static com.pelrorix.AppDriver.tap;
import static com.pelrorix.AppDriver.texts;
import static com.pelrorix.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.OSerDynamicDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

/** Bill payments (BBPS, LIC, credit card bills, insurance) from the start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @Test
    public void electricityBillWithAmountOptionIsPaidFromTheWallet() {
        // electricityForm taps through the menus and returns the biller's form; its fields are
        // found by tag because the form builds them from a field list at run time.
        OSerDynamicDetail bill = electricityForm(AppDriver.login(RETAILER, RETAILER_PASSWORD));
        type(field(bill, "FIELD3101"), "210012345678");
        // Picks the second billing unit; select first waits until the spinner has loaded at least
        // two entries.
        select(bill, "spinner3102", 1);
        tap(bill.findViewById(com.norvalia.R.id.btninfo));

        // shows waits for the fetched bill's holder in the latest dialog, so the fetch reply has
        // arrived before the dialog's views are read.
        shows("Ramesh Kumar");
        Dialog billAvenue = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(), dialogText().contains("JV2412-5531"));
        RecyclerView options = billAvenue.findViewById(com.norvalia.R.id.rvchekbox);
        // Ticking the first amount option fills the total, which reads 1265 with no decimals,
        // unlike the 1265.00 in the result message.
        tap(options.getChildAt(0).findViewById(com.norvalia.R.id.chkamt));
        assertEquals("1265", ((TextView) billAvenue.findViewById(com.norvalia.R.id.tvtotalamount)).getText().toString());
        tap(billAvenue.findViewById(com.norvalia.R.id.button4));
        // The pay button opens an AlertDialog to confirm, and its positive button sends the
        // payment.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        shows("Bill of Rs 1265.00 for K Number 210012345678 (Jaipur Vidyut Vitran) is paid");
        // The expected figures imply a wallet of 5000.00 before payment: 5000 − 1265 = 3735, and
        // the premium and card tests fit the same start.
        shows("Balance Rs 3735.00");
    }

    @Test
    public void waterBillPaidOnlineReportsTheUnpaidGateway() {
        // The bill form path reads the device location, so locate runs before any screen opens.
        locate();
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "Bill Payment by PG");
        Activity menu = next(home);
        tapText(menu, "Water");
        Activity grid = next(menu);
        tapText(grid, "City Water Board");
        // next's result is assigned straight to the form type here.
        OSerDynamicDetail bill = next(grid);
        type(field(bill, "FIELD3201"), "40123456");
        tap(bill.findViewById(com.norvalia.R.id.btninfo));
        // Here the fetched name is waited for on the form itself, not in a dialog as in the
        // electricity fetch.
        onScreen(bill, "Suresh Jain");

        tap(bill.findViewById(com.norvalia.R.id.btnSubmit));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        // The result is checked in two parts because the order text lies between them.
        shows("Payment of Rs 450.50 for order");
        shows("not received (Error response : Transaction cancelled by user)");
    }

    @Test
    public void licPremiumFetchedAndPaidFromItsTile() {
        locate();
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "LIC Premium");
        OSerDynamicDetail lic = next(home);
        type(field(lic, "FIELD26401"), "512345678");
        tap(lic.findViewById(com.norvalia.R.id.btninfo));
        onScreen(lic, "Meena Sharma");

        tap(lic.findViewById(com.norvalia.R.id.btnSubmit));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        // The balance comes in the dialog and the paid message as a toast, so each is checked
        // where it appears: 5000 − 3120 = 1880.
        shows("Your Current Balance is 1880.00");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(
                "Bill of Rs 3120.00 for Policy Number 512345678 (LIC PREMIUM) is paid"));
    }

    @Test
    public void creditCardBillIsPaidWithItsCharges() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "Credit Card Bill");
        Activity card = next(home);
        // pickBank types the search text and takes the only bank the list then offers.
        pickBank(card, "HDFC");
        type(card.findViewById(R.id.et_cardno), "4111222233331234");
        type(card.findViewById(R.id.et_cardhname), "Anil Verma");
        type(card.findViewById(R.id.et_mobno), "9812345678");
        type(card.findViewById(R.id.et_amount), "1500");
        tap(card.findViewById(R.id.btnSubmit));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        // The card number is shown masked to its last four digits, and the balance drops by the
        // amount plus the charge: 5000 − 1500 − 15 = 3485.
        shows("Credit card bill payment of Rs 1500.00 to card XXXXXXXXXXXX1234 (HDFC Bank) is successful,"
                + " charges Rs 15.00");
        shows("Balance Rs 3485.00");
    }

    @Test
    @Config(shadows = BillsTest.PostedWebView.class)
    public void insuranceOpensThePartnerPortalLoggedIn() {
        // url is static and outlives each test, so it is cleared first; otherwise the wait below
        // could pass on an earlier test's post.
        PostedWebView.url = null;
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "Insurance");
        next(home);

        // The post happens some time after the portal screen opens, so the test waits instead of
        // reading the fields at once.
        AppDriver.waitFor("the portal's login", () -> PostedWebView.url != null);
        assertEquals("https://www.easypolicy.example/Agent/Login.aspx", PostedWebView.url);
        // The body is compared as the exact form-encoded string the app posts, fields in this
        // order.
        assertEquals("username=RT1002&password=Ep%401002%23&agentId=EPA-1002", PostedWebView.body);
    }

    @Test
    public void billFormChecksAndRefusalsShowTheirMessages() {
        OSerDynamicDetail bill = electricityForm(AppDriver.login(RETAILER, RETAILER_PASSWORD));
        View number = field(bill, "FIELD3101");
        // Fetching with no number entered shows a prompt for it.
        tap(bill.findViewById(com.norvalia.R.id.btninfo));
        shows("Enter K Number");

        type(number, "210099999999");
        // Submitting with a number but no billing unit gets its own message, so the number check
        // has passed by now.
        tap(bill.findViewById(com.norvalia.R.id.btnSubmit));
        shows("Select Billing Unit");

        select(bill, "spinner3102", 2);
        tap(bill.findViewById(com.norvalia.R.id.btninfo));
        // With a unit chosen the fetch goes through, and the reply says no bill is due for this
        // number.
        shows("No bill is due for K Number 210099999999");
    }

    @Test
    public void creditCardChecksAndRefusalShowTheirMessages() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "Credit Card Bill");
        Activity card = next(home);
        tap(card.findViewById(R.id.btnSubmit));
        // The first check's message lives in the common string resources, so it is read through
        // getString rather than written as text.
        shows(card.getString(com.example.commonutils.R.string.plsselectbank));

        pickBank(card, "HDFC");
        tap(card.findViewById(R.id.btnSubmit));
        shows("Please Enter Card Number");

        type(card.findViewById(R.id.et_cardno), "411122223333");
        type(card.findViewById(R.id.et_cardhname), "Anil Verma");
        type(card.findViewById(R.id.et_mobno), "9812345678");
        type(card.findViewById(R.id.et_amount), "1500");
        tap(card.findViewById(R.id.btnSubmit));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The number has only 12 digits; its refusal comes after the confirmation dialog, not
        // among the form checks above.
        shows("Invalid card number");
    }

    /** Records what the app posts to a WebView (Robolectric's WebView loads nothing). */
    @Implements(WebView.class)
    public static class PostedWebView extends ShadowWebView {
        /**
         * Static, so a value stays from one test to the next unless cleared.
         */
        static String url;
        static String body;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            PostedWebView.url = url;
            // The post data is decoded as UTF-8 so it can be compared as text.
            PostedWebView.body = new String(postData, StandardCharsets.UTF_8);
        }
    }

    /** From home: Bill Payment, Electricity, the search, then the Jaipur biller's form. */
    private static OSerDynamicDetail electricityForm(Activity home) {
        locate();
        tapText(home, "Bill Payment");
        Activity menu = next(home);
        tapText(menu, "Electricity");
        Activity grid = next(menu);
        // Typing the search text must drop a biller that does not match it; the asserts check the
        // list before and after the filter.
        assertTrue(texts(grid.getWindow().getDecorView()).contains("Ajmer Vidyut Vitran"));
        type(grid.findViewById(R.id.dialog_et_operator), "Jai");
        assertFalse(texts(grid.getWindow().getDecorView()).contains("Ajmer Vidyut Vitran"));
        tapText(grid, "Jaipur Vidyut Vitran");
        // The screen opened by tapping the biller is its bill form.
        return next(grid);
    }

    /** The device's location, as the screens that send it read it. */
    private static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions so screens that check them go on to read the fix set
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.9124);
        here.setLongitude(75.7873);
        here.setAccuracy(12f);
        // Sets the last known GPS fix, which getLastKnownLocation then returns for that provider.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Waits for the latest dialog to show this message (a server's reply may still be on its way). */
    private static void shows(String message) {
        try {
            AppDriver.waitFor(message, () -> dialogText().contains(message));
        } catch (AssertionError e) {
            // Rethrown with the dialog's current text, so a failed wait shows what was on screen.
            throw new AssertionError("not shown: " + message + "; dialog: " + dialogText(), e);
        }
    }

    /**
     * Waits until the screen's view tree shows the text; the wait's message is built once from the
     * tree as it stood at the call.
     */
    private static void onScreen(Activity screen, String text) {
        AppDriver.waitFor(text + " on " + texts(screen.getWindow().getDecorView()),
                () -> texts(screen.getWindow().getDecorView()).contains(text));
    }

    /** The bill form's field with this tag, once the field list has come. */
    private static View field(Activity screen, String tag) {
        View form = screen.findViewById(com.norvalia.R.id.detail_container);
        // The field is looked up by tag under the detail container, waited for, then fetched again
        // for the caller.
        AppDriver.waitFor(tag, () -> form.findViewWithTag(tag) != null);
        return form.findViewWithTag(tag);
    }

    private static void select(Activity screen, String tag, int position) {
        Spinner spinner = (Spinner) field(screen, tag);
        // Entries may load after the field appears, so the wait needs more than position entries,
        // e.g. position 2 needs a count of 3.
        AppDriver.waitFor(tag + "'s list", () -> spinner.getCount() > position);
        spinner.setSelection(position);
        // settle lets the selection's listener run before the caller goes on.
        settle();
    }

    /** Types into the bank field and picks the first bank its list offers. */
    private static void pickBank(Activity card, String text) {
        AutoCompleteTextView bank = card.findViewById(R.id.sp_selectbank);
        type(bank, text);
        // The typed text must narrow the list to exactly one bank, which is then position 0.
        AppDriver.waitFor("the bank list", () -> bank.getAdapter() != null && bank.getAdapter().getCount() == 1);
        // The item click listener is called directly with a null parent, standing for a tap on the
        // dropdown's first row.
        bank.getOnItemClickListener().onItemClick(null, bank, 0, 0);
        settle();
    }

    /** Taps the shown text's clickable row or button, as a user taps a tile or a list row. */
    private static void tapText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text + " not in " + texts(screen.getWindow().getDecorView()), view);
        // Climbs from the matched text to the nearest ancestor with a click listener, since a
        // tile's text view may have none of its own.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Only shown views match; the search is depth-first and the first match wins.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
