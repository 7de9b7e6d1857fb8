/*
 * Starts GameDriver with no run_count stored, so Play opens TrainScene; the tests walk its tips,
 * its skip button and the shop opened from the menu. Training tips appear as child scenes of
 * StageOneScene through StageFourScene, and closeTip waits for each, checks its class and taps
 * near its targetSprite, so tips must be closed in order. The shop tests store coins and levels
 * before the driver starts, then tap an item to select it and the buy button at 664, 402.
 */
package com.elreza.xlksuio.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.elreza.game.GameDriver;
import com.elreza.game.logic.GameConfig;
import com.elreza.xlksuio.stage.BaseScene;
import com.elreza.xlksuio.stage.StageFourScene;
import com.elreza.xlksuio.stage.StageOneScene;
import com.elreza.xlksuio.stage.StageThreeScene;
import com.elreza.xlksuio.stage.StageTwoScene;
import com.elreza.xlksuio.track.Slot;
import com.freegame.huoregedou.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The training of the first Play and the shop, reached from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TrainAndShopTest {
	/** A first start: Play opens the training and counts the run. */
	private static GameDriver startTraining() {
		GameDriver game = new GameDriver();
		game.waitFor(3);
		game.tap(400, 310);
		game.waitFor(0.5);
		assertTrue(game.scene() instanceof TrainScene);
		// run_count is stored as 1 as soon as Play is tapped, before any training is done.
		assertEquals(1, GameDriver.prefs().getInt("run_count", 0));
		return game;
	}

	/** Waits for the phase's tip and taps its target, which closes it. */
	private static void closeTip(GameDriver game, Class<? extends BaseScene> tip) {
		game.waitUntil(() -> game.scene().q() != null, 60);
		BaseScene shown = (BaseScene) game.scene().q();
		assertSame(tip, shown.getClass());
		// Taps 20 past the target's i() and j(); 0.4 s later the child scene must be gone.
		game.tap(shown.targetSprite.i() + 20, shown.targetSprite.j() + 20);
		game.waitFor(0.4);
		assertNull(game.scene().q());
	}

	private static String kinds(TrainScene training) {
		StringBuilder s = new StringBuilder();
		for (Slot slot : training.gameState2.getItems()) {
			s.append(slot.getKind());
		}
		return s.toString();
	}

	@Test
	public void trainingShowsFourTipsReplaysAFallAndThenStartsARun() {
		GameDriver game = startTraining();
		TrainScene training = (TrainScene) game.scene();
		for (Slot slot : training.gameState2.getItems()) { // each slot has its ground piece
			// Every slot must have a GROUND child at exactly its x and y.
			assertTrue(training.b(org.loon.anddev.utils.Layer.GROUND).getChildren().stream().anyMatch(e -> e.i() == slot.x && e.j() == slot.y));
		}
		closeTip(game, StageOneScene.class);
		closeTip(game, StageTwoScene.class);

		// No jump: the pig falls into the gap, and the phase's ground comes back with it on top.
		game.waitUntil(() -> training.gameState2.getState() != GameConfig.stateIdle, 60);
		game.waitUntil(() -> training.gameState2.getState() == GameConfig.stateIdle, 60);
		// After the fall, the phase's slots return to this fixed layout and the pig's j() is back
		// at 290.
		assertEquals("11113445", kinds(training));
		assertEquals(290, training.gameState2.getBody().getBody().j(), 0.1f);
		assertNull(game.scene().q());

		// Flying over the gap passes the phase.
		game.waitFor(1);
		// Holding at 400, 200 for 1.5 s carries the pig over the gap, and the third tip follows.
		game.hold(400, 200, 1.5);
		closeTip(game, StageThreeScene.class);
		closeTip(game, StageFourScene.class);
		assertSame(GameScene.class, game.scene().getClass());
	}

	@Test
	public void theSkipButtonStartsARunAtOnce() {
		GameDriver game = startTraining();
		// Skip changes the scene within the tap itself, with no wait.
		game.tap(80, 425);
		assertSame(GameScene.class, game.scene().getClass());
	}

	private static UpgradeScene openShop(GameDriver game) {
		game.waitFor(3);
		game.tap(60, 160);
		game.waitFor(0.5);
		return (UpgradeScene) game.scene().q();
	}

	@Test
	public void theShopShowsAnItemSellsItAndOffersTheNextLevel() {
		GameDriver.prefs().edit().putInt("coin_count", 6000).commit();
		GameDriver game = new GameDriver();
		UpgradeScene shop = openShop(game);
		// Selecting the item at 198, 244 shows cost 5000 and the level 1 text for fly.
		game.tap(198, 244, 0.3);
		assertTrue(shop.costPanel.a_());
		assertEquals("cost:5000", shop.costText.getText());
		assertEquals(game.activity.getString(R.string.goodsDescribe_fly_lv1), shop.detailText.getText());

		// Buying takes 5000 of the 6000 and stores goodsLevel_fly 1. flyLv2 joins the i.y layer,
		// and the next cost reads 7000.
		game.tap(664, 402, 0.3);
		assertEquals("1000", shop.coinCountText.getText());
		assertEquals(1000, GameDriver.prefs().getInt("coin_count", -1));
		assertEquals(1, GameDriver.prefs().getInt("goodsLevel_fly", -1));
		assertSame(shop.b(org.loon.anddev.utils.i.y), shop.flyLv2.getParent());
		game.tap(198, 244, 0.3);
		assertEquals("cost:7000", shop.costText.getText());

		game.tap(80, 80, 0.3);
		assertNull(game.scene().q());
		assertTrue(game.scene() instanceof MainMenuScene2);
	}

	@Test
	public void purchasesStopAtTooFewCoinsTheBottleCapAndTheMaxLevel() {
		// 98 bottles, 1000 coins and fly at 3 set up one limit each.
		GameDriver.prefs().edit().putInt("coin_count", 1000).putInt("goodsCount_energyBottle", 98).putInt("goodsLevel_fly", 3).commit();
		GameDriver game = new GameDriver();
		UpgradeScene shop = openShop(game);
		game.tap(68, 244, 0.3);
		assertEquals("cost:500", shop.costText.getText());
		// Two buys at 500 each: the first reaches 99 bottles, and the second is refused, so only
		// 500 coins are spent.
		game.tap(664, 402, 0.3);
		game.tap(664, 402, 0.3);
		assertEquals(99, GameDriver.prefs().getInt("goodsCount_energyBottle", -1));
		assertEquals(500, GameDriver.prefs().getInt("coin_count", -1));
		assertEquals("500", shop.coinCountText.getText());

		game.tap(328, 244, 0.3);
		assertEquals("cost:5000", shop.costText.getText());
		// The magnet costs 5000 against 500 coins, so nothing is bought and its level stays unset.
		game.tap(664, 402, 0.3);
		assertEquals(500, GameDriver.prefs().getInt("coin_count", -1));
		assertEquals(0, GameDriver.prefs().getInt("goodsLevel_magnet", 0));
		assertEquals("500", shop.coinCountText.getText());

		// Fly at level 3 shows an empty cost and the max text, and buy changes neither coins nor
		// level.
		game.tap(198, 244, 0.3);
		assertEquals("", shop.costText.getText());
		assertEquals(game.activity.getString(R.string.goodsDescribe_max), shop.detailText.getText());
		game.tap(664, 402, 0.3);
		assertEquals(500, GameDriver.prefs().getInt("coin_count", -1));
		assertEquals(3, GameDriver.prefs().getInt("goodsLevel_fly", -1));
	}
}
