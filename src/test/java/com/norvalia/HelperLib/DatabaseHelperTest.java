/*
 * Builds a fresh DatabaseHelper on the Robolectric application for each test, with the database
 * name and version set in CommonSettingGeSe just before, and closes it afterwards. One test saves
 * four operators and reads them back through four query methods, comparing the service names each
 * cursor yields in order. The other saves two chat messages, prunes them by age, moves them to a
 * new mobile number and checks the one row left. The two helpers build an operator bean and drain
 * a cursor into its service names.
 */
package com.norvalia.HelperLib;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The local tables as the screens fill and read them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * One helper per test, opened in open() and closed in close(), so no connection outlives a
     * test.
     */
    private DatabaseHelper db;

    @Before
    public void open() {
        CommonSettingGeSe.setDatabaseName("MPSEasy");
        CommonSettingGeSe.setDatabaseVersion(1);
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void operatorListIsFoundByServiceTypePlansLinkAndBillPaymentFlag() {
        ArrayList<OperatorListGeSe> list = new ArrayList<>();
        // Only Vodafone has a plans link, only Power Board a UB flag of 1, and Power Board alone
        // has service type 5.
        list.add(operator("Vodafone", "1", "https://plans.example/vi", 0));
        list.add(operator("Airtel", "1", "", 0));
        list.add(operator("Tata Sky", "2", "", 0));
        list.add(operator("Power Board", "5", "", 1));
        db.saveRecord(DatabaseHelper.sqtable_OperatorList, list);

        // Types "1,2" match three operators, which come back in alphabetical order rather than
        // insertion order; Power Board, type 5, is left out.
        assertEquals(Arrays.asList("Airtel", "Tata Sky", "Vodafone"), names(db.getOperatorList(DatabaseHelper.sqtable_OperatorList, "1,2")));
        assertEquals(Arrays.asList("Airtel", "Vodafone"), names(db.getOperatorListFilter(DatabaseHelper.sqtable_OperatorList, "1")));
        // Of the two type-1 operators, only Vodafone was saved with a non-empty plans link.
        assertEquals(Arrays.asList("Vodafone"), names(db.getOperatorrofferFilter(DatabaseHelper.sqtable_OperatorList, "1")));
        // Matching UBServices against "1" returns only Power Board, the single operator saved with
        // UB flag 1.
        assertEquals(Arrays.asList("Power Board"), names(db.getParticularRecord(DatabaseHelper.sqtable_OperatorList, "UBServices", "1", "ServiceName")));
    }

    @Test
    public void chatOlderThanADayIsDroppedAndMovesWithTheMobileNumber() {
        // Formatted in the same day-month-year pattern as the stored 2020 date, so the second
        // message counts as current.
        String now = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
        db.saveChat(DatabaseHelper.sqtable_OldChat, "9876543210", "SELF", "old", "01-01-2020 10:00:00");
        db.saveChat(DatabaseHelper.sqtable_OldChat, "9876543210", "OTHER", "new", now);
        // With the -24 cut-off, the 2020 message is removed and the one stamped now is kept.
        db.deleteChatRecords(DatabaseHelper.sqtable_OldChat, -24);
        // The new number comes first and the old one second, as the MobileNumber assertion below
        // confirms.
        db.updateMobno(DatabaseHelper.sqtable_OldChat, "9123456780", "9876543210");

        Cursor c = db.getRecordList(DatabaseHelper.sqtable_OldChat);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("new", c.getString(c.getColumnIndex("Message")));
        assertEquals("OTHER", c.getString(c.getColumnIndex("UserType")));
        assertEquals("9123456780", c.getString(c.getColumnIndex("MobileNumber")));
        // The cursor is closed here because getRecordList hands it to the caller open.
        c.close();
    }

    private static OperatorListGeSe operator(String name, String serviceType, String plansLink, int ub) {
        OperatorListGeSe o = new OperatorListGeSe();
        o.setServiceName(name);
        o.setServicetype(serviceType);
        o.setPlansLink(plansLink);
        o.setUBFlag(ub);
        // The ID takes the first two letters and the SMS code the first letter, so a name shorter
        // than two characters would throw here.
        o.setServiceId(name.substring(0, 2));
        o.setSMSCode(name.substring(0, 1));
        o.setOprID("");
        o.setServicemode("1");
        return o;
    }

    /**
     * The cursor starts before the first row, so moveToNext visits every row. The cursor is closed
     * before returning, so callers pass it in and forget it.
     */
    private static List<String> names(Cursor c) {
        List<String> names = new ArrayList<>();
        while (c.moveToNext()) {
            names.add(c.getString(c.getColumnIndex("ServiceName")));
        }
        c.close();
        return names;
    }
}
