/*
 * Keeps two looping pairs of copies, front from bgFirst1 and back from bgSecond1, in static fields
 * shared by every caller, so initBackground must run before scrollBackground. In each pair the
 * second copy starts 1 short of the first's i() plus p(). Scrolling moves whichever copy drops
 * below minus its p() to that same place behind its partner.
 */
package com.elreza.xlksuio.stage;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.TrainScene;

import org.anddev.andengine.d.e.d;
import org.loon.anddev.utils.Layer;

public final class ScrollingBackground {
	private static d frontSpriteA = null;
	private static d frontSpriteB = null;
	private static d backSpriteA = null;
	private static d backSpriteB = null;

	/**
	 * Each call moves both strips of a pair left, front by GameConfig.frontSpeed and back by
	 * backSpeed.
	 */
	public static GameEntity scrollBackground(GameEntity mainEntity) {
		float frontAX = frontSpriteA.i() - GameConfig.frontSpeed;
		float frontBX = frontSpriteB.i() - GameConfig.frontSpeed;
		float backAX = backSpriteA.i() - GameConfig.backSpeed;
		float backBX = backSpriteB.i() - GameConfig.backSpeed;

		// A is tested first, so B's test and wrap use A's new value. Example: with p() of 800,
		// speed 2 and B moving from 400 to 398, A going from -799 to -801 is placed at 398 + 800 -
		// 1 = 1197.
		if(frontAX < -frontSpriteA.p()){
			frontAX = frontBX + frontSpriteB.p() - 1;
		}
		if(frontBX < -frontSpriteB.p()){
			frontBX = frontAX + frontSpriteA.p() - 1;
		}
		if(backAX < -backSpriteA.p()){
			backAX = backBX + backSpriteB.p() - 1;
		}
		if(backBX < -backSpriteB.p()){
			backBX = backAX + backSpriteA.p() - 1;
		}
		frontSpriteA.a(frontAX, frontSpriteA.j());
		frontSpriteB.a(frontBX, frontSpriteB.j());
		backSpriteA.a(backAX, backSpriteA.j());
		backSpriteB.a(backBX, backSpriteB.j());
		
		return mainEntity;
	}

	public static GameEntity initBackground(TrainScene currentScene,
			GameEntity mainEntity) {
		frontSpriteA = new d(0,0, 
				TextureManager.getInstance().bgFirst1);
		frontSpriteB =new d(frontSpriteA.i()+ frontSpriteA.p()-1, 0, 
				TextureManager.getInstance().bgFirst1);
		backSpriteA = new d(0,0, 
				TextureManager.getInstance().bgSecond1);
		backSpriteB =new d(backSpriteA.i()+
				backSpriteA.p()-1,0, 
				TextureManager.getInstance().bgSecond1);
	
		currentScene.b(Layer.BACKGROUND).c(frontSpriteA);
		currentScene.b(Layer.BACKGROUND).c(frontSpriteB);
		currentScene.b(Layer.BACKGROUND).c(backSpriteA);
		currentScene.b(Layer.BACKGROUND).c(backSpriteB);
		return mainEntity;
	}
}
