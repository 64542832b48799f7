// Stand-in for the Amazon in-app purchase bridge: there is no Amazon store here, so every purchase is answered unpaid.
package com.social.Amazon;

import android.app.Activity;
import android.util.Log;

public class AmazonIAP {
	private static final String TAG = "AmazonIAP";
	public static Activity s_activity;

	public static void registerObserver() {
		Log.d(TAG, "registerObserver");
	}

	public static void initiate() {
		Log.d(TAG, "initiate");
	}

	public static void buyFeatureCoin(int kind) {
		Log.d(TAG, "buyFeatureCoin " + kind + ": unpaid, no Amazon store here");
	}
}
