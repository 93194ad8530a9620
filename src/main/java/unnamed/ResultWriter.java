package unnamed;

/** Writes a holder. */
public interface ResultWriter {
  void write(Holder holder);
}
