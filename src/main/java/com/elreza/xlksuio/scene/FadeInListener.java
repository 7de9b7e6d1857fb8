/*
 * When its two-argument callback fires, it passes the scene's coinsIcon to coinIcon.b and calls
 * coinIcon.d with 1.0f. The one-argument callback is empty.
 */
package com.elreza.xlksuio.scene;

final class FadeInListener implements org.anddev.andengine.d.a.f {

    final ResultScene scene;

    FadeInListener(ResultScene resultScene) {
        this.scene = resultScene;
    }

    @Override
    public final void a(Object pData) {
    }

    @Override
    public final void a(org.anddev.andengine.g.a.e pButton, Object pData) {
        this.scene.coinIcon.b(this.scene.coinsIcon);
        this.scene.coinIcon.d(1.0f);
    }
}
