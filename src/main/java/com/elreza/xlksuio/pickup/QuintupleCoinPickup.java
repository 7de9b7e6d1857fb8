/*
 * Pickup of kind 3 whose collect adds five times the given coins to the stored coin_count
 * preference and commits the new total.
 */
package com.elreza.xlksuio.pickup;

import com.elreza.xlksuio.prefs.PrefsStore;

public final class QuintupleCoinPickup extends Pickup {
    public QuintupleCoinPickup(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.kind = 3;
    }

    @Override
    public final void collect(int coin) {
        // With 100 stored and coin 3 the value written is 115.
        int coinNum = PrefsStore.getInstance().preferences.getInt("coin_count", 0) + (coin * 5);
        PrefsStore.getInstance().editor.putInt("coin_count", coinNum);
        PrefsStore.getInstance().editor.commit();
    }
}
