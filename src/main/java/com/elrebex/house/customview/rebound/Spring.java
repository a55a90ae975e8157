package com.elrebex.house.customview.rebound;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A damped spring pulling a value towards its end value: the pull grows with the distance
 * (tension) and the motion is slowed in proportion to the speed (friction). Its
 * {@link BaseSpringSystem} advances it; the {@link SpringListener}s hear when it sets off, at
 * every step, when it comes to rest and when its end value changes.
 */
public class Spring {

    /** Below this speed and distance from the end value the spring counts as at rest. */
    private static final double REST_SPEED = 0.005;
    private static final double REST_DISPLACEMENT = 0.005;
    /** The longest step of the integration, in seconds; a longer frame is taken in several. */
    private static final double MAX_STEP = 0.004;
    /** A frame longer than this (s) is cut short, so a stalled clock does not throw the spring. */
    private static final double MAX_FRAME = 0.064;

    private final BaseSpringSystem mSpringSystem;
    private final CopyOnWriteArrayList<SpringListener> mListeners = new CopyOnWriteArrayList<>();
    private final double mTension = 40;
    private final double mFriction = 7;
    private double mCurrentValue;
    private double mEndValue;
    private double mVelocity;
    private boolean mWasAtRest = true;

    Spring(BaseSpringSystem springSystem) {
        mSpringSystem = springSystem;
    }

    public Spring addListener(SpringListener listener) {
        mListeners.add(listener);
        return this;
    }

    public double getCurrentValue() {
        return mCurrentValue;
    }

    /** Puts the spring at a value, at rest there (the end value moves with it). */
    public Spring setCurrentValue(double value) {
        mCurrentValue = value;
        mEndValue = value;
        mVelocity = 0;
        for (SpringListener listener : mListeners) {
            listener.onSpringUpdate(this);
        }
        return this;
    }

    /** The value the spring moves to; the spring sets off if it is not there yet. */
    public Spring setEndValue(double endValue) {
        if (mEndValue == endValue && isAtRest()) {
            return this;
        }
        mEndValue = endValue;
        for (SpringListener listener : mListeners) {
            listener.onSpringEndStateChange(this);
        }
        mSpringSystem.activateSpring(this);
        return this;
    }

    public boolean isAtRest() {
        return Math.abs(mVelocity) < REST_SPEED && Math.abs(mEndValue - mCurrentValue) < REST_DISPLACEMENT;
    }

    /**
     * Moves the spring on by {@code seconds}; returns true once it is at rest (at its end value,
     * not moving).
     */
    boolean advance(double seconds) {
        if (mWasAtRest && !isAtRest()) {
            mWasAtRest = false;
            for (SpringListener listener : mListeners) {
                listener.onSpringActivate(this);
            }
        }
        double left = Math.min(seconds, MAX_FRAME);
        while (left > 0 && !isAtRest()) {
            double step = Math.min(left, MAX_STEP);
            double acceleration = mTension * (mEndValue - mCurrentValue) - mFriction * mVelocity;
            mVelocity += acceleration * step;
            mCurrentValue += mVelocity * step;
            left -= step;
        }
        boolean atRest = isAtRest();
        if (atRest) {
            mCurrentValue = mEndValue;
            mVelocity = 0;
        }
        for (SpringListener listener : mListeners) {
            listener.onSpringUpdate(this);
        }
        if (atRest && !mWasAtRest) {
            mWasAtRest = true;
            for (SpringListener listener : mListeners) {
                listener.onSpringAtRest(this);
            }
        }
        return atRest;
    }
}
