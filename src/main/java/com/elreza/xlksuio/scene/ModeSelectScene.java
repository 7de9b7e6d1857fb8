/*
 * Shows three buttons at x 100, 300 and 500 on y 200, attached to b(0) and registered in
 * initScene. A tap passes through BaseScene.a and ScaleBackListener to onSpriteTouched, which
 * first plays the click sound. Continue calls r() on g(), sets g(0) on its b(i.I) and restarts
 * gameBgMusic. Retry opens a new GameScene and menu opens a new MainMenuScene2.
 */
package com.elreza.xlksuio.scene;

import com.elreza.game.logic.TextureManager;

public final class ModeSelectScene extends BaseScene
{
	private org.anddev.andengine.d.e.d continueButton;
	private org.anddev.andengine.d.e.d retryButton;
	private org.anddev.andengine.d.e.d menuButton;
	
	@Override
	public final void initScene()
	{
		// These fields take no initializers because initScene runs from BaseScene's constructor.
		continueButton = new org.anddev.andengine.d.e.d(100, 200, TextureManager.getInstance().buttonContinue);
		retryButton = new org.anddev.andengine.d.e.d(300, 200, TextureManager.getInstance().buttonRetry);
		menuButton = new org.anddev.andengine.d.e.d(500, 200, TextureManager.getInstance().buttonMenu);
		
	      b(0).c(continueButton);
	      b(0).c(retryButton);
	      b(0).c(menuButton);
	      
	      b((org.anddev.andengine.d.c.e) continueButton);
	      b((org.anddev.andengine.d.c.e) retryButton);
	      b((org.anddev.andengine.d.c.e) menuButton);
		
	}
	
	@Override
	public final void onSpriteTouched(org.anddev.andengine.d.c.e touchedSprite)
	{ 
	      TextureManager.getInstance().buttonClickSound.a();
	      
	      org.anddev.andengine.d.e.d buton = (org.anddev.andengine.d.e.d)touchedSprite;
	      if (buton.a(continueButton))
	      {
	        org.loon.anddev.utils.a.a().g().r();
	        ((org.loon.anddev.utils.b) org.loon.anddev.utils.a.a().g().b(org.loon.anddev.utils.i.I)).g(0);
	        
	        TextureManager.getInstance().gameBgMusic.a();
	      }
	      else if (buton.a(retryButton))
	      {
	    	  org.loon.anddev.utils.a.a().a(new GameScene());
	      }
	      else if (buton.a(menuButton))
	      {
	    	  org.loon.anddev.utils.a.a().a(new MainMenuScene2());
	      }
	}	
}
