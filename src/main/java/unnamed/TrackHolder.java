package unnamed;

/** Holds the log that events and latencies are recorded in. */
public class TrackHolder {
  public final EventLog events = new EventLog();
}
