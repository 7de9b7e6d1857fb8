/*
 * Plays runs to their end through GameDriver and checks the ResultScene child that opens over the
 * GameScene. It covers stored totals, digit labels, the gamble's wager buttons and cards, and the
 * pause menu opened by back. startRun stores run_count 1 so Play skips training, and toResult
 * waits for the child, so the result tests follow startRun, then toResult, then taps at fixed
 * screen points. nextCardOfKind reseeds the static Random in LevelRandomizer by reflection, so the
 * gamble's draw is fixed before the card is tapped.
 */
package com.elreza.xlksuio.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.elreza.game.GameDriver;
import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.LevelRandomizer;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.pickup.Pickup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The result screen, the gamble and the pause menu, played from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ResultJobsTest {
	/** A player who has trained already (run_count 1) with the given wallet; Play starts a run. */
	private static GameDriver startRun(int wallet) {
		// commit writes synchronously, so the driver created next reads this wallet.
		GameDriver.prefs().edit().putInt("run_count", 1).putInt("coin_count", wallet).commit();
		GameDriver game = new GameDriver();
		game.waitFor(3);
		game.tap(400, 310);
		game.waitFor(0.5);
		return game;
	}

	/** Runs without a jump until the pig dies and the result shows. */
	private static ResultScene toResult(GameDriver game) {
		game.waitUntil(() -> game.scene().q() instanceof ResultScene, 120);
		return (ResultScene) game.scene().q();
	}

	private static GameEntity run(GameDriver game) {
		return ((GameScene) game.scene()).getGameState();
	}

	/** The number a digit strip shows; tile 10 is the M after a distance. */
	private static String shown(org.anddev.andengine.d.e.d strip) {
		StringBuilder s = new StringBuilder();
		for (org.anddev.andengine.d.a_2 e : strip.getChildren()) {
			int tile = ((org.anddev.andengine.d.e.a) e).getTile();
			// Tiles 0-9 append themselves; for example, tiles 1, 2, 10 read 12M.
			s.append(tile == 10 ? "M" : String.valueOf(tile));
		}
		return s.toString();
	}

	/** Seeds the draw's own Random so that the next card the result scene draws is of this kind. */
	private static void nextCardOfKind(int kind) throws Exception {
		Field field = LevelRandomizer.class.getDeclaredField("random");
		field.setAccessible(true);
		Random random = (Random) field.get(null);
		Method draw = ResultScene.class.getDeclaredMethod("createItem", float.class, float.class);
		draw.setAccessible(true);
		// Tries seeds upward from 0, calling the private static createItem at 0, 0 each time. It
		// then sets the matching seed again so the scene's own next draw repeats that card.
		for (long seed = 0;; seed++) {
			random.setSeed(seed);
			if (((Pickup) draw.invoke(null, 0f, 0f)).getKind() == kind) {
				random.setSeed(seed);
				return;
			}
		}
	}

	@Test
	public void resultShowsTheRunSavesItAndRetryStartsANewRun() {
		GameDriver.prefs().edit().putInt("goodsCount_energyBottle", 3).commit();
		GameDriver game = startRun(450);
		game.waitFor(3);
		game.hold(400, 200, 1); // fly a little so that a bottle can be used
		game.tap(40, 80);
		ResultScene result = toResult(game);
		GameEntity run = run(game);
		int distance = (int) run.getProgress();
		int coins = run.getScore();
		// Three bottles were stored and one was used by the tap at 40, 80, leaving 2 both in the
		// run and in prefs.
		assertEquals(2, run.getBottleCount());
		assertEquals(distance + "M", shown(result.distanceLabel));
		assertEquals(String.valueOf(coins), shown(result.coinLabel));
		assertEquals(0.65f, game.dim(), 0.001f);
		// The run's coins are added to the stored wallet; for example, 450 + 37 is stored as 487.
		assertEquals(450 + coins, GameDriver.prefs().getInt("coin_count", -1));
		assertEquals(2, GameDriver.prefs().getInt("goodsCount_energyBottle", -1));
		// With no earlier high score, the distance is stored and newRecordSprite is shown.
		assertEquals(distance, GameDriver.prefs().getInt("high_score", -1));
		assertTrue(result.newRecordSprite.a_());

		// The wallet label counts up: 0.1 s in it is between 0 and the total, and 3 s later it
		// shows the total.
		game.waitFor(0.1);
		int counted = Integer.parseInt(shown(result.walletLabel));
		assertTrue(counted > 0 && counted < 450 + coins);
		game.waitFor(3);
		assertEquals(String.valueOf(450 + coins), shown(result.walletLabel));

		org.loon.anddev.utils.i before = game.scene();
		// Retry at 204, 382 gives a new GameScene with no child.
		game.tap(204, 382);
		game.waitFor(0.5);
		assertTrue(game.scene() instanceof GameScene);
		assertNotSame(before, game.scene());
		assertNull(game.scene().q());
	}

	@Test
	public void aHigherHighScoreIsKeptAndMenuOpensTheMainMenu() {
		// The stored 99999 beats the run, so it is kept and newRecordSprite is never created.
		GameDriver.prefs().edit().putInt("high_score", 99999).commit();
		GameDriver game = startRun(0);
		ResultScene result = toResult(game);
		assertNull(result.newRecordSprite);
		assertEquals(99999, GameDriver.prefs().getInt("high_score", -1));

		game.tap(384, 382);
		game.waitFor(0.5);
		assertTrue(game.scene() instanceof MainMenuScene2);
	}

	@Test
	public void gambleStepsTheWagerUpToItsCapAndPaysTheDrawnCard() throws Exception {
		// A 5000 wallet leaves room above the wager cap of 1000.
		GameDriver game = startRun(5000);
		ResultScene result = toResult(game);
		game.waitFor(3);
		int wallet = result.coinCount;
		game.tap(564, 382);
		game.waitFor(1);
		// Tapping 564, 382 opens the gamble, which starts at 100 with increaseButton's j() at 350.
		assertEquals(350, result.increaseButton.j(), 0.1f);
		assertEquals("100", result.countText.getText());
		// Taps at 200, 390 raise the wager by 100 up to 1000, after which it stays there. One tap
		// at 388, 390 then lowers it to 900.
		for (int wager = 200; wager <= 1100; wager += 100) {
			game.tap(200, 390);
			game.waitFor(0.3);
			assertEquals(String.valueOf(Math.min(wager, 1000)), result.countText.getText());
		}
		game.tap(388, 390);
		game.waitFor(0.3);
		assertEquals("900", result.countText.getText());

		// Accepting at 560, 350 takes the wager from the stored wallet at once, before any card is
		// chosen.
		game.tap(560, 350);
		game.waitFor(0.8);
		assertEquals(wallet - 900, GameDriver.prefs().getInt("coin_count", -1));
		StringBuilder cards = new StringBuilder();
		for (org.anddev.andengine.d.a_2 e : result.b(0).getChildren()) {
			if (e instanceof com.elreza.xlksuio.pickup.SpawnPickup) {
				cards.append((int) e.i()).append(',').append((int) e.j()).append(' ');
			}
		}
		// Four cards are dealt 120 apart on a single row at 250.
		assertEquals("170,250 290,250 410,250 530,250 ", cards.toString());

		// A kind 2 card pays double the wager, so 900 comes back as 1800 and the wallet ends 900
		// up.
		nextCardOfKind(2);
		game.tap(215, 310);
		game.waitFor(0.5);
		assertEquals(2, result.itemOne.getKind());
		game.waitFor(4);
		assertEquals(wallet - 900 + 1800, GameDriver.prefs().getInt("coin_count", -1));
		// Afterwards the board and retry button are back at their j() values, and the same result
		// remains the child scene.
		assertEquals(95, result.boardSprite.j(), 0.1f);
		assertEquals(350, result.retryButton.j(), 0.1f);
		assertEquals(String.valueOf(wallet + 900), shown(result.walletLabel));
		assertSame(result, game.scene().q());
	}

	@Test
	public void theWagerStaysWithinTheWalletAndTheReviveCardLetsTheRunGoOn() throws Exception {
		GameDriver game = startRun(150);
		// Waits for health 410 before setting the combo, so it is set just ahead of the result.
		game.waitUntil(() -> run(game).getHealth() == 410, 120);
		run(game).setCombo(2); // the pig falls with the magnet on
		ResultScene result = toResult(game);
		game.waitFor(3);
		int wallet = result.coinCount;
		game.tap(564, 382);
		game.waitFor(1);
		for (int i = 0; i < 4; i++) {
			game.tap(200, 390);
			game.waitFor(0.3);
		}
		// After four increases the wager stops within 100 below the wallet. Four decreases bring
		// it back to the floor of 100.
		int top = Integer.parseInt(result.countText.getText());
		assertTrue(top <= wallet && top > wallet - 100);
		for (int i = 0; i < 4; i++) {
			game.tap(388, 390);
			game.waitFor(0.3);
		}
		assertEquals("100", result.countText.getText());

		game.tap(560, 350);
		game.waitFor(0.8);
		assertEquals(wallet - 100, GameDriver.prefs().getInt("coin_count", -1));
		// The kind 1 card closes the result and clears the dim. The run becomes idle and its
		// progress grows again, while the 100 staked stays spent.
		nextCardOfKind(1);
		game.tap(215, 310);
		game.waitUntil(() -> game.scene().q() == null, 3);
		game.waitFor(0.1);
		assertEquals(290, run(game).getBody().getBody().j(), 0.1f); // back on the ground, in sight
		assertNull(game.scene().q());
		assertEquals(0f, game.dim(), 0.001f);
		assertEquals(GameConfig.stateIdle, run(game).getState());
		float distance = run(game).getProgress();
		game.waitFor(1);
		assertTrue(run(game).getProgress() > distance);
		assertEquals(wallet - 100, GameDriver.prefs().getInt("coin_count", -1));
	}

	@Test
	public void backPausesTheRunAndThePauseButtonsContinueRetryAndLeave() {
		GameDriver game = startRun(0);
		game.waitFor(4);
		// Back opens ModeSelectScene as the child, dims to 0.65 and stops the music, and progress
		// stays frozen for a second.
		game.back();
		assertTrue(game.scene().q() instanceof ModeSelectScene);
		assertEquals(0.65f, game.dim(), 0.001f);
		assertFalse(TextureManager.getInstance().gameBgMusic.isPlaying());
		float distance = run(game).getProgress();
		game.waitFor(1);
		assertEquals(distance, run(game).getProgress(), 0f);

		// The pause buttons lie on y 232: 164 continues, 364 starts a new GameScene, and 564 opens
		// MainMenuScene2.
		game.tap(164, 232);
		game.waitFor(0.5);
		assertNull(game.scene().q());
		assertEquals(0f, game.dim(), 0.001f);
		assertTrue(TextureManager.getInstance().gameBgMusic.isPlaying());
		assertTrue(run(game).getProgress() > distance);

		org.loon.anddev.utils.i before = game.scene();
		game.back();
		game.tap(364, 232);
		game.waitFor(0.5);
		assertTrue(game.scene() instanceof GameScene);
		assertNotSame(before, game.scene());
		assertNull(game.scene().q());

		game.back();
		game.tap(564, 232);
		game.waitFor(0.5);
		assertTrue(game.scene() instanceof MainMenuScene2);
	}
}
