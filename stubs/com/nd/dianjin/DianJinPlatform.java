// Stand-in for the DianJin offer-wall platform: holds nothing to release.
package com.nd.dianjin;

public class DianJinPlatform {
	public static void destroy() {
	}
}
