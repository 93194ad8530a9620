package unnamed;

/** Delivers a held result to a sink or writer. */
public interface RequestHandler {
  void consumeResult(Object sink);
}
