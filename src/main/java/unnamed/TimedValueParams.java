/*
 * Immutable record of two int values, a long time and a text, each set once by the constructor.
 */
package unnamed;

/** Index 13 of TypedParcelCreator (ids 1, 2, 4, 3 in constructor order). */
public class TimedValueParams {
  public final int firstValue, secondValue;
  public final long time;
  public final String text;

  public TimedValueParams(int firstValue, int secondValue, long time, String text) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.time = time;
    this.text = text;
  }
}
