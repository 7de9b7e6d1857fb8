/*
 * Pickup of kind 2 whose collect adds twice the given coins to the stored coin_count preference
 * and commits the new total.
 */
package com.elreza.xlksuio.pickup;

import com.elreza.xlksuio.prefs.PrefsStore;

public final class DoubleCoinPickup extends Pickup {
    public DoubleCoinPickup(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.kind = 2;
    }

    @Override
    public final void collect(int coin) {
        // With 100 stored and coin 3 the value written is 106.
        int coinNum = PrefsStore.getInstance().preferences.getInt("coin_count", 0) + (coin * 2);
        PrefsStore.getInstance().editor.putInt("coin_count", coinNum);
        PrefsStore.getInstance().editor.commit();
    }
}
