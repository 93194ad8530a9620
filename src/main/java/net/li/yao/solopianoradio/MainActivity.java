/*
 * Runs a piano radio's main screen: a WebView, a spinner and play and pause buttons that follow
 * the state of SoloPianoRadioService, plus an ad banner. onCreate sets up the system bars, layout,
 * toolbar and notification permission, hides both buttons behind the spinner, and starts the ads
 * SDK. onStart starts and binds the service, and onStop unbinds it, stopping it as well when
 * notifications are not allowed. The service reports through onStatusChanged, which stores
 * isConnected, may start a background DispatchRunnable, and calls updateUis. notificationsAllowed
 * is shared by the menu text and by onStop.
 */
package net.li.yao.solopianoradio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.InvocationTargetException;

import unnamed.ActionBar;
import unnamed.ActivityResultHandler;
import unnamed.ActivityResultLauncher;
import unnamed.AdBannerLoader;
import unnamed.AdFormat;
import unnamed.AdInitCallback;
import unnamed.AdLoaderImpl;
import unnamed.AdLog;
import unnamed.AppCompatActivity;
import unnamed.AppCompatDelegateImpl;
import unnamed.AppCompatSavedStateProvider;
import unnamed.BackgroundInitFlags;
import unnamed.BooleanFlag;
import unnamed.ButtonClickListener;
import unnamed.ComponentGlobals;
import unnamed.ContextAvailableListener;
import unnamed.ContextCompat;
import unnamed.DismissClickListener;
import unnamed.DispatchRunnable;
import unnamed.EdgeToEdgeApi26;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeImpl;
import unnamed.EmptyAdRequest;
import unnamed.Executors;
import unnamed.FeatureFlags;
import unnamed.IAdManager;
import unnamed.LifecycleObserverImpl;
import unnamed.MobileAdsInitTask;
import unnamed.MobileAdsManager;
import unnamed.NightModeQuery;
import unnamed.PermissionClickListener;
import unnamed.RequestPermissionContract;
import unnamed.ServiceStarter;
import unnamed.SharedCallbacks;
import unnamed.StartupRunnable;
import unnamed.SystemBarScrims;
import unnamed.SystemBarStyle;
import unnamed.ToolbarActionBar;
import unnamed.ViewBindings;
import unnamed.ViewCompatHelper;
import unnamed.WindowDecorActionBar;

/**
 * Registering as OnStatusChangedListener is what lets the bound service drive onStatusChanged;
 * onStop and onDestroy undo this with unregisterStatusChangedListener.
 */
public class MainActivity extends AppCompatActivity
    implements SoloPianoRadioService.OnStatusChangedListener {

  //------------------------------------------------------------------------------------------------
  // Defines
  //------------------------------------------------------------------------------------------------

  public static void log(String message) {
    // Every log line here, including the exceptions swallowed in onDestroy and onStop, goes out at
    // info level under the tag "Yao".
    Log.i("Yao", message);
  }

  public static final int REQUEST_CODE = 0;

  //------------------------------------------------------------------------------------------------
  // Data members
  //------------------------------------------------------------------------------------------------

  public boolean notificationsAllowed = false;
  /**
   * Written only by onStatusChanged and read by updateUis, so it stays false until the first
   * status report arrives.
   */
  public boolean isConnected;
  public String statusText = "";
  /** The song title of the last page fetched, to tell whether the song changed. */
  public String lastTitle = "";

  public WebView webView;

  /**
   * Bound to the main looper, so anything posted to it, such as the StartupRunnable in onCreate,
   * runs on the UI thread after the current callback returns.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Checked for null before each unregister call, and set back to null in onStop's finally block.
   */
  public SoloPianoRadioService service;
  /**
   * Registered during field initialisation, before onCreate, because the result registry only
   * accepts registrations before the activity is started. The counter makes each key unique, for
   * example "activity_rq#0" for the first registration.
   */
  public final ActivityResultLauncher permissionLauncher =
      activityResultRegistry.register(
          "activity_rq#" + nextLocalRequestCode.getAndIncrement(),
          this,
          new RequestPermissionContract(1),
          new ActivityResultHandler(6, this));

  /**
   * A single instance is kept because unbindService in onStop must receive the same connection
   * object that bindService received in onStart.
   */
  public final MainServiceConnection serviceConnection = new MainServiceConnection(this);

  /**
   * Created in onCreate and used only by stopService in onStop, so onCreate must have run first.
   */
  public Intent serviceIntent;
  public FloatingActionButton fabPlay;
  public FloatingActionButton fabPause;

  public ProgressBar progressBar;

  /**
   * These registrations run in the constructor so they are in place before onCreate restores state
   * or the context becomes available.
   */
  public MainActivity() {
    savedStateRegistryController.registry
        .registerSavedStateProvider("androidx:appcompat", new AppCompatSavedStateProvider(this));
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  //------------------------------------------------------------------------------------------------
  // Overridden methods
  //------------------------------------------------------------------------------------------------

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Edge-to-edge: transparent status bar, scrimmed navigation bar
    NightModeQuery darkModeQuery = NightModeQuery.INSTANCE;
    // Zero for both the light and the dark colour gives a fully transparent status bar in either
    // mode.
    SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, darkModeQuery);
    SystemBarStyle navigationBarStyle = new SystemBarStyle(
        SystemBarScrims.lightScrim,
        SystemBarScrims.darkScrim,
        darkModeQuery);
    View decorView = getWindow().getDecorView();
    // Both flags come from the same query on the same resources, so they always hold the same
    // value.
    boolean statusBarIsDark = (Boolean) darkModeQuery.apply(decorView.getResources());
    boolean navigationBarIsDark = (Boolean) darkModeQuery.apply(decorView.getResources());
    // The implementation is picked by API level: 29 and up, 26 to 28, and a base version below 26.
    EdgeToEdgeBase edgeToEdge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ? new EdgeToEdgeApi29()
        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new EdgeToEdgeApi26() : new EdgeToEdgeImpl();
    edgeToEdge.setUp(statusBarStyle, navigationBarStyle, getWindow(), decorView,
        statusBarIsDark, navigationBarIsDark);

    // Bind the layout; all required views must be present
    View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
    // The views are checked in the order fab_pause, fab_play, toolbar, and missingId names the
    // first one absent. For example, if fab_play is missing the message names fab_play, and
    // toolbar is never looked up.
    int missingId;
    MaterialToolbar toolbar = null;
    if (ViewBindings.findChildViewById(root, R.id.fab_pause) == null) {
      missingId = R.id.fab_pause;
    } else if (ViewBindings.findChildViewById(root, R.id.fab_play) == null) {
      missingId = R.id.fab_play;
    } else {
      toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
      missingId = R.id.toolbar;
    }
    // toolbar stays null in both earlier branches as well, so this one test covers all three
    // missing views.
    if (toolbar == null) {
      SharedCallbacks.throwNullPointer(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
      return;
    }
    // The cast requires the root of activity_main to be a CoordinatorLayout.
    setContentView((CoordinatorLayout) root);

    // Use the toolbar as the support action bar
    AppCompatDelegateImpl delegate = getDelegate();
    // The toolbar only becomes the action bar when the delegate's host is an Activity; otherwise
    // the layout is shown without one.
    if (delegate.host instanceof Activity) {
      delegate.initWindowDecorActionBar();
      ActionBar currentActionBar = delegate.actionBar;
      // A window-decor bar cannot be replaced by a toolbar, so this aborts setup with an
      // IllegalStateException message.
      if (currentActionBar instanceof WindowDecorActionBar) {
        SharedCallbacks.throwIllegalState("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
        return;
      }
      // The cached menu inflater and the old bar are both dropped before the toolbar bar takes
      // their place.
      delegate.menuInflater = null;
      if (currentActionBar != null) {
        currentActionBar.destroy();
      }
      delegate.actionBar = null;
      Object host = delegate.host;
      ToolbarActionBar toolbarActionBar = new ToolbarActionBar(
          toolbar,
          host instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
          delegate.windowCallback);
      delegate.actionBar = toolbarActionBar;
      // Menu callbacks from the window now go to the toolbar bar's callback, and the invalidate
      // below rebuilds the options menu against it.
      delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
      toolbar.setBackInvokedCallbackEnabled(true);
      delegate.invalidateOptionsMenu();
    }

    // The same kind of insets handler, SharedCallbacks, is installed on the ad container further
    // down with a different argument.
    ViewCompatHelper.setOnApplyWindowInsetsListener(findViewById(R.id.main),
        new SharedCallbacks(14));

    log("onCreate() - checking permission...");
    int result = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
    if (result == PackageManager.PERMISSION_GRANTED) {
      notificationsAllowed = true;
    } else {
      boolean shouldJustifyPermission = false;
      // Comparing the constant with itself is always true, so every SDK below 33 gets no
      // rationale. On 33 and up the S_V2 test is true, so the rationale comes from
      // shouldShowRequestPermissionRationale.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(
          Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.POST_NOTIFICATIONS)) {
        shouldJustifyPermission = false;
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
        shouldJustifyPermission = shouldShowRequestPermissionRationale(
            Manifest.permission.POST_NOTIFICATIONS);
      } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
        try {
          PackageManager packageManager = getApplication().getPackageManager();
          shouldJustifyPermission = (Boolean) (PackageManager.class
              .getMethod("shouldShowRequestPermissionRationale", String.class)
              .invoke(packageManager, Manifest.permission.POST_NOTIFICATIONS));
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
          shouldJustifyPermission = shouldShowRequestPermissionRationale(
              Manifest.permission.POST_NOTIFICATIONS);
        }
      } else {
        shouldJustifyPermission = shouldShowRequestPermissionRationale(
            Manifest.permission.POST_NOTIFICATIONS);
      }
      // With a rationale the user sees an explanation first and the positive button's listener
      // takes over. Without one the system request is launched directly, but only on API 33 and
      // up.
      if (shouldJustifyPermission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permission_title)
            .setMessage(R.string.permission_explanation)
            .setNegativeButton(R.string.no_thanks, new DismissClickListener())
            .setPositiveButton(R.string.yes_please, new PermissionClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
      }
      // Every path in this branch leaves the flag false, whether a dialog is shown or a request is
      // launched.
      notificationsAllowed = false;
    }
    progressBar = findViewById(R.id.progressBar);
    // Start-up state: the spinner is visible and both buttons are hidden until the first status
    // update.
    progressBar.setVisibility(View.VISIBLE);
    // Both buttons share ButtonClickListener and are told apart only by its second argument, 0 for
    // play and 1 for pause.
    fabPlay = findViewById(R.id.fab_play);
    // Hiding both buttons leaves only the spinner visible until updateUis runs on the first status
    // report.
    fabPlay.hide(true);
    fabPlay.setOnClickListener(new ButtonClickListener(this, 0));
    fabPause = findViewById(R.id.fab_pause);
    fabPause.hide(true);
    fabPause.setOnClickListener(new ButtonClickListener(this, 1));

    webView = findViewById(R.id.webView);

    // Keep JavaScript disabled
    webView.getSettings().setJavaScriptEnabled(false);
    // A plain WebViewClient makes links load inside this WebView instead of being handed to
    // another app.
    webView.setWebViewClient(new WebViewClient());
    // Posted rather than run inline, so the startup work runs after onCreate has returned, on the
    // main thread.
    handler.post(new StartupRunnable(7, this));
    // Prepare service intent
    this.serviceIntent = new Intent(this, SoloPianoRadioService.class);

    FrameLayout adContainerView = findViewById(R.id.ad_view_container);

    String adUnitId = getResources().getString(R.string.banner_ad_unit_id);
    ViewCompatHelper.setOnApplyWindowInsetsListener(adContainerView, new SharedCallbacks(0));
    // The loader is not started here; it waits for the SDK's initialisation callback, either
    // queued below or called at once.
    AdBannerLoader adBannerLoader = new AdBannerLoader(
        this,
        adContainerView,
        getWindowManager(),
        adUnitId);

    // Initialize the ads SDK; the banner loader is notified when initialization completes
    MobileAdsManager adsManager = MobileAdsManager.getInstance();
    // The lock is held only to decide the state. One of three things happens: while initialisation
    // is in progress the loader is queued, once it is done the loader is notified now, and
    // otherwise this call marks initialising, queues the loader and does the slow work after
    // leaving stateLock.
    boolean startInitialization = false;
    synchronized (adsManager.stateLock) {
      if (adsManager.initializing) {
        adsManager.pendingListeners.add(adBannerLoader);
      } else if (adsManager.initialized) {
        // The returned status is not used here; the loader is notified directly on the next line.
        adsManager.getInitializationStatus();
        adBannerLoader.onInitializationComplete();
      } else {
        adsManager.initializing = true;
        adsManager.pendingListeners.add(adBannerLoader);
        startInitialization = true;
      }
    }
    if (startInitialization) {
      synchronized (adsManager.managerLock) {
        try {
          adsManager.ensureManager(this);
          IAdManager manager = adsManager.manager;
          // If no manager could be created, the listener and default request are skipped but
          // initialisation still goes ahead below.
          if (manager != null) {
            manager.addInitializationListener(new AdInitCallback(1, adsManager));
            adsManager.manager.setDefaultRequest(new EmptyAdRequest());
          }
        } catch (RemoteException e) {
          // A RemoteException is logged and setup continues, so the activity still opens.
          AdLog.error("MobileAdsSettingManager initialization failed", e);
        }
        FeatureFlags.initialize(this);
        // The initialisation thread is chosen by flags: a background thread, then a shared
        // executor, and otherwise the calling thread, which here is the main thread.
        if (BackgroundInitFlags.initOnBackgroundThread.get()
            && ComponentGlobals.instance.flagReader.get(FeatureFlags.backgroundInit)) {
          AdLog.info("Initializing on bg thread");
          Executors.background.execute(new MobileAdsInitTask(adsManager, 1));
        } else if (BackgroundInitFlags.initOnExecutor.get()) {
          BooleanFlag backgroundInitFlag = FeatureFlags.backgroundInit;
          if (ComponentGlobals.instance.flagReader.get(backgroundInitFlag)) {
            Executors.shared.execute(new MobileAdsInitTask(adsManager, 0));
          } else {
            AdLog.info("Initializing on calling thread");
            adsManager.startInitialization();
          }
        } else {
          AdLog.info("Initializing on calling thread");
          adsManager.startInitialization();
        }
        // These loaders are created on every first initialisation, whichever thread was chosen
        // above.
        adsManager.interstitialLoader = new AdLoaderImpl(this, AdFormat.INTERSTITIAL);
        adsManager.rewardedLoader = new AdLoaderImpl(this, AdFormat.REWARDED);
        adsManager.appOpenLoader = new AdLoaderImpl(this, AdFormat.APP_OPEN_AD);
      }
    }

    this.getLifecycle().addObserver(this, new LifecycleObserverImpl(this));
    log("onCreate() - end");
  }

  //--------------------------------------------------------------------------
  // Methods
  //--------------------------------------------------------------------------

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    // Returning true makes the inflated menu appear.
    return true;
  }

  @Override
  public final void onDestroy() {
    // Exceptions from unregistering are logged and not rethrown, so super.onDestroy always runs.
    log("MainActivity#onDestroy()...");
    try {
      if (this.service != null) {
        this.service.unregisterStatusChangedListener();
      }
    } catch (Exception e) {
      Log.i("Yao", e.toString());
    }
    super.onDestroy();
  }

  /**
   * Case-insensitively marks the song-title div whose text equals currentSong, with any whitespace
   * around it, as current. For example, "Snow" turns "<div class='song-title'> snow </div>" into
   * "<div class='song-title current'>snow</div>", keeping the page's own casing through $1.
   * Pattern.quote treats regex characters in the title literally. The markup must match exactly,
   * single quotes included. The result is formatted into html_head: a glow animation style when
   * flash is set, then the escaped title, the escaped heading and the unescaped content.
   */
  public final String buildPageHtml(String currentSong, String mainHead, String content, boolean flash) {
    String highlighted = content.replaceAll(
        "(?i)<div class='song-title'>\\s*("
            + java.util.regex.Pattern.quote(currentSong) + ")\\s*</div>",
        "<div class='song-title current'>$1</div>"
    );
    return getString(
        R.string.html_head,
        flash ? "animation: glow 1.5s ease-in-out;" : "",
        TextUtils.htmlEncode(currentSong),
        TextUtils.htmlEncode(mainHead),
        highlighted);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The policy item shows the data policy; any other item shows help, or a limited-features
    // notice when notifications are not allowed.
    if (item.getItemId() == R.id.action_policy) {
      showInfoDialog(R.string.policy_data, R.string.action_policy);
    } else {
      if (notificationsAllowed) {
        showInfoDialog(R.string.help_description, R.string.app_name);
      } else {
        showInfoDialog(R.string.features_limited, R.string.app_name);
      }
    }

    // Always calls through to the superclass, so items it handles still get their default handling
    // after the dialog opens.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause() {
    log("MainActivity#onPause()...");
    super.onPause();
  }

  @Override
  public final void onResume() {
    log("MainActivity#onResume()...");
    super.onResume();
  }

  @Override
  public final void onStart() {
    super.onStart();
    log("MainActivity#onStart()...");

    log("MainActivity#onStart() - try to start and bind Service...");
    // The same prepared intent is used both to start the service and to bind to it.
    Intent intent = SoloPianoRadioService.prepareIntent(this);
    // From API 26 on the service is started as a foreground service; earlier versions use a plain
    // startService.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ServiceStarter.startForeground(this, intent);
    } else {
      startService(intent);
    }

    // BIND_AUTO_CREATE creates the service if it is not already running.
    bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    log("MainActivity#onStart() - done: start and bind Service...");
  }

  @Override
  public final void onStatusChanged(boolean isPlaying, boolean isConnected) {
    log("Activity#onStateChanged() [started, isConnected] = "
        + isPlaying + ", " + isConnected);
    // Stored before updateUis runs, because updateUis reads this field and not the argument.
    this.isConnected = isConnected;
    if (isConnected) {
      // The runnable gets its own thread, so its work stays off the main thread while the UI
      // updates at once.
      new Thread(new DispatchRunnable(7, this)).start();
    }
    updateUis(isPlaying);
  }

  @Override
  public final void onStop() {
    log("MainActivity#onStop()...");
    // service is cleared in finally even if unregistering or unbinding throws. Before the service
    // is delivered, the binding made in onStart is released all the same.
    if (this.service != null) {
      try {
        this.service.unregisterStatusChangedListener();
        unbindService(this.serviceConnection);
      } catch (Exception e) {
        Log.i("Yao", e.toString());
      } finally {
        this.service = null;
      }
    } else {
      unbindService(this.serviceConnection);
    }
    // Without notification permission the service is stopped along with the screen instead of
    // being left running.
    if (!notificationsAllowed) {
      stopService(serviceIntent);
    }
    super.onStop();
  }

  //------------------------------------------------------------------------------------------------
  // Internal members
  //------------------------------------------------------------------------------------------------

  public final void showInfoDialog(int resIdMessage, int resIdTitle) {
    // One OK button dismisses the dialog; both ids are string resources.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(resIdMessage)
        .setTitle(resIdTitle)
        .setPositiveButton(R.string.button_ok, new DismissClickListener());
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * The spinner is visible only when started is true and isConnected is false. For example, (true,
   * false) shows the spinner with play hidden and pause shown, and (false, true) hides it with
   * play shown and pause hidden. A null started throws NullPointerException when unboxed below.
   */
  public final void updateUis(Boolean started) {
    log("Activity#updateUIs()...   [started, isConnected] = "
        + started + ", " + isConnected);
    // The spinner is first set from the connection state, and the next check hides it whenever
    // playback has not started.
    if (isConnected) {
      progressBar.setVisibility(View.INVISIBLE);
    } else {
      progressBar.setVisibility(View.VISIBLE);
    }
    if (!started) {
      progressBar.setVisibility(View.INVISIBLE);
    }
    // Pause is shown only when started is true; otherwise play is shown, so (false, false) shows
    // play and hides pause.
    if (started || isConnected) {
      if (started) {
        fabPlay.hide(true);
        fabPause.show(true);
      } else {
        fabPlay.show(true);
        fabPause.hide(true);
      }
    } else {
      fabPlay.show(true);
      fabPause.hide(true);
    }
  }
}
