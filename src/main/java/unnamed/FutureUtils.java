package unnamed;

/** Future helpers. */
public final class FutureUtils {
  /** A future already completed with value. */
  public static AsyncResult immediate(Object value) {
    Promise promise = new Promise();
    promise.set(value);
    return promise;
  }
}
