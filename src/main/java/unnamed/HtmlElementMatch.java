package unnamed;

import org.jsoup.nodes.Element;

/** A matched element, e.g. a table row, that leads on to the element after it. */
public class HtmlElementMatch {
  public final Element element;

  public HtmlElementMatch(Element element) {
    this.element = element;
  }

  /** The next sibling element, or null after the last. */
  public HtmlElement nextSibling() {
    Element next = element.nextElementSibling();
    return next == null ? null : new HtmlElement(next);
  }
}
