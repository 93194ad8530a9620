package unnamed;

import java.util.concurrent.Executor;

/** A future with listeners: value is meaningful once done is true. */
public class AsyncResult {
  public final ListenerList listeners = new ListenerList();
  public volatile boolean done;
  public volatile Object value;

  public void addListener(Runnable listener, Executor executor) {
    listeners.add(listener, executor);
  }
}
