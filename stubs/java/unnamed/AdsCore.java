// Stand-in for the Mobile Ads SDK core singleton: in-process only, it makes no remote calls.
package unnamed;

/** The ads SDK core; its client settings hold the settings store (id and listeners). */
public final class AdsCore {
  public static final AdsCore INSTANCE = new AdsCore();
  public final CoreClient clientSettings = new CoreClient();
}
