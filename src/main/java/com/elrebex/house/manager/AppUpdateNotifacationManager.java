/*
 * Shows one app-update download notification built from a custom RemoteViews layout, opens the
 * notification settings screen, and installs the downloaded APK. getInstance stores the latest
 * non-null Context in a static field that every method then uses. On its first call,
 * showUpdateProgressNotify runs initNotify to create the channel, manager, RemoteViews and
 * Notification. Each later call rewrites the same RemoteViews and posts again under id 100. At
 * progress 100 and -1 a tap sends a broadcast to AppInstallNotificationClickReceiver with key "10"
 * or "20". dissmissUpdateProgressNotify uses the manager set by initNotify, so it needs a show
 * call first.
 */
package com.elrebex.house.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.elrebex.house.R;
import com.elrebex.house.receiver.AppInstallNotificationClickReceiver;
import com.elrebex.house.utils.InstallUtil;

public class AppUpdateNotifacationManager implements NotifacationManagerInterface {
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * Static and replaced whenever getInstance gets a non-null context, so every method uses
     * whichever context was passed last; it stays null until the first non-null call.
     */
    private static Context mContext;
    private RemoteViews mRemoteViews;
    /**
     * Used both as the channel id in createNotificationChannel and as the builder's channel id in
     * initNotify; the two must match for the notification to appear on API 26 and later.
     */
    public final static String UPDATE_NOTIFY_ID = "300000";
    public final static String UPDATE_NOTIFY_NAME = "400000";

    private AppUpdateNotifacationManager() {
    }

    /**
     * A null argument keeps the context stored earlier, so callers may pass null once any context
     * has been set.
     */
    public static AppUpdateNotifacationManager getInstance(Context context) {
        if (null != context) {
            mContext = context;
        }
        return InstanceHolder.notifacationManager;
    }

    /**
     * The singleton is created once, when this holder class is first loaded by getInstance.
     */
    private static class InstanceHolder {
        private static AppUpdateNotifacationManager notifacationManager = new AppUpdateNotifacationManager();
    }


    @Override
    public boolean checkIsWifi() {
        // Always returns false; no network state is queried.
        return false;
    }

    @Override
    public boolean isNotificationEnabled() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(mContext);
        boolean isOpened = manager.areNotificationsEnabled();
        return isOpened;
    }

    /**
     * Called only from initNotify on API 26+; low importance keeps the repeated progress posts
     * from making sound.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(UPDATE_NOTIFY_ID, UPDATE_NOTIFY_NAME, importance);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);
    }

    public void getNotifyPermission() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", mContext.getApplicationInfo().uid);

            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
            // On this one device model the intent is retargeted to the app details page, keeping
            // the package extras.
            if ("MI 6".equals(Build.MODEL)) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback when starting the settings screen throws: opens the app details page for
            // this package instead.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
            intent.setData(uri);
            mContext.startActivity(intent);
        }
    }

    public void showUpdateProgressNotify(int progress) {

        if (null == mNotificationManager) {
            initNotify();
        }

        // Request codes 1 and 2 keep the install and retry broadcasts as separate PendingIntents;
        // FLAG_UPDATE_CURRENT refreshes their extras if one already exists.
        if (progress == 100) {
            AppInstallNotificationClickReceiver.sContext = mContext;

            Intent mIntents = new Intent(mContext, AppInstallNotificationClickReceiver.class);
            mIntents.putExtra("key", "10");
            PendingIntent homeIntent =
                    PendingIntent.getBroadcast(mContext, 1, mIntents, PendingIntent.FLAG_UPDATE_CURRENT);
            mRemoteViews.setOnClickPendingIntent(R.id.ll_to_install, homeIntent);
        } else if (progress == -1) {
            AppInstallNotificationClickReceiver.sContext = mContext;
            PendingIntent reUpDateIntent = PendingIntent.getBroadcast(mContext, 2,
                    new Intent(AppInstallNotificationClickReceiver.sContext, AppInstallNotificationClickReceiver.class).putExtra("key", "20"),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mRemoteViews.setOnClickPendingIntent(R.id.ll_to_install, reUpDateIntent);
        } else {
            // Any other value clears the click handler, so an earlier install or retry action
            // stops firing while a download is running.
            mRemoteViews.setOnClickPendingIntent(R.id.ll_to_install, null);
        }

        // Example: progress 42 gives a bar at 42 of 100, text "42%" and the downloading title; -1
        // gives text "-1%" with rl_progress hidden; 0 matches no title branch, so the title set
        // earlier (or the layout default) stays.
        mRemoteViews.setProgressBar(R.id.progress, 100, progress, false);
        mRemoteViews.setTextViewText(R.id.tv_progress, progress + "%");


        if (progress == 100) {
            mRemoteViews.setTextViewText(R.id.tv_tittle, "示例应用下载完成,点击安装");
            mRemoteViews.setViewVisibility(R.id.rl_progress, View.VISIBLE);
        } else if (progress == -1) {
            mRemoteViews.setTextViewText(R.id.tv_tittle, "示例应用下载失败，请重试");
            mRemoteViews.setViewVisibility(R.id.rl_progress, View.INVISIBLE);
        } else if (progress > 0 && progress < 100) {
            mRemoteViews.setTextViewText(R.id.tv_tittle, "示例应用,正在下载中...");
            mRemoteViews.setViewVisibility(R.id.rl_progress, View.VISIBLE);
        }

        // Reposting the same id replaces the shown notification instead of adding one, and
        // setOnlyAlertOnce keeps updates silent; mNotification carries mRemoteViews, so the
        // changes above go out with it.
        mNotificationManager.notify(100, mNotification);

    }

    public void dissmissUpdateProgressNotify() {
        // Uses id 100, the same id that showUpdateProgressNotify posts with.
        mNotificationManager.cancel(100);
    }

    public void initNotify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        //获取到系统的NotificationManager
        mNotificationManager = (NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        //传入相同的id,表示是同一组消息，为后续更新通知栏上的消息做准备
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, UPDATE_NOTIFY_ID);
        // 加载自己写好的布局
        mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.update_app_progress_notify);

        //构建通知栏样式为自定义样式
        mBuilder.setContent(mRemoteViews)
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.start_icon_n)
                .setTicker("正在下载")
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getBroadcast(mContext, 2, new Intent("action.view"), 0));

        // The tap target is a broadcast for action "action.view"; it shares request code 2 with
        // the retry intent but differs in action and component, so the two stay distinct
        // PendingIntents. setAutoCancel removes the notification when it is tapped.
        mNotification = mBuilder.build();
    }

    public void installApk(String appPath) throws Exception {

        // Any exception from InstallUtil reaches the caller.
        InstallUtil mInstallUtil = new InstallUtil(mContext, appPath);
        mInstallUtil.install();
    }

}
