// Stand-in for the Cocos2d-x engine's helper: with no GL thread here, runnables are queued on the
// main looper, in order, as the engine's GL thread would run them.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
	public static void runOnGLThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
