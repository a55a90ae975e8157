/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface), a plain stand-in.
 * The real SDK talks to the JPush service through native JCore code. This host has no push service,
 * so the state the app sets (started/stopped, registration id, alias, tags) is kept in memory for
 * the process, and notifications are cleared through Android's NotificationManager. A push reaches
 * the app as the broadcast ACTION_NOTIFICATION_RECEIVED, which cn.jpush.android.service.JPushMessageReceiver
 * turns into a shown notification and the receiver's callbacks.
 */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    /** Broadcast of a notification pushed to this device; its extras are the EXTRA_ values below. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** Broadcast of a tap on a pushed notification, with the same extras. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_BIG_TEXT = "cn.jpush.android.BIG_TEXT";

    private static final String TAG = "JPushInterface";

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean pushStopped;
    private static String registrationId = "";
    private static String alias = "";
    private static final Set<String> tags = new LinkedHashSet<>();

    /** Turns the SDK's debug logging on or off. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Starts the push client. The first call gives this install a registration id, which stays
     * the same for the rest of the process; later calls change nothing.
     */
    public static synchronized void init(Context context) {
        if (!initialized) {
            initialized = true;
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        log("init, registration id " + registrationId);
    }

    /** Stops receiving pushes until resumePush is called. */
    public static synchronized void stopPush(Context context) {
        pushStopped = true;
        log("push stopped");
    }

    /** Receives pushes again after stopPush. */
    public static synchronized void resumePush(Context context) {
        pushStopped = false;
        log("push resumed");
    }


    /** Whether stopPush was called and resumePush not since. */
    public static synchronized boolean isPushStopped(Context context) {
        return pushStopped;
    }

    /** The id the push client got at init, or "" before init. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    /** Removes every notification this app is showing. */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
        log("notifications cleared");
    }

    /** Binds this device to an alias; sequence identifies the request in the log. */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias == null ? "" : newAlias;
        log("alias set to \"" + alias + "\" (sequence " + sequence + ")");
    }

    /** Removes the alias from this device. */
    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = "";
        log("alias deleted (sequence " + sequence + ")");
    }

    /** Replaces the tags bound to this device. */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
        log("tags set to " + tags + " (sequence " + sequence + ")");
    }



    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
