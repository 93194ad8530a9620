package unnamed;

/** Kind 0: initialization finished, marks ready on success. Kind 1: the timeout. */
public class StartTask implements Runnable {
  public final AdsInitializer initializer;
  public final int kind;

  public StartTask(AdsInitializer initializer, int kind) {
    this.initializer = initializer;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 0) {
      initializer.ready = Boolean.TRUE.equals(initializer.initFuture.value);
    } else if (initializer.initFuture.set(Boolean.FALSE)) {
      // The id did not arrive in time.
      initializer.recordState("com.google.android.gms.ads.MobileAds", 0, "Timeout.", false);
    }
  }
}
