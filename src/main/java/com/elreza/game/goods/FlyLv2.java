/*
 * Second fly tier: a_() is true only when "goodsLevel_fly" equals 1, and a purchase costs 7000
 * coins and saves the cached level plus one. With 8000 coins at level 1, 1000 coins remain and
 * level 2 is saved.
 */
package com.elreza.game.goods;

import com.freegame.huoregedou.R;

public final class FlyLv2 extends Goods {
   private int level;

   public FlyLv2(org.anddev.andengine.opengl.c.d.c textureRegion)
   {
      super(150, textureRegion);
      this.c(1);
      this.goodsId = 212;
      this.price = 7000;
      this.description = org.loon.anddev.utils.a.a().d().getString(R.string.goodsDescribe_fly_lv2);
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_fly", 0);
   }

   @Override
   public final int purchase(int coins)
   {
      int remaining = coins;
      // With too few coins, neither the coin total nor the stored level is written, and the input
      // amount is returned unchanged.
      if (remaining >= this.price) {
         remaining = (remaining - this.price);
         this.level = (this.level + 1);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.putInt("coin_count", remaining);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.putInt("goodsLevel_fly", this.level);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.commit();
      }
      return remaining;
   }

   @Override
   public final boolean a_()
   {
      boolean available;
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_fly", 0);
      if (this.level != 1) {
         available = false;
      } else {
         available = true;
      }
      return available;
   }
}
