package unnamed;

/** Index 0 of TypedParcelCreator (ids 1 version, 2 bytes). */
public class ByteArrayParams {
  public final int versionCode;
  public final byte[] bytes;

  public ByteArrayParams(int versionCode, byte[] bytes) {
    this.versionCode = versionCode;
    this.bytes = bytes;
  }
}
