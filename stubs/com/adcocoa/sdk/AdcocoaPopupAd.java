// Stand-in for the Adcocoa popup ad SDK: shows nothing; every open reports that no ad is available.
package com.adcocoa.sdk;

import android.content.Context;

public class AdcocoaPopupAd {
	public static void setPlatformId(String id) {
	}

	public static void init(Context ctx) {
	}

	public static void setCloseableOnBackPressd(boolean closeable) {
	}

	public static void prepareAndOpen(Context ctx, AdcocoaPopupAdListener listener) {
		if (listener != null) {
			listener.onError(-1, "no ad");
		}
	}

	public static void destroy(Context ctx) {
	}
}
