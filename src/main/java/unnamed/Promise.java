package unnamed;

/** A settable future. */
public class Promise extends AsyncResult {
  /** Completes with value and runs the listeners; false if already complete. */
  public boolean set(Object value) {
    synchronized (this) {
      if (done) {
        return false;
      }
      this.value = value;
      done = true;
    }
    listeners.fire();
    return true;
  }
}
