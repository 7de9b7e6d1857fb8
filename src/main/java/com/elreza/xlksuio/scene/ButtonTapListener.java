/*
 * Carries out a main menu tap once the q sequence started by MainMenuScene2.a(e) calls back. The
 * callback resets the button with a(1.0F, 1.0F, 1.0F), then tests the menu's buttons in turn with
 * a(...) and runs only the first branch that passes. A branch either starts a game, toggles a
 * panel, flips the sound or music setting, or switches scene. Settings go to both GameConfig and
 * PrefsStore and are committed at once.
 */
package com.elreza.xlksuio.scene;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.prefs.PrefsStore;

final class ButtonTapListener
  implements org.anddev.andengine.d.a.f
{
  final MainMenuScene2 menuScene;
  /**
   * buttonSprite and touchedSprite are the same object, kept once as a sprite and once as a touch
   * area.
   */
  private final org.anddev.andengine.d.e.a buttonSprite;
  private final org.anddev.andengine.d.c.e touchedSprite;
  
  ButtonTapListener(MainMenuScene2 menuScene2, org.anddev.andengine.d.e.a paramSprite, org.anddev.andengine.d.c.e paramITouchArea)
  {
    menuScene = menuScene2;
    buttonSprite = paramSprite;
    touchedSprite = paramITouchArea;
  }
  
  public void a(Object pTag)
  {
  }
 
  public void a(org.anddev.andengine.g.a.e pModifier, Object pItem)
  {
		  buttonSprite.a(1.0F, 1.0F, 1.0F);
		    org.anddev.andengine.d.e.a buton = (org.anddev.andengine.d.e.a)touchedSprite;
		    if (buton.a(menuScene.playButton))
		    {
		    	TextureManager.getInstance().menuBgMusic.c(); //stop the music
		        // run_count defaults to 0, so the first tap after a fresh install stores 1 and
		        // opens TrainScene, and the next stores 2 and opens GameScene; the count is
		        // committed before the switch.
		        int runCount = PrefsStore.getInstance().preferences.getInt("run_count", 0);
		        runCount++;
		        PrefsStore.getInstance().editor.putInt("run_count", runCount);      
		        PrefsStore.getInstance().editor.commit();
		        
		        // the first run starts with the training scene
		        if (runCount == 1)
		        {
		        	org.loon.anddev.utils.a.a().a(new TrainScene());
		        }
		        else
		        {
		        	org.loon.anddev.utils.a.a().a(new GameScene());
		        }
		    } else if (buton.a(menuScene.settingButton))
		    {
		      // spin the button, then show or hide the options panel
		      OptionsToggleListener toggleListener = new OptionsToggleListener(menuScene);
		      // The panel is shown or hidden from OptionsToggleListener's callback, not in this
		      // branch.
		      buton.a(new org.anddev.andengine.d.a.q(toggleListener, new org.anddev.andengine.d.a.e[]{
		    		  new org.anddev.andengine.d.a.o(0.5F, 180.0F)
		      }));
		    }
		    else if (buton.a(menuScene.storeButton))
		    {
		    	TextureManager.getInstance().menuBgMusic.c(); //stop the music
		    	menuScene.b(new UpgradeScene()); //go to upgrade
		    }
		    else if (buton.a(menuScene.soundToggle))
		    {
		      menuScene.soundEnabled = (!menuScene.soundEnabled);
		      if (menuScene.soundEnabled)
		      {
		    	  // c(0) marks enabled and c(1) disabled, the same mapping MainMenuScene2.a() uses
		    	  // at build time.
		    	  menuScene.soundToggle.c(0);
		      } else
		      {
		    	  menuScene.soundToggle.c(1);
		      }
		      GameConfig.soundEnabled = menuScene.soundEnabled;
		      
		      PrefsStore.getInstance().editor.putBoolean("enable_sound", menuScene.soundEnabled);      
		      PrefsStore.getInstance().editor.commit();
		    }
		    else if (buton.a(menuScene.musicToggle))
		    {
		      menuScene.musicEnabled = (!menuScene.musicEnabled);
		      if (menuScene.musicEnabled)
		      {
		    	  menuScene.musicToggle.c(0);
		        GameConfig.musicEnabled = menuScene.musicEnabled;
		        // Only the music branch starts or stops menuBgMusic; the sound flag only goes to
		        // GameConfig and prefs.
		        TextureManager.getInstance().menuBgMusic.a();
		      }
		      else
		      {
		    	  menuScene.musicToggle.c(1);
		        GameConfig.musicEnabled = menuScene.musicEnabled;
		        TextureManager.getInstance().menuBgMusic.c();
		      }
		      PrefsStore.getInstance().editor.putBoolean("enable_music", menuScene.musicEnabled);      
		      PrefsStore.getInstance().editor.commit();
		    }
		    else if (buton.a(menuScene.rightToggle))
		    {
		      // rightPanel.a_() picks the branch. Closing hides the panel and both buttons and
		      // drops the buttons as touch areas with c(). Opening does the reverse with b(), as
		      // OptionsToggleListener does for the options panel.
		      if (menuScene.rightPanel.a_())
		      {
		    	  menuScene.rightToggle.c(0);
		    	  menuScene.rightPanel.a(false);
		    	  menuScene.helpButton.a(false);
		    	  menuScene.aboutButton.a(false);
		    	  menuScene.c((org.anddev.andengine.d.c.e) menuScene.helpButton);
		    	  menuScene.c((org.anddev.andengine.d.c.e) menuScene.aboutButton);
		      }
		      else
		      {
		      menuScene.rightToggle.c(1);
		      menuScene.rightPanel.a(true);
		      menuScene.helpButton.a(true);
		      menuScene.aboutButton.a(true);
	          menuScene.b((org.anddev.andengine.d.c.e) menuScene.helpButton);
	          menuScene.b((org.anddev.andengine.d.c.e) menuScene.aboutButton);       
		      }
		    } else if (buton.a(menuScene.helpButton)) {
		        TextureManager.getInstance().menuBgMusic.c();
		        org.loon.anddev.utils.a.a().a(new TrainScene());
		      } else if (buton.a(menuScene.aboutButton)) {
		          TextureManager.getInstance().menuBgMusic.c();
		          MainMenuScene aboutScene = new MainMenuScene();
		          ((org.loon.anddev.utils.b) menuScene.b(org.loon.anddev.utils.i.I)).g(aboutScene.getScale());
		          menuScene.b(aboutScene);
		        }
		    // Plays after every tap, whichever branch ran, even if none did.
		    TextureManager.getInstance().buttonClickSound.a();
    
  }
}
