package com.example.android.sample.util;

/**
 * Stand-in for the helper of Google Play's billing service: what the store lists and what is
 * owned. The stand-in's store lists no item and nothing is owned.
 */
public class Inventory {
	public SkuDetails getSkuDetails(String sku) {
		return null;
	}

	public Purchase getPurchase(String sku) {
		return null;
	}
}
