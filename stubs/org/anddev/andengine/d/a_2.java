// Stands in for the engine: a plain entity (position, scale, rotation, colour, visibility, children, modifiers); nothing is drawn.
package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    protected float mX;
    protected float mY;
    protected float mScale = 1f;
    protected float mRotation;
    protected float mRed = 1f;
    protected float mGreen = 1f;
    protected float mBlue = 1f;
    protected float mAlpha = 1f;
    protected boolean mVisible = true;
    private a_2 mParent;
    private final List<a_2> mChildren = new ArrayList<a_2>();
    private final List<org.anddev.andengine.d.a.e> mModifiers = new ArrayList<org.anddev.andengine.d.a.e>();

    public a_2() {
    }

    public a_2(float x, float y) {
        mX = x;
        mY = y;
    }

    /** Position, relative to the parent. */
    public void a(float x, float y) {
        mX = x;
        mY = y;
    }

    public float i() {
        return mX;
    }

    public float j() {
        return mY;
    }

    /** Takes the position of another entity. */
    public void b(a_2 other) {
        a(other.mX, other.mY);
    }

    /** Scale, about the centre. */
    public void d(float scale) {
        mScale = scale;
    }

    /** Rotation in degrees. */
    public void b(float degrees) {
        mRotation = degrees;
    }

    public float getRotation() {
        return mRotation;
    }

    public void e(float alpha) {
        mAlpha = alpha;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void a(float red, float green, float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }

    public void a(float red, float green, float blue, float alpha) {
        a(red, green, blue);
        mAlpha = alpha;
    }

    public void a(boolean visible) {
        mVisible = visible;
    }

    public boolean a_() {
        return mVisible;
    }

    /** Attaches a child (taking it from its former parent). */
    public void c(a_2 child) {
        child.k();
        mChildren.add(child);
        child.mParent = this;
    }

    /** Detaches this entity from its parent. */
    public void k() {
        if (mParent != null) {
            mParent.mChildren.remove(this);
            mParent = null;
        }
    }

    /** Registers a modifier; it runs on the engine's time until it ends. */
    public void a(org.anddev.andengine.d.a.e modifier) {
        mModifiers.add(modifier);
    }

    public a_2 getParent() {
        return mParent;
    }

    public List<a_2> getChildren() {
        return Collections.unmodifiableList(mChildren);
    }

    /** Position on screen: the parents' positions added. */
    public float getSceneX() {
        // Only the parents' positions are summed here, unlike AndEngine, whose conversion to scene
        // coordinates also applies each parent's scale and rotation.
        float x = mX;
        for (a_2 p = mParent; p != null; p = p.mParent) {
            x += p.mX;
        }
        return x;
    }

    public float getSceneY() {
        float y = mY;
        for (a_2 p = mParent; p != null; p = p.mParent) {
            y += p.mY;
        }
        return y;
    }

    /** One engine step: the modifiers, then the children. */
    public void onUpdate(float seconds) {
        if (!mModifiers.isEmpty()) {
            for (org.anddev.andengine.d.a.e m : mModifiers.toArray(new org.anddev.andengine.d.a.e[0])) {
                m.onUpdate(seconds, this);
                if (m.isFinished()) {
                    mModifiers.remove(m);
                }
            }
        }
        for (a_2 child : mChildren.toArray(new a_2[0])) {
            if (child.mParent == this) {
                child.onUpdate(seconds);
            }
        }
    }
}
