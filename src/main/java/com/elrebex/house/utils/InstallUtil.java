/*
 * Holds a context and an APK path; install() builds a VIEW intent with the package-archive MIME
 * type for that file and starts the system installer with it.
 */
package com.elrebex.house.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer.
 */
public class InstallUtil {

    /**
     * The app's FileProvider, declared in the manifest.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.elrebex.house.FileProvider";

    private final Context mContext;
    private final String apkPath;

    public InstallUtil(Context context, String apkPath) {
        this.mContext = context;
        this.apkPath = apkPath;
    }

    public void install() {
        File apk = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, FILE_PROVIDER_AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
