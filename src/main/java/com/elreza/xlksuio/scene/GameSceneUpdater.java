/*
 * Drives one frame of GameScene. A dead round is first reset through endRound, and then the state
 * is recorded. Background and track advance only while idle. The character controller advances in
 * every state, followed by the idle-only energy, patterns, markers, effects and collision
 * resolution. A falling state after all of this brings up the result screen.
 */
package com.elreza.xlksuio.scene;

import com.elreza.xlksuio.collision.CollisionResolver;
import com.elreza.game.logic.GameConfig;

import org.anddev.andengine.c.b.a_2;

final class GameSceneUpdater implements a_2 {

    final GameScene scene;
    /**
     * This is the object passed to the component updates and to showResultScene. GameScene.b()
     * makes it the same object as scene.
     */
    private final GameScene sceneCopy;

    GameSceneUpdater(GameScene gameScene, GameScene gameSceneCopy) {
        this.scene = gameScene;
        this.sceneCopy = gameSceneCopy;
    }

    @Override
    public final void a(float pSecondsElapsed) {
        if (this.scene.gameState.getState() == GameConfig.stateDead) {
            this.scene.endRound();
        }
        // This is read after any endRound call, so a dead state has already become stateIdle by
        // this point.
        this.scene.state = this.scene.gameState.getState();
        if (this.scene.state == GameConfig.stateIdle) {
            this.scene.gameState = this.scene.scrollingBackground.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = this.scene.track.update(this.sceneCopy, this.scene.gameState);
        }
        // characterController updates in every state, between the two idle-only groups.
        this.scene.gameState = this.scene.characterController.update(this.sceneCopy, this.scene.gameState);
        // This uses the snapshot from before the character update, so the rest of the idle group
        // still runs on a frame where the character changes the state.
        if (this.scene.state == GameConfig.stateIdle) {
            this.scene.gameState = this.scene.energyPanel.refreshEnergy(this.scene.gameState);
            this.scene.gameState = this.scene.patternField.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = this.scene.markerController.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = this.scene.eagleEffect.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = this.scene.trapEffect.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = this.scene.cowEffect.update(this.sceneCopy, this.scene.gameState);
            this.scene.gameState = CollisionResolver.resolve(this.scene.gameState);
        }
        // This reads the live state rather than the snapshot, so a move to stateFalling made by
        // any update this frame shows the result screen without waiting a frame.
        if (this.scene.gameState.getState() == GameConfig.stateFalling) {
            this.scene.showResultScene(this.sceneCopy);
        }
    }
}
