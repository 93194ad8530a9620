package unnamed;

/** Failures of the animation runtime. */
public final class RuntimeChecks {
  /** Spring animations here have no end listeners. */
  public static void fail() {
    throw new UnsupportedOperationException("Animation end listeners are not supported");
  }
}
