/*
 * A plain mutable holder for one run. Each field has a getter and a setter that neither checks nor
 * derives anything, so every module that receives the entity reads and writes these values
 * directly. A fresh entity starts with energy 100, health code 100, state 0, no combo and level 0,
 * and has no track or background order until setItems and setPath are called.
 */
package com.elreza.game.logic;

import com.elreza.xlksuio.character.CharacterBehavior;
import com.elreza.xlksuio.effects.Marker;
import com.elreza.xlksuio.track.Slot;

import java.util.List;

/**
 * State of one run, handed from module to module on every update.
 */
public final class GameEntity{
	private int health = 100;			// character state code (100 running on the ground)
	private int state;					// GameConfig state; 0 until the ready spinner ends
	private int combo;					// active power-up: 0 none, 1 fly, 2 magnet, 3 small
	/**
	 * LevelRandomizer.generateRow reads this. Ground stretches reach their shortest and big gaps
	 * their highest chance at level 3, and gap middles stop growing at level 2.
	 */
	private int level;
	private boolean alive;				// true on the update that raised the level
	private List<Slot> items;			// the slots of the track
	/**
	 * LevelRandomizer.buildShuffledRows fills this with ten values, each from 1 to 5.
	 */
	private int[] path;					// background order
	private int index;					// current background
	private float speed = 100;			// the character's energy, 0 to 100
	private float progress;				// distance
	private int score;					// coins collected this run
	private int bottleCount;			// energy bottles left
	private CharacterBehavior body;
	private Marker eagle;
	private org.anddev.andengine.d.e.d trap;
	private org.anddev.andengine.d.e.a cow;

	public int getHealth(){
		return health;
	}

	public void setHealth(int health){
		this.health = health;
	}

	public int getState(){
		return state;
	}

	public void setState(int state){
		this.state = state;
	}

	public int getCombo(){
		return combo;
	}

	public void setCombo(int combo){
		this.combo = combo;
	}

	public int getLevel(){
		return level;
	}

	public void setLevel(int level){
		this.level = level;
	}

	public boolean isAlive(){
		return alive;
	}

	public void setAlive(boolean alive){
		this.alive = alive;
	}

	public List<Slot> getItems(){
		return items;
	}

	public void setItems(List<Slot> items){
		// The list is stored as given, not copied, so changes made through either reference are
		// seen by every holder.
		this.items = items;
	}

	public int[] getPath(){
		return path;
	}

	public void setPath(int[] path){
		// Stored by reference, like the track list.
		this.path = path;
	}

	public int getIndex(){
		return index;
	}

	public void setIndex(int index){
		this.index = index;
	}

	public float getSpeed(){
		return speed;
	}

	public void setSpeed(float speed){
		this.speed = speed;
	}

	public float getProgress(){
		return progress;
	}

	public void setProgress(float progress){
		this.progress = progress;
	}

	public int getScore(){
		return score;
	}

	public void setScore(int score){
		this.score = score;
	}

	public int getBottleCount(){
		return bottleCount;
	}

	public void setBottleCount(int bottleCount){
		this.bottleCount = bottleCount;
	}

	public CharacterBehavior getBody(){
		return body;
	}

	public void setBody(CharacterBehavior body){
		this.body = body;
	}

	public Marker getEagle(){
		return eagle;
	}

	public void setEagle(Marker eagle){
		this.eagle = eagle;
	}

	public org.anddev.andengine.d.e.d getTrap(){
		return trap;
	}

	public void setTrap(org.anddev.andengine.d.e.d trap){
		this.trap = trap;
	}

	public org.anddev.andengine.d.e.a getCow(){
		return cow;
	}

	public void setCow(org.anddev.andengine.d.e.a cow){
		this.cow = cow;
	}
}
