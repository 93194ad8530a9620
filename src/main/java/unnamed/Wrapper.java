package unnamed;

/** A signal sent on a pipe, carrying one value (null for an empty signal). */
public class Wrapper {
  public final Object value;

  public Wrapper(Object value) {
    this.value = value;
  }
}
