// Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
// (what an ad overlay shows), served only as an AAR: a plain holder TypedParcelCreator(10) fills,
// constructor arguments in id order (ids 2-14, 16-19, 24-30).
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import unnamed.AdSizeParams;
import unnamed.ConfigParams;
import unnamed.FlagParams;

/**
 * Unlike the SDK class, which is itself Parcelable with its own CREATOR, this stub has no parcel
 * code, so only its constructor can build it.
 */
public class AdOverlayInfoParcel {
  public final ConfigParams config;
  public final IBinder firstBinder, secondBinder, thirdBinder, fourthBinder, fifthBinder, sixthBinder,
      seventhBinder, eighthBinder, ninthBinder;
  public final String firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText;
  public final boolean firstFlag, secondFlag;
  public final int mode, orientation;
  public final FlagParams flags;
  public final AdSizeParams adSizeParams;
  public final long time;

  public AdOverlayInfoParcel(ConfigParams config, IBinder firstBinder, IBinder secondBinder, IBinder thirdBinder,
      IBinder fourthBinder, String firstText, boolean firstFlag, String secondText, IBinder fifthBinder, int mode,
      int orientation, String thirdText, FlagParams flags, String fourthText, AdSizeParams adSizeParams,
      IBinder sixthBinder, String fifthText, String sixthText, String seventhText, IBinder seventhBinder,
      IBinder eighthBinder, IBinder ninthBinder, boolean secondFlag, long time) {
    this.config = config;
    this.firstBinder = firstBinder;
    this.secondBinder = secondBinder;
    this.thirdBinder = thirdBinder;
    this.fourthBinder = fourthBinder;
    this.firstText = firstText;
    this.firstFlag = firstFlag;
    this.secondText = secondText;
    this.fifthBinder = fifthBinder;
    this.mode = mode;
    this.orientation = orientation;
    this.thirdText = thirdText;
    this.flags = flags;
    this.fourthText = fourthText;
    this.adSizeParams = adSizeParams;
    this.sixthBinder = sixthBinder;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.seventhBinder = seventhBinder;
    this.eighthBinder = eighthBinder;
    this.ninthBinder = ninthBinder;
    this.secondFlag = secondFlag;
    this.time = time;
  }
}
