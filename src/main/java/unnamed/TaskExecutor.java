package unnamed;

import java.util.concurrent.Executor;

/** Runs callbacks on the calling thread. */
public class TaskExecutor implements Executor {
  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
