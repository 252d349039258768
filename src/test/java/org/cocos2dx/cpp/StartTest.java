/*
 * Launches MobileActivity with different SIMs and checks which operator SDK received the activity
 * or the application. The SDK fields are static and survive between tests, so the negative case
 * compares identity with this activity rather than checking for null.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.uc.paysdk.SDKCore;

import com.unicom.dcLoader.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts and sets up the billing of the SIM's operator. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void unicomSimSetsUpUnicomOnceTheSdkIsReady() throws Exception {
		MobileActivity activity = Launch.withSim("46001");
		// For a Unicom SIM, the application is a UCApplication and has registered itself with
		// SDKCore.
		assertTrue(RuntimeEnvironment.getApplication() instanceof UCApplication);
		assertSame(RuntimeEnvironment.getApplication(), SDKCore.environment);
		// The Unicom SDK is marked ready at launch, but payContext is set only later, so the test
		// waits with awaitUnicom.
		assertTrue(Utils.getInstances().isInit());
		Launch.awaitUnicom(activity);
		assertSame(activity, Utils.getInstances().payContext);
	}

	@Test
	public void unicomInitAgainBeforeTheSdkIsReadyKeepsWaiting() throws Exception {
		MobileActivity activity = Launch.withSim(null);
		// Marks the SDK not ready, then calls init twice. Once it is marked ready again, the wait
		// still ends with this activity as the pay context.
		Utils.getInstances().init = false;
		Unicom unicom = new Unicom();
		unicom.init(activity);
		unicom.init(activity);
		Utils.getInstances().init = true;
		Launch.awaitUnicom(activity);
		assertSame(activity, Utils.getInstances().payContext);
	}

	@Test
	public void chinaMobileSimInitializesGameInterface() {
		MobileActivity activity = Launch.withSim("46000");
		assertSame(activity, GameInterface.initializedWith);
	}

	@Test
	public void telecomSimInitializesEgamePay() {
		MobileActivity activity = Launch.withSim("46003");
		assertSame(activity, EgamePay.initializedWith);
	}

	@Test
	public void noSimOrAnotherOperatorSetsUpNoBilling() {
		// Neither an absent SIM nor a non-Chinese operator hands this activity to any billing SDK.
		for (String operator : new String[] {null, "310260"}) {
			MobileActivity activity = Launch.withSim(operator);
			assertNotSame(activity, Utils.getInstances().payContext);
			assertNotSame(activity, GameInterface.initializedWith);
			assertNotSame(activity, EgamePay.initializedWith);
		}
	}
}
