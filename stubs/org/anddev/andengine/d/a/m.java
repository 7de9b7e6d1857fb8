// Stands in for the engine: a path listener, told when a path starts.
package org.anddev.andengine.d.a;

public interface m {
    void a();
}
