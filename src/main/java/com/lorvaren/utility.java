/*
 * A single shared object holds the ad module's common plumbing: a logger switched by DEBUG_MODE, a
 * remembered activity used as a fallback context, and int and boolean access to the private "wxcs"
 * preferences file. Its readConfigXML downloads the config through httputility and saves the
 * config's integer entries. Without a context or remembered activity, each preference call returns
 * its default or does nothing, so calls before setActivity or after OnDestroy have no effect.
 */
package com.lorvaren;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

/**
 * Shared helpers of the ad module: logging, the module's preferences and the config reload.
 */
public class utility {
	/** Logging is on when not 0; a value below -1 also makes wxcs.onCreate reload the config. */
	public static int DEBUG_MODE = 0;

	static final String PREFS_NAME = "wxcs";

	private static utility sInstance = null;

	/** Context used when a caller passes none, set by wxcs.onCreate, cleared by OnDestroy. */
	private Activity mActivity = null;

	public static synchronized utility Instance()
	{
		if (sInstance == null)
		{
			sInstance = new utility();
		}
		return sInstance;
	}

	public static void Log(String strTag, String strContent)
	{
		if (DEBUG_MODE != 0)
		{
			android.util.Log.v(strTag, strContent);
		}
	}

	public void setActivity(Activity activity)
	{
		mActivity = activity;
	}

	public void OnDestroy()
	{
		mActivity = null;
	}

	private SharedPreferences getPreferences(Context ctx)
	{
		// A passed context takes priority over the remembered activity. With both null there is no
		// preferences file.
		Context context = (ctx != null) ? ctx : mActivity;
		return (context == null) ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public void SaveIntPreference(Context ctx, String strKey, int nValue)
	{
		SharedPreferences prefs = getPreferences(ctx);
		if (prefs != null)
		{
			// commit writes at once, so the value is stored before the method returns.
			prefs.edit().putInt(strKey, nValue).commit();
		}
	}

	public int getIntPreferencesValue(Context ctx, String strKey, int nDefault)
	{
		SharedPreferences prefs = getPreferences(ctx);
		return (prefs == null) ? nDefault : prefs.getInt(strKey, nDefault);
	}

	public boolean getBoolPreferencesValue(Context ctx, String strKey, boolean bDefault)
	{
		SharedPreferences prefs = getPreferences(ctx);
		return (prefs == null) ? bDefault : prefs.getBoolean(strKey, bDefault);
	}

	/**
	 * Fetches the config at wxcs.s_strServer, a flat document such as
	 * &lt;config&gt;&lt;reflashtime&gt;2&lt;/reflashtime&gt;&lt;/config&gt;, and saves each child holding an
	 * integer as an int preference under its tag name. Returns the number saved, or -1 when the
	 * address is empty or the request or the parse fails.
	 */
	public int readConfigXML(Context ctx)
	{
		String strXml = httputility.Instance().getString(wxcs.s_strServer);
		if (strXml == null)
		{
			return -1;
		}
		int nCount = 0;
		try
		{
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(strXml));
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
			{
				// Only direct children of the root count. The root's name is never checked, deeper
				// elements are skipped, and a repeated tag overwrites the earlier value and is
				// counted twice.
				if (type == XmlPullParser.START_TAG && parser.getDepth() == 2)
				{
					String strName = parser.getName();
					// If a child holds elements of its own, nextText throws and the whole call
					// returns -1, but entries saved before that stay saved.
					String strValue = parser.nextText().trim();
					try
					{
						SaveIntPreference(ctx, strName, Integer.parseInt(strValue));
						nCount++;
					}
					catch (NumberFormatException e)
					{
						// The bad entry is skipped but not counted, and the loop goes on.
						Log("utility", "config entry not an integer: " + strName);
					}
				}
			}
		}
		catch (Exception e)
		{
			Log("utility", "config parse failed: " + e);
			return -1;
		}
		return nCount;
	}
}
