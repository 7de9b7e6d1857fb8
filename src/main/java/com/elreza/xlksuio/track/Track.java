/*
 * Keeps the ground as an ordered list of Slots and draws them with five pools of six sprites, one
 * pool for each kind from 1 to 5. generate must run once first: it creates the 30 pool sprites,
 * builds the slots from a generated row and shares the list with the entity through setItems. Each
 * update moves every slot left by groundSpeed and puts slots that have fully passed x = 0 at the
 * end of the row. After enough recycled slots it raises the level, rewrites the kinds past index
 * 9, calls increaseSpeeds and shows a fading banner.
 */
package com.elreza.xlksuio.track;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.LevelRandomizer;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.e.d;
import org.loon.anddev.utils.i;

public final class Track
{
  /**
   * Ordered left to right, and handed to the entity through setItems.
   */
  private List slots = new ArrayList();
  private List normalSprites = new ArrayList();
  private List smallSprites = new ArrayList();
  private List bigLeftSprites = new ArrayList();
  private List bigMiddleSprites = new ArrayList();
  private List bigRightSprites = new ArrayList();
  /**
   * Counts recycled slots toward the next level-up. It climbs to 100 and the following recycle
   * resets it, so a level-up happens on every 101st recycle.
   */
  private int recycledCount = 0;
  private d banner = null;
  /**
   * Banner opacity, lowered by 0.02 per update, so a banner fades over roughly 50 updates before
   * it is removed and the value returns to 1.
   */
  private float fadeAlpha = 1.0F;

  /**
   * Parks every pooled sprite at (screen width, 0), then places one per slot for the first six
   * slots only. Each pool has six sprites, so six slots of one kind still fit. Requires at least
   * six slots.
   */
  private void layoutSprites(int paramInt)
  {
    int i8 = 0;
    for (int i7 = 0; i7 < this.normalSprites.size(); ++i7)
      ((org.anddev.andengine.d.e.a)this.normalSprites.get(i7)).a(GameConfig.screenWidth, 0.0F);
    for (int i7 = 0; i7 < 6; ++i7)
      ((org.anddev.andengine.d.e.a)this.smallSprites.get(i7)).a(GameConfig.screenWidth, 0.0F);
    for (int i7 = 0; i7 < 6; ++i7)
      ((org.anddev.andengine.d.e.a)this.bigLeftSprites.get(i7)).a(GameConfig.screenWidth, 0.0F);
    for (int i7 = 0; i7 < 6; ++i7)
      ((org.anddev.andengine.d.e.a)this.bigMiddleSprites.get(i7)).a(GameConfig.screenWidth, 0.0F);
    for (int i7 = 0; i7 < 6; ++i7)
      ((org.anddev.andengine.d.e.a)this.bigRightSprites.get(i7)).a(GameConfig.screenWidth, 0.0F);
    int i9 = 0;
    int i10 = 0;
    int i11 = 0;
    int i12 = 0;
    // i8 to i12 are per-pool counters, so repeated kinds take successive sprites; slots of other
    // kinds get no sprite. Every placed sprite receives c(paramInt - 1).
    for (int i7 = 0; i7 < 6; ++i7)
    {
      Slot localSlot1 = (Slot)this.slots.get(i7);
      switch (localSlot1.getKind())
      {
      case 1:
        ((org.anddev.andengine.d.e.a)this.normalSprites.get(i8)).a(localSlot1.x, localSlot1.y);
        ((org.anddev.andengine.d.e.a)this.normalSprites.get(i8)).c(paramInt - 1);
        ++i8;
        break;
      case 2:
        ((org.anddev.andengine.d.e.a)this.smallSprites.get(i9)).a(localSlot1.x, localSlot1.y);
        ((org.anddev.andengine.d.e.a)this.smallSprites.get(i9)).c(paramInt - 1);
        ++i9;
        break;
      case 3:
        ((org.anddev.andengine.d.e.a)this.bigLeftSprites.get(i10)).a(localSlot1.x, localSlot1.y);
        ((org.anddev.andengine.d.e.a)this.bigLeftSprites.get(i10)).c(paramInt - 1);
        ++i10;
        break;
      case 4:
        ((org.anddev.andengine.d.e.a)this.bigMiddleSprites.get(i11)).a(localSlot1.x, localSlot1.y);
        ((org.anddev.andengine.d.e.a)this.bigMiddleSprites.get(i11)).c(paramInt - 1);
        ++i11;
        break;
      case 5:
        ((org.anddev.andengine.d.e.a)this.bigRightSprites.get(i12)).a(localSlot1.x, localSlot1.y);
        ((org.anddev.andengine.d.e.a)this.bigRightSprites.get(i12)).c(paramInt - 1);
        ++i12;
        break;
      default:
        break;
      }
    }
  }

  public final GameEntity generate(GameScene paramGameScene, GameEntity paramGameEntity)
  {
    // generate takes this value from getPath()[0], while update uses getIndex().
    int frame = paramGameEntity.getPath()[0];
    for (int j = 0; j < 6; ++j)
    {
      org.anddev.andengine.d.e.a locala1 = new org.anddev.andengine.d.e.a(GameConfig.screenWidth, 0.0F, TextureManager.getInstance().groundNormal.p());
      this.normalSprites.add(locala1);
      paramGameScene.b(i.A).c(locala1);
    }
    for (int j = 0; j < 6; ++j)
    {
      org.anddev.andengine.d.e.a locala2 = new org.anddev.andengine.d.e.a(GameConfig.screenWidth, 0.0F, TextureManager.getInstance().groundSmall.p());
      this.smallSprites.add(locala2);
      paramGameScene.b(i.A).c(locala2);
    }
    for (int j = 0; j < 6; ++j)
    {
      org.anddev.andengine.d.e.a locala4 = new org.anddev.andengine.d.e.a(GameConfig.screenWidth, 0.0F, TextureManager.getInstance().groundBigLeft.p());
      this.bigLeftSprites.add(locala4);
      paramGameScene.b(i.A).c(locala4);
    }
    for (int j = 0; j < 6; ++j)
    {
      org.anddev.andengine.d.e.a locala3 = new org.anddev.andengine.d.e.a(GameConfig.screenWidth, 0.0F, TextureManager.getInstance().groundBigMiddle.p());
      this.bigMiddleSprites.add(locala3);
      paramGameScene.b(i.A).c(locala3);
    }
    for (int j = 0; j < 6; ++j)
    {
      org.anddev.andengine.d.e.a locala5 = new org.anddev.andengine.d.e.a(GameConfig.screenWidth, 0.0F, TextureManager.getInstance().groundBigRight.p());
      this.bigRightSprites.add(locala5);
      paramGameScene.b(i.A).c(locala5);
    }
    int[] arrayOfInt = LevelRandomizer.generateRow(100, 0, paramGameEntity);
    // All slots share one y: the screen height minus groundBigMiddle's c().
    float f1 = GameConfig.screenHeight - TextureManager.getInstance().groundBigMiddle.c();
    float f2 = 0.0F;
    for (int m = 0; m < arrayOfInt.length; ++m)
    {
      if (m > 0)
        f2 = f2 + ((Slot)this.slots.get(m - 1)).getSize() - 1.0F;
      Slot localSlot;
      switch (arrayOfInt[m])
      {
      case 1:
        localSlot = new Slot(f2, f1, arrayOfInt[m]);
        break;
      case 2:
        localSlot = new Slot(f2, f1, arrayOfInt[m]);
        break;
      case 3:
        localSlot = new Slot(f2, f1, arrayOfInt[m]);
        break;
      case 4:
        localSlot = new Slot(f2, f1, arrayOfInt[m]);
        break;
      case 5:
        localSlot = new Slot(f2, f1, arrayOfInt[m]);
        break;
      default:
        localSlot = new Slot(f2, f1, arrayOfInt[m]);
        break;
      }
      this.slots.add(localSlot);
    }
    // The pooled sprites are positioned before the list is shared with the entity.
    layoutSprites(frame);
    paramGameEntity.setItems(this.slots);
    return paramGameEntity;
  }

  /**
   * Requires at least eight slots.
   */
  public final void resetSlots()
  {
    // The first six slots become kind 1. If slot 7 holds kind 4 or 5, slot 6 becomes kind 3, the
    // kind that layoutSprites draws from the big-left pool. Sprites only follow on the next
    // layoutSprites call.
    for (int i = 0; i < 6; ++i)
      ((Slot)this.slots.get(i)).setKind(1);
    Slot localSlot = (Slot)this.slots.get(7);
    if ((localSlot.getKind() == 4) || (localSlot.getKind() == 5))
      ((Slot)this.slots.get(6)).setKind(3);
  }

  public final GameEntity update(GameScene paramGameScene, GameEntity paramGameEntity)
  {
    // The flag stays false except on the update in which a level-up happens.
    paramGameEntity.setAlive(false);
    int j = 0;
    int frame = paramGameEntity.getIndex();
    for (j = 0; j < this.slots.size(); ++j)
      ((Slot)this.slots.get(j)).x -= GameConfig.groundSpeed;
    for (j = 0; j < this.slots.size(); ++j)
      if (((Slot)this.slots.get(j)).x + ((Slot)this.slots.get(j)).getSize() <= 0)
      {
        Slot localSlot = (Slot)this.slots.get(j);
        // The recycled slot goes to the last slot's end minus one, keeping the one-pixel overlap
        // from generate. It is removed and re-added so the list order still matches x order.
        localSlot.x = (-1 + (((Slot)this.slots.get(-1 + this.slots.size())).x + ((Slot)this.slots.get(-1 + this.slots.size())).getSize()));
        this.slots.remove(localSlot);
        this.slots.add(localSlot);
        if (this.recycledCount < 100)
        {
          this.recycledCount += 1;
        }
        else
        {
          this.recycledCount = 0;
          paramGameEntity.setLevel(1 + paramGameEntity.getLevel());
          paramGameEntity.setAlive(true);
          // Slots 0 to 9 keep their kinds. The new row must have at least slots.size() - 10
          // entries.
          int[] arrayOfInt = LevelRandomizer.generateRow(90, ((Slot)this.slots.get(9)).getKind(), paramGameEntity);
          for (int k = 10; k < this.slots.size(); ++k)
            ((Slot)this.slots.get(k)).setKind(arrayOfInt[(k - 10)]);
          paramGameEntity.setItems(this.slots);
          GameConfig.increaseSpeeds();
          // The banner is centered horizontally at 0.3 of the screen height, and its fade below
          // starts on this same update.
          this.banner = new d(0.0F, 0.0F, TextureManager.getInstance().speedup);
          float f = (GameConfig.screenWidth - this.banner.p()) / 2.0F;
          this.banner.a(f, 0.3F * GameConfig.screenHeight);
          paramGameScene.b(i.A).c(this.banner);
        }
      }
    // Runs every update because the slots have moved, so the sprites follow the first six slots to
    // their new positions.
    layoutSprites(frame);
    if (this.banner != null)
    {
      this.fadeAlpha -= 0.02F;
      // At or below zero the banner is released and alpha is reset for the next level-up;
      // otherwise the new alpha is passed to e().
      if (this.fadeAlpha <= 0.0F)
      {
        this.banner.k();
        this.banner = null;
        this.fadeAlpha = 1.0F;
      }
      else
      {
        this.banner.e(this.fadeAlpha);
      }
    }
    return paramGameEntity;
  }
}
