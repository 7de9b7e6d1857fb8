// Stand-in for the cover ad SDK: shows nothing.
package com.notify;

import android.app.Activity;

public class myazcover {
	public static String strID = "";
	public static boolean isshowdelay = false;

	private static final myazcover sInstance = new myazcover();

	public static myazcover instance() {
		return sInstance;
	}

	public void init(Activity activity, String id) {
	}

	public void showazad(Activity activity) {
	}
}
