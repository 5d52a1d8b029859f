/*
 * Drives the retailer's report screens under Robolectric. report opens the Report tab and taps the
 * labelled tile, found by scrolling the grid, and next returns the screen that a submit starts.
 * Dates are set in the DatePickerDialog a date field opens, filters are set through spinners, and
 * results are read as row texts after scrolling each RecyclerView position into view. Receipts are
 * read by reflection from the WebView of the adapter's page object. Expected values rest on the
 * Backend's seeded records; the complaint test also pays and registers new ones.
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
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.R.string;
import com.norvalia.BasePage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The retailer's reports, from the login and the Report tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Test
    public void transactionReportListsTheRecordedTransactionsOfTheRangeStatusAndOperator() {
        Activity input = report(string.trnreport);
        // Months count from 0, so this range runs from 9 February back to 15 January, and
        // submitting it is refused.
        tap(input.findViewById(R.id.setTrnFromdate));
        pickDate(2024, 1, 9);
        tap(input.findViewById(R.id.setTrnTodate));
        pickDate(2024, 0, 15);
        tap(input.findViewById(R.id.btn_trnreport));
        // dialogText joins the dialog's texts with " | ", so the message is followed by its OK
        // button.
        assertEquals("Please enter proper date | OK", dialogText());

        tap(input.findViewById(R.id.setTrnFromdate));
        pickDate(2024, 0, 15);
        tap(input.findViewById(R.id.setTrnTodate));
        pickDate(2024, 1, 9);
        // With the range set to 15 January through 9 February and both filters chosen, only
        // matching rows may appear.
        select(input.findViewById(R.id.trn_status), "Success");
        select(input.findViewById(R.id.trn_operator), "Airtel");
        tap(input.findViewById(R.id.btn_trnreport));
        String rows = texts(next(input).findViewById(R.id.listTrnReport));
        assertTrue(rows, rows.contains("241000") && rows.contains("9812345678") && rows.contains("199.00")
                && rows.contains("Success") && rows.contains("RA241000"));
        // These rows must be left out by the range and the filters.
        assertTrue(rows, !rows.contains("240904") && !rows.contains("241001"));
    }

    @Test
    public void transactionStatusByCustomerMobileListsItsTransactions() {
        Activity status = report(string.trnstatus);
        // Only the mobile is filled, so the status is looked up by customer mobile.
        type(status.findViewById(R.id.trn_custMob), "1023456789");
        tap(status.findViewById(R.id.btn_trnstatus));
        String rows = texts(next(status).findViewById(R.id.listTrnReport));
        assertTrue(rows, rows.contains("241001") && rows.contains("Tata Play") && rows.contains("Failed")
                && rows.contains("Operator down, amount refunded"));
    }

    @Test
    public void myLedgerOfTheChosenWalletListsItsRows() throws Exception {
        LoginActivity login = AppDriver.start();
        // The member's dmr value is changed before the login, so the session starts with it; the
        // ledger below then asks which wallet to use.
        Backend.find("members", "mobile", RETAILER).put("dmr", 2);
        type(login.findViewById(R.id.username), RETAILER);
        type(login.findViewById(R.id.password), RETAILER_PASSWORD);
        tap(login.findViewById(R.id.rl_login));
        Activity ledger = report(next(login), string.lbl_myledger);
        tap(ledger.findViewById(R.id.setTrnFromdate));
        pickDate(2024, 0, 10);
        tap(ledger.findViewById(R.id.btn_ledgerSubmit));
        // The wallet choice is an AlertDialog list; clicking position 1 selects the second wallet
        // before OK is tapped.
        AlertDialog wallets = ShadowAlertDialog.getLatestAlertDialog();
        ListView choices = wallets.getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        tap(wallets.getButton(DialogInterface.BUTTON_POSITIVE));
        String rows = texts(next(ledger).findViewById(R.id.listTrnReport));
        assertTrue(rows, rows.contains("AePS cash withdrawal 9988 SBI") && rows.contains("1500.00"));
        // A row of the other wallet must be absent.
        assertTrue(rows, !rows.contains("Topup from DT1001"));
    }

    @Test
    public void earningReportTablesTheRangesServicesWithTotals() {
        Activity earnings = report(string.earning_report);
        // Opening the earning report already queries its default range, which has no data, so this
        // message comes first.
        assertEquals("No record found | OK", dialogText());
        tapInDialog(com.norvalia.R.id.dialogOkButton);
        tap(earnings.findViewById(R.id.fromDate));
        // The from-date field opens a single dialog with two DatePickers, the start and the end of
        // the range.
        List<DatePicker> range = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class);
        // 1 to 29 February 2024, with months counted from 0.
        range.get(0).updateDate(2024, 1, 1);
        range.get(1).updateDate(2024, 1, 29);
        tapPositive();
        String table = texts(earnings.findViewById(R.id.earning_table));
        // The table lists each service's count, amount, discount and charge, followed by the
        // headers.
        assertTrue(table, table.startsWith("1 | 1240.0 | 6.2 | 0.0 | 1 | 380.0 | 1.9 | 0.0 | 1 | 299.0 | 7.48 | 0.0 | "
                + "Jaipur Vidyut Vitran | City Water Board | Jio | Total Trn | Total Amt | Disc | Charge"));
        // Totals: 1240 + 380 + 299 = 1919.00, and discounts 6.2 + 1.9 + 7.48 = 15.58.
        assertEquals("1919.00 | 15.58 | 0.00", texts(earnings.findViewById(R.id.total_amount)) + " | "
                + texts(earnings.findViewById(R.id.total_discount)) + " | " + texts(earnings.findViewById(R.id.total_charge)));
    }

    @Test
    public void offlineServicesReportListsTheBillPaymentsAndPrintsAReceipt() throws Exception {
        Activity input = report(string.offlineservicesreport);
        tap(input.findViewById(R.id.setTrnFromdate));
        pickDate(2024, 1, 1);
        select(input.findViewById(R.id.trn_status), "Success");
        // "All" keeps every operator, so only the date and the Success status narrow the list.
        select(input.findViewById(R.id.trn_operator), "All");
        tap(input.findViewById(R.id.btn_trnreport));
        RecyclerView list = next(input).findViewById(R.id.listTrnReport);
        String rows = rows(list);
        assertTrue(rows, rows.contains("240901") && rows.contains("Jaipur Vidyut Vitran") && rows.contains("1240.00")
                && rows.contains("240902") && rows.contains("40123456"));
        // 240903 and 240904 must be excluded by the range or the status.
        assertTrue(rows, !rows.contains("240903") && !rows.contains("240904"));

        // rows left the list scrolled back to position 0, so child 0 is the first row, which the
        // receipt shows to be 240902.
        tap(list.getChildAt(0).findViewById(R.id.download_receipt));
        String html = printed(list);
        // Each value is checked between > and <, as the whole content of an element.
        assertTrue(html, html.contains(">240902<") && html.contains(">380.00<") && html.contains(">City Water Board<")
                && html.contains(">40123456<") && html.contains(">07/02/2024 16:40:00<") && html.contains(">Success<"));
    }

    @Test
    public void payoutReportListsTheCreditCardPayoutsOfTheRange() {
        Activity input = report(string.pout_report);
        tap(input.findViewById(R.id.setTrnFromdate));
        pickDate(2024, 1, 1);
        tap(input.findViewById(R.id.btn_ccreport));
        String rows = rows(next(input).findViewById(R.id.listccReport));
        // The card number must appear masked down to its last four digits.
        assertTrue(rows, rows.contains("240950") && rows.contains("Rohit Mehra") && rows.contains("XXXXXXXXXXXX4821")
                && rows.contains("HDFC24022015") && rows.contains("5000.00") && rows.contains("Success"));
        // A pending payout is listed alongside the successful one.
        assertTrue(rows, rows.contains("240951") && rows.contains("Neha Jain") && rows.contains("Pending"));
    }

    @Test
    public void insuranceReportListsThePoliciesAndShowsADetail() {
        Activity input = report(string.insurance);
        tap(input.findViewById(R.id.setTrnFromdate));
        pickDate(2024, 1, 1);
        tap(input.findViewById(R.id.btn_ledgerSubmit));
        Activity list = next(input);
        RecyclerView policies = list.findViewById(R.id.rcReportList);
        String rows = rows(policies);
        assertTrue(rows, rows.contains("POL/2024/001245") && rows.contains("Star Health") && rows.contains("Pooja Sharma")
                && rows.contains("Awaiting medical report"));
        // moredetails on the first row opens a dialog with the policy's further fields.
        tap(policies.getChildAt(0).findViewById(R.id.moredetails));
        String detail = dialogText();
        assertTrue(detail, detail.contains("300000") && detail.contains("5 Vaishali Nagar") && detail.contains("8300.00"));
    }

    @Test
    public void transactionStatusByNumberPrintsTheRowsReceipt() throws Exception {
        Activity status = report(string.trnstatus);
        // Only the transaction number is filled, so the lookup is by number.
        type(status.findViewById(R.id.trnno), "241000");
        tap(status.findViewById(R.id.btn_trnstatus));
        RecyclerView list = next(status).findViewById(R.id.listTrnReport);
        // downloadrecip prints the row's receipt, and printed then reads its HTML.
        tap(list.getChildAt(0).findViewById(com.norvalia.R.id.downloadrecip));
        String html = printed(list);
        // Besides the row's values, the receipt must carry a Printed By line.
        assertTrue(html, html.contains(">241000<") && html.contains(">Airtel<") && html.contains(">9812345678<")
                && html.contains(">15/01/2024 10:30:00<") && html.contains(">199.00<") && html.contains(">Success<")
                && html.contains("Printed By Verma Mobile Point"));
    }

    @Test
    public void complaintOnARechargeFromItsReportIsRegistered() throws Exception {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        // The prepaid tile is in the top grid of the home screen, found by its label.
        tap(tile(home, R.id.home_recycler_view_top, string.lbl_prepaid));
        Activity prepaid = next(home);
        tap(prepaid.findViewById(R.id.ll_opr_view));
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Airtel");
        type(prepaid.findViewById(R.id.pCustomermobile), "9812345678");
        type(prepaid.findViewById(R.id.pAmount), "149");
        tap(prepaid.findViewById(R.id.button4));
        // tapPositive accepts the recharge confirmation.
        tapPositive();
        tapInDialog(R.id.buttonreport);
        // The report list opened from the result dialog must show the new transaction, 241002.
        RecyclerView list = next(prepaid).findViewById(R.id.TrnReport);
        assertTrue(texts(list), texts(list).contains("241002") && texts(list).contains("149.00"));

        // The complaint icon of the first row opens a dialog with a remark spinner.
        tap(list.getChildAt(0).findViewById(com.norvalia.R.id.cmplnt_image));
        Spinner remarks = ShadowDialog.getLatestDialog().findViewById(com.norvalia.R.id.number_spinner);
        // Position 4 is the fifth remark, and its text starts the description: remark + " Trn No.:
        // " + 241002.
        remarks.setSelection(4);
        settle();
        tapInDialog(com.norvalia.R.id.btnSubmit);
        assertEquals("Your complaint is registered. Complaint ID: 101", ShadowToast.getTextOfLatestToast());
        // The complaint is also checked in the Backend's complaints records, found by its
        // COMPLAINTID.
        JSONObject complaint = Backend.find("complaints", "COMPLAINTID", "101");
        assertEquals("Recharge", complaint.getString("type"));
        assertEquals("Wrong Number Recharge Trn No.: 241002", complaint.getString("description"));
    }

    @Test
    public void transactionStatusTakesExactlyOneOfNumberAndMobileAndSaysWhenNothingIsFound() {
        Activity status = report(string.trnstatus);
        // Nothing typed gives one message, both fields filled give another, and an unknown number
        // gives a third.
        assertRefused(status.findViewById(R.id.btn_trnstatus), status.getString(string.plsenteranyone));
        type(status.findViewById(R.id.trnno), "241000");
        type(status.findViewById(R.id.trn_custMob), "9812345678");
        assertRefused(status.findViewById(R.id.btn_trnstatus), status.getString(string.plsenterone));
        // Typing an empty string clears the mobile field, so only the number remains.
        type(status.findViewById(R.id.trn_custMob), "");
        type(status.findViewById(R.id.trnno), "999999");
        assertRefused(status.findViewById(R.id.btn_trnstatus), status.getString(string.trnnotfound));
    }

    @Test
    public void reportsWithNoRowInTheRangeSayWhyInTheirMessage() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        // Each entry holds a report label, that screen's submit button, and the message expected
        // when its default range has no rows.
        Object[][] screens = {{string.trnreport, R.id.btn_trnreport, "No transaction found."},
                {string.lbl_myledger, R.id.btn_ledgerSubmit, "No record found"},
                {string.offlineservicesreport, R.id.btn_trnreport, "No record found"},
                {string.pout_report, R.id.btn_ccreport, "No record found"},
                {string.insurance, R.id.btn_ledgerSubmit, "No record found"}};
        for (Object[] screen : screens) {
            // The report is submitted without choosing dates, so it uses the screen's initial
            // dates.
            Activity today = report(home, (Integer) screen[0]);
            assertRefused(today.findViewById((Integer) screen[1]), (String) screen[2]);
            // Back returns to home and next gives the new home activity, so one login serves every
            // screen.
            tap(today.findViewById(com.norvalia.R.id.back));
            home = next(today);
        }
    }

    /** Taps the button and asserts that the dialog shows this message, then closes it. */
    private static void assertRefused(View button, String message) {
        tap(button);
        // The whole dialog text must be exactly the message and its OK button, joined by " | ".
        assertEquals(message + " | OK", dialogText());
        tapInDialog(com.norvalia.R.id.dialogOkButton);
    }

    /** Logs the retailer in and opens the Report tab's tile of this label. */
    private static Activity report(int label) {
        return report(AppDriver.login(RETAILER, RETAILER_PASSWORD), label);
    }

    private static Activity report(Activity home, int label) {
        // Child 1 of the bottom bar is the Report tab, which holds report_recycler_view.
        tap(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1));
        tap(tile(home, R.id.report_recycler_view, label));
        return next(home);
    }

    /** The tile of this label in the grid, scrolled into view as a user does. */
    private static View tile(Activity home, int grid, int label) {
        RecyclerView list = home.findViewById(grid);
        // Each position is scrolled to and settled first, since findViewHolderForAdapterPosition
        // returns null for a position with no bound view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            View tile = list.findViewHolderForAdapterPosition(i).itemView;
            // Tiles are matched by their item_text against the label's string.
            if (((TextView) tile.findViewById(R.id.item_text)).getText().toString().equals(home.getString(label))) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + home.getString(label) + " in " + texts(list));
    }

    /** The texts of every row of the list, each scrolled into view, rows joined by " || ". */
    private static String rows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            all.append(texts(list.findViewHolderForAdapterPosition(i).itemView)).append(" || ");
        }
        // Scrolling back to 0 leaves getChildAt(0) as the first row for callers that tap a row
        // next.
        list.scrollToPosition(0);
        settle();
        return all.toString();
    }

    /** The HTML of the receipt that the list's row just gave to print, once the page has loaded. */
    private static String printed(RecyclerView list) throws Exception {
        // Reflection reads the adapter's baseP field, then that BasePage's mWebView, the page the
        // receipt was loaded into.
        Field base = list.getAdapter().getClass().getDeclaredField("baseP");
        base.setAccessible(true);
        Field page = BasePage.class.getDeclaredField("mWebView");
        page.setAccessible(true);
        WebView receipt = (WebView) page.get(base.get(list.getAdapter()));
        assertNotNull("no receipt page", receipt);
        // The HTML is taken before the page-load callbacks fire; those callbacks let the step that
        // follows the load run.
        String html = shadowOf(receipt).getLastLoadDataWithBaseURL().data;
        shadowOf(receipt).performSuccessfulPageLoadClientCallbacks();
        settle();
        return html;
    }

    /** Selects the spinner's entry that shows this text. */
    private static void select(Spinner spinner, String text) {
        // Each entry view is built from the adapter and compared as a whole with the text.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (texts(spinner.getAdapter().getView(i, null, spinner)).equals(text)) {
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the spinner");
    }

    /** Picks the list row that shows this text, as a tap on it. */
    private static void pick(View root, String text) {
        // all collects every TextView in tree order with no visibility check, and the first exact
        // match is used.
        for (TextView view : all(root, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                // Climbs to the nearest RecyclerView or AdapterView and clicks the row as a user's
                // tap would.
                for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                    if (row.getParent() instanceof RecyclerView) {
                        tap(row);
                        return;
                    }
                    if (row.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) row.getParent();
                        int position = list.getPositionForView(row);
                        list.performItemClick(row, position, list.getItemIdAtPosition(position));
                        settle();
                        return;
                    }
                }
                // With no list above it, the text view itself is tapped.
                tap(view);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** Sets the date picker of the date dialog just opened (month from 0) and taps its OK. */
    private static void pickDate(int year, int month, int day) {
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().updateDate(year, month, day);
        // DatePickerDialog is an AlertDialog, so the latest AlertDialog is this date dialog, and
        // its positive button is OK.
        tapPositive();
    }

    private static void tapPositive() {
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Searches depth-first, the root before its children and children in index order, so results
     * keep screen order.
     */
    private static <T> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
