/*
 * A timer callback that calls h() on the shared org.loon.anddev.utils.a instance when it fires.
 */
package com.elreza.xlksuio.scene;

final class SplashCallback implements org.anddev.andengine.c.b.b.a {

    final SplashScene splashScene;

    SplashCallback(SplashScene splashScene) {
        this.splashScene = splashScene;
    }

    @Override
    public final void a() {
        org.loon.anddev.utils.a.a().h();
    }
}
