/*
 * Runs one training round. a() builds the background, obstacles, path controller and title in that
 * order, passes one GameEntity through each init, keeps whatever each returns in gameState2, then
 * sets it to idle. b() registers a StateUpdater built on this scene, creates the pause, result and
 * four stage scenes, and calls a() on readyGoSound. advancePhase counts calls and moves phase from
 * 0 to 4, handing each stage scene to b and choosing the matching obstacle layout. resetIfFinished
 * rolls that layout back when the entity is falling, and a(scene) picks a ModeSelectScene or a
 * ResultScene by the same falling test.
 */
package com.elreza.xlksuio.scene;

import android.util.Log;

import com.elreza.game.logic.GameEntity;

import org.anddev.andengine.c.b.a_2;

public final class TrainScene extends GameScene {

    private static String TAG2 = "TrainScene";
    com.elreza.xlksuio.stage.ObstacleManager obstacles;
    com.elreza.xlksuio.character.PathController pathController;
    com.elreza.xlksuio.stage.ScrollingBackground background;
    com.elreza.xlksuio.stage.TitleScene titleScene;
    com.elreza.xlksuio.collision.CollisionResolver collisionResolver;
    int stage;
    private a_2 updateHandler;
    private long elapsedTicks;
    /**
     * Replaced by each init's return value in a(), so later steps use the last entity returned,
     * not necessarily the one created first.
     */
    protected GameEntity gameState2;
    private ModeSelectScene pauseScene = null;
    private ResultScene gameOverScene = null;
    private com.elreza.xlksuio.stage.StageOneScene phaseA = null;
    private com.elreza.xlksuio.stage.StageTwoScene phaseB = null;
    private com.elreza.xlksuio.stage.StageThreeScene phaseC = null;
    private com.elreza.xlksuio.stage.StageFourScene phaseD = null;
    /**
     * Counts the stages started, from 0 to 4. Each stage passes the value before the increment to
     * setLayout.
     */
    private int phase = 0;

    /**
     * 处于下落状态时回退障碍布局,交给路径控制处理并重置为空闲状态
     */
    public final GameEntity resetIfFinished(final GameEntity pGameState) {
        // phase - 1 is the layout chosen when the current stage began; at phase 2, stage B had
        // called setLayout(1). At phase 0 the argument is -1.
        if (pGameState.getState() == com.elreza.game.logic.GameConfig.stateFalling) {
            obstacles.setLayout(phase - 1);
            pathController.handleAction(pGameState);
            pGameState.setState(com.elreza.game.logic.GameConfig.stateIdle);
            // Clearing the count restarts the wait for the next stage; phase itself is unchanged.
            elapsedTicks = 0;
        }
        return pGameState;
    }

    @Override
    public final void a() {
        com.elreza.game.logic.GameConfig.resetSpeeds();
        gameState2 = new GameEntity();
        // 1. load the background
        background = new com.elreza.xlksuio.stage.ScrollingBackground();
        gameState2 = background.initBackground(this, gameState2);
        // 2. load the obstacles
        obstacles = new com.elreza.xlksuio.stage.ObstacleManager();
        gameState2 = obstacles.initObstacles(this, gameState2);
        // 3. load walking man
        pathController = new com.elreza.xlksuio.character.PathController();
        gameState2 = pathController.init(this, gameState2);
        //4. load the title
        titleScene = new com.elreza.xlksuio.stage.TitleScene();
        gameState2 = titleScene.createScene(this, gameState2);
        // 5. load the collision resolver
        collisionResolver = new com.elreza.xlksuio.collision.CollisionResolver();
        // Set only after every init has run, so no init sees the idle state from this line.
        gameState2.setState(com.elreza.game.logic.GameConfig.stateIdle);
    }

    @Override
    public final void a(final org.anddev.andengine.d.c.b scene) {
        // Any state other than falling takes the pause branch; only falling reaches the result
        // branch, which hands gameState2 to setResult.
        if (gameState2.getState() != com.elreza.game.logic.GameConfig.stateFalling) {
            if (gameState2.getState() != com.elreza.game.logic.GameConfig.stateFalling) {
                final ModeSelectScene pauseScene = new ModeSelectScene();
                ((org.loon.anddev.utils.b) scene.b(org.loon.anddev.utils.i.I)).g(pauseScene.getScale());
                scene.b(pauseScene);
                com.elreza.game.logic.TextureManager.getInstance().gameBgMusic.c();
                com.elreza.game.logic.TextureManager.getInstance().missileAlarmSound.c();
            }
        } else if (gameState2.getState() == com.elreza.game.logic.GameConfig.stateFalling) {
            final ResultScene gameOverScene = new ResultScene();
            gameOverScene.setResult(gameState2);
            ((org.loon.anddev.utils.b) scene.b(org.loon.anddev.utils.i.I)).g(gameOverScene.getScale());
            scene.b(gameOverScene);
            com.elreza.game.logic.TextureManager.getInstance().gameBgMusic.c();
            com.elreza.game.logic.TextureManager.getInstance().missileAlarmSound.c();
        }
    }

    @Override
    public final void a(final org.anddev.andengine.d.c.e trackedEntity) {
    }

    @Override
    public final void a(final org.anddev.andengine.f.a.a_2 pUpdateHandler) {
        this.pathController.refreshValueFromSprite(pUpdateHandler, gameState2);
    }

    @Override
    public final void b() {
        updateHandler = new StateUpdater(this,this);
        a(updateHandler);
        pauseScene = new ModeSelectScene();
        gameOverScene = new ResultScene();
        // The stage scenes are made here, not in a(); until b() runs, phaseA is null and
        // advancePhase cannot leave phase 0.
        phaseA = new com.elreza.xlksuio.stage.StageOneScene();
        phaseB = new com.elreza.xlksuio.stage.StageTwoScene();
        phaseC = new com.elreza.xlksuio.stage.StageThreeScene();
        phaseD = new com.elreza.xlksuio.stage.StageFourScene();
        com.elreza.game.logic.TextureManager.getInstance().readyGoSound.a();
    }

    @Override
    public final void c() {
        Log.d(TAG2, "endScene()");
    }

    @Override
    public final void d() {
        this.pathController.refreshValue(gameState2);
    }

    /**
     * 按更新次数依次切换到下一阶段
     */
    public final void advancePhase() {
        // Each call adds one tick. Stage A needs a count above 100, so it starts on the 101st
        // call. B and C then need 76 calls each and D needs 51, and the call after D leaves phase
        // 4: 305 calls in all after b(). Clearing the count inside each block keeps one call from
        // passing more than one stage.
        elapsedTicks = elapsedTicks + 1;
        Log.d(TAG2, "updateCount = " + elapsedTicks);
        if (elapsedTicks > 100 && this.phase == 0 && phaseA != null) {
            Log.d(TAG2, "---A---");
            b(phaseA);
            this.obstacles.setLayout(phase);
            elapsedTicks = 0;
            phase++;
        }
        if (elapsedTicks > 75 && this.phase == 1 && phaseB != null) {
            Log.d(TAG2, "---B---");
            b(phaseB);
            this.obstacles.setLayout(phase);
            elapsedTicks = 0;
            phase++;
        }
        if (elapsedTicks > 75 && this.phase == 2 && phaseA != null) {
            Log.d(TAG2, "---C---");
            b(phaseC);
            this.obstacles.setLayout(phase);
            elapsedTicks = 0;
            phase++;
        }
        if (elapsedTicks > 50 && this.phase == 3 && phaseA != null) {
            Log.d(TAG2, "---D---");
            b(phaseD);
            this.obstacles.setLayout(phase);
            elapsedTicks = 0;
            phase++;
        }
        if (elapsedTicks > 0 && this.phase == 4) {
            elapsedTicks = 0;
            org.loon.anddev.utils.a.a().a(new GameScene());
        }
    }
}
