package unnamed;

/** Handles a task's message. */
public interface TaskHandler {
  void handle(int what, Object arg);
}
