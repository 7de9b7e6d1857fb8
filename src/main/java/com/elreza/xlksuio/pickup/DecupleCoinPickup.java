/*
 * Pickup of kind 4 whose collect adds ten times the given coins to the stored coin_count
 * preference and commits the new total.
 */
package com.elreza.xlksuio.pickup;

import com.elreza.xlksuio.prefs.PrefsStore;

public final class DecupleCoinPickup extends Pickup {
    public DecupleCoinPickup(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.kind = 4;
    }

    @Override
    public final void collect(int coin) {
        // A missing key counts as 0; with 100 stored and coin 3 the value written is 130.
        int coinNum = PrefsStore.getInstance().preferences.getInt("coin_count", 0) + (coin * 10);
        PrefsStore.getInstance().editor.putInt("coin_count", coinNum);
        PrefsStore.getInstance().editor.commit();
    }
}
