package unnamed;

/** Holds the wrapped target. */
public class BaseWrapper {
  public final WrapperTarget delegate;

  public BaseWrapper(WrapperTarget delegate) {
    this.delegate = delegate;
  }
}
