// Stands in for the engine: a modifier listener, told of the start and the end of a modifier.
package org.anddev.andengine.d.a;

public interface f {
    void a(Object item);

    void a(org.anddev.andengine.g.a.e modifier, Object item);
}
