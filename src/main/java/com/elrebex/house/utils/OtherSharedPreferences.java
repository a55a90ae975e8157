package com.elrebex.house.utils;

import android.content.Context;

/**
 * A named SharedPreferences file holding whether the app is used for the first time.
 */
public class OtherSharedPreferences extends SharedPreferencesUtil {

    private static final String KEY_IS_FIRST_USE = "isFirstUse";

    private OtherSharedPreferences(String name, Context context) {
        super(name, context);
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
        putBooleanValue(KEY_IS_FIRST_USE, false);
    }
}
