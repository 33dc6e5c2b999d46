// Stand-in for the Play Store in-app billing helper's result.
package com.android.vending.billing;

public class IabResult {
	private final String message;

	IabResult(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
