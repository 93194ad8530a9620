package unnamed;

/** Holds the object delegated to (may be null). */
public class BaseDelegate {
  public final Object target;

  public BaseDelegate(Object target) {
    this.target = target;
  }
}
