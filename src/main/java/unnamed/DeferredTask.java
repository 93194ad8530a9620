package unnamed;

/** A task waiting to run once; cleared after it runs. */
public final class DeferredTask {
  public Runnable pendingRunnable;
}
