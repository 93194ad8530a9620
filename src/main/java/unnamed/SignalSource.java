package unnamed;

/** Signal collection, warmed up when initialization starts. */
public interface SignalSource {
  void prepare();
}
