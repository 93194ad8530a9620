package unnamed;

import android.net.Uri;

/** One font a font provider answered with: result code 0 is OK, 2 is unavailable for now. */
public final class FontResult {
  public final int resultCode;
  public final Uri uri;

  public FontResult(int resultCode, Uri uri) {
    this.resultCode = resultCode;
    this.uri = uri;
  }
}
