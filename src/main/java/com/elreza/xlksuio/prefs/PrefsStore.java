/*
 * Creates one shared holder, on first use, for private preferences. The preferences come from the
 * object returned by org.loon.anddev.utils.a.a().d(), cast to Activity, together with one editor
 * for them.
 */
package com.elreza.xlksuio.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore
{
	private static PrefsStore instance = null;
	public SharedPreferences preferences = null;
	public SharedPreferences.Editor editor;

	
	private PrefsStore()
	{
		preferences = ((Activity) org.loon.anddev.utils.a.a().d()).getPreferences(Context.MODE_PRIVATE);
		editor = preferences.edit();
	}
	
	public static PrefsStore getInstance()
	{
		// The lock on the class means that concurrent first calls create only one instance.
		synchronized(PrefsStore.class)
		{
			if (instance == null)
			{
				instance = new PrefsStore(); 
			}
			
			return instance;
		}
	}
}
