// Stand-in for the Umeng helper: never allows the more-games page early, keeps no cache.
package com.base;

import android.content.Context;

public class umengutility {
	public static boolean sIsforMidi = false;

	private static final umengutility sInstance = new umengutility();

	public static umengutility instance() {
		return sInstance;
	}

	public void init(Context ctx) {
	}

	public boolean isShowMore(Context ctx) {
		return false;
	}

	public static void CleanCache(Context ctx) {
	}
}
