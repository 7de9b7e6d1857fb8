/*
 * Base for scenes whose touch areas answer a tap with a short q sequence before acting. The
 * constructor registers the scene as its own touch handler and then calls initScene().
 * a(touchEvent, area) starts the sequence with a ScaleBackListener, and that listener later calls
 * onSpriteTouched, which does nothing here until a subclass overrides it.
 */
package com.elreza.xlksuio.scene;

import org.anddev.andengine.d.c.a_2;

public abstract class BaseScene extends a_2 implements org.anddev.andengine.d.c.c
{
	protected float scaleFactor = 0.65f;
	
	public abstract void initScene();
	public void onSpriteTouched(org.anddev.andengine.d.c.e touchedSprite)
	{
		
	}
	
	public BaseScene()
	{
		super(org.loon.anddev.utils.a.a().f().e());
		o();
		c(new org.anddev.andengine.d.a_2());
		
		a((org.anddev.andengine.d.c.c) this);
		
		// initScene runs inside this constructor, before a subclass's own field initializers, so a
		// field set in initScene must not have an initializer.
		initScene();
	}
	
	public final float getScale()
	{
		return scaleFactor;
	}

	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 touchEvent, org.anddev.andengine.d.c.e touchedSprite)
	{
		boolean slowDown = false;
		if (touchEvent.f())
	    {
	      // Only when f() is true is the area cast to d.e.d, so every registered area must be one;
	      // true is returned only then.
	      org.anddev.andengine.d.e.d buttonSprite = (org.anddev.andengine.d.e.d)touchedSprite;
    	  
	      buttonSprite.a(1.0F, 0.7F, 0.7F);
	      ScaleBackListener scaleBackListener = new ScaleBackListener(this, buttonSprite, touchedSprite);
	      
	      buttonSprite.a(new org.anddev.andengine.d.a.q(scaleBackListener, new org.anddev.andengine.d.a.e[]{
	      		new org.anddev.andengine.d.a.p(0.1f, 1, 1.3f), 
	      		new org.anddev.andengine.d.a.p(0.1f, 1.3f, 1)
	      }));
	      slowDown = true;
  }
		
		return slowDown;
	}	
}
