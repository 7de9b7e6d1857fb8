/*
 * Adds 64 points in 32 columns of two, one tileHeight apart. It ignores items and the row
 * argument, so every segment gets the same shape.
 */
package com.elreza.xlksuio.pattern;

import com.elreza.game.logic.GameConfig;

import java.util.List;

public final class GridPatternBuilder implements PatternBuilder {

  public GridPatternBuilder() { }
 
  @Override
  public final void buildPoints(List pts, List items, int p, float baseX, float tileWidth, float tileHeight) {
    float baseY = 2 * GameConfig.screenHeight / 3;
    float coordX = baseX;
    // Each pass adds eight columns tileWidth + 8 apart, and the i > 0 step keeps the gap between
    // passes the same. The lower point of each column sits 0, 1, 1.5, 2, 1.5, 1, 0, 0 tiles above
    // baseY.
    for (int i = 0; i < 4; i++) {
      if (i > 0) coordX += (tileWidth + 8);
      float firstY = baseY - tileHeight;
      float secondY = baseY - tileHeight * 1.5f;
      float thirdY = baseY - tileHeight * 2;
      pts.add(new Point(coordX, baseY));
      pts.add(new Point(coordX, firstY));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, firstY));
      pts.add(new Point(coordX, baseY - tileHeight - tileHeight));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, secondY));
      pts.add(new Point(coordX, secondY - tileHeight));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, thirdY));
      pts.add(new Point(coordX, thirdY - tileHeight));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, secondY));
      pts.add(new Point(coordX, secondY - tileHeight));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, firstY));
      pts.add(new Point(coordX, firstY - tileHeight));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, baseY));
      pts.add(new Point(coordX, firstY));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, baseY));
      pts.add(new Point(coordX, firstY));
    }
  }
}
