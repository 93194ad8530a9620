package unnamed;

import android.content.Context;
import android.content.Intent;

/** Starts a service that goes to the foreground (API 26+). */
public final class ServiceStarter {
  public static void startForeground(Context context, Intent intent) {
    context.startForegroundService(intent);
  }
}
