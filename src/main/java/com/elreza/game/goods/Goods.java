/*
 * Base shop item that each item here extends. Subclass constructors fill in the description, id
 * and price, and the final getters return them. Price stays 0 unless a subclass assigns it.
 */
package com.elreza.game.goods;

public class Goods extends org.anddev.andengine.d.e.a {
   protected String description;
   protected int goodsId;
   protected int price;

   public Goods(float x, org.anddev.andengine.opengl.c.d.c textureRegion)
   {
      super(x, 200.0F, textureRegion);
   }

   // Returns the coins left after buying this item.
   public int purchase(int coins)
   {
      return coins;
   }

   @Override
   public boolean a_()
   {
      return true;
   }

   public final String getDescription()
   {
      return this.description;
   }

   public final int getCost()
   {
      return this.price;
   }

   public final int getId()
   {
      return this.goodsId;
   }
}
