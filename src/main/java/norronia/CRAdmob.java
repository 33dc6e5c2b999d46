/*
 * Static helper that manages one banner and one native-express ad view for a single activity.
 * initialize must run first: it stores the activity, initializes Mobile Ads and copies the
 * test-device ids. Each create method builds its view on the UI thread, loads a request that marks
 * the emulator and the listed devices as test devices, and adds the view to the content
 * FrameLayout at the top or bottom. Show and hide switch visibility, and the lifecycle methods
 * reach whichever views exist.
 */
package norronia;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

public class CRAdmob {
	private static final String LOG_TAG = "dongwonlibrary";
	private static Activity _activity;
	private static AdView _adView;
	private static NativeExpressAdView _nativeExpressAdView;

	private static String[] _testDevices;

	/**
	 * Position codes: 0 means top, and any other value, not just 1, places the view at the bottom.
	 */
	static int AD_POSITION_TOP = 0;
	static int AD_POSITION_BOTTOM = 1;

	public static void initialize (Activity activity, String applicationId, String[] testDevices)
	{
		Log.i(LOG_TAG, "CRAdmob initialize");
		
		_activity = activity;

		MobileAds.initialize(_activity, applicationId);
		// Clearing both references means later create calls build new views.
		_adView= null;
		_nativeExpressAdView= null;

		// A copy, so later changes to the caller's array do not change the requests.
		_testDevices= testDevices.clone();
	}

	public static void onResume ()
	{
		if (_adView != null) _adView.resume();
		if (_nativeExpressAdView != null) _nativeExpressAdView.resume();
	}

	public static void onPause ()
	{
		if (_adView != null) _adView.pause();
		if (_nativeExpressAdView != null) _nativeExpressAdView.pause();
	}

	public static void onDestroy ()
	{
		if (_adView != null) _adView.destroy();
		if (_nativeExpressAdView != null) _nativeExpressAdView.destroy();
	}

	static void createBanner (final String adUnitId, final int adPosition)
	{
		// The outer check runs on the caller's thread; the field is assigned only inside the
		// UI-thread runnable.
		if (_adView == null) {
			_activity.runOnUiThread(new Runnable() { 
				public void run() {
					// A second call made before this ran queued its own runnable; it finds the banner and stops.
					if (_adView != null) return;
					_adView= new AdView(_activity);
					_adView.setAdSize(AdSize.BANNER);
					_adView.setAdUnitId(adUnitId);
					
					// Create an ad request.
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

				    // Emulator
					adRequestBuilder= adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

				    // Real devices
				    for (String testDevice : _testDevices) {
				    		adRequestBuilder= adRequestBuilder.addTestDevice(testDevice);
				    }

					// Example: with two entries in _testDevices, the request lists three test
					// devices, the emulator plus both ids.
					AdRequest adRequest = adRequestBuilder.build();
					_adView.loadAd(adRequest);
					
					// Layout.
					FrameLayout rootContent = _activity.findViewById(android.R.id.content);
					// Full width, and as tall as the ad needs.
					FrameLayout.LayoutParams adLayout = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Example: adPosition 0 gives Gravity.TOP, while 1 or 7 gives Gravity.BOTTOM.
					if (adPosition == AD_POSITION_TOP)
						adLayout.gravity = Gravity.TOP;
					else
						adLayout.gravity = Gravity.BOTTOM;
					_adView.setLayoutParams(adLayout);
					// Added last to the content frame, so it sits above the game view.
					rootContent.addView(_adView);
				}
			});
		}
	}

	static void showBanner ()
	{
		// A call made before createBanner's runnable has run still sees null and does nothing.
		if (_adView != null) {
			_activity.runOnUiThread(new Runnable() {
				public void run() {
					_adView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	static void hideBanner ()
	{
		if (_adView != null) {
			_activity.runOnUiThread(new Runnable() {
				public void run() {
					// GONE also frees the space the banner took.
					_adView.setVisibility(View.GONE);
				}
			});
		}
	}

	static void createNativeExpressAdView (final String adUnitId, final int adPosition)
	{
		Log.i(LOG_TAG, "CRAdmob createNativeExpressAdView unitId : " + adUnitId);

		if (_nativeExpressAdView != null) {
			Log.i(LOG_TAG, "CRAdmob createNativeExpressAdView _nativeExpressAdView != null");
		}
		else {
			_activity.runOnUiThread(new Runnable() {
				public void run() {
					Log.i(LOG_TAG, "CRAdmob createNativeExpressAdView runOnUiThread");
					// Same double check as createBanner: a second queued runnable finds the view
					// and stops.
					if (_nativeExpressAdView != null) return;
					_nativeExpressAdView= new NativeExpressAdView(_activity);

					// Fills the screen width and uses a fixed height of 80.
					AdSize adSize = new AdSize(AdSize.FULL_WIDTH, 80);
					_nativeExpressAdView.setAdSize(adSize);
					_nativeExpressAdView.setAdUnitId(adUnitId);

					// Create an ad request.
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

					// Emulator
					adRequestBuilder= adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

					// Real devices
					for (String testDevice : _testDevices) {
						adRequestBuilder= adRequestBuilder.addTestDevice(testDevice);
					}

					AdRequest adRequest = adRequestBuilder.build();
					_nativeExpressAdView.loadAd(adRequest);
					
					FrameLayout rootContent = _activity.findViewById(android.R.id.content);
					FrameLayout.LayoutParams adLayout = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					if (adPosition == AD_POSITION_TOP)
						adLayout.gravity = Gravity.TOP;
					else
						adLayout.gravity = Gravity.BOTTOM;
					_nativeExpressAdView.setLayoutParams(adLayout);
					rootContent.addView(_nativeExpressAdView);
				}
			});
		}
	}

	static void showNativeExpressAdView ()
	{
		// Does nothing if the view does not exist yet; the same holds for hideNativeExpressAdView.
		if (_nativeExpressAdView != null) {
			_activity.runOnUiThread(new Runnable() {
				public void run() {
					Log.i(LOG_TAG, "CRAdmob showNativeExpressAdView");
					_nativeExpressAdView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	static void hideNativeExpressAdView ()
	{
		if (_nativeExpressAdView != null) {
			_activity.runOnUiThread(new Runnable() {
				public void run() {
					Log.i(LOG_TAG, "CRAdmob hideNativeExpressAdView");
					_nativeExpressAdView.setVisibility(View.GONE);
				}
			});
		}
	}
}
