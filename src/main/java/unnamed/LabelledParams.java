/*
 * Holds index 1's three ints and two strings. Ids 1, 2, 5, 3 and 4 fill the constructor parameters
 * in that order, so id 5 becomes thirdValue.
 */
package unnamed;

/** Index 1 of TypedParcelCreator (ids 1, 2, 5, 3, 4 in constructor order). */
public class LabelledParams {
  public final int firstValue, secondValue, thirdValue;
  public final String label, detail;

  public LabelledParams(int firstValue, int secondValue, int thirdValue, String label, String detail) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.label = label;
    this.detail = detail;
  }
}
