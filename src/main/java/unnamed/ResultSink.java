package unnamed;

/** Receives a key and its item. */
public interface ResultSink {
  void deliver(Object key, PairItem item);
}
