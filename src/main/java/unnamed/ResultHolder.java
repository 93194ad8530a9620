package unnamed;

import java.util.concurrent.ExecutorService;

/** Holds a session, its work queue and the options handed to its work; used as its own lock. */
public class ResultHolder {
  public QueuedSession session;
  public ExecutorService queue;
  public Object options;
}
