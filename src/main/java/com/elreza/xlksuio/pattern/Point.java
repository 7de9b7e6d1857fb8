/*
 * Mutable position with public fields. equals compares x and y exactly, which PatternField relies
 * on when it removes a point by value.
 */
package com.elreza.xlksuio.pattern;

public final class Point {

  public float x;
  public float y;

  public Point() { }

  public Point(float x, float y)
  {
    setPosition(x, y);
  }

  public final void setPosition(float x, float y)
  {
    this.x = x;
    this.y = y;
  }

  @Override
  public final boolean equals(Object obj)
  {
    boolean res = false;
    if ((obj instanceof Point)) {
      Point pt = (Point)obj;
      res = (this.x == pt.x) && (this.y == pt.y);
    }
    return res;
  }

  @Override
  public final String toString() {
    return "Point(" + this.x + ", " + this.y + ")";
  }
}
