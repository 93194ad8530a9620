/*
 * Writes one MainActivity.log line for each event passed to onStateChanged, for example "Lifecycle
 * event: ON_START".
 */
package unnamed;

import net.li.yao.solopianoradio.MainActivity;

/** Logs each lifecycle event of the activity. */
public final class LifecycleObserverImpl {
  public final MainActivity activity;

  public LifecycleObserverImpl(MainActivity activity) {
    this.activity = activity;
  }

  public void onStateChanged(Object owner, LifecycleEvent event) {
    MainActivity.log("Lifecycle event: " + event);
  }
}
