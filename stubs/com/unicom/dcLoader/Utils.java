/*
 * Stand-in for China Unicom's pay SDK, which cannot be had here. It takes no payment: pay answers
 * "failed" unless a test sets the answer with answerForTest. isInit is true once initSDK ran.
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String code, int flag1, int flag2, String error);
	}

	private static Utils instance = null;
	private static int answer = 2;

	/** What the app handed over, for tests to read. */
	public boolean init = false;
	public Activity payContext = null;

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	/** Sets the pay result flag: 1 success, 2 failed, 3 cancelled. */
	public static void answerForTest(int flag1) {
		answer = flag1;
	}

	public void initSDK(Context ctx, UnipayPayResultListener listener) {
		init = true;
	}

	public boolean isInit() {
		return init;
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
		payContext = activity;
	}

	public void pay(Context ctx, String code, UnipayPayResultListener listener) {
		listener.PayResult(code, answer, 0, answer == 1 ? null : "not paid");
	}

	public void payOnline(Context ctx, String code, String type, String orderID, UnipayPayResultListener listener) {
		pay(ctx, code, listener);
	}
}
