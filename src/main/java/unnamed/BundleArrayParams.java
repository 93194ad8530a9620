package unnamed;

import android.os.Bundle;

/** Index 3 of TypedParcelCreator (ids 1 bundle, 2 features, 3 count, 4 route); filled after construction. */
public class BundleArrayParams {
  public Bundle bundle;
  public FeatureInfo[] features;
  public int count;
  public RouteParams route;
}
