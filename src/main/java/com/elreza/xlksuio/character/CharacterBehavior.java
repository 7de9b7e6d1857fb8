package com.elreza.xlksuio.character;

import com.elreza.game.logic.GameEntity;
import com.elreza.xlksuio.scene.GameScene;

import org.anddev.andengine.f.a.a_2;

/**
 * Defines what behaviros the character most have in order to build a character.
 * 
 */
public interface CharacterBehavior
{
	/**
	 * Gets the animation id for the character
	 */
	public int getAnimationId(GameEntity entity);
	
	/**
	 * @return
	 * 		The type id of the character
	 */
	public int getType();
	
	/**
	 * Handles the touch down event to change the status of a character
	 * 
	 * @param touchEvent
	 * 		The touch event holding the coordinates of the touch
	 * @param entity 
	 * 		The entity holding the character state
	 * 
	 * @return
	 * 		The current state of the character
	 */
	public int onTouchDown(a_2 touchEvent, GameEntity entity);
	
	/**
	 * Handles the touch up event to change the status of a character
	 * 
	 * @param entity 
	 * 		The entity holding the character state
	 * 
	 * @return
	 * 		The current state of the character
	 */
	public int onTouchUp(GameEntity entity);
	
	/**
	 * Sets the animation of the sprites for the current state of the entity
	 * 
	 * @param entity
	 * 		The entity holding the character state
	 */
	public void applyState(GameEntity entity);
	
	/**
	 * When we draw the character there are to options. we indicate a position
	 * or we just indicate 0. the case of 0 will mean that we want to use the last
	 * know position of the entity
	 * 
	 * @param scene
	 * 		The scene where we will attach the character
	 * 
	 * @param x
	 * 		The x coordinate of the character inside the scene
	 * 
	 * @param y
	 * 		The y coordinate of the character inside the scene
	 */
	public void draw(GameScene scene, float x, float y);
	
	/**
	 * Updates the character movements by checking its current state and changing
	 * the character position inside the screen
	 * 
	 * @param entity
	 * 		To update set the values inside the entity
	 * 
	 * @return
	 * 		The updated entity object
	 */
	public GameEntity update(GameEntity entity);
	
	/**
	 * Allows to reset the body state to its intial state
	 */
	public void reset();
	
	/**
	 * Dispose each one of the sprites
	 */
	public void dispose();
	
	/**
	 * Called for each character that represents an entity. Its more like setup
	 * method that defines the base location of the body parts. 
	 * 
	 * @param entity
	 * 		The entity holding the character state
	 */
	public void onEnter(GameEntity entity);
	
	/**
	 * Sets the current progress of the character
	 * 
	 * @param percent
	 * 		The new progress value
	 */
	public void setProgress(float percent);
	
	/**
	 * @return
	 * 		The current progress holded by the character
	 */
	public float getProgress();
	
	/**
	 * @return
	 * 		The sprite used for the collision checks
	 */
	public CircleHitSprite getBody();
}
