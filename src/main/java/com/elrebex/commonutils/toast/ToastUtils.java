/*
 * Every show and cancel runs through runOnMain, so the shared current toast is only read and
 * written on the main thread. The public show methods differ only in duration.
 */
package com.elrebex.commonutils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elrebex.commonutils.CommonUtil;

/**
 * Shows android.widget.Toast with the application context, on the main thread whatever thread
 * calls. A new toast replaces the one still showing. Nothing is shown before CommonUtil.init or
 * when the config turns toasts off.
 */
public class ToastUtils {

    /**
     * Main-looper handler that background callers post their toast work to.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private ToastUtils() {
    }

    public static void showToastShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void normal(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void normalShortWithoutIcon(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void errorShortWithoutIcon(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Hides the toast on screen, if any.
     */
    public static void cancleAllToast() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                    current = null;
                }
            }
        });
    }

    private static void show(final CharSequence msg, final int duration) {
        final Context context = CommonUtil.getInstance().getApplicationContext();
        // Checked on the calling thread at call time, before anything is posted.
        if (context == null || !CommonUtil.getInstance().getConfig().isToastOpen()) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                // A null message becomes empty text, so makeText always gets a CharSequence.
                current = Toast.makeText(context, msg == null ? "" : msg, duration);
                current.show();
            }
        });
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the work runs at once, so the toast is shown before the call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
