package unnamed;

public final class SystemProps {
  /** The integer system property {@code name} (or {@code def} if unset or no number), at least {@code min}. */
  public static int getInt(String name, int def, int min) {
    return Math.max(min, Integer.getInteger(name, def));
  }
}
