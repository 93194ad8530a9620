// Stand-in for the Mobile Ads SDK: the banner loader; it shows a placeholder, never an ad.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdBannerLoader {
  public final Context context;
  public final FrameLayout container;
  public final WindowManager windowManager;
  public final String adUnitId;

  public AdBannerLoader(Context context, FrameLayout container, WindowManager windowManager,
      String adUnitId) {
    this.context = context;
    this.container = container;
    this.windowManager = windowManager;
    this.adUnitId = adUnitId;
  }

  /** Puts a solid "Ad" view, as wide as the window and 50dp high, in the container. */
  public void onInitializationComplete() {
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    TextView banner = new TextView(context);
    banner.setText("Ad");
    banner.setGravity(Gravity.CENTER);
    banner.setTextColor(Color.WHITE);
    banner.setBackgroundColor(Color.DKGRAY);
    container.addView(banner, new FrameLayout.LayoutParams(
        metrics.widthPixels, Math.round(50 * metrics.density)));
  }
}
