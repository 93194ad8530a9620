package unnamed;

/** Options for a request. */
public class RequestOptions {
}
