// Stands in for the engine: a touch event in camera coordinates.
package org.anddev.andengine.f.a;

public class a_2 {
    private final int mAction;
    private final float mX;
    private final float mY;

    public a_2(int action, float x, float y) {
        mAction = action;
        mX = x;
        mY = y;
    }

    /** Action: 0 down, 1 up, 2 move. */
    public int e() {
        return mAction;
    }

    /** Is a touch down. */
    public boolean f() {
        return mAction == 0;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
