package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** A file serializer: read a value, write a value, and the default value. */
public interface StreamHandler {
  Object readBytes(FileInputStream in);

  void writeBytes(Object data, FileOutputStream out) throws IOException;

  Object getBytes();
}
