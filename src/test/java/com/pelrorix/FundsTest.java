/*
 * Exercises the wallet fund screens through Robolectric as a retailer or a distributor: top-up
 * requests with a receipt, accepting and rejecting them, transfers, debits, vouchers and their
 * lists, checking the dialog text and the balances shown afterwards. Each test logs in with
 * AppDriver, reaches a screen by tapping its tile's text, fills fields and answers dialogs with
 * the helpers at the end of the file. Expected figures chain across steps: accepting a 2000.00
 * request moves the distributor's shown balance from 25000.00 to 23000.00 and the member's from
 * 5000.00 to 7000.00. Several screens accept only a member chosen from the autocomplete
 * suggestions, which is why pick selects a suggestion rather than just typing the name.
 */
package com.pelrorix;

import static com.pelrorix.AppDriver.DISTRIBUTOR;
import static com.pelrorix.AppDriver.DISTRIBUTOR_PASSWORD;
import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static com.pelrorix.AppDriver.RETAILER_PIN;
import static com.pelrorix.AppDriver.dialogText;
import static com.pelrorix.AppDriver.login;
import static com.pelrorix.AppDriver.next;
import static com.pelrorix.AppDriver.returnResult;
import static com.pelrorix.AppDriver.settle;
import static com.pelrorix.AppDriver.tap;
import static com.pelrorix.AppDriver.tapInDialog;
import static com.pelrorix.AppDriver.texts;
import static com.pelrorix.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.EKOBankGeSe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

/** Wallet funds from the home tiles, against the backend stand-in: top-up requests, transfers, debits, vouchers, lists. */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {

    /**
     * The login used by the OTP test; loginWithOtp reads the SMS the server sent to this user.
     */
    private static final String GUPTA = "9830000003";

    @Test
    public void retailerRequestsTopupFromParentByUpiWithReceipt() throws IOException {
        Activity home = login(RETAILER, RETAILER_PASSWORD);
        // The receipt is chosen from images, so the image read permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tapText(home, "Topup Request");
        Activity request = next(home);
        // rd_parent sends the request to the parent, which the confirmation shows as Request To :
        // Parent.
        tap(request.findViewById(R.id.rd_parent));
        select(request.findViewById(R.id.paymentOption), "UPI");
        select(request.findViewById(R.id.bankOption), "ICICI Bank");
        type(request.findViewById(R.id.et_amount), "500");
        type(request.findViewById(R.id.et_reference), "UTR4455");
        type(request.findViewById(R.id.et_remarks), "UPI to distributor");
        attachReceipt(request);
        type(request.findViewById(R.id.et_smspin), RETAILER_PIN);
        tap(request.findViewById(R.id.btnSubmit));
        // Read before confirm, so this is the confirmation question, not the result.
        String asked = dialogText();
        assertTrue(asked, asked.contains("Request To : Parent") && asked.contains("Bank Name : ICICI Bank"));
        confirm();
        String shown = dialogText();
        // The saved file name starts with cropped_, so the receipt came through the crop screen.
        assertTrue(shown, shown.contains("Topup request no. 7002 of Rs 500.00 by UPI into ICICI Bank sent to Sharma Distributors with receipt cropped_"));

        tapInDialog(com.norvalia.R.id.dialogOkButton); // a second request from the same screen
        // No receipt is attached this time, and the request number moves on to 7003.
        select(request.findViewById(R.id.paymentOption), "Cheque");
        select(request.findViewById(R.id.bankOption), "State Bank of India");
        type(request.findViewById(R.id.et_amount), "1250");
        type(request.findViewById(R.id.et_reference), "CHQ000123");
        type(request.findViewById(R.id.et_remarks), "Cheque to head office");
        type(request.findViewById(R.id.et_smspin), RETAILER_PIN);
        tap(request.findViewById(R.id.btnSubmit));
        confirm();
        assertTrue(dialogText(), dialogText().contains("Topup request no. 7003 of Rs 1250.00 by Cheque into State Bank of India"));
    }

    @Test
    public void distributorAcceptsPendingRequestAndBalanceMovesToMember() {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tapText(home, "Topup Request List");
        Activity list = next(home);
        tapText(list, "Verma Mobile Point");
        // Tapping the row selects the request; btntopup then opens the dialog with remarks and the
        // accept and reject buttons.
        tap(list.findViewById(R.id.btntopup));
        type(ShadowDialog.getLatestDialog().findViewById(R.id.remarks), "Deposit seen");
        tapInDialog(R.id.btnAccept);
        String shown = dialogText();
        assertTrue(shown, shown.contains("Topup request 7001 accepted: Rs 2000.00 transferred to Verma Mobile Point"));
        confirm();
        // The accepted request leaves the pending list at once.
        assertFalse(texts(list.getWindow().getDecorView()).contains("Verma Mobile Point"));
        tap(list.findViewById(com.norvalia.R.id.back));
        home = next(list);
        // Back returns home, whose balance now reads 25000.00 − 2000.00 = 23000.00.
        assertTrue(texts(home.getWindow().getDecorView()).contains("23000.00"));
        tapText(home, "Topup Transfer");
        Activity transfer = next(home);
        pick(transfer.findViewById(R.id.autoCompleteTextView1), "Verma Mobile Point");
        // The member's balance, 5000.00 before, now shows 7000.00.
        assertEquals("7000.00", text(transfer, R.id.topup_bal1));
    }

    @Test
    public void distributorTransfersTopupWithVoucher() {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tapText(home, "Topup Transfer");
        Activity transfer = next(home);
        pick(transfer.findViewById(R.id.autoCompleteTextView1), "Verma Mobile Point");
        assertEquals("5000.00", text(transfer, R.id.topup_bal1));
        assertEquals("0.00", text(transfer, R.id.topup_outstanding));
        type(transfer.findViewById(R.id.topup_amnt), "1500");
        type(transfer.findViewById(R.id.voucher_remarks), "Weekly float");
        // generate_voucher is tapped so that the transfer also creates voucher 3001.
        tap(transfer.findViewById(R.id.generate_voucher));
        tap(transfer.findViewById(R.id.button));
        // The first confirm answers the question; the one after the result closes it.
        confirm();
        String shown = dialogText();
        assertTrue(shown, shown.contains("Rs 1500.00 transferred to Verma Mobile Point (RT1002), voucher no. 3001"));
        confirm();
        // Picking the member again reloads the balances: 5000.00 + 1500.00 = 6500.00, and the
        // distributor's is now 25000.00 − 1500.00 = 23500.00.
        pick(transfer.findViewById(R.id.autoCompleteTextView1), "Verma Mobile Point");
        assertEquals("6500.00", text(transfer, R.id.topup_bal1));
        assertTrue(texts(transfer.getWindow().getDecorView()).contains("23500.00"));
    }

    @Test
    public void distributorDebitsMember() {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tapText(home, "Member Debit");
        Activity debit = next(home);
        pick(debit.findViewById(R.id.autoCompleteTextView1), "Gupta Telecom");
        assertEquals("800.00", text(debit, R.id.topup_bal1));
        assertEquals("200.00", text(debit, R.id.topup_outstanding));
        type(debit.findViewById(R.id.topup_amnt), "150");
        type(debit.findViewById(R.id.reason), "Excess topup");
        tap(debit.findViewById(R.id.button));
        confirm();
        String shown = dialogText();
        assertTrue(shown, shown.contains("Rs 150.00 debited from Gupta Telecom (RT1003)"));
        confirm();
        pick(debit.findViewById(R.id.autoCompleteTextView1), "Gupta Telecom");
        // The debit lowers both the member's balance and its outstanding by 150 (800 → 650, 200 →
        // 50), while the distributor's balance rises to 25150.00.
        assertEquals("650.00", text(debit, R.id.topup_bal1));
        assertEquals("50.00", text(debit, R.id.topup_outstanding));
        assertTrue(texts(debit.getWindow().getDecorView()).contains("25150.00"));
    }

    @Test
    public void distributorEntersPastVoucherThenListsAndDeletesIt() {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tapText(home, "Voucher Entry");
        Activity entry = next(home);
        pick(entry.findViewById(R.id.autoCompleteTextView1), "Gupta Telecom");
        type(entry.findViewById(R.id.voucher_amount), "200");
        // Month 0 is January, which the list row below shows as 01.
        pickDate(entry.findViewById(R.id.setVoucherdate), 2024, 0, 15);
        type(entry.findViewById(R.id.voucher_remarks), "Cash received");
        tap(entry.findViewById(R.id.voucher_button));
        String shown = dialogText();
        assertTrue(shown, shown.contains("Voucher no. 3001 of Rs 200.00 entered for Gupta Telecom"));
        confirm();
        // Typing the name without picking a suggestion leaves no firm chosen, so the entry is
        // refused.
        type(entry.findViewById(R.id.autoCompleteTextView1), "Verma Mobile Point");
        type(entry.findViewById(R.id.voucher_amount), "100");
        pickDate(entry.findViewById(R.id.setVoucherdate), 2024, 0, 16);
        type(entry.findViewById(R.id.voucher_remarks), "Cash received");
        tap(entry.findViewById(R.id.voucher_button));
        assertTrue(dialogText(), dialogText().contains("Firm name is not Valid"));
        // removeVoucher opens the voucher list screen.
        tap(entry.findViewById(R.id.removeVoucher));
        Activity vouchers = next(entry);
        pickDate(vouchers.findViewById(R.id.setTrnFromdate), 2024, 0, 1);
        tap(vouchers.findViewById(R.id.btn));
        RecyclerView rows = vouchers.findViewById(R.id.listTrnReport);
        assertTrue(texts(rows), texts(rows).contains("3000 | Firm | Verma Mobile Point"));
        // A RecyclerView only binds the rows it lays out, so the list scrolls and settles before
        // the holder at position 1 is read; otherwise findViewHolderForAdapterPosition could
        // return null.
        rows.scrollToPosition(1);
        settle();
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(row), texts(row).contains("3001 | Firm | Gupta Telecom | Date | 15/01/2024 | Amount | 200.00"));
        tap(row.findViewById(R.id.cancel_voucher));
        confirm();
        // After the deletion only voucher 3000 remains.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows), texts(rows).contains("3000"));
    }

    @Test
    public void distributorListsTopupsGiven() {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        // Report is tapped before Topup List, opening the entry under it.
        tapText(home, "Report");
        tapText(home, "Topup List");
        Activity given = next(home);
        pickDate(given.findViewById(R.id.setTrnFromdate), 2024, 0, 1);
        tap(given.findViewById(R.id.btn_ledgerSubmit));
        // The report opens in a further screen, so its text is read from next(given).
        String shown = texts(next(given).getWindow().getDecorView());
        assertTrue(shown, shown.contains("Total Amount: 1000.00 | Verma Mobile Point | 10/01/2024 11:00:00 | 1000.00"));
    }

    @Test
    public void distributorListsTopupsReceivedByStatusAndMode() {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tapText(home, "Topup Received");
        Activity received = next(home);
        pickDate(received.findViewById(R.id.setTrnFromdate), 2024, 0, 1);
        select(received.findViewById(R.id.trStatus), "Accepted");
        select(received.findViewById(R.id.trmode), "RTGS");
        tap(received.findViewById(R.id.btn_ledgerSubmit));
        String shown = texts(next(received).getWindow().getDecorView());
        // Together the filters must keep the RTGS row and leave out any Cheque row.
        assertTrue(shown, shown.contains("Total Amount: 20000.00 | Firm | Head Office | Order date | 05/01/2024 12:00:00")
                && shown.contains("Payment mode | RTGS") && !shown.contains("Cheque"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void topupRequestChecksModeBankAmountAndSmsPinInOrder() {
        // This member's login asks for an OTP.
        Activity home = loginWithOtp(GUPTA, "Shop@123");
        tapText(home, "Topup Request");
        Activity request = next(home);
        View submit = request.findViewById(R.id.btnSubmit);
        // Each submit must stop at the first unmet check: mode, then bank for Cheque; switching to
        // Cash drops the bank check, so amount comes next.
        submitShows(submit, "Select Payment Mode");
        select(request.findViewById(R.id.paymentOption), "Cheque");
        submitShows(submit, "Select Bank");
        select(request.findViewById(R.id.paymentOption), "Cash");
        submitShows(submit, "Enter Amount");
        type(request.findViewById(R.id.et_amount), "100");
        submitShows(submit, "Enter Pin");
        // Two digits fail the length check before the PIN's value is compared.
        type(request.findViewById(R.id.et_smspin), "12");
        submitShows(submit, "Please enter a 4 digit SMS PIN");
        // A four-digit PIN that is not this member's gets the last refusal.
        type(request.findViewById(R.id.et_smspin), "1111");
        submitShows(submit, "Please enter the correct SMS PIN");
    }

    @Test
    public void transferChecksMemberAndAmountThenShowsServerRefusal() {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tapText(home, "Topup Transfer");
        Activity transfer = next(home);
        View submit = transfer.findViewById(R.id.button);
        type(transfer.findViewById(R.id.autoCompleteTextView1), "Verma");
        type(transfer.findViewById(R.id.topup_amnt), "100");
        // Typing a name start without picking a suggestion fails the firm check even with an
        // amount entered.
        submitShows(submit, "Firm Name Not Valid");
        pick(transfer.findViewById(R.id.autoCompleteTextView1), "Verma Mobile Point");
        type(transfer.findViewById(R.id.topup_amnt), "0");
        // Zero is refused by the form check.
        submitShows(submit, "Please enter a correct amount");
        type(transfer.findViewById(R.id.topup_amnt), "30000");
        // 30000 passes the form checks but exceeds the distributor's 25000.00, so the refusal
        // comes from the server after confirm.
        tap(submit);
        confirm();
        assertTrue(dialogText(), dialogText().contains("Insufficient balance in Sharma Distributors's Regular Wallet"));
    }

    @Test
    public void rejectedRequestKeepsBalancesAndEmptyListShowsServerText() {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tapText(home, "Topup Request List");
        Activity list = next(home);
        tapText(list, "Verma Mobile Point");
        tap(list.findViewById(R.id.btntopup));
        // Rejecting moves no money, which the home balance below shows.
        tapInDialog(R.id.btnReject);
        assertTrue(dialogText(), dialogText().contains("Topup request 7001 rejected"));
        confirm();
        tap(list.findViewById(com.norvalia.R.id.back));
        home = next(list);
        assertTrue(texts(home.getWindow().getDecorView()).contains("25000.00"));
        tapText(home, "Topup Request List");
        // With the only pending request gone, tapping the tile shows the server's empty-list text
        // in a dialog.
        assertTrue(dialogText(), dialogText().contains("No record found"));
    }

    // ---- helpers: the taps a user makes that AppDriver has no word for ----

    /** Logs in a member that the server asks an OTP of, with the OTP it sent by SMS. */
    private static Activity loginWithOtp(String user, String password) {
        // start opens the login screen without logging in.
        LoginActivity login = AppDriver.start();
        type(login.findViewById(R.id.username), user);
        type(login.findViewById(R.id.password), password);
        tap(login.findViewById(R.id.rl_login));
        // Every non-digit is stripped from the last SMS sent to the user, e.g. "OTP 4821" gives
        // "4821", which goes into the OTP dialog.
        type(ShadowDialog.getLatestDialog().findViewById(R.id.otp), Backend.lastSms(user).replaceAll("\\D", ""));
        tapInDialog(R.id.btnAccept);
        return next(login);
    }

    /** Submits, expects the check's message and closes it. */
    private static void submitShows(View submit, String message) {
        tap(submit);
        assertTrue(dialogText(), dialogText().contains(message));
        // Closing the message means the next check's dialog becomes the latest one.
        tapInDialog(com.norvalia.R.id.dialogOkButton);
    }

    /** Taps the tile or row that shows this text (its nearest clickable parent). */
    private static void tapText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + texts(screen.getWindow().getDecorView()), view);
        // Climbs from the text to the nearest ancestor with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Unlike the search in the bills test, hidden text views match too; depth-first, first
        // match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** Types the start of the firm's name and picks the firm from the suggestions. */
    private static void pick(View field, String firm) {
        AutoCompleteTextView view = (AutoCompleteTextView) field;
        view.requestFocus();
        // Four characters are typed to draw suggestions, so the firm name needs at least four.
        type(view, firm.substring(0, 4));
        view.showDropDown();
        settle();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Suggestions are matched by firm name; setListSelection plus performCompletion picks
            // the row as a tap on it would.
            if (firm.equals(((AutocompletetextviewGeSe) view.getAdapter().getItem(i)).getAfirm())) {
                view.setListSelection(i);
                view.performCompletion();
                settle();
                return;
            }
        }
        fail("no " + firm + " among the suggestions");
    }

    /** Taps the date field and sets the date in the picker it opens (month from 0). */
    private static void pickDate(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set on the picker and then accepted, so the field gets it through the
        // picker's callback.
        picker.updateDate(year, month, day);
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the spinner's item that shows this text. */
    private static void select(View spinner, String text) {
        Spinner s = (Spinner) spinner;
        for (int i = 0; i < s.getCount(); i++) {
            Object item = s.getItemAtPosition(i);
            // Bank spinners hold EKOBankGeSe items compared by bank name; other items are compared
            // by their string form.
            if (text.equals(item instanceof EKOBankGeSe ? ((EKOBankGeSe) item).getBankName() : String.valueOf(item))) {
                s.setSelection(i);
                settle();
                return;
            }
        }
        fail("no " + text + " in the spinner");
    }

    /** The positive button of the latest dialog. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handles both the framework and the androidx AlertDialog; any other dialog type fails the
        // cast.
        View ok = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        tap(ok);
    }

    /** Gallery, a picture from the system's picker, then Crop on the crop screen. */
    private static void attachReceipt(Activity screen) throws IOException {
        // A 40×30 blue PNG in the cache is the picture the picker will return.
        File picture = new File(screen.getCacheDir(), "receipt.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(screen.findViewById(R.id.receipt_image));
        // The second item of the source dialog is chosen, which opens the crop screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity crop = next(screen);
        // The crop screen starts the picker for a result, and the reply carries the file's Uri.
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Menu item 1 is clicked, then returnResult hands the crop screen's result back to the
        // request screen.
        shadowOf(crop).clickMenuItem(1);
        returnResult(screen, crop);
    }
}
