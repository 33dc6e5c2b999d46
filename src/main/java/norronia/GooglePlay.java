/*
 * Connects a Google Play services client for the Games API and runs its sign-in loop. initialize
 * stores the activity, builds the client with one Callbacks object as both connection and failure
 * listener, and connects. A failure with a resolution starts that resolution on the stored
 * activity for result. The activity must pass its results to onActivityResult, which reconnects on
 * RESULT_OK. initialize must run first, as the other calls read its static fields.
 */
package norronia;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Signs the player in to Google Play Games. A failed connection with a resolution starts it for
 * result with RC_SIGN_IN; only that result is handled here.
 */
public class GooglePlay {
	private static final String LOG_TAG = "dongwonlibrary";
	/**
	 * Ties the resolution's activity result back to onActivityResult; results with any other
	 * request code are ignored there.
	 */
	private static final int RC_SIGN_IN = 9001;
	private static Activity _activity;
	private static GoogleApiClient _googleApiClient;

	public static void initialize (Activity activity, Bundle savedInstanceState)
	{
		Log.i(LOG_TAG, "GooglePlay initialize");

		_activity = activity;
		Callbacks callbacks = new Callbacks();
		_googleApiClient = new GoogleApiClient.Builder(_activity, callbacks, callbacks)
				.addApi(Games.API)
				.build();
		_googleApiClient.connect();
	}

	public static void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		if (requestCode != RC_SIGN_IN) return;

		if (resultCode == Activity.RESULT_OK) {
			Log.i(LOG_TAG, "GooglePlay sign-in resolved, connect again");
			// If this connect fails again with a resolution, onConnectionFailed starts the
			// resolution once more, so sign-in repeats until it connects or the user cancels.
			_googleApiClient.connect();
		}
		else {
			Log.i(LOG_TAG, "GooglePlay sign-in canceled, resultCode : " + resultCode);
		}
	}

	private static class Callbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
		@Override
		public void onConnected (Bundle connectionHint)
		{
			Log.i(LOG_TAG, "GooglePlay onConnected");
		}

		@Override
		public void onConnectionFailed (ConnectionResult result)
		{
			Log.i(LOG_TAG, "GooglePlay onConnectionFailed");

			// A failure without a resolution is only logged, and no retry follows.
			if (result.hasResolution()) {
				try {
					result.startResolutionForResult(_activity, RC_SIGN_IN);
				}
				catch (IntentSender.SendIntentException e) {
					Log.i(LOG_TAG, "GooglePlay startResolutionForResult failed");
				}
			}
		}
	}
}
