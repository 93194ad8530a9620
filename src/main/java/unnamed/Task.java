package unnamed;

import java.util.concurrent.ExecutorService;

/** Hands the holder's options to the session, if it is still the holder's session. */
public class Task implements Runnable {
  public final QueuedSession session;
  public final ResultHolder holder;
  public final ExecutorService queue;
  public final Object options;

  public Task(QueuedSession session, ResultHolder holder, ExecutorService queue, Object options) {
    this.session = session;
    this.holder = holder;
    this.queue = queue;
    this.options = options;
  }

  @Override
  public void run() {
    synchronized (holder) {
      if (holder.session == session) {
        session.options = options;
      }
    }
  }
}
