// Stand-in for Google Play services: names an API that a client is built for.
package com.google.android.gms.common.api;

public final class Api {
	public Api() {
	}
}
