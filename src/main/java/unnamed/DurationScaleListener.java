package unnamed;

import android.animation.ValueAnimator;

/** Keeps the frame scheduler's duration scale in step with the system's animator scale. */
public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
  @Override
  public void onChanged(float scale) {
    ChoreographerHost.getInstance().durationScale = scale;
  }
}
