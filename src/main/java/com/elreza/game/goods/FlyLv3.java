/*
 * Third fly tier, matched by a_() when "goodsLevel_fly" is 2 and priced at 9000 coins. A purchase
 * from level 2 saves level 3, after which the level-3 check in FlyMax passes instead of this one.
 */
package com.elreza.game.goods;

import com.freegame.huoregedou.R;

public final class FlyLv3 extends Goods {
   private int level;

   public FlyLv3(org.anddev.andengine.opengl.c.d.c textureRegion)
   {
      super(150, textureRegion);
      this.c(2);
      this.goodsId = 213;
      this.price = 9000;
      this.description = org.loon.anddev.utils.a.a().d().getString(R.string.goodsDescribe_fly_lv3);
      this.level = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsLevel_fly", 0);
   }

   @Override
   public final int purchase(int coins)
   {
      int remaining = coins;
      // Besides the coin check, a cached level of exactly 3 blocks the purchase. At level 2 with
      // 9000 coins, the result is 0 coins and level 3.
      if ((remaining >= this.price) && (this.level != 3)) {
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
      if (this.level != 2) {
         available = false;
      } else {
         available = true;
      }
      return available;
   }
}
