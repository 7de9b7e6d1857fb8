/*
 * Builds a menu panel with a centred background, four buttons at fixed positions and a version
 * label, all added to layer 0. initScene must run before touches arrive, since onSpriteTouched
 * compares the touched sprite against the button fields it sets. Every touch first plays a click
 * sound, then the matching button either closes the panel or asks SuperActivity to open a page or
 * a feedback email.
 */
package com.elreza.xlksuio.scene;

import android.content.Context;

import com.elreza.game.SuperActivity;
import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.TextureManager;

public final class MainMenuScene extends BaseScene {
    private org.anddev.andengine.d.e.d closeButton;
    private org.anddev.andengine.d.e.d contactButton;
    private org.anddev.andengine.d.e.d moreButton;
    private org.anddev.andengine.d.e.d voteButton;
    private org.anddev.andengine.d.e.d backgroundSprite;
    private org.anddev.andengine.d.f.a versionLabel;

    private static String getVersionName() {
        String versionName = "";
        // Any failure in the package lookup is swallowed, leaving the empty default, so the label
        // then reads just "version_".
        Context context = org.loon.anddev.utils.a.a().d();
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    @Override
    public final void initScene() {
        this.backgroundSprite = new org.anddev.andengine.d.e.d(0.0f, 0.0f, TextureManager.getInstance().aboutBg);
        // Background x is (screenWidth minus r()) / 2, and y is fixed at 50.
        this.backgroundSprite.a(((float) GameConfig.screenWidth - this.backgroundSprite.r()) / 2.0f, 50.0f);
        this.voteButton = new org.anddev.andengine.d.e.d(270.0f, 100.0f, TextureManager.getInstance().aboutButtonVote);
        this.moreButton = new org.anddev.andengine.d.e.d(270.0f, 200.0f, TextureManager.getInstance().aboutButtonMore);
        this.contactButton = new org.anddev.andengine.d.e.d(270.0f, 300.0f, TextureManager.getInstance().aboutButtonContact);
        this.closeButton = new org.anddev.andengine.d.e.d(575.0f, 35.0f, TextureManager.getInstance().aboutButtonClose);
        // Only the close button gets this modifier, built from two p steps with arguments (0.8,
        // 1.0, 1.1) and (0.8, 1.1, 1.0), the second reversing the first's last two values.
        this.closeButton.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.q(new org.anddev.andengine.d.a.e[]{new org.anddev.andengine.d.a.p(0.8f, 1.0f, 1.1f), new org.anddev.andengine.d.a.p(0.8f, 1.1f, 1.0f)}), (byte) 0));
        b(0).c(this.backgroundSprite);
        b(0).c(this.voteButton);
        b(0).c(this.moreButton);
        b(0).c(this.contactButton);
        b(0).c(this.closeButton);
        // Each button is also passed to b as an e, the type onSpriteTouched receives and casts
        // back to d.
        b((org.anddev.andengine.d.c.e) this.voteButton);
        b((org.anddev.andengine.d.c.e) this.moreButton);
        b((org.anddev.andengine.d.c.e) this.contactButton);
        b((org.anddev.andengine.d.c.e) this.closeButton);
        this.versionLabel = new org.anddev.andengine.d.f.a(450.0f, 390.0f, TextureManager.getInstance().neonFontSmall, "version_" + getVersionName(), 12);
        b(0).c(this.versionLabel);
    }

    @Override
    public final void onSpriteTouched(org.anddev.andengine.d.c.e sprite) {
        // The click sound plays for every touched sprite, even one that matches no button.
        TextureManager.getInstance().buttonClickSound.a();
        org.anddev.andengine.d.e.d button = (org.anddev.andengine.d.e.d) sprite;
        // Buttons are tested in the order close, vote, more, contact, and at most one branch runs.
        if (button.a(this.closeButton)) {
            // Close runs three steps in this order: r() on the object from g(), g(0.0f) on its
            // child at i.I, which must be a utils b or the cast throws, and then the game
            // background music starts.
            org.loon.anddev.utils.a.a().g().r();
            ((org.loon.anddev.utils.b) org.loon.anddev.utils.a.a().g().b(org.loon.anddev.utils.i.I)).g(0.0f);
            TextureManager.getInstance().gameBgMusic.a();
        } else if (button.a(this.voteButton)) {
            SuperActivity.instance.openAppPage();
        } else if (button.a(this.moreButton)) {
            SuperActivity.instance.openPublisherSearch();
        } else if (button.a(this.contactButton)) {
            SuperActivity.instance.sendFeedbackEmail();
        }
    }
}
