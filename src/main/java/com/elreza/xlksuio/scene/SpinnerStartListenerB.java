/*
 * Set on the pig's 2.5 j over pigPathB; a() makes exactly the same call as SpinnerStartListener,
 * so both legs set one animation.
 */
package com.elreza.xlksuio.scene;

final class SpinnerStartListenerB
  implements org.anddev.andengine.d.a.m
{
  final MainMenuScene2 menuScene;
  
  SpinnerStartListenerB(MainMenuScene2 menuScene)
  {
    this.menuScene = menuScene;
  }
  
  public void a() {
    this.menuScene.pig.a(new long[] { 100L, 100L, 100L, 100L }, 0, 3, true);
  }
}
