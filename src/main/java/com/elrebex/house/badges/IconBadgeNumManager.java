package com.elrebex.house.badges;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;

/**
 * Shows the unread count on the app's launcher icon. The count travels with the notification
 * (its number, which Android 8+ launchers show as the badge) and, for launchers that read it,
 * in the BADGE_COUNT_UPDATE broadcast.
 */
public class IconBadgeNumManager {

    static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * Returns the notification to post, carrying the count.
     */
    public Notification setIconBadgeNum(Application context, Notification notification, int count) {
        int number = Math.max(0, count);
        if (notification != null) {
            notification.number = number;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", number);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (launcher != null) {
            intent.putExtra("badge_count_class_name", launcher.getClassName());
        }
        context.sendBroadcast(intent);
        return notification;
    }
}
