// Stands in for the engine: a fixed-step loop (30 updates a second) on the main Looper that drives one scene; nothing is drawn.
package org.anddev.andengine.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class a {
    public static final int STEPS_PER_SECOND = 30;

    private final b mCamera = new b(800, 480);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final c mView;
    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };
    private org.anddev.andengine.d.c.b mScene;
    private boolean mRunning;
    private long mStart;
    private long mSteps;

    public a(Context context) {
        mView = new c(context, this);
    }

    /** The camera (800x480). */
    public b e() {
        return mCamera;
    }

    /** The view that hands its touches to this engine. */
    public View getView() {
        return mView;
    }

    public void setScene(org.anddev.andengine.d.c.b scene) {
        mScene = scene;
    }

    public org.anddev.andengine.d.c.b getScene() {
        return mScene;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mStart = SystemClock.uptimeMillis();
            mSteps = 0;
            post();
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mStep);
    }

    private void post() {
        mHandler.postAtTime(mStep, mStart + (mSteps + 1) * 1000 / STEPS_PER_SECOND);
    }

    private void step() {
        if (!mRunning) {
            return;
        }
        mSteps++;
        if (mScene != null) {
            // Each step passes a fixed 1/30 s, however late the post ran, unlike AndEngine, whose
            // engine updates on its own update thread with the real seconds since the last frame.
            mScene.onUpdate(1f / STEPS_PER_SECOND);
        }
        if (mRunning) {
            post();
        }
    }

    /** A touch in camera coordinates: action 0 down, 1 up, 2 move. */
    public boolean onTouch(int action, float x, float y) {
        return mScene != null && mScene.dispatchTouch(new org.anddev.andengine.f.a.a_2(action, x, y));
    }
}
