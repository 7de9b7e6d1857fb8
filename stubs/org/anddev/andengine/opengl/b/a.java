// Stands in for the engine: a font (typeface and size).
package org.anddev.andengine.opengl.b;

import android.graphics.Typeface;

public class a {
    private final Typeface mTypeface;
    private final float mSize;

    public a(Typeface typeface, float size) {
        mTypeface = typeface;
        mSize = size;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public float getSize() {
        return mSize;
    }
}
