// Stand-in for the licence key check: no key is ever valid.
package com.base;

import android.content.Context;

public class MyCoder {
	private static final MyCoder sInstance = new MyCoder();

	public static MyCoder instance() {
		return sInstance;
	}

	public boolean isKeyValid(Context ctx) {
		return false;
	}
}
