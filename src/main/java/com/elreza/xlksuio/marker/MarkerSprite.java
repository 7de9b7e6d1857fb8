/*
 * Sprite that keeps an integer index fixed at construction, read back through getIndex.
 */
package com.elreza.xlksuio.marker;

import org.anddev.andengine.opengl.c.d.c;

public final class MarkerSprite extends org.anddev.andengine.d.e.a {
    private int index;

    public MarkerSprite(float pX, float pY, c pTextureRegion, int index2) {
        super(pX, pY, pTextureRegion);
        this.index = index2;
    }

    public final int getIndex() {
        return this.index;
    }
}
