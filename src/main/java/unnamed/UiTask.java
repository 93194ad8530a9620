package unnamed;

import net.li.yao.solopianoradio.MainActivity;

/** Shows a page in the activity's WebView; posted to the UI thread (kind 4, the only one used). */
public final class UiTask implements Runnable {
  public final Object activity;
  public final int kind;
  public final String page;

  public UiTask(Object activity, int kind, String page) {
    this.activity = activity;
    this.kind = kind;
    this.page = page;
  }

  @Override
  public void run() {
    ((MainActivity) activity).webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
  }
}
