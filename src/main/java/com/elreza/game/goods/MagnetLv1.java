/*
 * First magnet tier, tied to the stored "goodsLevel_magnet" value that MagnetLv2, MagnetLv3 and
 * MagnetMax also read. a_() reports true only at level 0, and a 5000-coin purchase saves the
 * cached level plus one.
 */
package com.elreza.game.goods;

import com.freegame.huoregedou.R;

public final class MagnetLv1 extends Goods {
   private int level;

   public MagnetLv1(org.anddev.andengine.opengl.c.d.c textureRegion)
   {
      super(280, textureRegion);
      this.c(0);
      this.goodsId = 221;
      this.price = 5000;
      this.description = org.loon.anddev.utils.a.a().d().getString(R.string.goodsDescribe_magnet_lv1);
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_magnet", 0);
   }

   @Override
   public final int purchase(int coins)
   {
      int remaining = coins;
      // With 6000 coins at level 0, this returns 1000 and saves level 1 along with the new coin
      // total. Below 5000 coins nothing is written.
      if (remaining >= this.price) {
         remaining = (remaining - this.price);
         this.level = (this.level + 1);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.putInt("coin_count", remaining);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.putInt("goodsLevel_magnet", this.level);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.commit();
      }
      return remaining;
   }

   @Override
   public final boolean a_()
   {
      boolean available;
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_magnet", 0);
      if (this.level != 0) {
         available = false;
      } else {
         available = true;
      }
      return available;
   }
}
