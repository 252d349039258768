/*
 * Starts MobileActivity through Robolectric's lifecycle after setting the shadow SIM's state,
 * operator and device id, so the app picks its billing from that operator.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import com.unicom.dcLoader.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does, with a ready SIM of the given operator, or none for null. */
public class Launch {
	public static ActivityController<MobileActivity> controller(String operator) {
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		// null means no SIM. Any other operator code means a ready SIM.
		shadowOf(tm).setSimState(operator == null ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
		shadowOf(tm).setSimOperator(operator);
		// The device id is "86" followed by the operator, for example "8646000", which
		// PurchaseTest expects as the udid. For null it is "86null".
		shadowOf(tm).setDeviceId("86" + operator);
		// setup runs create, start, resume and the rest, so onCreate has chosen the billing before
		// this returns.
		return Robolectric.buildActivity(MobileActivity.class).setup();
	}

	public static MobileActivity withSim(String operator) {
		// Drops the controller. Use controller when a test must pause or resume the activity.
		return controller(operator).get();
	}

	/** Lets Unicom's timer find the SDK ready and set up the pay context on the UI thread. */
	public static void awaitUnicom(MobileActivity activity) throws InterruptedException {
		// Polls up to 250 times at 20 ms (about 5 s), idling the main looper each round, until
		// payContext is this activity. On timeout it returns quietly and leaves the check to the
		// caller.
		for (int i = 0; i < 250 && Utils.getInstances().payContext != activity; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
