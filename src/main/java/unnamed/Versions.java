package unnamed;

/** The current version. */
public final class Versions {
  public static final int CURRENT = 1;
}
