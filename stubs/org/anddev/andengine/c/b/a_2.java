// Stands in for the engine: an update handler, called with the seconds of each engine step.
package org.anddev.andengine.c.b;

public interface a_2 {
    void a(float seconds);
}
