package unnamed;

/** Per-request extras. */
public class ResponseExtra {
  public Object listener;
}
