// Stands in for the engine: a parallax entity (factor and shape).
package org.anddev.andengine.d.c.a;

public class f {
    private final float mFactor;
    private final org.anddev.andengine.d.d.c mShape;

    public f(float factor, org.anddev.andengine.d.d.c shape) {
        mFactor = factor;
        mShape = shape;
    }

    public float getFactor() {
        return mFactor;
    }

    public org.anddev.andengine.d.d.c getShape() {
        return mShape;
    }
}
