package com.elrebex.commonutils.logcat;

import android.util.Log;

/**
 * Log lines under the tag from CommonUtil's config, or under a tag of the caller's.
 */
public class LoggerUtil {

    protected LoggerUtil() {
    }

    public static void d(String msg) {
        LogWriter.log(Log.DEBUG, null, msg, null);
    }

    public static void i(String msg) {
        LogWriter.log(Log.INFO, null, msg, null);
    }

    public static void e(String msg) {
        LogWriter.log(Log.ERROR, null, msg, null);
    }

    public static void e(String tag, String msg) {
        LogWriter.log(Log.ERROR, tag, msg, null);
    }

    public static void e(String msg, Throwable tr) {
        LogWriter.log(Log.ERROR, null, msg, tr);
    }
}
