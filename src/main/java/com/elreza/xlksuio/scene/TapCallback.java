package com.elreza.xlksuio.scene;

/**
 * 点击动画结束后处理商店中按钮与道具的点击
 */
final class TapCallback implements org.anddev.andengine.d.a.f {
    private final org.anddev.andengine.d.e.a sprite;
    private final org.anddev.andengine.d.c.e entity;
    final UpgradeScene scene;
    TapCallback(final UpgradeScene scene, final org.anddev.andengine.d.e.a pTouchedSprite, final org.anddev.andengine.d.c.e entity) {
        super();
        this.scene = scene;
        this.sprite = pTouchedSprite;
        this.entity = entity;
    }

    @Override
    public final void a(final org.anddev.andengine.g.a.e modifier, final Object pItem) {
        // Undoes the 1.0, 0.7, 0.7 tint set when the tap began.
        this.sprite.a(1.0f,1.0f,1.0f);
        org.anddev.andengine.d.e.a tile = (org.anddev.andengine.d.e.a)entity;
        // The first match wins: the two buttons are checked first, then the goods. Goods other
        // than headUpgrade match only while a_() is true.
        if(tile.a(this.scene.backButton)){
            this.scene.r();   // 返回
        } else if(tile.a(this.scene.nextButton)){
            /*
            * 购买所选道具; 升级类道具购买成功后替换为下一等级
            * */
            switch (this.scene.selectedGoodsId){
                case 100:
                    // 血瓶购买
                    this.scene.coinCount = this.scene.headUpgrade.purchase(this.scene.coinCount);
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 211:
                    int older = this.scene.speedUpgradeA.purchase(this.scene.coinCount);
                    // On a changed total, the bought level goes through scene.c() and k() before
                    // the next level receives the two setup calls. The next level is not checked
                    // with a_() here.
                    if(older != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.speedUpgradeA);
                        this.scene.speedUpgradeA.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.speedUpgradeB);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.speedUpgradeB);
                        // Reset comes last, so selectedGoodsId is 0 once the next level is in
                        // place.
                        this.scene.resetPanels();
                    }
                    // Assigned only after the comparison, because the comparison needs the old
                    // total. For example, 500 coins and a return of 200 trigger the swap, while a
                    // return of 500 changes nothing but the label text.
                    this.scene.coinCount = older;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 212:
                    int older1 = this.scene.speedUpgradeB.purchase(this.scene.coinCount);
                    if(older1 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.speedUpgradeB);
                        this.scene.speedUpgradeB.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.speedUpgradeC);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.speedUpgradeC);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older1;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 213:
                    int older2 = this.scene.speedUpgradeC.purchase(this.scene.coinCount);
                    if(older2 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.speedUpgradeC);
                        this.scene.speedUpgradeC.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.speedUpgradeD);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.speedUpgradeD);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older2;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 221:
                    int older3 = this.scene.jumpUpgradeA.purchase(this.scene.coinCount);
                    if(older3 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.jumpUpgradeA);
                        this.scene.jumpUpgradeA.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.jumpUpgradeB);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.jumpUpgradeB);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older3;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 222:
                    int older4 = this.scene.jumpUpgradeB.purchase(this.scene.coinCount);
                    if(older4 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.jumpUpgradeB);
                        this.scene.jumpUpgradeB.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.jumpUpgradeC);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.jumpUpgradeC);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older4;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 223:
                    int older5 = this.scene.jumpUpgradeC.purchase(this.scene.coinCount);
                    if(older5 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.jumpUpgradeC);
                        this.scene.jumpUpgradeC.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.jumpUpgradeD);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.jumpUpgradeD);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older5;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 231:
                    int older6 = this.scene.armorUpgradeA.purchase(this.scene.coinCount);
                    if(older6 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.armorUpgradeA);
                        this.scene.armorUpgradeA.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.armorUpgradeB);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.armorUpgradeB);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older6;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 232:
                    int older7 = this.scene.armorUpgradeB.purchase(this.scene.coinCount);
                    if(older7 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.armorUpgradeB);
                        this.scene.armorUpgradeB.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.armorUpgradeC);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.armorUpgradeC);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older7;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 233:
                    int older8 = this.scene.armorUpgradeC.purchase(this.scene.coinCount);
                    if(older8 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.armorUpgradeC);
                        this.scene.armorUpgradeC.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.armorUpgradeD);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.armorUpgradeD);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older8;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                default:
                    break;
            }
        } else if(tile.a(this.scene.headUpgrade)){
            // Selecting an item does not buy it: it only fills the panel and sets selectedGoodsId
            // for the next tap on nextButton.
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            // Icon frame by item type: 0 head, 1 magnetUpgrade, 2 fly, 3 magnet levels, 4 small, 5
            // boost.
            this.scene.buyButton.c(0);    // 按道具类型切换图标帧
            this.scene.selectedGoodsId = this.scene.headUpgrade.getId();
            this.scene.costText.a("cost:"+this.scene.headUpgrade.getCost());
            this.scene.detailText.a(this.scene.headUpgrade.getDescription());
        } else if(tile.a(this.scene.speedUpgradeA) && this.scene.speedUpgradeA.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(2);
            this.scene.selectedGoodsId = this.scene.speedUpgradeA.getId();
            this.scene.costText.a("cost:"+this.scene.speedUpgradeA.getCost());
            this.scene.detailText.a(this.scene.speedUpgradeA.getDescription());
        } else if(tile.a(this.scene.speedUpgradeB) && this.scene.speedUpgradeB.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(2);
            this.scene.selectedGoodsId = this.scene.speedUpgradeB.getId();
            this.scene.costText.a("cost:"+this.scene.speedUpgradeB.getCost());
            this.scene.detailText.a(this.scene.speedUpgradeB.getDescription());
        } else if(tile.a(this.scene.speedUpgradeC) && this.scene.speedUpgradeC.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(2);
            this.scene.selectedGoodsId = this.scene.speedUpgradeC.getId();
            this.scene.costText.a("cost:"+this.scene.speedUpgradeC.getCost());
            this.scene.detailText.a(this.scene.speedUpgradeC.getDescription());
        } else if(tile.a(this.scene.speedUpgradeD) && this.scene.speedUpgradeD.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(2);
            this.scene.selectedGoodsId = this.scene.speedUpgradeD.getId();
            // Max levels leave the cost text empty and show only the description.
            this.scene.costText.a("");
            this.scene.detailText.a(this.scene.speedUpgradeD.getDescription());
        } else if(tile.a(this.scene.jumpUpgradeA) && this.scene.jumpUpgradeA.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(3);
            this.scene.selectedGoodsId = this.scene.jumpUpgradeA.getId();
            this.scene.costText.a("cost:"+this.scene.jumpUpgradeA.getCost());
            this.scene.detailText.a(this.scene.jumpUpgradeA.getDescription());
        } else if(tile.a(this.scene.jumpUpgradeB) && this.scene.jumpUpgradeB.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(3);
            this.scene.selectedGoodsId = this.scene.jumpUpgradeB.getId();
            this.scene.costText.a("cost:"+this.scene.jumpUpgradeB.getCost());
            this.scene.detailText.a(this.scene.jumpUpgradeB.getDescription());
        } else if(tile.a(this.scene.jumpUpgradeC) && this.scene.jumpUpgradeC.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(3);
            this.scene.selectedGoodsId = this.scene.jumpUpgradeC.getId();
            this.scene.costText.a("cost:"+this.scene.jumpUpgradeC.getCost());
            this.scene.detailText.a(this.scene.jumpUpgradeC.getDescription());
        } else if(tile.a(this.scene.jumpUpgradeD) && this.scene.jumpUpgradeD.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(3);
            this.scene.selectedGoodsId = this.scene.jumpUpgradeD.getId();
            this.scene.costText.a("");
            this.scene.detailText.a(this.scene.jumpUpgradeD.getDescription());
        } else if(tile.a(this.scene.armorUpgradeA) && this.scene.armorUpgradeA.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(4);
            this.scene.selectedGoodsId = this.scene.armorUpgradeA.getId();
            this.scene.costText.a("cost:"+this.scene.armorUpgradeA.getCost());
            this.scene.detailText.a(this.scene.armorUpgradeA.getDescription());
        } else if(tile.a(this.scene.armorUpgradeB) && this.scene.armorUpgradeB.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(4);
            this.scene.selectedGoodsId = this.scene.armorUpgradeB.getId();
            this.scene.costText.a("cost:"+this.scene.armorUpgradeB.getCost());
            this.scene.detailText.a(this.scene.armorUpgradeB.getDescription());
        } else if(tile.a(this.scene.armorUpgradeC) && this.scene.armorUpgradeC.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(4);
            this.scene.selectedGoodsId = this.scene.armorUpgradeC.getId();
            this.scene.costText.a("cost:"+this.scene.armorUpgradeC.getCost());
            this.scene.detailText.a(this.scene.armorUpgradeC.getDescription());
        } else if(tile.a(this.scene.armorUpgradeD) && this.scene.armorUpgradeD.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(4);
            this.scene.selectedGoodsId = this.scene.armorUpgradeD.getId();
            this.scene.costText.a("");
            this.scene.detailText.a(this.scene.armorUpgradeD.getDescription());
        } else if(tile.a(this.scene.boostUpgradeA) && this.scene.boostUpgradeA.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(5);
            this.scene.selectedGoodsId = this.scene.boostUpgradeA.getId();
            this.scene.costText.a("cost:"+this.scene.boostUpgradeA.getCost());
            this.scene.detailText.a(this.scene.boostUpgradeA.getDescription());
        } else if(tile.a(this.scene.boostUpgradeB) && this.scene.boostUpgradeB.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(5);
            this.scene.selectedGoodsId = this.scene.boostUpgradeB.getId();
            this.scene.costText.a("cost:"+this.scene.boostUpgradeB.getCost());
            this.scene.detailText.a(this.scene.boostUpgradeB.getDescription());
        } else if(tile.a(this.scene.magnetUpgrade) && this.scene.magnetUpgrade.a_()){
            this.scene.costPanel.a(true);
            this.scene.buyButton.a(true);
            this.scene.buyButton.c(1);
            this.scene.selectedGoodsId = this.scene.magnetUpgrade.getId();
            this.scene.costText.a("cost:"+this.scene.magnetUpgrade.getCost());
            this.scene.detailText.a(this.scene.magnetUpgrade.getDescription());
        }
    }

    @Override
    public final void a(final Object pItem) {

    }
}
