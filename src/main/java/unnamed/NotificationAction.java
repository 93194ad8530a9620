package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

/** A notification button: icon, title and the intent it sends. */
public class NotificationAction extends Notification.Action {

  @SuppressWarnings("deprecation")
  public NotificationAction(int icon, PendingIntent intent, CharSequence title) {
    super(icon, title, intent);
  }
}
