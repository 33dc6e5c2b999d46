// Stand-in for the Tapjoy SDK: a non-empty SDK key connects at once; it reaches no network.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
	static boolean connected;

	public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
		connected = sdkKey != null && !sdkKey.isEmpty();
		if (connected) listener.onConnectSuccess();
		else listener.onConnectFailure();
	}

	public static void setGcmSender(String senderId) {
	}

	public static void onActivityStart(Activity activity) {
		Log.i("Tapjoy", "onActivityStart");
	}

	public static void onActivityStop(Activity activity) {
		Log.i("Tapjoy", "onActivityStop");
	}
}
