package unnamed;

import android.view.Choreographer;

/** Runs a runnable on the next frame. */
public final class FrameCallback implements Choreographer.FrameCallback {
  public final Runnable runnable;

  public FrameCallback(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void doFrame(long frameTimeNanos) {
    runnable.run();
  }
}
