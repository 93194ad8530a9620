package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuInflater;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity base MainActivity runs through: a permission-result registry, a saved-state
 * registry, context-available listeners, the delegate that installs the toolbar, and a lifecycle
 * registry told of each lifecycle event.
 */
public class AppCompatActivity extends Activity {
  public final ResultRegistry activityResultRegistry = new ResultRegistry(this);
  public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
  public final SavedStateController savedStateRegistryController = new SavedStateController();
  public final List<ContextAvailableListener> contextListeners = new ArrayList<>();
  public final LifecycleRegistry lifecycle = new LifecycleRegistry();
  public AppCompatDelegateImpl delegate;

  public void addOnContextAvailableListener(ContextAvailableListener listener) {
    contextListeners.add(listener);
  }

  public AppCompatDelegateImpl getDelegate() {
    if (delegate == null) {
      delegate = new AppCompatDelegateImpl(this);
    }
    return delegate;
  }

  public LifecycleRegistry getLifecycle() {
    return lifecycle;
  }

  /** The menu inflater is cached on the delegate. */
  @Override
  public MenuInflater getMenuInflater() {
    AppCompatDelegateImpl delegate = getDelegate();
    if (delegate.menuInflater == null) {
      delegate.menuInflater = new MenuInflater(this);
    }
    return delegate.menuInflater;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    for (ContextAvailableListener listener : contextListeners) {
      listener.onContextAvailable(this);
    }
    super.onCreate(savedInstanceState);
    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
  }

  @Override
  protected void onPause() {
    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
    super.onPause();
  }

  @Override
  protected void onStop() {
    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    savedStateRegistryController.registry.save(outState);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    activityResultRegistry.dispatch(requestCode, results);
  }

  /**
   * Permission requests in the order registered; the index is the request code. The key and owner
   * are not needed: registration happens in the same order each time, and lasts as the activity.
   */
  public static final class ResultRegistry {
    public final Activity activity;
    public final List<RequestPermissionContract> contracts = new ArrayList<>();
    public final List<ActivityResultHandler> callbacks = new ArrayList<>();

    public ResultRegistry(Activity activity) {
      this.activity = activity;
    }

    public ActivityResultLauncher register(String key, Object owner,
        RequestPermissionContract contract, ActivityResultHandler callback) {
      int requestCode = callbacks.size();
      contracts.add(contract);
      callbacks.add(callback);
      return input -> activity.requestPermissions(contract.createRequest(input), requestCode);
    }

    /** Hands a request's result to its callback; unknown request codes are ignored. */
    public void dispatch(int requestCode, int[] results) {
      if (requestCode >= 0 && requestCode < callbacks.size()) {
        callbacks.get(requestCode).onActivityResult(contracts.get(requestCode).parseResult(results));
      }
    }
  }

  /** Holds the saved-state registry. */
  public static final class SavedStateController {
    public final SavedStateRegistryImpl registry = new SavedStateRegistryImpl();
  }
}
