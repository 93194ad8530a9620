/*
 * Robolectric checks of MainActivity's screen against a real SoloPianoRadioService instance.
 * Before each test the stream gets media info, and the created service is registered as the
 * binding result, so the activity's bind returns it. build sets the notification permission and
 * its rationale flag, then returns an unstarted controller, which each test drives through the
 * lifecycle steps it needs. The tests cover launch, the permission flows, how playback state sets
 * the buttons, the play and pause intents, the menu dialogs and what leaving the screen does to
 * the service.
 */
package net.li.yao.solopianoradio;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.Toolbar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  private Application app;
  private SoloPianoRadioService service;

  @Before
  public void bindService() {
    app = RuntimeEnvironment.getApplication();
    // A ten-minute stream (600,000 ms) that prepares with no delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://pianosolo.streamguys.net/live"),
        new ShadowMediaPlayer.MediaInfo(600_000, 0));
    service = Robolectric.buildService(SoloPianoRadioService.class).create().get();
    // Binding with any intent to this component yields this service's binder; onBind is called
    // with null here.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, SoloPianoRadioService.class), service.onBind(null));
  }

  /**
   * Sets both before the activity is built, because the permission flow runs during setup.
   */
  private ActivityController<MainActivity> build(boolean granted, boolean rationale) {
    if (granted) {
      shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
    } else {
      shadowOf(app).denyPermissions(POST_NOTIFICATIONS);
    }
    shadowOf(app.getPackageManager())
        .setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, rationale);
    return Robolectric.buildActivity(MainActivity.class);
  }

  /**
   * Message of the newest AlertDialog, whichever menu item opened it.
   */
  private static String lastDialogMessage() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  /**
   * Runs every task already due on the main looper, without moving its clock.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Only create has run at first: the spinner is visible, both buttons are gone, and the page is
   * the one built with empty fields and no song; start then starts and binds the service.
   */
  @Test
  public void launchBindsTheScreenAndStartsAndBindsTheService() {
    ActivityController<MainActivity> controller = build(false, false).create();
    MainActivity activity = controller.get();
    idle();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    assertEquals("Solo Piano Radio", toolbar.getTitle().toString());
    assertNotNull(toolbar.getMenu().findItem(R.id.action_help));
    assertNotNull(toolbar.getMenu().findItem(R.id.action_policy));
    assertEquals(VISIBLE, activity.progressBar.getVisibility());
    assertEquals(GONE, activity.fabPlay.getVisibility());
    assertEquals(GONE, activity.fabPause.getVisibility());
    assertEquals(activity.buildPageHtml("", "", "", false),
        shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);

    controller.start();
    idle();
    assertEquals(SoloPianoRadioService.class.getName(),
        shadowOf(activity).getNextStartedService().getComponent().getClassName());
    assertSame(service, activity.service);
  }

  @Test
  public void permissionIsAskedAtOnceAndAGrantIsStored() {
    // With the permission denied and no rationale wanted, setup asks at once; result 0 is
    // PERMISSION_GRANTED and sets the flag.
    MainActivity activity = build(false, false).setup().get();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertArrayEquals(new String[] {POST_NOTIFICATIONS}, request.requestedPermissions);
    assertFalse(activity.notificationsAllowed);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {0});
    assertTrue(activity.notificationsAllowed);
  }

  /**
   * A permission already granted sets the flag with no request.
   */
  @Test
  public void permissionBranches() {
    assertTrue(build(true, false).setup().get().notificationsAllowed);

    // Rationale wanted: "no" only closes the dialog; "yes" asks for the permission.
    MainActivity refusing = build(false, true).setup().get();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertFalse(dialog.isShowing());
    assertNull(shadowOf(refusing).getLastRequestedPermission());
    MainActivity accepting = build(false, true).setup().get();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick();
    idle();
    ShadowActivity.PermissionsRequest request = shadowOf(accepting).getLastRequestedPermission();
    assertArrayEquals(new String[] {POST_NOTIFICATIONS}, request.requestedPermissions);

    // A refused or cancelled request turns notifications off.
    accepting.notificationsAllowed = true;
    // -1 is PERMISSION_DENIED; empty arrays are what a cancelled request returns.
    accepting.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {-1});
    assertFalse(accepting.notificationsAllowed);
    accepting.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
    assertFalse(accepting.notificationsAllowed);
  }

  /**
   * Internet must be in place before setup, as the state is read while the activity comes up.
   */
  @Test
  public void statusFromTheServiceDrivesTheButtons() {
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    MainActivity activity = build(false, false).setup().get();
    // Connected, with the stream playing: pause shows, play hides, no spinner.
    assertTrue(activity.isConnected);
    assertEquals(GONE, activity.fabPlay.getVisibility());
    assertEquals(VISIBLE, activity.fabPause.getVisibility());
    // INVISIBLE rather than GONE, so the spinner keeps its layout space.
    assertEquals(INVISIBLE, activity.progressBar.getVisibility());
    // Paused: the service tells its listener, and play shows.
    service.pause();
    // Checked without idling the looper, so the listener has updated the buttons by the time pause
    // returns.
    assertEquals(VISIBLE, activity.fabPlay.getVisibility());
    assertEquals(GONE, activity.fabPause.getVisibility());
  }

  @Test
  public void buttonsStartTheServiceWithPlayAndPause() {
    MainActivity activity = build(false, false).setup().get();
    // Drops the start request made during setup, so only the two clicks' intents are read.
    shadowOf(activity).clearStartedServices();
    activity.fabPlay.performClick();
    activity.fabPause.performClick();
    // Requests come back in click order; the default -1 makes a missing extra fail the check.
    int[] actions = {SoloPianoRadioService.ACTION_PLAY, SoloPianoRadioService.ACTION_PAUSE};
    for (int action : actions) {
      assertEquals(action, shadowOf(activity).getNextStartedService()
          .getIntExtra(SoloPianoRadioService.KEY_FORCE_ACTION, -1));
    }
  }

  @Test
  public void menuItemsOpenTheirDialogs() {
    MainActivity activity = build(false, false).setup().get();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    toolbar.getMenu().performIdentifierAction(R.id.action_policy, 0);
    assertEquals(app.getString(R.string.policy_data), lastDialogMessage());
    // The help text depends on the permission: features_limited without it, help_description once
    // notificationsAllowed is set.
    toolbar.getMenu().performIdentifierAction(R.id.action_help, 0);
    assertEquals(app.getString(R.string.features_limited), lastDialogMessage());
    activity.notificationsAllowed = true;
    toolbar.getMenu().performIdentifierAction(R.id.action_help, 0);
    assertEquals(app.getString(R.string.help_description), lastDialogMessage());
  }

  @Test
  public void leavingUnbindsAndStopsTheServiceOnlyWithoutPermission() {
    // Without the permission, stopping unbinds, clears the service field and stops the service.
    MainActivity activity = build(false, false).setup().pause().stop().get();
    assertNull(activity.service);
    assertTrue(shadowOf(app).getUnboundServiceConnections().contains(activity.serviceConnection));
    assertEquals(SoloPianoRadioService.class.getName(),
        shadowOf(activity).getNextStoppedService().getComponent().getClassName());

    // With the permission granted, no stop request is recorded, so the service is left running.
    activity = build(true, false).setup().pause().stop().get();
    assertNull(shadowOf(activity).getNextStoppedService());
  }
}
