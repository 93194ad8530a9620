/*
 * Drives SoloPianoRadioService through Robolectric. setUp registers a fake stream whose
 * preparation finishes after 100 ms of looper time, captures the shadow of each MediaPlayer the
 * service creates, and marks the network as having internet. It then creates the service and
 * records every status report as "working,net". Tests advance the main looper with idle, send
 * start intents that force an action, toggle connectivity and fire player errors, then read back
 * the player state, the foreground notification and the static Wi-Fi lock.
 */
package net.li.yao.solopianoradio;

import static net.li.yao.solopianoradio.SoloPianoRadioService.getPlayerState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Looper;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;
import unnamed.PlaybackState;
import unnamed.ServiceHolder;

/** The radio service driven as the system and the app drive it; the player is Robolectric's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RadioServiceTest.OneRegistration.class)
public class RadioServiceTest {
  /** Refuses a second registration of the same callback, as a real phone does. */
  @Implements(ConnectivityManager.class)
  public static class OneRegistration extends ShadowConnectivityManager {
    @Implementation
    @Override
    protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback) {
      // Checking the callbacks already held makes a service that registers again on a later start
      // or reconnect fail the test instead of stacking callbacks.
      if (getNetworkCallbacks().contains(callback)) {
        throw new IllegalArgumentException("NetworkCallback was already registered");
      }
      super.registerDefaultNetworkCallback(callback);
    }
  }

  private final Application app = RuntimeEnvironment.getApplication();
  private ShadowMediaPlayer player;
  private ServiceController<SoloPianoRadioService> controller;
  private SoloPianoRadioService service;
  private String told;

  @Before
  public void setUp() {
    stream(100);
    // Only the latest player is kept, so errors fired later reach whichever player the service is
    // using now.
    ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
    online(true);
    controller = Robolectric.buildService(SoloPianoRadioService.class);
    service = controller.create().get();
    service.registerStatusChangedListener((working, net) -> told = working + "," + net);
  }

  /** A negative delay: the stream never answers. */
  private static void stream(int preparationDelay) {
    // The one-hour duration keeps the stream from ending during a test; the delay is counted in
    // milliseconds of looper time.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://pianosolo.streamguys.net/live"),
        new ShadowMediaPlayer.MediaInfo(3_600_000, preparationDelay));
  }

  private void online(boolean internet) {
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    if (internet) {
      shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
    // Applying the capabilities to the active network and then idling lets the service's network
    // callback run before the caller checks anything.
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    idle(0);
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private void send(int action) {
    service.onStartCommand(SoloPianoRadioService.prepareIntent(app)
        .putExtra(SoloPianoRadioService.KEY_FORCE_ACTION, action), 0, 2);
  }

  private Notification shown() {
    return shadowOf(service).getLastForegroundNotification();
  }

  private static boolean wifiHeld() throws Exception {
    // The lock is a private static field, hence the reflection and get(null).
    Field lock = SoloPianoRadioService.class.getDeclaredField("wifiLock");
    lock.setAccessible(true);
    return ((WifiManager.WifiLock) lock.get(null)).isHeld();
  }

  @Test
  public void streamStartsWhenPreparedAndStopsOnSecondError() {
    // Right after create the player is still preparing; idling 1000 ms passes the 100 ms
    // preparation delay.
    assertEquals(PlaybackState.PREPARING, getPlayerState(service));
    idle(1000);
    assertEquals(PlaybackState.STARTED, getPlayerState(service));
    assertTrue(service.isPlaying());
    assertEquals("true,true", told);

    // A real player throws on a call that its state does not allow.
    player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
    // The first error sends the player back to preparing for a retry; the second in a row stops
    // it.
    player.invokeErrorListener(1, 0);
    assertEquals(PlaybackState.PREPARING, getPlayerState(service));
    player.invokeErrorListener(1, 0);
    assertEquals(PlaybackState.STOPPED, getPlayerState(service));
  }

  @Test
  public void playAndPauseByIntent() throws Exception {
    controller.startCommand(0, 1);
    idle(1000);
    send(SoloPianoRadioService.ACTION_PLAY);
    assertTrue(wifiHeld());
    send(SoloPianoRadioService.ACTION_PAUSE);
    assertEquals(PlaybackState.PAUSED, getPlayerState(service));
    assertFalse(service.isPlaying());
    assertFalse(wifiHeld());

    // With no internet a play request is ignored and the player stays paused.
    online(false);
    send(SoloPianoRadioService.ACTION_PLAY);
    assertEquals(PlaybackState.PAUSED, getPlayerState(service));
    online(true);
    send(SoloPianoRadioService.ACTION_PLAY);
    assertTrue(service.isPlaying());

    send(SoloPianoRadioService.ACTION_STOP);
    controller.destroy();
    assertFalse(wifiHeld());
  }

  @Test
  public void notificationButtonsReachTheService() {
    controller.startCommand(0, 1);
    // Before preparation ends the notification offers only Play, and tapping it opens
    // MainActivity.
    Notification n = shown();
    assertEquals(app.getString(R.string.content_title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertEquals(app.getString(R.string.action_play), n.actions[0].title);
    assertTrue(shadowOf(n.contentIntent).isActivityIntent());
    assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

    idle(1000);
    // Once playing, the actions become Pause then Stop, and each intent targets the service
    // itself.
    controller.startCommand(0, 2);
    n = shown();
    assertEquals(app.getString(R.string.action_pause), n.actions[0].title);
    assertEquals(app.getString(R.string.action_stop), n.actions[1].title);
    Intent pause = shadowOf(n.actions[0].actionIntent).getSavedIntent();
    Intent stop = shadowOf(n.actions[1].actionIntent).getSavedIntent();
    assertEquals(SoloPianoRadioService.class.getName(), pause.getComponent().getClassName());
    service.onStartCommand(pause, 0, 3);
    assertEquals(PlaybackState.PAUSED, getPlayerState(service));

    // While a client is bound, the foreground notification carries no action buttons.
    controller.bind();
    assertNull(shown().actions);
    service.onStartCommand(stop, 0, 4);
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void networkLossInterruptsAndChecksRepeatUntilDestroyed() {
    controller.startCommand(0, 1);
    idle(1000);
    // Losing internet moves the player to INTERRUPTED and reports it; regaining internet restarts
    // playback.
    online(false);
    assertEquals(PlaybackState.INTERRUPTED, getPlayerState(service));
    assertEquals("true,false", told);
    online(true);
    assertEquals(PlaybackState.STARTED, getPlayerState(service));
    assertEquals("true,true", told);

    // The stream fails twice and stops; the next check reloads it once the stream answers.
    stream(-1);
    player.invokeErrorListener(1, 0);
    player.invokeErrorListener(1, 0);
    assertEquals(PlaybackState.STOPPED, getPlayerState(service));
    stream(100);
    // One check delay plus a second gives the scheduled check time to reload and finish the 100 ms
    // preparation.
    idle(ServiceHolder.CHECK_DELAY_MS + 1000);
    assertEquals(PlaybackState.STARTED, getPlayerState(service));

    // After onDestroy no check runs (it would reload a released player).
    stream(-1);
    player.invokeErrorListener(1, 0);
    player.invokeErrorListener(1, 0);
    controller.destroy();
    // Three check delays give any check still scheduled a chance to run; the player must stay
    // STOPPED.
    idle(3 * ServiceHolder.CHECK_DELAY_MS);
    assertEquals(PlaybackState.STOPPED, getPlayerState(service));
  }

  @Test
  public void stickyRestartPlaysAndShowsNotification() {
    controller.startCommand(0, 1);
    idle(1000);
    send(SoloPianoRadioService.ACTION_PAUSE);
    // A null intent is how the system restarts a sticky service. The service answers START_STICKY
    // again and resumes playing, though it was paused, with the Pause action shown.
    assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 3));
    assertTrue(service.isPlaying());
    assertEquals(app.getString(R.string.action_pause), shown().actions[0].title);
  }
}
