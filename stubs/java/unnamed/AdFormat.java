// Stand-in for the Mobile Ads SDK: the ad formats.
package unnamed;

public enum AdFormat {
  INTERSTITIAL,
  REWARDED,
  APP_OPEN_AD
}
