package com.elrebex.house.utils.utils;

import android.content.Context;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.io.File;
import java.util.List;

/**
 * The app's folders, all inside its own storage (the external files folder, or the internal one
 * when there is no external storage). Each getter creates its folder and returns its path without
 * a trailing separator.
 */
public class FileUtils {

    /**
     * The app's own folder, which holds the others.
     */
    public static String getPrimaryDirPath() {
        Context context = MApplicationInfo.sAppContext;
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return dir(base);
    }

    /** Downloaded update APKs. */
    public static String getApkUpdataPath() {
        return sub("apk");
    }

    /** Pictures downloaded or picked for upload (cleared with the cache). */
    public static String getImageDownPath() {
        return sub("image_down");
    }

    /** Photos taken with the camera. */
    public static String getImageSavePath() {
        return sub("image_save");
    }

    /** Exported Excel sheets. */
    public static String getExcelDataDownPath() {
        return sub("excel");
    }

    /** Crash and log files. */
    public static String getAppCreashDir() {
        return sub("crash");
    }

    /**
     * The parts of a text joined by this separator (a trailing separator is ignored); empty for
     * empty text.
     */
    public static List<String> String2List(String text, String separator) {
        return ImageDecodeUtils.String2List(text, separator);
    }

    private static String sub(String name) {
        return dir(new File(getPrimaryDirPath(), name));
    }

    private static String dir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
