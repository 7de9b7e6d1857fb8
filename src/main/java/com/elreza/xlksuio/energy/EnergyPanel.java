/*
 * Builds an energy, distance and score display with a bottle refill control, then updates it on
 * each refreshEnergy call from a GameEntity. createScene creates every element from TextureManager
 * resources, adds them to the scene's i.F layer and loads the bottle count from PrefsStore; it
 * must run before refreshEnergy, which reads those fields. refreshEnergy treats the entity's speed
 * as energy, redraws the digits and applies a refill once RefillButton has set refillRequested,
 * the only field RefillButton touches.
 */
package com.elreza.xlksuio.energy;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.LevelRandomizer;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.prefs.PrefsStore;
import com.elreza.xlksuio.scene.GameScene;

import org.anddev.andengine.d.a.e;
import org.anddev.andengine.d.a.g;
import org.anddev.andengine.d.a.p;
import org.anddev.andengine.d.a.q;
import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.d;
import org.anddev.andengine.opengl.c.d.b;
import org.anddev.andengine.opengl.c.d.c;
import org.loon.anddev.utils.i;

public class EnergyPanel {

	private d frameSprite, progressBar;
	private a levelIcon, distanceDigit1, distanceDigit2, distanceDigit3, distanceDigit4, distanceDigit5, coinIcon,
			digit1, digit2, digit3, digit4, digit5;
	private d refillButton, bottleRoot, glowLeft, glowRight, bottleCluster;
	/**
	 * Loaded in createScene and only lowered in refreshEnergy, by one per refill.
	 */
	private int bottleCount = 0;
	/**
	 * Set by RefillButton and cleared only when a refill is applied, so a request made with no
	 * bottles or at 100 energy stays pending until both allow it.
	 */
	boolean refillRequested = false;

	/**
	 * Builds a new container for n: the first number always gets 10 and is always attached, while
	 * the second and third get getDigit positions 4 and 5 and are attached only when not -1.
	 */
	private static d buildBottleCluster(int n, c region) {
		b bb = TextureManager.getInstance().fontEmpty;
		d cluster = new d(40, 45,
				bb);
		c numFont = region.p();
		a number1 = new a(0, 0, numFont);
		number1.c(10);
		cluster.c(number1);
		float startX = number1.i() + number1.p();

		c numFont2 = region.p();
		a number2 = new a(startX, 0, numFont2);
		float startX2 = number2.i() + number2.p();

		c numFont3 = region.p();
		a number3 = new a(startX2, 0, numFont3);

		int digit1 = LevelRandomizer.getDigit(n, 4);
		number2.c(digit1);

		int digit2 = LevelRandomizer.getDigit(n, 5);
		number3.c(digit2);

		// -1 -> no such digit -> don't display.
		if (digit1 != -1)
			cluster.c(number2);

		if (digit2 != -1)
			cluster.c(number3);
		return cluster;
	}

	/**
	 * Called repeatedly. Each call advances progress by GameConfig.distanceStep and applies at most
	 * one pending refill. Energy runs from 0 to 100.
	 */
	public final GameEntity refreshEnergy(GameEntity playerState) {
		float currentEnergy;
		float oldEnergy = playerState.getSpeed();

		currentEnergy = oldEnergy;
		float f = oldEnergy / 100;
		// Scales 222 by the energy fraction: energy 65 gives f = 0.65 and passes about 144.3 to
		// progressBar.g.
		progressBar.g(222 * f);

		// Strict bounds pick one of five values: 65 gives 3, exactly 80 gives 3, 81 gives 4, and
		// 20 or less gives 0.
		if (f > 0.8f)
			levelIcon.c(4);
		else if (f > 0.6f)
			levelIcon.c(3);
		else if (f > 0.4f)
			levelIcon.c(2);
		else if (f > 0.2f)
			levelIcon.c(1);
		else
			levelIcon.c(0);

		float newFloat = playerState.getProgress() + GameConfig.distanceStep;
		playerState.setProgress(newFloat);

		// Truncates toward zero for display, so a progress of 12.7 shows as 12.
		int valueCurrent4 = (int) newFloat;

		// show the progress value digit by digit
		int digit1 = LevelRandomizer.getDigit(valueCurrent4, 1);
		// A -1 from getDigit shows 0 rather than leaving the slot unset, so all five distance
		// slots get a value on every call.
		if (digit1 != -1)
			distanceDigit1.c(digit1);
		else
			distanceDigit1.c(0);

		int digit2 = LevelRandomizer.getDigit(valueCurrent4, 2);
		if (digit2 != -1)
			distanceDigit2.c(digit2);
		else
			distanceDigit2.c(0);

		int digit3 = LevelRandomizer.getDigit(valueCurrent4, 3);
		if (digit3 != -1)
			distanceDigit3.c(digit3);
		else
			distanceDigit3.c(0);

		int digit4 = LevelRandomizer.getDigit(valueCurrent4, 4);
		if (digit4 != -1)
			distanceDigit4.c(digit4);
		else
			distanceDigit4.c(0);

		int digit5 = LevelRandomizer.getDigit(valueCurrent4, 5);
		if (digit5 != -1)
			distanceDigit5.c(digit5);
		else
			distanceDigit5.c(0);

		int valueCurrent3 = playerState.getScore();

		// score digits use the tiles from index 10 on
		int digit1a = LevelRandomizer.getDigit(valueCurrent3, 1);
		// A score digit of 7 becomes 17; an absent digit shows 10, the same value createScene
		// starts with.
		if (digit1a != -1)
			this.digit1.c(digit1a + 10);
		else
			this.digit1.c(10);

		int digit2a = LevelRandomizer.getDigit(valueCurrent3, 2);
		if (digit2a != -1)
			this.digit2.c(digit2a + 10);
		else
			this.digit2.c(10);

		int digit3a = LevelRandomizer.getDigit(valueCurrent3, 3);
		if (digit3a != -1)
			this.digit3.c(digit3a + 10);
		else
			this.digit3.c(10);

		int digit4a = LevelRandomizer.getDigit(valueCurrent3, 4);
		if (digit4a != -1)
			this.digit4.c(digit4a + 10);
		else
			this.digit4.c(10);

		int digit5a = LevelRandomizer.getDigit(valueCurrent3, 5);
		if (digit5a != -1)
			this.digit5.c(digit5a + 10);
		else
			this.digit5.c(10);

		// All three checks must hold; otherwise the request stays pending and energy and bottles
		// are left as they were.
		if (refillRequested && bottleCount > 0 && oldEnergy < 100) {
			// subtract a bottle, add 50 energy with 100 as maximum
			bottleCount -= 1;
			// Adds 50 and caps at 100: 70 becomes 100 rather than 120, while 30 becomes 80.
			currentEnergy = ((oldEnergy + 50) > 100) ? 100 : oldEnergy + 50;

			// destroy cluster
			bottleCluster.k();
			bottleCluster = null;

			// recreate a clean bottle with matching number
			bottleCluster = buildBottleCluster(bottleCount,
					TextureManager.getInstance().fontSprite1);
			// The replacement is built from the already lowered count, so 5 bottles redraw as 4,
			// and it is attached to bottleRoot as the first one was.
			bottleRoot.c(bottleCluster);

			refillRequested = false;

			// play sound
			TextureManager.getInstance().energyBottleSound.a();
		}

		playerState.setSpeed(currentEnergy);
		// The lowered count is reported only through the player state; preferences are not written
		// here.
		playerState.setBottleCount(bottleCount);
		return playerState;
	}

	/**
	 * Fills every field refreshEnergy reads, so it must be called before that method, and returns
	 * playerState unchanged.
	 */
	public GameEntity createScene(GameScene scene, GameEntity playerState) {

		frameSprite = new d(0, 0,
				TextureManager.getInstance().energyBar1);

		progressBar = new d(0, 0,
				TextureManager.getInstance().energyBar2);
		// An 800-wide screen gives x of about 240: frameSprite.a and levelIcon.a get 157 and 0,
		// progressBar.a gets 240 and 23.
		float x = GameConfig.screenWidth * 0.3f;
		frameSprite.a((x - 83), 0);
		progressBar.a(x, 23);
		scene.b(i.F).c(frameSprite);
		scene.b(i.F).c(progressBar);

		levelIcon = new a(0, 0,
				TextureManager.getInstance().energyFace);
		levelIcon.a((x - 83), 0);
		levelIcon.c(4);
		scene.b(i.F).c(levelIcon);

		distanceDigit1 = new a(0, 0,
				TextureManager.getInstance().number1.p());
		// Each distance digit is created from the previous one's i() + p(), so the five must be
		// built in this order.
		distanceDigit2 = new a(distanceDigit1.i() + distanceDigit1.p(), 0,
				TextureManager.getInstance().number1.p());
		distanceDigit3 = new a(distanceDigit2.i() + distanceDigit2.p(), 0,
				TextureManager.getInstance().number1.p());
		distanceDigit4 = new a(distanceDigit3.i() + distanceDigit3.p(), 0,
				TextureManager.getInstance().number1.p());
		distanceDigit5 = new a(distanceDigit4.i() + distanceDigit4.p(), 0,
				TextureManager.getInstance().number1.p());
		distanceDigit1.c(0);
		distanceDigit2.c(0);
		distanceDigit3.c(0);
		distanceDigit4.c(0);
		distanceDigit5.c(0);

		scene.b(i.F).c(distanceDigit1);
		scene.b(i.F).c(distanceDigit2);
		scene.b(i.F).c(distanceDigit3);
		scene.b(i.F).c(distanceDigit4);
		scene.b(i.F).c(distanceDigit5);

		digit1 = new a(0, 0,
				TextureManager.getInstance().number1.p());
		// Score digits sit at screenWidth minus 5 down to 1 multiples of digit1.p(), so digit1
		// must exist before the other four are created.
		digit1.a(GameConfig.screenWidth - digit1.p() * 5, 0);
		digit2 = new a(GameConfig.screenWidth - digit1.p() * 4, 0,
				TextureManager.getInstance().number1.p());
		digit3 = new a(GameConfig.screenWidth - digit1.p() * 3, 0,
				TextureManager.getInstance().number1.p());
		digit4 = new a(GameConfig.screenWidth - digit1.p() * 2, 0,
				TextureManager.getInstance().number1.p());
		digit5 = new a(GameConfig.screenWidth - digit1.p() * 1, 0,
				TextureManager.getInstance().number1.p());
		coinIcon = new a(0, 0,
				TextureManager.getInstance().coin);
		// This must follow digit1's placement, because the coinIcon is positioned from it.
		coinIcon.a(digit1.i() - coinIcon.p(), 0);

		digit1.c(10);
		digit2.c(10);
		digit3.c(10);
		digit4.c(10);
		digit5.c(10);

		scene.b(i.F).c(digit1);
		scene.b(i.F).c(digit2);
		scene.b(i.F).c(digit3);
		scene.b(i.F).c(digit4);
		scene.b(i.F).c(digit5);
		scene.b(i.F).c(coinIcon);

		e[] p = { new p(1.2f, 1.0F, 1.3f),
				new p(1.2f, 1.3f, 1.0f) };
		g pulseSpeedEB = new g(new q(p), (byte) 0);
		// The same pulseSpeedGlow object is later handed to both glowLeft and glowRight.
		g pulseSpeedGlow = new g(new p(1.5f,
				0.4f, 1.0f), (byte) 0);
		refillButton = new RefillButton(this,
				TextureManager.getInstance().energyBottle);

		bottleRoot = new d(10, 50,
				TextureManager.getInstance().energyBottleBg);

		bottleRoot.a(pulseSpeedEB);

		glowLeft = new d(0, 0,
				TextureManager.getInstance().energyBottleEffect1);
		glowLeft.a(pulseSpeedGlow);

		glowRight = new d(0, 0,
				TextureManager.getInstance().energyBottleEffect2);
		glowRight.a(pulseSpeedGlow);

		bottleCount = PrefsStore.getInstance().preferences.getInt(
				"goodsCount_energyBottle", 5);

		bottleCluster = buildBottleCluster(bottleCount,
				TextureManager.getInstance().fontSprite1);

		bottleRoot.c(glowLeft);
		bottleRoot.c(glowRight);
		bottleRoot.c(refillButton);
		bottleRoot.c(bottleCluster);

		scene.b(i.F).c(bottleRoot);

		// register the refill button for touches
		scene.b((org.anddev.andengine.d.c.e) refillButton);
		return playerState;
	}
}
