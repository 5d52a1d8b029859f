/*
 * Drives the dashboard through real login taps and checks what each role sees and what each tap
 * does. Every test starts with an AppDriver login and inspects the screen it reaches. The helper
 * walk taps the tiles of one grid and matches them by visible label against a table of expected
 * outcomes: a screen class it must start, a toast text, or null for neither. Tests that change
 * Backend fields do so before the tap that reads them. walk clears the toast record and drains the
 * queue of started intents before each tap, so the intent and toast it checks come from that tap
 * alone.
 */
package com.pelrorix;

import static com.pelrorix.AppDriver.DISTRIBUTOR;
import static com.pelrorix.AppDriver.DISTRIBUTOR_PASSWORD;
import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static com.pelrorix.AppDriver.tap;
import static com.pelrorix.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.R.string;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.OSerDynamicDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** HomePage: the dashboard's tiles, tabs, menu, news and update check, from the login on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The retailer's tiles that open a screen or say where the service is, by label. The AEPS
     * tiles ask the server for their page first.
     */
    private static final Object[][] RETAILER_TILES = {
            {string.lbl_prepaid, Prepaid.class}, {string.lbl_postpaid, Postpaid.class}, {string.lbl_dth, DTH.class},
            {string.billpayment, UtilityMenuActivity.class}, {string.bbps_pg, UtilityMenuActivity.class},
            {string.eductionfess, OperatorGrid.class}, {string.electricity, OperatorGrid.class},
            {string.gas, OperatorGrid.class}, {string.fasttag, OperatorGrid.class}, {string.lbl_landline, OperatorGrid.class},
            {string.ecommerce, null}, {string.lbl_waterbill, OperatorGrid.class}, {string.emi, OperatorGrid.class},
            {string.internet, OperatorGrid.class}, {string.cabletv, OperatorGrid.class},
            {string.housingsociety, OperatorGrid.class}, {string.municipaltaxes, OperatorGrid.class},
            {string.hospital, OperatorGrid.class}, {string.municipalservices, OperatorGrid.class},
            {string.subscriptionservices, OperatorGrid.class}, {string.broadbandbill, OperatorGrid.class},
            {string.entertainment, OperatorGrid.class}, {string.insurancepayment, OperatorGrid.class},
            {string.loanrepayment, OperatorGrid.class}, {string.dth_activation, DTHActivation_connection.class},
            {string.mtransfer4, RPAMoneyTransferHome.class}, {string.mtransfer, EkoMTHome.class},
            {string.mtransfer2, MoneyTransferHome.class}, {string.mtransfer3, CFMoneyTransferHome.class},
            {string.aeps_settelment, AEPSSettlement.class}, {string.insurance, Insurance.class},
            {string.creditcard, CreditCardActivity.class}, {string.creditcard2, OperatorGrid.class},
            {string.txt_addmoney, CF_AddMoney.class}, {string.cms, "Services Available On The Website"},
            {string.PANCard, "Services Available On The Website"}, {string.scanpay, ScanQRBarcodeActivity.class},
            {string.lic, OSerDynamicDetail.class},
            {string.bus_st, "Services Available On The Website"}, {string.flightbooking, "Services Available On The Website"},
            {string.train, "Services Available On The Website"}, {string.hotelbooking, "Services Available On The Website"},
            {string.topuprequest, TopupRequest.class},
    };

    /**
     * Every entry maps to a screen class, so each distributor tile must start an activity; its 11
     * entries must all be found across the three grids walked below.
     */
    private static final Object[][] DISTRIBUTOR_TILES = {
            {string.txt_Registration, Registration.class}, {string.lbl_memberlst, MemberList.class},
            {string.moutstanding, MemberOutstanding.class}, {string.txt_topup, TopupTransfer.class},
            {string.txt_mdebit, memberdebit.class}, {string.trnstatus, TransactionStatus.class},
            {string.txt_voucher, VoucherEntry.class}, {string.txt_vouchersummary, VoucherReportsInput.class},
            {string.topuprequestlist, TopupRequestList.class}, {string.topuprequest, TopupRequest.class},
            {string.topuprcv, TopupReceiveList.class},
    };

    /** The Report and Support tabs; contact us shows a dialog. */
    private static final Object[][] TAB_TILES = {
            {string.trnstatus, TransactionStatus.class}, {string.trnreport, TransactionReportInput.class},
            {string.lbl_myledger, MyLedger.class},
            {string.contactus, null}, {string.txt_complaint_status, ComplaintStatus.class},
            {string.txt_complaint, ComplaintRegister.class}, {string.setting, settingList.class},
            {string.selfbamklist, SelfBankMaster.class}, {string.lbl_memberledger, MemberLedger.class},
            {string.topuplist, TopupList.class},
    };

    @Test
    public void retailerHomeShowsFirmBalanceAndTheTilesOfItsRightsEachOpeningItsScreen() {
        // login returns the activity reached after the login taps, here the retailer's home.
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        String shown = texts(home.getWindow().getDecorView());
        // The decor view's collected text must hold both the firm name and the balance formatted
        // to two decimals.
        assertTrue(shown, shown.contains("Verma Mobile Point") && shown.contains("5000.00"));
        // Login also fills the local database; one operator row and one state row are looked up to
        // prove both lists were stored.
        DatabaseHelper db = new DatabaseHelper(home);
        assertEquals(1, db.getParticularRecord(DatabaseHelper.sqtable_OperatorList, "ServiceName", "Airtel", "").getCount());
        assertEquals(1, db.getParticularRecord(DatabaseHelper.sqtable_StateInfo, "STATE_NAME", "Rajasthan", "").getCount());

        int walked = 0;
        // walk skips labels its table lacks, so one table serves all five grids; the sum over them
        // must equal the table's 43 entries.
        for (int grid : new int[]{R.id.home_recycler_view_top, R.id.home_recycler_view_one, R.id.home_recycler_view,
                R.id.travel_recycler_view, R.id.rv_fund_req}) {
            walked += walk(home, grid, RETAILER_TILES);
        }
        assertEquals(RETAILER_TILES.length, walked);
    }

    @Test
    public void memberSeesOnlyTheCardsOfItsRightsWithLicUnderBanking() {
        // Logs in as a member with fewer rights than the retailer above.
        Activity home = AppDriver.login("9813000013", "Khan@123");
        // The travel card is hidden whole when none of its tiles is allowed.
        assertEquals(View.GONE, home.findViewById(R.id.cv_travels).getVisibility());
        // The top grid's collected text is the prepaid label alone, so no other tile is shown
        // there.
        assertEquals(home.getString(string.lbl_prepaid), texts(home.findViewById(R.id.home_recycler_view_top)));
        assertEquals(home.getString(string.lic), texts(home.findViewById(R.id.home_recycler_view)));
        // The one banking tile is LIC, which by the table starts OSerDynamicDetail.
        assertEquals(1, walk(home, R.id.home_recycler_view, RETAILER_TILES));
    }

    @Test
    public void distributorHomeLoadsItsMembersAndEachTileOpensItsScreen() {
        Activity home = AppDriver.login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        // The distributor's login stores its child members; the retailer's firm must appear
        // exactly once.
        assertEquals(1, new DatabaseHelper(home).getParticularRecord(DatabaseHelper.sqtable_ChildUserInfo, "FirmName",
                "Verma Mobile Point", "").getCount());
        int walked = 0;
        // The third grid holds the AePS settlement tile alone.
        for (int grid : new int[]{R.id.home_recycler_view_top, R.id.home_recycler_view_one, R.id.rv_fund_req}) {
            // Nothing in the distributor table is placed in the other grids, so these three must
            // account for all 11 tiles.
            walked += walk(home, grid, DISTRIBUTOR_TILES);
        }
        assertEquals(DISTRIBUTOR_TILES.length, walked);
        // Child 1 of the bottom bar is the Report tab; its grid holds 3 of the tab tiles.
        tap(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1));
        assertEquals(3, walk(home, R.id.report_recycler_view, TAB_TILES));
    }

    @Test
    public void bottomBarTabsShowTheirTilesAndBackpageReturnsToTheTab() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        ViewGroup bar = home.findViewById(R.id.bottomBar);
        // The tab children go Home (0), Report (1), Support (2) and Profile (3).
        tap(bar.getChildAt(1));
        assertEquals(3, walk(home, R.id.report_recycler_view, TAB_TILES));
        tap(bar.getChildAt(2));
        // The Support grid holds 5 of the tab tiles, contact us among them, which must start
        // nothing and show no toast.
        assertEquals(5, walk(home, R.id.home_recycler_view_status, TAB_TILES));
        tap(bar.getChildAt(3));
        // The Profile tab fills container_frag; its text must hold the member code, the parent
        // firm and the PAN.
        String profile = texts(home.findViewById(R.id.container_frag));
        assertTrue(profile, profile.contains("RT1002") && profile.contains("Sharma Distributors") && profile.contains("BCDPV2345L"));
        tap(home.findViewById(R.id.btn_myprofile));
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // its own tap started.
        assertEquals(EditProfile.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home.findViewById(R.id.btn_kyc));
        assertEquals(New_KYCUpload.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(bar.getChildAt(2));
        tap(tile(home, R.id.home_recycler_view_status, string.txt_complaint_status));
        // The complaint status screen started by the tile becomes the current activity.
        Activity status = AppDriver.next(home);
        tap(status.findViewById(com.norvalia.R.id.back));
        // The back button starts a new home activity, not just a finish, so next follows it from
        // the status screen.
        Activity back = AppDriver.next(status);
        // The new home reopens on the Support tab the user left from.
        assertTrue(back.findViewById(R.id.home_recycler_view_status).isShown());
        // Tapping tab 0 shows the home grid again on that reopened screen.
        tap(((ViewGroup) back.findViewById(R.id.bottomBar)).getChildAt(0));
        assertTrue(back.findViewById(R.id.home_recycler_view_top).isShown());
    }

    @Test
    public void toolbarMenuRefreshesTheBalanceAndOpensAddMoneyAndNotifications() throws Exception {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        // Changing the balance after login makes the refresh show a value it can only have fetched
        // anew: 4321.5 appears as 4321.50.
        Backend.find("members", "mobile", RETAILER).put("balance", 4321.5);
        menu(home, 0);
        assertTrue(AppDriver.dialogText(), AppDriver.dialogText().contains("Your Current Balance is 4321.50"));
        // The balance label reads the rupee sign, a tab, then the two-decimal amount.
        assertEquals("\u20B9\t4321.50", ((TextView) home.findViewById(R.id.homebal)).getText().toString());
        // Closes the balance dialog before the menu is opened again.
        AppDriver.tapInDialog(com.norvalia.R.id.dialogOkButton);
        menu(home, 1);
        assertEquals(TopupRequest.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu(home, 2);
        assertEquals(NotificationList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsTickerShowsTheServersNewsAndATapOpensThem() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        TextView ticker = home.findViewById(R.id.home_foter);
        assertTrue(ticker.isShown());
        assertTrue(ticker.getText().toString(), ticker.getText().toString().contains("round the clock")
                && ticker.getText().toString().contains("Retailer Premium"));
        tap(ticker);
        Activity news = AppDriver.next(home);
        assertTrue(news instanceof NewsTickerActivity);
        String shown = texts(news.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Recharge services run round the clock, including Sundays."));
    }

    @Test
    public void lowerAppVersionIsAskedToUpdateAndBelowTheLeastVersionMust() throws Exception {
        // The app's own version lies in the range both calls imply: below 2.5 yet at least 1.0, so
        // 2.5 with least 1.0 gives the optional prompt.
        Activity home = loginWithVersions("2.5", "1.0");
        // The optional prompt still lets the login reach the home.
        assertTrue(home instanceof HomePage);
        assertEquals("Please Update Application | OK", AppDriver.dialogText());

        // With least version 2.5 the app's version falls below it, so the update turns mandatory.
        loginWithVersions("3.0", "2.5");
        AlertDialog mandatory = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Update Application. It's Mandatory", shadowOf(mandatory).getMessage().toString());
        // The positive button starts a view intent for the update page from the application
        // context, so it is read from the application's queue, not the home's.
        tap(mandatory.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.rechargeportal.example/app/", update.getDataString());
    }

    @Test
    public void contactUsFromSupportShowsTheCompanysNumberAndEmail() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        tap(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(2));
        tap(tile(home, R.id.home_recycler_view_status, string.contactus));
        String shown = AppDriver.dialogText();
        assertTrue(shown, shown.contains("Number : 18001234567") && shown.contains("For Other  : care@rechargeportal.example"));
    }

    /** Logs the retailer in while the stand-in gives these latest and least app versions. */
    private static Activity loginWithVersions(String version, String least) throws Exception {
        LoginActivity login = AppDriver.start();
        // The version fields must be set before the login tap, because the check runs on the reply
        // to that login.
        Backend.state().getJSONObject("company").put("version", version).put("minVersion", least);
        AppDriver.type(login.findViewById(R.id.username), RETAILER);
        AppDriver.type(login.findViewById(R.id.password), RETAILER_PASSWORD);
        tap(login.findViewById(R.id.rl_login));
        return AppDriver.next(login);
    }

    /** Opens the toolbar menu and taps its item at this position. */
    private static void menu(Activity screen, int position) {
        tap(screen.findViewById(com.norvalia.R.id.iv_menu));
        // The menu opens as a popup window, which the application's shadow records.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The rows sit in the PowerMenu library's own list view inside the popup.
        ListView items = popup.getContentView().findViewById(com.skydoves.powermenu.R.id.power_menu_listView);
        // Advances the main looper by one second so queued popup work runs before a row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The position serves as both item position and id of the click.
        items.performItemClick(items.getChildAt(position), position, position);
        AppDriver.settle();
    }

    /** The tile of this label in the grid. */
    private static View tile(Activity home, int grid, int label) {
        // getChildCount counts only the children laid out, so a tile scrolled out of the grid is
        // not found.
        RecyclerView list = home.findViewById(grid);
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.item_text)).getText().toString().equals(home.getString(label))) {
                return tile;
            }
        }
        // The failure names the missing label and all text the grid showed.
        throw new AssertionError("no tile " + home.getString(label) + " in " + texts(list));
    }

    /**
     * Taps each tile of the grid that the table names and checks what it does: the screen it
     * starts, the toast it shows, or nothing. Returns how many tiles it walked.
     */
    private static int walk(Activity home, int grid, Object[][] tiles) {
        Map<String, Object> expected = new HashMap<>();
        for (Object[] tile : tiles) {
            // Labels are resolved to their text so tiles are matched by what the screen shows; two
            // labels with the same text would keep the later entry.
            expected.put(home.getString((Integer) tile[0]), tile[1]);
        }
        RecyclerView list = home.findViewById(grid);
        int walked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            String label = ((TextView) tile.findViewById(R.id.item_text)).getText().toString();
            // Tiles the table does not name are left untouched and not counted.
            if (!expected.containsKey(label)) {
                continue;
            }
            // Resetting here makes the latest toast one this tap showed, or none.
            ShadowToast.reset();
            // Each call removes one queued intent, so the loop empties the queue and the intent
            // read after the tap is the tap's own.
            while (shadowOf(home).getNextStartedActivity() != null) {
                // what the screen started before (the permission request)
            }
            tap(tile);
            Intent started = shadowOf(home).getNextStartedActivity();
            Object what = expected.get(label);
            // A class entry requires an intent whose component is exactly that activity.
            if (what instanceof Class) {
                assertTrue(label + " started nothing", started != null);
                assertEquals(label, ((Class<?>) what).getName(), started.getComponent().getClassName());
            } else {
                assertEquals(label, null, started);
                assertEquals(label, what, what == null ? ShadowToast.getTextOfLatestToast()
                        : ShadowToast.getTextOfLatestToast().replace(".", ""));
            }
            // Counts only tiles found and checked, so callers compare the sum to the table size.
            walked++;
        }
        return walked;
    }
}
