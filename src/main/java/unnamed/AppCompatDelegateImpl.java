package unnamed;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

/** The delegate that installs the toolbar as the activity's action bar. */
public final class AppCompatDelegateImpl {
  public final Object host;
  public ActionBar actionBar;
  public MenuInflater menuInflater;
  public CharSequence title;
  public final WindowCallback windowCallback;

  public AppCompatDelegateImpl(Activity host) {
    this.host = host;
    title = host.getTitle();
    windowCallback = new WindowCallback(host);
  }

  /** Gives the delegate the window decor's action bar, when the theme asks for one. */
  public void initWindowDecorActionBar() {
    if (actionBar == null && ((Activity) host).getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
      actionBar = new WindowDecorActionBar();
    }
  }

  /** Rebuilds the options menu, through the action bar's menu callback when there is one. */
  public void invalidateOptionsMenu() {
    if (windowCallback.actionBarCallback != null) {
      windowCallback.actionBarCallback.run();
    } else {
      ((Activity) host).invalidateOptionsMenu();
    }
  }

  /** The activity's window callback; actionBarCallback is the action bar's menu callback. */
  public static final class WindowCallback {
    public final Activity activity;
    public Runnable actionBarCallback;

    public WindowCallback(Activity activity) {
      this.activity = activity;
    }
  }
}
