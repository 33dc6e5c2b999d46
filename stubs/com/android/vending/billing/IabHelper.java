// Stand-in for the Play Store's in-app billing helper: it answers unpaid. Setup succeeds, nothing
// is owned, and as no purchase flow is launched here, it handles no activity result.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
	private static final String TAG = "IabHelper";
	private boolean debugLog;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		if (debugLog) Log.d(TAG, "Starting in-app billing setup.");
		listener.onIabSetupFinished(new IabResult("Setup successful."));
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (debugLog) Log.d(TAG, "No purchase flow launched; ignoring request code " + requestCode);
		return false;
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}
}
