/*
 * Set on the pig's 7 j over pigPathA; a() gives the pig a four-entry animation of 100 each over
 * indices 0 to 3.
 */
package com.elreza.xlksuio.scene;

final class SpinnerStartListener
  implements org.anddev.andengine.d.a.m
{
  final MainMenuScene2 menuScene;
  
  SpinnerStartListener(MainMenuScene2 menuScene)
  {
    this.menuScene = menuScene;
  }
  
  public void a() {
    this.menuScene.pig.a(new long[] { 100L, 100L, 100L, 100L }, 0, 3, true);
  }
}
