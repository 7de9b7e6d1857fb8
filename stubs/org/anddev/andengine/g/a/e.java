// Stands in for the engine: a modifier, as its listeners receive it.
package org.anddev.andengine.g.a;

public interface e {
    boolean isFinished();
}
