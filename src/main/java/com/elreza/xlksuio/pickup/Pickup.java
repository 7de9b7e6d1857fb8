package com.elreza.xlksuio.pickup;

public class Pickup extends org.anddev.andengine.d.e.d {
    /**
     * Type tag that each subclass constructor overwrites; it stays 0 only for a plain Pickup.
     */
    protected int kind = 0;

    public Pickup(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    public final int getKind() {
        return this.kind;
    }

    // Credits the coins earned with this pickup; the base pickup grants nothing.
    public void collect(int coin) {

    }
}
