package unnamed;

/** The seek points around a time: first at or before it, second at or after it. */
public final class SeekMapResult {
  public final SeekPoint first;
  public final SeekPoint second;

  public SeekMapResult(SeekPoint first, SeekPoint second) {
    this.first = first;
    this.second = second;
  }
}
