package unnamed;

import java.util.ArrayList;

/** The one frame scheduler for spring animations: each frame steps every entry in callbacks. */
public final class ChoreographerHost {
  private static ChoreographerHost instance;

  public final Dispatcher dispatcher = new Dispatcher(this);
  public final ArrayList callbacks = new ArrayList();
  public final AnimationTimeMap delayedStartTimes = new AnimationTimeMap();
  public final DurationScaleHolder scaleListenerHolder = new DurationScaleHolder();
  public final ChoreographerRef scheduler = new ChoreographerRef();
  public final DispatchRunnable frameRunnable = new DispatchRunnable(1, this);
  public boolean listDirty;
  public float durationScale = 1.0F;

  public static synchronized ChoreographerHost getInstance() {
    if (instance == null) {
      instance = new ChoreographerHost();
    }
    return instance;
  }

  /** Hands a frame back to the host that owns it. */
  public static final class Dispatcher {
    public final Object owner;

    public Dispatcher(Object owner) {
      this.owner = owner;
    }
  }
}
