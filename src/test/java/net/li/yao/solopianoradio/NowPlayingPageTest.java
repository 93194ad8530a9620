/*
 * Runs the now-playing flow under Robolectric against a live local page server. Each test picks or
 * writes a playlist file, and serve starts PlaylistPageServer on it and publishes its address
 * through the playlist.url system property. connect then reports the service connected to
 * MainActivity and pumps the main looper until the WebView's last loaded data changes or a new
 * RadioApp log entry appears. Pages are judged by counting song-card divs and searching for
 * escaped titles. tearDown stops the server unconditionally, so every test has to call serve
 * before it ends.
 */
package net.li.yao.solopianoradio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;
import unnamed.PlaylistPageServer;

/** The now-playing page: service status → DispatchRunnable 7 → the page server → the WebView. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingPageTest {
  private static final String CARD = "<div class='song-card'>";

  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private MainActivity activity;
  private PlaylistPageServer server;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(MainActivity.class).create().get();
    shadowOf(getMainLooper()).idle();
  }

  @After
  public void tearDown() {
    server.stop();
    System.clearProperty("playlist.url");
  }

  private void serve(Path playlist) throws Exception {
    server = PlaylistPageServer.start(playlist);
    System.setProperty("playlist.url", server.url());
  }

  private LoadDataWithBaseURL shown() {
    return shadowOf(activity.webView).getLastLoadDataWithBaseURL();
  }

  private static int failures() {
    return ShadowLog.getLogsForTag("RadioApp").size();
  }

  /** Reports the service connected; waits until a new page shows or the failure is logged. */
  private String connect() throws Exception {
    LoadDataWithBaseURL before = shown();
    int failed = failures();
    activity.onStatusChanged(false, true);
    // Fifteen seconds bounds the wait so a page that never loads fails an assertion instead of
    // hanging. The loop compares by identity because each load records a new object, and it also
    // stops as soon as the failure count rises.
    long end = System.currentTimeMillis() + 15000;
    while (shown() == before && failures() == failed && System.currentTimeMillis() < end) {
      Thread.sleep(10);
      shadowOf(getMainLooper()).idle();
    }
    return shown().data;
  }

  private static int cards(String page) {
    // The limit of -1 keeps trailing empty pieces, so a card at the very end still counts: "x" +
    // CARD + "y" + CARD splits into three pieces, giving 2.
    return page.split(CARD, -1).length - 1;
  }

  @Test
  public void connectedServiceShowsThePlaylistPage() throws Exception {
    serve(Paths.get(getClass().getResource("/playlist.txt").toURI()));
    String page = connect();
    assertEquals("Evening Light", activity.lastTitle);
    assertTrue(page.indexOf("Quiet Hours") < page.indexOf(CARD));
    assertEquals(5, cards(page));
    assertTrue(page.contains("Rain on the Harbor") && page.contains("Morning &amp; Snow"));
    assertTrue(page.contains("Winter &lt;Notes&gt;") && page.contains("Old Mill"));
    assertFalse(page.contains("AWBreak") || page.contains("Late Train"));
    assertTrue(page.contains("<div class='song-title current'>Evening Light</div>"));
    assertTrue(page.contains("animation: glow"));
    // Loading again with the same current song gives a page without the glow animation.
    assertFalse(connect().contains("animation: glow"));
  }

  @Test
  public void onlyStationBreaksGiveThePlaceholderAndNoHeaderNoCards() throws Exception {
    Path playlist = tmp.newFile().toPath();
    // Only station entries follow the header line, so the page holds just the placeholder card.
    Files.write(playlist, List.of("Solo|Album", "AWBreak 12|Station", "Whisperings Hour|Station"));
    serve(playlist);
    String page = connect();
    assertEquals(1, cards(page));
    assertTrue(page.contains("Whisperings - Music to quiet your world"));
    Files.write(playlist, List.of("Solo|Album"));
    assertEquals(0, cards(connect()));
  }

  @Test
  public void failedFetchLeavesPageAndLastTitle() throws Exception {
    serve(Paths.get(getClass().getResource("/playlist.txt").toURI()));
    connect();
    LoadDataWithBaseURL page = shown();
    // Both later loads fail, first on the stopped server and then with no URL set. Each failure
    // logs once, and neither replaces the page or the title.
    server.stop();
    connect();
    System.clearProperty("playlist.url");
    connect();
    assertEquals(2, failures());
    assertSame(page, shown());
    assertEquals("Evening Light", activity.lastTitle);
  }
}
