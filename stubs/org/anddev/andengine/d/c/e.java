// Stands in for the engine: a touch area.
package org.anddev.andengine.d.c;

public interface e {
    boolean contains(float x, float y);

    boolean a(org.anddev.andengine.f.a.a_2 event);
}
