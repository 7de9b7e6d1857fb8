// Stands in for the engine: a scene's listener for touched areas.
package org.anddev.andengine.d.c;

public interface c {
    boolean a(org.anddev.andengine.f.a.a_2 event, e area);
}
