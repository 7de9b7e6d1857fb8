// Stand-in for the yjf ad SDK: not set up, shows nothing.
package com.notify;

import android.content.Context;

public class yjfbase {
	public static boolean isyjfOk() {
		return false;
	}

	public static void inityjfMedia(Context ctx, String appId, String appKey, String devId, boolean test) {
	}

	public static void clear() {
	}

	public static void destroy() {
	}
}
