/*
 * Stand-in for the Bugly crash reporting SDK (com.tencent.bugly.crashreport.CrashReport), a plain
 * stand-in: the served Bugly needs its native library at start. Initialising it installs a handler
 * of uncaught exceptions that writes each crash, with the app id and the strategy's app details,
 * to Android's log (when the strategy lets this process report) and then hands the crash on to the
 * handler that was there before. This host has
 * no Bugly server, so nothing is uploaded.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class CrashReport {

    private static final String TAG = "CrashReport";

    private static String appId;
    private static boolean debug;
    private static UserStrategy strategy;
    private static Thread.UncaughtExceptionHandler previousHandler;
    private static boolean installed;

    /** Initialises with the app id from the manifest's BUGLY_APPID meta-data. */
    public static void initCrashReport(Context context) {
        String id = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("BUGLY_APPID") != null) {
                id = String.valueOf(metaData.get("BUGLY_APPID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data to read
        }
        initCrashReport(context, id, false, new UserStrategy(context));
    }

    /** Initialises with the app id, debug logging and the app details of the strategy. */
    public static synchronized void initCrashReport(Context context, String id, boolean isDebug, UserStrategy userStrategy) {
        appId = id;
        debug = isDebug;
        strategy = userStrategy != null ? userStrategy : new UserStrategy(context);
        if (!installed) {
            installed = true;
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(CrashReport::report);
        }
        if (debug) {
            Log.d(TAG, "initialised, app id " + appId + ", " + strategy);
        }
    }

    private static void report(Thread thread, Throwable throwable) {
        UserStrategy current;
        synchronized (CrashReport.class) {
            current = strategy;
        }
        if (current == null || current.isUploadProcess()) {
            Log.e(TAG, "crash in thread " + thread.getName() + ", app id " + appId + ", " + current, throwable);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    /** The app details reported with a crash. */
    public static class UserStrategy {
        private String appChannel;
        private String appVersion;
        private String appPackageName;
        private String deviceID;
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
            if (context != null) {
                appPackageName = context.getPackageName();
            }
        }

        public synchronized String getAppChannel() {
            return appChannel;
        }

        public synchronized UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public synchronized String getAppVersion() {
            return appVersion;
        }

        public synchronized UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public synchronized String getAppPackageName() {
            return appPackageName;
        }

        public synchronized UserStrategy setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public synchronized String getDeviceID() {
            return deviceID;
        }

        public synchronized UserStrategy setDeviceID(String deviceID) {
            this.deviceID = deviceID;
            return this;
        }

        /** Whether this process reports crashes. */
        public synchronized boolean isUploadProcess() {
            return uploadProcess;
        }

        public synchronized UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        @Override
        public synchronized String toString() {
            return "package " + appPackageName + ", version " + appVersion + ", channel " + appChannel
                    + ", device " + deviceID + ", reporting process " + uploadProcess;
        }
    }
}
