// Stand-in for the offer-wall SDK: its ad delay never ends.
package com.notify;

import android.content.Context;

public class myofferwall {
	private static final myofferwall sInstance = new myofferwall();

	public static myofferwall instance() {
		return sInstance;
	}

	public boolean isdelayok(Context ctx) {
		return false;
	}
}
