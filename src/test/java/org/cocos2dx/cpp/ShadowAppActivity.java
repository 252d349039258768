/*
 * Replaces AppActivity's native monsterBuyCallback with a recorder. Each call appends
 * "product:result" and notes whether it ran on the main looper.
 */
package org.cocos2dx.cpp;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Stands for the game's native side: records what reaches monsterBuyCallback. */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
	/**
	 * Static and shared with PurchaseTest, which clears it before every test.
	 */
	public static final List<String> results = new ArrayList<String>();
	public static boolean onMainThread;

	@Implementation
	protected static void monsterBuyCallback(String productID, int result) {
		// Set on every call, so it reflects only the latest callback.
		onMainThread = Looper.myLooper() == Looper.getMainLooper();
		results.add(productID + ":" + result);
	}
}
