package unnamed;

/** Completes initialization once the settings id arrives (unless the timeout came first). */
public class FallbackAction {
  public final AdsInitializer initializer;

  public FallbackAction(AdsInitializer initializer) {
    this.initializer = initializer;
  }

  public void onSuccess(Object id) {
    if (initializer.initFuture.set(Boolean.TRUE)) {
      initializer.recordState("com.google.android.gms.ads.MobileAds", 1, "", true);
    }
  }
}
