/*
 * Wraps a fixed-size daemon thread pool behind the dispatcher interface. Every block goes straight
 * to the pool, and the context is ignored.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs blocks on at most {@code parallelism} threads; the others wait in a queue. */
public class DispatcherField extends DispatcherBase {
  public final ThreadPoolExecutor pool;

  public DispatcherField(int parallelism) {
    // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
    // parallelism. A parallelism of zero or less makes the constructor throw
    // IllegalArgumentException.
    pool = new ThreadPoolExecutor(parallelism, parallelism, 60, TimeUnit.SECONDS,
        new LinkedBlockingQueue<>(), r -> {
          Thread t = new Thread(r, "io");
          // Daemon threads do not keep the process's JVM alive.
          t.setDaemon(true);
          return t;
        });
    // Even core threads end after 60 seconds idle, so an unused dispatcher holds no threads.
    pool.allowCoreThreadTimeOut(true);
  }

  @Override
  public void dispatch(DispatchContext context, Runnable block) {
    pool.execute(block);
  }

  @Override
  public void close() {
    // Blocks already queued still run; new ones are rejected afterwards.
    pool.shutdown();
  }
}
