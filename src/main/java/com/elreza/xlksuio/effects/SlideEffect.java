/*
 * Spawns a pair of sprites when slots 6 to 10 are all kind 1, then moves them each update. Both
 * are released once the left one's i() + p() is below zero, after which a new pair can appear.
 * Spawning and moving happen on separate update calls.
 */
package com.elreza.xlksuio.effects;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.LevelRandomizer;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;
import com.elreza.xlksuio.track.Slot;

import java.util.List;

import org.anddev.andengine.d.e.a;

/**
 * Moves a pair of sprites left, 1.3 × groundSpeed per update, and makes the left one the entity's
 * cow while it moves.
 */
public final class SlideEffect
{
  private a leftSprite;
  private a rightSprite;

  private void releaseSprites(GameEntity paramGameEntity)
  {
    if (this.leftSprite != null)
    {
      this.leftSprite.k();
      this.leftSprite = null;
    }
    if (this.rightSprite != null)
    {
      this.rightSprite.k();
      this.rightSprite = null;
      // The cow is cleared only here, because both sprites are always created and released
      // together.
      paramGameEntity.setCow(null);
    }
  }

  public final GameEntity update(GameScene paramGameScene, GameEntity paramGameEntity)
  {
    if (this.leftSprite == null)
    {
      int i;
      // Slots 6 to 11 are read by index, so the entity's list must hold at least twelve entries.
      List localList = paramGameEntity.getItems();
      int j = 6;
      // Spawn only when slots 6..10 are all of kind 1
      while (true)
      {
        if (j >= 11)
        {
          i = 1;
          break;
        }
        if (((Slot)localList.get(j)).getKind() != 1)
        {
          i = 0;
          break;
        }
        ++j;
      }
      if (i != 0)
      {
        float f1 = ((Slot)paramGameEntity.getItems().get(11)).x;
        float f2 = 300.0F;
        // Only the placement at 300 calls a() on cowSound; the screenHeight placement is silent.
        if (LevelRandomizer.randomInt(2) == 2)
        {
          f2 = GameConfig.screenHeight;
        }
        else
        {
          TextureManager.getInstance().cowSound.a();
        }
        this.leftSprite = new a(f1, f2, TextureManager.getInstance().cow);
        this.leftSprite.a(new long[] { 100L, 100L, 100L }, 0, 2, true);
        // The right sprite starts at the left one's x plus its p() minus 20, at the same height.
        // Both then move by the same amount, so this offset holds until release.
        this.rightSprite = new a(f1 + this.leftSprite.p() - 20.0F, f2, TextureManager.getInstance().cowSmoke);
        this.rightSprite.a(new long[] { 100L, 100L, 100L }, 0, 2, true);
        paramGameScene.b(org.loon.anddev.utils.i.D).c(this.leftSprite);
        paramGameScene.b(org.loon.anddev.utils.i.D).c(this.rightSprite);
      }
      // Because of this return, a freshly spawned pair is first moved on the next call.
      return paramGameEntity;
    }
    this.leftSprite.a(this.leftSprite.i() - GameConfig.groundSpeed * 1.3F, this.leftSprite.j());
    paramGameEntity.setCow(this.leftSprite);
    this.rightSprite.a(this.rightSprite.i() - GameConfig.groundSpeed * 1.3F, this.rightSprite.j());
    // Only the left sprite's position decides release; the right one is released with it wherever
    // it is.
    if (this.leftSprite.i() + this.leftSprite.p() < 0.0F)
      releaseSprites(paramGameEntity);
    return paramGameEntity;
  }

  public final void release(GameEntity paramGameEntity)
  {
    releaseSprites(paramGameEntity);
  }
}
