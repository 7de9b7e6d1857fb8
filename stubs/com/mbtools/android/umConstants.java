// Stand-in for the Umeng SDK's settings.
package com.mbtools.android;

public class umConstants {
	public static boolean enableCacheInUpdate = true;
}
