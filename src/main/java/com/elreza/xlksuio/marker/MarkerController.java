/*
 * Runs one marker at a time, once per update: it spawns a marker far right of the screen and
 * scrolls it left by groundSpeed each call. It drops the marker once x goes below 0. If the entity
 * body's a(marker) check passes first, the entity's combo comes from the marker's index, a banner
 * sprite is shown and a sound plays. The banner then fades over later calls.
 */
package com.elreza.xlksuio.marker;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.LevelRandomizer;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;

import org.loon.anddev.utils.i;

public final class MarkerController {
    private org.anddev.andengine.d.e.a fadeSprite;
    private float fadeAlpha = 1.0f;
    private MarkerSprite marker;

    public final GameEntity update(GameScene scene, GameEntity entity) {
        if (this.marker == null) {
            // spawn a new marker somewhere to the right of the screen
            int markerIdx = LevelRandomizer.randomInt(3);
            // Spawn x is random(2w) + 6w + w times random(5); with screenWidth 800 and the random
            // calls giving 300 and 2 that is 300 + 4800 + 1600 = 6700.
            MarkerSprite marker2 = new MarkerSprite((float) (LevelRandomizer.randomInt(GameConfig.screenWidth * 2) + (GameConfig.screenWidth * 6) + (GameConfig.screenWidth * LevelRandomizer.randomInt(5))), (float) (GameConfig.screenHeight / 3), TextureManager.getInstance().props, markerIdx);
            marker2.c(markerIdx - 1);
            this.marker = marker2;
            scene.b(i.C).c(marker2);
        } else if (entity.getBody().getBody().a(this.marker)) {
            this.marker.k();
            entity.setCombo(this.marker.getIndex());
            MarkerSprite markerRef = this.marker;
            this.fadeSprite = new org.anddev.andengine.d.e.a(0.0f, 0.0f, TextureManager.getInstance().skillShow);
            this.fadeSprite.a(0.0f, 0.8f * GameConfig.screenHeight);
            scene.b(i.C).c(this.fadeSprite);
            if (markerRef != null) {
                this.fadeSprite.c(markerRef.getIndex() - 1);
            }
            this.marker = null;
            TextureManager.getInstance().propsSound.a();
        } else if (this.marker.i() < 0.0f) {
            this.marker.k();
            this.marker = null;
        } else {
            // Moves left by groundSpeed per update.
            this.marker.a(this.marker.i() - GameConfig.groundSpeed, this.marker.j());
        }
        // fade out the banner shown after a marker was collected
        if (this.fadeSprite != null) {
            // Alpha drops 0.02 per update, so a banner lasts about 50 updates; alpha goes back to
            // 1.0 only when the banner is removed.
            this.fadeAlpha -= 0.02f;
            if (this.fadeAlpha <= 0.0f) {
                this.fadeSprite.k();
                this.fadeSprite = null;
                this.fadeAlpha = 1.0f;
            } else {
                this.fadeSprite.e(this.fadeAlpha);
            }
        }
        return entity;
    }
}
