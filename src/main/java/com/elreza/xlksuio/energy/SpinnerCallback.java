/*
 * When LoadingSpinner's image calls back, sets its playerState to GameConfig.stateIdle, calls k()
 * on that image, then b() and a() on gameBgMusic.
 */
package com.elreza.xlksuio.energy;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.TextureManager;

import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.b;

final class SpinnerCallback implements b {
	final LoadingSpinner owner;

	SpinnerCallback(LoadingSpinner powner) {
	owner = powner;
	}

	@Override
public final void a(a paramAnimatedSprite) {

		// Needs LoadingSpinner.createScene to have stored playerState first.
		owner.playerState.setState(GameConfig.stateIdle);

		paramAnimatedSprite.k();

		TextureManager.getInstance().gameBgMusic.b();
		TextureManager.getInstance().gameBgMusic.a();
}
}
