package unnamed;

import org.jsoup.nodes.Element;

/** An HTML element (a row or a cell). */
public class HtmlElement extends HtmlElementMatch {
  public HtmlElement(Element element) {
    super(element);
  }

  /** The element's text, its descendants' included, whitespace normalised. */
  public String text() {
    return element.text();
  }
}
