// Stand-in for the Mobile Ads SDK's client-settings service: in-process, no remote calls.
package unnamed;

import android.util.Log;

/** Gives the settings store; reported exceptions go to the local log only. */
public final class CoreClient {
  private final SettingsStore store = new SettingsStore();

  public SettingsStore get() {
    return store;
  }

  public void reportException(String where, Throwable e) {
    Log.w("AdsCore", where, e);
  }
}
