package unnamed;

import org.jsoup.nodes.Document;

/** A parsed page. */
public final class HtmlDocument extends HtmlElement {
  public HtmlDocument(Document document) {
    super(document);
  }
}
