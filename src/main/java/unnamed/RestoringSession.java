package unnamed;

/** A session that carries callback state over from the one it replaces. */
public class RestoringSession extends SessionBase {}
