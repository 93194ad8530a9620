// Stand-in for the Mobile Ads SDK: the global component holding the flag values.
package unnamed;

import java.util.HashMap;

public class ComponentGlobals {
  public static final ComponentGlobals instance = new ComponentGlobals();

  /** Flag values; a flag not set reads false. */
  public final HashMap<BooleanFlag, Boolean> flagReader = new HashMap<>() {
    @Override
    public Boolean get(Object flag) {
      return getOrDefault(flag, false);
    }
  };
}
