/*
 * Runs the banking services end to end through the UI. AppDriver logs in, then the tests tap
 * home-screen tiles, fill fields, pick banks, devices and dates, and check dialogs, shown texts
 * and the backend's stored records. The devices are simulated. Fingerprint captures are answered
 * by building the RD service activity from the Intent the screen sent and returning its result. QR
 * codes are fed straight into the detector's processor, and location fixes are set on the location
 * manager. Tests that need a different agent state change the seeded record through Backend.find
 * before tapping the tile.
 */
package com.pelrorix;

import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static com.pelrorix.AppDriver.dialogText;
import static com.pelrorix.AppDriver.next;
import static com.pelrorix.AppDriver.returnResult;
import static com.pelrorix.AppDriver.settle;
import static com.pelrorix.AppDriver.tap;
import static com.pelrorix.AppDriver.tapInDialog;
import static com.pelrorix.AppDriver.texts;
import static com.pelrorix.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.norvalia.BeansLib.SelfBankGese;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Backend;

import in.gov.uidai.rdservice.fp.RDServiceActivity;

/** Banking services from the home screen's banking tiles, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BankingTest {

    /**
     * The seeded customer whose account balance and AEPS rows the tests and reports below expect.
     */
    private static final String CUSTOMER_AADHAAR = "234567890123";

    @Test
    public void aepsCashWithdrawalAfterTheBiometricRegistration() throws Exception {
        // authenticated first passes the agent's registration and daily authentication, so the
        // screen returned is the service's own form.
        FNAeps aeps = authenticated(R.string.aeps);
        customer(aeps, CUSTOMER_AADHAAR, "9812300001");
        pickBank(aeps.findViewById(R.id.bankList), "State Bank of India");
        type(aeps.findViewById(R.id.et_walletamount), "2000");
        confirm(aeps);
        String shown = dialogText();
        // The dialog must show both the success text and the customer's account balance sent back
        // by the server.
        assertTrue(shown, shown.contains("Cash Withdrawal successful") && shown.contains("Account Bal : 10500.00"));
        // The withdrawal is checked in the stored member record as well: the retailer's dmrBalance
        // must be 3500.00, within 0.001 for the double.
        assertEquals(3500.0, Backend.find("members", "mobile", RETAILER).getDouble("dmrBalance"), 0.001);
    }

    @Test
    public void aadhaarPayTakesTheAmountFromTheCustomersAccount() {
        FNAadharPay pay = authenticated(R.string.adharpay);
        // A different seeded customer, whose account shows 300.00 after paying 500.
        customer(pay, "345678901234", "9812300002");
        pickBank(pay.findViewById(R.id.bankList), "Bank of Baroda");
        type(pay.findViewById(R.id.et_walletamount), "500");
        confirm(pay);
        String shown = dialogText();
        assertTrue(shown, shown.contains("Aadhaar Pay successful") && shown.contains("Account Bal : 300.00"));
    }

    @Test
    public void providerAepsScreensOpenWithTheServersSessions() {
        HomePage home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapTile(home, R.string.aeps2);
        Activity eko = next(home);
        // The provider's screen receives the partner's code and name as Intent extras built from
        // the server's session.
        assertEquals("20810200", eko.getIntent().getStringExtra("user_code"));
        assertEquals("Verma Mobile Point", eko.getIntent().getStringExtra("partner_name"));
        // The provider screen's result goes back to the home screen, which shows the status in a
        // dialog; the dialog is closed before the next tile is tapped.
        returnResult(home, eko);
        assertTrue(dialogText(), dialogText().contains("1 - No aeps transaction"));
        tapInDialog(com.norvalia.R.id.dialogOkButton);

        tapTile(home, R.string.aepsn);
        Activity novity = next(home);
        // Only the lengths of the session and access keys are checked: 36 and 44 characters.
        assertEquals(36, novity.getIntent().getStringExtra("sesionkey").length());
        assertEquals(44, novity.getIntent().getStringExtra("accesskey").length());
    }

    @Test
    public void moneyTransferTilesOpenTheirHomes() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        // tiles[i] and homes[i] pair each money-transfer tile with the screen it opens, so both
        // arrays must stay in the same order.
        int[] tiles = {R.string.mtransfer, R.string.mtransfer2, R.string.mtransfer3, R.string.mtransfer4};
        Class<?>[] homes = {EkoMTHome.class, MoneyTransferHome.class, CFMoneyTransferHome.class, RPAMoneyTransferHome.class};
        for (int i = 0; i < tiles.length; i++) {
            tapTile(home, tiles[i]);
            Activity screen = next(home);
            assertEquals(homes[i], screen.getClass());
            // Each money-transfer home shows the label of the tile that opened it as its title.
            assertEquals(home.getString(tiles[i]), ((TextView) screen.findViewById(com.norvalia.R.id.hometitle)).getText().toString());
            tap(screen.findViewById(com.norvalia.R.id.back));
            // back starts the home screen anew and finishes this screen; the next round taps the
            // tile on that new home screen.
            home = next(screen);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void scanAndPayPaysTheScannedUpiIdFromTheWalletAndReportsIt() throws Exception {
        HomePage home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapTile(home, R.string.scanpay);
        ScanQRBarcodeActivity scan = next(home);
        // A QR code with only pa fills the UPI id. The name needs pn, which the second scan
        // carries; its %20 decodes to spaces.
        scanned(scan, "upi://pay?pa=shyamstores@okaxis");
        assertEquals("shyamstores@okaxis", ((TextView) scan.findViewById(R.id.et_upi)).getText().toString());
        scanned(scan, "upi://pay?pa=shyamstores@okaxis&pn=Shyam%20General%20Stores&cu=INR");
        assertEquals("Shyam General Stores", ((TextView) scan.findViewById(R.id.et_name)).getText().toString());
        type(scan.findViewById(R.id.sender_mobile), "9812300007");
        type(scan.findViewById(R.id.sender_name), "Mohan Lal");
        type(scan.findViewById(R.id.et_amount), "500");
        tap(scan.findViewById(R.id.btnSubmit));
        // The payment runs only after the confirmation dialog's yes.
        tapInDialog(com.norvalia.R.id.btDialogYes);
        AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
        // The payment alert names the payee and the id, with the amount in two decimals.
        assertTrue(shadowOf(paid).getMessage().toString(), shadowOf(paid).getMessage().toString()
                .contains("Rs 500.00 paid to Shyam General Stores (shyamstores@okaxis)"));
        tap(paid.getButton(AlertDialog.BUTTON_POSITIVE));
        Activity back = next(scan);
        // The seeded 5000.00, less the 500.00 payment and its 5.00 fee, gives the 4495.00 shown.
        assertTrue(texts(back.getWindow().getDecorView()), texts(back.getWindow().getDecorView()).contains("4495.00"));

        // The bottom bar's second item switches the home screen to its report tiles.
        tap(((ViewGroup) back.findViewById(R.id.bottomBar)).getChildAt(1));
        tapTile(back, R.string.scanpayreport);
        Activity report = next(back);
        tap(report.findViewById(R.id.btn_trnreport));
        // Each report row shows the sender's name with mobile, the payee and the amount.
        String rows = texts(next(report).findViewById(R.id.recyclerview));
        assertTrue(rows, rows.contains("Mohan Lal 9812300007") && rows.contains("Shyam General Stores") && rows.contains("500.00"));
    }

    @Test
    public void microAtmAndAepsReportsListTheTransactionsOfTheDates() {
        FinoMATM_Rptinput matmRows = microAtmReport();
        RecyclerView list = matmRows.findViewById(R.id.listTrnReport);
        // Two micro ATM rows fall in February 2024, and each card number is shown masked except
        // its last four digits.
        assertEquals(2, list.getAdapter().getItemCount());
        String rows = texts(list);
        assertTrue(rows, rows.contains("MA24001") && rows.contains("XXXX XXXX XXXX 4821"));

        tap(matmRows.findViewById(com.norvalia.R.id.back));
        Activity input = next(matmRows);
        // Two steps back, from the report list to its input screen and then to the report tiles.
        tap(input.findViewById(com.norvalia.R.id.back));
        Activity reports = next(input);
        tapTile(reports, R.string.aepsreport_f);
        AepsReport aeps = next(reports);
        // Only the from date is set; the to date stays as the screen set it, and the row is still
        // listed.
        pickDate(aeps.findViewById(R.id.setTrnFromdate), 2024, 2, 1);
        tap(aeps.findViewById(R.id.btn_trnreport));
        AepsReportList aepsRows = next(aeps);
        list = aepsRows.findViewById(R.id.aepsrecyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        rows = texts(list);
        // The row carries the transaction number, the customer's number and the account balance.
        assertTrue(rows, rows.contains("240903") && rows.contains("234567890123") && rows.contains("12500.00"));
    }

    @Test
    public void microAtmPrintPrintsTheRowsReceipt() throws Exception {
        RecyclerView list = microAtmReport().findViewById(R.id.listTrnReport);
        // RecyclerView only creates views for laid-out rows, so the second row is scrolled to and
        // settled before its view holder is read.
        list.scrollToPosition(1);
        settle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(row), texts(row).contains("MA24002"));
        tap(row.findViewById(R.id.btn_print));
        // The adapter keeps the receipt's page in a private field, which is read by reflection;
        // waitFor polls until the print tap has created it.
        Field page = AdapterFinoMATMRpt.class.getDeclaredField("mWebView");
        page.setAccessible(true);
        AppDriver.waitFor("the receipt's page", () -> {
            try {
                return page.get(list.getAdapter()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The receipt was loaded from a URL, so the test reads that URL itself and checks the HTML
        // table rows.
        String printed = shadowOf((WebView) page.get(list.getAdapter())).getLastLoadedUrl();
        try (InputStream in = new URL(printed).openStream()) {
            String receipt = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(receipt, receipt.contains("<td>Trn ID</td><td>MA24002</td>") && receipt.contains("XXXX XXXX XXXX 7310"));
        }
    }

    // ---- the rules these rest on ----

    @Test
    public void dailyAuthenticationIsAskedOnceADayAfterTheRegistration() throws Exception {
        HomePage home = loginWithLocation();
        // The agent is registered but has no authDate for today, so the tile opens the daily
        // authentication.
        Backend.find("aepsAgents", "member", 1002).put("registered", true);
        tapTile(home, R.string.aeps);
        DailyRegistration_Activity daily = next(home);
        // Submitting before a device is picked is refused with a dialog.
        tap(daily.findViewById(R.id.btnsubmit));
        assertTrue(dialogText(), dialogText().contains("Please Select Device Type"));
        selectDevice(daily.findViewById(R.id.serviceOption));
        tap(daily.findViewById(R.id.btnsubmit));
        // Two answers from the device: first its INFO, then its CAPTURE.
        fingerprintDevice(daily);
        fingerprintDevice(daily);
        tapInDialog(R.id.btnok);
        FNAeps aeps = next(daily);
        // The server stores today's date, in dd/MM/yyyy, as the agent's authDate.
        assertEquals(today(), Backend.find("aepsAgents", "member", 1002).getString("authDate"));

        tap(aeps.findViewById(com.norvalia.R.id.back));
        Activity again = next(aeps);
        tapTile(again, R.string.aeps);
        // A second visit on the same day skips the authentication and opens the AEPS screen
        // directly.
        assertEquals(FNAeps.class, next(again).getClass());
    }

    @Test
    public void aepsChecksAndTheServersRefusalShowTheirMessagesThenBalanceAndMiniStatement() throws Exception {
        HomePage home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        // registered together with today's authDate skips the authentication, so the tile opens
        // FNAeps directly.
        Backend.find("aepsAgents", "member", 1002).put("registered", true).put("authDate", today());
        tapTile(home, R.string.aeps);
        FNAeps aeps = next(home);
        View proceed = aeps.findViewById(R.id.npaepsaddmoney_btn);
        // The checks come one at a time, in order: Aadhaar number, then mobile, then device.
        tap(proceed);
        assertTrue(dialogText(), dialogText().contains(aeps.getString(R.string.plsenteraaharno)));
        type(aeps.findViewById(R.id.et_uid), CUSTOMER_AADHAAR);
        // A five-digit mobile is refused; the ten-digit one below passes.
        type(aeps.findViewById(R.id.et_mobile), "98123");
        tap(proceed);
        assertTrue(dialogText(), dialogText().contains(aeps.getString(R.string.plsentermobileno)));
        type(aeps.findViewById(R.id.et_mobile), "9812300001");
        tap(proceed);
        assertTrue(dialogText(), dialogText().contains("Please Select Device Type"));
        selectDevice(aeps.findViewById(R.id.serviceOption));
        tap(proceed);
        // Only the INFO answer here; the capture comes after the confirmation.
        fingerprintDevice(aeps);

        View confirm = aeps.findViewById(R.id.buttonConfirm);
        tap(confirm);
        // The consents are checked before the bank and the amount, so the messages below follow
        // that order.
        assertTrue(dialogText(), dialogText().contains("Please Accept Agent Consent."));
        tap(aeps.findViewById(R.id.chkAgentConsent));
        tap(aeps.findViewById(R.id.chkCustomerConsent));
        tap(confirm);
        assertTrue(dialogText(), dialogText().contains("Please Select Bank"));
        pickBank(aeps.findViewById(R.id.bankList), "State Bank of India");
        tap(confirm);
        assertTrue(dialogText(), dialogText().contains(aeps.getString(R.string.plsenteramnt)));
        // 20000 is more than the customer's 12500.00, so the server refuses after the capture.
        type(aeps.findViewById(R.id.et_walletamount), "20000");
        tap(confirm);
        fingerprintDevice(aeps);
        fingerprintDevice(aeps);
        tapInDialog(R.id.btnok);
        assertTrue(dialogText(), dialogText().contains("Insufficient balance in the customer's account"));

        ((Spinner) aeps.findViewById(R.id.sp_trntype)).setSelection(1);
        // Item 1 of the type spinner is the balance enquiry; settle lets its selection listener
        // run.
        settle();
        tap(confirm);
        fingerprintDevice(aeps);
        fingerprintDevice(aeps);
        tapInDialog(R.id.btnok);
        assertTrue(dialogText(), dialogText().contains("Balance Enquiry successful") && dialogText().contains("12500.00"));
        // The customer is entered again and the device read again for the mini statement.
        customer(aeps, CUSTOMER_AADHAAR, "9812300001");
        ((Spinner) aeps.findViewById(R.id.sp_trntype)).setSelection(2);
        // Item 2 of the type spinner is the mini statement.
        settle();
        pickBank(aeps.findViewById(R.id.bankList), "State Bank of India");
        tap(confirm);
        fingerprintDevice(aeps);
        fingerprintDevice(aeps);
        tapInDialog(R.id.btnok);
        // The statement (STMSG text) goes to the page that is printed once loaded (no load under Robolectric).
        Field page = FNAeps.class.getDeclaredField("mWebView");
        page.setAccessible(true);
        // The HTML given to loadDataWithBaseURL is read from the WebView's shadow. Its table lists
        // each entry's type and amount with DR, then a closing row with the customer's name and
        // balance.
        String statement = shadowOf((WebView) page.get(aeps)).getLastLoadDataWithBaseURL().data;
        assertTrue(statement, statement.contains("<td>Cash Withdrawal</td><td>3000.00 DR</td></tr>")
                && statement.contains("<tr><td colspan=\"3\">Ramesh Kumar, balance 12500.00</td></tr></table>"));
    }

    @Test
    public void scanAndPayChecksTheVerifiedNameAndTheServersRefusal() {
        HomePage home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tapTile(home, R.string.scanpay);
        ScanQRBarcodeActivity scan = next(home);
        tap(scan.findViewById(R.id.btnSubmit));
        // The sender's mobile is checked first, then the UPI id.
        assertTrue(dialogText(), dialogText().contains("Please Enter Sender Mobile No"));
        type(scan.findViewById(R.id.sender_mobile), "9812300007");
        type(scan.findViewById(R.id.sender_name), "Mohan Lal");
        tap(scan.findViewById(R.id.btnSubmit));
        assertTrue(dialogText(), dialogText().contains("Please Enter UPI ID"));

        type(scan.findViewById(R.id.et_amount), "5000");
        type(scan.findViewById(R.id.et_upi), "nobody@upi");
        // tv_verify asks the server for the UPI id's name: an unknown id gives an error dialog,
        // and a known one fills et_name.
        tap(scan.findViewById(R.id.tv_verify));
        assertTrue(dialogText(), dialogText().contains("Invalid UPI ID nobody@upi"));
        type(scan.findViewById(R.id.et_upi), "meenafashion@ybl");
        tap(scan.findViewById(R.id.tv_verify));
        assertEquals("Meena Fashion House", ((TextView) scan.findViewById(R.id.et_name)).getText().toString());
        tap(scan.findViewById(R.id.btnSubmit));
        tapInDialog(com.norvalia.R.id.btDialogYes);
        // 5000.00 plus the 5.00 fee is 5005.00, more than the retailer's 5000.00, so the server
        // refuses after the confirmation.
        assertTrue(dialogText(), dialogText().contains("Insufficient balance: Rs 5005.00 with the fee"));
    }

    @Test
    public void aepsTwoAndAadhaarPayReportsFilterByStatusAndDates() {
        HomePage home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tap(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1));
        tapTile(home, R.string.aepsreport_e);
        AEPSRptInput input = next(home);
        tap(input.findViewById(R.id.btn_trnreport));
        // This report asks for a date before it queries anything.
        assertTrue(dialogText(), dialogText().contains(input.getString(R.string.selectdate)));
        pickDate(input.findViewById(R.id.setTrnFromdate), 2024, 2, 1);
        pickDate(input.findViewById(R.id.setTrnTodate), 2024, 2, 29);
        ((Spinner) input.findViewById(R.id.trn_status)).setSelection(2);
        // Status item 2 narrows February 2024 to a single row.
        settle();
        tap(input.findViewById(R.id.btn_trnreport));
        RecyclerView rows = next(input).findViewById(R.id.listTrnReport);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows), texts(rows).contains("240901"));

        tap(input.findViewById(com.norvalia.R.id.back));
        Activity reports = next(input);
        tapTile(reports, R.string.aadhapayreport);
        AepsReport pay = next(reports);
        tap(pay.findViewById(R.id.btn_trnreport));
        // The Aadhaar Pay report queries even without a from date and finds no row; from 1
        // February 2024 it finds one.
        assertTrue(dialogText(), dialogText().contains("No record found"));
        pickDate(pay.findViewById(R.id.setTrnFromdate), 2024, 2, 1);
        tap(pay.findViewById(R.id.btn_trnreport));
        String shown = texts(next(pay).findViewById(R.id.aepsrecyclerview));
        assertTrue(shown, shown.contains("240904") && shown.contains("Bank of Baroda") && shown.contains("700.00"));
    }

    // ---- the user's and the devices' part ----

    private static String today() {
        // Same dd/MM/yyyy form as the stored authDate; Locale.ROOT keeps the digits ASCII.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date());
    }

    /** Logs in and lists the micro ATM report of February 2024 (Report tab). */
    private static FinoMATM_Rptinput microAtmReport() {
        HomePage home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tap(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1));
        tapTile(home, R.string.finomatmrpt);
        Fino_MatmReport matm = next(home);
        pickDate(matm.findViewById(R.id.setTrnFromdate), 2024, 2, 1);
        pickDate(matm.findViewById(R.id.setTrnTodate), 2024, 2, 29);
        tap(matm.findViewById(R.id.btn_trnreport));
        return next(matm);
    }

    /** Logs in as the retailer on a device whose location the user allowed and which has a fix. */
    private static HomePage loginWithLocation() {
        // Grants these permissions up front, so the app's permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS and network both get the same current fix, so whichever provider the app asks has a
        // location.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(26.9124);
            fix.setLongitude(75.7873);
            fix.setAccuracy(20);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
        }
        return AppDriver.login(RETAILER, RETAILER_PASSWORD);
    }

    /**
     * Logs in, taps the banking tile and passes the agent's biometric registration and daily
     * authentication (DailyRegistration_Activity), which open the tile's screen.
     */
    private static <T extends Activity> T authenticated(int tile) {
        HomePage home = loginWithLocation();
        tapTile(home, tile);
        DailyRegistration_Activity daily = next(home);
        // Before anything is entered, the screen already shows the agent's Aadhaar number from the
        // server.
        assertEquals("456789012345", ((TextView) daily.findViewById(R.id.tv_adharno)).getText().toString());
        selectDevice(daily.findViewById(R.id.serviceOption));
        tap(daily.findViewById(R.id.btnsubmit));
        fingerprintDevice(daily);
        fingerprintDevice(daily);
        // The dialog's OK opens the tile's screen, which next returns.
        tapInDialog(R.id.btnok);
        return next(daily);
    }

    /** Enters the customer's Aadhaar and mobile, picks the device and proceeds (the device's INFO). */
    private static void customer(Activity screen, String aadhaar, String mobile) {
        type(screen.findViewById(R.id.et_uid), aadhaar);
        type(screen.findViewById(R.id.et_mobile), mobile);
        selectDevice(screen.findViewById(R.id.serviceOption));
        tap(screen.findViewById(R.id.npaepsaddmoney_btn));
        // One answer: the device's INFO.
        fingerprintDevice(screen);
    }

    /** Ticks both consents, confirms, lets the device answer INFO and CAPTURE, and confirms the dialog. */
    private static void confirm(Activity screen) {
        tap(screen.findViewById(R.id.chkAgentConsent));
        tap(screen.findViewById(R.id.chkCustomerConsent));
        tap(screen.findViewById(R.id.buttonConfirm));
        fingerprintDevice(screen);
        fingerprintDevice(screen);
        // The OK of the dialog shown after the capture sends the transaction.
        tapInDialog(R.id.btnok);
    }

    /** Taps the home screen's tile with this label, scrolling its grid to it where needed. */
    private static void tapTile(Activity home, int label) {
        // First looks at what is on screen. Only when the label is not found does it scroll each
        // shown grid position by position, since a RecyclerView only has views for laid-out items.
        View tile = find(home.getWindow().getDecorView(), home.getString(label));
        for (RecyclerView grid : grids(home.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; tile == null && i < grid.getAdapter().getItemCount(); i++) {
                grid.scrollToPosition(i);
                settle();
                tile = find(grid, home.getString(label));
            }
        }
        assertNotNull("no tile " + home.getString(label), tile);
        tap(tile);
    }

    private static List<RecyclerView> grids(View view, List<RecyclerView> found) {
        // Only shown grids that have an adapter count, and the search does not go into a grid's
        // children.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                grids(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View found = find(child, label);
                if (found != null) {
                    // Inside a RecyclerView the whole item view is returned rather than the label,
                    // so the tap reaches the item's click listener.
                    return view instanceof RecyclerView ? child : found;
                }
            }
        }
        return null;
    }

    /** Opens the date field's picker and sets this day (month 1 to 12). */
    private static void pickDate(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0 to 11, so the month is lowered by one: February 2 becomes
        // 1.
        picker.updateDate(year, month - 1, day);
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    /** Picks the fingerprint device "Mantra" in the screen's device spinner. */
    private static void selectDevice(Spinner devices) {
        // Item 2 is the device whose RD service package fingerprintDevice expects.
        devices.setSelection(2);
        settle();
    }

    /** Picks a bank from the auto-complete list as its item-click listener expects. */
    private static void pickBank(AutoCompleteTextView banks, String name) {
        for (int i = 0; i < banks.getAdapter().getCount(); i++) {
            // Matches the bank by its exact name, then calls the listener with that position as
            // both position and id, as a tap on the row would.
            if (((SelfBankGese) banks.getAdapter().getItem(i)).getBankName().equals(name)) {
                banks.getOnItemClickListener().onItemClick(null, banks, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no bank " + name);
    }

    /**
     * The camera's barcode detector finds a QR code with this text: its detections go to the
     * processor the screen set on it (the detector itself decodes nothing under Robolectric).
     */
    @SuppressWarnings("unchecked")
    private static void scanned(ScanQRBarcodeActivity scan, String qr) throws Exception {
        Field detectorField = ScanQRBarcodeActivity.class.getDeclaredField("barcodeDetector");
        detectorField.setAccessible(true);
        Object detector = detectorField.get(scan);
        // Detector keeps its processor in a private field of type Processor. Each such field gets
        // one detection that holds the QR text.
        for (Field field : Detector.class.getDeclaredFields()) {
            if (field.getType() == Detector.Processor.class) {
                field.setAccessible(true);
                Barcode barcode = new Barcode();
                barcode.displayValue = qr;
                SparseArray<Barcode> found = new SparseArray<>();
                found.put(0, barcode);
                ((Detector.Processor<Barcode>) field.get(detector)).receiveDetections(
                        new Detector.Detections<>(found, new Frame.Metadata(), true));
            }
        }
        settle();
    }

    /**
     * The fingerprint reader: the RD service app that the screen's chooser Intent names answers
     * it, as Android delivers it (the stand-in, built from that Intent).
     */
    private static void fingerprintDevice(Activity screen) {
        settle();
        // The screen starts a chooser, and the RD service request is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no RD service Intent", chooser);
        Intent request = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The request must name the RD service package of the device picked by selectDevice.
        assertEquals("com.mantra.rdservice", request.getPackage());
        // RDServiceActivity is built from that very request, and returnResult hands its result
        // back to the screen.
        Activity device = Robolectric.buildActivity(RDServiceActivity.class, request).setup().get();
        returnResult(screen, device);
    }
}
