/*
 * Shows the end-of-run results and runs a coin wager on top of them. setResult reads the finished
 * run's GameEntity, builds digit strips for distance and coins, adds the run's coins to the stored
 * coin_count and saves the high score and bottle count. onSpriteTouched handles every touch:
 * gamble moves the result sprites 480 up and brings up the wager controls, which initScene placed
 * 480 lower. Increase and decrease change the wager in steps of 100, and confirm saves the balance
 * and brings in four slots. Touching a slot deals four random pickups, and onItemRevealed settles
 * the chosen one and lowers everything back. setResult must run before a gamble touch, because
 * that branch uses the labels it creates.
 */
package com.elreza.xlksuio.scene;

import org.anddev.andengine.c.b.a_2;

import com.elreza.game.logic.GameConfig;
import com.elreza.game.logic.GameEntity;
import com.elreza.game.logic.LevelRandomizer;
import com.elreza.game.logic.TextureManager;
import com.elreza.xlksuio.prefs.PrefsStore;

/**
 * Result scene shown after a run. It displays the run statistics, stores the
 * score and the coins, and offers a coin wager.
 */
public final class ResultScene extends BaseScene {
	org.anddev.andengine.d.e.d boardSprite;
	org.anddev.andengine.d.e.d leftBoard;
	org.anddev.andengine.d.e.d leftLower;
	org.anddev.andengine.d.e.d rightBoard;
	org.anddev.andengine.d.e.d distanceLabel;
	org.anddev.andengine.d.e.d coinLabel;
	org.anddev.andengine.d.e.d walletLabel;

	/**
	 * Built again by the gamble, increase and decrease branches. Confirm uses it without a null
	 * check, so one of those branches must have run first.
	 */
	org.anddev.andengine.d.e.d balanceSprite;

	org.anddev.andengine.d.e.d retryButton;
	org.anddev.andengine.d.e.d menuButton;
	private org.anddev.andengine.d.e.d gambleButton;
	/**
	 * Stays null unless setResult finds a new high score, so every path applied to it checks for
	 * null first.
	 */
	org.anddev.andengine.d.e.d newRecordSprite;

	/**
	 * Running balance shared by setResult, onSpriteTouched and onItemRevealed. It holds the stored
	 * coins plus this run's coins, and the gamble branch takes the opening wager off it.
	 */
	int coinCount;
	org.anddev.andengine.d.f.a countText;

	/**
	 * The wager controls start between y 570 and 855. This is 480 below the rows they reach once
	 * createRisePath has been applied.
	 */
	org.anddev.andengine.d.e.d increaseButton;
	org.anddev.andengine.d.e.d decreaseButton;
	org.anddev.andengine.d.e.d confirmButton;
	org.anddev.andengine.d.e.d wagerBoard;
	org.anddev.andengine.d.e.d coinsIcon;
	org.anddev.andengine.d.e.d coinIcon;
	org.anddev.andengine.d.e.d wagerNumBg;
	org.anddev.andengine.d.e.d hintSprite;
	org.anddev.andengine.d.e.a animatedSprite;

	/**
	 * These stay null until the confirm branch creates them. onSpriteTouched compares each touched
	 * sprite against all four.
	 */
	private com.elreza.xlksuio.pickup.Pickup slotOne;
	private com.elreza.xlksuio.pickup.Pickup slotTwo;
	private com.elreza.xlksuio.pickup.Pickup slotThree;
	private com.elreza.xlksuio.pickup.Pickup slotFour;

	/**
	 * spawnItems fills all four from the slot positions. The reveal branch of onItemRevealed moves
	 * all four, so they must exist by then.
	 */
	com.elreza.xlksuio.pickup.Pickup itemOne;
	com.elreza.xlksuio.pickup.Pickup itemTwo;
	com.elreza.xlksuio.pickup.Pickup itemThree;
	com.elreza.xlksuio.pickup.Pickup itemFour;

	org.anddev.andengine.d.e.a pulseSprite;

	private a_2 actionHandler;
	org.anddev.andengine.d.e.d titleSprite;

	/**
	 * Distance of the run, truncated to int. setResult compares it with the stored high_score.
	 */
	private int score = 0;

	private int runCoins = 0;

	private int energyBottleCount = 0;

	/**
	 * Constructor.
	 */
	public ResultScene() {
	}

	/**
	 * Moves the specified sprite up by 480 pixels.
	 * 
	 * @param sprite
	 *            the sprite to rise
	 * @return the path modifier
	 */
	private static org.anddev.andengine.d.a.j createRisePath(
			org.anddev.andengine.d.d.c sprite) {
		// The path has two points: the sprite's current i() and j(), then the same i() with j()
		// reduced by 480, over 0.8F. createFallPath adds the 480 back, so wagerBoard goes from 600
		// to 120 and returns to 600, provided the rise has finished before the fall path reads
		// j().
		return new org.anddev.andengine.d.a.j(
				0.8F,
				new org.anddev.andengine.d.a.n(2).a(
						sprite.i(), sprite.j()).a(sprite.i(),
						sprite.j() - 480f));
	}

	/**
	 * Creates a sprite representing an integer.
	 * 
	 * @param x
	 *            the x position
	 * @param y
	 *            the y position
	 * @param i
	 *            the integer
	 * @param el
	 *            the tiled texture holding the digits
	 * @param addUnit
	 *            whether to append the extra tile (index 10) after the digits
	 * @return the container sprite holding the digit sprites; digits reported
	 *         as -1 are left out
	 */
	public static org.anddev.andengine.d.e.d createStrip(float x, float y,
			int i, org.anddev.andengine.opengl.c.d.c el,
			boolean addUnit) {
		// The digit sprites take x values relative to this container. They start at 0, and each x
		// is the previous sprite's i() plus p(), so there are always six fixed positions.
		final org.anddev.andengine.d.e.d container = new org.anddev.andengine.d.e.d(
				x, y, TextureManager.getInstance().fontEmpty);

		final org.anddev.andengine.d.e.a digitOne = new org.anddev.andengine.d.e.a(0,
				0, el.p());
		final org.anddev.andengine.d.e.a digitTwo = new org.anddev.andengine.d.e.a(digitOne
				.i() + digitOne.p(), 0, el.p());
		final org.anddev.andengine.d.e.a digitThree = new org.anddev.andengine.d.e.a(
				digitTwo.i() + digitTwo.p(), 0, el.p());
		final org.anddev.andengine.d.e.a digitFour = new org.anddev.andengine.d.e.a(
				digitThree.i() + digitThree.p(), 0, el.p());
		final org.anddev.andengine.d.e.a digitFive = new org.anddev.andengine.d.e.a(
				digitFour.i() + digitFour.p(), 0, el.p());
		final org.anddev.andengine.d.e.a digitSix = new org.anddev.andengine.d.e.a(
				digitFive.i() + digitFive.p(), 0, el.p());

		// Digit position k for k from 0 to 5 comes from getDigit(i, k). The same value decides
		// both the tile passed to c and whether the sprite is kept below. All six sprites are
		// built even when some are left out.
		digitOne.c(LevelRandomizer.getDigit(i, 0));
		digitTwo.c(LevelRandomizer.getDigit(i, 1));
		digitThree.c(LevelRandomizer.getDigit(i, 2));
		digitFour.c(LevelRandomizer.getDigit(i, 3));
		digitFive.c(LevelRandomizer.getDigit(i, 4));
		digitSix.c(LevelRandomizer.getDigit(i, 5));

		if (LevelRandomizer.getDigit(i, 0) != -1) {
			container.c(digitOne);
		}

		if (LevelRandomizer.getDigit(i, 1) != -1) {
			container.c(digitTwo);
		}

		if (LevelRandomizer.getDigit(i, 2) != -1) {
			container.c(digitThree);
		}

		if (LevelRandomizer.getDigit(i, 3) != -1) {
			container.c(digitFour);
		}

		if (LevelRandomizer.getDigit(i, 4) != -1) {
			container.c(digitFive);
		}

		if (LevelRandomizer.getDigit(i, 5) != -1) {
			container.c(digitSix);
		}

		// The unit tile is placed after the sixth position even when that digit was left out, so
		// its x does not depend on how many digits are shown.
		if (addUnit) {
			final org.anddev.andengine.d.e.a unitSign = new org.anddev.andengine.d.e.a(
					digitSix.i() + digitSix.p(), 0, el.p());
			unitSign.c(10);
			container.c(unitSign);
		}

		return container;
	}

	/**
	 * Plays the reveal for the chosen item, which spawnItems has already created and passed to
	 * this.b(0).c once. k() is called on it before it is passed to this.b(0).c again, the same
	 * pair of calls used for balanceSprite.
	 */
	private void launchItem(final com.elreza.xlksuio.pickup.Pickup item) {

		item.k();

		this.b(0).c(item);

		// Two modifiers are grouped into one i: p with 0.7f, 1f and 1.5f, and o with 0.5f and
		// 360f.
		org.anddev.andengine.d.a.e[] effects = new org.anddev.andengine.d.a.e[2];
		effects[0] = new org.anddev.andengine.d.a.p(
				0.7f, 1f, 1.5f);
		effects[1] = new org.anddev.andengine.d.a.o(0.5f, 360f);
		item.a(new org.anddev.andengine.d.a.i(effects));

		// A new pulseSprite is made on each launch, at the same (75, 570) spot where initScene
		// puts hintSprite and animatedSprite.
		pulseSprite = new org.anddev.andengine.d.e.a(75, 570,
				TextureManager.getInstance().pokerStar);
		pulseSprite.b(item);
		this.b(0).c(pulseSprite);

		// ResultListener gets this scene and the item. It is the first argument to q, followed by
		// three identical p(0.6f, 1f, 2f) modifiers.
		pulseSprite
				.a(new org.anddev.andengine.d.a.q(
						new ResultListener(this, item),
						new org.anddev.andengine.d.a.p(
								0.6f, 1f, 2f),
						new org.anddev.andengine.d.a.p(
								0.6f, 1f, 2f),
						new org.anddev.andengine.d.a.p(
								0.6f, 1f, 2f)));
	}

	/**
	 * Handles the revealed item: an item of type 1 resumes the current game
	 * scene, any other item receives the wager and the result board is lowered
	 * back into view.
	 */
	static void onItemRevealed(final ResultScene scene,
			final com.elreza.xlksuio.pickup.Pickup item) {
		// Kind 1 only has an effect when the current scene from g() is a GameScene. Otherwise
		// nothing happens, and no wager is paid or deducted.
		if (item.getKind() == 1) {
			final org.anddev.andengine.d.c.b current = org.loon.anddev.utils.a
					.a().g();
			if (current instanceof GameScene) {
				final GameEntity gameInfo = ((GameScene) current)
						.getGameState();
				gameInfo.setState(GameConfig.stateDead);
				// The combo is reset to 0 before the resumed game continues.
				gameInfo.setCombo(0);
				org.loon.anddev.utils.a.a().g().r();
				((org.loon.anddev.utils.b) org.loon.anddev.utils.a.a().g()
						.b(org.loon.anddev.utils.i.I)).g(0.0F);
			}
		} else {
			// lastBalance uses the same formula the wager buttons display. For example, with
			// coinCount 900, wager 300 and baseCost 100, lastBalance is 700 and coinCount then
			// drops to 600.
			scene.lastBalance = scene.coinCount - scene.wager
					+ scene.baseCost;
			// collect gets the wager before coinCount is reduced. This method writes nothing to
			// preferences.
			item.collect(scene.wager);
			scene.coinCount -= scene.wager;

			// The retry and menu buttons come back down to the 350 row. This reverses their climb
			// to y 10 when the wager starts.
			scene.retryButton
					.a(new org.anddev.andengine.d.a.j(
							0.8F,
							new org.anddev.andengine.d.a.n(2)
									.a(200, 10).a(200, 350)));

			// Both return paths begin where the gamble branch's paths end, at (200, 10) and (400,
			// 10). They end at x 200 and 450, not at the 140 and 320 set in initScene.
			scene.menuButton.a(new org.anddev.andengine.d.a.j(
					0.8F,
					new org.anddev.andengine.d.a.n(2).a(400,
							10).a(450, 350)));

			// createFallPath reads each sprite's position at the moment it is called, so every
			// sprite falls 480 from wherever it is now.
			scene.boardSprite.a(createFallPath(scene.boardSprite));
			scene.titleSprite.a(createFallPath(scene.titleSprite));

			scene.leftBoard.a(createFallPath(scene.leftBoard));
			scene.leftLower.a(createFallPath(scene.leftLower));
			scene.rightBoard.a(createFallPath(scene.rightBoard));

			scene.distanceLabel.a(createFallPath(scene.distanceLabel));
			scene.coinLabel.a(createFallPath(scene.coinLabel));

			// walletLabel is checked for null before any path is applied to it, here and in the
			// gamble branch.
			if (scene.walletLabel != null) {
				scene.walletLabel.a(new org.anddev.andengine.d.a.j(
						new org.anddev.andengine.d.a.n(2).a(250, 280)
								.a(250, 760),
						new CoinLabelListener(scene)));
			}

			if (scene.newRecordSprite != null) {
				scene.newRecordSprite
						.a(createFallPath(scene.newRecordSprite));
			}

			// The second path on walletLabel is built from its current i() and j(), adding 480 to
			// y. It uses CoinRefreshListener instead of CoinLabelListener.
			if (scene.walletLabel != null) {
				scene.walletLabel.a(new org.anddev.andengine.d.a.j(
						new org.anddev.andengine.d.a.n(2).a(
								scene.walletLabel.i(),
								scene.walletLabel.j()).a(
								scene.walletLabel.i(),
								480f + scene.walletLabel.j()),
						new CoinRefreshListener(scene)));
			}

			// The wager controls fall by the same 480 they rose in the gamble branch. From there
			// they go back to their initScene rows, such as y 830 for increaseButton.
			scene.wagerBoard.a(createFallPath(scene.wagerBoard));
			scene.increaseButton.a(createFallPath(scene.increaseButton));
			scene.decreaseButton.a(createFallPath(scene.decreaseButton));
			scene.confirmButton.a(createFallPath(scene.confirmButton));
			scene.countText.a(createFallPath(scene.countText));

			if (scene.balanceSprite != null) {
				scene.balanceSprite.a(createFallPath(scene.balanceSprite));
			}

			scene.coinsIcon.a(createFallPath(scene.coinsIcon));
			scene.coinIcon.a(createFallPath(scene.coinIcon));
			scene.hintSprite.a(createFallPath(scene.hintSprite));
			scene.animatedSprite.a(createFallPath(scene.animatedSprite));
			scene.wagerNumBg.a(createFallPath(scene.wagerNumBg));

			// All four items fall, not only the revealed one.
			scene.itemOne.a(createFallPath(scene.itemOne));
			scene.itemTwo.a(createFallPath(scene.itemTwo));
			scene.itemThree.a(createFallPath(scene.itemThree));
			scene.itemFour.a(createFallPath(scene.itemFour));
		}
	}

	/**
	 * Moves the specified sprite down by 480 pixels.
	 * 
	 * @param sprite
	 *            the sprite to lower
	 * @return the path modifier
	 */
	private static org.anddev.andengine.d.a.j createFallPath(
			org.anddev.andengine.d.d.c sprite) {
		// This mirrors createRisePath: from (i(), j()) to (i(), j() + 480) over 0.8F.
		return new org.anddev.andengine.d.a.j(
				0.8F,
				new org.anddev.andengine.d.a.n(2).a(
						sprite.i(), sprite.j()).a(sprite.i(),
						sprite.j() + 480f));
	}

	/**
	 * Runs on every slot touch and builds a fresh set of four items. launchItem relies on that set
	 * existing.
	 */
	private void spawnItems() {
		// Each slot is passed to this.c, a counterpart of the this.b call the confirm branch made
		// for it.
		this.c((org.anddev.andengine.d.c.e) slotOne);
		this.c((org.anddev.andengine.d.c.e) slotTwo);
		this.c((org.anddev.andengine.d.c.e) slotThree);
		this.c((org.anddev.andengine.d.c.e) slotFour);

		// Item positions are read from the slots before k() is called on the slots.
		this.itemOne = createItem(slotOne.i(), slotOne.j());
		this.itemTwo = createItem(slotTwo.i(), slotTwo.j());
		this.itemThree = createItem(slotThree.i(), slotThree.j());
		this.itemFour = createItem(slotFour.i(), slotFour.j());

		slotOne.k();
		slotTwo.k();
		slotThree.k();
		slotFour.k();

		this.b(0).c(itemOne);
		this.b(0).c(itemTwo);
		this.b(0).c(itemThree);
		this.b(0).c(itemFour);

	}

	/**
	 * Clears the locked flag that setResult sets to true.
	 */
	static void unlock(final ResultScene scene) {
		scene.locked = false;
	}

	/**
	 * Picks one pickup type from a single randomInt(10) value. For example, 8 gives a
	 * DoubleCoinPickup, 6 a QuintupleCoinPickup, 5 a DecupleCoinPickup, 3 a HalfCoinPickup and 2 a
	 * NoCoinPickup.
	 */
	private static com.elreza.xlksuio.pickup.Pickup createItem(final float pX,
			final float pY) {
		int rnd = LevelRandomizer.randomInt(10);
		com.elreza.xlksuio.pickup.Pickup newPickup = null;

		if (rnd > 9) {
			newPickup = new com.elreza.xlksuio.pickup.EmptyPickup(pX, pY,
					TextureManager.getInstance().poker1);
		} else if (rnd > 7) {
			newPickup = new com.elreza.xlksuio.pickup.DoubleCoinPickup(pX, pY,
					TextureManager.getInstance().poker2);
		} else if (rnd > 5) {
			newPickup = new com.elreza.xlksuio.pickup.QuintupleCoinPickup(pX,
					pY, TextureManager.getInstance().poker3);
		} else if (rnd > 4) {
			newPickup = new com.elreza.xlksuio.pickup.DecupleCoinPickup(pX, pY,
					TextureManager.getInstance().poker4);
		} else if (rnd > 2) {
			newPickup = new com.elreza.xlksuio.pickup.HalfCoinPickup(pX, pY,
					TextureManager.getInstance().poker5);
		} else {
			newPickup = new com.elreza.xlksuio.pickup.NoCoinPickup(pX, pY,
					TextureManager.getInstance().poker6);
		}

		return newPickup;
	}

	/**
	 * Sets pulseSprite back to null so the next launchItem can assign a new one.
	 */
	static void clearPulseSprite(final ResultScene scene) {
		scene.pulseSprite = null;
	}

	/**
	 * Builds every fixed sprite, passes each to this.b(0).c in a set order, registers the six
	 * buttons and installs a CoinCountUpdater. The distance and coin strips are not built here but
	 * in setResult.
	 */
	@Override
	public final void initScene() {
		// add the background sprite
		boardSprite = new org.anddev.andengine.d.e.d(0, 0,
				TextureManager.getInstance().gameoverBg);

		// Centres the board horizontally. For example, a screenWidth of 800 and an r() of 600 give
		// x 100, at y 95.
		boardSprite.a(
				(GameConfig.screenWidth - boardSprite.r()) / 2,
				95);

		titleSprite = new org.anddev.andengine.d.e.d(0, 0,
				TextureManager.getInstance().gameoverTitle);
		titleSprite.a((GameConfig.screenWidth - titleSprite.r()) / 2,
				50);

		// add a retry sprite
		retryButton = new org.anddev.andengine.d.e.d(140, 350,
				TextureManager.getInstance().buttonRetry);

		// add a menu sprite
		menuButton = new org.anddev.andengine.d.e.d(320, 350,
				TextureManager.getInstance().buttonMenu);

		// The gamble button sits in the same 350 row as retry and menu.
		gambleButton = new org.anddev.andengine.d.e.d(500, 350,
				TextureManager.getInstance().buttonGamble);

		leftBoard = new org.anddev.andengine.d.e.d(145, 180,
				TextureManager.getInstance().gameoverDistance);

		leftLower = new org.anddev.andengine.d.e.d(145, 280,
				TextureManager.getInstance().gameoverCoin);

		rightBoard = new org.anddev.andengine.d.e.d(400, 280,
				TextureManager.getInstance().gameoverWallet);

		// wager controls, placed below the visible area until the wager starts
		increaseButton = new org.anddev.andengine.d.e.d(160, 830,
				TextureManager.getInstance().wagerAdd);

		// After the 480 rise, the increase and decrease buttons reach y 350, and confirmButton
		// goes from 750 to 270.
		decreaseButton = new org.anddev.andengine.d.e.d(348, 830,
				TextureManager.getInstance().wagerDecrease);

		confirmButton = new org.anddev.andengine.d.e.d(480, 750,
				TextureManager.getInstance().wagerConfirm);

		// The wager board rises from 600 to 120, and hintSprite and animatedSprite rise from 570
		// to 90.
		wagerBoard = new org.anddev.andengine.d.e.d(112, 600,
				TextureManager.getInstance().wagerBg);

		hintSprite = new org.anddev.andengine.d.e.d(75, 570,
				TextureManager.getInstance().wagerLight);

		animatedSprite = new org.anddev.andengine.d.e.a(75, 570,
				TextureManager.getInstance().wagerLightOn);

		animatedSprite.a(new long[] { 150, 150, 150, 150 }, 0, 3, true);

		// countText is still null here, so the concatenation gives the text null. The gamble
		// branch passes the wager as a string to it before it comes into view.
		countText = new org.anddev.andengine.d.f.a(
				260,
				855,
				TextureManager.getInstance().neonFont,
				"" + countText, 6);

		wagerNumBg = new org.anddev.andengine.d.e.d(245, 850,
				TextureManager.getInstance().wagerNumBg);

		// coinsIcon and coinIcon share one spot. coinIcon is the one the increase and decrease
		// branches move between its current place and (260, 380).
		coinsIcon = new org.anddev.andengine.d.e.d(172, 750,
				TextureManager.getInstance().gameoverCoin);

		coinIcon = new org.anddev.andengine.d.e.d(172, 750,
				TextureManager.getInstance().gameoverCoin);

		// add the sprite to the scene
		this.b(0).c(boardSprite);
		this.b(0).c(titleSprite);
		this.b(0).c(retryButton);
		this.b(0).c(menuButton);
		this.b(0).c(gambleButton);
		this.b(0).c(leftBoard);
		this.b(0).c(leftLower);
		this.b(0).c(rightBoard);

		this.b(0).c(wagerBoard);
		this.b(0).c(wagerNumBg);
		this.b(0).c(increaseButton);
		this.b(0).c(decreaseButton);
		this.b(0).c(confirmButton);
		this.b(0).c(countText);
		this.b(0).c(coinsIcon);
		this.b(0).c(coinIcon);

		this.b(0).c(hintSprite);
		this.b(0).c(animatedSprite);

		// The same registration call is later made for the four slots in the confirm branch. A
		// sprite that is never registered never reaches onSpriteTouched.
		this.b((org.anddev.andengine.d.c.e) retryButton);
		this.b((org.anddev.andengine.d.c.e) menuButton);
		this.b((org.anddev.andengine.d.c.e) gambleButton);

		this.b((org.anddev.andengine.d.c.e) increaseButton);
		this.b((org.anddev.andengine.d.c.e) decreaseButton);
		this.b((org.anddev.andengine.d.c.e) confirmButton);

		// The updater is built with this scene, so it can reach the shared fields.
		actionHandler = new CoinCountUpdater(this);
		this.a(actionHandler);

	}

	/**
	 * Set only in setResult, before the run's coins are added.
	 */
	int previousCoins = 0;

	/**
	 * Set to true by setResult. Only unlock sets it back to false.
	 */
	boolean locked = false;

	/**
	 * Must run after initScene and before any gamble touch. It creates distanceLabel and
	 * coinLabel, and the gamble branch uses them without null checks.
	 */
	public final void setResult(final GameEntity gameInfo) {
		// runCoins comes from getScore and score from getProgress, truncated. For example, a
		// progress of 1234.9 gives a score of 1234.
		runCoins = gameInfo.getScore();
		score = (int) gameInfo.getProgress();

		// The distance strip has the unit tile added after it, and the coin strip does not.
		distanceLabel = ResultScene.createStrip(180, 200, score,
				TextureManager.getInstance().fontSprite3, true);
		coinLabel = ResultScene.createStrip(170, 300, runCoins,
				TextureManager.getInstance().fontSprite2, false);

		this.b(0).c(distanceLabel);
		this.b(0).c(coinLabel);

		// Coins are read from storage and each coin from the run is added. Example: 250 stored
		// and 12 collected gives 262.
		coinCount = PrefsStore.getInstance().preferences.getInt("coin_count", 0);

		// This is the stored balance before this run's coins are added.
		previousCoins = coinCount;

		coinCount += runCoins;

		locked = true;

		energyBottleCount = gameInfo.getBottleCount();

		final int highScore = PrefsStore.getInstance().preferences.getInt(
				"high_score", 0);
		// Only a run that beats the stored best gets the new-record sprite, so newRecordSprite
		// stays null on other runs.
		if (score > highScore) {

			newRecordSprite = new org.anddev.andengine.d.e.d(620, 90,
					TextureManager.getInstance().gameoverNewRecord);
			newRecordSprite
					.a(new org.anddev.andengine.d.a.q(
							new org.anddev.andengine.d.a.p(0.6f, 4f, 1f)));
			this.b(0).c(newRecordSprite);
		}

		// Nothing has been committed between the two reads, so this returns the same stored value
		// as highScore.
		final int currentHighScore = PrefsStore.getInstance().preferences
				.getInt("high_score", 0);
		if (score > currentHighScore) {
			PrefsStore.getInstance().editor.putInt("high_score", score);
		}

		// These edits and the high_score edit are only written by the single commit below. If that
		// commit does not happen, none of them are saved.
		PrefsStore.getInstance().editor.putInt("coin_count", coinCount);
		PrefsStore.getInstance().editor.putInt("goodsCount_energyBottle",
				energyBottleCount);
		PrefsStore.getInstance().editor.commit();
	}

	@Override
	public final void onSpriteTouched(final org.anddev.andengine.d.c.e pSpriteTouched) {

		// The click sound plays for every touch, before the sprite is matched against any button.
		TextureManager.getInstance().buttonClickSound.a();

		final org.anddev.andengine.d.e.d sprite = (org.anddev.andengine.d.e.d) pSpriteTouched;

		if (sprite.a(retryButton)) {
			org.loon.anddev.utils.a.a().a(
					new GameScene());
		} else if (sprite.a(menuButton)) {
			org.loon.anddev.utils.a.a().a(
					new MainMenuScene2());

		} else if (sprite.a(gambleButton)) {

			// Takes off the opening wager, which is baseCost at first. For example, 60 coins and a
			// wager of 100 are clamped to 0 rather than going to -40.
			coinCount -= wager;

			if (coinCount < 0) {
				coinCount = 0;
			}

			// The strip starts at y 760 and rises to 280, the same row the increase and decrease
			// branches use for their strips.
			balanceSprite = createStrip(250, 760, coinCount,
					TextureManager.getInstance().fontSprite2, false);

			this.b(0).c(balanceSprite);

			balanceSprite.a(createRisePath(balanceSprite));

			// This path starts at (100, 350), not at retry's initScene x of 140, and ends at (200,
			// 10), where the reveal branch starts its return.
			retryButton
					.a(new org.anddev.andengine.d.a.j(
							0.8F,
							new org.anddev.andengine.d.a.n(2)
									.a(100, 350).a(200, 10)));

			menuButton.a(new org.anddev.andengine.d.a.j(
					0.8F,
					new org.anddev.andengine.d.a.n(2).a(300,
							350).a(400, 10)));

			gambleButton.a(createRisePath(gambleButton));

			boardSprite.a(createRisePath(boardSprite));
			titleSprite.a(createRisePath(titleSprite));

			leftBoard.a(createRisePath(leftBoard));
			leftLower.a(createRisePath(leftLower));
			rightBoard.a(createRisePath(rightBoard));

			distanceLabel.a(createRisePath(distanceLabel));
			coinLabel.a(createRisePath(coinLabel));

			if (walletLabel != null) {
				walletLabel.a(createRisePath(walletLabel));
			}

			if (newRecordSprite != null) {
				newRecordSprite.a(createRisePath(newRecordSprite));
			}

			if (walletLabel != null) {
				walletLabel.a(createRisePath(walletLabel));
			}

			wagerBoard.a(createRisePath(wagerBoard));
			increaseButton.a(createRisePath(increaseButton));
			decreaseButton.a(createRisePath(decreaseButton));
			confirmButton.a(createRisePath(confirmButton));

			// The rise is applied first, then the current wager is passed as a string.
			countText.a(createRisePath(countText));
			countText.a(wager + "");

			coinsIcon.a(createRisePath(coinsIcon));
			coinIcon.a(createRisePath(coinIcon));
			hintSprite.a(createRisePath(hintSprite));
			animatedSprite
					.a(createRisePath(animatedSprite));

			wagerNumBg
					.a(createRisePath(wagerNumBg));

		} else if (sprite.a(increaseButton)) {
			boolean showReward = true;
			// For example, a wager of 300 with coinCount 500 becomes 400. At 1000, or once the
			// wager exceeds coinCount, it stays the same and no coin animation is shown.
			if (wager < 1000 && wager <= coinCount) {
				wager += 100;
			} else if (wager == 1000) {
				showReward = false;
			} else if (wager > coinCount) {
				showReward = false;
			}

			countText.a(wager + "");

			if (balanceSprite != null) {
				balanceSprite.k();
			}

			// The displayed balance adds baseCost back because the gamble branch already took that
			// amount off. For example, 262 coins drop to 162 at gamble, and a wager of 200 then
			// shows 162 - 200 + 100 = 62.
			balanceSprite = createStrip(250, 280, coinCount - wager
					+ baseCost, TextureManager.getInstance().fontSprite2,
					false);
			this.b(0).c(balanceSprite);

			// FadeInListener is the first argument. coinIcon's path goes from its current position
			// to (260, 380).
			if (showReward) {
				coinIcon
						.a(new org.anddev.andengine.d.a.i(
								new FadeInListener(this),
								new org.anddev.andengine.d.a.q(
										new org.anddev.andengine.d.a.p(
												0.4F, 1F, 0.5F)),
								new org.anddev.andengine.d.a.j(
										0.4F,
										new org.anddev.andengine.d.a.n(
												2)
												.a(coinIcon.i(),
														coinIcon.j())
												.a(260, 380))));
			}

		} else if (sprite.a(decreaseButton)) {
			boolean showReward = true;
			// The wager never drops below 100, so pressing decrease at 100 changes nothing and
			// shows no animation.
			if (wager > 100) {
				wager -= 100;
			} else if (wager == 100) {
				showReward = false;
			}

			countText.a(wager + "");

			if (balanceSprite != null) {
				balanceSprite.k();
			}

			balanceSprite = createStrip(250, 280, coinCount - wager
					+ baseCost, TextureManager.getInstance().fontSprite2,
					false);
			this.b(0).c(balanceSprite);

			if (showReward) {
				// This path is the reverse of the increase one: from (260, 380) back to
				// coinsIcon's position.
				coinIcon
						.a(new org.anddev.andengine.d.a.i(
								new org.anddev.andengine.d.a.q(
										new org.anddev.andengine.d.a.p(
												0.4F, 0.5F, 1F)),
								new org.anddev.andengine.d.a.j(
										0.4F,
										new org.anddev.andengine.d.a.n(
												2)
												.a(260, 380)
												.a(coinsIcon.i(),
														coinsIcon.j()))));
			}

		} else if (sprite.a(confirmButton)) {

			// Uses the same formula as the display and saves it at once. For example, 162 - 200 +
			// 100 = 62 is written to coin_count.
			coinCount = coinCount - wager + baseCost;
			PrefsStore.getInstance().editor.putInt("coin_count", coinCount);

			PrefsStore.getInstance().editor.commit();

			// Each wager control gets the same (0, 480) argument pair.
			increaseButton.a(0, 480);
			decreaseButton.a(0, 480);
			confirmButton.a(0, 480);

			coinsIcon.a(0, 480);
			coinIcon.a(0, 480);
			wagerNumBg.a(0, 480);

			countText.a(0, 480);
			balanceSprite.a(0, 480);

			// The constructor arguments -100 and 900 match the x where each slot's path starts.
			slotOne = new com.elreza.xlksuio.pickup.SpawnPickup(-100);
			slotTwo = new com.elreza.xlksuio.pickup.SpawnPickup(-100);

			slotThree = new com.elreza.xlksuio.pickup.SpawnPickup(900);
			slotFour = new com.elreza.xlksuio.pickup.SpawnPickup(900);

			this.b(0).c(slotOne);
			this.b(0).c(slotTwo);
			this.b(0).c(slotThree);
			this.b(0).c(slotFour);

			// All four slots start off-screen at y -100 and arrive in the 250 row at x 170, 290,
			// 410 and 530, spaced 120 apart, over 0.5F.
			slotOne.a(new org.anddev.andengine.d.a.j(
					0.5F,
					new org.anddev.andengine.d.a.n(2).a(-100, -100)
							.a(170, 250)));

			slotTwo.a(new org.anddev.andengine.d.a.j(
					0.5F,
					new org.anddev.andengine.d.a.n(2).a(-100, -100)
							.a(290, 250)));

			slotThree.a(new org.anddev.andengine.d.a.j(
					0.5F,
					new org.anddev.andengine.d.a.n(2).a(900, -100)
							.a(410, 250)));

			slotFour.a(new org.anddev.andengine.d.a.j(
					0.5F,
					new org.anddev.andengine.d.a.n(2).a(900, -100)
							.a(530, 250)));

			// Without this registration, touches on the slots would not reach the slot branch
			// below.
			this.b((org.anddev.andengine.d.c.e) slotOne);
			this.b((org.anddev.andengine.d.c.e) slotTwo);
			this.b((org.anddev.andengine.d.c.e) slotThree);
			this.b((org.anddev.andengine.d.c.e) slotFour);

		} else if (sprite.a(slotOne) || sprite.a(slotTwo)
				|| sprite.a(slotThree) || sprite.a(slotFour)) {
			// Each branch calls spawnItems first, because the item passed to launchItem is only
			// created there.
			if (sprite.a(slotOne)) {
				spawnItems();
				launchItem(itemOne);
			} else if (sprite.a(slotTwo)) {
				spawnItems();
				launchItem(itemTwo);
			} else if (sprite.a(slotThree)) {
				spawnItems();
				launchItem(itemThree);
			} else {
				spawnItems();
				launchItem(itemFour);
			}
		}
	}

	/**
	 * baseCost must be declared before wager. Java rejects a forward reference in a field
	 * initializer, and wager starts at baseCost, which is 100.
	 */
	int baseCost = 100;
	int wager = baseCost;

	boolean busy = false;

	/**
	 * Set only by onItemRevealed, from the same formula the wager display uses.
	 */
	int lastBalance = 0;
}
