/*
 * Closing magnet item: a_() is true only for a stored magnet level of 3, and purchase returns the
 * given coins untouched and writes nothing.
 */
package com.elreza.game.goods;

import com.freegame.huoregedou.R;

/**
 * Shown once the magnet level reaches 3. There is no price set here, so getCost returns 0.
 */
public final class MagnetMax extends Goods {
   /**
    * Reloaded from "goodsLevel_magnet" in the constructor and on each a_() call; nothing else here
    * uses it.
    */
   private int level;

   public MagnetMax(org.anddev.andengine.opengl.c.d.c textureRegion)
   {
      super(280, textureRegion);
      this.c(3);
      this.goodsId = 224;
      this.description = org.loon.anddev.utils.a.a().d().getString(R.string.goodsDescribe_max);
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_magnet", 0);
   }

   @Override
   public final int purchase(int coins)
   {
      return coins;
   }

   @Override
   public final boolean a_()
   {
      boolean available;
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_magnet", 0);
      if (this.level != 3) {
         available = false;
      } else {
         available = true;
      }
      return available;
   }
}
