package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.widget.Toolbar;

/** The action bar backed by the toolbar: it shows the title and the activity's options menu. */
public final class ToolbarActionBar extends ActionBar {
  public final Toolbar toolbar;
  /** Fills the toolbar's menu from the activity's onCreateOptionsMenu and onPrepareOptionsMenu. */
  public final Runnable menuCallback;

  public ToolbarActionBar(Toolbar toolbar, CharSequence title,
      AppCompatDelegateImpl.WindowCallback callback) {
    this.toolbar = toolbar;
    Activity activity = callback.activity;
    toolbar.setTitle(title);
    toolbar.setOnMenuItemClickListener(activity::onOptionsItemSelected);
    menuCallback = () -> {
      Menu menu = toolbar.getMenu();
      menu.clear();
      if (!activity.onCreateOptionsMenu(menu) || !activity.onPrepareOptionsMenu(menu)) {
        menu.clear();
      }
    };
  }
}
