package unnamed;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.Map;

/** Saved-state registry: each provider's bundle is saved under its key with the activity's state. */
public final class SavedStateRegistryImpl {
  public final Map<String, AppCompatSavedStateProvider> providers = new LinkedHashMap<>();

  public void registerSavedStateProvider(String key, AppCompatSavedStateProvider provider) {
    providers.put(key, provider);
  }

  public void save(Bundle outState) {
    providers.forEach((key, provider) -> outState.putBundle(key, provider.saveState()));
  }
}
