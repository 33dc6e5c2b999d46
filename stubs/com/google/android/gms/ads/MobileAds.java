// Stand-in for the Google Mobile Ads SDK: serves no real ads and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	public static void initialize(Context context, String applicationId) {
		Log.i("Ads", "MobileAds initialize " + applicationId);
	}
}
