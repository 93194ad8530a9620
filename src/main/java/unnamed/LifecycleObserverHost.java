package unnamed;

/**
 * The process lifecycle: counts of resumed and started activities, and whether pause and stop
 * have gone out to the registry since.
 */
public final class LifecycleObserverHost {
  public final androidx.lifecycle.LifecycleRegistry registry = new androidx.lifecycle.LifecycleRegistry();
  public int resumedCount;
  public int startedCount;
  public boolean pauseSent;
  public boolean stopSent;
}
