package unnamed;

import net.li.yao.solopianoradio.MainActivity;

/** Posted by onCreate (kind 7): shows the start page, with no song yet, in the WebView. */
public final class StartupRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public StartupRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    MainActivity activity = (MainActivity) target;
    new UiTask(activity, 4, activity.buildPageHtml("", "", "", false)).run();
  }
}
