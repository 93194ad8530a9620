package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** Foreground start for Q and later, where the service type is passed. */
public final class ServiceCompat {

  private ServiceCompat() {
  }

  /** Puts the service in the foreground as a media player, with the notification id 1. */
  public static void startForeground(Service service, Notification notification) {
    service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
  }
}
