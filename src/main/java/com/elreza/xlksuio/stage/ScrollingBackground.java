package com.elreza.xlksuio.stage;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.TrainScene;

import org.anddev.andengine.d.e.d;
import org.loon.anddev.utils.Layer;

/**
 * The sprites are static, so initBackground must run before scrollBackground; a second init
 * replaces the earlier sprites.
 */
public final class ScrollingBackground {
	private static d horizontalSpriteA = null;
	private static d horizontalSpriteB = null;
	private static d verticalSpriteA = null;
	private static d verticalSpriteB = null;

	/**
	 * Each call moves both strips of a pair left, horizontal by GameConfig.frontSpeed and vertical by
	 * backSpeed.
	 */
	public static GameEntity scrollBackground(GameEntity mainEntity) {
		float horiAX = horizontalSpriteA.i() - GameConfig.frontSpeed;
		float horiBX = horizontalSpriteB.i() - GameConfig.frontSpeed;
		float verAY = verticalSpriteA.i() - GameConfig.backSpeed;
		float verBY = verticalSpriteB.i() - GameConfig.backSpeed;

		// A strip fully past the left edge jumps behind its partner with 1 pixel of overlap, so no
		// seam shows. Example: width 800, A at -801, B at -1 gives A = -1 + 800 - 1 = 798.
		if(horiAX < -horizontalSpriteA.p()){
			horiAX = horiBX + horizontalSpriteB.p() - 1;
		}
		if(horiBX < -horizontalSpriteB.p()){
			horiBX = horiAX + horizontalSpriteA.p() - 1;
		}
		if(verAY < -verticalSpriteA.p()){
			verAY = verBY + verticalSpriteB.p() - 1;
		}
		if(verBY < -verticalSpriteB.p()){
			verBY = verAY + verticalSpriteA.p() - 1;
		}
		// Only the first coordinate changes; the second is read back from j().
		horizontalSpriteA.a(horiAX, horizontalSpriteA.j());
		horizontalSpriteB.a(horiBX, horizontalSpriteB.j());
		verticalSpriteA.a(verAY, verticalSpriteA.j());
		verticalSpriteB.a(verBY, verticalSpriteB.j());
		
		return mainEntity;
	}

	public static GameEntity initBackground(TrainScene currentScene,
			GameEntity mainEntity) {
		horizontalSpriteA = new d(0,0, 
				TextureManager.getInstance().bgFirst1);
		// B starts where A ends, less 1 pixel, so the strips overlap from the first frame.
		horizontalSpriteB =new d(horizontalSpriteA.i()+ horizontalSpriteA.p()-1, 0, 
				TextureManager.getInstance().bgFirst1);
		verticalSpriteA = new d(0,0, 
				TextureManager.getInstance().bgSecond1);
		verticalSpriteB =new d(verticalSpriteA.i()+
				verticalSpriteA.p()-1,0, 
				TextureManager.getInstance().bgSecond1);
	
		currentScene.b(Layer.BACKGROUND).c(horizontalSpriteA);
		currentScene.b(Layer.BACKGROUND).c(horizontalSpriteB);
		currentScene.b(Layer.BACKGROUND).c(verticalSpriteA);
		currentScene.b(Layer.BACKGROUND).c(verticalSpriteB);
		return mainEntity;
	}
}
