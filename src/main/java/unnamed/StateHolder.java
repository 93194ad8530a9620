package unnamed;

/** Holds a response session and the listener copied onto it; used as its own lock. */
public class StateHolder {
  public Response session;
  public Object listener;
}
