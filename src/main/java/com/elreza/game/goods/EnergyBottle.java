/*
 * A shop item that keeps a stored bottle count and shows it as a child sprite built from digit
 * tiles. The constructor reads the count, using 5 when "goodsCount_energyBottle" is absent, and
 * builds that sprite. Each successful purchase spends 500 coins, adds one bottle, rebuilds the
 * sprite and saves both the coin total and the count.
 */
package com.elreza.game.goods;

import com.freegame.huoregedou.R;

public final class EnergyBottle extends Goods {
   private org.anddev.andengine.d.e.d bottleSprite;
   /**
    * Count loaded from "goodsCount_energyBottle"; purchase only raises it while it is below 99, so
    * a purchase never takes it past 99.
    */
   private int bottleCount;

   public EnergyBottle(org.anddev.andengine.opengl.c.d.c textureRegion) {
      super(20, textureRegion);
      this.goodsId = 100;
      this.price = 500;
      this.description = org.loon.anddev.utils.a.a().d().getString(R.string.goodsDescribe_energyBottle);
      this.bottleCount = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("goodsCount_energyBottle", 5);
      this.bottleSprite = EnergyBottle.createBottleSprite(this.bottleCount, com.elreza.game.logic.TextureManager.getInstance().fontSprite1);
      this.bottleSprite.d(1.5f);
      this.c(this.bottleSprite);
   }

   // Builds a sprite holding a fixed tile followed by up to two digit tiles for the count.
   private static org.anddev.andengine.d.e.d createBottleSprite(int count, org.anddev.andengine.opengl.c.d.c digitTexture) {
      org.anddev.andengine.d.e.d container = new org.anddev.andengine.d.e.d(170.f, 90.f, com.elreza.game.logic.TextureManager.getInstance().fontEmpty);
      org.anddev.andengine.d.e.a iconSprite = new org.anddev.andengine.d.e.a(0.f, 0.f, digitTexture.p());
      iconSprite.c(10);
      container.c(iconSprite);
      float iconX = iconSprite.i();
      org.anddev.andengine.d.e.a firstDigitSprite = new org.anddev.andengine.d.e.a((iconX + iconSprite.p()), 0.f, digitTexture.p());
      org.anddev.andengine.d.e.a secondDigitSprite = new org.anddev.andengine.d.e.a((firstDigitSprite.i() + firstDigitSprite.p()), 0.f, digitTexture.p());
      int firstDigit = com.elreza.game.logic.LevelRandomizer.getDigit(count, 4);
      firstDigitSprite.c(firstDigit);
      int secondDigit = com.elreza.game.logic.LevelRandomizer.getDigit(count, 5);
      secondDigitSprite.c(secondDigit);
      // A -1 from getDigit leaves that tile out of the container; only other digit values are
      // added as children.
      if (firstDigit != -1) {
         container.c(firstDigitSprite);
      }
      if (secondDigit != -1) {
         container.c(secondDigitSprite);
      }
      return container;
   }

   @Override
   public final int purchase(int coins) {
      int remaining = coins;
      // Buys only with enough coins and while the count is under 99. For 1200 coins and 5 bottles
      // this returns 700 and the count becomes 6; otherwise the coins come back unchanged and
      // nothing is written.
      if ((remaining >= this.price) && (this.bottleCount < 99)) {
         remaining = (remaining - this.price);
         this.bottleCount = (this.bottleCount + 1);
         // The digits are fixed when createBottleSprite runs, so the old sprite is dropped after
         // k() and a new one is built from the raised count.
         this.bottleSprite.k();
         this.bottleSprite = null;
         this.bottleSprite = EnergyBottle.createBottleSprite(this.bottleCount, com.elreza.game.logic.TextureManager.getInstance().fontSprite1);
         this.bottleSprite.d(1.5f);
         this.c(this.bottleSprite);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.putInt("coin_count", remaining);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.putInt("goodsCount_energyBottle", this.bottleCount);
         com.elreza.xlksuio.prefs.PrefsStore.getInstance().editor.commit();
      }
      return remaining;
   }

   @Override
   public final boolean a_() {
      return super.a_();
   }
}
