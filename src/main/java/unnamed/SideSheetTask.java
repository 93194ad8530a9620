package unnamed;

import android.view.View;

/** Keeps a side sheet settling, one animation frame at a time, until it reaches targetState. */
public final class SideSheetTask {
  public final Object behavior;
  public final View view;
  public int targetState;
  public boolean posted;

  public SideSheetTask(Object behavior, View view) {
    this.behavior = behavior;
    this.view = view;
  }

  /** Settles towards state on the next frame, posting this task unless it is posted already. */
  public void schedule(int state) {
    targetState = state;
    if (!posted) {
      view.postOnAnimation(new DispatchRunnable(10, this));
      posted = true;
    }
  }
}
