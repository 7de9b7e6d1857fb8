/*
 * Runs one round of the game. a() builds the components in a fixed order and passes gameState
 * through the setup of each. b() registers GameSceneUpdater as the per-frame driver. When the
 * round state is stateFalling, a ResultScene is pushed onto the given scene. Otherwise a(pScene)
 * pushes a ModeSelectScene. endRound returns the round to stateIdle and resets the track and
 * effects.
 */
package com.elreza.xlksuio.scene;

import android.util.Log;

import com.elreza.game.SuperActivity;
import com.elreza.xlksuio.background.ScrollingBackground;
import com.elreza.xlksuio.character.PathController;
import com.elreza.xlksuio.collision.CollisionResolver;
import com.elreza.xlksuio.effects.FlashEffect;
import com.elreza.xlksuio.effects.SlideEffect;
import com.elreza.xlksuio.effects.WarningEffect;
import com.elreza.xlksuio.energy.EnergyPanel;
import com.elreza.xlksuio.energy.LoadingSpinner;
import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.marker.MarkerController;
import com.elreza.xlksuio.pattern.PatternField;
import com.elreza.xlksuio.track.Track;

import org.anddev.andengine.c.b.a_2;

/**
 * Fundamental game scenario module
 * 
 */
public class GameScene extends org.loon.anddev.utils.i {
    /**
     * This tag is used only by the log call in c().
     */
    private static String TAG = "GameScene";
    /**
     * Created and registered in b(), after a() has built every component it updates.
     */
    private a_2 updateHandler;
    ScrollingBackground scrollingBackground;
    Track track;
    PathController characterController;
    EnergyPanel energyPanel;
    PatternField patternField;
    MarkerController markerController;
    FlashEffect eagleEffect;
    WarningEffect trapEffect;
    SlideEffect cowEffect;
    CollisionResolver resolver;
    /**
     * A per-frame snapshot of gameState's state, written by GameSceneUpdater to decide which
     * idle-only updates run.
     */
    int state;
    /**
     * Context linked to this game
     */
    public GameEntity gameState;
    private ModeSelectScene pauseScene = null;
    private ResultScene overlayScene = null;
    private LoadingSpinner loadingSpinner;

    /**
     * The guard makes repeated calls harmless, because nothing is pushed while pScene.q() is
     * already a ResultScene. GameSceneUpdater calls this on every falling frame, so the result
     * scene is added only once.
     */
    void showResultScene(org.anddev.andengine.d.c.b pScene) {
        if (pScene.q() == null || !(pScene.q() instanceof ResultScene)) {
            ResultScene resultScene = new ResultScene();
            resultScene.setResult(this.gameState);
            ((org.loon.anddev.utils.b) pScene.b(org.loon.anddev.utils.i.I)).g(resultScene.getScale());
            pScene.b(resultScene);
            TextureManager.getInstance().gameBgMusic.c();
            TextureManager.getInstance().missileAlarmSound.c();
            if (SuperActivity.instance != null) {
                // The distance is truncated to an int and used as the score. The rate dialog needs a
                // score above 220 and shouldShowRate, and disableRate is called straight after the
                // request.
                int score = (int) this.gameState.getProgress();
                // For example, a progress of 220.9 gives a score of 220, which does not pass the
                // check. A progress of 221.0 gives 221 and can open the dialog.
                if (SuperActivity.instance.shouldShowRate() && score > 220) {
                    SuperActivity.instance.requestRateDialog();
                    SuperActivity.instance.disableRate();
                }
            }
        }
    }

    @Override
    public void a() {
        // Speeds are reset before a new GameEntity is made. Each component takes the entity and
        // returns the one to keep, so later setups see what earlier ones set. The marker
        // controller, the effects and the resolver are only constructed here and take no part in
        // the setup chain.
        GameConfig.resetSpeeds();
        this.gameState = new GameEntity();
        this.scrollingBackground = new ScrollingBackground();
        this.gameState = this.scrollingBackground.setup(this, this.gameState);
        this.track = new Track();
        this.gameState = this.track.generate(this, this.gameState);
        this.characterController = new PathController();
        this.gameState = this.characterController.init(this, this.gameState);
        this.energyPanel = new EnergyPanel();
        this.gameState = this.energyPanel.createScene(this, this.gameState);
        this.patternField = new PatternField();
        this.gameState = this.patternField.init(this, this.gameState);
        this.markerController = new MarkerController();
        this.eagleEffect = new FlashEffect();
        this.trapEffect = new WarningEffect();
        this.cowEffect = new SlideEffect();
        this.resolver = new CollisionResolver();
        this.loadingSpinner = new LoadingSpinner();
        this.gameState = this.loadingSpinner.createScene(this, this.gameState);
    }

    public void a(org.anddev.andengine.d.c.b pScene) {
        if (this.gameState.getState() != GameConfig.stateFalling) {
            if (this.gameState.getState() != GameConfig.stateFalling) {
                ModeSelectScene modeSelectScene = new ModeSelectScene();
                ((org.loon.anddev.utils.b) pScene.b(org.loon.anddev.utils.i.I)).g(modeSelectScene.getScale());
                pScene.b(modeSelectScene);
                TextureManager.getInstance().gameBgMusic.c();
                TextureManager.getInstance().missileAlarmSound.c();
            }
        } else {
            showResultScene(pScene);
        }
    }

    @Override
    public void a(org.anddev.andengine.d.c.e pEvent) {
    }

    @Override
    public void a(org.anddev.andengine.f.a.a_2 pHandler) {
        // Hands each handler passed to a(a_2) to the character controller, together with the
        // current game state.
        this.characterController.refreshValueFromSprite(pHandler, this.gameState);
    }

    @Override
    public void b() {
        // The same scene goes into both constructor slots, so the updater's scene and sceneCopy
        // are one object.
        this.updateHandler = new GameSceneUpdater(this, this);
        a(this.updateHandler);
        this.pauseScene = new ModeSelectScene();
        this.overlayScene = new ResultScene();
        TextureManager.getInstance().readyGoSound.a();
    }

    @Override
    public void c() {
        Log.d(TAG, "endScene()");
    }

    @Override
    public void d() {
        // The scene's d() hook forwards to the character controller's refreshValue.
        this.characterController.refreshValue(this.gameState);
    }

    public final GameEntity getGameState() {
        return this.gameState;
    }

    /**
     * GameSceneUpdater calls this when the state is stateDead. Because the state is set to
     * stateIdle first, that same frame's snapshot is idle and the idle-only updates run.
     */
    public final void endRound() {
        this.gameState.setState(GameConfig.stateIdle);
        this.characterController.handleAction(this.gameState);
        this.track.resetSlots();
        this.eagleEffect.release(this.gameState);
        this.trapEffect.release(this.gameState);
        this.cowEffect.release(this.gameState);
        TextureManager.getInstance().gameBgMusic.a();
    }
}
