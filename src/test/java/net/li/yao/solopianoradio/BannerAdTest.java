/*
 * Checks that MainActivity puts a single full-width banner in its ad container, and that a second
 * activity reuses the ads singleton's initialisation instead of starting it again.
 */
package net.li.yao.solopianoradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.MobileAdsManager;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

  @Test
  public void launchShowsBannerAndSecondActivityGetsItWithoutNewInit() {
    // The singleton outlives a test; start as a fresh process does, whatever ran before.
    MobileAdsManager ads = MobileAdsManager.getInstance();
    // Cleared by hand so the first activity triggers initialisation.
    ads.initialized = false;
    ads.manager = null;

    assertBanner(Robolectric.buildActivity(MainActivity.class).create().get());
    assertTrue(ads.initialized);
    Object loader = ads.interstitialLoader;
    assertNotNull(loader);

    // A second activity in the same process must find the manager already initialised.
    assertBanner(Robolectric.buildActivity(MainActivity.class).create().get());
    // Format loaders are made only where initialisation starts.
    assertSame(loader, ads.interstitialLoader);
    // Nothing may be left queued in pendingListeners.
    assertTrue(ads.pendingListeners.isEmpty());
  }

  private static void assertBanner(MainActivity activity) {
    FrameLayout container = activity.findViewById(R.id.ad_view_container);
    assertEquals(1, container.getChildCount());
    TextView banner = (TextView) container.getChildAt(0);
    assertEquals("Ad", banner.getText().toString());
    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    // The banner spans the window's current width.
    assertEquals(activity.getWindowManager().getCurrentWindowMetrics().getBounds().width(),
        banner.getLayoutParams().width);
    // The height is 50 dp in pixels: at density 2.625, Math.round(131.25) gives 131.
    assertEquals(Math.round(50 * metrics.density), banner.getLayoutParams().height);
  }
}
