// Stands in for the engine: a rotate-by modifier (seconds, degrees).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class o extends e {
    private final float mDegrees;
    private float mStart;

    public o(float seconds, float degrees) {
        super(seconds, null);
        mDegrees = degrees;
    }

    @Override
    void onStart(a_2 item) {
        mStart = item.getRotation();
    }

    @Override
    void apply(a_2 item, float progress) {
        item.b(mStart + mDegrees * progress);
    }
}
