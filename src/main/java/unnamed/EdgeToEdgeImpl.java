package unnamed;

import android.view.View;
import android.view.Window;

/** Edge-to-edge below API 26, where the navigation bar can't look light: it keeps the dark scrim. */
public class EdgeToEdgeImpl implements EdgeToEdgeBase {
  @Override
  public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window,
      View decorView, boolean statusBarIsDark, boolean navigationBarIsDark) {
    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
    window.setNavigationBarColor(navigationBarStyle.darkScrim);
    decorView.setSystemUiVisibility(
        statusBarIsDark ? flags : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }
}
