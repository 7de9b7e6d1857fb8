/*
 * Loads every image, font, music track and sound effect the game uses and keeps them in one lazily
 * created shared instance. Callers get that instance through getInstance, call loadResources, and
 * then read the public fields directly. Until loadResources runs, every field holds null by Java
 * default. loadResources sets each field with exactly one AssetLoader call, picked by the field's
 * type: loadTexture or loadBackgroundTexture for b fields, loadTiledTexture for c fields, loadFont
 * for the two font fields, and loadMusic or loadSound for the audio fields. Nothing here unloads
 * or releases what it loads.
 */
package com.elreza.game.logic;

import org.anddev.andengine.opengl.c.d.b;
import org.anddev.andengine.opengl.c.d.c;
import org.loon.anddev.utils.AssetLoader;
import org.loon.anddev.utils.MusicTrack;
import org.loon.anddev.utils.SoundEffect;

/**
 * Declared final and given only a private constructor, so getInstance is the only way to get an
 * object of this class.
 */
public final class TextureManager{
	/**
	 * Stays null until the first getInstance call, which creates the object. After that it never
	 * changes for the life of the class loader.
	 */
	private static TextureManager instance;
	/**
	 * Empty and private. All setup happens later in loadResources, so creating the instance costs
	 * nothing and loads no assets.
	 */
	private TextureManager(){
		
	}
	
	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call. It does not load anything, so a caller that reads fields without first calling
	 * loadResources gets nulls.
	 */
	public static TextureManager getInstance(){
		// Locks on the class object, so the null check and the construction happen together.
		// Without the lock, two threads calling at once could both see null and each build a
		// separate instance.
		synchronized(TextureManager.class){
			if(instance == null){
				instance = new TextureManager();
			}
			return instance;
		}
	}
	
	/**
	 * All asset fields are public and not final. Any caller may read them or replace them, and
	 * nothing guards them against concurrent access.
	 */
	public b bgFirst2;
	public b bgSecond2;
	public b bgFirst3;
	public b bgSecond3;
	public b bgFirst4;
	public b bgSecond4;
	public b bgFirst5;
	public b bgSecond5;
	public c groundNormal;
	public c groundSmall;
	public c groundBigLeft;
	public c groundBigRight;
	public c groundBigMiddle;
	public b speedup;
	public c pigNormal;
	public c pigSmoke;
	public c pigEffect;
	public c coin;
	public c coinExplode;
	public c props;
	public c skillShow;
	public c eagle;
	public c missileAlert;
	public b trap;
	public c trapAlert;
	public c cow;
	
	public b logoCompany;
	
	public b pokerBack;
	public b poker1;
	public b poker2;
	public b poker3;
	public b poker4;
	public b poker5;
	public b poker6;
	public c pokerStar;
	
	public b storeBg;
	public b storeTitle;
	public c storeBack;
	public c storeBuy;
	public b storeDialog;
	public c storeEnergyBottle;
	public c storeFly;
	public c storeMagnet;
	public c storeSmall;
	public c storeAd;
	public c storeCoin;
	public c storeIcon;
	
	public b fontEmpty;
	public c fontSprite1;
	public c fontSprite2;
	public c fontSprite3;
	/**
	 * Both font fields share this fully qualified type, written out in full because the short name
	 * a is not imported.
	 */
	public org.anddev.andengine.opengl.b.a neonFont;
	public org.anddev.andengine.opengl.b.a neonFontSmall;
	public c cowSmoke;
	public b energyBar1;
	public b energyBar2;
	public c energyFace;
	public c number1;
	public b energyBottle;
	public b energyBottleBg;
	public b energyBottleEffect1;
	public b energyBottleEffect2;
	public b buttonContinue;
	public b buttonRetry;
	public b buttonMenu;
	public b gameoverTitle;
	public b gameoverNewRecord;
	public b gameoverBg;
	public b gameoverDistance;
	public b gameoverCoin;
	public b gameoverWallet;
	public b buttonGamble;
	
	

	public b wagerAdd;
	public b wagerDecrease;
	public b wagerConfirm;
	public b wagerBg;
	public b wagerLight;
	
	public c wagerLightOn;
	public b wagerNumBg;
	public b menuBg1;
	public c readyToStart;
	public b trainTry;
	public b trainToGame;
	public b trainTip1;
	public b trainTip2;
	public b trainTip3;
	public b trainTip4;
	public b trainSkip;
	public b trainTitle;
	
	/**
	 * Audio fields come in two kinds. MusicTrack fields are filled by loadMusic and SoundEffect
	 * fields by loadSound. missileAlarmSound, despite its name, is a MusicTrack.
	 */
	public MusicTrack gameBgMusic;
	public MusicTrack menuBgMusic;
	public SoundEffect coinSound;
	public SoundEffect deathSound;
	public SoundEffect readyGoSound;
	public SoundEffect buttonClickSound;
	public SoundEffect energyBottleSound;
	public MusicTrack missileAlarmSound;
	public SoundEffect obstacleSound;
	public SoundEffect propsSound;
	public SoundEffect jumpSound;
	public SoundEffect cowSound;
	
	public b menuBg2;
	public b menuBg3;
	public b menuBg4;
	public b menuTitle;
	public c menuStart;
	public c menuScore;
	public c menuHelp;
	public c menuSetting;
	public c menuMoreContent;
	public c menuAbout;
	public c menuStore;
	public c switchSound;
	public c switchMusic;
	public b menuSettingVbar;
	public b menuSettingVbar2;
	public c menuStar;
	public b menuMeteor;
	public b aboutBg;
	public b aboutButtonVote;
	public b aboutButtonMore;
	public b aboutButtonContact;
	public b aboutButtonClose;
	
	/**
	 * The five background pairs are numbered 1 to 5. In each pair the First field comes from
	 * loadBackgroundTexture and the Second field from a fixed 2048 by 1024 loadTexture call.
	 */
	public b bgFirst1;
	public b bgSecond1;
	
	/**
	 * Fills every asset field with one blocking loader call each, in source order. It must run
	 * before any field is read. It does no error handling, so if a loader call throws, the fields
	 * after it keep their previous values. A second call sets every field again from new loader
	 * calls.
	 */
	public void loadResources(){
		// In every loadTexture and loadTiledTexture call here, the two leading numbers are powers
		// of two, such as 1024 and 512 in this call. Any new call should keep to that pattern.
		logoCompany = AssetLoader.loadTexture(1024,512, "logo_company");
		
		menuBg1 = AssetLoader.loadTexture(1024, 1024,  "menu_bg1");
		menuBg2 = AssetLoader.loadTexture(1024, 128, "menu_bg2");
		menuBg3 = AssetLoader.loadTexture(1024, 1024, "menu_bg3");
		menuBg4 = AssetLoader.loadTexture(1024, 1024, "menu_bg4");
		menuTitle = AssetLoader.loadTexture(1024, 256, "menu_title");
		// loadTiledTexture takes two counts after the asset name. Here both are 1, while elsewhere
		// they vary, for example 9 and 1 for menu_star or 10 and 2 for number1.
		menuStart = AssetLoader.loadTiledTexture(512, 128, "menu_start", 1, 1);
		menuScore = AssetLoader.loadTiledTexture(128, 64, "menu_score", 1, 1);
		menuHelp = AssetLoader.loadTiledTexture(128, 128, "menu_help", 1, 1);
		menuSetting = AssetLoader.loadTiledTexture(256, 128, "menu_setting", 1, 1);
		menuAbout = AssetLoader.loadTiledTexture(128, 128, "menu_about", 1, 1);
		switchSound = AssetLoader.loadTiledTexture(256, 128, "switch_sound", 2, 1);
		switchMusic = AssetLoader.loadTiledTexture(256, 128, "switch_music", 2, 1);
		menuSettingVbar = AssetLoader.loadTexture(128, 512, "menu_setting_vbar");
		menuStore = AssetLoader.loadTiledTexture(128, 128, "menu_store", 1, 1);
		menuMoreContent = AssetLoader.loadTiledTexture(256, 128, "menu_more_content", 2, 1);
		// Passes the same asset name as menuSettingVbar, through a separate call. Whether the two
		// fields end up sharing one loaded object depends on AssetLoader.
		menuSettingVbar2 = AssetLoader.loadTexture(128, 512, "menu_setting_vbar");
		menuStar = AssetLoader.loadTiledTexture(512, 32, "menu_star", 9, 1);
		menuMeteor = AssetLoader.loadTexture(128, 32, "menu_meteor");
		aboutBg = AssetLoader.loadTexture(1024, 512, "about_bg");
		aboutButtonVote = AssetLoader.loadTexture(256, 128, "about_button_vote");
		aboutButtonMore = AssetLoader.loadTexture(256, 128, "about_button_more");
		aboutButtonContact = AssetLoader.loadTexture(256, 128, "about_button_contact");
		aboutButtonClose = AssetLoader.loadTexture(64, 64, "about_button_close");
		
		// loadBackgroundTexture is given only an asset name. Any size it uses is decided inside
		// AssetLoader, unlike the explicit 2048 by 1024 passed for the paired bgSecond field on
		// the next line.
		bgFirst1 = AssetLoader.loadBackgroundTexture("bg_first1");
		bgSecond1 = AssetLoader.loadTexture(2048, 1024, "bg_second1");
		bgFirst2 = AssetLoader.loadBackgroundTexture("bg_first2");
		bgSecond2 = AssetLoader.loadTexture(2048, 1024, "bg_second2");
		bgFirst3 = AssetLoader.loadBackgroundTexture("bg_first3");
		bgSecond3 = AssetLoader.loadTexture(2048, 1024, "bg_second3");
		bgFirst4 = AssetLoader.loadBackgroundTexture("bg_first4");
		bgSecond4 = AssetLoader.loadTexture(2048, 1024, "bg_second4");
		bgFirst5 = AssetLoader.loadBackgroundTexture("bg_first5");
		bgSecond5 = AssetLoader.loadTexture(2048, 1024, "bg_second5");
		// The five ground pieces share the same size of 256 by 1024 and the same trailing counts
		// of 1 and 5. They differ only in asset name.
		groundNormal = AssetLoader.loadTiledTexture(256, 1024, "ground_normal", 1, 5);
		groundSmall = AssetLoader.loadTiledTexture(256, 1024, "ground_small", 1, 5);
		groundBigLeft = AssetLoader.loadTiledTexture(256, 1024, "ground_big_left", 1, 5);
		groundBigMiddle = AssetLoader.loadTiledTexture(256, 1024, "ground_big_middle", 1, 5);
		groundBigRight = AssetLoader.loadTiledTexture(256, 1024, "ground_big_right", 1, 5);
		speedup = AssetLoader.loadTexture(256, 128, "speedup");
		pigNormal = AssetLoader.loadTiledTexture(512, 512, "pig_normal", 4, 3);
		pigSmoke = AssetLoader.loadTiledTexture(512, 256, "pig_smoke", 5, 2);
		pigEffect = AssetLoader.loadTiledTexture(512, 256, "pig_effect", 3, 1);
		coin = AssetLoader.loadTiledTexture(32, 32, "coin", 1, 1);
		coinExplode = AssetLoader.loadTiledTexture(512, 256, "coin_explode", 3, 1);
		props = AssetLoader.loadTiledTexture(256, 64, "props", 3, 1);
		skillShow = AssetLoader.loadTiledTexture(1024, 256, "skillShow", 1, 3);
		eagle = AssetLoader.loadTiledTexture(1024, 256, "eagle", 3, 1);
		missileAlert = AssetLoader.loadTiledTexture(256, 128, "missile_alert", 2, 1);
		trap = AssetLoader.loadTexture(128, 128, "trap");
		trapAlert = AssetLoader.loadTiledTexture(256, 128, "trap_alert", 2, 1);
		cow = AssetLoader.loadTiledTexture(512, 128, "cow", 4, 1);
		cowSmoke = AssetLoader.loadTiledTexture(512, 128, "cow_smoke", 3, 1);
		energyBar1 = AssetLoader.loadTexture(512, 128, "energy_bar1");
		energyBar2 = AssetLoader.loadTexture(256, 64, "energy_bar2");
		energyFace = AssetLoader.loadTiledTexture(512, 128, "energy_face", 5, 1);
		number1 = AssetLoader.loadTiledTexture(256, 64, "number1", 10, 2);
		energyBottle = AssetLoader.loadTexture(128, 128, "energy_bottle");
		energyBottleBg = AssetLoader.loadTexture(128, 128, "energy_bottle_bg");
		energyBottleEffect1 = AssetLoader.loadTexture(128, 128, "energy_bottle_effect1");
		energyBottleEffect2 = AssetLoader.loadTexture(128, 128, "energy_bottle_effect2");
		buttonContinue = AssetLoader.loadTexture(256, 128, "button_continue");
		buttonRetry = AssetLoader.loadTexture(256, 128, "button_retry");
		buttonMenu = AssetLoader.loadTexture(256, 128, "button_menu");
		buttonGamble = AssetLoader.loadTexture(256, 128, "button_gamble");
		wagerAdd = AssetLoader.loadTexture(128, 128, "wager_add");
		wagerDecrease = AssetLoader.loadTexture(128, 128, "wager_decrease");
		wagerConfirm = AssetLoader.loadTexture(256, 256, "wager_confirm");
		wagerBg = AssetLoader.loadTexture(1024, 512, "wager_bg");
		wagerLight = AssetLoader.loadTexture(1024, 256, "wager_light");
		wagerLightOn = AssetLoader.loadTiledTexture(1024, 1024, "wager_lightOn", 1, 4);
		wagerNumBg = AssetLoader.loadTexture( 128, 64, "wager_num_bg");
		
		
		// pokerBack and poker1 to poker6 are all loaded at 128 by 256, so the back and all six
		// faces share one size.
		pokerBack = AssetLoader.loadTexture( 128, 256,"pokerBack");
		poker1 = AssetLoader.loadTexture( 128, 256,"poker1");
		poker2 = AssetLoader.loadTexture( 128, 256,"poker2");
		poker3 = AssetLoader.loadTexture( 128, 256,"poker3");
		poker4 = AssetLoader.loadTexture( 128, 256,"poker4");
		poker5 = AssetLoader.loadTexture( 128, 256,"poker5");
		poker6 = AssetLoader.loadTexture( 128, 256,"poker6");
		pokerStar = AssetLoader.loadTiledTexture( 512, 256,"poker_star", 3, 1);
		
		gameoverTitle = AssetLoader.loadTexture(1024, 128, "gameover_title");
		gameoverNewRecord = AssetLoader.loadTexture(256, 256, "gameover_newrecord");
		gameoverBg = AssetLoader.loadTexture(1024, 512, "gameover_bg");
		gameoverDistance = AssetLoader.loadTexture(64, 64, "gameover_distance");
		gameoverCoin = AssetLoader.loadTexture(64, 64, "gameover_coin");
		gameoverWallet = AssetLoader.loadTexture(64, 64, "gameover_wallet");
		readyToStart = AssetLoader.loadTiledTexture(512, 512, "ready_to_start", 1, 2);
		
		storeTitle = AssetLoader.loadTexture(512,128, "store_title");
		storeBg = AssetLoader.loadTexture(1024,512, "store_bg");
		storeBack = AssetLoader.loadTiledTexture(128,64, "store_back", 1,1);
		storeBuy = AssetLoader.loadTiledTexture(256, 128, "store_buy", 1, 1);
		storeDialog = AssetLoader.loadTexture(1024,128, "store_dialog");
		storeEnergyBottle = AssetLoader.loadTiledTexture(256,256, "store_energyBottle", 1,1);
		storeFly = AssetLoader.loadTiledTexture(512, 128, "store_fly", 4, 1);
		storeMagnet = AssetLoader.loadTiledTexture(512, 128, "store_magnet", 4, 1);
		storeSmall = AssetLoader.loadTiledTexture(512, 128, "store_small", 4, 1);
		storeAd = AssetLoader.loadTiledTexture(256, 128, "store_ad", 2, 1);
		storeCoin = AssetLoader.loadTiledTexture(128, 128, "store_coin", 1, 1);
		storeIcon = AssetLoader.loadTiledTexture(1024, 128, "store_icon", 6, 1);
		
		trainTry = AssetLoader.loadTexture(128, 128, "train_try");
		trainToGame = AssetLoader.loadTexture(256, 128, "train_to_game");
		trainTip1 = AssetLoader.loadTexture(512, 512, "train_tip1");
		trainTip2 = AssetLoader.loadTexture(512, 512, "train_tip2");
		trainTip3 = AssetLoader.loadTexture(512, 512, "train_tip3");
		trainTip4 = AssetLoader.loadTexture(512, 512, "train_tip4");
		trainSkip = AssetLoader.loadTexture(128, 64, "train_skip");
		trainTitle = AssetLoader.loadTexture(256, 32, "train_title");
		
		fontEmpty = AssetLoader.loadTexture(512, 128, "font_empty");
		fontSprite1 = AssetLoader.loadTiledTexture(128, 16, "font1", 11, 1);
		fontSprite2 = AssetLoader.loadTiledTexture(512, 64, "font2", 11, 1);
		fontSprite3 = AssetLoader.loadTiledTexture(512, 64, "font3", 11, 1);
		// The same asset, NeonFont, is loaded twice with the numbers 30 and 20. This gives two
		// separate font fields from one source name.
		neonFont = AssetLoader.loadFont("NeonFont", 30);
		neonFontSmall = AssetLoader.loadFont("NeonFont", 20);
		
		// loadMusic and loadSound take a base name and a file extension as separate arguments. The
		// two background tracks use mp3, and every other audio asset here uses ogg.
		gameBgMusic = AssetLoader.loadMusic("gameBg", "mp3");
		coinSound = AssetLoader.loadSound("coin", "ogg");
		deathSound = AssetLoader.loadSound("death", "ogg");
		readyGoSound = AssetLoader.loadSound("readyGo", "ogg");
		buttonClickSound = AssetLoader.loadSound("buttonClick", "ogg");
		energyBottleSound = AssetLoader.loadSound("energyBottle", "ogg");
		menuBgMusic = AssetLoader.loadMusic("menuBg", "mp3");
		// Loaded through loadMusic, unlike the other short effects around it, to match its
		// MusicTrack field type.
		missileAlarmSound = AssetLoader.loadMusic("missileAlarm", "ogg");
		obstacleSound = AssetLoader.loadSound("obstacle", "ogg");
		propsSound = AssetLoader.loadSound("props", "ogg");
		jumpSound = AssetLoader.loadSound("jump", "ogg");
		cowSound = AssetLoader.loadSound("cow", "ogg");
	}

}
