package com.elrebex.house.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file holding whether the app is used for the first time.
 */
public class OtherSharedPreferences {

    private static final String KEY_IS_FIRST_USE = "isFirstUse";

    private final SharedPreferences sp;

    private OtherSharedPreferences(String name, Context context) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static OtherSharedPreferences getInstance(String name, Context context) {
        return new OtherSharedPreferences(name, context);
    }

    /**
     * True until setIsFirstUseFalse() has been called.
     */
    public boolean getIsFirstUse() {
        return sp.getBoolean(KEY_IS_FIRST_USE, true);
    }

    public void setIsFirstUseFalse() {
        sp.edit().putBoolean(KEY_IS_FIRST_USE, false).apply();
    }
}
