/*
 * Pickup of kind 1 whose collect credits nothing, whatever coin value it is given.
 */
package com.elreza.xlksuio.pickup;

public final class EmptyPickup extends Pickup {
    public EmptyPickup(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.kind = 1;
    }

    @Override
    public final void collect(int coin) {
    }
}
