// Stands in for the engine: a path modifier moving an entity along its points at an even speed.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class j extends e {
    /** The time of a path made without one. */
    public static final float DEFAULT_SECONDS = 0.8f;

    private final n mPath;
    private final m mPathListener;

    public j(float seconds, n path) {
        this(seconds, path, null, null);
    }

    public j(float seconds, n path, m pathListener) {
        this(seconds, path, pathListener, null);
    }

    public j(n path, f listener) {
        this(DEFAULT_SECONDS, path, null, listener);
    }

    private j(float seconds, n path, m pathListener, f listener) {
        super(seconds, listener);
        mPath = path;
        mPathListener = pathListener;
    }

    @Override
    void onStart(a_2 item) {
        if (mPathListener != null) {
            mPathListener.a();
        }
    }

    @Override
    void apply(a_2 item, float progress) {
        float[] point = mPath.at(progress);
        item.a(point[0], point[1]);
    }
}
