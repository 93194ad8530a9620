package unnamed;

/** Identifies an object; equality is identity. */
public class ObjectIdentifier {
}
