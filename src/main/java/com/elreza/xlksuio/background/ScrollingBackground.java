/*
 * Cross-fades between two sets of scrolling backdrop sprites in a random order. setup builds ten
 * front and ten back sprites, takes a shuffled order from LevelRandomizer, and hands a current set
 * of four at alpha 1 and a next set of four at alpha 0 to the scene's b(i.z).c. update is meant to
 * run each frame. While switching, it lowers the current alpha and raises the next alpha by
 * fadeStep. When the fade ends, it promotes the next set and picks a new next set from the order.
 * Every call moves each layer's pair of sprites left, wraps them and reports order[index] to the
 * entity.
 */
package com.elreza.xlksuio.background;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.LevelRandomizer;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;

import org.loon.anddev.utils.i;

/**
 * Background strategy that manages a fullscreen backdrop image.
 * 
 */
public final class ScrollingBackground 
{
	private static String bgName = "GameBg";
	
	/**
	 * Tiles 1 and 2 are the front pair and tiles 3 and 4 the back pair. Each pair uses slots v and
	 * v+5 of its array for the same order value v.
	 */
	private org.anddev.andengine.d.e.d currentTile1 = null;
	private org.anddev.andengine.d.e.d currentTile2 = null;
	private org.anddev.andengine.d.e.d currentTile3 = null;
	private org.anddev.andengine.d.e.d currentTile4 = null;
	
	/**
	 * These tiles have the same layout as the current tiles. They fade in over the current set and
	 * become the current set when the fade ends.
	 */
	private org.anddev.andengine.d.e.d nextTile1 = null;
	private org.anddev.andengine.d.e.d nextTile2 = null;
	private org.anddev.andengine.d.e.d nextTile3 = null;
	private org.anddev.andengine.d.e.d nextTile4 = null;
	
	/**
	 * update recomputes these offsets each frame and also copies them onto the next tiles.
	 */
	private float offsetX1 = 0;
	private float offsetY1 = 0;
	private float offsetX2 = 0;
	private float offsetY2 = 0;
	
	private float currentAlpha = 1f;
	private float nextAlpha = 0f;
	/**
	 * From 1 down to 0 at 0.02 per call, one cross-fade takes roughly 50 update calls.
	 */
	private float fadeStep = 0.02f;
	private boolean switching = false;
	
	/**
	 * This is the position in order of the current set; the next set is taken from the entry after
	 * it.
	 */
	private int index = 0;
	private int[] order = new int[50];
	
	/**
	 * There are eleven slots; slot 0 stays null and setup fills slots 1 to 10.
	 */
	private org.anddev.andengine.d.e.d[] frontTiles = new org.anddev.andengine.d.e.d[11]; 
	private org.anddev.andengine.d.e.d[] backTiles = new org.anddev.andengine.d.e.d[11];
	
	public ScrollingBackground()
	{
		
	}
	
	public final GameEntity setup(GameScene scene, GameEntity entity)
	{
		// Slots 6 to 10 reuse the textures of slots 1 to 5, so each layer can show two sprites of
		// one image next to each other.
		frontTiles[1] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst1.n());
		frontTiles[2] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst2.n());
		frontTiles[3] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst3.n());
		frontTiles[4] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst4.n());
		frontTiles[5] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst5.n());
		frontTiles[6] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst1.n());
		frontTiles[7] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst2.n());
		frontTiles[8] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst3.n());
		frontTiles[9] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst4.n());
		frontTiles[10] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgFirst5.n());
		
		backTiles[1] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond1.n());
		backTiles[2] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond2.n());
		backTiles[3] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond3.n());
		backTiles[4] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond4.n());
		backTiles[5] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond5.n());
		backTiles[6] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond1.n());
		backTiles[7] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond2.n());
		backTiles[8] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond3.n());
		backTiles[9] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond4.n());
		backTiles[10] = new org.anddev.andengine.d.e.d(0,0, TextureManager.getInstance().bgSecond5.n());
		
		// Each entry must lie from 1 to 5 so that both v and v+5 land on a filled slot.
		order = LevelRandomizer.buildShuffledRows();
		
		currentTile1 = frontTiles[order[0]];
		currentTile1.a(0F, 0F);
		currentTile2 = frontTiles[order[0] + 5];
		// The second sprite starts at p() minus 1 of the first, so the pair overlaps by one unit.
		currentTile2.a(currentTile1.p() - 1, 0F);
		
		
		currentTile3 = backTiles[order[0]];
		currentTile3.a(0F, 0F);
		currentTile4 = backTiles[order[0]+5];
		currentTile4.a(currentTile3.p() - 1, 0F);
		
		
		currentTile1.a(currentAlpha, currentAlpha, currentAlpha, currentAlpha);
		currentTile2.a(currentAlpha, currentAlpha, currentAlpha, currentAlpha);
		currentTile3.a(currentAlpha, currentAlpha, currentAlpha, currentAlpha);
		currentTile4.a(currentAlpha, currentAlpha, currentAlpha, currentAlpha);
		
		scene.b(i.z).c(currentTile1);
		scene.b(i.z).c(currentTile2);
		scene.b(i.z).c(currentTile3);
		scene.b(i.z).c(currentTile4);
		
		nextTile1 = frontTiles[order[1]];
		nextTile1.a(0F, 0F);
		nextTile2 = frontTiles[order[1] + 5];
		nextTile2.a(nextTile1.p() - 1, 0F);
		
		
		nextTile3 = backTiles[order[1]];
		nextTile3.a(0F, 0F);
		nextTile4 = backTiles[order[1]+5];
		nextTile4.a(nextTile3.p() - 1, 0F);
		
		//Start this images on 0 alpha
		nextTile1.a(nextAlpha, nextAlpha, nextAlpha, nextAlpha);
		nextTile2.a(nextAlpha, nextAlpha, nextAlpha, nextAlpha);
		nextTile3.a(nextAlpha, nextAlpha, nextAlpha, nextAlpha);
		nextTile4.a(nextAlpha, nextAlpha, nextAlpha, nextAlpha);
		
		scene.b(i.z).c(nextTile1);
		scene.b(i.z).c(nextTile2);
		scene.b(i.z).c(nextTile3);
		scene.b(i.z).c(nextTile4);
		
		// The entity receives the whole order so that other code can read the sequence.
		entity.setPath(order);
		
		return entity;
	}
	
	public final GameEntity update(GameScene scene, GameEntity entity)
	{
		// While the entity is alive, switching is forced on every call, so each fade starts as
		// soon as the last one ends. A fade already running still completes after the entity stops
		// being alive.
		if(entity.isAlive())
		{
			switching = true;
		}
		
		if(switching)
		{
			// These guards stop the ramps at the end; the stop test below uses <= and >= because
			// float steps of 0.02 may overshoot 0 or 1.
			if(currentAlpha > 0)
			{
				currentAlpha -= fadeStep;
			}
			
			
			if(nextAlpha < 1)
			{
				nextAlpha += fadeStep;
			}
			
			//End faiding
			if (currentAlpha <= 0f && nextAlpha >= 1f)
			{
				// All eight tiles get k() and are then handed back to the scene below, once the
				// new current and next sets are chosen.
				switching = false;
				currentTile1.k();
				currentTile2.k();
				currentTile3.k();
				currentTile4.k();
				
				nextTile1.k();
				nextTile2.k();
				nextTile3.k();
				nextTile4.k();
				
				currentTile1 = nextTile1;
				currentTile2 = nextTile2;
				currentTile3 = nextTile3;
				currentTile4 = nextTile4;
				// The promoted set starts fully visible and the new next set starts invisible.
				currentAlpha = 1F;
				nextAlpha = 0F;
				
				// Two positions ahead of the old index is one ahead of the incremented index. With
				// a ten-entry order, index 8 gives 0 and index 9 gives 1.
				int nextIndex = index + 2 > order.length - 1 ? (index + 2 - 10) : index + 2;
				
				nextTile1 = frontTiles[order[nextIndex]];
				nextTile1.a(0F, 0F);
				nextTile2 = frontTiles[order[nextIndex] + 5];
				// The (0,0) positions last only until the end of this call, where the next tiles
				// take the offsets of the current pairs.
				nextTile2.a(0F, 0F);
				
				
				nextTile3 = backTiles[order[nextIndex]];
				nextTile3.a(0F, 0F);
				nextTile4 = backTiles[order[nextIndex]+5];
				nextTile4.a(0F, 0F);
				
				index++;
				
				// index wraps to 0 after the last entry, so setIndex never reads past order.
				if(index > order.length - 1)
				{
					index = 0;
				}
				
				scene.b(i.z).c(currentTile1);
				scene.b(i.z).c(currentTile2);
				scene.b(i.z).c(currentTile3);
				scene.b(i.z).c(currentTile4);
				
				scene.b(i.z).c(nextTile1);
				scene.b(i.z).c(nextTile2);
				scene.b(i.z).c(nextTile3);
				scene.b(i.z).c(nextTile4);
			}
		}
		
		// Alphas are written on every call, including calls with no fade running, which keeps the
		// values at 1 and 0 between fades.
		currentTile1.a(currentAlpha, currentAlpha, currentAlpha, currentAlpha);
		currentTile2.a(currentAlpha, currentAlpha, currentAlpha, currentAlpha);
		currentTile3.a(currentAlpha, currentAlpha, currentAlpha, currentAlpha);
		currentTile4.a(currentAlpha, currentAlpha, currentAlpha, currentAlpha);
		
		nextTile1.a(nextAlpha, nextAlpha, nextAlpha, nextAlpha);
		nextTile2.a(nextAlpha, nextAlpha, nextAlpha, nextAlpha);
		nextTile3.a(nextAlpha, nextAlpha, nextAlpha, nextAlpha);
		nextTile4.a(nextAlpha, nextAlpha, nextAlpha, nextAlpha);
		
		
		//X axis (main background)
		offsetX1 = currentTile1.i() - GameConfig.frontSpeed;
		offsetX2 = currentTile2.i() - GameConfig.frontSpeed;
		
		// Once a sprite passes minus its own p(), it jumps one unit short of the end of its
		// partner. For example, with p() of 800 and a partner at 100, it moves to 899, so the pair
		// keeps cycling.
		if (offsetX1 < -currentTile1.p())
		{
			offsetX1 = offsetX2 + currentTile2.p() - 1;
		}
		if (offsetX2 < -currentTile2.p())
		{
			offsetX2 = offsetX1 + currentTile1.p() - 1;
		}
		currentTile1.a(offsetX1, currentTile1.j());
		currentTile2.a(offsetX2, currentTile2.j());
		

		//X axis (second layer, scrolled at its own speed)
		offsetY1 = currentTile3.i() - GameConfig.backSpeed;
		// The back pair uses backSpeed, so the two layers can move at different rates.
		offsetY2 = currentTile4.i() - GameConfig.backSpeed;
		
		if (offsetY1 < -currentTile3.p())
		{
			offsetY1 = offsetY2 + currentTile4.p() - 1;
		}
		if (offsetY2 < -currentTile4.p())
		{
			offsetY2 = offsetY1 + currentTile3.p() - 1;
		}
		currentTile3.a(offsetY1, currentTile3.j());
		currentTile4.a(offsetY2, currentTile4.j());
		
	
		//Next tile
		nextTile1.a(offsetX1, nextTile1.j());
		// Copying the current offsets keeps the fading-in set aligned with the set it replaces.
		nextTile2.a(offsetX2, nextTile2.j());
		
		nextTile3.a(offsetY1, nextTile3.j());
		nextTile4.a(offsetY2, nextTile4.j());
		
		// The value reported is the texture slot of the current set, not the position in order.
		entity.setIndex(order[index]);
		
		return entity;
	}
	
}
