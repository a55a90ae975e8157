package com.elrebex.house.cockroach;

/**
 * Told by Cockroach about the exceptions it keeps from ending the app.
 */
public abstract class ExceptionHandler {

    /**
     * Any exception no code caught, on any thread. For a worker thread that thread has ended; the
     * main thread goes on (see onBandageExceptionHappened).
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * An exception on the main thread after which the main looper was started again.
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * The first main-thread exception that came from drawing a frame: the screen may no longer be
     * drawn correctly.
     */
    protected abstract void onEnterSafeMode();
}
