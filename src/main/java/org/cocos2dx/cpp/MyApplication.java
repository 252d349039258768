/*
 * Initialises the Unicom delegate once, as the application process starts and before any activity
 * is created.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		UnicomDelegate.getInstance().init(this);
	}
}
