package com.elreza.xlksuio.scene;

import com.elreza.xlksuio.collision.CollisionResolver;
import com.elreza.game.logic.GameConfig;

import org.anddev.andengine.c.b.a_2;

final class GameSceneUpdater implements a_2 {

    final GameScene scene;
    private final GameScene sceneCopy;

    GameSceneUpdater(GameScene gameScene, GameScene gameSceneCopy) {
        this.scene = gameScene;
        this.sceneCopy = gameSceneCopy;
    }

    @Override
    public final void a(float pSecondsElapsed) {
        // Dead is handled first. endRound sets the state to idle, so this same call goes on to run
        // the idle-only updates.
        if (this.scene.gameState.getState() == GameConfig.stateDead) {
            this.scene.endRound();
        }
        ((GameScene) this.scene).state = this.scene.gameState.getState();
        if (((GameScene) this.scene).state == GameConfig.stateIdle) {
            this.scene.gameState = ((GameScene) this.scene).playerModule.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = ((GameScene) this.scene).bulletModule.update(this.sceneCopy, this.scene.gameState);
        }
        // enemyModule updates in every state, between the two idle-only groups.
        this.scene.gameState = ((GameScene) this.scene).enemyModule.update(this.sceneCopy, this.scene.gameState);
        if (((GameScene) this.scene).state == GameConfig.stateIdle) {
            this.scene.gameState = ((GameScene) this.scene).collisionModule.refreshEnergy(this.scene.gameState);
            this.scene.gameState = ((GameScene) this.scene).itemModule.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = ((GameScene) this.scene).markerModule.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = ((GameScene) this.scene).spawnModule.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = ((GameScene) this.scene).scoreModule.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = ((GameScene) this.scene).hudModule.update(this.sceneCopy, this.scene.gameState);
            // Collision resolution runs after every module update in the idle group.
            this.scene.gameState = CollisionResolver.resolve(this.scene.gameState);
        }
        // The live state is checked again, so a fall set during this call opens the result scene
        // at once; showResultScene ignores repeat calls.
        if (this.scene.gameState.getState() == GameConfig.stateFalling) {
            this.scene.showResultScene(this.sceneCopy);
        }
    }
}
