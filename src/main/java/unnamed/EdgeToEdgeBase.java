package unnamed;

import android.view.View;
import android.view.Window;

/** Lets the window draw behind the system bars and colours them; one class per API range. */
public interface EdgeToEdgeBase {
  void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window,
      View decorView, boolean statusBarIsDark, boolean navigationBarIsDark);
}
