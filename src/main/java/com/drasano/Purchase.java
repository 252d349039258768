/*
 * Keeps a static catalog of products keyed by product id and tracks at most one purchase in
 * progress. Callers register products with addProduct or addProductsFromJSON and start a purchase
 * with readyPurchaseWithID, which records the product and listener. They later report the outcome
 * through purchaseDidFinished, which notifies that listener and clears both. Starting a new
 * purchase before the previous one finishes replaces the stored listener, so the earlier listener
 * is never told.
 */
package com.drasano;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	
	public static Activity activity = null;
	
	static public enum ResultType {
		UNKNOW,
		SUCCESS,
		FAILED,
		CANCELED,
		WAIT_CONFIRM,
		UNINITED,
		NOT_FOUND
	}
	
	static public interface Listener {
		
		public void onResult(ResultType res, int state, String info);

	}
	
	static public class Product {
		
		/**
		 * Attribute map behind the typed accessors, using the keys title, prodID, prodIDStore,
		 * description and price.
		 */
		public HashMap<String, String> attributes = new HashMap<String, String>();
		
		public Product(String prodID) {
			setProductID(prodID);
		}
		public Product(String prodID, String prodStoreID) {
			setProductID(prodID);
			setProductStoreID(prodStoreID);
		}
		
		
		public String get(String key) {
			return get(key, "");
		}
		
		public String get(String key, String def) {
			String v;
			if (attributes.containsKey(key)) {
				v = attributes.get(key);
			} else {
				v = def;
			}
			
			// Returns def both for an absent key and for a stored null.
			return v != null ? v : def;
		}
		
		/**
		 * A null value removes the key and a null key is ignored; this is returned for chaining.
		 */
		public Product set(String key, String v) {
			if (key != null) {
				if (v == null) {
					attributes.remove(key);
				} else {
					attributes.put(key, v);
				}
			}
			
			return this;
		}
		
		public String getTitle() {
			return get("title");
		}
		public Product setTitle(String v) {
			return set("title", v);
		}
		
		public String getProductID() {
			return get("prodID"); 
		}
		public Product setProductID(String v) {
			return set("prodID", v);
		}
		
		public String getProductStoreID() {
			return get("prodIDStore");
		}
		public Product setProductStoreID(String v) {
			return set("prodIDStore", v);
		}
		
		public String getDescription() {
			return get("description");
		}
		public Product setDescription(String v) {
			return set("description", v);
		}
		
		public String getPrice() {
			return get("price");
		}
		public Product setPrice(String v) {
			return set("price", v);
		}
	}
	
	static HashMap<String, Product> _products = new HashMap<String, Product>();
	static Product _purchasing_product = null;
	static Listener _purchasing_listener = null;
	
	static public void addProduct (Product prod) {
		// A product with an id already present replaces the earlier entry.
		_products.put(prod.getProductID(), prod);
	}
	
	/**
	 * Expects a JSON array of objects with id, storeID, title, description and price, where
	 * missing fields become empty strings through optString. Parsing stops at the first bad
	 * element and returns the count added so far. For example, a three-entry array whose third
	 * entry is not an object adds two products and returns 2.
	 */
	static public int addProductsFromJSON (String json) {

		int count = 0;
		try {
			JSONArray jList = new JSONArray(json);
			for (int i = 0; i < jList.length(); ++i) {
				JSONObject jProd = jList.getJSONObject(i);

				addProduct(new Product(jProd.optString("id"),
						jProd.optString("storeID"))
						.setTitle(jProd.optString("title"))
						.setDescription(jProd.optString("description"))
						.setPrice(jProd.optString("price")));
				
				++count;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return count;
	}
	
	static public Product getProductByID (String id) {
		return _products.get(id);
	}
	
	static public Product getPurchasingProduct () {
		return _purchasing_product;
	}
	
	static public  Product readyPurchaseWithID (String prodID, Listener listener) {
		_purchasing_product = getProductByID(prodID);
		_purchasing_listener = listener;
		
		// An unknown id reports NOT_FOUND with null info to the listener at once, which also
		// clears the listener, and null is returned.
		if (_purchasing_product == null) {
			Purchase.purchaseDidFinished(ResultType.NOT_FOUND, 0, null);
		}
		
		return _purchasing_product;
	}
	
	static public void purchaseDidFinished (ResultType res, int state, String info) {
		if (_purchasing_listener != null) {
			_purchasing_listener.onResult(res, state, info);
		}
		
		// Clearing after each result means a listener is called at most once per
		// readyPurchaseWithID.
		_purchasing_listener = null;
		_purchasing_product = null;
	}
}
