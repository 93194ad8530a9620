package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.reflect.Method;

/**
 * Watches an activity being relaunched before API 28. Once it has its token, a pause of that
 * activity that was not followed by a new start makes the activity thread stop it, so its state is
 * saved before it goes.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
  public Activity activity;
  public Object token;
  public boolean started;

  public ActivityCallbacks(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityPaused(Activity paused) {
    Object token = this.token;
    if (paused != activity || started || token == null) {
      return;
    }
    this.token = null;
    ActivityRecreateHelper.mainHandler.postAtFrontOfQueue(() -> {
      try {
        Object thread = ActivityRecreateHelper.mainThreadField.get(paused);
        Method stop = ActivityRecreateHelper.performStopMethod;
        if (stop != null) {
          stop.invoke(thread, token, false, "recreation");
        } else {
          ActivityRecreateHelper.performStopLegacyMethod.invoke(thread, token, false);
        }
      } catch (Throwable ignored) {
        // The relaunch goes on without the early stop.
      }
    });
  }

  @Override
  public void onActivityStarted(Activity started) {
    if (started == activity) {
      this.started = true;
    }
  }

  @Override
  public void onActivityDestroyed(Activity destroyed) {
    if (destroyed == activity) {
      activity = null;
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle state) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
