/*
 * Runnable that passes a stored code and argument to its owner's handler when it runs.
 */
package unnamed;

public final class RunnableTask implements Runnable {

  public final TaskOwner owner;
  public final int what;
  public final Object arg;

  public RunnableTask(TaskOwner owner, int what, Object arg) {
    this.owner = owner;
    this.what = what;
    this.arg = arg;
  }

  @Override
  public final void run() {
    // The handler is looked up when the task runs, not when it is constructed.
    owner.handler.handle(what, arg);
  }

}
