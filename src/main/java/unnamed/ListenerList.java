package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** Listeners, each with its executor; once fired, added listeners run at once. */
public class ListenerList {
  private final ArrayList<Object[]> pending = new ArrayList<>();
  private boolean fired;

  public void add(Runnable listener, Executor executor) {
    synchronized (this) {
      if (!fired) {
        pending.add(new Object[] {listener, executor});
        return;
      }
    }
    executor.execute(listener);
  }

  /** Runs every listener added so far, and later ones as they come. */
  public void fire() {
    ArrayList<Object[]> run;
    synchronized (this) {
      fired = true;
      run = new ArrayList<>(pending);
      pending.clear();
    }
    for (Object[] l : run) {
      ((Executor) l[1]).execute((Runnable) l[0]);
    }
  }
}
