/*
 * Abstract base delegate that passes null to its superclass constructor.
 */
package unnamed;

public abstract class AbstractDelegate extends BaseDelegate implements Delegate {
  public static final int STATE_NONE = 0;

  protected AbstractDelegate() {
    super(null);
  }
}
