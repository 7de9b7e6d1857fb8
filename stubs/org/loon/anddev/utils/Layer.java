// Stands in for the engine-glue library: names of scene layers.
package org.loon.anddev.utils;

public final class Layer {
    public static final int BACKGROUND = i.z;
    public static final int GROUND = i.A;
    public static final int MENU = i.F;

    private Layer() {
    }
}
