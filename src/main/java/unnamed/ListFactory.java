package unnamed;

import java.util.Arrays;
import java.util.List;

/** Immutable lists. */
public final class ListFactory {
  /** The first size elements of items, as an immutable list. */
  public static List<Object> fromArray(Object[] items, int size) {
    return List.of(Arrays.copyOf(items, size));
  }
}
