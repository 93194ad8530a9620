/*
 * Hands out dispatchers of a chosen parallelism through one shared instance.
 */
package unnamed;

/** Makes dispatchers of bounded parallelism. */
public final class DispatcherHolder {
  public static final DispatcherHolder INSTANCE = new DispatcherHolder();

  /**
   * Each call builds a new pool; nothing is shared or cached between calls.
   */
  public DispatcherField withParallelism(int parallelism) {
    return new DispatcherField(parallelism);
  }
}
