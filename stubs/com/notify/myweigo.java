// Stand-in for the weigo ad SDK: not set up, shows nothing.
package com.notify;

import android.content.Context;

public class myweigo {
	private static final myweigo sInstance = new myweigo();

	public static myweigo instance() {
		return sInstance;
	}

	public boolean isvalid() {
		return false;
	}

	public boolean shownofull(Context ctx) {
		return false;
	}
}
