/*
 * Adds no points, so a segment given this builder stays empty.
 */
package com.elreza.xlksuio.pattern;

import java.util.List;

public final class EmptyPatternBuilder implements PatternBuilder {

  public EmptyPatternBuilder() { }
 
  @Override
  public final void buildPoints(List pts, List items, int p, float baseX, float tileWidth, float tileHeight) {}
}
