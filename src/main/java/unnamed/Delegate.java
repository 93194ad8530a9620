package unnamed;

/** Marks a delegate. */
public interface Delegate {
}
