/*
 * Last small item: a_() matches only a stored small level of 3, and purchase returns the coins it
 * was given without writing anything.
 */
package com.elreza.game.goods;

import com.freegame.huoregedou.R;

/**
 * Shown once the small level reaches 3. There is no price set here, so getCost returns 0.
 */
public final class SmallMax extends Goods {
   /**
    * Reloaded from "goodsLevel_small" in the constructor and on each a_() call; it is read only to
    * compute a_().
    */
   private int level;

   public SmallMax(org.anddev.andengine.opengl.c.d.c textureRegion)
   {
      super(410, textureRegion);
      this.c(3);
      this.goodsId = 234;
      this.description = org.loon.anddev.utils.a.a().d().getString(R.string.goodsDescribe_max);
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_small", 0);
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
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_small", 0);
      if (this.level != 3) {
         available = false;
      } else {
         available = true;
      }
      return available;
   }
}
