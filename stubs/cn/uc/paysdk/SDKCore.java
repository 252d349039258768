/* Stand-in for UC's SDK, which cannot be had here: it keeps the registered application. */
package cn.uc.paysdk;

import android.app.Application;

public class SDKCore {
	public static Application environment = null;

	public static void registerEnvironment(Application application) {
		environment = application;
	}
}
