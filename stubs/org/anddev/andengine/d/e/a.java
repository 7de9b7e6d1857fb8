// Stands in for the engine: an animated tiled sprite (tile index, frame animation on the engine's time).
package org.anddev.andengine.d.e;

public class a extends d {
    private int mTile;
    private long[] mDurations;
    private int mFirst;
    private int mLast;
    private int mLoopsLeft;
    private b mListener;
    private boolean mRunning;
    private float mFrameMs;

    public a(float x, float y, org.anddev.andengine.opengl.c.d.c region) {
        super(x, y, region);
    }

    /** Shows a tile, stopping any animation. */
    public void c(int tile) {
        mRunning = false;
        mTile = tile;
    }

    public int getTile() {
        return mTile;
    }

    /** Animates tiles first..last, one duration (ms) each; loops forever or plays once. */
    public void a(long[] durations, int first, int last, boolean loop) {
        animate(durations, first, last, loop ? -1 : 0, null);
    }

    /** Animates tiles first..last, plays 1 + loopCount times, then tells the listener. */
    public void a(long[] durations, int first, int last, int loopCount, b listener) {
        animate(durations, first, last, loopCount, listener);
    }

    /** The animation is running. */
    public boolean g() {
        return mRunning;
    }

    /** As the engine: one duration for each tile from first to last, else IllegalArgumentException. */
    private void animate(long[] durations, int first, int last, int loops, b listener) {
        if (durations.length != last - first + 1) {
            throw new IllegalArgumentException("durations must have one entry per frame");
        }
        mDurations = durations;
        mFirst = first;
        mLast = last;
        mLoopsLeft = loops;
        mListener = listener;
        mTile = first;
        mFrameMs = 0f;
        mRunning = true;
    }

    private long frameMs() {
        return Math.max(1L, mDurations[mTile - mFirst]);
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        if (!mRunning) {
            return;
        }
        mFrameMs += seconds * 1000f;
        while (mRunning && mFrameMs + 1e-3f >= frameMs()) {
            mFrameMs = Math.max(0f, mFrameMs - frameMs());
            if (mTile < mLast) {
                mTile++;
            } else if (mLoopsLeft != 0) {
                if (mLoopsLeft > 0) {
                    mLoopsLeft--;
                }
                mTile = mFirst;
            } else {
                mRunning = false;
                if (mListener != null) {
                    mListener.a(this);
                }
            }
        }
    }
}
