package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

/** A notification button: icon, title and the intent it sends. */
public class j40 extends Notification.Action {

  @SuppressWarnings("deprecation")
  public j40(int icon, PendingIntent intent, CharSequence title) {
    super(icon, title, intent);
  }
}
