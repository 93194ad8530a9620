package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Edge-to-edge from API 29: the status bar stays as set; the navigation bar's style follows the
 * mode, so the system may keep it readable.
 */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi26 {
  @Override
  public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window,
      View decorView, boolean statusBarIsDark, boolean navigationBarIsDark) {
    super.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark,
        navigationBarIsDark);
    window.setStatusBarContrastEnforced(false);
    window.setNavigationBarContrastEnforced(true);
  }
}
