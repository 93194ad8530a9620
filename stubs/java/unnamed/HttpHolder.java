// Stand-in for the Mobile Ads SDK's HTTP report client: it holds no connection and sends nothing.
package unnamed;

/** Creates report builders. */
public class HttpHolder {
  public Builder newBuilder() {
    return new Builder();
  }
}
