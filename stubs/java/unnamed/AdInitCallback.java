// Stand-in for the Mobile Ads SDK: the listener that ends initialisation.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kind 1 (the only kind used): marks the manager initialised and tells its pending loaders. */
public class AdInitCallback {
  public final int kind;
  public final MobileAdsManager manager;

  public AdInitCallback(int kind, Object manager) {
    this.kind = kind;
    this.manager = (MobileAdsManager) manager;
  }

  public void onInitializationComplete() {
    List<AdBannerLoader> pending;
    synchronized (manager.stateLock) {
      manager.initializing = false;
      manager.initialized = true;
      pending = new ArrayList<>(manager.pendingListeners);
      manager.pendingListeners.clear();
    }
    for (AdBannerLoader loader : pending) {
      loader.onInitializationComplete();
    }
  }
}
