/*
 * Callback for BaseScene's two-step sequence. Its first method does nothing. Its second calls a(1,
 * 1, 1) on the touched sprite and then passes the same touch area to the scene's onColorReset.
 */
package com.elreza.xlksuio.stage;

import org.anddev.andengine.d.a.f;
import org.anddev.andengine.d.c.e;
import org.anddev.andengine.d.e.d;

final class ColorResetListener implements f {
	
	private final d sprite;
	private final e event;
	
	final BaseScene scene;
	
	 ColorResetListener(BaseScene scene, d sprite, e pTouchArea) {
		this.scene = scene;
		this.sprite = sprite;
		this.event = pTouchArea;
		
	 }
	 
	@Override
	public final void a(Object pModifier) {
	}

	@Override
	public final void a(org.anddev.andengine.g.a.e pModifier, Object pObject) {
		// 变回到原始的颜色
		sprite.a(1.0f, 1.0f, 1.0f);
		scene.onColorReset(event);
	}
	
}
