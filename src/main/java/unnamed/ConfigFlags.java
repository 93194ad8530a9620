package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The kill switch: true skips ads initialization. */
public final class ConfigFlags {
  public static final AtomicReference<Boolean> instance = new AtomicReference<>(Boolean.FALSE);
}
