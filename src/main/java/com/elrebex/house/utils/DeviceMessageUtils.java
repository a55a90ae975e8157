package com.elrebex.house.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * Device facts the legacy requests send (machineId, machineName) and screen sizes.
 */
public class DeviceMessageUtils {

    /**
     * Screen width of an activity's display.
     */
    public static class ScreenMessage {
        private final int deviceWidth;

        ScreenMessage(int deviceWidth) {
            this.deviceWidth = deviceWidth;
        }

        public int getDeviceWidth() {
            return deviceWidth;
        }
    }

    /**
     * The device id sent as machineId. Apps may no longer read the IMEI, so this is the device's
     * Android ID, or "" when it has none.
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return TextUtils.isEmpty(androidId) ? "" : androidId;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The device's maker and model, sent as machineName, e.g. "Xiaomi MI 8".
     */
    public static String getMobileInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static ScreenMessage getScreenMessage(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new ScreenMessage(metrics.widthPixels);
    }

    /**
     * Height of the screen in pixels.
     */
    public static int getScreenHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
