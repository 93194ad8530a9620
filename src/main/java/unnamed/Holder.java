package unnamed;

/** A value holder written to a ResultWriter. */
public class Holder {
  public int mode;
}
