// Stand-in for the Mobile Ads SDK: its flag registry.
package unnamed;

import android.content.Context;

public class FeatureFlags {
  public static final BooleanFlag backgroundInit = new BooleanFlag("background_init");

  /** Offline there are no served flags to load, so the flags keep their values. */
  public static void initialize(Context context) {}
}
