/*
 * Adds a fixed figure of 68 points and ignores items and row. It builds two identical blocks of 34
 * points, with the second block starting fourteen columns after the first. Columns sit tileWidth +
 * 8 apart, and every column is centred on baseY - 3 * tileHeight. Each block has six three-point
 * columns, then a seven-point column, then columns of five, three and one point. With tileWidth 20
 * the step is 28, so the columns run from baseX + 140 to baseX + 784.
 */
package com.elreza.xlksuio.pattern;

import com.elreza.game.logic.GameConfig;

import java.util.List;

public final class SlopePatternBuilder implements PatternBuilder {

  public SlopePatternBuilder() {}

  @Override
  public final void buildPoints(List pts, List items, int row, float baseX, float tileWidth, float tileHeight) {
    float baseY = 2 * GameConfig.screenHeight / 3;
    float coordX = baseX + 5 * (tileWidth + 8);
    float coordY = baseY - tileHeight * 2;
    // Columns 5 to 10, counted in steps from baseX, each hold levels 2, 3 and 4, where level k
    // means baseY - k * tileHeight.
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    // coordY restarts at level 2 for every column, so a column never depends on where the previous
    // one ended.
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    // Column 11 is the tallest and spans levels 0 to 6; with tileHeight 20 it reaches 120 above
    // baseY.
    coordX = coordX + (tileWidth + 8);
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
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    // Columns 12, 13 and 14 narrow to levels 1 to 5, then 2 to 4, then level 3 alone, so the
    // centre stays at level 3.
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY)); // plus haut
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 3;
    pts.add(new Point(coordX, coordY));

    // Five steps from column 14 land on column 19 and leave columns 15 to 18 empty; from here the
    // second block repeats the first column for column.
    coordX = coordX + 5 * (tileWidth + 8);
    // Columns 19 to 24 hold levels 2 to 4, like columns 5 to 10.
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    // Column 25 is the second block's tallest and again spans levels 0 to 6.
    coordX = coordX + (tileWidth + 8);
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
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    // Columns 26, 27 and 28 narrow to five, three and one point, like columns 12 to 14.
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY)); // plus haut
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 2;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordY -= tileHeight;
    pts.add(new Point(coordX, coordY));
    coordX = coordX + (tileWidth + 8);
    coordY = baseY - tileHeight * 3;
    // Column 28 holds level 3 alone and ends the figure.
    pts.add(new Point(coordX, coordY));
  }
}
