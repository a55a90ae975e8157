/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.helper.Logger), a plain stand-in that
 * writes to Android's log.
 */
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
