package com.elrebex.house.util.jpush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Push-service facts of this install: the app key declared in the manifest, the device id, and
 * the alias and tag format the service accepts.
 */
public class ExampleUtil {

    public static final String KEY_APP_KEY = "JPUSH_APPKEY";

    // letters, digits, Chinese characters and _!@#$&*+=.|
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * The push app key from the manifest's meta-data (JPUSH_APPKEY), or null if none is declared.
     */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(KEY_APP_KEY);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The device's Android ID, or "" when it has none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }
}
