// Stand-in for the Umeng analytics agent: records and sends nothing.
package com.mbtools.android;

import android.content.Context;

public class mbcAgent {
	public static void setDebugMode(boolean debug) {
	}

	public static void setSessionContinueMillis(long millis) {
	}

	public static void onError(Context ctx) {
	}

	public static void setAutoLocation(boolean auto) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void update(Context ctx, long interval) {
	}

	public static void setDefaultReportPolicy(Context ctx, int policy) {
	}

	public static void updateOnlineConfig(Context ctx) {
	}

	public static void onResume(Context ctx) {
	}

	public static void onPause(Context ctx) {
	}
}
