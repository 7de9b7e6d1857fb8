package com.elreza.xlksuio.scene;

import android.content.Context;

import com.elreza.game.SuperActivity;
import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.TextureManager;

public final class MainMenuScene extends BaseScene {
    private org.anddev.andengine.d.e.d backButton;
    private org.anddev.andengine.d.e.d helpButton;
    private org.anddev.andengine.d.e.d optionsButton;
    private org.anddev.andengine.d.e.d playButton;
    private org.anddev.andengine.d.e.d titleSprite;
    private org.anddev.andengine.d.f.a versionLabel;

    /**
     * Returns the installed package's versionName, or the initial value if the lookup throws.
     */
    private static String getVersionName() {
        String versionName = "";
        Context context = org.loon.anddev.utils.a.a().d();
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    @Override
    public final void initScene() {
        this.titleSprite = new org.anddev.andengine.d.e.d(0.0f, 0.0f, TextureManager.getInstance().aboutBg);
        // Title x is (screenWidth minus r()) / 2, and y is fixed at 50.
        this.titleSprite.a(((float) GameConfig.screenWidth - this.titleSprite.r()) / 2.0f, 50.0f);
        this.playButton = new org.anddev.andengine.d.e.d(270.0f, 100.0f, TextureManager.getInstance().aboutButtonVote);
        this.optionsButton = new org.anddev.andengine.d.e.d(270.0f, 200.0f, TextureManager.getInstance().aboutButtonMore);
        this.helpButton = new org.anddev.andengine.d.e.d(270.0f, 300.0f, TextureManager.getInstance().aboutButtonContact);
        this.backButton = new org.anddev.andengine.d.e.d(575.0f, 35.0f, TextureManager.getInstance().aboutButtonClose);
        this.backButton.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.q(new org.anddev.andengine.d.a.e[]{new org.anddev.andengine.d.a.p(0.8f, 1.0f, 1.1f), new org.anddev.andengine.d.a.p(0.8f, 1.1f, 1.0f)}), (byte) 0));
        b(0).c(this.titleSprite);
        b(0).c(this.playButton);
        b(0).c(this.optionsButton);
        b(0).c(this.helpButton);
        b(0).c(this.backButton);
        b((org.anddev.andengine.d.c.e) this.playButton);
        b((org.anddev.andengine.d.c.e) this.optionsButton);
        b((org.anddev.andengine.d.c.e) this.helpButton);
        b((org.anddev.andengine.d.c.e) this.backButton);
        // Label text is "version_" followed by whatever getVersionName returns.
        this.versionLabel = new org.anddev.andengine.d.f.a(450.0f, 390.0f, TextureManager.getInstance().neonFontSmall, "version_" + getVersionName(), 12);
        b(0).c(this.versionLabel);
    }

    @Override
    public final void onSpriteTouched(org.anddev.andengine.d.c.e sprite) {
        // The click sound plays for any touched sprite, before the button is identified.
        TextureManager.getInstance().buttonClickSound.a();
        // The cast assumes only the four registered buttons reach this handler.
        org.anddev.andengine.d.e.d button = (org.anddev.andengine.d.e.d) sprite;
        // Buttons are matched by comparison against the stored fields. A touch that matches none
        // of them only plays the sound.
        if (button.a(this.backButton)) {
            org.loon.anddev.utils.a.a().g().r();
            ((org.loon.anddev.utils.b) org.loon.anddev.utils.a.a().g().b(org.loon.anddev.utils.i.I)).g(0.0f);
            TextureManager.getInstance().gameBgMusic.a();
        } else if (button.a(this.playButton)) {
            // Despite the field name, this button opens the app page.
            SuperActivity.instance.openAppPage();
        } else if (button.a(this.optionsButton)) {
            // Despite the field name, this button opens the publisher search.
            SuperActivity.instance.openPublisherSearch();
        } else if (button.a(this.helpButton)) {
            // Despite the field name, this button sends the feedback email.
            SuperActivity.instance.sendFeedbackEmail();
        }
    }
}
