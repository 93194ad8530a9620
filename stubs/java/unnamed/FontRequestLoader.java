// Stand-in for a downloadable-font provider's emoji font request: no font provider is served
// here, so every fetch answers "not found" (result code 1).
package unnamed;

import android.content.Context;

public final class FontRequestLoader {
  public final Object lock = new Object();
  public final Context context;
  public LoadCallback callback;

  public FontRequestLoader(Context context, LoadCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  public FontResult fetchFont() {
    return new FontResult(1, null);
  }

  /** Drops the callback: nobody waits for this load any more. */
  public void cleanUp() {
    synchronized (lock) {
      callback = null;
    }
  }
}
