// Stands in for the engine-glue library: the base of the game's scenes (layers, dim, touch routing).
package org.loon.anddev.utils;

import org.anddev.andengine.d.c.e;
import org.anddev.andengine.f.a.a_2;

public abstract class i extends org.anddev.andengine.d.c.b {
    /** Layer indices, bottom to top; I is the dim. */
    public static final int y = 0, z = 1, A = 2, B = 3, C = 4, D = 5, E = 6, F = 7, I = 8;

    public i() {
        for (int k = y; k < I; k++) {
            c(new org.anddev.andengine.d.a_2());
        }
        c(new b());
        a(new org.anddev.andengine.d.c.c() {
            @Override
            public boolean a(a_2 event, e area) {
                if (!event.f()) {
                    return false;
                }
                i.this.a(area);
                return true;
            }
        });
        a();
    }

    /** Builds the scene. */
    public abstract void a();

    /** Starts the scene (when the director shows it). */
    public abstract void b();

    /** Ends the scene. */
    public abstract void c();

    /** The touch is lifted. */
    public abstract void d();

    /** A touch area is touched down. */
    public abstract void a(e area);

    /** The scene is touched down or moved on. */
    public abstract void a(a_2 event);

    /** The back key; nothing by default. */
    public void a(org.anddev.andengine.d.c.b scene) {
    }

    @Override
    protected boolean onSceneTouch(a_2 event) {
        if (event.e() == 1) {
            d();
        } else if (event.e() == 0 || event.e() == 2) {
            a(event);
        }
        return true;
    }
}
