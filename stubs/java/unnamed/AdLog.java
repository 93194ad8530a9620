// Stand-in for the Mobile Ads SDK: its logging, to the Android log.
package unnamed;

import android.util.Log;

public class AdLog {
  public static void error(String message, Throwable error) {
    Log.e("Ads", message, error);
  }

  public static void info(String message) {
    Log.i("Ads", message);
  }
}
