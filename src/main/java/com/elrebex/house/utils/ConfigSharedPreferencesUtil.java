package com.elrebex.house.utils;

import android.content.Context;

/**
 * A named SharedPreferences file for settings that outlive a log-out (the update state, the last
 * guide version). Missing values read as "", 0 and false.
 */
public class ConfigSharedPreferencesUtil extends SharedPreferencesUtil {

    private ConfigSharedPreferencesUtil(String name, Context context) {
        super(name, context);
    }

    public static ConfigSharedPreferencesUtil getInstance(String name, Context context) {
        return new ConfigSharedPreferencesUtil(name, context);
    }
}
