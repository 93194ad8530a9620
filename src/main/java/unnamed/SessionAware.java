package unnamed;

/** Takes a new session in place of the current one. */
public interface SessionAware {
  void attachSession(SessionBase session);
}
