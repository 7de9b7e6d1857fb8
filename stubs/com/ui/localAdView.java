// Stand-in for the banner ad SDK's view: an empty View that shows no ad.
package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class localAdView extends View {
	public static String sappKey = "";

	public localAdView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
	}
}
