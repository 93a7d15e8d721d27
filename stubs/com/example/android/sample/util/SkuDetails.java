package com.example.android.sample.util;

/**
 * Stand-in for the helper of Google Play's billing service: an item the store lists.
 */
public class SkuDetails {
	private final String price;

	public SkuDetails(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}
}
