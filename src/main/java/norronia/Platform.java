package norronia;

import android.app.Activity;
import android.util.Log;

/**
 * Keeps the activity for the library's platform calls. initialize must run before any other call.
 */
public class Platform {
	private static final String LOG_TAG = "dongwonlibrary";
	private static Activity _activity;

	public static void initialize (Activity activity)
	{
		Log.i(LOG_TAG, "Platform initialize");

		_activity = activity;
	}
}
