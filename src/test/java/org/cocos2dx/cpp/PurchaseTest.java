/*
 * Launches the game with each operator's SIM, sets the SDK answer, calls buy, and reads the
 * "product:result" strings that ShadowAppActivity records. The codes seen are 1 success, 0 failed,
 * 2 cancelled, 4 unknown Unicom answer, 5 unknown product and 6 SDK not ready.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.sun.net.httpserver.HttpServer;
import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Pay codes and purchases through each operator, as the game runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppActivity.class)
public class PurchaseTest {
	/**
	 * The same static list ShadowAppActivity writes to. It is cleared before each test.
	 */
	private final List<String> results = ShadowAppActivity.results;

	@Before
	public void clear() {
		results.clear();
	}

	@Test
	public void payCodeFollowsTheOperator() {
		// Each row gives an operator and the pay codes expected for .goods101 and .goods204. With
		// no SIM, both are "".
		String[][] expected = {{"46001", "004", "016"}, {"46000", "004", "014"}, {"46003", "TOOL4", "TOOL14"},
				{null, "", ""}};
		for (String[] row : expected) {
			MobileActivity activity = Launch.withSim(row[0]);
			assertEquals(row[1], activity.getPayCode(".goods101"));
			assertEquals(row[2], activity.getPayCode(".goods204"));
		}
	}

	@Test
	public void unicomSuccessReachesTheGame() throws Exception {
		MobileActivity activity = Launch.withSim("46001");
		Launch.awaitUnicom(activity);
		// Makes the Unicom SDK answer 1, which reaches the game as result 1.
		Utils.answerForTest(1);
		activity.buy(".goods101");
		assertEquals(Arrays.asList(".goods101:1"), results);
	}

	@Test
	public void unicomMapsFailedCancelledAndUnknownAnswers() throws Exception {
		MobileActivity activity = Launch.withSim("46001");
		Launch.awaitUnicom(activity);
		// Unicom answers 2, 3 and 9 reach the game as 0, 2 and 4.
		for (int flag : new int[] {2, 3, 9}) {
			Utils.answerForTest(flag);
			activity.buy(".goods102");
		}
		assertEquals(Arrays.asList(".goods102:0", ".goods102:2", ".goods102:4"), results);
	}

	@Test
	public void unicomReportsUnknownProductAndSdkNotReady() throws Exception {
		MobileActivity activity = Launch.withSim("46001");
		Launch.awaitUnicom(activity);
		Utils.answerForTest(1);
		activity.buy(".goods999");
		// With the SDK marked not ready, buy reports 6 instead of paying.
		Utils.getInstances().init = false;
		activity.buy(".goods101");
		assertEquals(Arrays.asList(".goods999:5", ".goods101:6"), results);
	}

	@Test
	public void chinaMobileSuccessSendsTheVerification() throws Exception {
		List<String> queries = new ArrayList<String>();
		// Points the game.server system property at the local server, so the verification request
		// is recorded. The property stays set for later tests in the same JVM.
		HttpServer server = gameServer(queries);
		try {
			MobileActivity activity = Launch.withSim("46000");
			AppActivity.setUserID("u7");
			GameInterface.answerForTest(1);
			activity.buy(".goods101");
			// The China Mobile result reaches the game with an empty product id.
			assertEquals(Arrays.asList(":1"), results);
			assertEquals(1, queries.size());
			// The query carries the uid from setUserID, the udid "86"+"46000" from Launch, the
			// channel "uc" from assets, the product id, and an oid of 16 uppercase hexadecimal
			// digits.
			assertTrue(queries.get(0), queries.get(0).matches("/server/platform/PaymentInfo.php\\?cmd=igop&_cmd=verification&uid=u7&udid=8646000"
					+ "&channel=uc&iapid=.goods101&oid=[0-9A-F]{16}"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void chinaMobileFailureOrCancelReportsFailedAndSendsNothing() throws Exception {
		List<String> queries = new ArrayList<String>();
		HttpServer server = gameServer(queries);
		try {
			MobileActivity activity = Launch.withSim("46000");
			// Answer 2 (failed) and answer 3 (cancelled) both reach the game as 0, and neither
			// sends a verification.
			for (int code : new int[] {2, 3}) {
				GameInterface.answerForTest(code);
				activity.buy(".goods101");
			}
			assertEquals(Arrays.asList(":0", ":0"), results);
			assertEquals(0, queries.size());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void telecomPaysOnTheUiThreadAndFollowsTheActivity() throws Exception {
		ActivityController<MobileActivity> controller = Launch.controller("46003");
		final MobileActivity activity = controller.get();
		EgamePay.answerForTest(EgamePay.SUCCESS);
		// buy runs on another thread, and nothing is recorded until the main looper idles. This
		// shows the Telecom payment is posted to the UI thread, and the callback then runs there.
		Thread game = new Thread(new Runnable() {
			@Override
			public void run() {
				activity.buy(".goods101");
			}
		});
		game.start();
		game.join();
		assertTrue(results.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(".goods101:1"), results);
		assertTrue(ShadowAppActivity.onMainThread);

		// The EgameAgent counters are static and keep counts from earlier tests, so the test
		// compares against values read first.
		int pauses = EgameAgent.pauses, resumes = EgameAgent.resumes;
		controller.pause().resume();
		assertEquals(pauses + 1, EgameAgent.pauses);
		assertEquals(resumes + 1, EgameAgent.resumes);
	}

	@Test
	public void telecomReportsFailedAndCancelled() {
		MobileActivity activity = Launch.withSim("46003");
		EgamePay.answerForTest(EgamePay.FAILED);
		activity.buy(".goods102");
		EgamePay.answerForTest(EgamePay.CANCELLED);
		activity.buy(".goods102");
		assertEquals(Arrays.asList(".goods102:0", ".goods102:2"), results);
	}

	@Test
	public void noKnownOperatorReportsFailed() {
		Launch.withSim("310260").buy(".goods101");
		assertEquals(Arrays.asList(".goods101:0"), results);
	}

	@Test
	public void telecomExitEndsOrKeepsTheGame() {
		MobileActivity activity = Launch.withSim("46003");
		EgamePay.exitAnswerForTest(false);
		// If exit answers cancel, the activity keeps running. If it answers exit, the activity
		// finishes.
		activity.telecom.Exit("title", "desc", "ok", "cancel");
		assertFalse(activity.isFinishing());
		EgamePay.exitAnswerForTest(true);
		activity.telecom.Exit("title", "desc", "ok", "cancel");
		assertTrue(activity.isFinishing());
	}

	private static HttpServer gameServer(List<String> requests) throws Exception {
		HttpServer server = LocalServer.start("ok", requests);
		System.setProperty("game.server", "http://127.0.0.1:" + server.getAddress().getPort());
		return server;
	}
}
