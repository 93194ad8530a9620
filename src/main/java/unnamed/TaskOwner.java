package unnamed;

/** Owns the handler that runs its tasks; it may be set or changed before they run. */
public class TaskOwner {
  public TaskHandler handler;
}
