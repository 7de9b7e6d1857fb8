/*
 * Static hub that ties an Android host activity to its ad and analytics libraries. onCreate stores
 * the activity, reads channel and version info, starts analytics, starts a config reload every
 * four days and begins a repeating handler loop that shows ad media. State lives in static fields
 * shared with other classes and read across onCreate, the show methods and onDestroy. onCreate
 * must run first, because most methods use s_MainActivity and mHandler2, which stay null until
 * then. quit posts to the main handler, which either tears down at once or asks the user before
 * onDestroy.
 */
package com.lorvaren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.adcocoa.sdk.AdcocoaPopupAd;
import com.adcocoa.sdk.AdcocoaPopupAdListener;
import com.base.MyCoder;
import com.base.umengutility;
import com.download.GameSelector;
import com.fbtools.NotificationType;
import com.fbtools.umfbService;
import com.jinbi.YoumiAd;
import com.mbtools.android.mbcAgent;
import com.mbtools.android.umConstants;
import com.nd.dianjin.DianJinPlatform;
import com.notify.kgnotify;
import com.notify.myazcover;
import com.notify.myofferwall;
import com.notify.myweigo;
import com.notify.yjfbase;
import com.ui.localAdView;

/**
 * Activity管理总接口 负责处理activity相关事务，封装所有对activity相关
 * 
 */
public class wxcs {
	public static wxcs mWxcs = null;

	public static void Log(String strTag, String strContent)
	{
		utility.Log(strTag, strContent);
	}

	/**
	 * Reads the UMENG_CHANNEL meta-data and the package info, then sets the store-channel flags
	 * from substrings of the channel name.
	 */
	private static void initMedia()
	{

		try
		{
			ApplicationInfo info =
					s_MainActivity.getPackageManager().getApplicationInfo(s_MainActivity.getPackageName(),
							PackageManager.GET_META_DATA);
			String myApiKey = "";
			if (info.metaData != null)
			{
				myApiKey = info.metaData.getString("UMENG_CHANNEL");
			}
			PackageInfo pInfo = s_MainActivity.getPackageManager().getPackageInfo(s_MainActivity.getPackageName(), 0);
			if (pInfo != null)
			{
				sVersionCode = pInfo.versionCode;
			}

			String strName = "com.";
			strName += "a";
			strName += "ndroid";
			strName += "free.";
			strName += "fkji";
			strName += "mub";
			sPakName = pInfo.packageName;
			sbIsNormal = false;
			sbIsAndroid = false;
			sbIsGfan = false;
			sbIsHimarket = false;
			// Normal means the channel contains none of the three store words.
			if (myApiKey != null && !myApiKey.contains("himarket") && !myApiKey.contains("gfan")
					&& !myApiKey.contains("android"))
			{
				sbIsNormal = true;
			}
			// Himarket is tested first, so a channel containing both himarket and gfan sets only
			// sbIsHimarket; one containing android sets both sbIsAndroid and sbIsHimarket.
			if (myApiKey != null && myApiKey.contains("himarket"))
			{
				sbIsHimarket = true;
			}
			else if (myApiKey != null && myApiKey.contains("android"))
			{
				sbIsAndroid = true;
				sbIsHimarket = true;
			}
			else if (myApiKey != null && myApiKey.contains("gfan"))
			{
				sbIsGfan = true;
			}
			sbIsNormal = true;

		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

	}

	public static void showMore(Context ctx)
	{
		if (ctx != null)
		{
			Intent in = new Intent(ctx, GameSelector.class);
			ctx.startActivity(in);
		}
	}

	/**
	 * Never true for the Midi build, true at once if umengutility allows, otherwise true only once
	 * 200 seconds have passed since the first recorded start.
	 */
	public static boolean IsShowMore(Context ctx)
	{
		boolean isOK = false;
		if (umengutility.sIsforMidi)
		{
			isOK = false;
		}
		else
		{
			if (umengutility.instance().isShowMore(ctx))
			{
				isOK = true;
			}
			else
			{
				int nLastTime = utility.Instance().getIntPreferencesValue(ctx, "firststart", 0);
				int nCurTime = (int) (System.currentTimeMillis() / 1000);
				// The first call stores the start time and sees a zero gap, so it returns false;
				// with a start at 1000 s, calls from 1200 s on return true.
				if (nLastTime == 0)
				{
					nLastTime = nCurTime;
					utility.Instance().SaveIntPreference(ctx, "firststart", nCurTime);
				}
				if (Math.abs(nCurTime - nLastTime) >= 200)
				{
					isOK = true;
				}
			}
		}

		return isOK;
	}

	public static void quit(final Context ctx)
	{
		if (mHandler != null)
		{
			mHandler.post(new Runnable()
			{
				// Builds the dialog on the handler's thread; a null context falls back to
				// s_MainActivity.
				public void run()
				{
					if (ctx == null)
						quit2(s_MainActivity);
					else
						quit2(ctx);
				}
			});
		}
	}

	/**
	 * With sisexitquit false the teardown runs at once; otherwise a popup ad and a confirm dialog
	 * are shown first.
	 */
	public static void quit2(final Context ctx)
	{
		if (!sisexitquit)
		{
			onDestroy();
		}
		else if (ctx != null)
		{
			showcocoaad(ctx);
			AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			// The positive button carries '否' and only closes the dialog; the negative button '是'
			// runs onDestroy.
			builder = builder.setTitle("提示").setMessage("确定要退出吗？").setPositiveButton("否", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{

				}
			});
			builder = builder.setNegativeButton("是", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int whichButton)
				{
					onDestroy();

				}
			});

			builder.show();
		}
	}

	public static void initpopu(Context ctx, String id)
	{
		if (checkvalidcocoaad())
		{
			AdcocoaPopupAd.setPlatformId(id);
			AdcocoaPopupAd.init(ctx);
		}
	}

	/**
	 * Loads the popup SDK class by name, so callers skip its calls when that library is absent;
	 * the lookup runs on every call.
	 */
	public static boolean checkvalidcocoaad()
	{
		boolean isvalide = false;
		try
		{
			Class<?> test = Class.forName("com.adcocoa.sdk.AdcocoaPopupAd");
			if (test != null)
			{
				isvalide = true;
			}
		}
		catch (ClassNotFoundException e1)
		{
			e1.printStackTrace();
			Log.v("", "no com.adcocoa.sdk.AdcocoaPopupAd");
		}
		return isvalide;
	}

	/**
	 * Millisecond time of the last popup; 0 lets the first call through.
	 */
	static long nlastshow = 0;

	public static void showcocoaad(Context ctx)
	{

		// A valid key turns the popup off entirely.
		if (MyCoder.instance().isKeyValid(ctx))
			return;
		if (checkvalidcocoaad())
		{
			long curtime = System.currentTimeMillis();
			// at most one popup every 20 seconds
			if (Math.abs(curtime - nlastshow) >= 20 * 1000)
			{
				nlastshow = curtime;
				AdcocoaPopupAd.setCloseableOnBackPressd(false);

				AdcocoaPopupAd.prepareAndOpen(ctx, new AdcocoaPopupAdListener()
				{
					@Override
					public void onSucceed()
					{
					}

					@Override
					public void onError(int errorCode, final String errorMsg)
					{
					}
				});
			}
		}
	}

	/**
	 * Setup runs only when handed a different activity, so repeated calls with the same one do
	 * nothing. InitUmeng and the calls after it read s_MainActivity, so it is assigned first.
	 */
	public static void onCreate(Activity activity)
	{
		if (s_MainActivity != activity)
		{
			s_MainActivity = activity;
			initMedia();

			InitUmeng();
			kgnotify.instance();
			myweigo.instance();
			// A valid myweigo turns the automatic loop off, because message 120 then does nothing
			// and stops reposting.
			if (myweigo.instance().isvalid())
			{
				kgnotify.sisSingle = true;
				sbIsShowKgAuto = false;
			}
			else
			{
				kgnotify.sisSingle = false;
			}

			// The key includes sVersionConfig, so a new value reads 0 from preferences and forces
			// a reload.
			strConfigName = "LastReadConfigFile" + sVersionConfig;
			s_nReflashInterval =
					utility.Instance().getIntPreferencesValue(s_MainActivity, "reflashtime", 1);
			// Clamps the stored interval to at least 1.
			s_nReflashInterval = Math.max(1, s_nReflashInterval);
			if (yjfbase.isyjfOk())
				yjfbase.inityjfMedia(s_MainActivity, "YJF_APP_ID", "YJF_APP_KEY", "YJF_DEV_ID", false);

			shasdestroy = false;
			s_bIsVideoDBInit =
					utility.Instance().getBoolPreferencesValue(s_MainActivity, "IsVideoDBInit", false);

			utility.Instance().setActivity(s_MainActivity);
			httputility.Instance().initPara();

			// reload the config at most every four days
			int nLastTime = utility.Instance().getIntPreferencesValue(s_MainActivity, strConfigName, 0);
			int nCurTime = (int) (System.currentTimeMillis() / 1000);
			// Four days is 345600 seconds; a missing key reads 0, so the first run loads.
			// DEBUG_MODE below -1 forces a load every time.
			if (Math.abs(nCurTime - nLastTime) > 3600 * 24 * 4
					|| utility.DEBUG_MODE < -1)
			{
				new RunThread(new ConfigLoadTask()).start();
			}
			YoumiAd.instance().InitAd(s_MainActivity, mHandler);
			mbcAgent.onResume(s_MainActivity);
			boolean sIsforMidi = umengutility.sIsforMidi;

			// Message 120 reschedules itself every spopintertime seconds (80 gives 80000 ms). The
			// loop ends once sbIsShowKgAuto is false or the key is valid, because it then stops
			// posting. An earlier activity's loop is ended here, so only the new one runs.
			if (mHandler2 != null)
				mHandler2.removeMessages(120);
			mHandler2 = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);

					if (msg.what == 120 && sbIsShowKgAuto)
					{
						if (!MyCoder.instance().isKeyValid(s_MainActivity))
						{
							// Media shows only when the offer wall delay has passed or no delay is
							// required; the popup is added when sbIsShowkgAuto2 is set and stays
							// rate-limited by showcocoaad.
							if (myofferwall.instance().isdelayok(s_MainActivity) || !sbIsshowDelay)
							{
								kgnotify.instance().showmedia(s_MainActivity, null, false);
							}
							if (sbIsShowkgAuto2)
							{
								showcocoaad(s_MainActivity);
							}
							mHandler2.sendEmptyMessageDelayed(120, spopintertime * 1000);

						}
					}

				}
			};
			if (myofferwall.instance().isdelayok(s_MainActivity))
			{
				kgnotify.instance().showkuzai(s_MainActivity, null, false);
				kgnotify.instance().pushkg(s_MainActivity, null, false);
			}
			// The first tick comes after sdelaytime ms, 2000 by default; later ticks use
			// spopintertime.
			mHandler2.sendEmptyMessageDelayed(120, wxcs.sdelaytime);
			localAdView.sappKey = myazcover.strID;
			myazcover.instance().init(activity, myazcover.strID);
			myazcover.isshowdelay = false;
			// Shows the cover ad 1.5 s after setup unless sbisautoazmedia is cleared; the log line
			// runs either way.
			mHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					if (sbisautoazmedia)
					{
						myazcover.instance().showazad(s_MainActivity);
					}

					Log.v("", "showmiediaaz!");

				}
			}, 1500);

		}
	}

	/**
	 * Seconds of the last media attempt, one rate limit shared by showkgMedia and showMedia.
	 */
	static long mLastShow = 0;

	public static boolean sbIsAdshowBt = true;
	public static int sshowtime = 30;
	public static boolean sbIsshowDelay = false;

	/**
	 * Inside sshowtime seconds of the last attempt it returns true without showing anything. Past
	 * the gap it stamps mLastShow first, then opens the pause activity if yjf is available or
	 * shows kg media; a valid key or a pending delay returns false.
	 */
	public static boolean showkgMedia()
	{
		long curtime = System.currentTimeMillis() / 1000;
		boolean isok = true;
		if (Math.abs(mLastShow - curtime) >= sshowtime)
		{
			mLastShow = curtime;
			if (!MyCoder.instance().isKeyValid(s_MainActivity) && (myofferwall.instance().isdelayok(s_MainActivity) || !sbIsshowDelay))
			{
				if (yjfbase.isyjfOk())
					s_MainActivity.startActivity(new Intent(s_MainActivity, mypause.class));
				else
					isok = kgnotify.instance().showmedia(s_MainActivity, null, false);
			}
			else
			{
				isok = false;
			}
		}

		return isok;

	}

	/**
	 * Checks the gap itself before showkgMedia, which sees the same unchanged mLastShow. With
	 * sshowtime 30 and a last attempt at 100 s, a call at 131 s tries kg media and falls back to
	 * the weigo ad if that fails; a call at 120 s returns false and tries neither.
	 */
	public static boolean showMedia(final Context ctx)
	{
		long curtime = System.currentTimeMillis() / 1000;
		boolean isok = false;
		if (Math.abs(mLastShow - curtime) >= sshowtime)
		{
			if (showkgMedia())
			{
				mLastShow = curtime;
				isok = true;
			}
			else
			{
				mLastShow = curtime;
				isok = myweigo.instance().shownofull(ctx);
			}
		}

		return isok;
	}

	public static boolean sbIsHimarket = true;
	public static boolean sbIsNormal = true;
	public static boolean sbIsAndroid = false;
	public static boolean sbIsGfan = false;

	public static int sVersionCode = 1;
	public static String sPakName = "mygame";
	static boolean sIsShowfa = false;
	static String strConfigName = "LastReadConfigFile";
	public static String sVersion = "game/newgame4";

	public static String sVersionConfig = "1";
	public static boolean s_bIsDestroy = false;
	static int sMaxWindowsHeight = 800;
	static boolean m_bReadConfigTimeOut = false;

	public static boolean s_bIsVideoDBInit = false;
	public static final boolean defaultHP = false;

	static boolean mbIsShowVponAlon = false;
	static boolean mbIsShowQQFirst = false;

	/**
	 * Runs on the main thread after ConfigLoadTask; OnLoadFinish ignores its flag and only asks
	 * YoumiAd to notify points.
	 */
	static void doAfterLoadConfig()
	{
		OnLoadFinish(true);
	}

	public static int spopintertime = 80;
	public static boolean sbIsShowKgAuto = true;
	public static boolean sbIsShowkgAuto2 = false;

	static void OnLoadFinish(boolean IsFirst)
	{
		YoumiAd.instance().NotifyPoint();
	}

	public static void onResume()
	{
		mbcAgent.onResume(s_MainActivity);
	}

	public static void onPause()
	{
		mbcAgent.onPause(s_MainActivity);
	}

	/**
	 * Every call passes s_MainActivity, so it must be set first; the update interval is one day in
	 * milliseconds, 86400000.
	 */
	static void InitUmeng()
	{

		mbcAgent.setDebugMode(false);
		mbcAgent.setSessionContinueMillis(30 * 1000);
		mbcAgent.onError(s_MainActivity);
		mbcAgent.setAutoLocation(false);
		// 使缓存无效
		umConstants.enableCacheInUpdate = false;
		umfbService.enableNewReplyNotification(s_MainActivity, NotificationType.AlertDialog); 
		mbcAgent.setUpdateOnlyWifi(true);
		
		mbcAgent.update(s_MainActivity, 24 * 3600 * 1000);
		mbcAgent.setDefaultReportPolicy(s_MainActivity, 1);
		mbcAgent.updateOnlineConfig(s_MainActivity);
		umengutility.instance().init(s_MainActivity);
	}

	public static boolean shasdestroy = false;

	public static void ShowMessage(String strMessage)
	{
	}

	public static void CleanDB(Activity ctx)
	{
	}

	/**
	 * Reports whether the DianJin class can be loaded; onDestroy uses it before destroying that
	 * platform.
	 */
	public static boolean checkvalid()
	{
		boolean isvalide = false;
		try
		{
			Class<?> test = Class.forName("com.nd.dianjin.DianJinPlatform");
			if (test != null)
			{
				isvalide = true;
			}
		}
		catch (ClassNotFoundException e1)
		{
			e1.printStackTrace();
			Log.v("", "newpush InitPush2 error");
		}
		return isvalide;
	}

	public static boolean checkvalidkg()
	{
		boolean isvalide = false;
		try
		{
			Class<?> test = Class.forName("com.nd.dianjin.DianJinPlatform");
			if (test != null)
			{
				isvalide = true;
			}
		}
		catch (ClassNotFoundException e1)
		{
			e1.printStackTrace();
			Log.v("", "newpush InitPush2 error");
		}
		return isvalide;
	}

	/**
	 * Tears down the libraries and the ad loop and clears s_MainActivity, so a later onCreate with
	 * any activity runs full setup again.
	 */
	public static void onDestroy()
	{
		// Points are saved before YoumiAd is destroyed.
		YoumiAd.instance().savePoint();
		YoumiAd.instance().OnDestroy(s_MainActivity);
		umengutility.CleanCache(s_MainActivity);
		YoumiAd.instance().CleanAd();
		mHandler2.removeMessages(120);
		if (checkvalidcocoaad())
			AdcocoaPopupAd.destroy(s_MainActivity);
		yjfbase.clear();
		yjfbase.destroy();
		// The exit media shows only when exit does not end the process, and when a delay is
		// required only after it has passed.
		if (!sisexitquit && (!sbisshowquitmdelay || myofferwall.instance().isdelayok(s_MainActivity)))
			kgnotify.instance().showmediatuichu(s_MainActivity, null, false);
		// shasdestroy makes DianJin destroy at most once until onCreate resets it.
		if (!shasdestroy && checkvalid())
		{
			shasdestroy = true;
			DianJinPlatform.destroy();
		}
		s_bIsDestroy = true;
		wxcs.s_MainActivity = null;

		utility.Instance().OnDestroy();

		// With sisexitquit true the process ends here, after all cleanup.
		if (sisexitquit)
			System.exit(0);
	}


	/**
	 * Takes the longer screen side, so the result is the same in either orientation.
	 */
	static void initMaxWindowsHeight()
	{
		if (s_MainActivity != null)
		{
			WindowManager wm = s_MainActivity.getWindowManager();
			Display display = wm.getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			sMaxWindowsHeight = Math.max(width, height);
		}
	}

	public static int getMaxAdHeight()
	{
		initMaxWindowsHeight();

		// Under 400 gives 40, 400 to 700 gives 54, above 700 gives 81; an 800x480 display gives
		// 81.
		return (sMaxWindowsHeight < 400 ? 40 : (sMaxWindowsHeight <= 700 ? 54 : 81));
	}

	public static boolean sistest = false;

	/**
	 * Adds a local ad view at the bottom only when no view is passed; a non-null adview is neither
	 * added nor changed.
	 */
	public static void AddAdview(Activity ctx, View adview)
	{
		if (ctx != null && adview == null)
		{
			adview = new localAdView(ctx, null);

			FrameLayout.LayoutParams localLayoutParams =
					new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			localLayoutParams.bottomMargin = 0;
			localLayoutParams.gravity = Gravity.BOTTOM;
			ctx.addContentView(adview, localLayoutParams);
		}
	}

	/**
	 * Consumes the back key by returning true and asks to confirm; '是' finishes the activity
	 * without calling onDestroy. Other keys return false so the caller handles them.
	 */
	public static boolean myOnKeydown(final Activity ctx, int keyCode, KeyEvent event)
	{
		boolean islock = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && ctx != null)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			builder = builder.setTitle("提示").setMessage("确定要退出吗？").setNegativeButton("否", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{

				}
			});
			builder = builder.setPositiveButton("是", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int whichButton)
				{
					ctx.finish();
				}
			});
			builder.show();
			islock = true;
		}
		return islock;
	}

	/**
	 * True makes quit confirm and onDestroy end the process; false tears down without a dialog.
	 */
	public static boolean sisexitquit = true;
	public static boolean sbisshowquitmdelay = true;

	public static Activity s_MainActivity = null;
	public static String s_strServer = "";
	public static boolean sbisautoazmedia = true;
	
	/**
	 * Created when the class loads, so it uses the looper of that thread; onCreate, quit and
	 * ConfigLoadTask post to it.
	 */
	static Handler mHandler = new Handler() {
	};
	/**
	 * Owns the repeating message 120; each new onCreate replaces it.
	 */
	static Handler mHandler2 = null;

	final int LOADTIMEOUT = 20 * 1000;
	static int s_nReflashInterval = 1;
	static boolean bIsFirstIn = true;
	View mAdView = null;
	/**
	 * Milliseconds before the first tick of message 120.
	 */
	public static int sdelaytime=2000;

}
