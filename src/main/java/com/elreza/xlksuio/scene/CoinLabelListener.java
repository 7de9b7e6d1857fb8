/*
 * Replaces the scene's wallet strip with the saved "coin_count" value in one step, with no
 * count-up, when its two-argument callback fires.
 */
package com.elreza.xlksuio.scene;

import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.prefs.PrefsStore;

final class CoinLabelListener implements org.anddev.andengine.d.a.f {

    final ResultScene scene;

    CoinLabelListener(ResultScene resultScene) {
        this.scene = resultScene;
    }

    /**
     * The one-argument callback has no effect.
     */
    @Override
    public final void a(Object pData) {
    }

    @Override
    public final void a(org.anddev.andengine.g.a.e pButton, Object pData) {
        this.scene.coinCount = PrefsStore.getInstance().preferences.getInt("coin_count", 0);
        // There is no null check here, so walletLabel must already exist when this callback runs.
        this.scene.walletLabel.k();
        // This strip sits at x 490, while CoinCountUpdater draws its strip at x 460.
        this.scene.walletLabel = ResultScene.createStrip(490.0f, 300.0f, this.scene.coinCount, TextureManager.getInstance().fontSprite2, false);
        this.scene.b(0).c(this.scene.walletLabel);
    }
}
