package unnamed;

import net.li.yao.solopianoradio.MainActivity;

/** Result callback; kind 6 stores the notification permission's answer in MainActivity. */
public final class ActivityResultHandler {
  public final int kind;
  public final Object target;

  public ActivityResultHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public void onActivityResult(Object granted) {
    ((MainActivity) target).notificationsAllowed = (Boolean) granted;
  }
}
