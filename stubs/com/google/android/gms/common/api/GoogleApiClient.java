// Stand-in for the Google Play services sign-in: connect() succeeds when the device holds a
// Google account, else fails with a resolution that asks the system to add one. No server.
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	private final Context context;
	private final ConnectionCallbacks callbacks;
	private final OnConnectionFailedListener failedListener;

	private GoogleApiClient(Builder builder) {
		context = builder.context;
		callbacks = builder.callbacks;
		failedListener = builder.failedListener;
	}

	/**
	 * Reports inside connect itself, unlike Play services, whose connect returns at once and calls
	 * onConnected or onConnectionFailed later.
	 */
	public void connect() {
		if (AccountManager.get(context).getAccountsByType("com.google").length > 0) {
			callbacks.onConnected(null);
		} else {
			failedListener.onConnectionFailed(new ConnectionResult(new Intent(Settings.ACTION_ADD_ACCOUNT)));
		}
	}

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {
		private final Context context;
		private final ConnectionCallbacks callbacks;
		private final OnConnectionFailedListener failedListener;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			this.context = context;
			this.callbacks = callbacks;
			this.failedListener = failedListener;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}
}
