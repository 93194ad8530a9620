/*
 * Binds MainActivity to the running SoloPianoRadioService. On connect it casts the binder to the
 * service's LocalBinder, stores the service on the activity, registers the activity for status
 * changes and refreshes its UI from the live playing flag. On disconnect it only clears that
 * reference.
 */
package net.li.yao.solopianoradio;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class MainServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder iBinder) {
        final SoloPianoRadioService.LocalBinder binder = (SoloPianoRadioService.LocalBinder) iBinder;
        final MainActivity activity = this.activity;
        activity.service = binder.getService();
        activity.service.registerStatusChangedListener(this.activity);
        activity.updateUis(activity.service.isPlaying());
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.service = null;
    }
}
