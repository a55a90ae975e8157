/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.util.UriUtils), a plain stand-in.
 */
package com.hyphenate.util;

import android.net.Uri;

import java.io.File;

public class UriUtils {
    /** A content:// or file:// string as it is; a plain path as a file Uri. */
    public static Uri getLocalUriFromString(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() != null) {
            return uri;
        }
        return Uri.fromFile(new File(url));
    }
}
