// Stands in for the engine: a sprite, sized by its texture region.
package org.anddev.andengine.d.e;

public class d extends org.anddev.andengine.d.d.c {
    private final org.anddev.andengine.opengl.c.d.b mRegion;

    public d(float x, float y, org.anddev.andengine.opengl.c.d.b region) {
        super(x, y, region.getWidth(), region.getHeight());
        mRegion = region;
    }

    public org.anddev.andengine.opengl.c.d.b getRegion() {
        return mRegion;
    }
}
