package unnamed;

/** Reports timed events and latencies. */
public interface EventReporter {
  void reportEvent(int id, long startMillis, String label);

  void reportLatency(int id, long startMillis);
}
