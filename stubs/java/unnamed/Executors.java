// Stand-in for the Mobile Ads SDK: the executors initialisation may run on.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class Executors {
  public static final Executor background = task -> new Thread(task, "ads-init").start();
  public static final Executor shared = ForkJoinPool.commonPool();
}
