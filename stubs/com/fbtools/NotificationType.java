// Stand-in for the Umeng feedback SDK's reply notification kinds.
package com.fbtools;

public enum NotificationType {
	AlertDialog
}
