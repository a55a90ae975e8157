package com.elrebex.house.customview.rebound;

/**
 * Drives a {@link BaseSpringSystem}: once started it calls the system's loop with its clock
 * until stopped. The system starts its looper when a spring sets off and stops it when every
 * spring is at rest.
 */
public abstract class SpringLooper {

    protected BaseSpringSystem mSpringSystem;

    public void setSpringSystem(BaseSpringSystem springSystem) {
        mSpringSystem = springSystem;
    }

    public abstract void start();

    public abstract void stop();
}
