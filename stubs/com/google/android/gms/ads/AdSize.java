// Stand-in for the Google Mobile Ads SDK: an ad's size in dp.
package com.google.android.gms.ads;

public class AdSize {
	public static final int FULL_WIDTH = -1;
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
