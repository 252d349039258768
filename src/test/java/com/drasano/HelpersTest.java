/*
 * Checks MobileUtil, Purchase, Utility and MobileBase against Robolectric's shadow
 * TelephonyManager, files in the test assets, in-memory streams and a LocalServer. The Purchase
 * catalogue and purchasing state are static, so product ids differ between tests to keep them
 * apart.
 */
package com.drasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.cpp.LocalServer;
import org.cocos2dx.cpp.MobileBase;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/** SIM facts, the catalogue, conversions, reading text, HTTP GET and small helpers. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow of the application's TelephonyManager, which MobileUtil reads through app.
	 */
	private final ShadowTelephonyManager sim = shadowOf(app.getSystemService(TelephonyManager.class));

	@Test
	public void simFactsNeedAReadySim() {
		sim.setSubscriberId("460011234567890");
		sim.setDeviceId("861234567890123");
		sim.setSimSerialNumber("89860112345678901234");
		sim.setSimState(TelephonyManager.SIM_STATE_READY);
		assertEquals("460011234567890", MobileUtil.getImsi(app));
		assertEquals("861234567890123", MobileUtil.getImei(app));
		assertEquals("89860112345678901234", MobileUtil.getICCID(app));
		// Once the SIM is absent, all three ids become "", not null, though the shadow still holds
		// the values.
		sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals("", MobileUtil.getImsi(app));
		assertEquals("", MobileUtil.getImei(app));
		assertEquals("", MobileUtil.getICCID(app));
	}

	@Test
	public void mobileTypeFollowsTheOperatorCode() {
		sim.setSimState(TelephonyManager.SIM_STATE_READY);
		// Operator codes 46007, 46006 and 46011 map to China Mobile, Unicom and Telecom. 310260
		// maps to Unknown, and so does "46O01", whose third character is the letter O and not a
		// zero.
		String[] operators = {"46007", "46006", "46011", "310260", "46O01"};
		MobileUtil.MobileType[] types = {MobileUtil.MobileType.ChinaMobile, MobileUtil.MobileType.ChinaUnicom,
				MobileUtil.MobileType.ChinaTelecom, MobileUtil.MobileType.Unknown, MobileUtil.MobileType.Unknown};
		for (int i = 0; i < operators.length; i++) {
			sim.setSimOperator(operators[i]);
			// The operator string is the assertion message, so a failure names its row.
			assertEquals(operators[i], types[i], MobileUtil.getMobileType(app));
		}
	}

	@Test
	public void catalogueFromJson() {
		// Both objects are counted. p2 gives only an id, and its missing fields read as "".
		assertEquals(2, Purchase.addProductsFromJSON("[{\"id\":\"p1\",\"storeID\":\"s1\",\"title\":\"Gems\","
				+ "\"description\":\"60 gems\",\"price\":\"6\"},{\"id\":\"p2\"}]"));
		Purchase.Product p1 = Purchase.getProductByID("p1");
		assertEquals("s1", p1.getProductStoreID());
		assertEquals("Gems", p1.getTitle());
		assertEquals("60 gems", p1.getDescription());
		assertEquals("6", p1.getPrice());
		assertEquals("", Purchase.getProductByID("p2").getTitle());

		// The non-object 5 ends the import: p3 is counted and kept, and p4 is never added.
		assertEquals(1, Purchase.addProductsFromJSON("[{\"id\":\"p3\"}, 5, {\"id\":\"p4\"}]"));
		assertEquals("p3", Purchase.getProductByID("p3").getProductID());
		assertNull(Purchase.getProductByID("p4"));
	}

	@Test
	public void purchaseReportsNotFoundOrFinishesOnce() {
		final List<Purchase.ResultType> results = new ArrayList<Purchase.ResultType>();
		Purchase.Listener listener = new Purchase.Listener() {
			@Override
			public void onResult(Purchase.ResultType res, int state, String info) {
				results.add(res);
			}
		};
		// An unknown id gives null and reports NOT_FOUND to the listener before returning.
		assertNull(Purchase.readyPurchaseWithID("nothing", listener));
		assertEquals(Purchase.ResultType.NOT_FOUND, results.get(0));

		Purchase.addProduct(new Purchase.Product("p5", "s5"));
		assertSame(Purchase.getProductByID("p5"), Purchase.readyPurchaseWithID("p5", listener));
		// The first finish delivers SUCCESS and clears the purchasing product. The second finds
		// none and is not delivered, so results holds NOT_FOUND and SUCCESS only.
		Purchase.purchaseDidFinished(Purchase.ResultType.SUCCESS, 0, null);
		Purchase.purchaseDidFinished(Purchase.ResultType.FAILED, 0, null);
		assertEquals(2, results.size());
		assertEquals(Purchase.ResultType.SUCCESS, results.get(1));
		assertNull(Purchase.getPurchasingProduct());
	}

	@Test
	public void jsonBundleAndMapConversionsKeepEachType() throws Exception {
		String json = "{\"name\":\"uc\",\"level\":3,\"rate\":1.5,\"vip\":true}";
		// The map turns every JSON value into its string form, for example 3 into "3" and true
		// into "true".
		Map<String, String> map = Utility.getStringMapWithJSONString(json);
		assertEquals("uc", map.get("name"));
		assertEquals("3", map.get("level"));
		assertEquals("1.5", map.get("rate"));
		assertEquals("true", map.get("vip"));
		// An empty string gives a null map, not an empty one.
		assertNull(Utility.getStringMapWithJSONString(""));

		Bundle bundle = new Bundle();
		// Unlike the map, the Bundle keeps int, double and boolean types, and converting it back
		// to JSON keeps them as well.
		Utility.setBundleWithJSONString(bundle, json);
		assertEquals("uc", bundle.getString("name"));
		assertEquals(3, bundle.getInt("level"));
		assertEquals(1.5, bundle.getDouble("rate"), 0);
		assertTrue(bundle.getBoolean("vip"));

		JSONObject back = new JSONObject();
		Utility.setJSONObjectWithBundle(back, bundle);
		assertEquals(3, back.get("level"));
		assertEquals(1.5, back.get("rate"));
		assertEquals(true, back.get("vip"));
		assertEquals("uc", back.get("name"));
	}

	@Test
	public void readingText() {
		// The test assets hold channel.txt with "uc". A missing asset reads as "" in both methods.
		assertEquals("uc", Utility.readFromAssets(app, "channel.txt"));
		assertEquals("uc", Utility.readLineFromAssets(app, "channel.txt"));
		assertEquals("", Utility.readFromAssets(app, "missing.txt"));
		assertEquals("", Utility.readLineFromAssets(app, "missing.txt"));
		// readAll joins lines and drops the line breaks, so "a\nb\n" becomes "ab". readLine gives
		// only the first line.
		assertEquals("ab", Utility.readAll(new ByteArrayInputStream("a\nb\n".getBytes())));
		assertEquals("a", Utility.readLine(new ByteArrayInputStream("a\nb\n".getBytes())));
	}

	@Test
	public void httpGetGivesTheBodyOrEmpty() throws Exception {
		List<String> requests = new ArrayList<String>();
		// The server answers "hello\nworld". httpGet adds "\n" after each line it reads, which
		// gives "hello\nworld\n".
		HttpServer server = LocalServer.start("hello\nworld", requests);
		String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/?a=1";
		try {
			assertEquals("hello\nworld\n", Utility.httpGet(address));
			// The path and the query reach the server unchanged.
			assertEquals("/?a=1", requests.get(0));
		} finally {
			server.stop(0);
		}
		// Once the server is stopped, the failed request gives "" and throws nothing.
		assertEquals("", Utility.httpGet(address));
	}

	@Test
	public void smallHelpers() {
		assertEquals(42, Utility.parseInt("42"));
		Utility.StringMap map = new Utility.StringMap();
		map.attributes.put("k", "v");
		assertEquals("v", map.get("k", "d"));
		// The one-argument get falls back to "".
		assertEquals("", map.get("missing"));
		assertEquals("d", map.get("missing", "d"));
		// Looks classes up by fully qualified name.
		assertTrue(Utility.isClassExist("com.drasano.Utility"));
		assertFalse(Utility.isClassExist("com.drasano.Missing"));

		// MobileBase turns GameInterface.musicEnabled into 0 or 1. The test ends with it set to
		// true again, which is its starting value.
		GameInterface.musicEnabled = false;
		assertEquals(0, new MobileBase().getSoundSetting());
		GameInterface.musicEnabled = true;
		assertEquals(1, new MobileBase().getSoundSetting());
	}
}
