/*
 * Turns a byte count into short readable text, choosing B, KB, MB or GB at 1024-based thresholds.
 */
package com.elrebex.commonutils.file;

import java.text.DecimalFormat;

public class FileSizeUtil {

    private FileSizeUtil() {
    }

    /** A size in bytes written for people: 0KB, 512B, 1.50KB, 2.25MB, 1.00GB. */
    public static String FormetFileSize(long size) {
        if (size <= 0) {
            return "0KB";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            // Example: 1536 bytes gives 1536 / 1024.0 = 1.5, which the two-decimal format prints
            // as 1.50KB.
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
