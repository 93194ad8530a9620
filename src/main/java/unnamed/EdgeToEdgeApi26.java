/*
 * Extends the base set-up so the navigation bar also takes the style's scrim and light flag for
 * its own mode.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Edge-to-edge from API 26: the navigation bar follows the mode too. */
public class EdgeToEdgeApi26 extends EdgeToEdgeImpl {
  @Override
  public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window,
      View decorView, boolean statusBarIsDark, boolean navigationBarIsDark) {
    super.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark,
        navigationBarIsDark);
    // This replaces the dark scrim the base just set with the scrim chosen for the navigation
    // bar's mode.
    window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    if (!navigationBarIsDark) {
      // The flag is ORed onto the visibility the base just set, so the layout and light-status
      // flags stay in place.
      decorView.setSystemUiVisibility(
          decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
  }
}
