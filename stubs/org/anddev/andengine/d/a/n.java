// Stands in for the engine: the points of a path.
package org.anddev.andengine.d.a;

import java.util.ArrayList;
import java.util.List;

public class n {
    private final List<float[]> mPoints;

    public n(int capacity) {
        mPoints = new ArrayList<float[]>(capacity);
    }

    /**
     * Points past the capacity still fit, as the list grows; AndEngine's Path keeps fixed arrays
     * and throws past it.
     */
    public n a(float x, float y) {
        mPoints.add(new float[] {x, y});
        return this;
    }

    /** The point at the given share (0..1) of the path's length. */
    float[] at(float progress) {
        float total = 0f;
        for (int k = 1; k < mPoints.size(); k++) {
            total += length(k);
        }
        float left = progress * total;
        for (int k = 1; k < mPoints.size(); k++) {
            float len = length(k);
            if (left <= len && len > 0f) {
                float[] p0 = mPoints.get(k - 1);
                float[] p1 = mPoints.get(k);
                float t = left / len;
                return new float[] {p0[0] + (p1[0] - p0[0]) * t, p0[1] + (p1[1] - p0[1]) * t};
            }
            left -= len;
        }
        return mPoints.get(progress > 0f ? mPoints.size() - 1 : 0);
    }

    private float length(int k) {
        float[] p0 = mPoints.get(k - 1);
        float[] p1 = mPoints.get(k);
        return (float) Math.hypot(p1[0] - p0[0], p1[1] - p0[1]);
    }
}
