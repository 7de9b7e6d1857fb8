/*
 * Pickup placed at y -100 with a texture shared by every instance; its kind stays 0 and collect
 * grants nothing.
 */
package com.elreza.xlksuio.pickup;

import com.elreza.game.logic.TextureManager;

public final class SpawnPickup extends Pickup {
    static int spawnCount = 0;
    static org.anddev.andengine.opengl.c.d.b texture;

    static {
        // The shared texture is read from TextureManager when the class first initialises, so that
        // manager's pokerBack must already be loaded by then.
        TextureManager instance = TextureManager.getInstance();
        texture = instance.pokerBack;
    }

    public SpawnPickup(float pX) {
        super(pX, -100.0f, texture);
    }
}
