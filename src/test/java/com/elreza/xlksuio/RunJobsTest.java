/*
 * Drives whole runs through GameDriver in an 800 by 480 landscape Robolectric activity. play
 * stores preferences, starts the driver and taps Play; tapForNewRun then polls until the scene
 * object changes and caches the GameScene and its GameEntity in fields every helper reads, so each
 * test must call play first. step and stepUntil advance one 1/30 s frame at a time while rewriting
 * the live run, paving slots 0-9 and sending unkept hazards to -1000, so outcomes chance would
 * decide become fixed. all, hud and bottlesShown search the scene tree by asset name to compare
 * what is drawn with the run's state.
 */
package com.elreza.xlksuio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.elreza.game.GameDriver;
import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.marker.MarkerSprite;
import com.elreza.xlksuio.scene.GameScene;
import com.elreza.xlksuio.scene.ResultScene;
import com.elreza.xlksuio.track.Slot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.d;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.anddev.utils.i;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The run, power-up, hazard and level-up jobs, each from the menu's Play with run_count 1 stored (so no
 * training). Where chance decides, the run's own objects are set: slots 0-9 paved with ground and hazards lifted
 * out of reach keep the pig alive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RunJobsTest {
	/**
	 * These are indices into the hazard array built in step. NONE matches none of them, so all
	 * three hazards are sent away.
	 */
	private static final int EAGLE = 0, TRAP = 1, COW = 2, NONE = -1;
	private GameDriver game;
	private GameScene scene;
	private GameEntity run;

	/**
	 * Stores run_count 1 and the given int preferences (getPreferences names the file after the activity's full class
	 * name, which lies outside the app's package), starts the game and taps Play on the menu.
	 */
	private void play(Object... prefs) {
		// prefs are read as name/value pairs; an odd count or a non-Integer value fails with an
		// index or cast exception.
		SharedPreferences.Editor editor = GameDriver.prefs().edit().putInt("run_count", 1);
		for (int k = 0; k < prefs.length; k += 2) {
			editor.putInt((String) prefs[k], (Integer) prefs[k + 1]);
		}
		editor.commit();
		game = new GameDriver();
		game.waitFor(3);
		tapForNewRun(400, 310);
	}

	private void tapForNewRun(float x, float y) {
		i before = game.scene();
		game.tap(x, y);
		// Polls for up to 30 frames, one second, for the scene object to change. The cast below
		// fails if no GameScene arrived.
		for (int k = 0; k < 30 && game.scene() == before; k++) {
			game.waitFor(1 / 30.0);
		}
		scene = (GameScene) game.scene();
		run = scene.getGameState();
	}

	/** Waits for the result of a lost run and taps its retry button. */
	private void retry() {
		// Waits up to five seconds with every hazard sent away, then taps the result's retry
		// button at 204, 382.
		stepUntil(() -> scene.q() instanceof ResultScene, 5, true, NONE);
		tapForNewRun(204, 382);
	}

	/** Steps n frames of 1/30 s; with pave, slots 0-9 become ground first; every hazard but keep is lifted away. */
	private void step(int n, boolean pave, int keep) {
		for (int k = 0; k < n; k++) {
			// Paving runs before every frame, overwriting whatever kinds the generator laid, so no
			// gap reaches slots 0-9 during the step.
			for (int s = 0; pave && s < 10; s++) {
				run.getItems().get(s).setKind(1);
			}
			a_2[] hazards = {run.getEagle(), run.getTrap(), run.getCow()};
			for (int h = 0; h < 3; h++) {
				if (h != keep && hazards[h] != null) {
					// Calls a with the hazard's own i() and -1000; the class comment calls this
					// lifting the hazard out of reach.
					hazards[h].a(hazards[h].i(), -1000);
				}
			}
			game.waitFor(1 / 30.0);
		}
	}

	private void stepUntil(BooleanSupplier done, double seconds, boolean pave, int keep) {
		// Stops as soon as done holds, running at most seconds * 30 frames; the assert fails the
		// test if done never held.
		for (int k = 0; k < seconds * 30 && !done.getAsBoolean(); k++) {
			step(1, pave, keep);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Updates the run made since the given distance, within one level (the distance grows by distanceStep each update). */
	private int updatesSince(float progress) {
		// Rounds because progress is a float sum; for example, a rise of 3 * distanceStep gives 3.
		return Math.round((run.getProgress() - progress) / GameConfig.distanceStep);
	}

	private static List<d> all(a_2 root, String asset) {
		List<d> found = new ArrayList<>();
		// Walks the tree depth first, checking each child before recursing into it, so matches
		// come in tree order.
		for (a_2 e : root.getChildren()) {
			if (e instanceof d && asset.equals(((d) e).getRegion().getAssetName())) {
				found.add((d) e);
			}
			found.addAll(all(e, asset));
		}
		return found;
	}

	/** The number the HUD digits from x0 to x1 show (tiles 10-19 are the digits again). */
	private int hud(float x0, float x1) {
		int value = 0;
		for (d digit : all(scene.b(i.F), "number1")) {
			// Appends digits in tree order as decimal places, and tile 13 adds 3. Digits whose i()
			// lies outside [x0, x1) leave the value unchanged.
			value = digit.i() >= x0 && digit.i() < x1 ? value * 10 + ((a) digit).getTile() % 10 : value;
		}
		return value;
	}

	private String bottlesShown() {
		String shown = "";
		for (d digit : all(scene, "font1")) {
			// Skips tiles 10 and up and keeps single digits in tree order.
			shown += ((a) digit).getTile() < 10 ? "" + ((a) digit).getTile() : "";
		}
		return shown;
	}

	private a pig() {
		return run.getBody().getBody();
	}

	@Test
	public void aRunStartsAfterTheSpinnerScrollsCollectsCoinsJumpsFliesAndRefills() {
		play();
		// Both sprites are captured before the countdown ends, so the later checks compare the
		// same objects' i() values.
		d ground = all(scene.b(i.A), "ground_normal").get(0);
		a_2 backdrop = scene.b(i.z).getChildren().get(0);
		// At 2.8 s the countdown is still up: state 0, ready_to_start shown, no music and nothing
		// scrolled. After another 0.4 s the run is idle and both sprites have moved below 0.
		game.waitFor(2.8);
		assertEquals(0, run.getState());
		assertEquals(1, all(scene, "ready_to_start").size());
		assertFalse(TextureManager.getInstance().gameBgMusic.isPlaying());
		assertEquals(0, ground.i(), 0);
		assertEquals(0, backdrop.i(), 0);
		game.waitFor(0.4);
		assertEquals(GameConfig.stateIdle, run.getState());
		assertTrue(all(scene, "ready_to_start").isEmpty());
		assertTrue(TextureManager.getInstance().gameBgMusic.isPlaying());
		assertTrue(ground.i() < 0 && backdrop.i() < 0);

		// Paves for up to 40 s until the first coin is counted.
		stepUntil(() -> run.getScore() > 0, 40, true, NONE);
		int coins;
		// Repeats three-frame steps until the score holds still, so no coin is being counted while
		// the HUD is read.
		do {
			coins = run.getScore();
			step(3, true, NONE);
		} while (run.getScore() != coins);
		assertEquals(coins, hud(680, 800));
		assertTrue(run.getProgress() > 1);
		// The distance appears truncated to an int in the HUD digits from 0 to 150.
		assertEquals((int) run.getProgress(), hud(0, 150));

		// A tap alone must bring the pig's j() under 250 within five frames. Holding for 1.5 s
		// must bring it under 100 and drain speed below 40.
		game.tap(400, 240);
		step(5, true, NONE);
		assertTrue(pig().j() < 250);
		game.hold(400, 240, 1.5);
		float energy = run.getSpeed();
		assertTrue(pig().j() < 100 && energy < 40);
		// The energy_bar2 p() value scales with speed to 222 at 100; for example, speed 30 gives
		// 66.6.
		assertEquals(222 * energy / 100, all(scene, "energy_bar2").get(0).p(), 0.01);
		assertEquals(1, ((a) all(scene, "energy_face").get(0)).getTile());

		// The button at 42, 82 adds 50 speed and uses one bottle, and the default stock shows 4
		// after one use.
		game.tap(42, 82);
		step(3, true, NONE);
		assertEquals(energy + 50, run.getSpeed(), 0.01);
		assertEquals(4, run.getBottleCount());
		assertEquals("4", bottlesShown());
		game.tap(42, 82);
		step(3, true, NONE);
		// The second refill stops at 100, not energy + 100.
		assertEquals(100, run.getSpeed(), 0.01);
		assertEquals("3", bottlesShown());
	}

	@Test
	public void refillCountsTheStoredBottlesAndDoesNothingWithoutOne() {
		// With one stored bottle, the second refill tap finds none, so both speed and the count
		// stay unchanged.
		play("goodsCount_energyBottle", 1);
		game.waitFor(3.2);
		assertEquals("1", bottlesShown());
		game.hold(400, 240, 1.5);
		float energy = run.getSpeed();
		game.tap(42, 82);
		step(3, true, NONE);
		assertEquals(energy + 50, run.getSpeed(), 0.01);
		assertEquals("0", bottlesShown());
		game.hold(400, 240, 1.5);
		energy = run.getSpeed();
		game.tap(42, 82);
		step(3, true, NONE);
		assertEquals(energy, run.getSpeed(), 0.01);
		assertEquals(0, run.getBottleCount());
	}

	@Test
	public void aMarkerGivesFlyMagnetOrSmallForItsLengthLongerPerShopLevel() {
		// Shop levels indexed by marker kind, with index 0 unused: kind 1 at level 2, kind 2 at 1,
		// kind 3 at 0. The expected length is 301 + 150 per level, so kind 1 lasts 601 updates.
		int[] level = {0, 2, 1, 0};
		play("goodsLevel_fly", level[1], "goodsLevel_magnet", level[2]);
		game.waitFor(3.2);
		boolean[] measured = new boolean[4];
		boolean pulled = false;
		// Takes up to 60 markers and stops once kinds 1 to 3 have each been timed.
		for (int touched = 0; touched < 60 && !(measured[1] && measured[2] && measured[3]); touched++) {
			stepUntil(() -> all(scene.b(i.C), "props").size() > 0, 1, true, NONE);
			MarkerSprite marker = (MarkerSprite) all(scene.b(i.C), "props").get(0);
			int kind = marker.getIndex();
			if (kind == 2 && !measured[2]) {
				// the magnet is taken when coins are in sight, to see them pulled in
				stepUntil(() -> all(scene.b(i.B), "coin").stream().anyMatch(c -> c.i() > 400 && c.i() < 800), 30, true, NONE);
				// The marker can scroll away while waiting for coins; if it does, the loop moves
				// on to the next one.
				if (marker.getParent() == null) {
					continue;
				}
			}
			// Calls a with the pig's i() and j(), each plus 12. The marker must then leave the
			// tree and the body type must become its kind within one second.
			marker.a(pig().i() + 12, pig().j() + 12);
			stepUntil(() -> marker.getParent() == null && run.getBody().getType() == kind, 1, true, NONE);
			// A kind already timed is only collected again, not measured a second time.
			if (measured[kind]) {
				continue;
			}
			measured[kind] = true;
			int updates = 0;
			// Sums updatesSince for each frame, so the total is in run updates rather than frames.
			for (int k = 0; run.getBody().getType() == kind; k++) {
				List<float[]> before = coins();
				float progress = run.getProgress();
				int score = run.getScore();
				step(1, true, NONE);
				updates += updatesSince(progress);
				// On the fourth frame, kind 1 must have j() under 290, and kind 3 must have r()
				// equal to half of p().
				assertTrue(k != 3 || kind != 1 || pig().j() < 290);
				assertTrue(k != 3 || kind != 3 || pig().r() == pig().p() / 2);
				// Pulling is checked only on frames with exactly one update and no coin collected,
				// so any coin not pulled moved exactly groundSpeed.
				if (kind == 2 && run.getBody().getType() == 2 && updatesSince(progress) == 1 && run.getScore() == score) {
					pulled |= pulledIn(before, coins());
				}
			}
			assertEquals(301 + 150 * level[kind], updates);
		}
		assertTrue(measured[1] && measured[2] && measured[3] && pulled);
	}

	private List<float[]> coins() {
		List<float[]> coins = new ArrayList<>();
		for (d coin : all(scene.b(i.B), "coin")) {
			if (coin.i() > 0 && coin.i() < 800) {
				coins.add(new float[] {coin.i(), coin.j()});
			}
		}
		return coins;
	}

	/** A coin within a third of the screen of the pig moved 8 further than the track in one update: pulled in. */
	private boolean pulledIn(List<float[]> before, List<float[]> after) {
		float pigX = pig().i() + pig().p() / 2;
		for (float[] c : before) {
			for (float[] q : after) {
				// A coin counts if, after the track's shift, it lies within 266 (800/3 in int) of
				// pigX and some coin now sits 8 further left. With groundSpeed g, a coin at 500
				// must reappear at 492 - g.
				if (Math.abs(c[0] - GameConfig.groundSpeed - pigX) < 800 / 3 && q[0] == c[0] - GameConfig.groundSpeed - 8) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void aGapKillsThenTheDeathAnimationPlaysThePigFallsAndTheResultOpensDimmed() {
		play();
		// Without paving, the generator's gaps stay in place; the wait ends at health 410 with
		// slot 1 a gap kind.
		stepUntil(() -> run.getHealth() == 410, 25, false, NONE);
		assertTrue(run.getItems().get(1).getKind() > 1);
		step(3, false, NONE);
		assertEquals(GameConfig.stateDying, run.getState());
		// Three frames into stateDying, the pig's g() must hold and its tile must be 8 or more.
		assertTrue(pig().g() && pig().getTile() >= 8);
		stepUntil(() -> scene.q() instanceof ResultScene, 5, false, NONE);
		assertTrue(pig().j() >= 480);
		// The dim layer's alpha must equal the result's getScale and be above 0.
		assertEquals(((ResultScene) scene.q()).getScale(), scene.b(i.I).getAlpha(), 0);
		assertTrue(scene.b(i.I).getAlpha() > 0);
		assertFalse(TextureManager.getInstance().gameBgMusic.isPlaying());
	}

	@Test
	public void theEagleTheTrapAndARaisedCowKillALowCowPassesAndAJumpClearsAGap() {
		play();
		// Keeps only the cow and sets the first to 480. The run must survive until a different cow
		// appears.
		stepUntil(() -> run.getCow() != null, 5, true, COW);
		a lowCow = run.getCow();
		lowCow.a(lowCow.i(), 480);
		stepUntil(() -> run.getCow() != null && run.getCow() != lowCow, 15, true, COW);
		assertNotEquals(410, run.getHealth());
		// The next cow is set to 300, and the wait for 410 must end with the pig's a(cow) true.
		run.getCow().a(run.getCow().i(), 300);
		stepUntil(() -> run.getHealth() == 410, 15, true, COW);
		assertTrue(pig().a(run.getCow()));

		// Each retry starts a new run, refreshing the scene and run fields before the next hazard
		// is kept.
		retry();
		stepUntil(() -> run.getHealth() == 410, 25, true, TRAP);
		assertTrue(pig().a(run.getTrap()));

		retry();
		stepUntil(() -> run.getHealth() == 410, 35, true, EAGLE);
		assertTrue(pig().a(run.getEagle()));

		retry();
		game.waitFor(3.2);
		game.tap(400, 240);
		int airborne = 0;
		// Slots 0-9 are set to kind 4 before every frame, so there is no ground under them. After
		// the tap, the pig must last more than 10 frames, then reach 410 with j() exactly 290.
		for (; airborne < 60 && run.getHealth() != 410; airborne++) {
			for (int s = 0; s < 10; s++) {
				run.getItems().get(s).setKind(4);
			}
			step(1, false, NONE);
		}
		assertTrue(airborne > 10);
		assertEquals(410, run.getHealth());
		assertEquals(290, pig().j(), 0);
	}

	@Test
	public void the101stRecycledSlotRaisesTheLevelSpeedShowsTheBannerAndANewRow() throws Exception {
		play();
		game.waitFor(3.2);
		List<Slot> slots = run.getItems();
		Slot first = slots.get(0);
		int recycled = 0;
		// A slot counts as recycled when the list's head object changes, with 2400 frames allowed
		// for 101 changes. The level must still be 0 before every step.
		for (int k = 0; k < 2400 && recycled < 101; k++) {
			assertEquals(0, run.getLevel());
			step(1, true, NONE);
			recycled += slots.get(0) != first ? 1 : 0;
			first = slots.get(0);
		}
		assertEquals(1, run.getLevel());
		assertEquals(1, all(scene.b(i.A), "speedup").size());
		// Reflection reaches the private patternField and then its points list.
		java.lang.reflect.Field field = scene.getClass().getDeclaredField("patternField");
		field.setAccessible(true);
		Object coins = field.get(scene);
		field = coins.getClass().getDeclaredField("points");
		field.setAccessible(true);
		for (Object point : (List<?>) field.get(coins)) { // coins that scrolled off are dropped
			assertTrue(((com.elreza.xlksuio.pattern.Point) point).x > 0);
		}
		boolean gaps = false;
		// Slots from 10 on come from the newly made row, and at least one of them must be a gap.
		for (int s = 10; s < slots.size(); s++) {
			gaps |= slots.get(s).getKind() > 1;
		}
		assertTrue(gaps);
		Slot slot = slots.get(50);
		float x = slot.x;
		float progress = run.getProgress();
		step(60, true, NONE);
		// Slot 50 moves 9 per update at level 1; for example, 40 updates move it 360.
		assertEquals(9 * updatesSince(progress), x - slot.x, 0.01);
		// Two seconds later the speedup banner is gone.
		assertTrue(all(scene.b(i.A), "speedup").isEmpty());
	}
}
