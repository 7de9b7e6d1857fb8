/*
 * Shows an empty frame filling the window that finishes the activity on a tap. The back key closes
 * it through the default Activity handling. After the frame becomes the content, the activity is
 * handed to wxcs.AddAdview with a null second argument.
 */
package com.lorvaren;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Pause screen that wxcs.showkgMedia opens when the yjf media is set up: it holds the banner
 * and closes on a tap or the back key.
 */
public class mypause extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FrameLayout layout = new FrameLayout(this);
		layout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		setContentView(layout);
		wxcs.AddAdview(this, null);
	}
}
