package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import java.util.ArrayList;

/**
 * Notification builder: the caller sets the fields, then a() builds the notification. q carries
 * the small icon, the time and the flags.
 */
public class o40 {
  private static final int MAX_TEXT_LENGTH = 5120;

  private final Context context;
  private final String channelId;
  /** Content title and text. */
  public CharSequence e;
  public CharSequence f;
  public final Notification q = new Notification();
  /** Opened when the notification is tapped. */
  public PendingIntent g;
  /** The buttons, in order. */
  public final ArrayList<j40> b = new ArrayList<>();
  /** Priority (1 = high). */
  public int n;

  public o40(Context context, String channelId) {
    this.context = context;
    this.channelId = channelId;
  }

  /** Cuts a text to the longest length a notification keeps. */
  public static CharSequence b(CharSequence text) {
    return text != null && text.length() > MAX_TEXT_LENGTH ? text.subSequence(0, MAX_TEXT_LENGTH) : text;
  }

  /** Sets a Notification.FLAG_* flag. */
  public void c(int flag) {
    q.flags |= flag;
  }

  @SuppressWarnings("deprecation")
  public Notification a() {
    Notification.Builder builder = new Notification.Builder(context, channelId)
        .setSmallIcon(q.icon)
        .setWhen(q.when)
        .setContentTitle(e)
        .setContentText(f)
        .setContentIntent(g)
        .setPriority(n);
    for (j40 action : b) {
      builder.addAction(action);
    }
    Notification notification = builder.build();
    notification.flags |= q.flags;
    return notification;
  }
}
