// Stands in for the engine: an auto-parallax background, only the list of its entities (nothing is drawn).
package org.anddev.andengine.d.c.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a {
    private final List<f> mEntities = new ArrayList<f>();

    public void a(f entity) {
        mEntities.add(entity);
    }

    public List<f> getEntities() {
        return Collections.unmodifiableList(mEntities);
    }
}
