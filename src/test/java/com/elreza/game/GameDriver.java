/*
 * A harness that launches SuperActivity under Robolectric and plays it the way a player would.
 * Time passes by idling the main looper. Touches are given in the game's 800x480 coordinates and
 * scaled to the view's pixels. The back key goes through onKeyDown. The constructor resets static
 * state so each driver starts like a new process, and scene and describe read the current scene
 * tree so tests can check what is shown.
 */
package com.elreza.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.elreza.xlksuio.prefs.PrefsStore;
import com.lorvaren.wxcs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts SuperActivity as a user would and drives it by time, touches and keys in 800x480 camera coordinates. */
public class GameDriver {
	public final SuperActivity activity;

	public GameDriver() {
		try {
			// The field is static and keeps its value between tests in one JVM, so it is cleared
			// by reflection before each launch.
			Field field = PrefsStore.class.getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Static, so it is reset here; otherwise a quit in an earlier test would carry over.
		wxcs.sisexitquit = false;
		// setup runs create, start and resume, so the splash scene is already queued when the
		// constructor returns.
		activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
	}

	/** The game's preferences (Activity.getPreferences names them after the activity class). */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(SuperActivity.class.getName(), 0);
	}

	/** Waits in steps of 0.1 s until done holds, at most maxSeconds. */
	public void waitUntil(BooleanSupplier done, double maxSeconds) {
		// Checks before each step, so a condition that already holds costs no time. A 2 s limit
		// allows 20 steps, and the final assert fails the test if the condition still does not
		// hold.
		for (int i = 0; i < maxSeconds * 10 && !done.getAsBoolean(); i++) {
			waitFor(0.1);
		}
		Assert.assertTrue("timed out", done.getAsBoolean());
	}

	/** The alpha of the scene's full-screen dim. */
	public float dim() {
		return scene().b(org.loon.anddev.utils.i.I).getAlpha();
	}

	public void waitFor(double seconds) {
		// Advances the main looper's clock by the given time and runs every task that falls due,
		// so the game sees simulated time rather than wall time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private View view() {
		return activity.getWindow().getDecorView().findViewById(android.R.id.content);
	}

	private void touch(int action, float x, float y) {
		View content = view();
		// Scales camera coordinates to view pixels. On a 1600x960 view, (400, 300) lands at (800,
		// 600).
		float sx = content.getWidth() / 800f;
		float sy = content.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		((android.view.ViewGroup) content).getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap, then the given seconds for the game to answer it. */
	public void tap(float x, float y, double settleSeconds) {
		tap(x, y);
		waitFor(settleSeconds);
	}

	/** A held finger: down, a move each frame, up. */
	public void hold(float x, float y, double seconds) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// One move per 1/30 s step, so a hold of about 0.5 s sends about 15 moves. A hold of 0
		// sends down and up with no wait between.
		for (double t = 0; t < seconds; t += 1 / 30.0) {
			waitFor(1 / 30.0);
			touch(MotionEvent.ACTION_MOVE, x, y);
		}
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void back() {
		// Sends only a down event, directly to onKeyDown; no key-up follows.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public org.loon.anddev.utils.i scene() {
		return org.loon.anddev.utils.a.a().g();
	}

	/** The current scene, its child scene and every visible entity on screen: asset name, position, tile, text. */
	public String describe() {
		StringBuilder out = new StringBuilder();
		org.anddev.andengine.d.c.b child = scene().q();
		out.append("scene: ").append(scene().getClass().getSimpleName())
				.append("  child: ").append(child == null ? "none" : child.getClass().getSimpleName()).append('\n');
		list(scene(), "  ", out);
		if (child != null) {
			list(child, "  [child] ", out);
		}
		return out.toString();
	}

	private static void list(org.anddev.andengine.d.a_2 entity, String prefix, StringBuilder out) {
		for (org.anddev.andengine.d.a_2 e : entity.getChildren()) {
			// An entity that fails a_() is skipped together with all its children.
			if (!e.a_()) {
				continue;
			}
			String what = null;
			if (e instanceof org.anddev.andengine.d.f.a) {
				what = "text \"" + ((org.anddev.andengine.d.f.a) e).getText() + "\"";
			} else if (e instanceof org.anddev.andengine.d.e.d) {
				what = ((org.anddev.andengine.d.e.d) e).getRegion().getAssetName();
				if (e instanceof org.anddev.andengine.d.e.a) {
					what += " tile " + ((org.anddev.andengine.d.e.a) e).getTile();
				}
			}
			// Only org.anddev.andengine.d.d.c instances are checked against the 800x480 screen,
			// using the scene position plus p() and o(). Entities of other types always pass.
			boolean onScreen = !(e instanceof org.anddev.andengine.d.d.c) || e.getSceneX() < 800 && e.getSceneY() < 480
					&& e.getSceneX() + ((org.anddev.andengine.d.d.c) e).p() > 0 && e.getSceneY() + ((org.anddev.andengine.d.d.c) e).o() > 0;
			if (what != null && onScreen) {
				out.append(prefix).append(what).append(String.format(" at (%.0f,%.0f)", e.getSceneX(), e.getSceneY())).append('\n');
			}
			// Children are listed even when their parent is not printed, and use the same prefix,
			// so the output does not show nesting.
			list(e, prefix, out);
		}
	}
}
