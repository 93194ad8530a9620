/*
 * Connects the rationale dialog's button to the activity's permission launcher.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import net.li.yao.solopianoradio.MainActivity;

/** The rationale dialog's "yes" button: asks for the notification permission. */
public final class PermissionClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  public PermissionClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog and which are ignored, so any button given this listener starts the notification
    // permission request.
    activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
  }
}
