/*
 * Exercises the ads start-up path and the multiplexed callback with real objects wired by hand.
 * initializer builds an AdsInitializer whose first executor runs work on the calling thread, so
 * the startup tasks and the completion on a client-settings id happen before start or setId
 * returns. The SDK version passed in is compared against the Flags.minVersion setting. The shared
 * singletons ConfigFlags, Settings and the AdsCore settings store are reset after each test
 * because the initializers read them. The last two tests cover MultiplexedCallback's byte
 * streaming and its session replacement in kind 2.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInitializerAndCallbackTest {
  private static final String ADS = "com.google.android.gms.ads.MobileAds";
  private final AtomicInteger runs = new AtomicInteger();
  private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

  private AdsInitializer initializer(int sdkVersion) {
    Context c = RuntimeEnvironment.getApplication();
    // Runnable::run executes handed-off work inline, which lets the assertions follow the calls
    // directly; the counter counts startup-task runs.
    return new AdsInitializer(Runnable::run, c, new WeakReference<>(c), new TaskExecutor(), null,
        scheduler, new StartupTasks(runs::incrementAndGet), new AdsConfig(sdkVersion), () -> { },
        new Pipeline());
  }

  @After
  public void reset() {
    scheduler.shutdownNow();
    ConfigFlags.instance.set(false);
    Settings.INSTANCE.values.put(Flags.minVersion, 0);
    SettingsStore store = AdsCore.INSTANCE.clientSettings.get();
    store.listeners.clear();
    store.setId(null);
  }

  @Test
  public void startRunsStartupTasksOnceAndFinishesWhenIdArrives() {
    AdsInitializer init = initializer(1);
    init.start();
    // Repeated starts must not repeat the startup tasks, and the future stays open until an id
    // arrives.
    init.start();
    init.start();
    assertEquals(1, runs.get());
    assertFalse(init.initFuture.done);
    AdsCore.INSTANCE.clientSettings.get().setId("app-1");
    assertEquals(Boolean.TRUE, init.initFuture.value);
    assertTrue(init.ready);
  }

  @Test
  public void skipFlagOrOldSdkRecordsFallbackAndCompletesWithFalse() {
    // With a minimum of 5, skipped has SDK 5 but starts while the skip flag is set, and tooOld
    // starts with the flag off but SDK 4. Both take the fallback, finish with FALSE, mark the
    // MobileAds entry, and never run startup tasks.
    Settings.INSTANCE.values.put(Flags.minVersion, 5);
    AdsInitializer skipped = initializer(5);
    AdsInitializer tooOld = initializer(4);
    ConfigFlags.instance.set(true);
    skipped.start();
    skipped.start();
    ConfigFlags.instance.set(false);
    tooOld.start();
    tooOld.start();
    for (AdsInitializer init : new AdsInitializer[] {skipped, tooOld}) {
      assertTrue(init.fallbackUsed);
      assertEquals(Boolean.FALSE, init.initFuture.value);
      assertTrue(((AdState) init.adStates.get(ADS)).flag);
    }
    assertEquals(0, runs.get());
  }

  @Test
  public void initializationFutureCompletesWithTheId() {
    AdsInitializer init = initializer(1);
    // A future asked for before the id is pending and completes with the id itself; one asked for
    // afterwards is already done.
    AsyncResult later = init.getInitializationFuture();
    assertFalse(later.done);
    AdsCore.INSTANCE.clientSettings.get().setId("app-2");
    assertEquals("app-2", later.value);
    AsyncResult now = init.getInitializationFuture();
    assertTrue(now.done);
    assertEquals("app-2", now.value);
  }

  @Test
  public void bytesRoundTripThroughAFile() throws IOException {
    File file = File.createTempFile("bytes", ".bin");
    file.deleteOnExit();
    MultiplexedCallback callback = new MultiplexedCallback(0, new byte[0]);
    byte[] data = {1, 2, 3, 0, -1};
    try (FileOutputStream out = new FileOutputStream(file)) {
      callback.writeBytes(data, out);
    }
    try (FileInputStream in = new FileInputStream(file)) {
      assertArrayEquals(data, (byte[]) callback.readBytes(in));
    }
    // Reading from a closed stream must throw StreamException.
    FileInputStream closed = new FileInputStream(file);
    closed.close();
    assertThrows(StreamException.class, () -> callback.readBytes(closed));
  }

  @Test
  public void attachSessionKindTwoDestroysThePreviousBeforeStarting() {
    List<String> log = new ArrayList<>();
    class Session extends QueuedSession {
      final String name;

      Session(String name) {
        this.name = name;
      }

      @Override
      public void destroy() {
        log.add("destroy " + name);
      }

      @Override
      public void start() {
        log.add("start " + name);
      }
    }
    ResultHolder holder = new ResultHolder();
    holder.queue = Executors.newSingleThreadExecutor();
    MultiplexedCallback callback = new MultiplexedCallback(2, holder);
    Session a = new Session("a");
    Session b = new Session("b");
    callback.attachSession(a);
    callback.attachSession(b);
    holder.queue.shutdown();
    // Attaching b tears down a before starting b, and the holder ends up with b.
    assertEquals(List.of("start a", "destroy a", "start b"), log);
    assertSame(b, holder.session);
  }
}
