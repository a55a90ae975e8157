package com.elrebex.commonutils.file;

import java.io.File;
import java.util.List;

/**
 * Size and clearing of cache folders given by path. Paths that do not exist count as empty.
 */
public class CacheFileUtil {

    private CacheFileUtil() {
    }

    /** The total size of everything under the folders, formatted by FileSizeUtil. */
    public static String getCacheFileSizeWithFormet(List<String> dirs) {
        long size = 0;
        if (dirs != null) {
            for (String dir : dirs) {
                if (dir != null) {
                    size += sizeOf(new File(dir));
                }
            }
        }
        return FileSizeUtil.FormetFileSize(size);
    }

    /** Deletes everything under the folders; the folders themselves stay. */
    public static void delAll(List<String> dirs) {
        if (dirs == null) {
            return;
        }
        for (String dir : dirs) {
            if (dir == null) {
                continue;
            }
            File folder = new File(dir);
            File[] children = folder.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            } else if (folder.isFile()) {
                folder.delete();
            }
        }
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
