/*
 * Contract for appending one segment's points to a shared list.
 */
package com.elreza.xlksuio.pattern;

import java.util.List;

public interface PatternBuilder {

  void buildPoints(List points, List items,
    int row, float baseX, float tileWidth, float tileHeight);
}
