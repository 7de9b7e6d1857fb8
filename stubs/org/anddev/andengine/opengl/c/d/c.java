// Stands in for the engine: a tiled texture region (columns x rows of equal tiles; width and height are one tile's).
package org.anddev.andengine.opengl.c.d;

public class c extends b {
    private final int mColumns;
    private final int mRows;
    private boolean mFlipped;

    public c(String assetName, int imageWidth, int imageHeight, int columns, int rows) {
        super(assetName, imageWidth / columns, imageHeight / rows);
        mColumns = columns;
        mRows = rows;
    }

    /** A copy. */
    public c p() {
        c copy = new c(getAssetName(), getWidth() * mColumns, getHeight() * mRows, mColumns, mRows);
        copy.mFlipped = mFlipped;
        return copy;
    }

    @Override
    public c n() {
        return p();
    }

    /** Tile height. */
    public int c() {
        return getHeight();
    }

    public int getTileCount() {
        return mColumns * mRows;
    }

    /** Flips horizontally. */
    public void h() {
        mFlipped = !mFlipped;
    }

    public boolean isFlipped() {
        return mFlipped;
    }
}
