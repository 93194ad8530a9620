/*
 * Tracks a state per name and runs a one-time startup sequence. The constructor records a starting
 * state for a fixed name. start() takes one of two paths. On the fallback path it completes
 * initFuture with false. Otherwise, under a lock, it runs the startup tasks, prepares the signal
 * source, adds a listener to initFuture, schedules a timed task and attaches a fallback action to
 * the future from getInitializationFuture(). That future resolves at once when the shared settings
 * already hold a non-empty id. If not, it is a Promise handed to a listener on the settings store.
 * snapshotStates() copies the current states into a list.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdsInitializer {
  public final ClientSettings clientSettings;
  /**
   * Maps a name to its latest AdState. The map is concurrent, so snapshots can be taken while
   * states are being recorded.
   */
  public final ConcurrentHashMap adStates;
  public final Context context;
  public final WeakReference contextRef;
  public final long startTime;
  public final ScheduledExecutorService scheduler;
  public final Executor executor;
  public final StartupTasks startupTasks;
  public final AdsConfig config;
  public final SignalSource signalSource;
  public final TaskExecutor callbackExecutor;
  public final Pipeline pipeline;
  public final Promise initFuture;
  /**
   * Guards start() so its work runs once. Either path sets it.
   */
  public boolean started;
  public boolean fallbackUsed;
  public boolean enabled;
  public boolean ready;

  public AdsInitializer(
      Executor executor,
      Context context,
      WeakReference contextRef,
      TaskExecutor callbackExecutor,
      ClientSettings clientSettings,
      ScheduledExecutorService scheduler,
      StartupTasks startupTasks,
      AdsConfig config,
      SignalSource signalSource,
      Pipeline pipeline) {
    started = false;
    fallbackUsed = false;
    ready = false;
    initFuture = new Promise();
    adStates = new ConcurrentHashMap();
    enabled = true;
    this.clientSettings = clientSettings;
    this.context = context;
    this.contextRef = contextRef;
    this.callbackExecutor = callbackExecutor;
    this.scheduler = scheduler;
    this.executor = executor;
    this.startupTasks = startupTasks;
    this.config = config;
    this.signalSource = signalSource;
    this.pipeline = pipeline;
    AdsCore.INSTANCE.getClass();
    // Elapsed realtime is monotonic, so it is not affected by changes to the wall clock.
    startTime = SystemClock.elapsedRealtime();
    recordState("com.google.android.gms.ads.MobileAds", 0, "", false);
  }

  public final void start() {
    // The fallback path is taken when the flag is set, when sdkVersion is below the configured
    // minimum, or when enabled is false. For example, sdkVersion 5 with a minimum of 7 takes it.
    if (ConfigFlags.instance.get().booleanValue()
        || config.sdkVersion < ((Integer)
                Settings.INSTANCE.values.get(Flags.minVersion)).intValue()
        || !enabled) {
      // Only the first call on this path records the loaded state and completes initFuture with
      // false.
      if (!started) {
        recordState("com.google.android.gms.ads.MobileAds", 0, "", true);
        initFuture.set(Boolean.FALSE);
        started = true;
        fallbackUsed = true;
      }
      return;
    }
    if (!started) {
      // Checking again inside the lock stops two concurrent callers from both running the startup
      // tasks.
      synchronized (this) {
        if (!started) {
          startupTasks.run();
          signalSource.prepare();
          initFuture.listeners.add(new StartTask(this, 0), callbackExecutor);
          started = true;
          AsyncResult future = getInitializationFuture();
          // StartTask variant 1 runs after the number of seconds given by the timeout setting.
          scheduler.schedule(
              new StartTask(this, 1),
              ((Long) Settings.INSTANCE.values.get(Flags.timeoutSeconds)).longValue(),
              TimeUnit.SECONDS);
          // When the id future completes, FallbackAction runs on callbackExecutor, wrapped in a
          // PostedAction.
          future.addListener(new PostedAction(future, 0, new FallbackAction(this)), callbackExecutor);
        }
      }
    }
  }

  /**
   * Builds a new AdState for each entry, so later recordState calls do not change the returned
   * list.
   */
  public final ArrayList snapshotStates() {
    ArrayList list = new ArrayList();
    ConcurrentHashMap map = adStates;
    for (Object name : map.keySet()) {
      String key = (String) name;
      AdState state = (AdState) map.get(key);
      boolean sdkLoaded = state.flag;
      int lastState = state.state;
      String errorMessage = state.detail;
      list.add(new AdState(key, lastState, errorMessage, sdkLoaded));
    }
    return list;
  }

  public final synchronized AsyncResult getInitializationFuture() {
    AdsCore api = AdsCore.INSTANCE;
    String id = api.clientSettings.get().settings().id;
    // TextUtils.isEmpty treats null and "" alike, so either one leads to the pending Promise.
    if (!TextUtils.isEmpty(id)) {
      return FutureUtils.immediate(id);
    }
    Promise result = new Promise();
    SettingsStore settingsStore = api.clientSettings.get();
    // The callback receives this initializer and the promise. It is registered as a listener on
    // the settings store.
    ClientCallback callback = new ClientCallback(this, 24, result);
    settingsStore.listeners.add(callback);
    return result;
  }

  /**
   * A second call for the same name replaces the earlier state.
   */
  public final void recordState(String sdkName, int state, String errorMessage, boolean sdkLoaded) {
    AdState newState = new AdState(sdkName, state, errorMessage, sdkLoaded);
    adStates.put(sdkName, newState);
  }
}
