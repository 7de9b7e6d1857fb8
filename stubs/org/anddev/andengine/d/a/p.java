// Stands in for the engine: a scale modifier (seconds, from, to).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class p extends e {
    private final float mFrom;
    private final float mTo;

    public p(float seconds, float from, float to) {
        super(seconds, null);
        mFrom = from;
        mTo = to;
    }

    @Override
    void apply(a_2 item, float progress) {
        item.d(mFrom + (mTo - mFrom) * progress);
    }
}
