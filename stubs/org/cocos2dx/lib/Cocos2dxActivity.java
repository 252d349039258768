/*
 * Stand-in for the cocos2d-x engine's activity, which is not part of this project. It gives the
 * members that the game's Java side calls: the running activity, a FrameLayout as the content
 * view, and runOnGLThread, which runs the task at once as there is no GL thread here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;
	protected FrameLayout mFrameLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
	}

	public static Context getContext() {
		return sContext;
	}

	public void runOnGLThread(Runnable runnable) {
		// Runs the task at once on the calling thread, unlike cocos2d-x, which queues it to its GL
		// render thread.
		runnable.run();
	}
}
