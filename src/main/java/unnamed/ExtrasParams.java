/*
 * Holds the values TypedParcelCreator reads for index 14: five strings, a time, a RequestInfo and
 * a Bundle, all set once in the constructor.
 */
package unnamed;

import android.os.Bundle;

/** Index 14 of TypedParcelCreator (ids 1-8). */
public class ExtrasParams {
  public final String text, secondText, thirdText, fourthText, fifthText;
  public final long time;
  public final RequestInfo requestInfo;
  public final Bundle extras;

  /**
   * The parameter order differs from the field order: time, requestInfo and extras come right
   * after text, and the other four strings follow.
   */
  public ExtrasParams(String text, long time, RequestInfo requestInfo, Bundle extras, String secondText,
      String thirdText, String fourthText, String fifthText) {
    this.text = text;
    this.time = time;
    this.requestInfo = requestInfo;
    this.extras = extras;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
