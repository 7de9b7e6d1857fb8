package com.elreza.xlksuio.scene;

import org.anddev.andengine.c.b.a_2;
import com.elreza.game.logic.GameConfig;

final class StateUpdater implements a_2 {
    final TrainScene host;
    private final TrainScene context;
    StateUpdater(TrainScene host, TrainScene context) {
        this.host = host;
        this.context = context;
    }
    @Override
    public final void a(float elapsed) {
        // The stage is read once, before input, and both stage checks below use this value.
        host.stage = host.gameState2.getState();
        // Scrolling runs only while the stage read above equals GameConfig.stateIdle.
        if (host.stage == GameConfig.stateIdle) {
            host.gameState2 = host.background.scrollBackground(host.gameState2);
            host.gameState2 = host.obstacles.scrollObstacles(host.gameState2);
        }

        // Input is handled in every stage, not only when idle.
        host.gameState2 = host.pathController.update(context, host.gameState2);
        // This tests the stage read before input, so a state that the path controller sets is not
        // seen by this check in the same frame.
        if (host.stage == GameConfig.stateIdle) {
            host.gameState2 = host.titleScene.refreshEnergy(host.gameState2);
            host.gameState2 = host.collisionResolver.resolve(host.gameState2);
            host.advancePhase();
        }

        // Runs every frame, whatever the stage.
        host.gameState2 = host.resetIfFinished(host.gameState2);
    }
}
