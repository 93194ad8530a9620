/*
 * Caches the processor count the runtime reports at class load. Later changes to it are not seen.
 */
package unnamed;

public final class CpuInfo {
  public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
