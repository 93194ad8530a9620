package unnamed;

/** Content handed to a view (a paste, a drop). */
public class ReceivedContent {
  public final ContentPayload content;

  public ReceivedContent(ContentPayload content) {
    this.content = content;
  }
}
