/*
 * Singleton executor that forwards every dispatch and dispatchYield call to a shared dispatcher.
 * That dispatcher's parallelism is read from a system property once, when the class initializes.
 * execute supplies an empty context, and close always throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends DispatcherBase implements Executor {
  public static final IoDispatcher INSTANCE = new IoDispatcher();
  public static final DispatcherField dispatcher;

  @Override
  public final String toString() {
    return "Dispatchers.IO";
  }

  @Override
  public final void dispatch(DispatchContext context, Runnable block) {
    dispatcher.dispatch(context, block);
  }

  @Override
  public final void dispatchYield(DispatchContext context, Runnable block) {
    dispatcher.dispatchYield(context, block);
  }

  // Required by Executor interface
  @Override
  public final void execute(Runnable command) {
    // A plain Executor call carries no context, so the empty context is passed.
    dispatch(EmptyContext.INSTANCE, command);
  }
  @Override
  public final void close() {
      // The instance is a process-wide singleton, so closing it is refused.
      throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
  }
  static {
      DispatcherHolder holder = DispatcherHolder.INSTANCE;
      int DEFAULT_PARALLELISM = CpuInfo.processorCount;
      // default is 64, or the processor count when that is larger
      int parallelism = SystemProps.getInt("kotlinx.coroutines.io.parallelism", (64 >= DEFAULT_PARALLELISM) ? 64 : DEFAULT_PARALLELISM, 12);
      // The parallelism is fixed here and applies to every dispatch through INSTANCE.
      dispatcher = holder.withParallelism(parallelism);
  }
}
