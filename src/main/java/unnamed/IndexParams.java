package unnamed;

/** Any index of TypedParcelCreator outside 0-15 (id 2). */
public class IndexParams {
  public final int value;

  public IndexParams(int value) {
    this.value = value;
  }
}
