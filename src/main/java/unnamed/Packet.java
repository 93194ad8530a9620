package unnamed;

/** A message whose encoded body is known. */
public class Packet {
  public final byte[] body;

  public Packet(byte[] body) {
    this.body = body;
  }

  public int serializedSize(MessageSink schema) {
    return body.length;
  }
}
