// Stand-in for the Unity Ads 1.x SDK: init fetches an ad at once, and show() plays it at once
// through the current listener, with the selected zone id as the reward item key. No real video.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
	private static IUnityAdsListener listener;
	private static boolean fetched;
	private static String zoneId;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		UnityAds.listener = listener;
		fetched = true;
		listener.onFetchCompleted();
	}

	public static void changeActivity(Activity activity) {
	}

	public static void setListener(IUnityAdsListener listener) {
		UnityAds.listener = listener;
	}

	public static boolean setZone(String zoneId) {
		if (zoneId == null || zoneId.isEmpty()) return false;
		UnityAds.zoneId = zoneId;
		return true;
	}

	public static boolean canShow() {
		return fetched;
	}

	public static boolean show() {
		if (!canShow()) return false;
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted(zoneId, false);
		listener.onHide();
		return true;
	}
}
