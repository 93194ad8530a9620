package unnamed;

/** The item delivered with a key. */
public class PairItem {}
