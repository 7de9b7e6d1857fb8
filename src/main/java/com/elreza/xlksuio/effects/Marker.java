/*
 * Sprite with a one-way activated flag, letting FlashEffect act on the first contact only; nothing
 * here resets it.
 */
package com.elreza.xlksuio.effects;

public final class Marker extends org.anddev.andengine.d.e.a
{
  private boolean activated = false;

  public Marker(org.anddev.andengine.opengl.c.d.c paramTextureRegion)
  {
    super(0.0F, 0.0F, paramTextureRegion);
  }

  public final boolean getActivated()
  {
    return this.activated;
  }

  public final void activate()
  {
    this.activated = true;
  }
}
