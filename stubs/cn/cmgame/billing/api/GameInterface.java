/*
 * Stand-in for China Mobile's game billing SDK, which cannot be had here. It takes no payment:
 * doBilling answers 2 (failed) unless a test sets the answer with answerForTest.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	private static int answer = 2;
	/** What the app handed over, for tests to read; musicEnabled may be set by tests. */
	public static Activity initializedWith = null;
	public static boolean musicEnabled = true;

	/** Sets the billing result: 1 success, 2 failed, anything else cancelled. */
	public static void answerForTest(int resultCode) {
		answer = resultCode;
	}

	public static void initializeApp(Activity activity) {
		initializedWith = activity;
	}

	public static void doBilling(Context ctx, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(answer, billingIndex, answer == 1 ? null : "not paid");
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}
}
