/*
 * Holds the SDK version number given at construction.
 */
package unnamed;

/** SDK config. */
public class AdsConfig {
  public final int sdkVersion;

  public AdsConfig(int sdkVersion) {
    this.sdkVersion = sdkVersion;
  }
}
