// Stands in for the engine: a scene bound to the camera (used for the dialog-like scenes).
package org.anddev.andengine.d.c;

public class a_2 extends b {
    private final org.anddev.andengine.a.b mCamera;

    public a_2(org.anddev.andengine.a.b camera) {
        mCamera = camera;
    }

    public org.anddev.andengine.a.b getCamera() {
        return mCamera;
    }
}
