package unnamed;

/** A preconnect source; its holder is the HttpHolder that builds its reports. */
public class HttpSource {
  public Object holder;
  public boolean failed;

  public HttpSource(Object holder) {
    this.holder = holder;
  }

  /** Marks the source's remote call as failed. */
  public void handleFailure() {
    failed = true;
  }
}
