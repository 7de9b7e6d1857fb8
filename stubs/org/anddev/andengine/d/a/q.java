// Stands in for the engine: a sequence of modifiers, one after another.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class q extends e {
    private final e[] mItems;
    private int mIndex;

    public q(e... items) {
        this((f) null, items);
    }

    public q(f listener, e... items) {
        super(0f, listener);
        mItems = items;
    }

    @Override
    float advance(float seconds, a_2 item) {
        float left = seconds;
        while (mIndex < mItems.length) {
            left -= mItems[mIndex].onUpdate(left, item);
            if (!mItems[mIndex].isFinished()) {
                break;
            }
            mIndex++;
        }
        if (mIndex == mItems.length) {
            finish();
        }
        return seconds - left;
    }

    @Override
    void reset() {
        super.reset();
        mIndex = 0;
        for (e m : mItems) {
            m.reset();
        }
    }
}
