package unnamed;

/** A request's payload. */
public class RequestData {
}
