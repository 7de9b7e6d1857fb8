/*
 * Builds, scrolls and collects points shown by coin-textured sprites. Each eight-slot segment of
 * the items gets a randomly chosen builder, and a pool of 100 sprites made in init is given to the
 * points on screen. Each update scrolls the points, pulls nearby ones toward the player in
 * behaviour type 2, re-places the sprites, scores the sprites that playerSprite.a() accepts, and
 * moves or clears the explosions.
 */
package com.elreza.xlksuio.pattern;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.LevelRandomizer;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.track.Slot;
import com.elreza.xlksuio.scene.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.e.a;

public final class PatternField {

  private List sprites = new ArrayList();
  private List points = new ArrayList();
  private List explosions = new ArrayList();
  private float tileWidth;
  private float tileHeight;
  
  public PatternField() { }

  /**
   * Resets the whole pool first, then gives sprites in list order to points with x strictly
   * between 0 and screenWidth; once the pool runs out, the remaining points get none.
   */
  private void placePointsOnSprites() {
    int spriteIndex = 0;
    for (int i = 0; i < this.sprites.size(); i++) {
      a spr = (a)this.sprites.get(i);
      spr.a(GameConfig.screenWidth, 0);
      spr.c(0);
    }
    for (int i = 0; i < this.points.size(); i++) {
      Point pt = (Point)this.points.get(i);
      if ((pt.x > 0.0F) && (pt.x < GameConfig.screenWidth)) {
        if (spriteIndex >= this.sprites.size()) return;
        a sprite = (a)this.sprites.get(spriteIndex);
        sprite.a(pt.x, pt.y);
        spriteIndex++;
      }
    }
  }

  private void generatePattern(List items, boolean first) {
    // Only whole segments count: 20 items make 2 segments and the last 4 items are ignored. When
    // first is false, segment 0 is skipped.
    int numSegment = items.size() / 8;
    for (int i = first ? 0 : 1; i < numSegment; i++) {
      float baseX = ((Slot)items.get(i * 8)).x;
      int r = LevelRandomizer.randomInt(100);
      
      PatternBuilder pb;
      
      // Above 70 builds nothing, 36 to 70 a column, 21 to 35 a grid, 11 to 20 a slope and 10 or
      // less a ramp; r = 50 picks the column builder.
      if (r > 70)
    	  pb = new EmptyPatternBuilder();
      else if (r > 35)
    	  pb = new ColumnPatternBuilder();
      else if (r > 20)
    	  pb = new GridPatternBuilder();
      else if (r > 10)
    	  pb = new SlopePatternBuilder();
      else
    	  pb = new RampPatternBuilder();
      pb.buildPoints(this.points, items, i, baseX, this.tileWidth, this.tileHeight);
    }
  }

  public final GameEntity init(GameScene gTarget, GameEntity cGame)
  {
    a tmpSprite = new a(0, 0, TextureManager.getInstance().coin);
    this.tileWidth = tmpSprite.p();
    this.tileHeight = tmpSprite.o();
    // The sprite loop must come before placement, because with an empty pool placePointsOnSprites
    // returns at the first on-screen point.
    generatePattern(cGame.getItems(), true);
    for (int i = 0; i < 100; i++) {
      a sprite = new a(GameConfig.screenWidth, 0, TextureManager.getInstance().coin.p());
      sprite.c(0);
      this.sprites.add(sprite);
      gTarget.b(org.loon.anddev.utils.i.B).c(sprite);
    }
    placePointsOnSprites();
    return cGame;
  }

  public final GameEntity update(GameScene gTarget, GameEntity cGame)
  {
    if (cGame.isAlive()) {
      generatePattern(cGame.getItems(), false);
    }
    a playerSprite = cGame.getBody().getBody();
    for (int i = 0; i < this.points.size(); i++) {
      Point pt = (Point)this.points.get(i);
      // Every point scrolls left by groundSpeed per frame.
      float newX = pt.x - GameConfig.groundSpeed;
      ((Point)this.points.get(i)).setPosition(newX, pt.y);
      // Past the left edge a point is never placed on a sprite again, so it is dropped.
      if (newX <= 0.0F) {
        this.points.remove(i);
        // Stepping back keeps the element that shifted into slot i from being skipped.
        i--;
      }
    }
    if (cGame.getBody().getType() == 2) {
      // pull nearby points toward the player's height
      float pYOff = TextureManager.getInstance().coin.c();
      float playerX = playerSprite.i() + playerSprite.p() / 2.0F;
      float playerY = playerSprite.j() + playerSprite.o() / 2.0F;
      for (int i = 0; i < this.points.size(); i++) {
        Point pt = (Point)this.points.get(i);
        // Near points lose 8 more in x and move half of pYOff toward playerY, keeping their y if
        // that step would pass it. With pYOff 20 and playerY 100, y 150 becomes 140, y 80 becomes
        // 90, and y 105 stays.
        if (Math.abs(pt.x - playerX) < GameConfig.screenWidth / 3) {
          float oldX = pt.x;
          float newY = pt.y;
          float newX = pt.x - 8;
          if (pt.y - playerY > pYOff / 2.0F) {
            newY = pt.y - pYOff / 2.0F;
            if (newY < playerY) {
              newY = pt.y;
            }
          }
          else if (pt.y - playerY < pYOff / 2.0F)
          {
            newY = pt.y + pYOff / 2.0F;
            if (newY > playerY) {
              newY = pt.y;
            }
          }
          ((Point)this.points.get(i)).setPosition(newX, newY);
        }
      }
    }
    placePointsOnSprites();

    for (int i = 0; i < this.sprites.size(); i++) {
      a sprite = (a)this.sprites.get(i);
      if (playerSprite.a(sprite))
      {
        // Adds an explosion offset by 20 in both coordinates and one point of score, and drops the
        // point exactly equal to the sprite's i() and j(), if there is one.
        a sExplode = new a(0, 0, TextureManager.getInstance().coinExplode);
        sExplode.a(sprite.i() - 20.0F, sprite.j() - 20.0F);
        sExplode.a(new long[] { 100L, 100L, 100L }, 0, 2, false);
        gTarget.b(org.loon.anddev.utils.i.B).c(sExplode);
        this.explosions.add(sExplode);

        Point pt = new Point(sprite.i(), sprite.j());
        this.points.remove(pt);

        cGame.setScore(cGame.getScore() + 1);
        TextureManager.getInstance().coinSound.a();
      }

    }

    for (int i = 0; i < this.explosions.size(); i++) {
      // Explosions whose g() is false get k() and are removed, with i stepped back; the rest shift
      // by groundSpeed in their first coordinate.
      if (!((a)this.explosions.get(i)).g()) {
        ((a)this.explosions.get(i)).k();
        this.explosions.remove(i);
        i--;
      }
      else {
        a sprite = (a)this.explosions.get(i);
        ((a)this.explosions.get(i)).a(sprite.i() - GameConfig.groundSpeed, sprite.j());
      }
    }
    return cGame;
  }
}
