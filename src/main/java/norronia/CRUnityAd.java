/*
 * Passes a finished Unity Ads video's reward key and skipped flag to native code.
 */
package norronia;

public class CRUnityAd {
	public static void VideoCompleted (String rewardItemKey, boolean skipped)
	{
		nativeOnVideoCompleted(rewardItemKey, skipped);
	}

	public static native void nativeOnVideoCompleted(String rewardItemKey, boolean skipped);
}
