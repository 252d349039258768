/*
 * Stand-in for China Telecom's pay SDK, which cannot be had here. It takes no payment: pay answers
 * failed unless a test sets the answer, and exit answers cancel unless a test sets exit.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	public static final int SUCCESS = 1, FAILED = 0, CANCELLED = 2;

	private static int answer = FAILED;
	private static boolean exitAnswer = false;
	/** What the app handed over, for tests to read. */
	public static Activity initializedWith = null;

	public static void answerForTest(int result) {
		answer = result;
	}

	public static void exitAnswerForTest(boolean exit) {
		exitAnswer = exit;
	}

	public static void init(Activity activity) {
		initializedWith = activity;
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		if (answer == SUCCESS) {
			listener.paySuccess(payParams);
		} else if (answer == CANCELLED) {
			listener.payCancel(payParams);
		} else {
			listener.payFailed(payParams, -1);
		}
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		if (exitAnswer) {
			listener.exit();
		} else {
			listener.cancel();
		}
	}
}
