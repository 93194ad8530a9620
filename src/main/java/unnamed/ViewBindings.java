package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** View-binding lookup: the first view with the id below the root's children, or null. */
public final class ViewBindings {
  public static View findChildViewById(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    return null;
  }
}
