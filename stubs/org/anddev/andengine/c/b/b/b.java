// Stands in for the engine: a timer handler that calls its callback every given seconds (once unless auto-reset).
package org.anddev.andengine.c.b.b;

public class b implements org.anddev.andengine.c.b.a_2 {
    private final float mSeconds;
    private final boolean mAutoReset;
    private final a mCallback;
    private float mElapsed;
    private boolean mDone;

    public b(float seconds, boolean autoReset, a callback) {
        mSeconds = seconds;
        mAutoReset = autoReset;
        mCallback = callback;
    }

    @Override
    public void a(float seconds) {
        if (mDone) {
            return;
        }
        mElapsed += seconds;
        if (mElapsed + 1e-4f >= mSeconds) {
            if (mAutoReset) {
                mElapsed -= mSeconds;
            } else {
                mDone = true;
            }
            mCallback.a();
        }
    }
}
