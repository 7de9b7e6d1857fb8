/*
 * Animates the result screen's coin number toward its target one frame at a time. Two phases share
 * the scene's fields: while busy, previousCoins climbs to coinCount and then ResultScene.unlock is
 * called; while locked, coinCount is re-read from the stored "coin_count" preference and
 * lastBalance climbs to it until locked is cleared. In each active phase the wallet strip is
 * rebuilt at (460, 300) on layer 0 with the current value.
 */
package com.elreza.xlksuio.scene;

import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.prefs.PrefsStore;

import org.anddev.andengine.c.b.a_2;

final class CoinCountUpdater implements a_2 {

    final ResultScene scene;

    CoinCountUpdater(ResultScene resultScene) {
        this.scene = resultScene;
    }

    @Override
    public final void a(float pSecondsElapsed) {
        if (this.scene.busy) {
            // The step size depends on the remaining gap: under 10 adds 1, under 100 adds 10,
            // under 1000 adds 50, and otherwise 100. For example, a gap of 250 goes 0, 50, 100,
            // 150, 200, then 210, 220, 230, 240, 250, which is nine frames.
            if (this.scene.previousCoins < this.scene.coinCount) {
                if (this.scene.coinCount - this.scene.previousCoins < 10) {
                    this.scene.previousCoins = this.scene.previousCoins + 1;
                } else if (this.scene.coinCount - this.scene.previousCoins < 100) {
                    this.scene.previousCoins = this.scene.previousCoins + 10;
                } else if (this.scene.coinCount - this.scene.previousCoins < 1000) {
                    this.scene.previousCoins = this.scene.previousCoins + 50;
                } else {
                    this.scene.previousCoins = this.scene.previousCoins + 100;
                }
                // Caps the counter at the target so the label never shows more than coinCount.
                if (this.scene.previousCoins > this.scene.coinCount) {
                    this.scene.previousCoins = this.scene.coinCount;
                }
            } else {
                // Called on every frame where busy is still set and the gap is zero, so reaching
                // the target goes through ResultScene.unlock.
                ResultScene.unlock(this.scene);
            }
            // The old strip gets k() before walletLabel is replaced. Both blocks write this same
            // field, so when busy and locked are both set, the second strip replaces the first
            // within one call.
            if (this.scene.walletLabel != null) {
                this.scene.walletLabel.k();
            }
            this.scene.walletLabel = ResultScene.createStrip(460.0f, 300.0f, this.scene.previousCoins, TextureManager.getInstance().fontSprite2, false);
            this.scene.b(0).c(this.scene.walletLabel);
        }
        if (this.scene.locked) {
            // The balance is read again on every locked frame, so a change to the saved count made
            // during the count-up moves the target.
            this.scene.coinCount = PrefsStore.getInstance().preferences.getInt("coin_count", 0);
            if (this.scene.lastBalance < this.scene.coinCount) {
                if (this.scene.coinCount - this.scene.lastBalance < 10) {
                    this.scene.lastBalance = this.scene.lastBalance + 1;
                } else if (this.scene.coinCount - this.scene.lastBalance < 100) {
                    this.scene.lastBalance = this.scene.lastBalance + 10;
                } else if (this.scene.coinCount - this.scene.lastBalance < 1000) {
                    this.scene.lastBalance = this.scene.lastBalance + 50;
                } else {
                    this.scene.lastBalance = this.scene.lastBalance + 100;
                }
                if (this.scene.lastBalance > this.scene.coinCount) {
                    this.scene.lastBalance = this.scene.coinCount;
                }
            } else {
                // Clearing locked here still lets this frame draw the final lastBalance, and then
                // the phase stops.
                this.scene.locked = false;
            }
            if (this.scene.walletLabel != null) {
                this.scene.walletLabel.k();
            }
            this.scene.walletLabel = ResultScene.createStrip(460.0f, 300.0f, this.scene.lastBalance, TextureManager.getInstance().fontSprite2, false);
            this.scene.b(0).c(this.scene.walletLabel);
        }
    }
}
