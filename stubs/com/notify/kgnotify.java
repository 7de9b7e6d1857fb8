// Stand-in for the kg push and interstitial ad SDK: shows nothing, so every show reports false.
package com.notify;

import android.content.Context;

public class kgnotify {
	public static boolean sisSingle = false;

	private static final kgnotify sInstance = new kgnotify();

	public static kgnotify instance() {
		return sInstance;
	}

	public boolean showmedia(Context ctx, Object listener, boolean force) {
		return false;
	}

	public void showkuzai(Context ctx, Object listener, boolean force) {
	}

	public void pushkg(Context ctx, Object listener, boolean force) {
	}

	public void showmediatuichu(Context ctx, Object listener, boolean force) {
	}
}
