package unnamed;

import android.os.Bundle;

/** Saves the delegate's state with the activity's; the delegate keeps none, so it is empty. */
public final class AppCompatSavedStateProvider {
  public final Object activity;

  public AppCompatSavedStateProvider(Object activity) {
    this.activity = activity;
  }

  public Bundle saveState() {
    return new Bundle();
  }
}
