/*
 * Shared FlagKey constants. A FlagKey is matched by identity, so code must use these same
 * instances; a new FlagKey with an equal name won't match.
 */
package unnamed;

/** The named flag keys. */
public final class Flags {
  public static final FlagKey remoteErrorLoggingEnabled = new FlagKey("remoteErrorLoggingEnabled");
  public static final FlagKey releaseReportEnabled = new FlagKey("releaseReportEnabled");
  public static final FlagKey attachListenerEnabled = new FlagKey("attachListenerEnabled");
  public static final FlagKey minVersion = new FlagKey("minVersion");
  public static final FlagKey timeoutSeconds = new FlagKey("timeoutSeconds");
}
