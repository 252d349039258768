/*
 * Wraps a payment SDK behind a lazily created singleton. Callers initialize the SDK with a
 * Context, bind a pay context with an Activity, and register products that map a game ID to a
 * store pay code. They then call buy, which checks SDK initialization and product registration
 * before paying. One SDK result listener turns the SDK's outcome into a ResultType for the
 * caller's BuyListener.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.drasano.ActivityEventDispatcher;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;

public class UnicomDelegate extends ActivityEventDispatcher.Listener
{
	public final static String TAG = "UnicomDelegate";
	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	static UnicomDelegate _inst;

	public class Product {
		String prodID;
		String prodIDStore;
	}
	
	/**
	 * Keyed by the game product ID, so a second addProduct with the same ID replaces the earlier
	 * entry.
	 */
	HashMap<String, Product> _products = new HashMap<String, Product>();
	
	protected UnicomDelegate()
	{
	}
	
	public static UnicomDelegate getInstance()
	{
		if (_inst==null) {
			_inst = new UnicomDelegate();
		}
		return _inst;
	}
	
	public void init(Context ctx)
	{
		Utils.getInstances().initSDK(ctx, new Utils.UnipayPayResultListener() {
			
			@Override
			public void PayResult(String code, int flag1, int flag2,
					String error) {
				Log.i(TAG, "init().PayResult(" + code +
						"," + flag1 + "," + flag2 + "," + error + ")");
			}
		});
	}
	
	public boolean isInit()
	{
		return Utils.getInstances().isInit();
	}
	
	public void init(Activity activity)
	{
		Utils.getInstances().initPayContext(activity, new Utils.UnipayPayResultListener() {
			
			@Override
			public void PayResult(String code, int flag1, int flag2,
					String error) {
			}
		});
	}
	
	/**
	 * Returns this so registrations chain, e.g. addProduct("a", "p1").addProduct("b", "p2").
	 */
	public UnicomDelegate addProduct(String prodID, String prodIDStore)
	{
		Product prod = new Product();
		prod.prodID = prodID;
		prod.prodIDStore = prodIDStore;
		_products.put(prodID, prod);
		return this;
	}
	
	public String getPayCode(String prodID)
	{
		// An unregistered ID makes get return null, so this throws NullPointerException, unlike
		// buy, which reports NOT_FOUND.
		return _products.get(prodID).prodIDStore;
	}
	
	public static final int STATE_FATCH_ORDER_ID_FAILED = 101020;
	static public interface OrderIDListener {
		public void onRequestedOrderID(String orderID);
	}
	
	static enum ResultType { UNKNOW, SUCCESS, FAILED, CANCELED, UNINITED, NOT_FOUND };
	
	static public interface BuyListener {
		public void onResult(ResultType type, int errCode, String errMsg);
	}
	
	public static boolean shouldPayOnline(Product prod)
	{
		return false;
	}
	
	public static void requestOrderID(Product prod, OrderIDListener hnd)
	{
		hnd.onRequestedOrderID(null);
	}
	
	public void buy(final Context ctx, final String prodID, final BuyListener hnd)
	{
		// With no listener there is nowhere to report an outcome, so buy does nothing.
		if (hnd==null) return;
		if (!Utils.getInstances().isInit()) {
			hnd.onResult(ResultType.UNINITED, 0, null);
			return;
		}
		final Product prod = _products.get(prodID);
		if (prod==null) {
			hnd.onResult(ResultType.NOT_FOUND, 0, null);
			return;
		}
		
		final Utils.UnipayPayResultListener listener = new Utils.UnipayPayResultListener() {
			
			@Override
			public void PayResult(String code, int flag1, int flag2,
					String error) {
				Log.i(TAG, "buy(" + prodID + "->" + prod.prodIDStore + ").PayResult(" + code +
						"," + flag1 + "," + flag2 + "," + error + ")");
				// A flag1 outside 1 to 3 leaves the result as UNKNOW.
				ResultType resType = ResultType.UNKNOW;
				// SDK pay result: 1 = success, 2 = failed, 3 = canceled
				switch (flag1) {
				case 1:
					resType = ResultType.SUCCESS;
					break;
				case 2:
					resType = ResultType.FAILED;
					break;
				case 3:
					resType = ResultType.CANCELED;
					break;
				}
				// flag2 is passed on unchanged as errCode, with the SDK's error text.
				hnd.onResult(resType, flag2, error);
			}
		};
		
		// shouldPayOnline returns false, so the direct pay call below is the path taken.
		if (shouldPayOnline(prod)) {
			requestOrderID(prod, new OrderIDListener() {
				
				@Override
				public void onRequestedOrderID(String orderID) {
					// A null or empty order ID reports FAILED with code 101020 and skips the SDK
					// call.
					if (orderID==null||orderID.isEmpty()) {
						hnd.onResult(ResultType.FAILED, STATE_FATCH_ORDER_ID_FAILED, null);
						return;
					}
					Utils.getInstances().payOnline(ctx, prod.prodIDStore, "0", orderID, listener);
				}
			});
		} else {
			Utils.getInstances().pay(ctx, prod.prodIDStore, listener);
		}
	}
}
