/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.util.PathUtil), a plain stand-in: the folders
 * where chat files are kept, under the app's files folder, one set per chat user.
 */
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** The folder for videos of the signed-in user, created when missing. */
    public File getVideoPath() {
        return folder("video");
    }

    private File folder(String name) {
        Context context = EMClient.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("EMClient is not initialised");
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        String user = EMClient.getInstance().getCurrentUser();
        File dir = new File(new File(new File(base, "chat"), user == null ? "anonymous" : user), name);
        dir.mkdirs();
        return dir;
    }
}
