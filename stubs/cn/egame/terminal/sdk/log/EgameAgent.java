/* Stand-in for China Telecom's statistics agent, which cannot be had here: it counts the calls. */
package cn.egame.terminal.sdk.log;

import android.content.Context;

public class EgameAgent {
	public static int resumes = 0;
	public static int pauses = 0;

	public static void onResume(Context ctx) {
		resumes++;
	}

	public static void onPause(Context ctx) {
		pauses++;
	}
}
