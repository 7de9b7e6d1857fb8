/*
 * Supplies the randomness and layout rules of a run from one shared Random. randomInt draws small
 * ranges, getDigit splits a number into six fixed places, buildShuffledRows makes the background
 * order, and generateRow lays out the track slot kinds using the entity's level. generateRow is
 * called again and again, each time with the kind of the last slot it returned, so a big gap cut
 * off between two calls is closed at the start of the next.
 */
package com.elreza.game.logic;

import java.util.Random;

/**
 * Random draws, digit splitting and the track rows of a run.
 */
public final class LevelRandomizer{
	// Slot kinds: ground, small gap, and a big gap made of a left edge, middles and a right edge.
	private static final int GROUND = 1;
	private static final int SMALL_GAP = 2;
	private static final int BIG_LEFT = 3;
	private static final int BIG_MIDDLE = 4;
	private static final int BIG_RIGHT = 5;

	private static final Random random = new Random();

	private LevelRandomizer(){
	}

	/**
	 * @return a random number from 1 to n, both included
	 */
	public static int randomInt(int n){
		return 1 + random.nextInt(n);
	}

	/**
	 * Digit of n in a six-digit field, pos 0 the leftmost and 5 the units. A leading place that n
	 * does not reach gives -1; the units place always gives a digit.
	 */
	public static int getDigit(int n, int pos){
		int place = 1;
		// place is 10 to the power (5 - pos). For n = 4321 and pos 2, place is 1000 and the result
		// is 4. For pos 1, place is 10000, which is more than 4321, so the result is -1. For n = 0
		// and pos 5 the result is 0.
		for(int i = pos; i < 5; i++){
			place *= 10;
		}
		if(pos < 5 && n < place){
			return -1;
		}
		return (n / place) % 10;
	}

	/**
	 * @return the background order: two rows, each 1 to 5 shuffled, with no background following
	 *         itself (the order wraps around)
	 */
	public static int[] buildShuffledRows(){
		int[] rows = new int[10];
		shuffleRow(rows, 0);
		do{
			shuffleRow(rows, 5);
		}while(rows[5] == rows[4] || rows[9] == rows[0]);
		return rows;
	}

	private static void shuffleRow(int[] rows, int start){
		for(int i = 0; i < 5; i++){
			rows[start + i] = i + 1;
		}
		// A Fisher–Yates shuffle, so all 120 orders of the row are equally likely.
		for(int i = 4; i > 0; i--){
			int j = random.nextInt(i + 1);
			int swap = rows[start + i];
			rows[start + i] = rows[start + j];
			rows[start + j] = swap;
		}
	}

	/**
	 * Builds n slot kinds that follow prevKind, the kind of the slot before them. A big gap left
	 * open by prevKind is closed first; a row after 0 (a new track) opens with ten ground slots.
	 * Ground stretches alternate with gaps, and no big gap is left open at the end. As the level
	 * rises the stretches get shorter and big gaps more frequent and longer.
	 */
	public static int[] generateRow(int n, int prevKind, GameEntity entity){
		int level = entity.getLevel();
		int[] row = new int[n];
		int i = 0;
		if(prevKind == 0){
			// A new track starts with ten ground slots, or is all ground when n is below 10.
			while(i < n && i < 10){
				row[i++] = GROUND;
			}
		}else if(prevKind == BIG_LEFT || prevKind == BIG_MIDDLE){
			// After BIG_LEFT the gap gets one middle and then its right edge. After BIG_MIDDLE it
			// gets only the right edge. With n = 1 after BIG_LEFT, only BIG_RIGHT fits, so that
			// gap has no middle.
			if(prevKind == BIG_LEFT && n > 1){
				row[i++] = BIG_MIDDLE;
			}
			if(i < n){
				row[i++] = BIG_RIGHT;
			}
		}
		while(i < n){
			// randomInt(4) - 1 adds 0 to 3, so a stretch is 5 to 8 slots at level 0 and 2 to 5
			// from level 3 on.
			int ground = Math.max(2, 5 - level) + randomInt(4) - 1;
			for(int k = 0; k < ground && i < n; k++){
				row[i++] = GROUND;
			}
			if(i >= n){
				break;
			}
			// One middle up to level 0, up to two at level 1, and up to three from level 2.
			int middles = randomInt(1 + Math.min(level, 2));
			// The big-gap chance is (3 + min(level, 3)) in 10: 30% at level 0 and 60% from level
			// 3. It also needs room for middles + 2 slots. Without that room a small gap is used,
			// so no big gap is left open at the row's end.
			if(randomInt(10) <= 3 + Math.min(level, 3) && i + middles + 2 <= n){
				row[i++] = BIG_LEFT;
				for(int k = 0; k < middles; k++){
					row[i++] = BIG_MIDDLE;
				}
				row[i++] = BIG_RIGHT;
			}else{
				row[i++] = SMALL_GAP;
			}
		}
		return row;
	}
}
