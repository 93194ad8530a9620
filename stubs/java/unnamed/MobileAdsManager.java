// Stand-in for the Mobile Ads SDK: the initialisation singleton, in-process and offline.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Starts the ads SDK once and queues the banner loaders that wait for it. */
public class MobileAdsManager {
  private static final MobileAdsManager INSTANCE = new MobileAdsManager();

  public final Object stateLock = new Object();
  public final Object managerLock = new Object();
  public boolean initializing;
  public boolean initialized;
  public final List<AdBannerLoader> pendingListeners = new ArrayList<>();
  public IAdManager manager;
  public Object interstitialLoader;
  public Object rewardedLoader;
  public Object appOpenLoader;

  public static MobileAdsManager getInstance() {
    return INSTANCE;
  }

  /** Makes the in-process settings manager, once. */
  public void ensureManager(Context context) {
    if (manager == null) {
      manager = new LocalManager();
    }
  }

  public boolean getInitializationStatus() {
    return initialized;
  }

  /** Offline there is nothing to wait for: the manager's listeners are told at once. */
  public void startInitialization() {
    synchronized (managerLock) {
      if (manager != null) {
        manager.initialize();
      }
    }
  }

  /** The settings manager, kept in this process: it holds the listeners it is given. */
  private static final class LocalManager implements IAdManager {
    private final List<AdInitCallback> listeners = new ArrayList<>();

    @Override
    public void addInitializationListener(AdInitCallback listener) {
      listeners.add(listener);
    }

    /** The empty request changes nothing offline. */
    @Override
    public void setDefaultRequest(EmptyAdRequest request) {}

    @Override
    public void initialize() {
      for (AdInitCallback listener : listeners) {
        listener.onInitializationComplete();
      }
    }
  }
}
