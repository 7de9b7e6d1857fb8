// Stands in for the engine: the callback of a timer handler.
package org.anddev.andengine.c.b.b;

public interface a {
    void a();
}
