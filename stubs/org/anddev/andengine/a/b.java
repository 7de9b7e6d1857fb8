// Stands in for the engine: the camera, only its size.
package org.anddev.andengine.a;

public class b {
    private final int mWidth;
    private final int mHeight;

    public b(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
