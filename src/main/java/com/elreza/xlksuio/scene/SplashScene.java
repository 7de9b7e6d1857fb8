/*
 * Shows the logoCompany sprite full-frame at the origin and registers a 2.0f-second timer whose
 * callback is SplashCallback. When the scene ends, c() hands a new MainMenuScene2 to the shared
 * org.loon.anddev.utils.a instance.
 */
package com.elreza.xlksuio.scene;

import com.elreza.game.logic.TextureManager;

import org.anddev.andengine.f.a.a_2;

public final class SplashScene extends org.loon.anddev.utils.i {
    @Override
    public final void a() {
        // The sprite is placed at (0, 0) on layer y.
        org.anddev.andengine.d.e.d logo = new org.anddev.andengine.d.e.d(0.0f, 0.0f, TextureManager.getInstance().logoCompany);
        b(org.loon.anddev.utils.i.y).c(logo);
    }

    @Override
    public final void a(org.anddev.andengine.d.c.e pEvent) {
    }

    @Override
    public final void a(a_2 pHandler) {
    }

    @Override
    public final void b() {
        // The handler is built with 2.0f and true, with a SplashCallback bound to this scene.
        a(new org.anddev.andengine.c.b.b.b(2.0f, true, new SplashCallback(this)));
    }

    @Override
    public final void c() {
        // A new MainMenuScene2 is made on each call to c().
        org.loon.anddev.utils.a.a().a(new MainMenuScene2());
    }

    @Override
    public final void d() {
    }
}
