package com.pelrorix;

import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static com.pelrorix.AppDriver.dialogText;
import static com.pelrorix.AppDriver.next;
import static com.pelrorix.AppDriver.tap;
import static com.pelrorix.AppDriver.texts;
import static com.pelrorix.AppDriver.type;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        assertTrue(shown(payu), shown(payu).contains("All modes"));
        type(payu.findViewById(R.id.amount_et), "500");
        tap(payu.findViewById(R.id.pay_now_button));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialogText(), dialogText().contains(
                "Payment of Rs 500.00 for order 9001 not received (Error response : Transaction cancelled by user)"));
    }

    @Test
    public void fundTilesOpenTheirScreensAndOnlineTopupOffersTheServersGateways() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        String shown = texts(home.findViewById(R.id.rv_fund_req));
        for (String tile : new String[]{"UPI by PhonePe", "Add Money by PG", "Topup Request", "Online Topup",
                "Add Money Online", "UPI Scan and Pay", "Cashfree QR", "My Virtual Account", "PG Settlement",
                "PG Settlement Report", "AePS Settlement Report", "Bank Details"}) {
            assertTrue(tile + " in " + shown, shown.contains(tile));
        }
        tapText(home, "Online Topup");
        assertTrue(dialogText(), dialogText().contains("Razorpay | Cashfree | PayU | Add money by QR"));
        tapInDialog("Razorpay");
        assertTrue(next(home) instanceof OnlineTopup);
    }

    // ---- helpers ----

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The screen's texts, after a frame has laid out what the replies put in its lists. */
    private static String shown(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(root(screen));
    }

    /** Taps the view that shows this text (or the tile, row or item that holds it) on the screen. */
    private static void tapText(Activity screen, String text) {
        tap(clickable(find(root(screen), text)));
    }

    private static void tapInDialog(String text) {
        tap(clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)));
    }

    private static View clickable(View view) {
        assertNotNull("not shown", view);
        View v = view;
        while (!v.hasOnClickListeners()) {
            assertTrue("nothing to tap around " + view, v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        return v;
    }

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

    /** Presses a button of the latest alert dialog (android or androidx). */
    private static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        tap(button);
    }
}
