/*
 * Returns every remaining byte of the stream in one array; the stream stays open.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

/** Reads a whole stream. */
public final class FileBytes {
  public static byte[] read(FileInputStream in) throws IOException {
    return in.readAllBytes();
  }
}
