package unnamed;

import android.content.Context;

/** Runs at the start of the activity's onCreate and readies the delegate. */
public final class ContextAvailableListener {
  public final Object activity;

  public ContextAvailableListener(Object activity) {
    this.activity = activity;
  }

  public void onContextAvailable(Context context) {
    ((AppCompatActivity) activity).getDelegate();
  }
}
