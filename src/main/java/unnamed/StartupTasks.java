package unnamed;

/** One-time startup work: runs each task in order. */
public class StartupTasks {
  public final Runnable[] tasks;

  public StartupTasks(Runnable... tasks) {
    this.tasks = tasks;
  }

  public void run() {
    for (Runnable task : tasks) {
      task.run();
    }
  }
}
