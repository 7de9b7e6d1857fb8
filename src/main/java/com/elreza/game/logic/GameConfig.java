/*
 * Holds the tuning for a whole run as static fields that scenes and modules read directly.
 * resetSpeeds sets the start speeds and reads the bought power-up levels when a run is built.
 * increaseSpeeds raises everything by one step at each level-up. All four speeds come from one
 * value, so their ratios never change. SuperActivity writes the sound and music flags here at
 * start-up.
 */
package com.elreza.game.logic;

import android.content.SharedPreferences;

import com.elreza.xlksuio.prefs.PrefsStore;

/**
 * Shared settings of a run: screen size, scroll speeds per update, power-up lengths, run states
 * and the sound and music flags.
 */
public final class GameConfig{
	public static final int screenWidth = 800;
	public static final int screenHeight = 480;

	/**
	 * Run states. A new GameEntity holds none of them (0) until the ready spinner ends.
	 */
	public static final int stateIdle = 1;
	public static final int stateDying = 2;
	public static final int stateFalling = 3;
	public static final int stateDead = 4;

	/**
	 * Loaded from "enable_sound" and "enable_music" at start; ButtonTapListener keeps them in step.
	 */
	public static boolean soundEnabled = true;
	public static boolean musicEnabled = true;

	/**
	 * Speeds per update, set by resetSpeeds() and raised by increaseSpeeds(): ground and obstacles,
	 * front background, back background, and distance (half of frontSpeed).
	 */
	public static float groundSpeed;
	public static float frontSpeed;
	public static float backSpeed;
	public static float distanceStep;

	/**
	 * Power-up lengths in updates, read from the shop levels by resetSpeeds().
	 */
	public static int flyRange;
	public static int magnetRange;
	public static int smallRange;

	private static final float START_SPEED = 8f;
	private static final float SPEED_STEP = 1f;
	// 10 s at 30 updates a second, and 5 s more for each level bought.
	private static final int POWER_UP_BASE = 300;
	private static final int POWER_UP_PER_LEVEL = 150;

	private GameConfig(){
	}

	private static void setSpeeds(float speed){
		// The ratios are 1 : 1/8 : 1/16 : 1/16. At the start speed 8 this gives ground 8, front 1,
		// back 0.5 and distance 0.5 per update.
		groundSpeed = speed;
		frontSpeed = speed / 8;
		backSpeed = speed / 16;
		distanceStep = frontSpeed / 2;
	}

	/**
	 * Restores the start speeds and reads the power-up lengths; called when a run is built.
	 */
	public static void resetSpeeds(){
		setSpeeds(START_SPEED);
		SharedPreferences preferences = PrefsStore.getInstance().preferences;
		// A missing level counts as 0. Level 2 of fly gives 300 + 2 × 150 = 600 updates, or 20 s
		// at 30 updates a second.
		flyRange = POWER_UP_BASE + POWER_UP_PER_LEVEL * preferences.getInt("goodsLevel_fly", 0);
		magnetRange = POWER_UP_BASE + POWER_UP_PER_LEVEL * preferences.getInt("goodsLevel_magnet", 0);
		smallRange = POWER_UP_BASE + POWER_UP_PER_LEVEL * preferences.getInt("goodsLevel_small", 0);
	}

	/**
	 * Raises every speed one step; called on each level-up.
	 */
	public static void increaseSpeeds(){
		// Builds on the current groundSpeed. After two level-ups, ground is 10, front 1.25, back
		// 0.625 and distance 0.625. Called before any resetSpeeds, it starts from 0 and gives
		// ground 1.
		setSpeeds(groundSpeed + SPEED_STEP);
	}
}
