// Stand-in for the Youmi ad and points SDK: shows nothing, holds no points.
package com.jinbi;

import android.app.Activity;
import android.os.Handler;

public class YoumiAd {
	private static final YoumiAd sInstance = new YoumiAd();

	public static YoumiAd instance() {
		return sInstance;
	}

	public void InitAd(Activity activity, Handler handler) {
	}

	public void NotifyPoint() {
	}

	public void savePoint() {
	}

	public void OnDestroy(Activity activity) {
	}

	public void CleanAd() {
	}
}
