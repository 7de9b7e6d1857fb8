/*
 * Plays the game from launch through GameDriver and checks each menu job by what it changes: the
 * scene type, visible assets, preferences, music state and started intents. menu waits past the
 * splash. find and tile look up entities by asset name, first in the scene and then in its child
 * scene. run plays one run through to its result screen. Static state such as GameConfig and
 * TextureManager is shared between tests, so each test starts its own driver.
 */
package com.elreza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.scene.GameScene;
import com.elreza.xlksuio.scene.MainMenuScene;
import com.elreza.xlksuio.scene.MainMenuScene2;
import com.elreza.xlksuio.scene.ResultScene;
import com.elreza.xlksuio.scene.SplashScene;
import com.elreza.xlksuio.scene.TrainScene;
import com.elreza.xlksuio.scene.UpgradeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start (SuperActivity) and the main menu's jobs, played from the launch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SuperActivityTest {
	/** Starts the game and waits past the logo to the main menu. */
	private static GameDriver menu() {
		GameDriver game = new GameDriver();
		// At 1.5 s the logo is still up, and by 2.5 s the menu is shown, as the launch test
		// checks.
		game.waitFor(2.5);
		assertTrue(game.scene() instanceof MainMenuScene2);
		return game;
	}

	/** The first visible entity (scene, then its child scene) with that asset. */
	private static org.anddev.andengine.d.e.d find(GameDriver game, String asset) {
		org.anddev.andengine.d.e.d found = find(game.scene(), asset);
		// The child scene is searched only when the main scene has no match.
		return found != null || game.scene().q() == null ? found : find(game.scene().q(), asset);
	}

	private static org.anddev.andengine.d.e.d find(org.anddev.andengine.d.a_2 parent, String asset) {
		for (org.anddev.andengine.d.a_2 e : parent.getChildren()) {
			if (e.a_() && e instanceof org.anddev.andengine.d.e.d
					&& asset.equals(((org.anddev.andengine.d.e.d) e).getRegion().getAssetName())) {
				return (org.anddev.andengine.d.e.d) e;
			}
			// Hidden branches are not searched, so an asset inside a hidden container counts as
			// absent.
			org.anddev.andengine.d.e.d found = e.a_() ? find(e, asset) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static int tile(GameDriver game, String asset) {
		// A missing or untiled asset fails here with an exception, not an assertion.
		return ((org.anddev.andengine.d.e.a) find(game, asset)).getTile();
	}

	@Test
	public void launchShowsLogoThenMenuWithMusicAndHighScore() {
		// Written before launch so the menu reads it when it starts.
		GameDriver.prefs().edit().putInt("high_score", 1234).commit();
		GameDriver game = new GameDriver();
		game.waitFor(1.5);
		assertTrue(game.scene() instanceof SplashScene);
		assertTrue(game.describe().contains("logo_company"));
		assertFalse(TextureManager.getInstance().menuBgMusic.isPlaying());
		game.waitFor(1);
		assertTrue(game.scene() instanceof MainMenuScene2);
		assertTrue(TextureManager.getInstance().menuBgMusic.isPlaying());
		// describe rounds positions to whole pixels, so the expected position is given that way.
		assertTrue(game.describe().contains("text \"1234 M\" at (708,35)"));
	}

	@Test
	public void firstPlayOpensTrainingLaterPlaysOpenRun() {
		GameDriver game = menu();
		// (400, 310) is Play. The first play opens training and counts as run 1.
		game.tap(400, 310, 0.5);
		assertTrue(game.scene() instanceof TrainScene);
		assertFalse(TextureManager.getInstance().menuBgMusic.isPlaying());
		assertEquals(1, GameDriver.prefs().getInt("run_count", 0));
		game.back();
		// After back, the tap at (564, 232) returns to the menu. The second play opens a normal
		// run, and the TrainScene check tells it apart from training.
		game.tap(564, 232, 0.5);
		assertTrue(game.scene() instanceof MainMenuScene2);
		game.tap(400, 310, 0.5);
		assertTrue(game.scene() instanceof GameScene);
		assertFalse(game.scene() instanceof TrainScene);
		assertEquals(2, GameDriver.prefs().getInt("run_count", 0));
	}

	@Test
	public void optionsButtonSpinsAndTogglesSoundAndMusicPanel() {
		GameDriver game = menu();
		org.anddev.andengine.d.e.d button = find(game, "menu_setting");
		game.tap(52, 412);
		game.waitFor(0.4);
		// At 0.4 s the button is mid-turn and the panel is not out yet. By 0.9 s it has turned 180
		// degrees and the bar and both toggles are shown.
		assertTrue(button.getRotation() > 0 && button.getRotation() < 180);
		assertNull(find(game, "switch_sound"));
		game.waitFor(0.5);
		assertEquals(180, button.getRotation(), 0.01);
		assertTrue(find(game, "menu_setting_vbar") != null && find(game, "switch_sound") != null
				&& find(game, "switch_music") != null);
		// A second tap folds the panel away within 0.9 s.
		game.tap(52, 412);
		game.waitFor(0.9);
		assertNull(find(game, "menu_setting_vbar"));
		assertNull(find(game, "switch_sound"));
		assertNull(find(game, "switch_music"));
		// closed toggles take no taps
		game.tap(55, 260, 0.5);
		assertTrue(GameConfig.soundEnabled);
	}

	@Test
	public void soundAndMusicTogglesFlipIconFlagPrefsMusicAndLastToNextStart() {
		GameDriver game = menu();
		game.tap(52, 412, 0.5);
		game.waitFor(0.5);
		// (55, 260) is the sound toggle and (55, 335) the music toggle, and tile 1 means off.
		// Turning sound off leaves the menu music playing; turning music off stops it.
		game.tap(55, 260, 0.5);
		assertEquals(1, tile(game, "switch_sound"));
		assertFalse(GameConfig.soundEnabled);
		assertFalse(GameDriver.prefs().getBoolean("enable_sound", true));
		assertTrue(TextureManager.getInstance().menuBgMusic.isPlaying());
		game.tap(55, 335, 0.5);
		assertEquals(1, tile(game, "switch_music"));
		assertFalse(GameConfig.musicEnabled);
		assertFalse(GameDriver.prefs().getBoolean("enable_music", true));
		assertFalse(TextureManager.getInstance().menuBgMusic.isPlaying());

		game.tap(55, 335, 0.5);
		assertEquals(0, tile(game, "switch_music"));
		assertTrue(GameConfig.musicEnabled && GameDriver.prefs().getBoolean("enable_music", false));
		assertTrue(TextureManager.getInstance().menuBgMusic.isPlaying());
		// Music is turned off again, so both preferences are false for the restart below.
		game.tap(55, 335, 0.5);

		// the next start is a new process: the flags come back from the preferences
		GameConfig.soundEnabled = GameConfig.musicEnabled = true;
		// GameDriver does not clear the preferences, so the new launch reads both flags as false.
		game = menu();
		assertFalse(GameConfig.soundEnabled);
		assertFalse(GameConfig.musicEnabled);
		game.tap(52, 412, 0.5);
		game.waitFor(0.5);
		assertEquals(1, tile(game, "switch_sound"));
		assertEquals(1, tile(game, "switch_music"));
	}

	@Test
	public void rightToggleOpensPanelWhoseTrainingButtonOpensTraining() {
		GameDriver game = menu();
		assertNull(find(game, "menu_help"));
		// (740, 410) opens the right panel, and its icon shows tile 1 while the panel is open.
		// (745, 260) is training, which also stops the menu music.
		game.tap(740, 410, 0.5);
		assertEquals(1, tile(game, "menu_more_content"));
		assertTrue(find(game, "menu_help") != null && find(game, "menu_about") != null);
		game.tap(745, 260, 0.5);
		assertTrue(game.scene() instanceof TrainScene);
		assertFalse(TextureManager.getInstance().menuBgMusic.isPlaying());
	}

	@Test
	public void creditsOpensDimmedAboutWhoseButtonsOpenMarketSearchMailAndClose() {
		GameDriver game = menu();
		game.tap(740, 410, 0.5);
		// (745, 335) opens the about scene as a child of the menu, behind a dim at 0.65.
		game.tap(745, 335, 0.5);
		assertTrue(game.scene() instanceof MainMenuScene2);
		assertTrue(game.scene().q() instanceof MainMenuScene);
		assertEquals(0.65f, game.dim(), 0.001);
		// the menu beneath takes no taps while the about scene is shown
		game.tap(400, 285, 0.5);
		assertTrue(game.scene() instanceof MainMenuScene2);

		// The three about buttons at x 380 and y 135, 235 and 335 are each checked by the intent
		// they start: the app's market page, a publisher search and a mail draft.
		game.tap(380, 135, 0.5);
		Intent vote = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, vote.getAction());
		assertEquals("market://details?id=com.freegame.huoregedou", vote.getDataString());
		game.tap(380, 235, 0.5);
		Intent more = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().startsWith("market://search?q="));
		game.tap(380, 335, 0.5);
		Intent contact = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, contact.getAction());
		assertEquals("mailto:feedback@example.com", contact.getDataString());

		// (599, 59) closes the about scene. The child is cleared, the dim is back to 0, and
		// closing starts no intent.
		game.tap(599, 59, 0.5);
		assertTrue(game.scene() instanceof MainMenuScene2);
		assertNull(game.scene().q());
		assertEquals(0, game.dim(), 0.001);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
	}

	@Test
	public void storeOpensShop() {
		GameDriver game = menu();
		game.tap(60, 160, 0.5);
		// The shop opens as a child scene, so the menu stays the main scene.
		assertTrue(game.scene().q() instanceof UpgradeScene);
		assertFalse(TextureManager.getInstance().menuBgMusic.isPlaying());
		assertTrue(find(game, "store_back") != null);
	}

	/** Plays a run: holds the finger so the pig flies for the given time, then lets it run into its end. */
	private static void run(GameDriver game, double flySeconds) {
		// 3.5 s lets the ready spinner finish before the finger goes down.
		game.waitFor(3.5);
		game.hold(400, 300, flySeconds);
		// Polls every 0.5 s, for up to 30 s, until the result screen is the child scene.
		for (int i = 0; i < 60 && !(game.scene().q() instanceof ResultScene); i++) {
			game.waitFor(0.5);
		}
		assertTrue(game.scene().q() instanceof ResultScene);
	}

	@Test
	public void rateDialogAfterFirstRunLongerThan220Only() {
		// A run_count of 1 makes the next play a normal run, not training.
		GameDriver.prefs().edit().putInt("run_count", 1).commit();
		GameDriver game = menu();
		game.tap(400, 310, 0.5);
		assertTrue(game.scene() instanceof GameScene);
		run(game, 0);
		// A run with no flying ends at 220 or less, shows no dialog and leaves show_rate at its
		// default.
		assertTrue(((GameScene) game.scene()).getGameState().getProgress() <= 220);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(GameDriver.prefs().getBoolean("show_rate", true));

		// (204, 382) on the result screen starts another run. 15 s of flying carries it past 220,
		// and show_rate is already false while the dialog is still open.
		game.tap(204, 382, 0.5);
		run(game, 15);
		assertTrue(((GameScene) game.scene()).getGameState().getProgress() > 220);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(rate != null && rate.isShowing());
		assertFalse(GameDriver.prefs().getBoolean("show_rate", true));
		// Yes starts the same market intent as openAppPage.
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.waitFor(0.1);
		assertEquals("market://details?id=com.freegame.huoregedou",
				shadowOf(game.activity).getNextStartedActivity().getDataString());

		// After the reset, a third long run shows no dialog, since show_rate is now false.
		ShadowAlertDialog.reset();
		game.tap(204, 382, 0.5);
		assertTrue(game.scene() instanceof GameScene && game.scene().q() == null);
		run(game, 15);
		assertTrue(((GameScene) game.scene()).getGameState().getProgress() > 220);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backOnMenuAsksToQuitYesFinishesNoStays() {
		GameDriver game = menu();
		// Back on the menu shows a quit dialog. No keeps the activity and the menu, and Yes
		// finishes the activity.
		game.back();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(quit.isShowing());
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.waitFor(0.1);
		assertFalse(game.activity.isFinishing());
		assertTrue(game.scene() instanceof MainMenuScene2);
		game.back();
		quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是", quit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.waitFor(0.1);
		assertTrue(game.activity.isFinishing());
	}
}
