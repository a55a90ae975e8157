// Stand-in for RichText (com.zzhoujay.richtext): its cache folder, made by initCacheDir and emptied by clear.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {
    private static File cacheDir;

    /** The cache lives in the app's cache folder, under "_rt". */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "_rt");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    /** Drops what is cached, so rich text is built again (for example at a new text size). */
    public static void clear(Object tag) {
        if (cacheDir != null) {
            delete(cacheDir, false);
        }
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
