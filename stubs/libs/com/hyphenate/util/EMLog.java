/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.util.EMLog), a plain stand-in that writes to
 * Android's log.
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
