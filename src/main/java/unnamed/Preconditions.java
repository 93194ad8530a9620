package unnamed;

import org.jsoup.helper.Validate;

public final class Preconditions {
  /** Throws IllegalArgumentException naming param when value is null or empty. */
  public static void notEmpty(String value, String param) {
    Validate.notEmptyParam(value, param);
  }
}
