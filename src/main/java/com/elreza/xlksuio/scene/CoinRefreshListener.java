/*
 * Sets the scene's locked flag on its two-argument callback, which starts CoinCountUpdater's count
 * of lastBalance toward the stored balance on later frames.
 */
package com.elreza.xlksuio.scene;

final class CoinRefreshListener implements org.anddev.andengine.d.a.f {

    final ResultScene scene;

    CoinRefreshListener(ResultScene resultScene) {
        this.scene = resultScene;
    }

    @Override
    public final void a(Object pData) {
    }

    @Override
    public final void a(org.anddev.andengine.g.a.e pButton, Object pData) {
        this.scene.locked = true;
    }
}
