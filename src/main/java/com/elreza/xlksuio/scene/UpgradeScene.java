/*
 * Builds the coin store and handles taps on it. a() adds, in order: the background, the title,
 * backButton, costPanel and goodsIcon (both given a(false)), the coin icon with a count read from
 * preferences, the cost and detail texts, buyButton, then thirteen goods objects. A goods object
 * is added to layer y and passed to b only when its a_() returns true. Each tap reaches a(entity),
 * which tints the tile and attaches a two-step scale sequence whose end is handled by a
 * TapCallback. That callback changes this scene's package-private fields and calls resetPanels
 * after a level changes.
 */
package com.elreza.xlksuio.scene;

import com.elreza.game.logic.GameConfig;

import org.anddev.andengine.f.a.a_2;

/**
 * 购买商店界面场景,根据当前金币总数决定是否可以购买道具
 */
public final class UpgradeScene extends org.loon.anddev.utils.i {

    org.anddev.andengine.d.e.a backButton;
    org.anddev.andengine.d.e.a buyButton;
    org.anddev.andengine.d.f.a costText;
    org.anddev.andengine.d.f.a detailText;
    org.anddev.andengine.d.f.a coinCountText;
    /**
     * Id of the goods tapped last. 0 means nothing is selected. No case in TapCallback's purchase
     * switch matches 0, so a tap on buyButton then buys nothing.
     */
    int selectedGoodsId ;
    /**
     * Working coin total: starts from the coin_count preference in a() and is replaced by each
     * purchase result in TapCallback, with coinCountText updated alongside.
     */
    int coinCount;

    com.elreza.game.goods.Goods energyBottle;   // 100
    com.elreza.game.goods.Goods magnetUpgrade;

    com.elreza.game.goods.Goods flyLv1;  // 211
    com.elreza.game.goods.Goods flyLv2;  // 212
    com.elreza.game.goods.Goods flyLv3;  // 213
    com.elreza.game.goods.Goods flyMax;
    com.elreza.game.goods.Goods magnetLv1;  // 221
    com.elreza.game.goods.Goods magnetLv2;  // 222
    com.elreza.game.goods.Goods magnetLv3;  // 223
    com.elreza.game.goods.Goods magnetMax;
    com.elreza.game.goods.Goods smallLv1;  // 231
    com.elreza.game.goods.Goods smallLv2;  // 232
    com.elreza.game.goods.Goods smallLv3;  // 233
    com.elreza.game.goods.Goods smallMax;
    com.elreza.game.goods.Goods boostUpgradeA;
    com.elreza.game.goods.Goods boostUpgradeB;

    private org.anddev.andengine.d.e.d backgroundSprite;  // 背景区域框
    private org.anddev.andengine.d.e.d logoSprite;   // 商店图标
    private org.anddev.andengine.d.e.a coinIcon;  //金币图标
    /**
     * Receives a(false) at setup and in resetPanels, and a(true) from TapCallback when a goods
     * object is selected; goodsIcon follows the same pattern.
     */
    org.anddev.andengine.d.e.d costPanel; // 所选道具的信息面板
    org.anddev.andengine.d.e.a goodsIcon;  // 所选道具的类型图标


    /**
     * Repeats on costPanel and goodsIcon the calls made on them at setup, clears both texts and
     * sets the selection to 0. Until another item is tapped, buyButton cannot buy the level that
     * was just replaced.
     */
    final void resetPanels(){
        costPanel.a(false);
        goodsIcon.a(false);
        selectedGoodsId = 0;
        costText.a("");
        detailText.a("");
    }

    @Override
    public final void a() {
        /*
          *
          * 这里 = 场景初始化部分,所有在该界面中需要显示的对象均要初始化 = ,并追加到
          * 对应的图层中之上(判断是否禁止点击)
          */

        backgroundSprite = new org.anddev.andengine.d.e.d(0, 0, com.elreza.game.logic.TextureManager.getInstance().storeBg);
        b(org.loon.anddev.utils.i.y).c(this.backgroundSprite);
        /*
            *  商店标题
            * */
        logoSprite = new org.anddev.andengine.d.e.d(0,0,com.elreza.game.logic.TextureManager.getInstance().storeTitle);
        // x = (screenWidth - r()) / 2 at y 50; with a screenWidth of 800 and an r() of 300, x is
        // 250.
        logoSprite.a((GameConfig.screenWidth - logoSprite.r())/2f,50);
        b(org.loon.anddev.utils.i.y).c(this.logoSprite);

        backButton = new org.anddev.andengine.d.e.a(30,55,com.elreza.game.logic.TextureManager.getInstance().storeBack);
        b(org.loon.anddev.utils.i.y).c(this.backButton);
        // Of the fixed elements, only backButton and buyButton are also passed to b, the same call
        // each shown goods object gets. costPanel, goodsIcon, coinIcon and the texts are not.
        b((org.anddev.andengine.d.c.e)this.backButton);

        costPanel = new org.anddev.andengine.d.e.d(30,335,com.elreza.game.logic.TextureManager.getInstance().storeDialog);
        b(org.loon.anddev.utils.i.y).c(this.costPanel);
        costPanel.a(false);
        goodsIcon = new org.anddev.andengine.d.e.a(45,340,com.elreza.game.logic.TextureManager.getInstance().storeIcon);
        b(org.loon.anddev.utils.i.y).c(this.goodsIcon);
        goodsIcon.a(false);

        coinIcon = new org.anddev.andengine.d.e.a(600,80,com.elreza.game.logic.TextureManager.getInstance().storeCoin);
        coinIcon.c(0);
        b(org.loon.anddev.utils.i.y).c(coinIcon);
        // Falls back to 0 when no coin_count value is stored; this class never writes the value
        // back.
        coinCount = com.elreza.xlksuio.prefs.PrefsStore.getInstance().preferences.getInt("coin_count",0);
        // Starts with the same value as coinCount; TapCallback keeps the two in step after each
        // buy tap.
        coinCountText = new org.anddev.andengine.d.f.a(640,80,com.elreza.game.logic.TextureManager.getInstance().neonFont,""+coinCount, 8);
        b(org.loon.anddev.utils.i.y).c(coinCountText);

        // Both texts start empty and are filled only when a goods object is selected.
        costText = new org.anddev.andengine.d.f.a(150,350,com.elreza.game.logic.TextureManager.getInstance().neonFont,"", 10);
        b(org.loon.anddev.utils.i.y).c(costText);
        detailText = new org.anddev.andengine.d.f.a(150,390,com.elreza.game.logic.TextureManager.getInstance().neonFont,"", 30);
        b(org.loon.anddev.utils.i.y).c(detailText);

        buyButton = new org.anddev.andengine.d.e.a(600,370,com.elreza.game.logic.TextureManager.getInstance().storeBuy);
        b(org.loon.anddev.utils.i.y).c(this.buyButton);
        b((org.anddev.andengine.d.c.e)this.buyButton);

        /*
        * 初始{100}道具, 血瓶道具
            * */
        energyBottle = new com.elreza.game.goods.EnergyBottle(com.elreza.game.logic.TextureManager.getInstance().storeEnergyBottle);
        // A goods object whose a_() is false is built but gets neither call. After a
        // purchase of the level before it, TapCallback gives the next level the same two calls.
        if(energyBottle.a_()){
            b(org.loon.anddev.utils.i.y).c(energyBottle);
            b((org.anddev.andengine.d.c.e)energyBottle);
        }
        /*
        * 飞行道具
        * */
        flyLv1 = new com.elreza.game.goods.FlyLv1(com.elreza.game.logic.TextureManager.getInstance().storeFly.p());
        if(flyLv1.a_()){
            b(org.loon.anddev.utils.i.y).c(flyLv1);
            b((org.anddev.andengine.d.c.e)flyLv1);
        }
        flyLv2 = new com.elreza.game.goods.FlyLv2(com.elreza.game.logic.TextureManager.getInstance().storeFly.p());
        if(flyLv2.a_()){
            b(org.loon.anddev.utils.i.y).c(flyLv2);
            b((org.anddev.andengine.d.c.e)flyLv2);
        }
        flyLv3 = new com.elreza.game.goods.FlyLv3(com.elreza.game.logic.TextureManager.getInstance().storeFly.p());
        if(flyLv3.a_()){
            b(org.loon.anddev.utils.i.y).c(flyLv3);
            b((org.anddev.andengine.d.c.e)flyLv3);
        }
        flyMax = new com.elreza.game.goods.FlyMax(com.elreza.game.logic.TextureManager.getInstance().storeFly.p());
        if(flyMax.a_()){
            b(org.loon.anddev.utils.i.y).c(flyMax);
            b((org.anddev.andengine.d.c.e)flyMax);
        }
        /*
        * 磁铁道具
        * */
        magnetLv1 = new com.elreza.game.goods.MagnetLv1(com.elreza.game.logic.TextureManager.getInstance().storeMagnet.p());
        if(magnetLv1.a_()){
            b(org.loon.anddev.utils.i.y).c(magnetLv1);
            b((org.anddev.andengine.d.c.e)magnetLv1);
        }
        magnetLv2 = new com.elreza.game.goods.MagnetLv2(com.elreza.game.logic.TextureManager.getInstance().storeMagnet.p());
        if(magnetLv2.a_()){
            b(org.loon.anddev.utils.i.y).c(magnetLv2);
            b((org.anddev.andengine.d.c.e)magnetLv2);
        }
        magnetLv3 = new com.elreza.game.goods.MagnetLv3(com.elreza.game.logic.TextureManager.getInstance().storeMagnet.p());
        if(magnetLv3.a_()){
            b(org.loon.anddev.utils.i.y).c(magnetLv3);
            b((org.anddev.andengine.d.c.e)magnetLv3);
        }
        // Like flyMax and smallMax, magnetMax has no buy case in TapCallback, so once added it can
        // be selected but not bought.
        magnetMax = new com.elreza.game.goods.MagnetMax(com.elreza.game.logic.TextureManager.getInstance().storeMagnet.p());
        if(magnetMax.a_()){
            b(org.loon.anddev.utils.i.y).c(magnetMax);
            b((org.anddev.andengine.d.c.e)magnetMax);
        }
        /*
        * 缩小能力
         *
        * */
        smallLv1 = new com.elreza.game.goods.SmallLv1(com.elreza.game.logic.TextureManager.getInstance().storeSmall.p());
        if(smallLv1.a_()){
            b(org.loon.anddev.utils.i.y).c(smallLv1);
            b((org.anddev.andengine.d.c.e)smallLv1);
        }
        smallLv2 = new com.elreza.game.goods.SmallLv2(com.elreza.game.logic.TextureManager.getInstance().storeSmall.p());
        if(smallLv2.a_()){
            b(org.loon.anddev.utils.i.y).c(smallLv2);
            b((org.anddev.andengine.d.c.e)smallLv2);
        }
        smallLv3 = new com.elreza.game.goods.SmallLv3(com.elreza.game.logic.TextureManager.getInstance().storeSmall.p());
        if(smallLv3.a_()){
            b(org.loon.anddev.utils.i.y).c(smallLv3);
            b((org.anddev.andengine.d.c.e)smallLv3);
        }
        smallMax = new com.elreza.game.goods.SmallMax(com.elreza.game.logic.TextureManager.getInstance().storeSmall.p());
        if(smallMax.a_()){
            b(org.loon.anddev.utils.i.y).c(smallMax);
            b((org.anddev.andengine.d.c.e)smallMax);
        }
    }

    @Override
    public final void a(org.anddev.andengine.d.c.e pIEntity) {
        final org.anddev.andengine.d.e.a pTouchedTile = (org.anddev.andengine.d.e.a) pIEntity;
        // tint the touched tile, then play a short scale animation
        pTouchedTile.a(1.0f,0.7f,0.7f);
        // Inside the callback, sprite and entity are both this same tile, seen under two types.
        final TapCallback tapCb = new TapCallback(this,pTouchedTile, pIEntity);
        // Two steps of 0.1 each: 1.0 to 1.3, then 1.3 back to 1.0, so the sequence ends at the
        // value it started from.
        org.anddev.andengine.d.a.e[] list = new org.anddev.andengine.d.a.e[] {
                new org.anddev.andengine.d.a.p(0.1f, 1.0f, 1.3f),
                new org.anddev.andengine.d.a.p(0.1f, 1.3f, 1.0f)
        };
        final org.anddev.andengine.d.a.q wrapper = new org.anddev.andengine.d.a.q(tapCb,list);
        // Every tap gets a new TapCallback and a new sequence, so quick repeated taps each get
        // their own callback.
        pTouchedTile.a(wrapper);
    }

    @Override
    public final void a(a_2 pUpdateHandler) {

    }

    /**
     * Left empty, as are a(a_2), c() and d(); the store adds no work in these overrides.
     */
    @Override
    public final void b() {

    }

    @Override
    public final void c() {

    }

    @Override
    public final void d() {

    }

}
