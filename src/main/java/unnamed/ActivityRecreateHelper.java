/*
 * Looks up, once at class load, the hidden Activity fields and ActivityThread methods that
 * ActivityCallbacks uses through reflection. It also builds the main-looper handler where
 * ActivityCallbacks posts its early stop.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The framework members a relaunch needs before API 28, looked up once; each stays null when this
 * platform does not have it.
 */
public final class ActivityRecreateHelper {
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * ActivityCallbacks reads the paused activity's ActivityThread through this field and uses it as
   * the receiver of the stop method.
   */
  public static final Field mainThreadField = field("mMainThread");
  public static final Field tokenField = field("mToken");
  /**
   * ActivityCallbacks calls this three-argument form when it was found, and the two-argument form
   * below otherwise.
   */
  public static final Method performStopMethod =
      method("performStopActivity", IBinder.class, boolean.class, String.class);
  public static final Method performStopLegacyMethod =
      method("performStopActivity", IBinder.class, boolean.class);
  public static final Method relaunchMethod =
      method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
          boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

  /**
   * Any Throwable during lookup or while making the field accessible yields null, so class
   * initialization itself does not fail.
   */
  private static Field field(String name) {
    try {
      Field field = Activity.class.getDeclaredField(name);
      field.setAccessible(true);
      return field;
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Looks the method up on ActivityThread by name and exact parameter types. Any mismatch gives
   * null, as field does.
   */
  private static Method method(String name, Class<?>... parameters) {
    try {
      Method method =
          Class.forName("android.app.ActivityThread").getDeclaredMethod(name, parameters);
      method.setAccessible(true);
      return method;
    } catch (Throwable e) {
      return null;
    }
  }
}
