/*
 * Adds the title menu to a GameScene before the EnergyPanel setup in super.createScene. The menu
 * is a StartButton with a pulsing 1 to 0.8 to 1 sequence, passed to b as an e, and the trainTitle
 * logo, both in the MENU layer.
 */
package com.elreza.xlksuio.stage;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.energy.EnergyPanel;
import com.elreza.xlksuio.scene.GameScene;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.d.a.p;
import org.anddev.andengine.d.a.q;
import org.anddev.andengine.d.c.e;
import org.anddev.andengine.d.e.d;
import org.loon.anddev.utils.Layer;

public final class TitleScene extends EnergyPanel {
	private d startButton;
	private d logoSprite;
	

	@Override
	public final GameEntity createScene(GameScene currentScene, GameEntity mainEntity) {
		startButton = new StartButton(this, TextureManager.getInstance().trainSkip);
		startButton.a(new g(new q(new org.anddev.andengine.d.a.e[]{new p(0.6f, 1, 0.8f),new p(0.6f, 0.8f, 1)}),  (byte) 0));
		currentScene.b(Layer.MENU).c(startButton);
		// touch area
		currentScene.b((e) startButton);
		
		logoSprite = new d(0,0,TextureManager.getInstance().trainTitle );
		// x is half of screenWidth minus the logo's r(). With 800 and 400 it is (800 - 400) / 2 =
		// 200, and y is fixed at 430.
		logoSprite.a((GameConfig.screenWidth - logoSprite.r())/2, 430);
		currentScene.b(Layer.MENU).c(logoSprite);
		
		
		
		return super.createScene(currentScene, mainEntity);
	}
	
}
