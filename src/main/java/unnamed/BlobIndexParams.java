package unnamed;

/** Index 2 of TypedParcelCreator (ids 2, 1, 3 in constructor order). */
public class BlobIndexParams {
  public final byte[] blob;
  public final int index, secondValue;

  public BlobIndexParams(byte[] blob, int index, int secondValue) {
    this.blob = blob;
    this.index = index;
    this.secondValue = secondValue;
  }
}
