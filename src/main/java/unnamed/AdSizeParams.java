/*
 * Holds nine read-only ad-size values, fixed at construction.
 */
package unnamed;

import android.os.Parcelable;

/** Index 7 of TypedParcelCreator (ids 2-10). */
public class AdSizeParams {
  /**
   * Reading goes through case 7 of TypedParcelCreator.
   */
  public static final Parcelable.Creator CREATOR = new TypedParcelCreator(7);
  public final boolean first, second, third, fourth, fifth, sixth;
  public final String text;
  public final float ratio;
  public final int number;

  /**
   * Parameter n carries id n+1. For example, first is id 2, text id 4, ratio id 6 and sixth id 10.
   */
  public AdSizeParams(boolean first, boolean second, String text, boolean third, float ratio, int number,
      boolean fourth, boolean fifth, boolean sixth) {
    this.first = first;
    this.second = second;
    this.text = text;
    this.third = third;
    this.ratio = ratio;
    this.number = number;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
  }
}
