// Stands in for the engine: its view, which draws nothing and maps its touches to camera coordinates.
package org.anddev.andengine.a;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class c extends View {
    private final a mEngine;

    public c(Context context, a engine) {
        super(context);
        mEngine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float sx = getWidth() > 0 ? (float) mEngine.e().getWidth() / getWidth() : 1f;
        float sy = getHeight() > 0 ? (float) mEngine.e().getHeight() / getHeight() : 1f;
        mEngine.onTouch(event.getActionMasked(), event.getX() * sx, event.getY() * sy);
        return true;
    }
}
