/*
 * Billing helper for the cn.cmgame GameInterface SDK. init fills a product-ID-to-billing-index
 * table and starts the SDK, and buy starts a payment for the mapped index. A success triggers a
 * verification GET to the game server, and its reply is only logged. Results reach the game
 * through AppActivity.buyResult: 1 for success, 0 for both failure and cancel. init must run
 * before getPayCode or buy, because the table starts empty.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class MobileBase {
	private static final String tag = "china mobile Buy";
	private final HashMap<String, String> table = new HashMap<String, String>();

	public void init() {
		table.put(".goods101", "004");
		table.put(".goods102", "005");
		table.put(".goods103", "006");
		table.put(".goods201", "001");
		table.put(".goods202", "002");
		table.put(".goods203", "003");
		table.put(".goods301", "007");
		table.put(".goods302", "008");
		table.put(".goods303", "009");
		table.put(".goods304", "010");
		table.put(".goods305", "011");
		table.put(".goods306", "012");
		table.put(".goods401", "013");
		table.put(".goods204", "014");
		table.put(".goods205", "015");
		table.put(".goods307", "016");
		table.put(".goods308", "017");
		table.put(".goods309", "018");

		GameInterface.initializeApp(AppActivity.mainActivity);
	}

	public String getPayCode(String productID){
		return table.get(productID);
	}

	public void buy(final String productID) {

		// An unknown productID gives a null index, which is passed to the SDK unchanged.
		final String billingIndex = table.get(productID);
		Log.i(tag, "Buy Product = " + productID + " billingIndex = " + billingIndex);
		// Current time in hex, used as the order id
		final String cpparam = String.format("%016X",
				System.currentTimeMillis());
		// For example, a clock value of 255 ms formats as "00000000000000FF"; the same string is
		// later sent as the oid of the verification request.
		GameInterface.doBilling(AppActivity.getContext(), true, true, billingIndex,
				cpparam, new GameInterface.IPayCallback() {
					@Override
					public void onResult(int resultCode, String billingIndex, Object obj) {
						String result = "";
						switch (resultCode) {
							case 1:
								result = "购买道具：[" + billingIndex + "] 成功！";

								// Here the product ID is reported as "", while the Telecom and
								// Unicom helpers pass productID.
								AppActivity.buyResult("", 1);
								// Verification comes after the success report and does a blocking
								// HTTP GET on whatever thread the SDK calls back on.
								onBuySuccess(productID,cpparam);
								break;

							case 2:
								result = "购买道具：[" + billingIndex + "] 失败！, 原因[" + obj + "]";

								AppActivity.buyResult("", 0);
								break;

							default:
								result = "购买道具：[" + billingIndex + "] 取消！";

								AppActivity.buyResult("", 0);
						}
					}
				});
	}
	private void onBuySuccess(String productID,String orderId){
		 StringBuilder sb = new StringBuilder();
		// The server base comes from the game.server system property, with a built-in default.
		// uid, udid and channel are added only when non-empty, and all values are appended without
		// URL encoding.
		sb.append(System.getProperty("game.server", "http://s1.game-server.example") + "/server/platform/PaymentInfo.php?cmd=igop&_cmd=verification");
		if(!AppActivity.getUserID().isEmpty()){
			sb.append("&uid="+AppActivity.getUserID());
		}
		if(!AppActivity.getUDID().isEmpty()){
			sb.append("&udid="+AppActivity.getUDID());
		}
		if(!AppActivity.mainActivity.getChannel().isEmpty()){
			sb.append("&channel="+AppActivity.mainActivity.getChannel());
		}
		sb.append("&iapid="+productID);
		sb.append("&oid="+orderId);
		String httpRequest = sb.toString();
		Log.i(tag,"httpRequest = "+httpRequest);
		String httpRespone = httpGet(httpRequest);
		Log.i(tag,"httpRespone = "+httpRespone);


	}

	/**
	 * Blocking GET that returns the body with "\n" after each line, or "" on any URL or I/O error.
	 */
	public static String httpGet(String address){
		try {
			URL url = new URL(address);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");

			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			StringBuilder result = new StringBuilder();
			String line;
			while ((line = rd.readLine()) != null) {
				result.append(line);
				result.append("\n");
			}
			rd.close();
			return result.toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Turns the SDK's music flag into 1 for on and 0 for off.
	 */
	public int getSoundSetting(){
		return GameInterface.isMusicEnabled()?1:0;
	}
}
