package unnamed;

import android.content.Context;
import android.os.Process;

/** Whether this process holds a permission (PackageManager.PERMISSION_GRANTED or _DENIED). */
public final class ContextCompat {
  public static int checkSelfPermission(Context context, String permission) {
    return context.checkPermission(permission, Process.myPid(), Process.myUid());
  }
}
