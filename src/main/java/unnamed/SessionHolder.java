package unnamed;

/** Holds the current session; used as its own lock. */
public class SessionHolder {
  public SessionBase session;
}
