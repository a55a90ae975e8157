package com.elrebex.house.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file. Missing values read as "", 0 and false. A name given as a path
 * (AppVersionManager's "/versionMsgProperty") names the file by its last part.
 */
public class SharedPreferencesUtil {

    protected final SharedPreferences sp;

    protected SharedPreferencesUtil(String name, Context context) {
        sp = context.getApplicationContext().getSharedPreferences(new java.io.File(name).getName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(String name, Context context) {
        return new SharedPreferencesUtil(name, context);
    }

    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public void putStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getIntValue(String key) {
        return sp.getInt(key, 0);
    }

    public void putIntValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putLongValue(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * Removes every value of this file.
     */
    public void clearAllData() {
        sp.edit().clear().apply();
    }
}
