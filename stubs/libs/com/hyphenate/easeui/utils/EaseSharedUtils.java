/*
 * Stand-in for the EaseUI chat UI module (com.hyphenate.easeui.utils.EaseSharedUtils), a plain
 * stand-in: per-user, per-group chat settings kept in SharedPreferences.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class EaseSharedUtils {

    private static final String PREFS = "ease_shared_prefs";

    /** Whether new messages of the group ring for this user; they do until turned off. */
    public static boolean isEnableMsgRing(Context context, String user, String groupId) {
        return prefs(context).getBoolean(ringKey(user, groupId), true);
    }

    public static void setEnableMsgRing(Context context, String user, String groupId, boolean enable) {
        prefs(context).edit().putBoolean(ringKey(user, groupId), enable).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String ringKey(String user, String groupId) {
        return "msg_ring_" + user + "_" + groupId;
    }
}
