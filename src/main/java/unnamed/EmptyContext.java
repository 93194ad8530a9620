package unnamed;

/** The context that holds nothing. */
public final class EmptyContext implements DispatchContext {
  public static final EmptyContext INSTANCE = new EmptyContext();
}
