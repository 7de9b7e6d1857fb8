/*
 * Fourth training tip: the trainTip4 image and a trainToGame target at (290, 280). The target
 * carries a g-wrapped q of two 0.6-long p steps, 1 to 1.2 and back. Only the target is passed to b
 * as an e.
 */
package com.elreza.xlksuio.stage;

import com.elreza.game.logic.TextureManager;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.d.a.p;
import org.anddev.andengine.d.a.q;
import org.anddev.andengine.d.c.e;
import org.anddev.andengine.d.e.d;

public final class StageFourScene extends BaseScene {

	@Override
	public final void initScene() {
		//点击触摸区域
		backSprite = new d(150f, 80f,
				TextureManager.getInstance().trainTip4);
		targetSprite = new d(290f, 280f, TextureManager.getInstance().trainToGame);
		targetSprite.a(new g(new q(
				new org.anddev.andengine.d.a.e[] { 
						new p(0.6f, 1, 1.2f),
						new p(0.6f, 1.2f, 1.0f)}), (byte) 0)); 
		b(0).c(backSprite);

		b(0).c(targetSprite);
		b((e) targetSprite);
		
	}

	@Override
	public final void onColorReset(e pTouchArea) {
		TextureManager.getInstance().buttonClickSound.a();
		d sprite = (d) pTouchArea;
		// The click sound plays for any reported area, but only the target closes the tip.
		if (sprite.a(targetSprite)) {
			org.loon.anddev.utils.a.a().g().r();
		}
	}

}
