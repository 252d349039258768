/*
 * Registers the cn.uc.paysdk environment right after the base application starts.
 */
package org.cocos2dx.cpp;

import cn.uc.paysdk.SDKCore;

public class UCApplication extends MyApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		SDKCore.registerEnvironment(this);
	}
}
