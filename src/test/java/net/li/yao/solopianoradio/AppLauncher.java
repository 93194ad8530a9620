/*
 * Runs the whole app once under Robolectric and prints what a user would see. It serves a playlist
 * page from a resource file and points the app at it through a system property. It registers the
 * stream with the media player shadow and gives the active network internet. It then creates and
 * binds the service, sets up MainActivity, starts the service with the intent the activity sent,
 * and idles until a song card appears. Last it prints the screen, notification, ad container and
 * player state, and saves a screenshot.
 */
package net.li.yao.solopianoradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toolbar;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;
import unnamed.PlaylistPageServer;

/**
 * The start: Robolectric plays the Android host. It serves the playlist page, tells the media
 * stand-in of the stream, runs the service and MainActivity, and prints what the screen shows.
 * Run with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    PlaylistPageServer server =
        PlaylistPageServer.start(Paths.get("src/test/resources/playlist.txt"));
    // Set before any app component is built, so code that reads playlist.url sees the local
    // server.
    System.setProperty("playlist.url", server.url());
    // A one-hour stream (3,600,000 ms) with no preparation delay, so the player shadow can prepare
    // it at once.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://pianosolo.streamguys.net/live"),
        new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    // Gives the active network the internet capability, so a connectivity check sees it online.
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

    ServiceController<SoloPianoRadioService> service =
        Robolectric.buildService(SoloPianoRadioService.class).create();
    Intent bind = new Intent(app, SoloPianoRadioService.class);
    // Any bindService for this component then gets the binder of the service created above, so the
    // activity and the test share one instance.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, SoloPianoRadioService.class), service.get().onBind(bind));

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Intent started = shadowOf(activity).getNextStartedService();
    // Delivers the activity's start request to the service by hand, with flags 0 and start id 1.
    service.withIntent(started).startCommand(0, 1);
    // Up to 100 rounds, each advancing the main looper clock 100 ms and sleeping 50 ms of real
    // time for other threads; after at most 10 s on the looper and about 5 s real, it prints
    // whatever is there.
    for (int i = 0; i < 100 && !String.valueOf(page(activity)).contains("class='song-card'"); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }

    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    System.out.println("Title: " + toolbar.getTitle());
    Menu menu = toolbar.getMenu();
    for (int i = 0; i < menu.size(); i++) {
      System.out.println("Menu item: " + menu.getItem(i).getTitle());
    }
    System.out.println("Play button shown: " + shown(activity.fabPlay)
        + ", pause button shown: " + shown(activity.fabPause)
        + ", spinner shown: " + shown(activity.progressBar));
    String html = page(activity);
    // Drops style blocks, including those spanning lines, and adds a break after each closing div
    // so blocks print on separate lines, then collapses runs of newlines.
    System.out.println("Page:\n" + (html == null ? "(none)"
        : Html.fromHtml(html.replaceAll("(?s)<style.*?</style>", "").replace("</div>", "</div><br>"),
            Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\n+", "\n").trim()));
    Notification note = shadowOf(service.get()).getLastForegroundNotification();
    System.out.println("Notification: " + note.extras.getCharSequence(Notification.EXTRA_TITLE)
        + " / " + note.extras.getCharSequence(Notification.EXTRA_TEXT));
    // A notification without actions has a null array, which prints as no lines.
    for (Notification.Action action : note.actions == null ? new Notification.Action[0] : note.actions) {
      System.out.println("Notification action: " + action.title);
    }
    FrameLayout ads = activity.findViewById(R.id.ad_view_container);
    System.out.println("Ad container: " + ads.getChildCount() + " view(s)"
        + (ads.getChildCount() > 0 ? ", " + ads.getChildAt(0) : ""));
    System.out.println("Player playing: " + service.get().isPlaying());

    View decor = activity.getWindow().getDecorView();
    // Native graphics mode makes this draw produce real pixels; PNG ignores the quality 100
    // because it is lossless.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File out = new File("target/screenshot.png");
    try (FileOutputStream stream = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    System.out.println("Screenshot: " + out);
    server.stop();
  }

  /**
   * Data of the last loadDataWithBaseURL on the WebView, or null before any load.
   */
  private static String page(MainActivity activity) {
    var load = shadowOf(activity.webView).getLastLoadDataWithBaseURL();
    return load == null ? null : load.data;
  }

  /**
   * INVISIBLE and GONE both count as not shown.
   */
  private static boolean shown(View view) {
    return view.getVisibility() == View.VISIBLE;
  }
}
