package unnamed;

/** Trace section names. */
public final class TraceNames {
  /** Cut to the 127 characters a trace section name may have. */
  public static String truncate(String name) {
    return name.length() <= 127 ? name : name.substring(0, 127);
  }
}
