// Stand-in for PictureSelector 1.x (com.yalantis.ucrop.util): where compressed copies of pictures go.
package com.yalantis.ucrop.util;

import android.content.Context;

import java.io.File;

public class FileUtils {
    private static final String DEFAULT_DISK_CACHE_DIR = "picture_cache";

    /**
     * The file of the same name in the app's picture cache folder, made if missing; the file itself when the
     * folder cannot be made.
     */
    public static File getPhotoCacheDir(Context context, File file) {
        File dir = new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return file;
        }
        return new File(dir, file.getName());
    }
}
