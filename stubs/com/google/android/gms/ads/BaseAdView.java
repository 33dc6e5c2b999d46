// Stand-in for the Google Mobile Ads SDK: an ad view that shows a plain "Ad" label once loaded
// and serves no real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

public class BaseAdView extends TextView {
	private String adUnitId;

	BaseAdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("Ads", "loadAd " + adUnitId);
		setText("Ad");
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.YELLOW);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		setText("");
	}
}
