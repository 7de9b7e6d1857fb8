/*
 * Adds a fixed figure of 74 points and ignores items and row. Columns sit tileWidth + 3 apart,
 * starting five steps right of baseX. Every point lies on one of five levels, where level k means
 * baseY - k * tileHeight for k from 0 to 4. Some columns are full, others hold one to four levels,
 * and jumps of two or four steps leave empty columns between groups. With tileWidth 20 the step is
 * 23, so the columns run from baseX + 115 to baseX + 759.
 */
package com.elreza.xlksuio.pattern;

import com.elreza.game.logic.GameConfig;

import java.util.List;

public final class RampPatternBuilder implements PatternBuilder {

  public RampPatternBuilder() { }
 
  @Override
  public final void buildPoints(List pts, List items, int row, float baseX, float tileWidth, float tileHeight) {
    float baseY = 2 * GameConfig.screenHeight / 3;
    float coordX = baseX + 5 * (tileWidth + 3);
    float coordY = baseY;
    // Column 5, counted in steps from baseX, is full, holding levels 0 to 4.
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    // Column 6 holds only level 2, and column 7 is full again.
    coordX = coordX + (tileWidth + 3);
    // coordY is set outright at each column start, so a column never depends on where the previous
    // column ended.
    coordY = baseY - tileHeight * 2; 
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
	    // The two-step jump leaves column 8 empty. Column 9 is full, column 10 holds only level 0,
	    // and column 11 is full.
	    coordX = coordX + 2 * (tileWidth + 3);
    coordY = baseY;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY; 
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
	    // The jump skips column 12. Column 13 is full, column 14 holds levels 1, 2 and 4, and
	    // column 15 holds levels 0, 2, 3 and 4.
	    coordX = coordX + 2 * (tileWidth + 3);
    coordY = baseY; 
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY - tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 4;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY; 
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 3;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 4;
    pts.add(new Point(coordX, coordY));
	    // Column 16 stays empty, and columns 17 to 19 repeat columns 13 to 15 level for level.
	    coordX = coordX + 2 * (tileWidth + 3);
    coordY = baseY;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY - tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 4;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 3;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 4;
    pts.add(new Point(coordX, coordY));
	    // Column 20 stays empty. Column 21 holds levels 3 and 4, column 22 holds levels 0 to 2,
	    // and column 23 holds levels 3 and 4 again.
	    coordX = coordX + 2 * (tileWidth + 3);
    coordY = baseY - tileHeight * 3;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 4;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY - tileHeight * 3;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - tileHeight * 4;
    pts.add(new Point(coordX, coordY));
    // The four-step jump leaves columns 24 to 26 empty. Columns 27 to 29 repeat the full,
    // level-0-only, full group of columns 9 to 11.
    coordX = coordX + 4 * (tileWidth + 3);
    coordY = baseY;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
	    coordX = coordX + (tileWidth + 3);
    coordY = baseY; 
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
	    // Column 30 stays empty. Column 31 is full, column 32 holds levels 2 and 4, and column 33
	    // holds levels 2 to 4 and ends the figure.
	    coordX = coordX + 2 * (tileWidth + 3);
    coordY = baseY;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX += (tileWidth + 3);
    coordY = baseY - 2 * tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - 4 * tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 3);
    coordY = baseY - 2 * tileHeight; 
    pts.add(new Point(coordX, coordY));
    coordY = baseY - 3 * tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY = baseY - 4 * tileHeight;
    pts.add(new Point(coordX, coordY));
  }
}
