package com.example.android.sample.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the helper of Google Play's billing service: a purchase, read from the store's
 * purchase data.
 */
public class Purchase {
	private final String originalJson;
	private final JSONObject json;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		originalJson = jsonPurchaseInfo;
		json = new JSONObject(jsonPurchaseInfo);
	}

	public String getSku() {
		return json.optString("productId");
	}

	public String getOrderId() {
		return json.optString("orderId");
	}

	public String getDeveloperPayload() {
		return json.optString("developerPayload");
	}

	@Override
	public String toString() {
		return "PurchaseInfo:" + originalJson;
	}
}
