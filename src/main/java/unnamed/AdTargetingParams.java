/*
 * Holds ad-targeting values that can nest through an array of children of the same type.
 */
package unnamed;

import android.os.Parcelable;

/** Index 12 of TypedParcelCreator (ids 2-17); id 8 holds its children. */
public class AdTargetingParams {
  public static final Parcelable.Creator CREATOR = new TypedParcelCreator(12);
  public final String text;
  public final int firstValue, secondValue, thirdValue, fourthValue;
  /**
   * Because the elements have this same type, one value can hold a tree of them.
   */
  public final AdTargetingParams[] children;
  public final boolean firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag,
      eighthFlag, ninthFlag, tenthFlag;

  /**
   * Parameter order follows the ids from 2 upward. For example, text is 2, firstFlag 5, children
   * 8, secondFlag 9 and tenthFlag 17.
   */
  public AdTargetingParams(String text, int firstValue, int secondValue, boolean firstFlag, int thirdValue,
      int fourthValue, AdTargetingParams[] children, boolean secondFlag, boolean thirdFlag, boolean fourthFlag,
      boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, boolean eighthFlag, boolean ninthFlag,
      boolean tenthFlag) {
    this.text = text;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.firstFlag = firstFlag;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.children = children;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
    this.fourthFlag = fourthFlag;
    this.fifthFlag = fifthFlag;
    this.sixthFlag = sixthFlag;
    this.seventhFlag = seventhFlag;
    this.eighthFlag = eighthFlag;
    this.ninthFlag = ninthFlag;
    this.tenthFlag = tenthFlag;
  }
}
