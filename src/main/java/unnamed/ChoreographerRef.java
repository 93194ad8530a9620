package unnamed;

import android.view.Choreographer;

/** The Choreographer of the thread that made it. */
public final class ChoreographerRef {
  public final Object choreographer = Choreographer.getInstance();
}
