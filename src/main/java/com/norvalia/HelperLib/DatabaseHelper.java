package com.norvalia.HelperLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.PatternGroupGeSe;
import com.norvalia.BeansLib.StateData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The app's local SQLite database, named and versioned by CommonSettingGeSe (set by the login
 * screen). Android keeps it in the app's databases folder, the folder CommonSettingGeSe's path
 * names. It holds the remembered login, the theme, the devices that passed the OTP, and copies of
 * server lists (operators, states, child members, payment modes, patterns, groups, chat).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /** UserID, Password: the remembered login. */
    public static final String sqtable_UserInfo = "UserInfo";
    /** Themename. */
    public static final String sqtable_ThemeInfo = "ThemeInfo";
    /** MobileNumber (the login id), OTPStatus: logins that passed the OTP on this device. */
    public static final String sqtable_OTPStatus = "OTPStatus";
    /** ServiceID, ServiceName, SMSCode, ServiceType, OperatorID, ServiceMode, PLANS_LINK, UBServices (1 for a bill payment service). */
    public static final String sqtable_OperatorList = "OperatorList";
    /** MemberName, MemberCode, MemberId, FirmName, MobileNumber, Commision, Balance, DMRBal: a distributor's members. */
    public static final String sqtable_ChildUserInfo = "ChildUserInfo";
    /** MemberId (the state id), STATE_NAME. */
    public static final String sqtable_StateInfo = "StateInfo";
    /** MobileNumber, UserType (a UserType name), Message, MsgTime (dd-MM-yyyy HH:mm:ss). */
    public static final String sqtable_OldChat = "OldChat";
    /** ID, PaymentMode. */
    public static final String sqtable_PaymentMode = "PaymentMode";
    /** MobileNumber (whose list it is), PatternID, PatternName. */
    public static final String sqtable_PatternListInfo = "PatternListInfo";
    /** MobileNumber (whose list it is), GroupID, GroupName. */
    public static final String sqtable_GroupListInfo = "GroupListInfo";

    private static final String[] CREATE = {
            "CREATE TABLE " + sqtable_UserInfo + " (UserID TEXT, Password TEXT)",
            "CREATE TABLE " + sqtable_ThemeInfo + " (Themename TEXT)",
            "CREATE TABLE " + sqtable_OTPStatus + " (MobileNumber TEXT, OTPStatus TEXT)",
            "CREATE TABLE " + sqtable_OperatorList + " (ServiceID TEXT, ServiceName TEXT, SMSCode TEXT, ServiceType TEXT,"
                    + " OperatorID TEXT, ServiceMode TEXT, PLANS_LINK TEXT, UBServices INTEGER)",
            "CREATE TABLE " + sqtable_ChildUserInfo + " (MemberName TEXT, MemberCode TEXT, MemberId TEXT, FirmName TEXT,"
                    + " MobileNumber TEXT, Commision TEXT, Balance TEXT, DMRBal TEXT)",
            "CREATE TABLE " + sqtable_StateInfo + " (MemberId INTEGER, STATE_NAME TEXT)",
            "CREATE TABLE " + sqtable_OldChat + " (MobileNumber TEXT, UserType TEXT, Message TEXT, MsgTime TEXT)",
            "CREATE TABLE " + sqtable_PaymentMode + " (ID INTEGER, PaymentMode TEXT)",
            "CREATE TABLE " + sqtable_PatternListInfo + " (MobileNumber TEXT, PatternID TEXT, PatternName TEXT)",
            "CREATE TABLE " + sqtable_GroupListInfo + " (MobileNumber TEXT, GroupID TEXT, GroupName TEXT)"};

    private static final String[] TABLES = {sqtable_UserInfo, sqtable_ThemeInfo, sqtable_OTPStatus, sqtable_OperatorList,
            sqtable_ChildUserInfo, sqtable_StateInfo, sqtable_OldChat, sqtable_PaymentMode, sqtable_PatternListInfo,
            sqtable_GroupListInfo};

    public DatabaseHelper(Context context) {
        super(context, CommonSettingGeSe.getDatabaseName(), null, CommonSettingGeSe.getDatabaseVersion());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
    }

    /**
     * The tables only hold copies and settings, so a new version starts them afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public Cursor getRecordList(String table) {
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }

    /**
     * Rows whose column equals value, sorted by orderBy ("" keeps the stored order).
     */
    public Cursor getParticularRecord(String table, String column, String value, String orderBy) {
        return getReadableDatabase().query(table, null, column + "=?", new String[]{value}, null, null,
                orderBy.isEmpty() ? null : orderBy);
    }

    /**
     * Operators of the service types given as "1,2,3", by name.
     */
    public Cursor getOperatorList(String table, String serviceTypes) {
        String[] types = serviceTypes.split(",");
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < types.length; i++) {
            marks.append(",?");
        }
        return getReadableDatabase().query(table, null, "ServiceType IN (" + marks + ")", types, null, null, "ServiceName");
    }

    /**
     * Operators of one service type, by name.
     */
    public Cursor getOperatorListFilter(String table, String serviceType) {
        return getReadableDatabase().query(table, null, "ServiceType=?", new String[]{serviceType}, null, null, "ServiceName");
    }

    /**
     * Operators of one service type that have a plans link (their offers can be looked up), by name.
     */
    public Cursor getOperatorrofferFilter(String table, String serviceType) {
        return getReadableDatabase().query(table, null, "ServiceType=? AND PLANS_LINK<>''", new String[]{serviceType},
                null, null, "ServiceName");
    }

    /**
     * Members whose firm, mobile number, member code or name contains the text searched.
     */
    public Cursor getTimeRecordList(String search, String table) {
        String like = "%" + search + "%";
        return getReadableDatabase().query(table, null,
                "FirmName LIKE ? OR MobileNumber LIKE ? OR MemberCode LIKE ? OR MemberName LIKE ?",
                new String[]{like, like, like, like}, null, null, "FirmName");
    }

    /**
     * Runs a query the caller wrote.
     */
    public Cursor getData(String sql, String table) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public void deleteData(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    /**
     * Deletes the chat messages older than the given hours from now (-24: older than a day).
     * Rows whose time cannot be read stay.
     */
    public void deleteChatRecords(String table, int hours) {
        long limit = System.currentTimeMillis() + hours * 3600000L;
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(table, new String[]{"rowid", "MsgTime"}, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                try {
                    Date time = format.parse(c.getString(1));
                    if (time != null && time.getTime() < limit) {
                        db.delete(table, "rowid=?", new String[]{c.getString(0)});
                    }
                } catch (ParseException | NullPointerException e) {
                    // kept: no readable time
                }
            }
        } finally {
            c.close();
        }
    }

    public void insertLoginDetail(String userId, String password) {
        ContentValues values = new ContentValues();
        values.put("UserID", userId);
        values.put("Password", password);
        getWritableDatabase().insert(sqtable_UserInfo, null, values);
    }

    public void insertTheme(String themeName) {
        ContentValues values = new ContentValues();
        values.put("Themename", themeName);
        getWritableDatabase().insert(sqtable_ThemeInfo, null, values);
    }

    public void updateTheme(String themeName) {
        ContentValues values = new ContentValues();
        values.put("Themename", themeName);
        getWritableDatabase().update(sqtable_ThemeInfo, values, null, null);
    }

    public void saveOTPStatus(String table, String mobileNumber, String status) {
        ContentValues values = new ContentValues();
        values.put("MobileNumber", mobileNumber);
        values.put("OTPStatus", status);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * Moves the rows of the old mobile number to the new one.
     */
    public void updateMobno(String table, String newMobileNumber, String oldMobileNumber) {
        ContentValues values = new ContentValues();
        values.put("MobileNumber", newMobileNumber);
        getWritableDatabase().update(table, values, "MobileNumber=?", new String[]{oldMobileNumber});
    }

    public void saveChat(String table, String mobileNumber, String userType, String message, String msgTime) {
        ContentValues values = new ContentValues();
        values.put("MobileNumber", mobileNumber);
        values.put("UserType", userType);
        values.put("Message", message);
        values.put("MsgTime", msgTime);
        getWritableDatabase().insert(table, null, values);
    }

    public void saveRecord(String table, ArrayList<OperatorListGeSe> operators) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (OperatorListGeSe o : operators) {
                ContentValues values = new ContentValues();
                values.put("ServiceID", o.getServiceId());
                values.put("ServiceName", o.getServiceName());
                values.put("SMSCode", o.getSMSCode());
                values.put("ServiceType", o.getServicetype());
                values.put("OperatorID", o.getOprID());
                values.put("ServiceMode", o.getServicemode());
                values.put("PLANS_LINK", o.getPlansLink());
                values.put("UBServices", o.getUBFlag());
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void saveState(String table, ArrayList<StateData> states) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (StateData s : states) {
                ContentValues values = new ContentValues();
                values.put("MemberId", s.getStateID());
                values.put("STATE_NAME", s.getStateName());
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * For the member list call (GetMemberList), which fills the distributor's members.
     */
    public void saveMemberList(String table, ArrayList<MemebrListGeSe> members) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (MemebrListGeSe m : members) {
                ContentValues values = new ContentValues();
                values.put("MemberName", m.getMemberName());
                values.put("MemberCode", m.getMemberCode());
                values.put("MemberId", m.getMemberId());
                values.put("FirmName", m.getFirmName());
                values.put("MobileNumber", m.getMobileNo());
                values.put("Commision", m.getCommision());
                values.put("Balance", m.getBalance());
                values.put("DMRBal", m.getDMRBal());
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * For the payment mode call (GetPaymentMode): one mode.
     */
    public void savePaymentMode(String table, int id, String paymentMode) {
        ContentValues values = new ContentValues();
        values.put("ID", id);
        values.put("PaymentMode", paymentMode);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * For the pattern list call (GetPatternList): the patterns of the given mobile number.
     */
    public void savePatternList(String table, String mobileNumber, ArrayList<PatternGroupGeSe> patterns) {
        for (PatternGroupGeSe p : patterns) {
            ContentValues values = new ContentValues();
            values.put("MobileNumber", mobileNumber);
            values.put("PatternID", p.getPatternId());
            values.put("PatternName", p.getPatternName());
            getWritableDatabase().insert(table, null, values);
        }
    }

    /**
     * For the group list call (GetGroupList): the groups of the given mobile number.
     */
    public void saveGroupList(String table, String mobileNumber, ArrayList<PatternGroupGeSe> groups) {
        for (PatternGroupGeSe g : groups) {
            ContentValues values = new ContentValues();
            values.put("MobileNumber", mobileNumber);
            values.put("GroupID", g.getGroupId());
            values.put("GroupName", g.getGroupName());
            getWritableDatabase().insert(table, null, values);
        }
    }
}
