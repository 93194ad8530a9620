package unnamed;

/** Base of configs, with their flags. */
public class BaseConfig {
  public final int flags;

  public BaseConfig(int flags) {
    this.flags = flags;
  }
}
