/*
 * Checks LevelRandomizer's helpers without a running game. getDigit is read across six places into
 * an array, and randomInt is sampled until its whole range has been seen. generateRow is called
 * many times per level with every preceding kind, so its output is checked as properties rather
 * than as exact rows. atLevel builds a bare GameEntity because the tests vary only its level.
 * assertGapsClosed carries the previous slot kind into the row, so a gap begun before the row must
 * be closed inside it.
 */
package com.elreza.game.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/** The random rules a run rests on: digits of the HUD, draws, and the track rows (checked as properties of many rows). */
public class LevelRandomizerTest {
	/**
	 * Collects places 0 to 5, so index 0 holds the hundred-thousands digit and index 5 the units.
	 * For example, 42 gives -1 four times, then 4 and 2.
	 */
	private static int[] digits(int n) {
		int[] d = new int[6];
		for (int pos = 0; pos < 6; pos++) {
			d[pos] = LevelRandomizer.getDigit(n, pos);
		}
		return d;
	}

	private static GameEntity atLevel(int level) {
		GameEntity entity = new GameEntity();
		entity.setLevel(level);
		return entity;
	}

	/** A 3 opens a big gap that one or more 4s and a 5 close; 4 and 5 stand nowhere else; nothing ends inside a gap. */
	private static void assertGapsClosed(int prevKind, int[] row) {
		// Starts from the kind before the row, so a 3 or 4 that ended the previous row constrains
		// this row's first slot.
		int prev = prevKind;
		for (int kind : row) {
			if (prev == 3) {
				assertEquals(4, kind);
			} else if (prev == 4) {
				assertTrue(kind == 4 || kind == 5);
			} else {
				assertTrue(kind >= 1 && kind <= 3);
			}
			prev = kind;
		}
		// A row ending on 3 or 4 would leave a gap open for whatever comes next, so the last kind
		// must close it.
		assertTrue(prev != 3 && prev != 4);
	}

	@Test
	public void getDigitReadsASixDigitFieldWithMinusOneForLeadingPlacesButAlwaysTheUnits() {
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, digits(123456));
		assertArrayEquals(new int[] {-1, -1, -1, -1, 4, 2}, digits(42));
		assertArrayEquals(new int[] {-1, -1, -1, -1, -1, 0}, digits(0));
		assertArrayEquals(new int[] {1, 0, 0, 0, 0, 0}, digits(100000));
	}

	@Test
	public void randomIntDrawsEveryValueFromOneToN() {
		Set<Integer> seen = new TreeSet<>();
		// Over 2000 draws, the chance that any one of ten values never appears is negligible.
		for (int k = 0; k < 2000; k++) {
			seen.add(LevelRandomizer.randomInt(10));
		}
		// Comparing whole sets also proves that nothing outside 1 to 10, such as 0 or 11, was
		// drawn.
		assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), seen);
	}

	@Test
	public void generateRowOpensANewTrackWithTenGroundSlotsAndClosesEveryGap() {
		for (int level = 0; level < 6; level++) {
			for (int k = 0; k < 200; k++) {
				// prevKind 0 marks a fresh track, whose first ten slots must be plain ground at
				// every level.
				int[] track = LevelRandomizer.generateRow(100, 0, atLevel(level));
				assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1}, java.util.Arrays.copyOf(track, 10));
				assertGapsClosed(0, track);
				for (int prevKind = 1; prevKind <= 5; prevKind++) {
					// Lengths cycle from 2 to 21, so short rows, where a gap has little room to
					// close, are covered too.
					int n = 2 + k % 20;
					int[] row = LevelRandomizer.generateRow(n, prevKind, atLevel(level));
					assertEquals(n, row.length);
					assertGapsClosed(prevKind, row);
				}
			}
		}
		// A four-slot fresh row lies wholly inside the ten ground slots, so it is all ground even
		// at level 3.
		assertArrayEquals(new int[] {1, 1, 1, 1}, LevelRandomizer.generateRow(4, 0, atLevel(3)));
	}

	@Test
	public void generateRowHasMoreAndLongerGapsAsTheLevelRises() {
		double lastGaps = 0;
		double lastLength = 0;
		int lastLongest = 0;
		for (int level = 0; level <= 3; level++) {
			int gaps = 0;
			int gapSlots = 0;
			int longest = 0;
			for (int k = 0; k < 2000; k++) {
				int run = 0;
				for (int kind : LevelRandomizer.generateRow(90, 1, atLevel(level))) {
					// Only kinds 2 and 3 can start a gap, so each counts one gap, while every kind
					// above 1 counts as a gap slot.
					gaps += kind == 2 || kind == 3 ? 1 : 0;
					gapSlots += kind > 1 ? 1 : 0;
					run = kind > 1 ? run + 1 : 0;
					longest = Math.max(longest, run);
				}
			}
			// Gives the mean gap length; for example, 3000 gap slots over 1000 gaps is 3.0. Each
			// level must beat the last by more than 0.1, and lastGaps starting at 0 means level 0
			// needs at least one gap.
			double length = (double) gapSlots / gaps;
			assertTrue("level " + level, gaps > lastGaps && length > lastLength + 0.1);
			// The longest run must grow strictly up to level 2, but at level 3 it may equal level
			// 2's.
			assertTrue("level " + level, level < 3 ? longest > lastLongest : longest >= lastLongest);
			lastGaps = gaps;
			lastLength = length;
			lastLongest = longest;
		}
	}
}
