package com.elrebex.house.customview.rebound;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps springs moving: its looper calls loop(time) with a running clock in milliseconds, and each
 * call advances every moving spring by the time since the previous call. The system is idle once
 * all its springs are at rest, and then stops its looper.
 */
public class BaseSpringSystem {

    private final SpringLooper mSpringLooper;
    private final List<Spring> mActiveSprings = new ArrayList<>();
    private final List<SpringSystemListener> mListeners = new CopyOnWriteArrayList<>();
    private boolean mIdle = true;
    private long mLastTime;

    public BaseSpringSystem(SpringLooper springLooper) {
        mSpringLooper = springLooper;
        mSpringLooper.setSpringSystem(this);
    }

    /** A new spring of this system, at rest at 0. */
    public Spring createSpring() {
        return new Spring(this);
    }

    public boolean getIsIdle() {
        return mIdle;
    }

    public void addListener(SpringSystemListener listener) {
        mListeners.add(listener);
    }

    /** Called by a spring that starts to move: the system wakes and starts its looper. */
    void activateSpring(Spring spring) {
        if (!mActiveSprings.contains(spring)) {
            mActiveSprings.add(spring);
        }
        if (mIdle) {
            mIdle = false;
            mLastTime = 0;
            mSpringLooper.start();
        }
    }

    /**
     * One frame at clock time {@code time} (ms since the looper started): every moving spring
     * advances by the time since the previous frame; springs that came to rest leave the active
     * set, and with none left the system goes idle and stops its looper.
     */
    public void loop(long time) {
        if (time < mLastTime) {
            // the looper's clock started again
            mLastTime = 0;
        }
        long delta = time - mLastTime;
        mLastTime = time;
        for (SpringSystemListener listener : mListeners) {
            listener.onBeforeIntegrate(this);
        }
        for (Spring spring : new ArrayList<>(mActiveSprings)) {
            if (spring.advance(delta / 1000.0)) {
                mActiveSprings.remove(spring);
            }
        }
        if (mActiveSprings.isEmpty()) {
            mIdle = true;
        }
        for (SpringSystemListener listener : mListeners) {
            listener.onAfterIntegrate(this);
        }
        if (mIdle) {
            mSpringLooper.stop();
        }
    }
}
