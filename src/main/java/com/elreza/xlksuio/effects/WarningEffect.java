/*
 * Puts a trap sprite on the first kind-1 slot from index 10 onward after a level-dependent wait,
 * then shifts it by groundSpeed and hands it to the entity through setTrap until its i() + p() is
 * no longer above zero. While the trap's i() lies between screenWidth and twice that, a warning
 * sprite is created. The warning moves by groundSpeed on its own and is hidden once its i() is at
 * or below a third of screenWidth. The wait counter only advances while no trap exists.
 */
package com.elreza.xlksuio.effects;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;
import com.elreza.xlksuio.track.Slot;

import java.util.List;

import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.d;

public final class WarningEffect
{
  private d sprite;
  private a warningSprite;
  private long timer = 0L;

  private void hideWarning()
  {
    if (this.warningSprite != null)
    {
      this.warningSprite.k();
      this.warningSprite = null;
    }
  }

  private void clearSprite(GameEntity paramGameEntity)
  {
    if (this.sprite != null)
    {
      this.sprite.k();
      this.sprite = null;
      paramGameEntity.setTrap(null);
    }
  }

  public final GameEntity update(GameScene paramGameScene, GameEntity paramGameEntity)
  {
    if (this.sprite == null)
    {
      // Level 0 waits 200 updates and level 5 waits 150. From level 20 on the threshold is zero or
      // below, so the first call spawns.
      int i = 250 - 10 * (5 + paramGameEntity.getLevel());
      this.timer += 1L;
      if (this.timer > i)
      {
        this.timer = 0L;
        List localList = paramGameEntity.getItems();
        int j = 10;
        Slot localSlot;
        // First slot of kind 1 from index 10 on
        while (true)
        {
          if (j >= localList.size())
          {
            localSlot = null;
            break;
          }
          if (((Slot)localList.get(j)).getKind() == 1)
          {
            localSlot = (Slot)localList.get(j);
            break;
          }
          ++j;
        }
        // If no kind-1 slot is found, the timer has already been reset, so the full wait runs
        // again before the next search.
        if (localSlot != null)
        {
          this.sprite = new d(localSlot.x, 0.0F, TextureManager.getInstance().trap);
          this.sprite.a(this.sprite.i(), localSlot.y - this.sprite.o() + 10.0F);
          paramGameScene.b(org.loon.anddev.utils.i.D).c(this.sprite);
        }
        return paramGameEntity;
      }
    }
    else
    {
      if (this.sprite.i() + this.sprite.p() > 0.0F)
      {
        // Moves by groundSpeed, the same step Track.update gives slots, so the sprite stays level
        // with its slot.
        this.sprite.a(this.sprite.i() - GameConfig.groundSpeed, this.sprite.j());
        paramGameEntity.setTrap(this.sprite);
      }
      else
      {
        clearSprite(paramGameEntity);
      }
      // The sprite != null test covers the update in which clearSprite has just run.
      if ((this.warningSprite == null) && (this.sprite != null) && (this.sprite.i() > GameConfig.screenWidth) && (this.sprite.i() < GameConfig.screenWidth * 2))
      {
        // The warning starts at the trap's already-moved x and is moved once more below in this
        // same call, so it stays one groundSpeed step to the left of the trap.
        this.warningSprite = new a(this.sprite.i(), this.sprite.j() - this.sprite.o() - 15.0F, TextureManager.getInstance().trapAlert);
        this.warningSprite.a(new long[] { 200L, 200L }, 0, 1, true);
        paramGameScene.b(org.loon.anddev.utils.i.D).c(this.warningSprite);
      }
      if (this.warningSprite != null)
      {
        if (this.warningSprite.i() > GameConfig.screenWidth / 3)
        {
          this.warningSprite.a(this.warningSprite.i() - GameConfig.groundSpeed, this.warningSprite.j());
        }
        else
        {
          hideWarning();
        }
      }
    }
    return paramGameEntity;
  }

  public final void release(GameEntity paramGameEntity)
  {
    clearSprite(paramGameEntity);
    hideWarning();
  }
}
