// Stand-in for Google Play Games: only the API handle that a client is built with.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;

public final class Games {
	public static final Api API = new Api();
}
