package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.function.Function;

/** Tells from a Resources whether the dark (night) theme is in use. */
public final class NightModeQuery implements Function<Object, Object> {
  public static final NightModeQuery INSTANCE = new NightModeQuery();

  @Override
  public Object apply(Object resources) {
    int night = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return night == Configuration.UI_MODE_NIGHT_YES;
  }
}
