// Stands in for the engine: modifiers run side by side, ending with the longest.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class i extends e {
    private final e[] mItems;

    public i(e... items) {
        this((f) null, items);
    }

    public i(f listener, e... items) {
        super(0f, listener);
        mItems = items;
    }

    @Override
    float advance(float seconds, a_2 item) {
        float used = 0f;
        boolean all = true;
        for (e m : mItems) {
            if (!m.isFinished()) {
                used = Math.max(used, m.onUpdate(seconds, item));
            }
            all &= m.isFinished();
        }
        if (all) {
            finish();
        }
        return used;
    }

    @Override
    void reset() {
        super.reset();
        for (e m : mItems) {
            m.reset();
        }
    }
}
