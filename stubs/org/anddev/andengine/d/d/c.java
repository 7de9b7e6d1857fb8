// Stands in for the engine: a rectangular shape; it is a touch area and collides by its rectangle on screen.
package org.anddev.andengine.d.d;

public class c extends org.anddev.andengine.d.a_2 implements a, org.anddev.andengine.d.c.e {
    protected float mWidth;
    protected float mHeight;

    public c(float x, float y, float width, float height) {
        super(x, y);
        mWidth = width;
        mHeight = height;
    }

    @Override
    public float p() {
        return mWidth;
    }

    @Override
    public float o() {
        return mHeight;
    }

    /** Width as drawn (scaled). */
    public float r() {
        return mWidth * mScale;
    }

    public void g(float width) {
        mWidth = width;
    }

    /** Its own touch handler: true takes the touch. None by default. */
    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 event) {
        return false;
    }

    @Override
    public boolean contains(float x, float y) {
        float[] r = box();
        return x >= r[0] && x < r[2] && y >= r[1] && y < r[3];
    }

    /** Collides: the two rectangles on screen overlap. */
    @Override
    public boolean a(a other) {
        float[] r = box();
        float[] s = other instanceof c ? ((c) other).box()
                : new float[] {other.i(), other.j(), other.i() + other.p(), other.j() + other.o()};
        return r[0] < s[2] && s[0] < r[2] && r[1] < s[3] && s[1] < r[3];
    }

    /** Left, top, right, bottom on screen, scaled about the centre. */
    private float[] box() {
        float w = mWidth * mScale;
        float h = mHeight * mScale;
        float left = getSceneX() + (mWidth - w) / 2f;
        float top = getSceneY() + (mHeight - h) / 2f;
        return new float[] {left, top, left + w, top + h};
    }
}
