/*
 * Builds the main menu in a(). It sets up background and cloud sprites, the title, the buttons
 * with their hidden panels, the moving pig, eagle, stars and meteors, and the high score label.
 * Only four buttons are registered as touch areas. A tap reaches a(e), which starts a q sequence
 * carrying a ButtonTapListener, and that listener chooses the action. The listener classes in this
 * package read and change the scene's package-private fields. b() calls menuBgMusic.b() then a().
 */
package com.elreza.xlksuio.scene;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.prefs.PrefsStore;
import org.anddev.andengine.f.a.a_2;

/**
 * Main menu. Only playButton, settingButton, rightToggle and storeButton go to b() at build time; the
 * toggles and the right-panel buttons go to b() and c() as their panels open and close.
 */
public final class MainMenuScene2 extends org.loon.anddev.utils.i {

  /**
   * Package-private so ButtonTapListener, OptionsToggleListener and the pig listeners can reach
   * them.
   */
  org.anddev.andengine.d.e.a playButton; //play button sprite
  org.anddev.andengine.d.e.a storeButton; //button that opens the upgrade scene
  org.anddev.andengine.d.e.a soundToggle, musicToggle; //toggles
  org.anddev.andengine.d.e.a settingButton; //button that opens the options panel
  org.anddev.andengine.d.e.d optionsPanel; //panel for toggles
  org.anddev.andengine.d.e.a rightToggle; //toggle to open down right panel
  org.anddev.andengine.d.e.d rightPanel; //down right panel
  org.anddev.andengine.d.e.a helpButton; //help button
  org.anddev.andengine.d.e.a aboutButton; //about button
  org.anddev.andengine.d.e.a pig;
  
  private org.anddev.andengine.d.e.a highScoreIcon;
  private int highScore;
  private org.anddev.andengine.d.f.a scoreLabel;
  private org.anddev.andengine.d.e.d cloudCenter;
  private org.anddev.andengine.d.e.a eagle;
  private org.anddev.andengine.d.e.a starOne;
  private org.anddev.andengine.d.e.a starTwo;
  private org.anddev.andengine.d.e.a starThree;
  private org.anddev.andengine.d.e.d groundLayer;
  private org.anddev.andengine.d.e.d meteorOne;
  private org.anddev.andengine.d.e.d meteorTwo;

  /**
   * Copied from GameConfig in a(); ButtonTapListener flips them and writes each new value back to
   * GameConfig and PrefsStore.
   */
  boolean soundEnabled;
  boolean musicEnabled;
  private org.anddev.andengine.d.e.d titleLogo;
  private org.anddev.andengine.d.e.d cloudLeft;
  private org.anddev.andengine.d.e.d cloudRight;
  
  @Override
  public final void a()
  {
	  
    cloudCenter = new org.anddev.andengine.d.e.d(0, 0, TextureManager.getInstance().menuBg1);
    
    groundLayer = new org.anddev.andengine.d.e.d(0, 0, TextureManager.getInstance().bgFirst1);
    
    groundLayer.a(0, GameConfig.screenHeight - groundLayer.o());
    
    b(y).c(groundLayer);
    
    cloudLeft = new org.anddev.andengine.d.e.d(0, 0, TextureManager.getInstance().menuBg3);
    cloudRight = new org.anddev.andengine.d.e.d(0, 0, TextureManager.getInstance().menuBg4);

    // The three cloud sprites enter only through cloudGroup, as f entries keyed -3, 0 and +3. The
    // group is set on the scene with a() instead of being attached to b(y).
    org.anddev.andengine.d.c.a.a cloudGroup = new org.anddev.andengine.d.c.a.a();
    cloudGroup.a(new org.anddev.andengine.d.c.a.f(0, cloudCenter));
    cloudGroup.a(new org.anddev.andengine.d.c.a.f(-3, cloudLeft));
    cloudGroup.a(new org.anddev.andengine.d.c.a.f(+3, cloudRight));
    
    this.a(cloudGroup);
    
	titleLogo = new org.anddev.andengine.d.e.d(0, 0, TextureManager.getInstance().menuTitle);
    // x = (screenWidth - r()) / 2, so a width of 800 and an r() of 300 give 250; playButton uses
    // the same rule.
    titleLogo.a((GameConfig.screenWidth - titleLogo.r())/2, 75);
    b(y).c(titleLogo);
    
    playButton = new org.anddev.andengine.d.e.a(0, 0, TextureManager.getInstance().menuStart);
    playButton.a((GameConfig.screenWidth - playButton.r())/2, 270);
    
    // The form g(q(...), (byte) 0) recurs for the eagle, stars and meteors; here q holds two 0.6
    // steps, 1 to 1.2 and 1.2 to 1.
    playButton.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.q(new org.anddev.andengine.d.a.e[]{
    		new org.anddev.andengine.d.a.p(0.6F, 1, 1.2F), 
    		new org.anddev.andengine.d.a.p(0.6F, 1.2F, 1)
    }), (byte) 0));

    // The side controls use fixed coordinates (x 20 and 25 on the left, 710 and 715 on the right),
    // while the title and play button are placed from GameConfig.screenWidth.
    storeButton = new org.anddev.andengine.d.e.a(20, 120, TextureManager.getInstance().menuStore);

    soundEnabled = GameConfig.soundEnabled;
    musicEnabled = GameConfig.musicEnabled;
    settingButton = new org.anddev.andengine.d.e.a(20, 380, TextureManager.getInstance().menuSetting);

    optionsPanel = new org.anddev.andengine.d.e.d(20, 230, TextureManager.getInstance().menuSettingVbar);
    // Each panel and the buttons on it start with a(false) and unregistered; OptionsToggleListener
    // and ButtonTapListener switch a panel and its buttons together.
    optionsPanel.a(false);

    soundToggle = new org.anddev.andengine.d.e.a(25, 230, TextureManager.getInstance().switchSound);
    // c(0) means enabled and c(1) disabled here and in ButtonTapListener, so the two must stay in
    // step.
    if (soundEnabled)
    {
      soundToggle.c(0);
    } else
    {
      soundToggle.c(1);
    }
    soundToggle.a(false);

    musicToggle = new org.anddev.andengine.d.e.a(25, 305, 
        TextureManager.getInstance().switchMusic);
    if (musicEnabled)
    {
      musicToggle.c(0);
    } else
    {
      musicToggle.c(1);
    }
    musicToggle.a(false);

    rightToggle = new org.anddev.andengine.d.e.a(710, 380, TextureManager.getInstance().menuMoreContent);
    rightPanel = new org.anddev.andengine.d.e.d(710, 230, TextureManager.getInstance().menuSettingVbar2);
    rightPanel.a(false);
    helpButton = new org.anddev.andengine.d.e.a(715, 230, TextureManager.getInstance().menuHelp);
    helpButton.a(false);
    aboutButton = new org.anddev.andengine.d.e.a(715, 305, TextureManager.getInstance().menuAbout);
    aboutButton.a(false);

    pig = new org.anddev.andengine.d.e.a(0, 0, TextureManager.getInstance().pigNormal);
    
    // In each n(...) in this method the argument equals the number of chained a(x, y) points.
    // pigPathB ends at (0, 333), where pigPathA starts.
    org.anddev.andengine.d.a.n pigPathA = new org.anddev.andengine.d.a.n(2)
    	.a(0, 333)
    	.a(250, 333);
    
    org.anddev.andengine.d.a.n pigPathB = new org.anddev.andengine.d.a.n(5)
    	.a(300, 333)
    	.a(700, 150)
    	.a(300, 0)
    	.a(0, 133)
    	.a(0, 333);
    
    // The first j takes 7 over pigPathA. The i then holds a 2.5 j over pigPathB and an o of 2.5
    // with 360 * 4 = 1440. The figures sum to 7 + 2.5 = 9.5, the same as the eagle's j, and each j
    // carries a listener that sets the pig's animation.
    pig.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.q(new org.anddev.andengine.d.a.e[]{
    		new org.anddev.andengine.d.a.j(7F, pigPathA, new SpinnerStartListener(this)),
    		new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.e[]{
    				new org.anddev.andengine.d.a.j(2.5F, pigPathB, new SpinnerStartListenerB(this)),
    				new org.anddev.andengine.d.a.o(2.5F, 360 * 4)
    		})
    })));
    
    org.anddev.andengine.opengl.c.d.c eagleRegion = TextureManager.getInstance().eagle.p();
    eagleRegion.h();
    eagle = new org.anddev.andengine.d.e.a(0, 0, eagleRegion);
    
    // One entry per index from the second argument to the third: 0..2 needs three entries here,
    // and 0..8 needs nine for the stars. Changing the range means resizing the array.
    long[] duration = {100, 100, 100};
    eagle.a(duration, 0, 2, true);
    
    // The eagle covers 2000 units in 9.5 s and is left of x = 0 for the first 1300 of them, about
    // 6.2 s of each pass.
    org.anddev.andengine.d.a.n eaglePath = new org.anddev.andengine.d.a.n(2)
    	.a(-1300, 335)
    	.a(700, 335);
    
    eagle.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.j(9.5F, eaglePath), (byte) 0));
    
    starOne = new org.anddev.andengine.d.e.a(600, 20, TextureManager.getInstance().menuStar.p());
    
    // The three stars differ only in position, in duration entries (120, 150, 150) and in p
    // arguments (1.1, 1, 1.8; 1.5, 1, 2.5; 1.5, 1, 1.8).
    long[] duration2 = {120, 120, 120, 120, 120, 120, 120, 120, 120};
    starOne.a(duration2, 0, 8, true);
    starOne.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.p(1.1F, 1, 1.8F), (byte) 0));
    
    b(y).c(starOne); 
    
    starTwo = new org.anddev.andengine.d.e.a(350, 50, TextureManager.getInstance().menuStar.p());
    long[] duration3 = {150, 150, 150, 150, 150, 150, 150, 150, 150};
    starTwo.a(duration3, 0, 8, true);
    starTwo.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.p(1.5F, 1, 2.5F), (byte) 0));
    
    b(y).c(starTwo);
    
    starThree = new org.anddev.andengine.d.e.a(750, 100, TextureManager.getInstance().menuStar.p());
    long[] duration4 = {150, 150, 150, 150, 150, 150, 150, 150, 150};
    starThree.a(duration4, 0, 8, true);
    starThree.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.p(1.5F, 1, 1.8F), (byte) 0));
    
    b(y).c(starThree);
    
    meteorOne = new org.anddev.andengine.d.e.d(0, 0, TextureManager.getInstance().menuMeteor);    
    // Both meteors use -25. A moves 800 left and 300 down in 7 s, B 1600 left and 1000 down in 6
    // s.
    meteorOne.b(-25F);
    
    org.anddev.andengine.d.a.n meteorPathA = new org.anddev.andengine.d.a.n(2)
	.a(800, 0)
	.a(0, 300);    
    
    meteorOne.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.e[]{new org.anddev.andengine.d.a.j(7F, meteorPathA)}), (byte) 0));
    
    b(y).c(meteorOne);
    
    meteorTwo = new org.anddev.andengine.d.e.d(0, 0, TextureManager.getInstance().menuMeteor);    
    meteorTwo.b(-25F);
    
    org.anddev.andengine.d.a.n meteorPathB = new org.anddev.andengine.d.a.n(2)
	.a(1200, -400)
	.a(-400, 600);    
    
    meteorTwo.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.e[]{new org.anddev.andengine.d.a.j(6F, meteorPathB)}), (byte) 0));
    b(y).c(meteorTwo);
        
    b(y).c(pig);
    b(y).c(eagle);
    
    // Every button and panel is attached here even while hidden, and each panel is attached before
    // the buttons placed on it.
    b(y).c(playButton);
    b(y).c(optionsPanel);
    b(y).c(settingButton);
    b(y).c(soundToggle);
    b(y).c(musicToggle);
    b(y).c(rightPanel);
    b(y).c(rightToggle);
    b(y).c(aboutButton);
    b(y).c(helpButton);
    b(y).c(storeButton);
    
    highScoreIcon = new org.anddev.andengine.d.e.a(680, 5, TextureManager.getInstance().menuScore);
   
    // high_score defaults to 0, which gives the label "0 M", while 1234 gives "1234 M"; the label
    // is built once in a() and nothing here updates it.
    highScore = PrefsStore.getInstance().preferences.getInt("high_score", 0);
    
    String score = Integer.valueOf(highScore) + " M";
        
    scoreLabel = new org.anddev.andengine.d.f.a(708, 35, TextureManager.getInstance().neonFontSmall, score, 7);
    
    b(y).c(highScoreIcon);
    b(y).c(scoreLabel);
    
    b((org.anddev.andengine.d.c.e) playButton);
    b((org.anddev.andengine.d.c.e) settingButton);
    b((org.anddev.andengine.d.c.e) rightToggle);
    b((org.anddev.andengine.d.c.e) storeButton);
  }
 
  @Override
  public final void b()
  {
    // Neither call reads musicEnabled; a() is the same call the music toggle uses to restart the
    // music.
    TextureManager.getInstance().menuBgMusic.b();
    TextureManager.getInstance().menuBgMusic.a();
  }
  
  @Override
  public final void c()
  {
  }
  
  @Override
  public final void a(a_2 pSceneTouchEvent)
  {
  }
  
  @Override
  public final void d()
  {
  }
  
  @Override
  public final void a(org.anddev.andengine.d.c.e pTouchArea)
  {
    // Every registered area is cast to d.e.a, so only d.e.a sprites may go to b(). Unlike
    // BaseScene.a there is no event check here: the q starts at once and ButtonTapListener decides
    // what to do when it calls back.
    org.anddev.andengine.d.e.a buttonSprite = (org.anddev.andengine.d.e.a)pTouchArea;
    
    buttonSprite.a(1.0F, 0.7F, 0.7F);
    ButtonTapListener tapListener = new ButtonTapListener(this, buttonSprite, pTouchArea);
    
    buttonSprite.a(new org.anddev.andengine.d.a.q(tapListener, new org.anddev.andengine.d.a.e[]{
    		new org.anddev.andengine.d.a.p(0.1f, 1, 1.3f), 
    		new org.anddev.andengine.d.a.p(0.1f, 1.3f, 1)
    }));
  }
 
}
