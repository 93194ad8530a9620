/*
 * Checks three dispatch paths. The first is one Choreographer frame moving a spring-driven view
 * property. The second is the process-lifecycle dispatch chosen by resumed and started counts. The
 * third is a deferred task that runs its pending runnable a single time. Each test builds the
 * objects directly and triggers the frame or the dispatch by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

  @Test
  public void springFrameStepsTowardsTargetThenFinishes() {
    ChoreographerHost host = ChoreographerHost.getInstance();
    View view = new View(RuntimeEnvironment.getApplication());
    AnimationEntry entry =
        new AnimationEntry(view, View.TRANSLATION_X, new SpringSolver(100, 1500, 0.5));
    entry.running = true;
    host.callbacks.add(entry);

    // Backdating the last frame by 16 ms makes this frame a single short step, so the view moves
    // only part of the way to the target of 100.
    entry.lastFrameTime = SystemClock.uptimeMillis() - 16;
    host.frameRunnable.run();
    float moved = view.getTranslationX();
    assertTrue("moved " + moved, moved > 0 && moved < 100);
    assertTrue(entry.velocity > 0);
    assertTrue(entry.running);
    assertEquals(Arrays.asList(entry), host.callbacks);

    // A 5000 ms gap is long enough for the spring to settle, so the entry lands on 100, stops and
    // leaves the callback list.
    entry.lastFrameTime = SystemClock.uptimeMillis() - 5000;
    host.frameRunnable.run();
    assertEquals(100, view.getTranslationX(), 0);
    assertEquals(0, entry.velocity, 0);
    assertFalse(entry.running);
    assertTrue(host.callbacks.isEmpty());
  }

  @Test
  public void processLifecycleSendsPauseThenStopWhenNothingIsResumedOrStarted() {
    assertEquals(Arrays.asList("ON_PAUSE", "ON_STOP"), eventsSent(0, 0));
    // One activity still started: only the pause goes out.
    assertEquals(Arrays.asList("ON_PAUSE"), eventsSent(0, 1));
  }

  /**
   * The observer logs each lifecycle event under the tag "Yao". The log is cleared first and the
   * prefix stripped so only event names remain.
   */
  private static List<String> eventsSent(int resumed, int started) {
    LifecycleObserverHost host = new LifecycleObserverHost();
    host.registry.addObserver(new Object(), new LifecycleObserverImpl(null));
    host.resumedCount = resumed;
    host.startedCount = started;
    ShadowLog.clear();
    new DispatchRunnable(9, host).run();
    List<String> events = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Yao")) {
      events.add(item.msg.replace("Lifecycle event: ", ""));
    }
    return events;
  }

  @Test
  public void pendingTaskRunsOnce() {
    DeferredTask task = new DeferredTask();
    int[] runs = {0};
    task.pendingRunnable = () -> runs[0]++;
    DispatchRunnable dispatch = new DispatchRunnable(3, task);
    dispatch.run();
    dispatch.run();
    assertEquals(1, runs[0]);
    assertNull(task.pendingRunnable);
  }
}
