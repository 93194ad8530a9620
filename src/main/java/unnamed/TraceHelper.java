package unnamed;

/** Read before trace sections so this class is loaded first; it holds no data of its own. */
public final class TraceHelper {
  public static int marker;
}
