package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The flag value store, holding each flag's default until it is set. */
public final class Settings {
  public static final Settings INSTANCE = new Settings();
  public final Map<FlagKey, Object> values = new ConcurrentHashMap<>();

  private Settings() {
    values.put(Flags.remoteErrorLoggingEnabled, Boolean.FALSE);
    values.put(Flags.releaseReportEnabled, Boolean.FALSE);
    values.put(Flags.attachListenerEnabled, Boolean.FALSE);
    values.put(Flags.minVersion, 0);
    values.put(Flags.timeoutSeconds, 30L);
  }
}
