package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.function.BooleanSupplier;
import net.li.yao.solopianoradio.SoloPianoRadioService;

/**
 * The service's network monitor. Its callback is called off the main thread, so each change is
 * handed to the main looper, where the service learns it and the network check runs.
 */
public class ServiceHolder {
  /** Delay between two network checks. */
  public static final long CHECK_DELAY_MS = 10_000;

  public final SoloPianoRadioService service;
  public final ConnectivityManager connectivityManager;
  public final ConnectivityManager.NetworkCallback networkCallback;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Object checkToken = new Object();

  public ServiceHolder(Context context, SoloPianoRadioService service) {
    this.service = service;
    connectivityManager = context.getSystemService(ConnectivityManager.class);
    networkCallback = new ConnectivityManager.NetworkCallback() {
      @Override
      public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        changed(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
      }

      @Override
      public void onLost(Network network) {
        changed(false);
      }
    };
  }

  /** Whether the active network has internet. */
  public boolean internetConnected() {
    Network network = connectivityManager == null ? null : connectivityManager.getActiveNetwork();
    NetworkCapabilities capabilities =
        network == null ? null : connectivityManager.getNetworkCapabilities(network);
    return capabilities != null
        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
  }

  private void changed(boolean connected) {
    mainHandler.post(() -> {
      SoloPianoRadioService.setInternetConnected(service, connected);
      SoloPianoRadioService.updateStateFor(service);
      new DispatchRunnable(11, this).run();
    });
  }

  /**
   * Runs the network check after CHECK_DELAY_MS if alive still holds then, replacing a check
   * still pending, so one chain of checks runs however often the network changes.
   */
  public void postCheck(BooleanSupplier alive) {
    mainHandler.removeCallbacksAndMessages(checkToken);
    mainHandler.postAtTime(() -> {
      if (alive.getAsBoolean()) {
        new DispatchRunnable(11, this).run();
      }
    }, checkToken, SystemClock.uptimeMillis() + CHECK_DELAY_MS);
  }
}
