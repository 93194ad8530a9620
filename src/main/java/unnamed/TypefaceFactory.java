package unnamed;

/** The typeface maker this platform uses. */
public final class TypefaceFactory {
  public static final TypefaceImpl impl = new TypefaceImpl();
}
