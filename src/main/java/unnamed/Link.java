package unnamed;

/** The message stream bound to a ResultHolder. */
public class Link {
  public ResultHolder holder;

  public void attach(ResultHolder holder) {
    this.holder = holder;
  }
}
