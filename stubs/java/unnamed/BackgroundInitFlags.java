// Stand-in for the Mobile Ads SDK: the switches choosing where initialisation runs.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Both read false unless set, so initialisation runs on the calling thread. */
public class BackgroundInitFlags {
  public static final AtomicReference<Boolean> initOnBackgroundThread = new AtomicReference<>(false);
  public static final AtomicReference<Boolean> initOnExecutor = new AtomicReference<>(false);
}
