/*
 * Billing helper for tests: its setup runs in the constructor and every purchase succeeds at once
 * with a Purchase for the requested SKU. owning builds an inventory holding one purchase. It sits
 * in the util package because Inventory.addPurchase and the Purchase constructor are
 * package-private.
 */
package com.evsara.vegasslotfree.util;

import android.app.Activity;
import android.content.Context;

/** Test code only: a Play billing helper whose purchases are paid, and inventories that own given products. */
public class PaidIabHelper extends IabHelper {
	public PaidIabHelper(Context context) {
		super(context, "");
		startSetup(result -> { });
	}

	@Override
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "paid"), new Purchase(sku));
	}

	public static Inventory owning(String sku) {
		Inventory inventory = new Inventory();
		inventory.addPurchase(new Purchase(sku));
		return inventory;
	}
}
