package unnamed;

/** Base of option sets. */
public class BaseOptions {
}
