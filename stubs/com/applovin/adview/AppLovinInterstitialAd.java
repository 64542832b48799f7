// Stand-in for AppLovin's interstitial ad: shows nothing; it logs what it is asked.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
		Log.d("AppLovinInterstitialAd", "show");
	}
}
