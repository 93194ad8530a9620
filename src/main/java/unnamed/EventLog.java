/*
 * Keeps an in-memory list of log lines; each method adds one line while holding the instance lock,
 * so calls from different threads can't interleave inside a line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records events and elapsed times, one line each. */
public class EventLog {
  public final List<String> entries = new ArrayList<>();

  /**
   * Builds "id elapsedMillis ms label"; for example, record(3, 40, x, y, "load") adds "3 40ms
   * load".
   */
  public synchronized void record(int id, long elapsedMillis, Object a, Object b, String label) {
    entries.add(id + " " + elapsedMillis + "ms " + label);
  }

  public synchronized void recordElapsed(int id, long elapsedMillis) {
    entries.add(id + " " + elapsedMillis + "ms");
  }
}
