/*
 * Hosts a Cocos2d-x game and wires it to AdMob, Unity Ads, Google Play, in-app billing and Tapjoy.
 * onCreate stores the activity in a static field, reads the device language, starts the superclass
 * and then initializes each SDK in turn. The lifecycle overrides pass start, stop, resume, pause,
 * destroy and activity results on to those SDKs. The static methods use the stored activity to
 * move their work onto the UI or GL thread. Interstitial state, the quit dialog, Tapjoy videos and
 * Unity Ads checks are reached through them. Results come back through the native callbacks
 * declared here, or through CRUnityAd for finished videos.
 */
package com.veldafen.india;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import norronia.CRAdmob;
import norronia.CRUnityAd;
import norronia.GooglePayment;
import norronia.GooglePlay;
import norronia.Platform;

import java.util.Hashtable;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class BlocksActivity extends Cocos2dxActivity implements IUnityAdsListener{
	
	/**
	 * Tag used by most log calls in this class; a few calls use their own tags.
	 */
	private static final String LOG_TAG = "veldafenActivity";
	/**
	 * Set in onCreate and read by every static entry point, so calling one of them before onCreate
	 * throws a NullPointerException.
	 */
	private static BlocksActivity _activity;
	/**
	 * Static so that the static getLang can return it without an instance; it stays null until
	 * initLanguage runs.
	 */
	static String deviceLanguage;
	
	// Disp admob interstitial
	private static InterstitialAd interstitial;
	
	// Google Store Key
    private String PUBLIC_KEY = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
	
	// onCreate()
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(LOG_TAG, "onCreate");
		
		// Both the activity reference and the language are set before super.onCreate, so they
		// already hold values while the superclass starts up.
		_activity = this;
		initLanguage();
		
		super.onCreate(savedInstanceState);
		
		Log.i(LOG_TAG, "super.onCreate()");
		
		// set norronia platform class
		Platform.initialize(this);
		
		// Initialize CRAdmob Class
		String[] testDevices = new String[] {};
		// With an empty test-device array, CRAdmob requests mark only the emulator as a test
		// device.
		CRAdmob.initialize(this, "YOUR_ADMOB_APP_ID", testDevices);
		
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		// The ad unit must be set before loadAd is called, which happens a few lines below.
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		
		// Close interstitial callback: request a new one and notify native code
		interstitial.setAdListener(new AdListener() {
	     	  @Override
	          public void onAdClosed() {
	              // Loading the next ad as soon as one closes means displayInterstitial usually
	              // finds a loaded ad; result code 0 with an empty message then tells native code
	              // that the ad has closed.
	              requestNewInterstitial();
	              onInterstitialCallback(0, "");
	          }
		});
		
		// request interstitial 
		AdRequest adRequest = new AdRequest.Builder().build();
		// First load; later loads come from requestNewInterstitial.
		interstitial.loadAd(adRequest);
		
		// set unity ads
		UnityAds.init(this, "YOUR_UNITY_ADS_GAME_ID", this);
		// Points Unity Ads at this activity; onResume repeats this, so the SDK keeps following the
		// live instance.
		UnityAds.changeActivity(this);
		// If an ad can already be shown right after init, the fetch callback is called directly;
		// that callback only logs.
		if(UnityAds.canShow()){
			this.onFetchCompleted();
			Log.i(LOG_TAG, "onCreate - UnityAds.canShow() == true !!");
		}
		else{
			Log.i(LOG_TAG, "onCreate - UnityAds.canShow() == false !!");
		}
		
		// GooglePlay init
		GooglePlay.initialize(this, savedInstanceState);
		
		// Google Store Init
		GooglePayment.initialize(this, PUBLIC_KEY, false);
		
		// Tapjoy SDK Initialize
		connectToTapjoy();
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		Log.i(LOG_TAG, "onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		Log.i(LOG_TAG, "onSaveInstanceState");
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(LOG_TAG, "onActivityResult");
		
		// Google Play Activity call
		GooglePlay.onActivityResult(requestCode, resultCode, data);
		// Each result goes to both helpers before the superclass sees it.
		GooglePayment.onActivityResult(requestCode, resultCode, data);
		
		super.onActivityResult(requestCode, resultCode, data);
	}
    
    @Override
    public void onRestart() {
    	Log.i(LOG_TAG, "onRestart");
        super.onRestart();
    }
    
    
    // Tapjoy onStart
    @Override
    public void onStart()
    {
    	Log.i(LOG_TAG, "onStart");
        super.onStart();
        // Tapjoy is notified after the superclass has started, and onStop does the same after
        // stopping.
        Tapjoy.onActivityStart(this);
    }
    
    // Tapjoy onStop
    @Override
    public void onStop()
    {
    	Log.i(LOG_TAG, "onStop");
        super.onStop();
        Tapjoy.onActivityStop(this);
    }
    
    //onDestroy()
    @Override
    protected void onDestroy() {
    	Log.i(LOG_TAG, "onDestroy");
    	
        // Destroy an AdView.
    	CRAdmob.onDestroy();
        super.onDestroy();
    }
    
    //onResume()
    @Override
    public void onResume() {
    	Log.i(LOG_TAG, "onResume");
        super.onResume();
        
        // Resets the activity and listener on every resume, so Unity Ads callbacks reach this
        // instance.
        UnityAds.changeActivity(this);        
        // set unity ads listener
        UnityAds.setListener(this);
        
        // Resume an AdView.
        CRAdmob.onResume();
    }
    
    //onPause()
    @Override
    public void onPause() {
    	Log.i(LOG_TAG, "onPause");
    	
        // Pause an AdView.
    	CRAdmob.onPause();
        
        super.onPause();
    }
    
    /**
     * on Hide Activity
     */
    @Override
    public void onHide()
    {
    	// This and onShow are Unity Ads listener callbacks that only log.
    	Log.i(LOG_TAG, "onHide");
    }
	
    /**
     * on show activity
     */
    @Override
    public  void onShow()
    {
    	Log.i(LOG_TAG, "onShow");
    }
    
    /**
     * on Video started
     */
    @Override
    public void onVideoStarted(){
    	Log.i(LOG_TAG, "UnityAds Video Started!");
    }
    
    /**
     * on Video completed
     * @param rewardItemKey - reward item key
     * @param skipped if skipped return true, else return false.(boolean)
     */
    @Override
    public void onVideoCompleted(String rewardItemKey, boolean skipped) {
    	Log.i(LOG_TAG, "UnityAds onVideoCompleted  rewardItemKey:" + rewardItemKey);
    	
    	if(skipped){
    		Log.i(LOG_TAG, "UnityAds Video was skipped!");
    	}
    	else{
    		Log.i(LOG_TAG, "UnityAds Video Completed!");
    	}
    	
    	// The only callback that reaches the game: CRUnityAd passes the key and the skipped flag
    	// on to native code.
    	CRUnityAd.VideoCompleted(rewardItemKey, skipped);
    }
    
    
    
    
    
    
    
    @Override
    public void onFetchCompleted(){
    	Log.i(LOG_TAG, "UnityAds onFetchCompleted()");
    }
    @Override
    public void onFetchFailed(){
    	Log.i(LOG_TAG, "UnityAds onFetchFailed()");
    }
    
    /**
     * Returns true only when the zone can be selected and an ad can be shown. Both checks run even
     * if the first one fails, and any exception gives false. The zone stays selected afterwards,
     * so a later show uses it.
     */
    static boolean checkUnityAds(String zoneID){
    	Log.i(LOG_TAG, "UnityAds checkUnityAds()");
		boolean result = true;
		
		try{
			if(!UnityAds.setZone(zoneID)){
				Log.i(LOG_TAG, "UnityAds.setZone(" + zoneID + ") == false !!");
				result = false;
			}
	    	
			if(!UnityAds.canShow()){
				Log.i(LOG_TAG, "UnityAds.canShow() == false !!");
				result = false;
			}
		}
		catch(Exception error){
			result = false;
		}
		
		if(result)
			Log.i(LOG_TAG, "UnityAds check true");
		else
			Log.i(LOG_TAG, "UnityAds check false");
		
    	return result;
    }
    
    /**
     * Does nothing, and reports nothing, when the zone cannot be set or no ad is ready. Otherwise
     * show is posted to the Cocos2d-x GL thread instead of running on the caller's thread.
     */
    static void showUnityAds(String zoneID){
    	Log.i(LOG_TAG, "UnityAds showUnityAds()");
    	if(UnityAds.setZone(zoneID)){
        	if(UnityAds.canShow()){
        		Log.i(LOG_TAG, "UnityAds show()");
        		
        		Cocos2dxHelper.runOnGLThread( new Runnable() {
					@Override 
					public void run() {
						UnityAds.show();
					}
				});
        	}
    	}
    }
	
	// ADMOB function
	public static void checkFrontAd(){
		// The answer is not returned: it reaches native code later through checkFrontAdCallback,
		// after this runnable has run on the UI thread.
		_activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// check interstitial
				boolean result = interstitial.isLoaded();
				// A failed load is followed by no onAdClosed, so the next one is requested here.
				if (!result) _activity.requestNewInterstitial();
				// Sends back true when an ad is ready; false means a new load has just been
				// requested.
				checkFrontAdCallback(result);
			}
		});
		
	}
	
	public static void displayInterstitial(){
		// Runs on the UI thread because the interstitial object is used only there.
		_activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
	            // If no ad is loaded nothing is shown and no callback fires; a new one is requested.
	            // onInterstitialCallback comes only from onAdClosed.
	            if (interstitial.isLoaded()) {
	            	
	            	Log.i(LOG_TAG, "interstitial isLoaded. run : show()");
	            	interstitial.show();
	            	
	            	Log.i(LOG_TAG, "show() Success!");
	            }
	            else _activity.requestNewInterstitial();
			}
		});
	}
	
	/**
	 * Reuses the single interstitial instance and builds a fresh request each time; it is called
	 * after a close, and after a failed check or show.
	 */
	private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
        .build(); 

        interstitial.loadAd(adRequest);
    }
	
	
	/* native call method */
	static native void checkFrontAdCallback(boolean isLoaded);
	/**
	 * Result code 0 with an empty message is the only value sent from this class, on close.
	 */
	static native void onInterstitialCallback(int resultcode, String message);
	
	
	/**
	 * @brief when game playing, exit button click, include yes, no alert. 
	 */
	public static void gameOver() {

		// Shows a dialog that cannot be cancelled. YES ends the process with System.exit(0), and
		// NO just dismisses the dialog.
		_activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Log.i("Input gameOverAlert", "###############");

				AlertDialog.Builder alert_confirm = new AlertDialog.Builder(
								_activity);
				alert_confirm.setMessage("QUIT?").setCancelable(false)
						.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										System.exit(0);
									}
								})
						.setNegativeButton("NO",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
				AlertDialog alert = alert_confirm.create();
				alert.show();
			}
		});
	}
	
	
	/**
	 * @return 설정된 언어코드
	 */
	public static String getLang() {
	    // Returns the code captured at onCreate, or null if onCreate has not run yet.
	    Log.i("getLangFunc", "Language = " + deviceLanguage);
		return deviceLanguage;
	}	
	
	/**
	 * Language check
	 */
	public void initLanguage() {
		// Stores a language code such as "en" from the default locale once, so later locale
		// changes are not seen until this runs again.
		deviceLanguage = Locale.getDefault().getLanguage();
		Log.i("LanguageInit", " Now Lang = " + deviceLanguage);
	}
	
	
	// Tapjoy SDK Function.
	private void connectToTapjoy(){
		Log.i(LOG_TAG, "call connectToTapjoy");
		
		// Connect using the app ID and secret key provided in the dashboard.
		Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        // SDK logging is enabled through the connect flags.
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        
        String tapjoySDKKey = "YOUR_TAPJOY_SDK_KEY";
        // The GCM sender is set before connect is called.
        Tapjoy.setGcmSender("YOUR_GCM_SENDER_ID");
        // The connect runs asynchronously and both outcomes only log, so nothing here waits for it
        // or retries it.
        Tapjoy.connect(this, tapjoySDKKey, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
            	Log.i(LOG_TAG, "Tapjoy connect call success");
            }
            @Override
            public void onConnectFailure() {
            	Log.e(LOG_TAG, "Tapjoy connect call failed");
            }
        });
        
        Log.i(LOG_TAG, "call connectToTapjoy end");
    }
	
	/**
	 * Creates a new "Video" placement on each call and shows it as soon as its content is ready.
	 * The other callbacks only log, so reward and purchase requests cause no action here.
	 */
	public static void tapjoyVideo(){
		Log.i(LOG_TAG, "showTapjoy start");
		
	    TJPlacement p = new TJPlacement(_activity, "Video", new TJPlacementListener() {
	        @Override
	        public void onRequestSuccess(TJPlacement placement) {
	        	Log.i(LOG_TAG,"onRequestSuccess");
	        }

	        @Override
	        public void onRequestFailure(TJPlacement placement, TJError error) {
	        	Log.i(LOG_TAG,"onRequestFailure");
	        }

	        @Override
	        public void onContentReady(TJPlacement placement) {
	        	Log.i(LOG_TAG,"onContentReady");
	        	
	        	// show content ready
	        	placement.showContent();
	        }

	        @Override
	        public void onContentShow(TJPlacement placement) {
	        	Log.i(LOG_TAG,"onContentShow");
	        }

	        @Override
	        public void onContentDismiss(TJPlacement placement) {
	        	Log.i(LOG_TAG,"onContentDismiss");
	        }
	        
	        @Override
	        public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
	        	Log.i(LOG_TAG,"onPurchaseRequest");
	        }

	        @Override
	        public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
	        	Log.i(LOG_TAG,"onRewardRequest");
	        }
	    });
	    
	    // Starts the request; onContentReady then shows the content.
	    p.requestContent();
	}
}
