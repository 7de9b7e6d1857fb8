/*
 * Keeps at most one Marker in play: while none exists, a per-update counter waits for a
 * level-dependent delay, then creates the Marker along with a warning sprite and calls a() on the
 * alarm sound. Later updates move the Marker, pass it to the entity through setEagle, activate it
 * on the first update the body's a(flash) test passes, hide the warning once the Marker's i()
 * drops below screenWidth, and clear it when i() + p() goes below zero. clearFlash and hideWarning
 * null their fields, so release may run at any time, even twice.
 */
package com.elreza.xlksuio.effects;

import com.elreza.xlksuio.character.CircleHitSprite;
import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.LevelRandomizer;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;

import org.anddev.andengine.d.e.a;

public final class FlashEffect
{
  /**
   * Non-null only while a Marker is in play; update uses this to choose between counting toward a
   * spawn and moving the Marker.
   */
  private Marker flash;
  private a warning;
  private long timer = 0L;

  private void hideWarning()
  {
    if (this.warning != null)
    {
      this.warning.k();
      this.warning = null;
      TextureManager.getInstance().missileAlarmSound.c();
    }
  }

  private void clearFlash(GameEntity paramGameEntity)
  {
    if (this.flash != null)
    {
      this.flash.k();
      this.flash = null;
      paramGameEntity.setEagle(null);
    }
  }

  public final GameEntity update(GameScene paramGameScene, GameEntity paramGameEntity)
  {
    if (this.flash == null)
    {
      // The base delay shrinks with level: level 0 gives 500 - 16 = 484 and level 2 gives 500 - 80
      // = 420. A fresh random extra is added on every call, so the spawn threshold changes from
      // one update to the next.
      int i = (int)(500.0F - 32.0F * (0.5F + paramGameEntity.getLevel()));
      int j = LevelRandomizer.randomInt(100);
      int k = i + j;
      this.timer += 1L;
      if (this.timer > k)
      {
        this.timer = 0L;
        this.flash = new Marker(TextureManager.getInstance().eagle);
        // Starts three screen widths to the right, then moves 1.4 × groundSpeed per update.
        this.flash.a(GameConfig.screenWidth * 3, 0.6F * GameConfig.screenHeight);
        this.flash.a(new long[] { 100L, 100L, 100L }, 0, 2, true);
        paramGameScene.b(org.loon.anddev.utils.i.D).c(this.flash);
        // A warning left over from an earlier spawn is reused rather than duplicated, and the
        // sound's a() is only called alongside a new warning.
        if (this.warning == null)
        {
          this.warning = new a(0.0F, 0.0F, TextureManager.getInstance().missileAlert);
          this.warning.a(GameConfig.screenWidth - this.warning.p(), 0.6F * GameConfig.screenHeight);
          this.warning.a(new long[] { 200L, 200L }, 0, 1, true);
          paramGameScene.b(org.loon.anddev.utils.i.D).c(this.warning);
          TextureManager.getInstance().missileAlarmSound.a();
        }
      }
    }
    else
    {
      CircleHitSprite localCircleHitSprite = paramGameEntity.getBody().getBody();
      // getActivated limits this to the first update on which the test passes, because nothing
      // ever clears the flag on this Marker.
      if ((localCircleHitSprite.a(this.flash)) && (!this.flash.getActivated()))
      {
        this.flash.activate();
        this.flash.a(new long[] { 150L, 150L, 150L }, 2, 4, false);
      }
      this.flash.a(this.flash.i() - 1.4F * GameConfig.groundSpeed, this.flash.j());
      paramGameEntity.setEagle(this.flash);
      // These checks use the position after this update's move. At exactly screenWidth none of the
      // three branches runs.
      if (this.flash.i() + this.flash.p() < 0.0F)
      {
        clearFlash(paramGameEntity);
      }
      else if (this.flash.i() < GameConfig.screenWidth)
      {
        hideWarning();
      }
      else if (this.flash.i() > GameConfig.screenWidth)
      {
        // While still off screen, drift towards the character's height
        float f6 = localCircleHitSprite.j();
        float f5 = this.flash.j();
        // Steps 3 toward the body's j() outside a 5-unit band: a Marker at 300 with the body at
        // 320 moves to 303, while a body at 302 leaves it at 300.
        if (f5 < f6 - 5.0F)
          f5 += 3.0F;
        else if (f5 > f6 + 5.0F)
          f5 -= 3.0F;
        // The warning keeps its own first coordinate, so it only follows the height.
        this.warning.a(this.warning.i(), f5);
        this.flash.a(this.flash.i(), f5);
      }
    }
    return paramGameEntity;
  }

  public final void release(GameEntity paramGameEntity)
  {
    clearFlash(paramGameEntity);
    hideWarning();
  }
}
