// Stands in for the engine: a modifier repeated forever.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class g extends e {
    private final e mItem;

    public g(e item) {
        super(0f, null);
        mItem = item;
    }

    /** The same loop; the byte carries nothing. */
    public g(e item, byte unused) {
        this(item);
    }

    @Override
    float advance(float seconds, a_2 item) {
        float left = seconds;
        while (left > 0f) {
            float used = mItem.onUpdate(left, item);
            left -= used;
            if (!mItem.isFinished()) {
                break;
            }
            mItem.reset();
            if (used <= 0f) {
                break;
            }
        }
        return seconds;
    }

    @Override
    void reset() {
        super.reset();
        mItem.reset();
    }
}
