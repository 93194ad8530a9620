package unnamed;

/** Start and stop hooks. */
public interface LifecycleHandler {
  void onStart();

  void onStop();
}
