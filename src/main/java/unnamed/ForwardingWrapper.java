/*
 * Final wrapper that hands its delegate to BaseWrapper unchanged.
 */
package unnamed;

public final class ForwardingWrapper extends BaseWrapper {

  public ForwardingWrapper(WrapperTarget delegate) {
    super(delegate);
  }

}
