/*
 * Pickup of kind 5 whose collect adds half the given coins to the stored coin_count preference and
 * commits it.
 */
package com.elreza.xlksuio.pickup;

import com.elreza.xlksuio.prefs.PrefsStore;

public final class HalfCoinPickup extends Pickup {
    public HalfCoinPickup(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.kind = 5;
    }

    @Override
    public final void collect(int coin) {
        // Integer division truncates: coin 5 adds 2 and coin 1 adds nothing.
        int coinNum = PrefsStore.getInstance().preferences.getInt("coin_count", 0) + (coin / 2);
        PrefsStore.getInstance().editor.putInt("coin_count", coinNum);
        PrefsStore.getInstance().editor.commit();
    }
}
