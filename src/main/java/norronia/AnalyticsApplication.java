package norronia;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
	private Tracker mTracker;
	
	/**
	* Gets the default {@link Tracker} for this {@link Application}.
	* @return tracker
	*/
	synchronized public Tracker getDefaultTracker(int propertyId) {
		// The tracker is built once. Later calls return it and ignore their propertyId, and
		// synchronized keeps two threads from each building one.
		if (mTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			// To enable debug logging use: adb shell setprop log.tag.GAv4 DEBUG
			mTracker = analytics.newTracker(propertyId);
		}
		
		return mTracker;
	}
}
