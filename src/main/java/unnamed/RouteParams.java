/*
 * Holds index 4's values: a ColorParams, two flags, two int lists and an int. CREATOR delegates to
 * a TypedParcelCreator built with 4.
 */
package unnamed;

import android.os.Parcelable;

/** Index 4 of TypedParcelCreator (ids 1-6). */
public class RouteParams {
  public static final Parcelable.Creator CREATOR = new TypedParcelCreator(4);
  public final ColorParams color;
  public final boolean firstFlag, secondFlag;
  public final int[] list, list2;
  public final int value;

  /**
   * value comes before list2 in the parameters, unlike in the field declarations.
   */
  public RouteParams(ColorParams color, boolean firstFlag, boolean secondFlag, int[] list, int value, int[] list2) {
    this.color = color;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.list = list;
    this.value = value;
    this.list2 = list2;
  }
}
