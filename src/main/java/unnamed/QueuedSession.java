package unnamed;

/** A session with a message link and work run on its holder's queue. */
public class QueuedSession extends SessionBase {
  public Link link;
  public Object options;
  public boolean destroyed;

  public void destroy() {
    destroyed = true;
  }
}
