/*
 * Shows or hides the settings panel when the q started by ButtonTapListener's settingButton branch
 * calls back.
 */
package com.elreza.xlksuio.scene;

final class OptionsToggleListener
  implements org.anddev.andengine.d.a.f
{
  final MainMenuScene2 menuScene;
  
  OptionsToggleListener(MainMenuScene2 menuScene)
  {
    this.menuScene = menuScene;
  }
  
  public void a(Object pTag) {
  }
  
  public void a(org.anddev.andengine.g.a.e pModifier, Object pItem)
  {		
    // optionsPanel.a_() picks the branch. Hiding turns off the panel and both toggles and drops
    // the toggles as touch areas with c(); showing restores all three with a(true) and registers
    // the toggles with b().
    if (this.menuScene.optionsPanel.a_())
    {
    	this.menuScene.optionsPanel.a(false);
    	this.menuScene.soundToggle.a(false);
    	this.menuScene.musicToggle.a(false);
    	this.menuScene.c((org.anddev.andengine.d.c.e) this.menuScene.soundToggle);
    	this.menuScene.c((org.anddev.andengine.d.c.e) this.menuScene.musicToggle);
    }
    else
    {
    	this.menuScene.optionsPanel.a(true);
    	this.menuScene.soundToggle.a(true);
    	this.menuScene.musicToggle.a(true);
    	this.menuScene.b((org.anddev.andengine.d.c.e) menuScene.soundToggle);
    	this.menuScene.b((org.anddev.andengine.d.c.e) menuScene.musicToggle);
    }
  }
}
