package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import java.util.ArrayList;

/**
 * Notification builder: the caller sets the fields, then build() makes the notification.
 * notification carries the small icon, the time and the flags.
 */
public class NotificationBuilder {
  private static final int MAX_TEXT_LENGTH = 5120;

  private final Context context;
  private final String channelId;
  public CharSequence contentTitle;
  public CharSequence contentText;
  public final Notification notification = new Notification();
  /** Opened when the notification is tapped. */
  public PendingIntent contentIntent;
  /** The buttons, in order. */
  public final ArrayList<NotificationAction> actions = new ArrayList<>();
  /** Priority, a Notification.PRIORITY_* value. */
  public int priority;

  public NotificationBuilder(Context context, String channelId) {
    this.context = context;
    this.channelId = channelId;
  }

  /** Cuts a text to the longest length a notification keeps. */
  public static CharSequence limitCharSequenceLength(CharSequence text) {
    return text != null && text.length() > MAX_TEXT_LENGTH ? text.subSequence(0, MAX_TEXT_LENGTH) : text;
  }

  /** Sets a Notification.FLAG_* flag. */
  public void setFlag(int flag) {
    notification.flags |= flag;
  }

  @SuppressWarnings("deprecation")
  public Notification build() {
    Notification.Builder builder = new Notification.Builder(context, channelId)
        .setSmallIcon(notification.icon)
        .setWhen(notification.when)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setContentIntent(contentIntent)
        .setPriority(priority);
    for (NotificationAction action : actions) {
      builder.addAction(action);
    }
    Notification built = builder.build();
    built.flags |= notification.flags;
    return built;
  }
}
