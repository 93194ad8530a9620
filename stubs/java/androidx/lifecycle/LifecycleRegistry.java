// Stand-in for the AndroidX lifecycle registry: tells observers each event.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;
import unnamed.LifecycleEvent;
import unnamed.LifecycleObserverImpl;

public class LifecycleRegistry {
  /** Each observer with the owner it was added for. */
  public final Map<LifecycleObserverImpl, Object> observers = new LinkedHashMap<>();
  /** Up events in force: 0 none (or destroyed), 1 created, 2 started, 3 resumed. */
  public int state;

  public LifecycleRegistry() {
  }

  /** A new observer first gets the up events that brought the registry to its state. */
  public void addObserver(Object owner, LifecycleObserverImpl observer) {
    observers.put(observer, owner);
    for (int i = 0; i < state; i++) {
      observer.onStateChanged(owner, LifecycleEvent.values()[i]);
    }
  }

  public void handleLifecycleEvent(LifecycleEvent event) {
    int order = event.ordinal();
    state = order < 3 ? order + 1 : 5 - order;
    observers.forEach((observer, owner) -> observer.onStateChanged(owner, event));
  }
}
