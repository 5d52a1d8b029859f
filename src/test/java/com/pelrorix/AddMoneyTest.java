/*
 * Logs in through AppDriver, as the retailer in every test but the last, which uses the
 * distributor. From the home screen it taps fund tiles by their visible text and follows the
 * activities each tap starts, typing amounts, choosing spinner positions and pressing dialog
 * buttons. Assertions read dialog and screen text, the wallet and available balances, the UPI link
 * inside the chooser intent and the size of shared QR images. One test turns on a private static
 * flag of Checkout by reflection to get a paid Razorpay answer, and resets it in a finally block.
 * The helpers at the end find views by text, climb to the nearest clickable ancestor and idle the
 * main looper before anything is read.
 */
package com.pelrorix;

import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static com.pelrorix.AppDriver.dialogText;
import static com.pelrorix.AppDriver.next;
import static com.pelrorix.AppDriver.tap;
import static com.pelrorix.AppDriver.texts;
import static com.pelrorix.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.razorpay.Checkout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Adding money online (the gateways answer unpaid), UPI QR codes, the virtual account, and the
 * PG and AEPS settlements, from the home screen's fund tiles, against the backend stand-in. The
 * screen is a phone's, tall enough for the lists below the forms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AddMoneyTest {

    @Test
    public void payuTopupGetsItsOrderAndReportsTheUnpaidAnswer() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "Add Money Online");
        PayUPGActivity payu = next(home);
        // The screen text doubles as the failure message, so a mismatch shows what was actually
        // shown.
        assertTrue(shown(payu), shown(payu).contains("All modes"));
        type(payu.findViewById(R.id.amount_et), "500");
        tap(payu.findViewById(R.id.pay_now_button));
        // Confirms the order dialog; the gateway's answer then arrives as a new dialog.
        press(DialogInterface.BUTTON_POSITIVE);
        // The typed "500" comes back formatted as Rs 500.00 together with the order number.
        assertTrue(dialogText(), dialogText().contains(
                "Payment of Rs 500.00 for order 9001 not received (Error response : Transaction cancelled by user)"));
    }

    @Test
    public void fundTilesOpenTheirScreensAndOnlineTopupOffersTheServersGateways() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        // Every tile listed in the loop must appear in the fund tile list's text.
        String shown = texts(home.findViewById(R.id.rv_fund_req));
        for (String tile : new String[]{"UPI by PhonePe", "Add Money by PG", "Topup Request", "Online Topup",
                "Add Money Online", "UPI Scan and Pay", "Cashfree QR", "My Virtual Account", "PG Settlement",
                "PG Settlement Report", "AePS Settlement Report", "Bank Details"}) {
            assertTrue(tile + " in " + shown, shown.contains(tile));
        }
        tapText(home, "Online Topup");
        // The Online Topup tile opens a dialog that offers all four gateways.
        assertTrue(dialogText(), dialogText().contains("Razorpay | Cashfree | PayU | Add money by QR"));
        tapInDialog("Razorpay");
        assertTrue(next(home) instanceof OnlineTopup);
        tapText(home, "Bank Details");
        Activity banks = next(home);
        assertTrue(shown(banks), shown(banks).contains("State Bank of India | Account name | Head Office | Account number | 30012345678"));
    }

    @Test
    public void cashfreeAndPhonePeTopupsGetTheirOrdersAndHandleTheUnpaidAnswers() throws Exception {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "Online Topup");
        tapInDialog("Cashfree");
        NewCashFreePG cashfree = next(home);
        // Payment mode position 5 must bring up the range text asserted next.
        select(cashfree, R.id.sp_payment_mode, 5);
        assertTrue(shown(cashfree), shown(cashfree).contains("2001 -\n100000"));
        type(cashfree.findViewById(R.id.edt_Customermobile), "9876543210");
        type(cashfree.findViewById(R.id.edtamount), "500");
        tap(cashfree.findViewById(R.id.buttonpayment));
        assertTrue(dialogText(), dialogText().contains("Mobile No.: 9876543210\nAmount : 500"));
        press(DialogInterface.BUTTON_POSITIVE);
        // Checks every shown dialog, not only the latest, since the unpaid answer may not be the
        // top one.
        assertDialogShown("Payment of Rs 500.00 for order 9001 not received (Payment not completed)");

        home = back(cashfree);
        tapText(home, "Home");
        tapText(home, "Online Topup");
        tapInDialog("Add money by QR");
        CF_AddMoney qr = next(home);
        type(qr.findViewById(R.id.et_amount), "300");
        tap(qr.findViewById(R.id.btnsubmit));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
        // Once the QR is made, the amount field is hidden.
        assertTrue(qr.findViewById(R.id.et_amount).getVisibility() == View.GONE);
        tap(qr.findViewById(R.id.btnshare));
        // A size above zero shows the shared file was actually written and can be read through the
        // resolver.
        assertTrue(sharedImage(qr) > 0);
        home = back(qr);

        tapText(home, "Cashfree QR");
        CashfreeQRScan scan = next(home);
        assertNotNull(((ImageView) scan.findViewById(R.id.iv_qrcode)).getDrawable());
        assertTrue(shown(scan), scan.findViewById(R.id.iv_qrcode).isShown() && shown(scan).contains("Download | Share"));
        tap(scan.findViewById(R.id.btnshare));
        assertTrue(sharedImage(scan) > 0);
        type(scan.findViewById(R.id.et_amount), "10");
        tap(scan.findViewById(R.id.btnupi));
        // The amount appears in the link as am=10 with another parameter after it.
        assertTrue(paidBy(scan).contains("&am=10&"));
        type(scan.findViewById(R.id.et_amount), "250");
        tap(scan.findViewById(R.id.btnupi));
        // paidBy consumes started activities up to the next chooser, so this reads the second
        // link, for 250, not the first one.
        String link = paidBy(scan);
        assertTrue(link, link.startsWith("upi://pay?pa=vermamobile.1002@icici&pn=Verma Mobile Point&am=250"));
        home = back(scan);
        tapText(home, "Home");

        tapText(home, "Add Money by PG");
        PPPG_CashfreePG phonepe = next(home);
        type(phonepe.findViewById(R.id.edt_Customermobile), "9876543210");
        type(phonepe.findViewById(R.id.edtamount), "700");
        select(phonepe, R.id.sp_payment_mode, 1);
        tap(phonepe.findViewById(R.id.buttonpayment));
        press(DialogInterface.BUTTON_POSITIVE);
        // Hands the activity the result of the screen it started, which yields the cancel message.
        AppDriver.returnResult(phonepe, next(phonepe));
        assertTrue(dialogText(), dialogText().contains("Transaction is cancelled by user."));
    }

    @Test
    public void upiQrIsSharedAndVirtualAccountShown() throws Exception {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "UPI Scan and Pay");
        IcIcIUPI upi = next(home);
        assertNotNull(((ImageView) upi.findViewById(R.id.iv_qrcode)).getDrawable());
        type(upi.findViewById(R.id.amount), "150");
        tap(upi.findViewById(R.id.btnupipayment));
        String link = paidBy(upi);
        assertTrue(link, link.startsWith("upi://pay?pa=vermamobile.1002@icici&pn=Verma Mobile Point&am=150"));
        tap(upi.findViewById(R.id.btnshare));
        assertTrue(sharedImage(upi) > 0);
        home = back(upi);

        tapText(home, "My Virtual Account");
        Virtualdetail account = next(home);
        assertTrue(shown(account), shown(account).contains("ICICI Bank | Account number | RTPL1002000451 | IFSC code | ICIC0000104"));
    }

    @Test
    public void razorpayTopupShowsTheUnpaidAnswerAndAPaidOneCreditsTheWallet() throws Exception {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        OnlineTopup online = razorpayTopup(home, "2300");
        // The charge of 34.50 is 1.5% of 2300.
        assertTrue(dialogText(), dialogText().contains("Merchant Name : Head Office\nCharge : 34.50\nAmount : 2300"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialogText(), dialogText().contains("Payment cancelled by user"));
        // An unpaid answer leaves the balance at 5000.00.
        assertTrue(shown(online), balance(online).equals("\u20B9\t5000.00"));

        // answerPaid is a static field, so it is set with a null receiver.
        Field paid = Checkout.class.getDeclaredField("answerPaid");
        paid.setAccessible(true);
        paid.setBoolean(null, true);
        try {
            online = razorpayTopup(home, "2300");
            press(DialogInterface.BUTTON_POSITIVE);
            // 2300 less the 34.50 charge gives the 2265.50 credited, and 5000.00 + 2265.50 gives
            // the 7265.50 balance.
            assertTrue(dialogText(), dialogText().contains("Rs 2265.50 of order 9002 added to your wallet"));
            assertTrue(shown(online), balance(online).equals("\u20B9\t7265.50"));
        } finally {
            // The flag is static and persists across tests, so it is cleared even when an
            // assertion fails, leaving other tests with unpaid answers.
            paid.setBoolean(null, false);
        }
    }

    @Test
    public void pgBalanceSettlesToTheWalletAndTheReportListsIt() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "PG Settlement");
        PGSettlement pg = next(home);
        // The wallet option responds to touch events, so touch is used instead of tap.
        touch(pg.findViewById(R.id.rd_wallet));
        type(pg.findViewById(R.id.samount), "1000");
        tap(pg.findViewById(R.id.buttonSubmit));
        // Settling to the wallet costs 0.00, so the whole 1000 is transferred.
        assertDialogShown("Type : Wallet\nAmount : 1000.0\nCharge : 0.00\nTransfer Amount : 1000.00");
        // The confirm button's ID is in the library's R class, not the app's.
        AppDriver.tapInDialog(com.norvalia.R.id.btDialogYes);
        assertDialogShown("PG settlement 501: Rs 1000.00 added to your wallet");
        // Settling 1000 leaves 1500.00 available.
        assertTrue(shown(pg), ((TextView) pg.findViewById(R.id.avamount)).getText().toString().equals("1500.00"));

        home = back(pg);
        tapText(home, "Home");
        tapText(home, "PG Settlement Report");
        PGSettlementReport input = next(home);
        // Opening each date picker and pressing OK accepts the date it offers.
        tap(input.findViewById(R.id.setTrnFromdate));
        press(DialogInterface.BUTTON_POSITIVE);
        tap(input.findViewById(R.id.setTrnTodate));
        press(DialogInterface.BUTTON_POSITIVE);
        tap(input.findViewById(R.id.btn_trnreport));
        // The report opens from the input screen, not from home.
        PGSettlementRpt report = next(input);
        assertTrue(shown(report), shown(report).contains("501 | "));
        assertTrue(shown(report), shown(report).contains("Wallet"));
    }

    @Test
    public void aepsWalletSettlesToABankAccountAndTheReportListsIt() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "AePS Settlement");
        AEPSSettlement aeps = next(home);
        select(aeps, R.id.bankOption, 1);
        select(aeps, R.id.paymentmode, 2);
        type(aeps.findViewById(R.id.samount), "500");
        tap(aeps.findViewById(R.id.buttonSubmit));
        // The 10.00 charge on 500 leaves the 490.00 transfer.
        assertTrue(dialogText(), dialogText().contains("Type : Bank\nAmount : 500.0\nCharge : 10.00\nTransfer Amount : 490.00"
                + "\nBank Name : State Bank of India\nAccount No : 32145678901"));
        AppDriver.tapInDialog(com.norvalia.R.id.btDialogYes);
        assertDialogShown("AEPS settlement 501: Rs 490.00 sent to State Bank of India a/c 32145678901 by IMPS, UTR UTR501");
        // The 500 settled comes out of the 1500.00 AEPS balance that the refusal test reports,
        // leaving 1000.00.
        assertTrue(((TextView) aeps.findViewById(R.id.avamount)).getText().toString().equals("1000.00"));

        home = back(aeps);
        tapText(home, "AePS Settlement Report");
        AEPSSettlementReport input = next(home);
        tap(input.findViewById(R.id.btn_trnreport));
        AEPSSettlementRpt report = next(input);
        assertTrue(shown(report), shown(report).contains("490.00"));
        assertTrue(shown(report), shown(report).contains("IMPS"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void checksShowTheirMessages() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "Add Money Online");
        PayUPGActivity payu = next(home);
        tap(payu.findViewById(R.id.pay_now_button));
        // Submitting with no amount typed is stopped with a message.
        assertTrue(dialogText(), dialogText().contains("Please enter amount"));
        home = back(payu);

        tapText(home, "PG Settlement");
        PGSettlement pg = next(home);
        touch(pg.findViewById(R.id.rd_wallet));
        type(pg.findViewById(R.id.samount), "6000");
        tap(pg.findViewById(R.id.buttonSubmit));
        // 6000 exceeds the amount available for settlement.
        assertTrue(dialogText(), dialogText().contains("Insufficient Available Amount for Settlement"));
        home = back(pg);
        tapText(home, "Home");

        tapText(home, "AePS Settlement");
        AEPSSettlement aeps = next(home);
        type(aeps.findViewById(R.id.samount), "100");
        tap(aeps.findViewById(R.id.buttonSubmit));
        // An amount with no bank chosen is stopped before any order.
        assertTrue(dialogText(), dialogText().contains("Please Select Bank"));
    }

    @Test
    public void serverRefusalsAndEmptyReportsShowTheServersMessage() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapText(home, "AePS Settlement");
        AEPSSettlement aeps = next(home);
        select(aeps, R.id.bankOption, 2);
        select(aeps, R.id.paymentmode, 2);
        type(aeps.findViewById(R.id.samount), "2000");
        tap(aeps.findViewById(R.id.buttonSubmit));
        // Bank position 2 with 2000, more than the 1500.00 AEPS balance, draws the server's
        // refusal message.
        assertTrue(dialogText(), dialogText().contains("Insufficient AEPS wallet balance: Rs 1500.00"));
        home = back(aeps);

        tapText(home, "AePS Settlement Report");
        AEPSSettlementReport report = next(home);
        tap(report.findViewById(R.id.btn_trnreport));
        // No settlement was made in this test, so the report has no rows and shows the server's
        // message.
        assertTrue(dialogText(), dialogText().contains("No record found"));
        home = back(report);
        tapText(home, "Home");

        tapText(home, "Add Money Online");
        PayUPGActivity payu = next(home);
        type(payu.findViewById(R.id.amount_et), "60000");
        tap(payu.findViewById(R.id.pay_now_button));
        press(DialogInterface.BUTTON_POSITIVE);
        // 60000 falls outside every charge slab, and the message says so.
        assertTrue(dialogText(), dialogText().contains("No charge slab for Rs 60000.00"));
    }

    @Test
    public void distributorsSettlementTileOffersSettlementAndItsAccount() {
        Activity home = AppDriver.login(AppDriver.DISTRIBUTOR, AppDriver.DISTRIBUTOR_PASSWORD);
        tapText(home, "AePS Settlement");
        // For the distributor, the tile first opens a list dialog: row 0 leads to settlement, row
        // 1 to the settlement account.
        chooseInDialog(0);
        AEPSSettlement aeps = next(home);
        Spinner banks = aeps.findViewById(R.id.bankOption);
        // The distributor's bank spinner holds a single entry.
        assertTrue(banks.getCount() + " banks", banks.getCount() == 1);
        home = back(aeps);

        tapText(home, "AePS Settlement");
        chooseInDialog(1);
        assertTrue(next(home) instanceof AEPSSettlementAccount);
    }

    // ---- helpers ----

    /** The wallet balance in the screen's toolbar. */
    private static String balance(Activity screen) {
        // homebal lives in the library's R class.
        return ((TextView) screen.findViewById(com.norvalia.R.id.homebal)).getText().toString();
    }

    /** Orders an online top-up by Razorpay from the fund tile, up to the order's dialog. */
    private static OnlineTopup razorpayTopup(Activity home, String amount) {
        tapText(home, "Online Topup");
        tapInDialog("Razorpay");
        OnlineTopup online = next(home);
        type(online.findViewById(R.id.et_amount), amount);
        type(online.findViewById(R.id.et_remarks), "Weekend stock");
        tap(online.findViewById(R.id.btnSubmit));
        return online;
    }

    private static View root(Activity screen) {
        // The decor view covers the whole window, so find also reaches views outside the content
        // area.
        return screen.getWindow().getDecorView();
    }

    /** The screen's texts, after a frame has laid out what the replies put in its lists. */
    private static String shown(Activity screen) {
        // Idling 50 ms lets posted replies and layout run before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(root(screen));
    }

    /** Taps the view that shows this text (or the tile, row or item that holds it) on the screen. */
    private static void tapText(Activity screen, String text) {
        tap(clickable(find(root(screen), text)));
    }

    private static void tapInDialog(String text) {
        // Searches only the most recently shown dialog.
        tap(clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)));
    }

    /**
     * Climbs parents until one has a click listener, and fails if it runs out of View parents
     * first.
     */
    private static View clickable(View view) {
        assertNotNull("not shown", view);
        View v = view;
        while (!v.hasOnClickListeners()) {
            assertTrue("nothing to tap around " + view, v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Depth first in child order, returning the first TextView whose text matches exactly;
     * subtrees that are INVISIBLE or GONE are skipped.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Goes back from a screen by its back arrow, to the screen it opens. */
    private static <T extends Activity> T back(Activity screen) {
        tap(screen.findViewById(com.norvalia.R.id.back));
        // The activity the back arrow starts, fetched the same way as any other next screen.
        return next(screen);
    }

    private static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // Lets the selection's listener and anything it posts finish before the next step.
        AppDriver.settle();
    }

    /** A finger down and up on the view, for the screens that listen to touches. */
    private static void touch(View view) {
        // Runs one second of pending main-thread work before the touch is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up at (1,1) with time 0, inside the view's bounds.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        AppDriver.settle();
    }

    /** The UPI link the screen asked a payment app to open (through the chooser). */
    private static String paidBy(Activity screen) {
        return chosen(screen).getData().toString();
    }

    /** What the screen last offered through the app chooser (past the permission requests). */
    private static Intent chosen(Activity screen) {
        Intent intent;
        do {
            // Each call consumes one started intent, so earlier ones such as permission requests
            // are skipped; the loop fails if none is left.
            intent = shadowOf(screen).getNextStartedActivity();
            assertNotNull("no chooser opened", intent);
        } while (!Intent.ACTION_CHOOSER.equals(intent.getAction()));
        // The wrapped intent inside the chooser, the one that carries the UPI link.
        return intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The size of the image the screen's share hands on (directly or through a chooser), as the receiving app asks it. */
    private static long sharedImage(Activity screen) {
        Intent share;
        do {
            share = shadowOf(screen).getNextStartedActivity();
            assertNotNull("nothing shared", share);
        } while (!Intent.ACTION_SEND.equals(share.getAction()) && !Intent.ACTION_CHOOSER.equals(share.getAction()));
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image must be a content URI so the receiving app can query it through the resolver.
        assertEquals(image.toString(), "content", image.getScheme());
        // try-with-resources closes the cursor; the size is the first and only requested column.
        try (Cursor file = screen.getContentResolver().query(image, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            assertTrue(image.toString(), file.moveToFirst());
            return file.getLong(0);
        }
    }

    private static void assertDialogShown(String text) {
        StringBuilder all = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // " || " separates dialogs so the failure message shows each one's text.
            all.append(texts(dialog.getWindow().getDecorView())).append(" || ");
        }
        assertTrue(all.toString(), all.toString().contains(text));
    }

    /** Picks a row of the latest list dialog, as a finger on it would. */
    private static void chooseInDialog(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Builds the row's view and passes the position as both position and id, as a tap on that
        // row would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppDriver.settle();
    }

    /** Presses a button of the latest alert dialog (android or androidx). */
    private static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // Handles both the platform AlertDialog and the androidx one; any other dialog type would
        // fail the cast.
        View button = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        tap(button);
    }
}
