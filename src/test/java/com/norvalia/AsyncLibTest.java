/*
 * Calls the library's async tasks directly, as the screens do, against the backend, which is
 * started and reseeded before each test. Each test first sets the logged-in member's static
 * fields, then starts a task through onPreExecute with the server method's name. It waits with
 * await, which idles the main looper until the task's callback has stored a value. Each test then
 * checks the value handed to the callback and the static state the task left in ResponseString and
 * in the tasks' static lists.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.AsyncLib.AsyncTaskComplaintStatus;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.AsyncLib.AsynctaskTrnReports;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.pelrorix.AlertDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;

/** The library's server calls as the screens make them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AsyncLibTest {

    /**
     * Each task is given this activity as its context.
     */
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Reset reseeds the data, so every test starts from the same members, balances and report
        // rows whatever an earlier test changed.
        Backend.start();
        Backend.reset();
        // CommonSettingGeSe holds static settings that outlive a test, so they are set again
        // before the activity is created.
        CommonSettingGeSe.setURL("https://www.rechargeportal.example/mRechargeWSA/");
        CommonSettingGeSe.setDatabaseName("AsyncLibTest");
        CommonSettingGeSe.setDatabaseVersion(1);
        activity = Robolectric.setupActivity(AlertDialogActivity.class);
    }

    @Test
    public void rechargeTakesTheBalanceAndTheReportListsItByDate() throws Exception {
        login("9820000002", "Retail@123", "1357");
        AtomicReference<String> code = new AtomicReference<>();
        // A call with an empty number and a zero amount. The reply code "0" and the balance
        // 5000.00 come from the seeded retailer.
        new AsynctaskgetBalance(activity, code::set, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "FALSE").onPreExecute("GetBalance");
        assertEquals("0", await(code));
        assertEquals("5000.00", ResponseString.getBal());

        code.set(null);
        // A 100.00 recharge takes the balance from 5000.00 to 4900.00. The same reply sets the
        // commission and a status message ending with the new transaction number.
        new AsynctaskgetBalance(activity, code::set, "9812345678", 100.0, 0, "0", "RA", "BALANCE", "DISCOUNT", "TRUE")
                .onPreExecute("MobileRecharge");
        assertEquals("0", await(code));
        assertEquals("4900.00", ResponseString.getBal());
        assertEquals("123.00", ResponseString.getCommision());
        assertTrue(ResponseString.getStmsg(), ResponseString.getStmsg().endsWith("Transaction no. 241002"));

        Calendar c = Calendar.getInstance();
        // Today as d/M/yyyy without leading zeros, e.g. 2/10/2024, the same form as the January
        // dates below.
        String today = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        ArrayList<TrnReportStatusGeSe> rows = report(today, today, "");
        assertEquals(1, rows.size());
        assertEquals("241002", rows.get(0).getTrnNo());
        assertEquals("Airtel", rows.get(0).getServicename());
        assertEquals("Success", rows.get(0).getStatusText());
        assertEquals("2.50", rows.get(0).getRTDiscountR());
        assertEquals("1", rows.get(0).getOPRI());
        // Two seeded rows fall on 15 and 16 January 2024. With the status filter "2", the first
        // row returned is a failed one.
        assertEquals(2, report("15/1/2024", "16/1/2024", "").size());
        assertEquals("Failed", report("15/1/2024", "16/1/2024", "2").get(0).getStatusText());
    }

    @Test
    public void refusedMoneyCallKeepsTheBalanceAndShowsTheServerText() throws Exception {
        login("9830000003", "Shop@123", "9753");
        // The balance is set locally to 800.00 so that the refused 900.00 order can be shown to
        // leave it untouched. The server answers code "1" with its own text.
        ResponseString.setBal("800.00");
        AtomicReference<String> code = new AtomicReference<>();
        new AsynctaskgetBalance(activity, code::set, "1023456789", 900.0, 0, "0", "DT", "BALANCE", "DISCOUNT", "TRUE")
                .onPreExecute("DTHRecharge");
        assertEquals("1", await(code));
        assertEquals("Insufficient balance", ResponseString.getStmsg());
        assertEquals("800.00", ResponseString.getBal());
    }

    @Test
    public void complaintRegisteredIsFoundByItsIdWithATextReplyFirst() throws Exception {
        login("9820000002", "Retail@123", "1357");
        AtomicReference<String> code = new AtomicReference<>();
        // The complaint id 101 in the reply text is the one the status lookup below asks for.
        new AsyncTaskCommon(activity, code::set, "1", "Recharge not received").onPreExecute("ComplaintRegister");
        assertEquals("0", await(code));
        assertEquals("Your complaint is registered. Complaint ID: 101", ResponseString.getStmsg());

        AtomicReference<Object> done = new AtomicReference<>();
        new AsyncTaskComplaintStatus(activity, "101", "", done::set, "COMPLAINTID", "COMPLAINTDATE", "COMPLAINTTYPE",
                "DESCRIPTION", "STATUS").onPreExecute("GetComplaintStatus");
        // done only has to be set by the callback; its value is not checked.
        await(done);
        assertEquals(1, AsyncTaskComplaintStatus.mlistArray.size());
        assertEquals("Recharge", AsyncTaskComplaintStatus.mlistArray.get(0).getCtype());
        assertEquals("PENDING", AsyncTaskComplaintStatus.mlistArray.get(0).getCstatus());

        done.set(null);
        // With an unknown id the task leaves code "1" and the server's message in ResponseString,
        // and its static list is emptied instead of keeping the row from the lookup above.
        new AsyncTaskComplaintStatus(activity, "999", "", done::set, "COMPLAINTID", "COMPLAINTDATE", "COMPLAINTTYPE",
                "DESCRIPTION", "STATUS").onPreExecute("GetComplaintStatus");
        await(done);
        assertEquals("1", ResponseString.getStcode());
        assertEquals("No record found", ResponseString.getStmsg());
        assertTrue(AsyncTaskComplaintStatus.mlistArray.isEmpty());
    }

    @Test
    public void distributorSeesRequestsByFirmAndTheOutstandingOfATopupOnCredit() throws Exception {
        login("9810000001", "Dist@123", "2468");
        AtomicReference<ArrayList<TRLDefaultGeSe>> groups = new AtomicReference<>();
        new AsynctaskTopupRequestList(activity, groups::set, "FIRMNAME", "ORDERID", "ORDERAMT", "MEMBERCODE", "TOPUPAMT",
                "BANKNAME", "PAYMENTMODE", "DISCPER", "DISCRS", "ORDERDATE", "WT", "WTN").onPreExecute("GetTopupRequestList");
        // Requests are grouped by firm, and the one group carries the total amount; its first item
        // holds the order id.
        assertEquals(1, await(groups).size());
        assertEquals("Verma Mobile Point", AsynctaskTopupRequestList.groupArray.get(0).getFirmName());
        assertEquals("2000.00", AsynctaskTopupRequestList.groupArray.get(0).getAmount());
        assertEquals("7001", AsynctaskTopupRequestList.groupArray.get(0).getItems().get(0).getOrderId());

        AtomicReference<String> code = new AtomicReference<>();
        // 500.00 moves to member RT1002, which takes the distributor's balance to 24500.00.
        new AsynctaskgetBalance(activity, code::set, "RT1002", 500.0, 1, "0", "on credit", "BALANCE", "DISCOUNT", "TRUE")
                .onPreExecute("TopupTransfer");
        assertEquals("0", await(code));
        assertEquals("24500.00", ResponseString.getBal());

        AtomicReference<Object> done = new AtomicReference<>();
        new AsynctaskMemberOutstanding(activity, done::set, "RT1002", 1, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL",
                "RECEIVED", "DEBIT", "OUTSTANDING").onPreExecute("GetMemberOutstanding");
        await(done);
        // Refill 1500.00 less received 1000.00 gives the member's outstanding of 500.00, the
        // amount just transferred.
        assertEquals("500.00", AsynctaskMemberOutstanding.totalOutStanding);
        assertEquals("1500.00", AsynctaskMemberOutstanding.outstandingArray.get(0).getRefill());
        assertEquals("1000.00", AsynctaskMemberOutstanding.outstandingArray.get(0).getReceived());
        assertEquals("5500.00", AsynctaskMemberOutstanding.outstandingArray.get(0).getBalance());
    }

    /** The member as LoginLib leaves it after a login. */
    private static void login(String mobile, String password, String smsPin) {
        // The tasks read the member's login, mobile and PIN from these static fields, so no server
        // login is needed.
        ResponseString.setLoginId(mobile);
        ResponseString.setLoginPassword(password);
        ResponseString.setMobno(mobile);
        ResponseString.setSmspwd(smsPin);
    }

    private ArrayList<TrnReportStatusGeSe> report(String from, String to, String status) throws InterruptedException {
        AtomicReference<ArrayList<TrnReportStatusGeSe>> rows = new AtomicReference<>();
        new AsynctaskTrnReports(activity, rows::set, from, to, "", status, "TRNNO", "TRNDATE", "CUSTOMERMOBILE", "AMOUNT",
                "STATUSTEXT", "SERVICENAME", "SERVICEID", "SERVICETYPE", "OPRID", "STATUSMSG").onPreExecute("GetTransactionReport");
        return await(rows);
    }

    /** Idles the main looper, where Volley delivers the reply, until the callback has run. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s. The sleep gives Volley's network thread time to
        // answer before the looper runs the delivery. On a timeout null is returned and the
        // caller's assertion fails.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }
}
