package com.elrebex.house.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file for settings that outlive a log-out. Missing values read as ""
 * and false.
 */
public class ConfigSharedPreferencesUtil {

    private final SharedPreferences sp;

    private ConfigSharedPreferencesUtil(String name, Context context) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static ConfigSharedPreferencesUtil getInstance(String name, Context context) {
        return new ConfigSharedPreferencesUtil(name, context);
    }

    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public void putStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
