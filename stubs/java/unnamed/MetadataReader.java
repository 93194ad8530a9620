// Stand-in for the emoji font metadata parser: no parser is served here, so the metadata is the
// font buffer as given.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class MetadataReader {
  public static ByteBuffer read(MappedByteBuffer buffer) {
    return buffer;
  }
}
