package unnamed;

/** A key and its item. */
public class PairHolder {
  public Object key;
  public Object item;
}
