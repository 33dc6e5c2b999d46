/*
 * Checks CRAdmob's banner and native express views in a launched BlocksActivity. Only the first
 * create call adds a view to the content frame, and a later call with another position neither
 * adds a view nor moves it. hide and show switch a view between GONE and VISIBLE.
 */
package norronia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.veldafen.india.BlocksActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CRAdmobTest {
	/**
	 * The cast assumes the view sits in a FrameLayout; the gravity shows where the view is placed.
	 */
	private static int gravity(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	@Test
	public void bannerAndNativeExpressViewAreAddedOnceAndToggled() {
		Activity activity = Robolectric.buildActivity(BlocksActivity.class).setup().get();
		FrameLayout content = activity.findViewById(android.R.id.content);

		CRAdmob.createBanner("banner-unit", CRAdmob.AD_POSITION_TOP);
		CRAdmob.createBanner("banner-unit", CRAdmob.AD_POSITION_BOTTOM);
		// The BOTTOM call changed nothing: there is one child, still at TOP.
		assertEquals(1, content.getChildCount());
		AdView banner = (AdView) content.getChildAt(0);
		assertEquals(Gravity.TOP, gravity(banner));
		CRAdmob.hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
		CRAdmob.showBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());

		CRAdmob.createNativeExpressAdView("native-unit", CRAdmob.AD_POSITION_BOTTOM);
		CRAdmob.createNativeExpressAdView("native-unit", CRAdmob.AD_POSITION_TOP);
		// The native view is the second child, and it keeps the BOTTOM position of its first call.
		assertEquals(2, content.getChildCount());
		NativeExpressAdView nativeAd = (NativeExpressAdView) content.getChildAt(1);
		assertEquals(Gravity.BOTTOM, gravity(nativeAd));
		CRAdmob.hideNativeExpressAdView();
		assertEquals(View.GONE, nativeAd.getVisibility());
		CRAdmob.showNativeExpressAdView();
		assertEquals(View.VISIBLE, nativeAd.getVisibility());
	}
}
