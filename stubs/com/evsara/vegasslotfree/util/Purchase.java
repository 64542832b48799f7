// Stand-in for Google's Play billing helper's purchase (no Play Store here): the product that was bought.
package com.evsara.vegasslotfree.util;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public String toString() {
		return "Purchase: " + sku;
	}
}
