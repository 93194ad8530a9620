package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A protobuf-style output: tags and lengths go to out as varints; sent signals are kept. */
public class Pipe {
  public final ByteArrayOutputStream out = new ByteArrayOutputStream();
  public final List<Wrapper> sent = new ArrayList<>();
  public Object callback;

  public void writeTag(int field, int wireType) {
    writeLength((field << 3) | wireType);
  }

  public void writeLength(int value) {
    while ((value & ~0x7F) != 0) {
      out.write((value & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write(value);
  }

  public void send(Wrapper signal) {
    sent.add(signal);
  }
}
