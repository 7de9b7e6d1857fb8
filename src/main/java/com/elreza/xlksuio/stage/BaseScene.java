/*
 * Base for the training tip scenes. The constructor runs the initScene hook, where subclasses
 * create targetSprite and backSprite, and then passes the scene itself to a as its c. A touched
 * area gets a short two-step sequence, and ColorResetListener ends it in onColorReset.
 */
package com.elreza.xlksuio.stage;

import org.anddev.andengine.d.a.f;
import org.anddev.andengine.d.a.p;
import org.anddev.andengine.d.a.q;
import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.c.c;
import org.anddev.andengine.d.c.e;
import org.anddev.andengine.d.e.d;

public class BaseScene extends b implements c {

	public d targetSprite;
	public d backSprite;

	public BaseScene() {
		o();
		c(new a_2());
		// initScene runs inside this superclass constructor, so a subclass's own field
		// initializers have not run yet when it is called.
		initScene();
		a((c) this);
	}

	public void initScene() {
	}

	public void onColorReset(e pTouchArea) {

	}

	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, e pTouchArea) {
		boolean consumed = false;
		// Only events where f() is true are handled and return true. Every area reaching here must
		// be a d, because it is cast.
		if (pSceneTouchEvent.f()) {
			final d sprite = (d) pTouchArea;
			sprite.a(1, .7f, 0.7f);
			// 通过Modifier改变颜色再改变回来
			f ml = new ColorResetListener(this, sprite, pTouchArea);
			org.anddev.andengine.d.a.e[] ems = new org.anddev.andengine.d.a.e[] { 
					new p(0.1f, 1.0f, 1.3f),
					new p(0.1f, 1.3f, 1.0f), };
			sprite.a(new q(ml, ems));
			consumed = true;
		}
		return consumed;
	}

}
