/*
 * Holds the 28 values of an ad request as final fields, fixed at construction.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import java.util.ArrayList;

/** Index 9 of TypedParcelCreator: an ad request; constructor arguments in id order 1-28. */
public class AdRequestParams {
  /**
   * Fields are grouped by type, not by id, so a field's id comes from its constructor position.
   * For example, versionCode is 1, firstTime 2, extras 3, options 10, extraParams 19 and sixthMode
   * 28.
   */
  public final int versionCode, firstMode, secondMode, thirdMode, fourthMode, fifthMode, sixthMode;
  public final long firstTime, secondTime, thirdTime;
  public final Bundle extras, secondExtras, thirdExtras;
  /**
   * The lists are raw ArrayLists, so their element types are not fixed here.
   */
  public final ArrayList firstList, secondList, thirdList;
  public final boolean firstFlag, secondFlag, thirdFlag;
  public final String firstText, secondText, thirdText, fourthText, fifthText, sixthText;
  public final LocationRequest options;
  public final Location location;
  public final ExtraRequestParams extraParams;

  public AdRequestParams(int versionCode, long firstTime, Bundle extras, int firstMode, ArrayList firstList,
      boolean firstFlag, int secondMode, boolean secondFlag, String firstText, LocationRequest options,
      Location location, String secondText, Bundle secondExtras, Bundle thirdExtras, ArrayList secondList,
      String thirdText, String fourthText, boolean thirdFlag, ExtraRequestParams extraParams, int thirdMode,
      String fifthText, ArrayList thirdList, int fourthMode, String sixthText, int fifthMode, long secondTime,
      long thirdTime, int sixthMode) {
    // Each value is stored as given with no copying, so the bundles and lists stay shared with the
    // caller even though the fields are final.
    this.versionCode = versionCode;
    this.firstTime = firstTime;
    this.extras = extras;
    this.firstMode = firstMode;
    this.firstList = firstList;
    this.firstFlag = firstFlag;
    this.secondMode = secondMode;
    this.secondFlag = secondFlag;
    this.firstText = firstText;
    this.options = options;
    this.location = location;
    this.secondText = secondText;
    this.secondExtras = secondExtras;
    this.thirdExtras = thirdExtras;
    this.secondList = secondList;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.thirdFlag = thirdFlag;
    this.extraParams = extraParams;
    this.thirdMode = thirdMode;
    this.fifthText = fifthText;
    this.thirdList = thirdList;
    this.fourthMode = fourthMode;
    this.sixthText = sixthText;
    this.fifthMode = fifthMode;
    this.secondTime = secondTime;
    this.thirdTime = thirdTime;
    this.sixthMode = sixthMode;
  }
}
