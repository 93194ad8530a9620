/*
 * Turns a button tap into a service start whose intent carries the play or pause action for the
 * service to act on.
 */
package unnamed;

import android.view.View;
import net.li.yao.solopianoradio.MainActivity;
import net.li.yao.solopianoradio.SoloPianoRadioService;

/** The play (kind 0) and pause (kind 1) buttons: start the service with that action. */
public final class ButtonClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int kind;

  public ButtonClickListener(MainActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    // Only kind 0 maps to play; any other kind, not just 1, sends pause.
    int action = kind == 0 ? SoloPianoRadioService.ACTION_PLAY : SoloPianoRadioService.ACTION_PAUSE;
    // Each tap delivers a new intent through startService, carrying the action under
    // KEY_FORCE_ACTION.
    activity.startService(SoloPianoRadioService.prepareIntent(activity)
        .putExtra(SoloPianoRadioService.KEY_FORCE_ACTION, action));
  }
}
