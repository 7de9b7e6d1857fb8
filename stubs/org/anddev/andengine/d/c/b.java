// Stands in for the engine: a scene (layers, touch areas, update handlers, a modal child scene).
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.List;

public class b extends org.anddev.andengine.d.a_2 {
    private final List<e> mAreas = new ArrayList<e>();
    private final List<org.anddev.andengine.c.b.a_2> mHandlers = new ArrayList<org.anddev.andengine.c.b.a_2>();
    private c mAreaListener;
    private b mChild;
    private b mParentScene;
    private org.anddev.andengine.d.c.a.a mBackground;

    /** No background (for scenes shown over another). */
    public void o() {
        mBackground = null;
    }

    public void a(org.anddev.andengine.d.c.a.a background) {
        mBackground = background;
    }

    public org.anddev.andengine.d.c.a.a getBackground() {
        return mBackground;
    }

    /** Child (layer) by index. */
    public org.anddev.andengine.d.a_2 b(int index) {
        return getChildren().get(index);
    }

    public void b(e area) {
        mAreas.add(area);
    }

    public void c(e area) {
        mAreas.remove(area);
    }

    public void a(c listener) {
        mAreaListener = listener;
    }

    public void a(org.anddev.andengine.c.b.a_2 handler) {
        mHandlers.add(handler);
    }

    /** Shows a modal child scene: while it is set, only it is updated and touched. */
    public void b(b child) {
        mChild = child;
        child.mParentScene = this;
    }

    public b q() {
        return mChild;
    }

    /** Back: clears this scene's child, and has its parent clear it. */
    public void r() {
        mChild = null;
        if (mParentScene != null) {
            mParentScene.mChild = null;
            mParentScene = null;
        }
    }

    @Override
    public void onUpdate(float seconds) {
        if (mChild != null) {
            mChild.onUpdate(seconds);
            return;
        }
        for (org.anddev.andengine.c.b.a_2 h : mHandlers.toArray(new org.anddev.andengine.c.b.a_2[0])) {
            h.a(seconds);
        }
        super.onUpdate(seconds);
    }

    /** A touch in camera coordinates: the child scene takes it if there is one; else the areas, last registered first. */
    public boolean dispatchTouch(org.anddev.andengine.f.a.a_2 event) {
        if (mChild != null) {
            return mChild.dispatchTouch(event);
        }
        e[] areas = mAreas.toArray(new e[0]);
        for (int k = areas.length - 1; k >= 0; k--) {
            if (areas[k].contains(event.getX(), event.getY())
                    && (areas[k].a(event) || mAreaListener != null && mAreaListener.a(event, areas[k]))) {
                return true;
            }
        }
        return onSceneTouch(event);
    }

    /** A touch no area took; none by default. */
    protected boolean onSceneTouch(org.anddev.andengine.f.a.a_2 event) {
        return false;
    }
}
