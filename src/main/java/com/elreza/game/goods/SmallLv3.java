/*
 * Third small tier at 9000 coins; a_() is true only when the stored small level is 2. A purchase
 * from level 2 saves level 3, after which SmallMax's check is the one that passes.
 */
package com.elreza.game.goods;

import com.freegame.huoregedou.R;

public final class SmallLv3 extends Goods {
   private int level;

   public SmallLv3(org.anddev.andengine.opengl.c.d.c textureRegion)
   {
      super(410, textureRegion);
      this.c(2);
      this.goodsId = 233;
      this.price = 9000;
      this.description = org.loon.anddev.utils.a.a().d().getString(R.string.goodsDescribe_small_lv3);
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_small", 0);
   }

   @Override
   public final int purchase(int coins)
   {
      int remaining = coins;
      // Only the coin total gates this purchase: the price is taken, the cached level goes up by
      // one, and the coins and level are committed together.
      if (remaining >= this.price) {
         remaining = (remaining - this.price);
         this.level = (this.level + 1);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.putInt("coin_count", remaining);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.putInt("goodsLevel_small", this.level);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.commit();
      }
      return remaining;
   }

   @Override
   public final boolean a_()
   {
      boolean available;
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_small", 0);
      if (this.level != 2) {
         available = false;
      } else {
         available = true;
      }
      return available;
   }
}
