/*
 * Drives the recharge screens under Robolectric. Each test logs in through AppDriver, opens a
 * screen, fills its fields and asserts on the dialogs, wallet balance and lists that follow the
 * Backend's answers. tile picks a home tile by its label, and next returns the activity a tap
 * started, so the steps must run in screen order. pick finds a visible text with find, then climbs
 * to the nearest list to click that row as a user would; select does the same for spinners. The
 * expected transaction numbers and balances match only when each test starts from the same seeded
 * Backend data.
 */
package com.pelrorix;

import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static com.pelrorix.AppDriver.dialogText;
import static com.pelrorix.AppDriver.next;
import static com.pelrorix.AppDriver.settle;
import static com.pelrorix.AppDriver.tap;
import static com.pelrorix.AppDriver.tapInDialog;
import static com.pelrorix.AppDriver.texts;
import static com.pelrorix.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.Backend;

/**
 * Recharges from the home tiles against the backend stand-in: prepaid with its plans and R-offers,
 * DTH, DTH activation, postpaid, and the last recharges.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void prepaidRechargePaysFromTheWalletAndTheReportListsIt() {
        Activity prepaid = tile("Prepaid");
        // Opens the operator chooser; its rows live in a dialog, so pick searches the latest
        // dialog's views.
        tap(prepaid.findViewById(R.id.ll_opr_view));
        pick(latestDialog(), "Airtel");
        type(prepaid.findViewById(R.id.pCustomermobile), "9812345678");
        type(prepaid.findViewById(R.id.pAmount), "149");
        tap(prepaid.findViewById(R.id.button4));
        // Submitting first shows an AlertDialog confirmation; only its positive button sends the
        // recharge.
        confirm();

        String shown = dialogText();
        assertTrue(shown, shown.contains("Recharge of Rs 149.00 to 9812345678 (Airtel) is successful. Transaction no. 241002"));
        // The three paid tests all imply a starting balance of 5000.00: 5000.00 − 149 = 4851.00,
        // shown after the rupee sign and a tab.
        assertEquals("\u20B9\t4851.00", ((TextView) prepaid.findViewById(com.norvalia.R.id.homebal)).getText().toString());

        // The report button sits in the result dialog; next then returns the report activity it
        // started, whose list must hold the new transaction.
        tapInDialog(R.id.buttonreport);
        Activity report = next(prepaid);
        String rows = texts(report.findViewById(R.id.TrnReport));
        assertTrue(rows, rows.contains("241002") && rows.contains("9812345678") && rows.contains("149"));
    }

    @Test
    public void prepaidShowsTheCirclePlansAndTakesAnROfferAmount() {
        Activity prepaid = tile("Prepaid");
        // Viewing plans before any operator is chosen is refused with that message, which
        // assertRefused then closes.
        assertRefused(prepaid.findViewById(R.id.viewPlans), com.example.commonutils.R.string.plsselectoperatoroption);
        tap(prepaid.findViewById(R.id.ll_opr_view));
        pick(latestDialog(), "Airtel");
        tap(prepaid.findViewById(R.id.viewPlans));
        // Choosing the circle loads the plan page into a WebView inside a new dialog.
        pick(latestDialog(), "Rajasthan");
        WebView plans = latestDialog().findViewById(R.id.webview);
        // The page was handed to the WebView as Base64 data, so the shadow's last load is decoded
        // before the text checks.
        String html = new String(Base64.decode(shadowOf(plans).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        // 719.00 must be on the page and 299.00 must not, for this operator and circle.
        assertTrue(html, html.contains("Airtel plans, Rajasthan") && html.contains("719.00") && !html.contains("299.00"));

        type(prepaid.findViewById(R.id.pCustomermobile), "9812345678");
        // R-offers are looked up for the typed mobile, so it is entered before the tap.
        tap(prepaid.findViewById(R.id.btnRoffer));
        pick(latestDialog(), "Data pack: 6 GB for 1 day");
        // Picking the offer row copies its amount, 49, into the amount field.
        assertEquals("49", ((TextView) prepaid.findViewById(R.id.pAmount)).getText().toString());
    }

    @Test
    public void dthRechargeTakesTheAmountOfTheCustomerInfo() {
        Activity dth = tile("DTH");
        tap(dth.findViewById(R.id.ll_opr_view));
        pick(latestDialog(), "Tata Play");
        type(dth.findViewById(R.id.pCustomermobile), "1023456789");
        // The info button fetches the customer's details; the amount field is expected to be
        // filled from them and the details listed below.
        tap(dth.findViewById(R.id.info_btn));
        assertEquals("350", ((TextView) dth.findViewById(R.id.pAmount)).getText().toString());
        String info = texts(dth.findViewById(R.id.tv_fetch_details));
        assertTrue(info, info.contains("Name : Ramesh Kumar") && info.contains("Balance : Rs 12.50"));

        // No amount is typed: the submit uses the 350 filled in by the lookup, leaving 5000.00 −
        // 350 = 4650.00.
        tap(dth.findViewById(R.id.button4));
        confirm();
        String shown = dialogText();
        assertTrue(shown, shown.contains("Recharge of Rs 350.00 to 1023456789 (Tata Play) is successful. Transaction no. 241002"));
        assertEquals("\u20B9\t4650.00", ((TextView) dth.findViewById(com.norvalia.R.id.homebal)).getText().toString());
    }

    @Test
    public void postpaidListsTheLastRechargesFetchesTheBillAndPaysIt() {
        Activity postpaid = tile("Postpaid");
        // The last-recharges list is filled as soon as the screen opens, before any operator is
        // chosen, and it includes an earlier failed recharge.
        String last = texts(postpaid.findViewById(R.id.lasttrn));
        assertTrue(last, last.contains("Tata Play") && last.contains("1023456789") && last.contains("Failed"));

        tap(postpaid.findViewById(R.id.ll_opr_view));
        pick(latestDialog(), "Airtel Postpaid");
        type(postpaid.findViewById(R.id.pCustomermobile), "9876501234");
        // On this screen btnRoffer fetches the bill, shown in a dialog that btDialogYes closes.
        tap(postpaid.findViewById(R.id.btnRoffer));
        String bill = dialogText();
        assertTrue(bill, bill.contains("Name : Kavita Joshi") && bill.contains("Bill Amount : 499"));
        tapInDialog(R.id.btDialogYes);

        // The amount is typed by hand; the balance then drops to 5000.00 − 499 = 4501.00.
        type(postpaid.findViewById(R.id.pAmount), "499");
        tap(postpaid.findViewById(R.id.button2));
        confirm();
        String shown = dialogText();
        assertTrue(shown, shown.contains("Recharge of Rs 499.00 to 9876501234 (Airtel Postpaid) is successful."));
        assertEquals("\u20B9\t4501.00", ((TextView) postpaid.findViewById(com.norvalia.R.id.homebal)).getText().toString());
        // Here the operator is changed through the oprList spinner, not the chooser dialog. The
        // second payment stops at its confirmation, whose text must name the new operator.
        select(postpaid, R.id.oprList, "Jio Postpaid");
        type(postpaid.findViewById(R.id.pCustomermobile), "9876505678");
        type(postpaid.findViewById(R.id.pAmount), "199");
        tap(postpaid.findViewById(R.id.button2));
        assertTrue(dialogText(), dialogText().contains("Operator : Jio Postpaid"));
    }

    @Test
    public void dthActivationBooksTheChosenOfferForTheCustomer() {
        Activity activation = tile("DTH Activation");
        // The expected transaction number rises by one per booking, 241002 then 241003.
        for (String trnNo : new String[]{"241002", "241003"}) { // the second booking from the same screen too
            // The operator is chosen before the box type and the offer pack; select fails if a
            // spinner has no adapter, or no entry with that text yet.
            select(activation, R.id.oprList, "Tata Play");
            select(activation, R.id.boxType, "HD Box");
            select(activation, R.id.offerPack, "Tata Play HD Family");
            // Choosing the pack shows its price in offer_layout.
            assertTrue(texts(activation.findViewById(R.id.offer_layout)).contains("1999.00"));
            type(activation.findViewById(R.id.fname), "Suresh");
            type(activation.findViewById(R.id.lname), "Yadav");
            type(activation.findViewById(R.id.mobile), "9887766554");
            type(activation.findViewById(R.id.address), "7 Ring Road");
            type(activation.findViewById(R.id.city), "Jaipur");
            type(activation.findViewById(R.id.pincode), "302017");
            select(activation, R.id.state, "Rajasthan");
            tap(activation.findViewById(R.id.btn_submit));
            // assertShown searches every dialog shown so far, because another dialog can open over
            // the booking message.
            assertShown("Your request for a new Tata Play connection is booked. Transaction no. " + trnNo);
        }
    }

    @Test
    public void lastRechargesListTheMembersRechargesNewestFirstAndTheDialogRefreshes() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        // Child 1 of the bottom bar is the tab that holds the Last Recharges and Transaction
        // Report tiles.
        tap(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1));
        pick(home.getWindow().getDecorView(), "Last Recharges");
        Activity last = next(home);
        String rows = listed(last.findViewById(R.id.listLastRecharge));
        // The indexOf order checks newest first: 241001 must be present and must come before
        // 241000.
        assertTrue(rows, rows.indexOf("241001") >= 0 && rows.indexOf("241001") < rows.indexOf("241000"));
        assertTrue(rows, rows.contains("1023456789") && rows.contains("Failed") && rows.contains("Rs : 199.00"));

        // Back returns to home, and next gives that new home activity, used for the second path to
        // the same list.
        tap(last.findViewById(com.norvalia.R.id.back));
        home = next(last);
        pick(home.getWindow().getDecorView(), "Transaction Report");
        Activity input = next(home);
        // The recharge-status menu item opens a dialog with its own listLastRecharge; settle lets
        // it show before the lookup.
        shadowOf(input).clickMenuItem(com.example.commonutils.R.id.action_recharge_status);
        settle();
        ListView list = latestDialog().findViewById(R.id.listLastRecharge);
        // The first adapter is kept so the refresh can be shown to install a new one rather than
        // keep the old rows.
        Object shown = list.getAdapter();
        assertTrue(listed(list), listed(list).contains("241001"));
        tapInDialog(R.id.btnReferesh);
        assertTrue(list.getAdapter() != shown && listed(list).contains("241000"));
    }

    @Test
    public void dthSubmitShowsEachChecksMessageThenTheRefusalAndKeepsTheBalance() {
        // This member logs in through the OTP step; its asserted balance of 800.00 is below the
        // 900 tried later.
        Activity dth = tile(loginWithOtp("9830000003", "Shop@123"), "DTH");
        tap(dth.findViewById(R.id.ll_opr_view));
        pick(latestDialog(), "Dish TV");
        View submit = dth.findViewById(R.id.button4);
        // The checks run in this order, each with its own message: customer id, amount, amount
        // above zero, PIN present, PIN length, PIN value. Each step fills one more field so that
        // the next check is reached.
        assertRefused(submit, com.example.commonutils.R.string.plsentercustid);
        type(dth.findViewById(R.id.pCustomermobile), "01512345678");
        assertRefused(submit, com.example.commonutils.R.string.plsenteramnt);
        type(dth.findViewById(R.id.pAmount), "0");
        assertRefused(submit, com.example.commonutils.R.string.plsentercrectamnt);
        type(dth.findViewById(R.id.pAmount), "900");
        assertRefused(submit, com.example.commonutils.R.string.plsentersmspin);
        // A two-digit PIN fails the length check before the PIN's value is compared.
        type(dth.findViewById(R.id.pPin), "97");
        assertRefused(submit, com.example.commonutils.R.string.plsdigitsmspin);
        type(dth.findViewById(R.id.pPin), "1357");
        assertRefused(submit, com.example.commonutils.R.string.pinentercorrect);

        // With every check passed, the recharge reaches the server, which refuses 900 against the
        // 800.00 balance; the balance stays unchanged.
        type(dth.findViewById(R.id.pPin), "9753");
        tap(submit);
        confirm();
        assertTrue(dialogText(), dialogText().contains("Insufficient balance"));
        assertEquals("\u20B9\t800.00", ((TextView) dth.findViewById(com.norvalia.R.id.homebal)).getText().toString());
    }

    @Test
    public void prepaidLookupsThatFindNothingShowTheServersText() {
        Activity prepaid = tile("Prepaid");
        tap(prepaid.findViewById(R.id.ll_opr_view));
        // For this operator the lookups find nothing, and the server's text is shown in a dialog.
        pick(latestDialog(), "Vi");
        tap(prepaid.findViewById(R.id.viewPlans));
        pick(latestDialog(), "Rajasthan");
        assertTrue(dialogText(), dialogText().contains("No plans found for Vi in Rajasthan"));
        // The no-plans dialog is closed so that the R-offer message becomes the latest dialog.
        tapInDialog(com.norvalia.R.id.dialogOkButton);

        type(prepaid.findViewById(R.id.pCustomermobile), "9812345678");
        tap(prepaid.findViewById(R.id.btnRoffer));
        assertTrue(dialogText(), dialogText().contains("No offer found for 9812345678"));
    }

    @Test
    public void checkOperatorShowsTheOperatorAndLogoOfADthCustomerOrANumberAndRefusesAnUnknownNumber() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        home.startActivity(new Intent(home, CheckOperator.class));
        Activity check = next(home);
        // radio0 selects the customer-id lookup, read from pCustomerid; radio1 below switches to
        // the mobile lookup, read from pCustomermobile.
        tap(check.findViewById(R.id.radio0));
        type(check.findViewById(R.id.pCustomerid), "01512345678");
        tap(check.findViewById(R.id.button4));
        assertEquals("Dish TV", ((TextView) check.findViewById(R.id.oprName)).getText().toString());
        ImageView logo = check.findViewById(R.id.oprImage);
        // The logo arrives asynchronously. Each poll advances the main looper by 100 ms and
        // succeeds once the drawable's class has that simple name.
        AppDriver.waitFor("the operator's logo", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return logo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });

        tap(check.findViewById(R.id.radio1));
        type(check.findViewById(R.id.pCustomermobile), "9812345678");
        tap(check.findViewById(R.id.button4));
        // The mobile lookup shows the operator and the circle joined by a comma.
        assertEquals("AIRTEL,Rajasthan", ((TextView) check.findViewById(R.id.oprName)).getText().toString());
        type(check.findViewById(R.id.pCustomermobile), "9999912345");
        tap(check.findViewById(R.id.button4));
        assertTrue(dialogText(), dialogText().contains("No operator found for 9999912345"));
    }

    @Test
    public void dthRefreshSendsTheRefreshOfAKnownCustomerAndShowsTheRefusalOfAnUnknownOne() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        // DTHRefresh is started directly with the operator extras that a tile would otherwise
        // supply.
        home.startActivity(new Intent(home, DTHRefresh.class).putExtra("opcode", "21").putExtra("serid", "21")
                .putExtra("oprCode", "DT").putExtra("serName", "Tata Play"));
        Activity refresh = next(home);
        type(refresh.findViewById(R.id.txtcustomerid), "1023456789");
        tap(refresh.findViewById(R.id.btn_submit));
        String shown = dialogText();
        assertTrue(shown, shown.contains("Customer No. :\t1023456789") && shown.contains("Operator :\tTata Play")
                && shown.contains("Refresh sent to the box of Ramesh Kumar (Hindi Basic HD, Active)"));
        // The negative button closes the result, so the second lookup's dialog is the one read.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));

        type(refresh.findViewById(R.id.txtcustomerid), "1099999999");
        tap(refresh.findViewById(R.id.btn_submit));
        assertTrue(dialogText(), dialogText().contains("Customer id 1099999999 not found"));
    }

    /** Logs in as the seeded retailer and opens the screen of the home tile with this label. */
    private static Activity tile(String label) {
        return tile(AppDriver.login(RETAILER, RETAILER_PASSWORD), label);
    }

    /**
     * Picks the tile text in the home window and returns the activity that the tap starts.
     */
    private static Activity tile(Activity home, String label) {
        pick(home.getWindow().getDecorView(), label);
        return next(home);
    }

    /** Logs in a member whose login asks for the OTP the server sent by SMS; returns HomePage. */
    private static Activity loginWithOtp(String user, String password) {
        LoginActivity login = AppDriver.start();
        type(login.findViewById(R.id.username), user);
        type(login.findViewById(R.id.password), password);
        tap(login.findViewById(R.id.rl_login));
        // Only the digits of the user's last SMS are kept, so that SMS must carry no digits
        // besides the OTP.
        type(latestDialog().findViewById(R.id.otp), Backend.lastSms(user).replaceAll("\\D", ""));
        tapInDialog(R.id.btnAccept);
        // Accepting the OTP finishes the login, and next returns the home screen it started.
        return next(login);
    }

    /** Taps the button and asserts that the screen's check shows this message, then closes it. */
    private static void assertRefused(View button, int message) {
        tap(button);
        // The message id is resolved through the button's context, so it matches the text the
        // screen shows.
        assertTrue(dialogText(), dialogText().contains(button.getContext().getString(message)));
        tapInDialog(com.norvalia.R.id.dialogOkButton);
    }

    /**
     * Returns the decor view of the dialog created most recently, and fails the test when no
     * dialog has been shown.
     */
    private static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Taps OK in the latest confirmation (AlertDialog). */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no confirmation", dialog);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Asserts that a dialog shown since the start (a later one may cover it) shows this text. */
    private static void assertShown(String text) {
        // Each dialog's texts are joined with " || " so that one contains check covers all of
        // them.
        StringBuilder all = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            all.append(texts(dialog.getWindow().getDecorView())).append(" || ");
        }
        assertTrue(all.toString(), all.toString().contains(text));
    }

    /** The texts of every row of the list's adapter, each row's joined by " | ", rows by " || ". */
    private static String listed(AdapterView<?> list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds each row from the adapter, so rows that are
            // not on screen are read too.
            all.append(texts(list.getAdapter().getView(i, null, list))).append(" || ");
        }
        return all.toString();
    }

    /** Selects the spinner's item that shows this text, as a user does. */
    private static void select(Activity screen, int spinnerId, String text) {
        Spinner spinner = screen.findViewById(spinnerId);
        // A spinner without an adapter yields no entries and ends in the AssertionError.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (texts(spinner.getAdapter().getView(i, null, spinner)).equals(text)) {
                // setSelection followed by settle lets the spinner's selection listener run, as a
                // user's choice would.
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in the spinner");
    }

    /** Picks the list row (RecyclerView or AdapterView) that shows this text, as a tap on it. */
    private static void pick(View root, String text) {
        // find returns the first visible TextView with exactly this text, searched depth-first.
        View found = find(root, text);
        assertNotNull("no \"" + text + "\" in: " + texts(root), found);
        // Walks up from the match until the parent is no longer a View, which is the window root.
        for (View view = found; view.getParent() instanceof View; view = (View) view.getParent()) {
            View parent = (View) view.getParent();
            // The direct child of a RecyclerView is the row's item view, and it takes a plain tap.
            if (parent instanceof RecyclerView) {
                tap(view);
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                // An AdapterView row is clicked with its position and item id, which reaches the
                // list's item-click listener.
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        // With no list above it, the matched text view itself is tapped.
        tap(found);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden copies of
        // the text never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match of the whole text counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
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
