/*
 * Callback for the q started in BaseScene.a. It calls a(1.0F, 1.0F, 1.0F) on the sprite set to
 * 0.7F there, then hands the same object to onSpriteTouched.
 */
package com.elreza.xlksuio.scene;

final class ScaleBackListener
  implements org.anddev.andengine.d.a.f
{
	final BaseScene baseScene;
  private final org.anddev.andengine.d.e.d sprite;
  private final org.anddev.andengine.d.c.e touchedSprite;
  
  ScaleBackListener(BaseScene baseScene2, org.anddev.andengine.d.e.d paramSprite, org.anddev.andengine.d.c.e paramITouchArea)
  {
    baseScene = baseScene2;
    sprite = paramSprite;
    touchedSprite = paramITouchArea;
  }
  
  public void a(Object pTag) {
  }
 
  public void a(org.anddev.andengine.g.a.e pModifier, Object pItem)
  {
    sprite.a(1.0F, 1.0F, 1.0F);
    
    baseScene.onSpriteTouched(touchedSprite);
  }  
}
