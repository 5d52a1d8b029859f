/*
 * Keeps application-wide settings (name, URL, icon, version, database name, path and version, and
 * an application ID) in static fields, so all callers in the process share one copy. Each setter
 * overwrites its value with no check, and each getter returns whatever was stored last.
 */
package com.norvalia.BeansLib;

public class CommonSettingGeSe {

    /**
     * Stays 0 until setAppIcon runs, while the string fields below start as empty strings rather
     * than null.
     */
    private static int app_icon;
    private static String app_name = "";
    private static String app_url = "";
    private static String app_version = "";
    private static String db_name = "";
    private static String db_path = "";
    /**
     * Starts at 1, so getDatabaseVersion returns 1 if setDatabaseVersion is never called.
     */
    private static int db_version = 1;
    private static String appliid = "";

    public static void setAppName(String input) {
        app_name = input;
    }

    public static String getAppName() {
        return app_name;
    }

    public static void setURL(String input) {
        app_url = input;
    }

    public static String getURL() {
        return app_url;
    }

    public static void setAppIcon(int input) {
        app_icon = input;
    }

    public static int getAppIcon() {
        return app_icon;
    }

    public static void setDatabaseName(String input) {
        db_name = input;
    }

    public static String getDatabaseName() {
        return db_name;
    }

    public static void setDatabasePath(String input) {
        db_path = input;
    }

    public static String getDatabasePath() {
        return db_path;
    }

    public static String getVersion() {
        return app_version;
    }

    public static void setVersion(String app_v) {
        app_version = app_v;
    }

    public static void setDatabaseVersion(int input) {
        db_version = input;
    }

    public static int getDatabaseVersion() {
        return db_version;
    }

    public static String getApplicationID() {
        return appliid;
    }
    
    /**
     * Unlike the other setters, this one returns the stored value, so a caller can set the ID and
     * use it in one expression.
     */
    public static String setApplicationID(String input) {
        appliid = input;
        return appliid;
    }
}
