/*
 * Abstract BaseConfig subclass, constructed with 0, whose subclasses supply a Random.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSourceBase extends BaseConfig {
   public abstract Random getRandom();

    public RandomSourceBase() {
       super(0);
    }
}
