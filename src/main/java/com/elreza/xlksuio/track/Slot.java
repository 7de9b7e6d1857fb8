/*
 * Describes one ground piece: its x, its y, a kind and a size fixed at 160. hitTest decides
 * whether the character's body center falls inside the part of the piece counted for its kind.
 */
package com.elreza.xlksuio.track;

import com.elreza.xlksuio.character.CharacterBehavior;

public final class Slot
{
  private int size = 160;
  public float x;
  public float y;
  private int kind;

  public Slot(float paramFloat1, float paramFloat2, int paramInt)
  {
    this.x = paramFloat1;
    this.y = paramFloat2;
    this.kind = paramInt;
  }

  public final int getSize()
  {
    return this.size;
  }

  public final void setKind(int paramInt)
  {
    this.kind = paramInt;
  }

  // True when the horizontal center of the character's body lies inside the range used for this slot's kind.
  public final boolean hitTest(CharacterBehavior paramCharacterBehavior)
  {
    boolean bool1 = true;
    org.anddev.andengine.d.e.a locala = paramCharacterBehavior.getBody();
    float f1 = locala.i();
    float f2 = f1 + 0.5F * locala.p();
    f1 = f2;
    float f3;
    float f4;
    // With x = 0 and size 160, the open ranges are 40 to 104 for kind 2, 56 to 160 for kind 3 and
    // 0 to 76.8 for kind 5. Kind 4 always matches, and kind 1 or any other kind never does.
    switch (this.kind)
    {
    case 2:
      f3 = this.x + 0.25F * this.size;
      f4 = this.x + 0.65F * this.size;
      if ((f1 > f3) && (f1 < f4))
        return bool1;
      break;
    case 3:
      f3 = this.x + 0.35F * this.size;
      f4 = this.x + this.size;
      if ((f1 > f3) && (f1 < f4))
        return bool1;
      break;
    case 4:
      return bool1;
    case 5:
      f3 = this.x;
      f4 = this.x + 0.48F * this.size;
      if ((f1 > f3) && (f1 < f4))
        return bool1;
      break;
    default:
      break;
    }
    return false;
  }

  public final int getKind()
  {
    return this.kind;
  }
}
