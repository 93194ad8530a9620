package unnamed;

/** Holds the registered DurationScaleListener, or null. */
public final class DurationScaleHolder {
  public Object listener;
}
