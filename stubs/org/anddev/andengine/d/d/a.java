// Stands in for the engine: a shape, as collision checks see it.
package org.anddev.andengine.d.d;

public interface a {
    float i();

    float j();

    float p();

    float o();

    boolean a(a other);
}
