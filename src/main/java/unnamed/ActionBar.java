package unnamed;

/** Base of the action bars the delegate holds. */
public abstract class ActionBar {
  /** Releases what the bar holds; the bars here hold nothing. */
  public void destroy() {
  }
}
