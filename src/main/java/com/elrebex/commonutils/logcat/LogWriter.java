/*
 * Sends the logging helpers' lines to logcat and appends lines that carry a Throwable to
 * error.log. log picks the tag and prints to logcat when the config allows it. Throwables then go
 * to writeToFile, which is static synchronized, so errors reported at once from several threads
 * are written one after another.
 */
package com.elrebex.commonutils.logcat;

import android.text.TextUtils;
import android.util.Log;

import com.elrebex.commonutils.CommonUtil;
import com.elrebex.commonutils.utilconfig.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes for LogUtil and LoggerUtil: android.util.Log under the configured tag while logging is
 * on, and errors that carry a Throwable also into error.log in the configured local log folder.
 */
final class LogWriter {

    private LogWriter() {
    }

    static void log(int priority, String tag, String msg, Throwable tr) {
        Config config = CommonUtil.getInstance().getConfig();
        // Tag fallback: the caller's tag, else the configured tag, else the literal default; an
        // empty string counts as missing.
        String useTag = !TextUtils.isEmpty(tag) ? tag
                : !TextUtils.isEmpty(config.getLogTag()) ? config.getLogTag() : "CommonUtils";
        String text = msg == null ? "null" : msg;
        if (config.isLogOpen()) {
            if (tr != null) {
                text = text + '\n' + Log.getStackTraceString(tr);
            }
            Log.println(priority, useTag, text);
        }
        // The file write happens whether or not logcat output is on. It gets the bare message,
        // since printStackTrace adds the trace there.
        if (tr != null && !TextUtils.isEmpty(config.getLocalLogDir())) {
            writeToFile(config.getLocalLogDir(), useTag, msg, tr);
        }
    }

    private static synchronized void writeToFile(String dir, String tag, String msg, Throwable tr) {
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(folder, "error.log"), true))) {
            out.println(time + ' ' + tag + ": " + msg);
            tr.printStackTrace(out);
        } catch (IOException e) {
            Log.w(tag, "error log not written", e);
        }
    }
}
