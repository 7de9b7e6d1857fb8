/*
 * Title menu button at (30, 400). Its handler opens a new GameScene when e() is 0 and returns true
 * for every event.
 */
package com.elreza.xlksuio.stage;

import com.elreza.xlksuio.scene.GameScene;

import org.anddev.andengine.d.e.d;
import org.anddev.andengine.f.a.a_2;
import org.anddev.andengine.opengl.c.d.b;

final class StartButton extends d {
	
	 final TitleScene menu;

	 StartButton(TitleScene menu,b pTextureRegion) {
		 super(30, 400, pTextureRegion);
		 this.menu = menu;
	 }

	
	@Override
	public final boolean a(a_2 sceneTouchEvent) {
		
		if(sceneTouchEvent.e() == 0) {
			org.loon.anddev.utils.a.a().a(new GameScene());
		}
		return true;
	}
}
