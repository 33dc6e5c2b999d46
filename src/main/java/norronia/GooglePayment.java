package norronia;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;

/**
 * Sets up the Play Store's in-app billing. Activity results go to the billing helper, which
 * handles only a purchase flow that it launched.
 */
public class GooglePayment {
	private static final String LOG_TAG = "dongwonlibrary";
	private static IabHelper _iabHelper;

	public static void initialize (Activity activity, String publicKey, boolean debug)
	{
		Log.i(LOG_TAG, "GooglePayment initialize");

		_iabHelper = new IabHelper(activity, publicKey);
		_iabHelper.enableDebugLogging(debug);
		_iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.i(LOG_TAG, "GooglePayment setup finished : " + result);
			}
		});
	}

	public static void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		if (_iabHelper != null && !_iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			Log.i(LOG_TAG, "GooglePayment onActivityResult not handled, requestCode : " + requestCode);
		}
	}
}
