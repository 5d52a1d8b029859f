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

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Recharges from the home tiles against the backend stand-in: prepaid, DTH, DTH activation, postpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void prepaidRechargePaysFromTheWalletAndTheReportListsIt() {
        Activity prepaid = tile("Prepaid");
        tap(prepaid.findViewById(R.id.ll_opr_view));
        pick(latestDialog(), "Airtel");
        type(prepaid.findViewById(R.id.pCustomermobile), "9812345678");
        type(prepaid.findViewById(R.id.pAmount), "149");
        tap(prepaid.findViewById(R.id.button4));
        confirm();

        String shown = dialogText();
        assertTrue(shown, shown.contains("Recharge of Rs 149.00 to 9812345678 (Airtel) is successful. Transaction no. 241002"));
        assertEquals("\u20B9\t4851.00", ((TextView) prepaid.findViewById(com.norvalia.R.id.homebal)).getText().toString());

        tapInDialog(R.id.buttonreport);
        Activity report = next(prepaid);
        String rows = texts(report.findViewById(R.id.TrnReport));
        assertTrue(rows, rows.contains("241002") && rows.contains("9812345678") && rows.contains("149"));
    }

    /** Logs in as the seeded retailer and opens the screen of the home tile with this label. */
    private static Activity tile(String label) {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        pick(home.getWindow().getDecorView(), label);
        return next(home);
    }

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

    /** Picks the list row (RecyclerView or AdapterView) that shows this text, as a tap on it. */
    private static void pick(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in: " + texts(root), view);
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof RecyclerView) {
                tap(view);
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = parent;
        }
        tap(find(root, text));
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
