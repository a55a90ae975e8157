package com.elrebex.house.customview.rebound;

public class SteppingLooper extends SpringLooper {

	private long mLastTime;
	private boolean mStarted;

	@Override
	public void start() {
		mStarted = true;
		// Restarting resets the simulated clock, so time begins again from zero.
		mLastTime = 0;
	}

	/**
	 * Advance the spring system loop by the given time delta.
	 *
	 * @param deltaTime
	 *            The time delta to advance the simulation
	 * @return Returns false if the looper is not started or has no spring
	 *         system, otherwise whether the spring system is idle
	 */
	public boolean step(long deltaTime) {
		// An unstarted or detached looper also returns false, so false alone does not mean the
		// system is busy.
		if (mSpringSystem == null || !mStarted) {
			return false;
		}

		// The clock is the running sum of deltas since start(), e.g. steps of 16 then 16 pass 16,
		// then 32.
		long step = mLastTime + deltaTime;
		mSpringSystem.loop(step);
		mLastTime = step;
		return mSpringSystem.getIsIdle();
	}

	@Override
	public void stop() {
		mStarted = false;
	}
}
