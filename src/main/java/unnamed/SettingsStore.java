package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app-settings store; each listener (a Runnable) runs when the id changes. */
public class SettingsStore {
  public final List<Object> listeners = new CopyOnWriteArrayList<>();
  private final AppSettings current = new AppSettings();

  public AppSettings settings() {
    return current;
  }

  public void setId(String id) {
    current.id = id;
    for (Object listener : listeners) {
      ((Runnable) listener).run();
    }
  }
}
