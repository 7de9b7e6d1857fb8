/*
 * Turns one segment of eight slots into 32 evenly spaced points, four per slot, at heights chosen
 * by each slot's kind.
 */
package com.elreza.xlksuio.pattern;

import com.elreza.game.logic.GameConfig;
import com.elreza.xlksuio.track.Slot;

import java.util.List;

public final class ColumnPatternBuilder implements PatternBuilder {

  public ColumnPatternBuilder() { }
 
  @Override
  public final void buildPoints(List pts, List items, int row, float baseX, float tileWidth, float tileHeight) {
    float baseY = 2 * GameConfig.screenHeight / 3;
    float coordX = baseX;

    // Reads items 8*row to 8*row+7, so items needs at least 8*row+8 entries; PatternField only
    // passes rows below items.size()/8.
    for (int i = 0; i < 8; i++) {
      Slot item = (Slot)items.get(8 * row + i);
      float firstY, secondY, thirdY, fourthY;
      // Heights are in tiles above baseY (smaller y): kind 1 and unknown kinds stay at 0, kind 2
      // goes 1.5, 3, 3, 1.5, kind 3 climbs 1 to 4, kind 4 holds 4, kind 5 falls 4 to 1. With
      // tileHeight 20 and baseY 320, kind 2 gives 290, 260, 260, 290.
      switch (item.getKind()) {
        case 1:
          firstY = baseY;
          secondY = baseY;
          thirdY = baseY;
          fourthY = baseY; 
          break;
        case 2:
          firstY = (float)(baseY - 1.5 * tileHeight);
          secondY = baseY - tileHeight * 3;
          thirdY = secondY;
          fourthY = firstY;
          break;
        case 3:
          firstY = baseY - tileHeight;
          secondY = baseY - tileHeight * 2;
          thirdY = baseY - tileHeight * 3;
          fourthY = baseY - tileHeight * 4; // plus haut
          break;
        case 4:
          firstY = baseY - tileHeight * 4; // plus haut
          secondY = firstY;
          thirdY = firstY;
          fourthY = firstY;    
          break;
        case 5:
          firstY = baseY - tileHeight * 4; // plus haut
          secondY = baseY - tileHeight * 3;
          thirdY = baseY - tileHeight * 2;
          fourthY = baseY - tileHeight;
          break;
        default:
          firstY = baseY;
          secondY = baseY;
          thirdY = baseY;
          fourthY = baseY; 
          break;
      }
      // Slot 0's first point sits at baseX; each later slot steps once more, so all 32 points stay
      // tileWidth + 8 apart.
      if (i > 0) coordX += (tileWidth + 8);
      pts.add(new Point(coordX, firstY));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, secondY));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, thirdY));
      coordX += (tileWidth + 8);
      pts.add(new Point(coordX, fourthY));

    }
  }
}
