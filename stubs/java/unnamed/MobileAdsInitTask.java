// Stand-in for the Mobile Ads SDK: initialisation run off the calling thread.
package unnamed;

/** Kind 1 runs on the background thread, kind 0 on the shared executor; both start the same. */
public class MobileAdsInitTask implements Runnable {
  public final MobileAdsManager manager;
  public final int kind;

  public MobileAdsInitTask(MobileAdsManager manager, int kind) {
    this.manager = manager;
    this.kind = kind;
  }

  @Override
  public void run() {
    manager.startInitialization();
  }
}
