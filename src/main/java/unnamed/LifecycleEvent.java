package unnamed;

/** Lifecycle events, in the order an activity goes through them. */
public enum LifecycleEvent {
  ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
}
