package unnamed;

/** A flag descriptor; its identity is the key into Settings.values. */
public final class FlagKey {
  public final String name;

  public FlagKey(String name) {
    this.name = name;
  }
}
