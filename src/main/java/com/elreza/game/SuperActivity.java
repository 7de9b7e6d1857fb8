/*
 * Starts the game on launch and links the scenes to the platform. onCreate builds
 * org.anddev.andengine.a.a around the activity and makes its view the content. It then reads the
 * sound and music flags, loads resources, queues a SplashScene, starts the engine object and hands
 * the activity to wxcs. The lifecycle callbacks and any key the game does not use are passed on to
 * wxcs. Scenes reach the rate, market and mail helpers through the static instance.
 */
package com.elreza.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.prefs.PrefsStore;
import com.elreza.xlksuio.scene.GameScene;
import com.elreza.xlksuio.scene.SplashScene;
import com.freegame.huoregedou.R;
import com.lorvaren.wxcs;

/**
 * The launcher activity: creates the engine, its view and the director, loads the settings and
 * resources, and shows the splash scene.
 */
public class SuperActivity extends Activity {
	/**
	 * Set in onCreate and never cleared, so it always refers to the last activity created.
	 */
	public static SuperActivity instance;
	private org.anddev.andengine.a.a engine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		engine = new org.anddev.andengine.a.a(this);
		setContentView(engine.getView());
		new org.loon.anddev.utils.a(this, engine);
		SharedPreferences preferences = PrefsStore.getInstance().preferences;
		// A missing key reads as true, so sound and music are on at the first start.
		GameConfig.soundEnabled = preferences.getBoolean("enable_sound", true);
		GameConfig.musicEnabled = preferences.getBoolean("enable_music", true);
		TextureManager.getInstance().loadResources();
		org.loon.anddev.utils.a.a().a(new SplashScene());
		engine.start();
		wxcs.onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		wxcs.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		wxcs.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the engine object before wxcs and before super.onDestroy, so it stops before the
		// activity is torn down.
		engine.stop();
		wxcs.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		org.loon.anddev.utils.i scene = org.loon.anddev.utils.a.a().g();
		// Back inside a GameScene goes to the scene's own method, with the scene as its argument,
		// and is consumed. On any other scene wxcs gets the key first, and the default handling
		// runs only when wxcs returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK && scene instanceof GameScene) {
			scene.a(scene);
			return true;
		}
		return wxcs.myOnKeydown(this, keyCode, event) || super.onKeyDown(keyCode, event);
	}

	public boolean shouldShowRate() {
		// Defaults to true, so rating is offered until disableRate writes false.
		return PrefsStore.getInstance().preferences.getBoolean("show_rate", true);
	}

	/** Asks for a rating; yes opens the app page. */
	public void requestRateDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.rate_title).setMessage(R.string.rate_message)
				.setPositiveButton(R.string.rate_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openAppPage();
					}
				}).setNegativeButton(R.string.rate_no, null).show();
	}

	public void disableRate() {
		// commit writes at once, so the false value holds across later starts.
		PrefsStore.getInstance().editor.putBoolean("show_rate", false).commit();
	}

	public void openAppPage() {
		// Appends the package name to the market prefix, so the page shown is this app's own.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_details_uri) + getPackageName())));
	}

	public void openPublisherSearch() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_publisher_uri))));
	}

	public void sendFeedbackEmail() {
		// ACTION_SENDTO with a mailto: address sends the draft to the address in the
		// feedback_email resource.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
		startActivity(intent);
	}
}
