package unnamed;

/** An unchecked wrapper for a stream read failure. */
public class StreamException extends RuntimeException {
  public StreamException(String message, Throwable cause) {
    super(message, cause);
  }
}
