/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.service.JPushMessageReceiver), a plain
 * stand-in: the receiver the app subclasses to hear of pushed notifications. A push comes in as the
 * broadcast JPushInterface.ACTION_NOTIFICATION_RECEIVED with the message in the EXTRA_ extras; unless
 * push is stopped, it is shown in the status bar and handed to onNotifyMessageArrived. Tapping the
 * shown notification sends ACTION_NOTIFICATION_OPENED with the same extras back to this receiver, which
 * hands it to onNotifyMessageOpened.
 */
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "jpush_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            if (JPushInterface.isPushStopped(context)) {
                return;
            }
            NotificationMessage message = message(intent);
            show(context, intent, message);
            onNotifyMessageArrived(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, message(intent));
        }
    }

    /** A notification was pushed and shown. */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** The user tapped a shown notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    private static NotificationMessage message(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationBigText = intent.getStringExtra(JPushInterface.EXTRA_BIG_TEXT);
        return message;
    }

    /** Shows the message in the status bar; a tap sends it back to this receiver as opened. */
    private void show(Context context, Intent received, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        int id = message.msgId == null ? 0 : message.msgId.hashCode();
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setClass(context, getClass())
                .putExtras(received);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, opened, flags);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setContentIntent(tap)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
