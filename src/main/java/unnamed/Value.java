package unnamed;

/** A held value. */
public class Value {}
