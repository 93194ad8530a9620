package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Insets listeners, by kind: 14 pads the view by the system bars, 0 pads its bottom by the
 * navigation bar. The stable insets are the bars' (the keyboard aside). Also two throw helpers.
 */
public final class SharedCallbacks implements View.OnApplyWindowInsetsListener {
  public final int kind;

  public SharedCallbacks(int kind) {
    this.kind = kind;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    int bottom = insets.getStableInsetBottom();
    if (kind == 14) {
      view.setPadding(insets.getStableInsetLeft(), insets.getStableInsetTop(),
          insets.getStableInsetRight(), bottom);
    } else {
      view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }
    return insets;
  }

  public static void throwNullPointer(String message) {
    throw new NullPointerException(message);
  }

  public static void throwIllegalState(String message) {
    throw new IllegalStateException(message);
  }
}
