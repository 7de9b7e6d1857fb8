package com.elreza.xlksuio.stage;

import com.elreza.game.logic.TextureManager;

import org.anddev.andengine.d.c.e;
import org.anddev.andengine.d.e.d;

public final class StageThreeScene extends BaseScene {
	
	@Override
	public final void initScene() {
		//点击触摸区域
		backSprite = new d(150f, 70f,
				TextureManager.getInstance().trainTip3);
		targetSprite = new d(600f, 380f, TextureManager.getInstance().trainTry);
		// The tip is attached before the target, so the target is drawn over it; only the target
		// is a touch area.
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
