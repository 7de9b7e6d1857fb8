/*
 * Pickup of kind 6 whose collect credits no coins.
 */
package com.elreza.xlksuio.pickup;

import com.elreza.xlksuio.prefs.PrefsStore;

public final class NoCoinPickup extends Pickup {
    public NoCoinPickup(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.kind = 6;
    }

    @Override
    public final void collect(int coin) {
        // The stored count is read and written back unchanged, so the balance stays as it was even
        // though a commit still runs.
        int coinNum = PrefsStore.getInstance().preferences.getInt("coin_count", 0);
        PrefsStore.getInstance().editor.putInt("coin_count", coinNum);
        PrefsStore.getInstance().editor.commit();
    }
}
