// Stand-in for the Umeng feedback service: sends no notifications.
package com.fbtools;

import android.content.Context;

public class umfbService {
	public static void enableNewReplyNotification(Context ctx, NotificationType type) {
	}
}
