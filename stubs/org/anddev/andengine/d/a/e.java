// Stands in for the engine: an entity modifier that runs for its time on the engine's steps and then tells its listener.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public abstract class e implements org.anddev.andengine.g.a.e {
    static final float EPSILON = 1e-4f;

    protected final float mDuration;
    private final f mListener;
    private float mElapsed;
    private boolean mStarted;
    private boolean mFinished;

    protected e(float duration, f listener) {
        mDuration = duration;
        mListener = listener;
    }

    @Override
    public final boolean isFinished() {
        return mFinished;
    }

    /** Advances by up to the given seconds; returns the seconds used. */
    public final float onUpdate(float seconds, a_2 item) {
        if (mFinished) {
            return 0f;
        }
        if (!mStarted) {
            mStarted = true;
            onStart(item);
            if (mListener != null) {
                mListener.a(item);
            }
        }
        float used = advance(seconds, item);
        if (mFinished && mListener != null) {
            mListener.a(this, item);
        }
        return used;
    }

    /** A timed modifier: applies its progress 0..1 and ends at its time. */
    float advance(float seconds, a_2 item) {
        float used = Math.min(seconds, mDuration - mElapsed);
        mElapsed += used;
        if (mElapsed + EPSILON >= mDuration) {
            mElapsed = mDuration;
            mFinished = true;
        }
        apply(item, mDuration > 0f ? mElapsed / mDuration : 1f);
        return used;
    }

    void onStart(a_2 item) {
    }

    void apply(a_2 item, float progress) {
    }

    final void finish() {
        mFinished = true;
    }

    void reset() {
        mElapsed = 0f;
        mStarted = false;
        mFinished = false;
    }
}
