package com.norvalia.HelperLib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session kept in SharedPreferences across starts: the device token and whether the server
 * has it, the stored login reply (key "PREF_KEY_CURRENT_LOG", read for the company's bank
 * details) and the screens' own flags. Each value is read under the key it was written with.
 */
public class SessionManage {

    private static final String PREF_NAME = "MRSession";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_STATUS = "token_status";

    private final SharedPreferences pref;

    public SessionManage(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" until a token is set.
     */
    public String getToken() {
        return pref.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        pref.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * True once the server has taken the current token.
     */
    public boolean getTokenStatus() {
        return pref.getBoolean(KEY_TOKEN_STATUS, false);
    }

    public void setTokenStatus(boolean status) {
        pref.edit().putBoolean(KEY_TOKEN_STATUS, status).apply();
    }

    public String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    public void setString1(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * "" when nothing is stored under the key.
     */
    public String getBankStrValue(String key) {
        return pref.getString(key, "");
    }

    public void setBankStrValue(String key, String value) {
        pref.edit().putString(key, value).apply();
    }
}
