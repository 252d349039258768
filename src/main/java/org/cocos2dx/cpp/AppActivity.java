/*
 * Bridges the Cocos2d-x game and Java. The last created activity is kept in mainActivity so that
 * static calls can reach it. Purchase results go back to native code through monsterBuyCallback on
 * the GL thread, and device and channel facts are handed out as strings.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.drasano.MobileUtil;
import com.drasano.Utility;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * This is set in onCreate. buyResult and getUDID dereference it, so they need an activity to
	 * have been created first.
	 */
	public static AppActivity mainActivity = null;
	private static String userID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = this;
	}

	public MobileUtil.MobileType getMobileType() {
		return MobileUtil.getMobileType(this);
	}

	// No known operator: there is no billing to pay through.
	protected void buy(String productID) {
		// Reports result 0 for the product at once. PurchaseTest reads 0 as failed.
		buyResult(productID, 0);
	}

	public static void buyResult(final String productID, final int result) {
		// Queues the native call with runOnGLThread, so the game side is entered from the GL
		// thread and not from the thread that reported the result.
		mainActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				monsterBuyCallback(productID, result);
			}
		});
	}

	public static void setUserID(String id) {
		userID = id;
	}

	public static String getUserID() {
		return userID;
	}

	public static String getUDID() {
		String udid = MobileUtil.getImei(mainActivity);
		// A null IMEI becomes "", so native code always receives a string.
		return udid != null ? udid : "";
	}

	public String getChannel() {
		// Gives the first line of assets/channel.txt, or "" when the file is missing (see
		// HelpersTest.readingText).
		return Utility.readLineFromAssets(this, "channel.txt");
	}

	public void onNativeExit(boolean exit) {
		// false keeps the activity running.
		if (exit) {
			finish();
		}
	}

	public static native void monsterBuyCallback(String productID, int result);
}
