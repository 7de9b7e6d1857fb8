/*
 * A player run from the command line. One JUnit test builds a GameDriver, splits the steps
 * property on ';' and then on whitespace, runs each step, and prints the scene description after
 * it.
 */
package com.elreza.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command: runs the game in Robolectric and takes the steps of -Dsteps, separated by ';':
 * "wait S", "tap X Y", "hold X Y S", "back". After each step it prints the scene.
 * mvn -B -q test -Dtest=Play -Dsteps="wait 3; tap 400 300; wait 1"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() {
		GameDriver game = new GameDriver();
		// Without -Dsteps the run is a single 3 s wait, which is enough to reach the main menu.
		for (String step : System.getProperty("steps", "wait 3").split(";")) {
			String[] w = step.trim().split("\\s+");
			switch (w[0]) {
			case "wait":
				game.waitFor(Double.parseDouble(w[1]));
				break;
			case "tap":
				game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "hold":
				game.hold(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Double.parseDouble(w[3]));
				break;
			case "back":
				game.back();
				break;
			default:
				// Missing numbers fail with an index or parse exception. An unknown word stops the
				// run and names the step.
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println("> " + step.trim() + "\n" + game.describe());
		}
	}
}
