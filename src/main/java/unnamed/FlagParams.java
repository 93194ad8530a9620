/*
 * Values for TypedParcelCreator index 15: a string, two ints and two booleans. CREATOR hands the
 * reading to a TypedParcelCreator built with that index.
 */
package unnamed;

import android.os.Parcelable;

/** Index 15 of TypedParcelCreator (ids 2-6). */
public class FlagParams {
  public static final Parcelable.Creator CREATOR = new TypedParcelCreator(15);
  public final String text;
  public final int firstValue, secondValue;
  public final boolean firstFlag, secondFlag;

  public FlagParams(String text, int firstValue, int secondValue, boolean firstFlag, boolean secondFlag) {
    this.text = text;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
  }
}
