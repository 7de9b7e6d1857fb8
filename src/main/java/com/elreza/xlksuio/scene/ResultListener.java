package com.elreza.xlksuio.scene;

import com.elreza.xlksuio.pickup.Pickup;

final class ResultListener implements org.anddev.andengine.d.a.f {

    final ResultScene scene;
    private final Pickup action;

    ResultListener(ResultScene resultScene, Pickup item) {
        this.scene = resultScene;
        this.action = item;
    }

    @Override
    public final void a(Object pData) {
        this.scene.pulseSprite.a(new long[]{150, 150, 150}, 0, 2, false);
    }

    @Override
    public final void a(org.anddev.andengine.g.a.e pButton, Object pData) {
        // The pulse sprite is cleared before the reveal, which gets the pickup captured at
        // construction.
        this.scene.pulseSprite.k();
        ResultScene.clearPulseSprite(this.scene);
        ResultScene.onItemRevealed(this.scene, this.action);
    }
}
