/*
 * Shared session state, whose start method only raises the started flag.
 */
package unnamed;

/** Common session state. */
public class SessionBase {
  public Callbacks callbacks;
  public Pipe pipe;
  public boolean started;

  public void start() {
    started = true;
  }
}
