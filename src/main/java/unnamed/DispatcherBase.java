package unnamed;

import java.io.Closeable;

/** A dispatcher that runs blocks on its own threads and can be closed. */
public abstract class DispatcherBase implements Closeable {
  public abstract void dispatch(DispatchContext context, Runnable block);

  /** Runs the block as dispatch does. */
  public void dispatchYield(DispatchContext context, Runnable block) {
    dispatch(context, block);
  }

  @Override
  public abstract void close();
}
