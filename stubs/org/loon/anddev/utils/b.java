// Stands in for the engine-glue library: a scene's full-screen dim layer (black; g sets how dark).
package org.loon.anddev.utils;

public class b extends org.anddev.andengine.d.a_2 {
    public b() {
        a(0f, 0f, 0f, 0f);
    }

    public void g(float alpha) {
        e(alpha);
    }
}
