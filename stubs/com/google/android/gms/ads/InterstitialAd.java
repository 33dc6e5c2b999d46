// Stand-in for the Google Mobile Ads SDK's interstitial: loadAd makes an ad loaded at once; show()
// puts up a plain full-screen dialog, and dismissing it ends the ad and calls onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		TextView label = new TextView(context);
		label.setText("Ad");
		label.setTextColor(Color.BLACK);
		label.setBackgroundColor(Color.YELLOW);
		Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.setContentView(label);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				loaded = false;
				if (adListener != null) adListener.onAdClosed();
			}
		});
		dialog.show();
	}
}
