package unnamed;

/** A message schema writer: writes a packet through the given writer. */
public interface MessageSink {
  void write(Packet packet, Object writer);
}
