/*
 * Decides what a tap in the UpgradeScene store does once its two-step scale sequence has run. It
 * first clears the press tint. It then takes one of three paths: going back, buying the goods
 * whose id is in selectedGoodsId, or selecting a goods object. The class keeps no state beyond the
 * three references set in its constructor. All its effects land on UpgradeScene fields: coinCount,
 * selectedGoodsId, the texts, the panels and the goods objects. Buying takes two taps: a tap on a
 * goods object records its id, and a later tap on buyButton switches on that id. A purchase that
 * changes the total brings in the next level and calls resetPanels.
 */
package com.elreza.xlksuio.scene;

/**
 * 点击动画结束后处理商店中按钮与道具的点击
 */
final class TapCallback implements org.anddev.andengine.d.a.f {
    /**
     * When built by UpgradeScene.a(entity), sprite and entity are the same object held under two
     * declared types. This class uses sprite only at the start of the callback.
     */
    private final org.anddev.andengine.d.e.a sprite;
    private final org.anddev.andengine.d.c.e entity;
    /**
     * Reads and writes the package-private fields of this scene directly, so those fields must
     * stay visible to this package.
     */
    final UpgradeScene scene;
    /**
     * Stores the references with no checks; a null sprite would fail at the first line of the
     * callback, not here.
     */
    TapCallback(final UpgradeScene scene, final org.anddev.andengine.d.e.a pTouchedSprite, final org.anddev.andengine.d.c.e entity) {
        super();
        this.scene = scene;
        this.sprite = pTouchedSprite;
        this.entity = entity;
    }

    @Override
    public final void a(final org.anddev.andengine.g.a.e modifier, final Object pItem) {
        // Passes 1, 1, 1 to the same call that UpgradeScene.a(entity) made with 1, 0.7, 0.7 before
        // the animation, so the tile gets these values back before any branch runs.
        this.sprite.a(1.0f,1.0f,1.0f);
        // Repeats the cast UpgradeScene.a(entity) already made on this same object, so it cannot
        // fail for callbacks built there.
        org.anddev.andengine.d.e.a tile = (org.anddev.andengine.d.e.a)entity;
        // The first match wins: the two buttons are checked first, then the goods. Goods other
        // than energyBottle match only while a_() is true.
        if(tile.a(this.scene.backButton)){
            // Going back leaves coinCount and selectedGoodsId as they are.
            this.scene.r();   // 返回
        } else if(tile.a(this.scene.buyButton)){
            /*
            * 购买所选道具; 升级类道具购买成功后替换为下一等级
            * */
            switch (this.scene.selectedGoodsId){
                case 100:
                    // 血瓶购买
                    this.scene.coinCount = this.scene.energyBottle.purchase(this.scene.coinCount);
                    // The label is rewritten on every buy tap for this id, even when the total did
                    // not change.
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 211:
                    // purchase gets the current total and returns a total, while scene.coinCount
                    // still holds the old one for the test below. Example: with coinCount 500, a
                    // result of 300 runs the level swap and stores 300. A result of 500 swaps
                    // nothing and writes 500 back.
                    int older = this.scene.flyLv1.purchase(this.scene.coinCount);
                    // On a changed total, the bought level goes through scene.c() and k() before
                    // the next level receives the two setup calls. The next level is not checked
                    // with a_() here.
                    if(older != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.flyLv1);
                        this.scene.flyLv1.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.flyLv2);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.flyLv2);
                        // Panels are reset only in the changed-total branch. An unchanged total
                        // keeps selectedGoodsId and both texts, so another tap on buyButton calls
                        // flyLv1.purchase again.
                        this.scene.resetPanels();
                    }
                    // Comes after the test so that the test still sees the old total; assigning it
                    // before the if would make the two values always equal and skip every swap.
                    this.scene.coinCount = older;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 212:
                    // Same steps as 211, one level up: a changed total retires flyLv2 and brings
                    // in flyLv3.
                    int older1 = this.scene.flyLv2.purchase(this.scene.coinCount);
                    if(older1 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.flyLv2);
                        this.scene.flyLv2.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.flyLv3);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.flyLv3);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older1;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 213:
                    // The next object after 213 is flyMax, and no case in this switch calls
                    // flyMax's purchase, so the fly chain ends there.
                    int older2 = this.scene.flyLv3.purchase(this.scene.coinCount);
                    if(older2 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.flyLv3);
                        this.scene.flyLv3.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.flyMax);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.flyMax);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older2;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 221:
                    // Magnet cases 221 to 223 repeat the fly steps with magnetLv1, magnetLv2 and
                    // magnetLv3, ending by bringing in magnetMax.
                    int older3 = this.scene.magnetLv1.purchase(this.scene.coinCount);
                    if(older3 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.magnetLv1);
                        this.scene.magnetLv1.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.magnetLv2);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.magnetLv2);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older3;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 222:
                    int older4 = this.scene.magnetLv2.purchase(this.scene.coinCount);
                    if(older4 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.magnetLv2);
                        this.scene.magnetLv2.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.magnetLv3);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.magnetLv3);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older4;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 223:
                    int older5 = this.scene.magnetLv3.purchase(this.scene.coinCount);
                    if(older5 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.magnetLv3);
                        this.scene.magnetLv3.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.magnetMax);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.magnetMax);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older5;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 231:
                    // Small cases 231 to 233 follow the same steps, ending at smallMax.
                    int older6 = this.scene.smallLv1.purchase(this.scene.coinCount);
                    if(older6 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.smallLv1);
                        this.scene.smallLv1.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.smallLv2);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.smallLv2);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older6;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 232:
                    int older7 = this.scene.smallLv2.purchase(this.scene.coinCount);
                    if(older7 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.smallLv2);
                        this.scene.smallLv2.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.smallLv3);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.smallLv3);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older7;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                case 233:
                    int older8 = this.scene.smallLv3.purchase(this.scene.coinCount);
                    if(older8 != this.scene.coinCount){
                        this.scene.c((org.anddev.andengine.d.c.e)this.scene.smallLv3);
                        this.scene.smallLv3.k();
                        this.scene.b(org.loon.anddev.utils.i.y).c(this.scene.smallMax);
                        this.scene.b((org.anddev.andengine.d.c.e)this.scene.smallMax);
                        this.scene.resetPanels();
                    }
                    this.scene.coinCount = older8;
                    this.scene.coinCountText.a(""+this.scene.coinCount);
                    break;
                // Any other id leaves coinCount and coinCountText untouched, so the buy tap has no
                // visible effect.
                default:
                    break;
            }
        } else if(tile.a(this.scene.energyBottle)){
            // Selecting an item does not buy it: it only fills the panel and sets selectedGoodsId
            // for the next tap on buyButton.
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            // Icon frame by item type: 0 energy bottle, 1 magnetUpgrade, 2 fly, 3 magnet levels, 4 small, 5
            // boost.
            this.scene.goodsIcon.c(0);    // 按道具类型切换图标帧
            // The buy switch later matches this getId() value, so buyButton acts on a goods object
            // only if its id equals one of the case labels.
            this.scene.selectedGoodsId = this.scene.energyBottle.getId();
            // Joins cost: and getCost(); a cost of 120 gives the label cost:120.
            this.scene.costText.a("cost:"+this.scene.energyBottle.getCost());
            this.scene.detailText.a(this.scene.energyBottle.getDescription());
        } else if(tile.a(this.scene.flyLv1) && this.scene.flyLv1.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(2);
            this.scene.selectedGoodsId = this.scene.flyLv1.getId();
            this.scene.costText.a("cost:"+this.scene.flyLv1.getCost());
            this.scene.detailText.a(this.scene.flyLv1.getDescription());
        } else if(tile.a(this.scene.flyLv2) && this.scene.flyLv2.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(2);
            this.scene.selectedGoodsId = this.scene.flyLv2.getId();
            this.scene.costText.a("cost:"+this.scene.flyLv2.getCost());
            this.scene.detailText.a(this.scene.flyLv2.getDescription());
        } else if(tile.a(this.scene.flyLv3) && this.scene.flyLv3.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(2);
            this.scene.selectedGoodsId = this.scene.flyLv3.getId();
            this.scene.costText.a("cost:"+this.scene.flyLv3.getCost());
            this.scene.detailText.a(this.scene.flyLv3.getDescription());
        } else if(tile.a(this.scene.flyMax) && this.scene.flyMax.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(2);
            this.scene.selectedGoodsId = this.scene.flyMax.getId();
            // The Max entries clear costText instead of showing a cost. Since no buy case calls
            // flyMax's purchase, selecting it only shows its description.
            this.scene.costText.a("");
            this.scene.detailText.a(this.scene.flyMax.getDescription());
        } else if(tile.a(this.scene.magnetLv1) && this.scene.magnetLv1.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(3);
            this.scene.selectedGoodsId = this.scene.magnetLv1.getId();
            this.scene.costText.a("cost:"+this.scene.magnetLv1.getCost());
            this.scene.detailText.a(this.scene.magnetLv1.getDescription());
        } else if(tile.a(this.scene.magnetLv2) && this.scene.magnetLv2.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(3);
            this.scene.selectedGoodsId = this.scene.magnetLv2.getId();
            this.scene.costText.a("cost:"+this.scene.magnetLv2.getCost());
            this.scene.detailText.a(this.scene.magnetLv2.getDescription());
        } else if(tile.a(this.scene.magnetLv3) && this.scene.magnetLv3.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(3);
            this.scene.selectedGoodsId = this.scene.magnetLv3.getId();
            this.scene.costText.a("cost:"+this.scene.magnetLv3.getCost());
            this.scene.detailText.a(this.scene.magnetLv3.getDescription());
        } else if(tile.a(this.scene.magnetMax) && this.scene.magnetMax.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(3);
            this.scene.selectedGoodsId = this.scene.magnetMax.getId();
            this.scene.costText.a("");
            this.scene.detailText.a(this.scene.magnetMax.getDescription());
        } else if(tile.a(this.scene.smallLv1) && this.scene.smallLv1.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(4);
            this.scene.selectedGoodsId = this.scene.smallLv1.getId();
            this.scene.costText.a("cost:"+this.scene.smallLv1.getCost());
            this.scene.detailText.a(this.scene.smallLv1.getDescription());
        } else if(tile.a(this.scene.smallLv2) && this.scene.smallLv2.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(4);
            this.scene.selectedGoodsId = this.scene.smallLv2.getId();
            this.scene.costText.a("cost:"+this.scene.smallLv2.getCost());
            this.scene.detailText.a(this.scene.smallLv2.getDescription());
        } else if(tile.a(this.scene.smallLv3) && this.scene.smallLv3.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(4);
            this.scene.selectedGoodsId = this.scene.smallLv3.getId();
            this.scene.costText.a("cost:"+this.scene.smallLv3.getCost());
            this.scene.detailText.a(this.scene.smallLv3.getDescription());
        } else if(tile.a(this.scene.smallMax) && this.scene.smallMax.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(4);
            this.scene.selectedGoodsId = this.scene.smallMax.getId();
            this.scene.costText.a("");
            this.scene.detailText.a(this.scene.smallMax.getDescription());
        } else if(tile.a(this.scene.boostUpgradeA) && this.scene.boostUpgradeA.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(5);
            this.scene.selectedGoodsId = this.scene.boostUpgradeA.getId();
            this.scene.costText.a("cost:"+this.scene.boostUpgradeA.getCost());
            this.scene.detailText.a(this.scene.boostUpgradeA.getDescription());
        } else if(tile.a(this.scene.boostUpgradeB) && this.scene.boostUpgradeB.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(5);
            this.scene.selectedGoodsId = this.scene.boostUpgradeB.getId();
            this.scene.costText.a("cost:"+this.scene.boostUpgradeB.getCost());
            this.scene.detailText.a(this.scene.boostUpgradeB.getDescription());
        } else if(tile.a(this.scene.magnetUpgrade) && this.scene.magnetUpgrade.a_()){
            this.scene.costPanel.a(true);
            this.scene.goodsIcon.a(true);
            this.scene.goodsIcon.c(1);
            this.scene.selectedGoodsId = this.scene.magnetUpgrade.getId();
            this.scene.costText.a("cost:"+this.scene.magnetUpgrade.getCost());
            this.scene.detailText.a(this.scene.magnetUpgrade.getDescription());
        }
    }

    /**
     * Left empty; all handling of a tap happens in the two-argument a above.
     */
    @Override
    public final void a(final Object pItem) {

    }
}
