package com.elrebex.house.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * Keeps uncaught exceptions from ending the process. An exception that leaves the main looper is
 * handed to the handler and the main looper is started again, so the app goes on; one on another
 * thread is handed to the handler and ends only that thread.
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;
    private static boolean sInstalled = false;
    private static boolean sIsSafeMode = false;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                onUncaught(t, e);
                if (t == Looper.getMainLooper().getThread()) {
                    keepMainLooperRunning(e);
                }
            }
        });
    }

    private static void onUncaught(Thread t, Throwable e) {
        if (sExceptionHandler != null) {
            sExceptionHandler.onUncaughtExceptionHappened(t, e);
        }
    }

    /**
     * Runs on the main thread after an exception ended its looper: the looper is started again,
     * and every later exception that leaves it is reported and bandaged the same way.
     */
    private static void keepMainLooperRunning(Throwable first) {
        bandage(first);
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                onUncaught(Looper.getMainLooper().getThread(), e);
                bandage(e);
            }
        }
    }

    private static void bandage(Throwable e) {
        if (sExceptionHandler == null) {
            return;
        }
        if (!sIsSafeMode && isDrawingException(e)) {
            sIsSafeMode = true;
            sExceptionHandler.onEnterSafeMode();
        }
        sExceptionHandler.onBandageExceptionHappened(e);
    }

    /**
     * Whether the exception came from the frame callbacks (layout, drawing, animation).
     */
    private static boolean isDrawingException(Throwable e) {
        for (StackTraceElement element : e.getStackTrace()) {
            if ("android.view.Choreographer".equals(element.getClassName())
                    && "doFrame".equals(element.getMethodName())) {
                return true;
            }
        }
        return false;
    }
}
