// Stand-in for Google Analytics' tracker.
package com.google.android.gms.analytics;

public class Tracker {
	Tracker() {
	}
}
