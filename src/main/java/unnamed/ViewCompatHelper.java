package unnamed;

import android.view.View;

/** Installs a window-insets listener on a view. */
public final class ViewCompatHelper {
  public static void setOnApplyWindowInsetsListener(View view,
      View.OnApplyWindowInsetsListener listener) {
    view.setOnApplyWindowInsetsListener(listener);
  }
}
