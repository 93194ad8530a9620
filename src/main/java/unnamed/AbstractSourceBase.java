/*
 * Empty abstract subclass of BaseOptions that adds no members or behavior.
 */
package unnamed;

public abstract class AbstractSourceBase extends BaseOptions {
}
