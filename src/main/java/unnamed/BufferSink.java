package unnamed;

import android.os.Bundle;

/** Queues input buffers to a codec. */
public interface BufferSink {
  void queueBuffer(int index, int size, long timeUs, int flags);

  void queueSecureBuffer(int index, CryptoSource crypto, long timeUs, int flags);

  void flush();

  void applyParameters(Bundle params);
}
