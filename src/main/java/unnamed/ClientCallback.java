package unnamed;

import android.text.TextUtils;

/** A settings listener that completes the promise with the id once there is one. */
public class ClientCallback implements Runnable {
  public final AdsInitializer initializer;
  public final int kind;
  public final Promise promise;

  public ClientCallback(AdsInitializer initializer, int kind, Promise promise) {
    this.initializer = initializer;
    this.kind = kind;
    this.promise = promise;
  }

  @Override
  public void run() {
    String id = AdsCore.INSTANCE.clientSettings.get().settings().id;
    if (!TextUtils.isEmpty(id)) {
      promise.set(id);
    }
  }
}
