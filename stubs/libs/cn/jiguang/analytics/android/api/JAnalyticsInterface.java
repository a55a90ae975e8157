/*
 * Stand-in for the JAnalytics Android SDK (cn.jiguang.analytics.android.api.JAnalyticsInterface), a
 * plain stand-in. The real SDK uploads usage events to the analytics service; this host has none, so
 * the channel is kept in memory and each event is written to Android's log.
 */
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    private static final String TAG = "JAnalyticsInterface";

    private static boolean debugMode;
    private static boolean initialized;
    private static String channel;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init");
        }
    }

    /** The channel the app was distributed through; it goes with every event. */
    public static synchronized void setChannel(Context context, String appChannel) {
        channel = appChannel;
        if (debugMode) {
            Log.d(TAG, "channel " + appChannel);
        }
    }

    /** Records one event; nothing is recorded before init. */
    public static synchronized void onEvent(Context context, Event event) {
        if (!initialized || event == null) {
            return;
        }
        Log.i(TAG, "event " + event + " channel=" + channel);
    }
}
