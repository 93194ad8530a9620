/*
 * Holds one SDK's name, state code, detail text and loaded flag.
 */
package unnamed;

/** One SDK's status. */
public class AdState {
  public final String name;
  public final int state;
  public final String detail;
  public final boolean flag;

  public AdState(String name, int state, String detail, boolean sdkLoaded) {
    this.name = name;
    this.state = state;
    this.detail = detail;
    // flag keeps the sdkLoaded argument.
    this.flag = sdkLoaded;
  }
}
