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
        // Progress is reported before the coin count refresh, which gets the pickup captured at
        // construction.
        this.scene.pulseSprite.k();
        this.scene.reportActionProgress();
        this.scene.refreshCoinCount(this.action);
    }
}
