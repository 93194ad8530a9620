package unnamed;

import android.app.Activity;
import android.view.Menu;

/** Keeps an activity's options menu filled by the activity itself. */
public final class MenuController {
  public final Activity activity;
  public final Menu menu;

  public MenuController(Activity activity, Menu menu) {
    this.activity = activity;
    this.menu = menu;
  }

  /** Clears the menu, then lets the activity create and prepare it again. */
  public static void step(MenuController controller) {
    controller.menu.clear();
    if (controller.activity.onCreateOptionsMenu(controller.menu)) {
      controller.activity.onPrepareOptionsMenu(controller.menu);
    }
  }
}
