// Stands in for the engine: an animation listener, told when an animation ends.
package org.anddev.andengine.d.e;

public interface b {
    void a(a sprite);
}
