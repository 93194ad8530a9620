package unnamed;

/** A response session with per-request extras. */
public class Response extends SessionBase {
  public final ResponseExtra extra = new ResponseExtra();
}
