/*
 * Shows the readyToStart image centered on screen; createScene keeps playerState for
 * SpinnerCallback, hands the image that callback and adds it to the scene's i.F layer.
 */
package com.elreza.xlksuio.energy;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;

import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.b;
import org.loon.anddev.utils.i;

public final class LoadingSpinner {

	/**
	 * Field initializers run before this body, so spinner already exists here although it is
	 * declared below.
	 */
	public LoadingSpinner() {

		// center on screen
		this.spinner.a((float) ((GameConfig.screenWidth - this.spinner.p()) * 0.5), (float) ((GameConfig.screenHeight - this.spinner.o()) * 0.5));

	}

	b listener = new SpinnerCallback(this);
	GameEntity playerState;

	private a spinner = new a(0, 0, TextureManager
					.getInstance().readyToStart);

	public GameEntity createScene(GameScene mScene, GameEntity playerState) {

	this.playerState = playerState;

		this.spinner.a(new long[] { 2000, 1000 }, 0, 1, 0, listener);

		mScene.b(i.F).c(spinner);
		return playerState;
	}

}
