/*
 * Robolectric tests that log in through AppDriver, walk the distributor's and the retailer's
 * member screens by their visible labels, and check the dialog texts, the screen texts and the
 * records in Backend. Each test taps a tile or button and then takes the screen reached with
 * next(previous), so a tap must come before the next call that picks up its screen. tile and find
 * locate a label in the view tree, select and pickDate drive spinners and date dialogs,
 * tapPositive closes AlertDialogs, and shown flattens a whole screen into one text for contains
 * checks.
 */
package com.pelrorix;

import static com.pelrorix.AppDriver.DISTRIBUTOR;
import static com.pelrorix.AppDriver.DISTRIBUTOR_PASSWORD;
import static com.pelrorix.AppDriver.dialogText;
import static com.pelrorix.AppDriver.next;
import static com.pelrorix.AppDriver.settle;
import static com.pelrorix.AppDriver.tap;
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
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The distributor's member jobs, from the login, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    @Test
    public void registersMemberWhoThenShowsInMemberList() {
        Activity home = AppDriver.login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tap(tile(home, "Member Registration"));
        Registration form = next(home);
        // Typing the PAN and tapping verify makes the form fill the first and last name from the
        // server's record, which the next two assertions read back.
        type(form.findViewById(R.id.pancard), "CDEPK3456M");
        tap(form.findViewById(R.id.btn_panverify));
        assertEquals("Kiran", ((TextView) form.findViewById(R.id.fname)).getText().toString());
        assertEquals("Kumari", ((TextView) form.findViewById(R.id.lname)).getText().toString());
        type(form.findViewById(R.id.firm), "Kumari Telecom");
        tap(form.findViewById(R.id.bdate));
        // The month counts from 0, so this is 21 May 1990.
        pickDate(1990, 4, 21);
        type(form.findViewById(R.id.etadress), "7 Fort Road");
        type(form.findViewById(R.id.etcity), "Kota");
        type(form.findViewById(R.id.mobile), "9840000004");
        type(form.findViewById(R.id.email), "kiran@kumaritelecom.example");
        type(form.findViewById(R.id.aadharno), "123412341234");
        type(form.findViewById(R.id.pincode), "324001");
        select(form.findViewById(R.id.sState), "Rajasthan");
        select(form.findViewById(R.id.sDiscount), "Retailer Premium");
        select(form.findViewById(R.id.sGroup), "Ajmer Region");
        select(form.findViewById(R.id.sScheme), "Gold Membership");
        tap(form.findViewById(R.id.btnRegister));
        // The group captures the new member code, for example RT followed by digits, so the list
        // row can be checked against it later.
        Matcher registered = Pattern.compile("Member (RT\\d+) registered").matcher(dialogText());
        // find() must succeed here before group(1) is read in the last assertion, or the Matcher
        // throws IllegalStateException.
        assertTrue(dialogText(), registered.find());
        // The SMS sent to the new mobile carries the login id, which is the mobile number itself.
        assertTrue(Backend.lastSms("9840000004"), Backend.lastSms("9840000004").contains("Your login id is 9840000004"));
        tapPositive();
        tap(form.findViewById(com.norvalia.R.id.back));
        // The back button closes the form; the home reached from it is taken again, because the
        // earlier home reference may no longer be the screen shown.
        home = next(form);
        tap(tile(home, "Member List"));
        Activity list = next(home);
        // The lower-case "kumari" still finds "Kumari Telecom", so the list search ignores letter
        // case.
        type(list.findViewById(R.id.dialog_et_member), "kumari");
        assertTrue(shown(list), shown(list).contains("Kumari Telecom | Name | Kiran Kumari | Member code | " + registered.group(1)));
    }

    @Test
    public void memberListSearchesByFirmMobileOrCode() {
        Activity home = AppDriver.login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tap(tile(home, "Member List"));
        Activity list = next(home);
        View search = list.findViewById(R.id.dialog_et_member);
        // "9830" is only part of a mobile number, so the search matches partial text and must
        // leave out Verma's row.
        type(search, "9830");
        assertTrue(shown(list), shown(list).contains("Gupta Telecom") && !shown(list).contains("Verma"));
        // A lower-case member code finds RT1002, again without regard to case.
        type(search, "rt1002");
        assertTrue(shown(list), shown(list).contains("Verma Mobile Point") && !shown(list).contains("Gupta"));
        type(search, "GUPTA");
        assertTrue(shown(list), shown(list).contains("Mobile | 9830000003") && !shown(list).contains("Verma"));
    }

    @Test
    public void memberOutstandingShowsTotalAndRows() {
        Activity home = AppDriver.login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tap(tile(home, "Member Outstanding"));
        Activity report = next(home);
        // The total at the top is a separate text field, checked apart from the rows.
        assertEquals("200.00", ((TextView) report.findViewById(R.id.txt_ttloutstanding)).getText().toString());
        assertTrue(shown(report), shown(report).contains("Verma Mobile Point | RT1002 | Refill | 1000.00 | Received | 1000.00"));
    }

    @Test
    public void memberLedgerListsTheChildsWalletRows() {
        // reports() leaves the home on its Report tab, where the Member Ledger tile is shown.
        Activity home = reports();
        tap(tile(home, "Member Ledger"));
        Activity form = next(home);
        // The member must be picked from the suggestions; typed text alone is refused, as
        // memberLedgerChecksTheMemberAndShowsTheServersAnswer shows.
        pickMember(form.findViewById(R.id.autoCompleteTextView1), "verma");
        tap(form.findViewById(R.id.setTrnFromdate));
        // 10 January 2024 as the from date, since the month counts from 0.
        pickDate(2024, 0, 10);
        tap(form.findViewById(R.id.btn));
        Activity report = next(form);
        assertTrue(shown(report), shown(report).contains("Topup from DT1001"));
        assertTrue(shown(report), shown(report).contains("5199.00"));
    }

    @Test
    public void discountLedgerListsTheDistributorsDiscountRows() {
        Activity home = reports();
        tap(tile(home, "Member Discount Ledger"));
        Activity form = next(home);
        tap(form.findViewById(R.id.setTrnFromdate));
        pickDate(2024, 0, 1);
        tap(form.findViewById(R.id.btn));
        // Rows flatten to their texts joined by " | ", so the whole row is matched as one string.
        assertTrue(shown(form), shown(form).contains("Monthly incentive | 05/01/2024 09:00:00 | Credit | 300.00"));
    }

    @Test
    public void discountMatrixShowsAServiceGroupByPattern() throws Exception {
        // Group 1 is money transfer, the group that has the pattern spinner.
        Activity matrix = discountMatrix(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, 1);
        ListView rows = matrix.findViewById(R.id.list_report);
        Spinner patterns = matrix.findViewById(R.id.patternList);
        select(patterns, "Retailer Premium");
        // The positions are read back after each select so the listener can be called with them
        // directly below.
        int premium = patterns.getSelectedItemPosition();
        select(patterns, "Retailer Standard");
        int standard = patterns.getSelectedItemPosition();
        // the spinner's picks: Premium, then Standard again while Premium's reply waits to be shown
        patterns.getOnItemSelectedListener().onItemSelected(patterns, null, premium, premium);
        // Calling onItemSelected directly, rather than setSelection, delivers the Standard pick
        // even though Standard is already the selected position, which setSelection would not
        // report again.
        Thread.sleep(1000);
        patterns.getOnItemSelectedListener().onItemSelected(patterns, null, standard, standard);
        // settle lets both pending replies finish before the adapter is read, so the rows checked
        // are whatever the screen kept after both picks.
        settle();
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("Rs 100 - 1000", ((TextView) first.findViewById(R.id.service_name)).getText().toString());
        assertEquals("10.00", ((TextView) first.findViewById(R.id.charge)).getText().toString());
        // A row with a charge shows an empty commission field, not a zero.
        assertEquals("", ((TextView) first.findViewById(R.id.commision)).getText().toString());
        assertEquals(3, rows.getAdapter().getCount());
    }

    @Test
    public void discountMatrixRowsOfTheOwnPatternAndOfAePS() {
        Activity matrix = discountMatrix(AppDriver.RETAILER, AppDriver.RETAILER_PASSWORD, 0);
        ListView rows = matrix.findViewById(R.id.list_report);
        // A retailer gets no pattern spinner; only the rows of the retailer's own pattern are
        // shown.
        assertEquals(View.GONE, matrix.findViewById(R.id.patternList).getVisibility());
        assertEquals("Airtel | 2.50 %", texts(rows.getAdapter().getView(0, null, rows)));
        matrix = discountMatrix(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, 2);
        rows = matrix.findViewById(R.id.list_report);
        // AePS rows carry a leading number column that the recharge rows lack.
        assertEquals("1 | Cash Withdrawal Rs 100 - 10000 | 0.05 %", texts(rows.getAdapter().getView(0, null, rows)));
    }

    @Test
    public void registrationChecksShowTheirMessages() {
        Activity home = AppDriver.login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tap(tile(home, "Member Registration"));
        Registration form = next(home);
        View register = form.findViewById(R.id.btnRegister);
        // The incomplete email is typed first so that, once every other field passes, the last
        // register tap fails on the email format.
        type(form.findViewById(R.id.email), "kiran@");
        // Each step holds the field to fill after the tap, the text for it, and the expected
        // message as a string resource id or literal text. Trace: the first tap on the empty form
        // shows plsenterfirm, then the firm is typed; "98400" brings mobilelength on the next tap;
        // lower-case "cdepk3456m" brings "Enter Valid Pan Number", and the upper-case PAN then
        // lets the email check fail.
        Object[][] steps = {
                {R.id.firm, "Kumari Telecom", com.example.commonutils.R.string.plsenterfirm},
                {R.id.fname, "Kiran", com.example.commonutils.R.string.plsenterfname},
                {R.id.lname, "Kumari", com.example.commonutils.R.string.plsenterlname},
                {R.id.mobile, "98400", com.example.commonutils.R.string.plsentermobileno},
                {R.id.mobile, "9840000004", com.example.commonutils.R.string.mobilelength},
                {R.id.aadharno, "123412341234", "Enter Aadhar Number"},
                {R.id.pancard, "cdepk3456m", "Enter Pan Number"},
                {R.id.pancard, "CDEPK3456M", "Enter Valid Pan Number"},
                {R.id.pancard, "", com.example.commonutils.R.string.plsenteremailformat},
        };
        // The message checked at each tap is caused by the field filled in the step before, so the
        // order of the rows matters.
        for (Object[] step : steps) {
            tap(register);
            String message = step[2] instanceof String ? (String) step[2] : form.getString((Integer) step[2]);
            assertTrue(message + " / " + dialogText(), dialogText().contains(message));
            type(form.findViewById((Integer) step[0]), (String) step[1]);
        }
        // The last step cleared the PAN, so verifying now asks for a PAN number.
        tap(form.findViewById(R.id.btn_panverify));
        assertTrue(dialogText(), dialogText().contains("Enter Pan Number"));
    }

    @Test
    public void registrationShowsTheServersRefusals() {
        Activity home = AppDriver.login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tap(tile(home, "Member Registration"));
        Registration form = next(home);
        type(form.findViewById(R.id.pancard), "DEFPK4567N");
        tap(form.findViewById(R.id.btn_panverify));
        // An unknown PAN is reported with the PAN in the message, and the name fields are not
        // filled, so they are typed by hand below.
        assertTrue(dialogText(), dialogText().contains("PAN DEFPK4567N is not found in the register"));
        type(form.findViewById(R.id.firm), "Kumari Telecom");
        type(form.findViewById(R.id.fname), "Kiran");
        type(form.findViewById(R.id.lname), "Kumari");
        // The retailer's login is a mobile number already held by a member, so the server refuses
        // the registration.
        type(form.findViewById(R.id.mobile), AppDriver.RETAILER);
        type(form.findViewById(R.id.aadharno), "123412341234");
        tap(form.findViewById(R.id.btnRegister));
        assertTrue(dialogText(), dialogText().contains("Mobile number 9820000002 is already registered"));
    }

    @Test
    public void memberLedgerChecksTheMemberAndShowsTheServersAnswer() {
        Activity home = reports();
        tap(tile(home, "Member Ledger"));
        Activity form = next(home);
        AutoCompleteTextView member = form.findViewById(R.id.autoCompleteTextView1);
        tap(form.findViewById(R.id.btn));
        // With the member field empty, the form shows the firm prompt from the common resources.
        assertTrue(dialogText(), dialogText().contains(form.getString(com.example.commonutils.R.string.plsenterfirm)));
        type(member, "Verma Mobile");
        tap(form.findViewById(R.id.btn));
        // Typing a firm name without picking a suggestion is refused as not valid.
        assertTrue(dialogText(), dialogText().contains("Firm name is not Valid"));
        pickMember(member, "verma");
        tap(form.findViewById(R.id.btn));
        // After a proper pick and with no from date set, the request reaches the server, which
        // answers that no record was found.
        assertTrue(dialogText(), dialogText().contains("No record found"));
    }

    /** The discount matrix of a group (0 recharge, 1 money transfer, 2 AePS), from the Report tab. */
    private static Activity discountMatrix(String user, String password, int group) {
        Activity home = AppDriver.login(user, password);
        tap(tile(home, "Report"));
        tap(tile(home, "Discount Matrix"));
        // The Discount Matrix tile opens a dialog listing the groups; its list is taken from the
        // latest dialog.
        ListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist);
        // The row view passed to performItemClick comes fresh from the adapter, with the group
        // index as both position and id.
        groups.performItemClick(groups.getAdapter().getView(group, null, groups), group, group);
        return next(home);
    }

    /** The distributor's home, on its Report tab. */
    private static Activity reports() {
        Activity home = AppDriver.login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        tap(tile(home, "Report"));
        return home;
    }

    /** Types into the member field and picks the one suggestion, as a user does. */
    private static void pickMember(AutoCompleteTextView field, String text) {
        type(field, text);
        // The suggestion is clicked only once exactly one entry is left, so position 0 is the
        // member wanted.
        AppDriver.waitFor("the suggestions", () -> field.getAdapter().getCount() == 1);
        // The listener is called directly with position 0, as a tap on the single suggestion
        // would.
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
        settle();
    }

    private static String shown(Activity screen) {
        // The decor view covers the whole window, so the text includes every view on the screen.
        return texts(screen.getWindow().getDecorView());
    }

    /** The tile (or any clickable row) that shows this label. */
    private static View tile(Activity screen, String label) {
        // The label's TextView is often not clickable itself, so the search starts from the text
        // and then climbs.
        View view = find(screen.getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in " + texts(screen.getWindow().getDecorView()), view);
        // Climbs parents until one has a click listener, which is the tile or row a user would
        // tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String label) {
        // contentEquals compares with the CharSequence directly and needs an exact match, so a
        // label that only contains this text is skipped.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first over children in order; the first match found wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects the spinner's entry that shows this text. */
    private static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // The entry's texts need only contain the text, so the first entry containing it is
            // chosen.
            if (texts(spinner.getAdapter().getView(i, null, spinner)).contains(text)) {
                spinner.setSelection(i);
                // settle runs the work the selection listener starts, such as a server request,
                // before the caller goes on.
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the spinner");
    }

    /** Sets the date picker of the date dialog just opened (month from 0) and taps its OK. */
    private static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A platform DatePickerDialog gives its picker directly; any other dialog is searched for
        // its first DatePicker.
        DatePicker picker = dialog instanceof android.app.DatePickerDialog ? ((android.app.DatePickerDialog) dialog).getDatePicker()
                : (DatePicker) firstOf(dialog.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(year, month, day);
        tapPositive();
    }

    private static View firstOf(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the positive button of the latest dialog (android.app or androidx AlertDialog). */
    private static void tapPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is cast to the platform AlertDialog when it is one, and otherwise to the
        // androidx AlertDialog.
        tap(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
