/*
 * Keeps the behaviour that drives an entity in step with the entity's combo, and tracks an integer
 * value that update reads back from the entity's health. init must run first, since until then
 * every state field is null: it builds the four behaviours, starts on defaultState and sets the
 * value to 100. When the combo differs from the active behaviour's getType(), update swaps in the
 * behaviour the combo selects, at the old body position and progress. applyState runs whenever the
 * value moved or a swap happened.
 */
package com.elreza.xlksuio.character;

import com.elreza.game.logic.GameEntity;
import com.elreza.xlksuio.scene.GameScene;

import org.anddev.andengine.f.a.a_2;

public final class PathController {
 CharacterBehavior defaultState;
 CharacterBehavior firstState;
 CharacterBehavior secondState;
 CharacterBehavior thirdState;
 CharacterBehavior currentState;
 
 private int currentValue;
 private int lastValue;
 public PathController() {}

 public final GameEntity init(GameScene scene, GameEntity entity) {
   defaultState = new BaseCharacter();
   firstState = new BounceCharacter();
   secondState = new ShieldedCharacter();
   thirdState = new TimedPathState();
   currentState = defaultState;
   currentState.draw(scene, 0, 0);
   this.currentValue = 100;
   this.lastValue = this.currentValue;
   return entity;
 }

 public final void refreshValue(GameEntity entity) {
	   this.currentValue = this.currentState.onTouchUp(entity);
 }
 
 public final void refreshValueFromSprite(a_2 sprite, GameEntity entity) {
	   this.currentValue = this.currentState.onTouchDown(sprite, entity);
 }
 
 public final GameEntity update(GameScene scene, GameEntity entity) {
	   boolean state_changed = false;
	   int combo = entity.getCombo();
	   if (this.currentState.getType() != combo) {
		   state_changed = true;
		   currentValue = currentState.getAnimationId(entity);
		   entity.setHealth(currentValue);
		   currentState.reset();
		   // carry position and progress over to the new state
		   float tmpX = currentState.getBody().i();
		   float tmpY = currentState.getBody().j();
		   float progress = currentState.getProgress();
		   currentState.dispose();
		   // Combo 1, 2 and 3 select firstState, secondState and thirdState; any other value, 0 or
		   // negative included, selects defaultState.
		   switch (combo) {
		   case 1:
			 currentState = firstState;
			 break;
		   case 2:
			 currentState = secondState;
			 break;
		   case 3:
			 currentState = thirdState;
			 break;
		   default:
			 currentState = defaultState;
			 break;
		   }
		   currentState.draw(scene, tmpX, tmpY);
		   currentState.setProgress(progress);
	   }
	   // A swap forces applyState even when the value is unchanged; lastValue then holds the value
	   // that was applied.
	   if (currentValue != lastValue || state_changed) {
		   currentState.applyState(entity);
		   lastValue = currentValue;
	   }
	   currentValue = currentState.update(entity).getHealth();
	   entity.setBody(currentState);
	   return entity;
 }
 
 public final void handleAction(GameEntity entity) {
	 this.defaultState.onEnter(entity);
	 // The shown state lands as well. The fly state's onEnter is empty, so the call above still
	 // resets the health for it.
	 this.currentState.onEnter(entity);
 }
}
