package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Callback state that a new session restores from the old one. */
public class Callbacks {
  public final AtomicReference<Object> state = new AtomicReference<>();

  public void restore(Object saved) {
    state.set(saved);
  }
}
