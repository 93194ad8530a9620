package unnamed;

import android.app.Application;

/**
 * A posted runnable by kind: 0 delivers the future's value to the FallbackAction, 2 hands the
 * token to the callbacks, 3 unregisters the callbacks from the application.
 */
public final class PostedAction implements Runnable {
  public final Object target;
  public final int kind;
  public final Object arg;

  public PostedAction(Object target, int kind, Object arg) {
    this.target = target;
    this.kind = kind;
    this.arg = arg;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        ((FallbackAction) arg).onSuccess(((AsyncResult) target).value);
        return;
      case 2:
        ((ActivityCallbacks) target).token = arg;
        return;
      case 3:
        ((Application) target).unregisterActivityLifecycleCallbacks((ActivityCallbacks) arg);
        return;
      default:
    }
  }
}
