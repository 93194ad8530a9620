/*
 * Holds the state of one spring animation: current value and velocity, last frame time, run and
 * end flags, and the listeners to call when it ends.
 */
package unnamed;

import android.util.Property;
import java.util.ArrayList;

/** A spring animation of one float property of a target object. */
public final class AnimationEntry {
  public final Object target;
  public final Property property;
  public final SpringSolver spring;
  /**
   * This is a raw list, so listener types are not checked here.
   */
  public final ArrayList endListeners = new ArrayList();
  public long lastFrameTime;
  public float value;
  public float velocity;
  public float pendingPosition = Float.MAX_VALUE;
  public boolean endRequested;
  public boolean running;

  public AnimationEntry(Object target, Property property, SpringSolver spring) {
    this.target = target;
    this.property = property;
    this.spring = spring;
  }

  /**
   * Writes only through the Property onto the target. The value field is not changed here, so it
   * must be kept in step separately.
   */
  public void setPropertyValue(float value) {
    property.set(target, value);
  }
}
