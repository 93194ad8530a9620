/*
 * Maps the file behind a content Uri into memory read-only and returns null when the resolver
 * gives no descriptor or an IOException occurs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFileOpener {
  /** Maps the file behind a content Uri read-only; null when it can't be opened. */
  public static MappedByteBuffer mapFile(Context context, Uri uri) {
    // try-with-resources closes both the descriptor and the stream; the returned mapping stays
    // valid after its channel is closed.
    try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
      if (fd == null) {
        return null;
      }
      try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
        FileChannel channel = in.getChannel();
        // The mapping starts at offset 0 and covers the file's size at this moment.
        return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
      }
    } catch (IOException e) {
      return null;
    }
  }
}
