package unnamed;

import android.media.MediaCodec;

/** Wraps a codec's CryptoInfo. */
public class CryptoSource {
  public MediaCodec.CryptoInfo cryptoInfo;
}
