// Stands in for the engine-glue library: the director (the activity, the engine and the scene it shows).
package org.loon.anddev.utils;

import android.content.Context;

public class a {
    private static a sInstance;

    private final Context mContext;
    private final org.anddev.andengine.a.a mEngine;
    private i mScene;

    /** Becomes the instance that a() returns. */
    public a(Context context, org.anddev.andengine.a.a engine) {
        mContext = context;
        mEngine = engine;
        sInstance = this;
    }

    public static a a() {
        return sInstance;
    }

    public Context d() {
        return mContext;
    }

    public org.anddev.andengine.a.a f() {
        return mEngine;
    }

    /** The scene shown. */
    public i g() {
        return mScene;
    }

    /** Shows a scene, then starts it. */
    public void a(i scene) {
        mScene = scene;
        mEngine.setScene(scene);
        scene.b();
    }

    /** Ends the scene shown. */
    public void h() {
        if (mScene != null) {
            mScene.c();
        }
    }
}
