// Stands in for the engine: a texture region (the asset it comes from and its size).
package org.anddev.andengine.opengl.c.d;

public class b {
    private final String mAssetName;
    private final int mWidth;
    private final int mHeight;

    public b(String assetName, int width, int height) {
        mAssetName = assetName;
        mWidth = width;
        mHeight = height;
    }

    /** A copy. */
    public b n() {
        return new b(mAssetName, mWidth, mHeight);
    }

    public String getAssetName() {
        return mAssetName;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
