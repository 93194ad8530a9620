package unnamed;

import java.util.ArrayList;

/** The elements a CSS selection matched, in document order. */
public final class HtmlDomNode extends ArrayList<HtmlElement> {
  /** The first match, or null when none. */
  public HtmlElement first() {
    return isEmpty() ? null : get(0);
  }
}
